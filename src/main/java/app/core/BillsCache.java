/*
 * Shows a payment form inflated over a screen's root view and closes it with an animation. show
 * inflates and wires the form, and its send button hands the typed sum and date to the bills
 * controller; hide animates the form out and removes it. formView and container are the shared
 * state: a non-null formView means a form is open, and container remembers which view it was added
 * to.
 */
package app.core;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * The form over the receipt where the user tells the sum and the date of a payment made
 * elsewhere. The bills controller sends it and closes the form once it is accepted.
 */
public class BillsCache {

    @Inject
    ViewAnimator viewAnimator;
    @Inject
    KeyboardHelper keyboardHelper;
    @Inject
    StringUtils stringUtils;

    public ViewGroup container;
    public View formView;

    public BillsCache() {
        App.getAppComponent().visitBillsCache(this);
    }

    public void show(Activity activity, ViewGroup root, BillsViewController listener, Runnable onHidden) {
        // A form that is already open is kept as it is, so a second show does nothing until hide
        // has run.
        if (formView != null || activity == null || root == null) {
            return;
        }
        container = root;
        formView = activity.getLayoutInflater().inflate(R.layout.view_payment_info, root, false);
        EditText sum = formView.findViewById(R.id.payment_info_sum);
        EditText date = formView.findViewById(R.id.payment_info_date);
        // The sum field's input goes through the StringUtils filter, which replaces any filters
        // the layout set.
        sum.setFilters(new InputFilter[]{stringUtils});
        formView.findViewById(R.id.payment_info_dimmer).setOnClickListener(view -> hide(onHidden));
        formView.findViewById(R.id.payment_info_cancel_button).setOnClickListener(view -> hide(onHidden));
        formView.findViewById(R.id.payment_info_send_button).setOnClickListener(view -> {
            keyboardHelper.hideKeyboard(sum);
            // The form stays open after sending; closing it is left to a later hide call.
            listener.informAboutPayment(sum.getText().toString(), date.getText().toString());
        });
        root.addView(formView);
        viewAnimator.fadeIn(formView.findViewById(R.id.payment_info_dimmer));
        viewAnimator.startAnimation(formView.findViewById(R.id.payment_info_holder), R.anim.anim_notification_view_in);
        keyboardHelper.showKeyboardDelayed(sum);
    }

    public boolean isShowing() {
        return formView != null;
    }

    /**
     * Closes the form, then runs the callback; with no form shown the callback runs at once.
     */
    public void hide(Runnable callback) {
        View view = formView;
        ViewGroup parent = container;
        // Cleared before the animation, so isShowing turns false at once and a new show can open
        // while this one fades; the locals keep the old view and parent for the removal.
        formView = null;
        if (view == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        keyboardHelper.hideKeyboard(view);
        viewAnimator.fadeOut(view.findViewById(R.id.payment_info_dimmer));
        viewAnimator.startAnimationWithCallback(view.findViewById(R.id.payment_info_holder),
                R.anim.anim_notification_view_out, () -> {
                    parent.removeView(view);
                    if (callback != null) {
                        callback.run();
                    }
                });
    }
}
