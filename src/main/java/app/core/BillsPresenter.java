package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Shows one message or yes/no dialog at a time over a screen's root view.
 */
public class BillsPresenter {

    @Inject
    ViewAnimator viewAnimator;
    @Inject
    Context context;

    public ViewGroup container;
    public View dialogView;
    public Runnable onHidden;
    public boolean confirmed;

    public interface ConfirmCallback {
        void onResult(boolean confirmed);
    }

    public BillsPresenter() {
        App.getAppComponent().visitBillsPresenter(this);
    }

    /**
     * A null title leaves the title line out. onHidden runs once the dialog has closed.
     */
    public void showDialog(Activity activity, ViewGroup root, String message, String title, Runnable onHidden) {
        if (show(activity, root, message, title, false)) {
            this.onHidden = onHidden;
        }
    }

    /**
     * The callback gets the user's answer once the dialog has closed.
     */
    public void showConfirmDialog(Activity activity, ViewGroup root, String message, ConfirmCallback callback) {
        if (show(activity, root, message, null, true)) {
            onHidden = () -> callback.onResult(confirmed);
        }
    }

    public final boolean show(Activity activity, ViewGroup root, String message, String title, boolean confirm) {
        // A dialog left open on a screen that is gone gives way to the new one.
        if (activity == null || root == null || dialogView != null && container == root) {
            return false;
        }
        if (dialogView != null) {
            container.removeView(dialogView);
        }
        DevLog.d("Showing dialog: ", message);
        confirmed = false;
        onHidden = null;
        container = root;
        dialogView = activity.getLayoutInflater().inflate(R.layout.view_message_dialog, root, false);

        TextView titleView = dialogView.findViewById(R.id.message_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        ((TextView) dialogView.findViewById(R.id.message_dialog_text)).setText(message);

        TextView okButton = dialogView.findViewById(R.id.message_dialog_ok_button);
        View cancelButton = dialogView.findViewById(R.id.message_dialog_cancel_button);
        okButton.setText(confirm ? R.string.TXT_dialog_yes : R.string.TXT_dialog_ok);
        cancelButton.setVisibility(confirm ? View.VISIBLE : View.GONE);
        okButton.setOnClickListener(view -> {
            confirmed = true;
            hide(onHidden);
        });
        cancelButton.setOnClickListener(view -> hide(onHidden));
        dialogView.findViewById(R.id.message_dialog_dimmer).setOnClickListener(view -> hide(onHidden));

        root.addView(dialogView);
        viewAnimator.fadeIn(dialogView.findViewById(R.id.message_dialog_dimmer));
        viewAnimator.startAnimation(dialogView.findViewById(R.id.message_dialog_holder), R.anim.anim_notification_view_in);
        return true;
    }

    public boolean isShowing() {
        return dialogView != null;
    }

    /**
     * Whether the user said yes in the last yes/no dialog.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Replaces what runs when the open dialog closes.
     */
    public void setOnDismissListener(Runnable onDismiss) {
        onHidden = onDismiss;
    }

    /**
     * Closes the dialog, then runs the callback; with no dialog open the callback runs at once.
     */
    public void hide(Runnable callback) {
        View view = dialogView;
        ViewGroup parent = container;
        if (view == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        dialogView = null;
        onHidden = null;
        viewAnimator.fadeOut(view.findViewById(R.id.message_dialog_dimmer));
        viewAnimator.startAnimationWithCallback(view.findViewById(R.id.message_dialog_holder),
                R.anim.anim_notification_view_out, () -> {
                    parent.removeView(view);
                    if (callback != null) {
                        callback.run();
                    }
                });
    }

    /**
     * The thanks text for a Const.DIALOG_TYPE_* value; unknown types get the activation text.
     */
    public String getDialogMessage(String type) {
        int text = R.string.TXT_service_will_be_activated;
        if ("DIALOG_TYPE_CHANGE".equals(type)) {
            text = R.string.TXT_service_will_be_changed;
        } else if ("DIALOG_TYPE_DISCONNECT".equals(type)) {
            text = R.string.TXT_service_will_be_deactivated;
        } else if ("DIALOG_TYPE_CHANGE_PIN".equals(type)) {
            text = R.string.TXT_pin_changed;
        }
        return context.getString(text);
    }
}
