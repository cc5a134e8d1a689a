/*
 * Shows an HTML-formatted error message in a bar layout with enter and exit animations, and hides
 * it again on request or five seconds after a timed show. showMessage binds the message TextView
 * from the layout it is given each time, so one handler can serve whichever bar it receives. A
 * single Handler holds the pending auto-hide, and each new timed show cancels the earlier one
 * before scheduling its own.
 */
package lv.lmt.manslmt.handlers;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.ViewAnimator;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;

public class ErrorBarHandler {

    @Inject
    ViewAnimator animator;

    @Inject
    Context context;

    @BindView(R.id.login_error_message) TextView errorText;

    /**
     * Created on the constructing thread's Looper; since scheduleAutoHide clears it before
     * posting, it holds at most one pending auto-hide.
     */
    public final Handler hideHandler = new Handler();

    public final void scheduleAutoHide(ViewGroup layout) {
        // Clearing every pending message first restarts the 5000 ms countdown whenever a new timed
        // message arrives.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(() -> onAutoHide(layout), 5000);
    }

    public ErrorBarHandler() {
        App.getAppComponent().visitErrorBarHandler(this);
    }

    public void hide(ViewGroup layout) {
        // Does nothing if the bar is not visible; otherwise it sets GONE right after starting the
        // exit animation.
        if (layout != null && layout.getVisibility() == View.VISIBLE) {
            animator.startAnimation(layout, R.anim.anim_error_bar_out);
            layout.setVisibility(View.GONE);
        }
    }


    public final void onAutoHide(ViewGroup layout) {
        hide(layout);
    }

    public void showTimed(ViewGroup layout, String errorMessage) {
        showMessage(layout, errorMessage);
        scheduleAutoHide(layout);
    }

    public void showMessage(ViewGroup layout, String errorMessage) {
        // A null message falls back to the default network error string.
        if (errorMessage == null) errorMessage =
                context.getResources().getString(R.string.ERR_default_network_error);
        if (layout != null) {
            ButterKnife.bind(this, layout);
            Spanned source = Html.fromHtml(errorMessage);
            SpannableStringBuilder ssb = new SpannableStringBuilder(source);
            errorText.setText(ssb);
            // The enter animation runs only when the bar was hidden, so changing the text of a
            // visible bar does not replay it.
            if(layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);
                animator.startAnimation(layout, R.anim.anim_error_bar_in);
            }
        }
    }
}
