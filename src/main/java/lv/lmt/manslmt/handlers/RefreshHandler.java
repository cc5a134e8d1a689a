/*
 * Drives a refresh button that swaps to a spinner while a refresh runs. show binds the three views
 * from the layout, makes the layout visible, resets to the idle state and attaches the click
 * listener. A tap sets busy and asks the animator to pop and swap the views, then the caller's
 * RefreshCallback is invoked. busy stays true until resetSpinner runs again, which in this class
 * happens only through another show call.
 */
package lv.lmt.manslmt.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.ViewAnimator;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.DevLog;

public class RefreshHandler {

    /**
     * Guards against taps that arrive while a refresh is running.
     */
    public boolean busy;

    @Inject
    ViewAnimator animator;

    @BindView(R.id.refresh_spinner) LinearLayout refreshSpinner;
    @BindView(R.id.refresh_button_image) ImageView refreshImage;
    @BindView(R.id.refresh_button) RelativeLayout refreshButton;

    public RefreshHandler() {
        App.getAppComponent().visitRefreshHandler(this);
        busy = false;
    }

    public void hide(ViewGroup layout) {
        if (layout!= null) {
            layout.setVisibility(View.GONE);
        }
    }


    public interface RefreshCallback {
        void onComplete();
    }

    public final void onRefreshClicked(RefreshCallback refreshCallback) {
        DevLog.d("Refresh button clicked");
        // The callback is passed to popThenSwap as its completion action, so the refresh work
        // starts only when the animator invokes it.
        animator.popThenSwap(() -> {
            if (refreshCallback != null) {
                refreshCallback.onComplete();
            }
        }, refreshImage, refreshButton, refreshSpinner);
    }

    /**
     * Binds the views without showing the layout or attaching a listener; resetSpinner and
     * onRefreshClicked need views bound by this method or by show.
     */
    public void bindViews(ViewGroup layout) {
        DevLog.d("Initializing refresh handler");
        if (layout != null ) {
            ButterKnife.bind(this, layout);
        }
    }

    public void show(ViewGroup layout, RefreshCallback refreshCallback) {
        DevLog.d("Showing refresh: ", layout);
        if (layout != null) {
            ButterKnife.bind(this, layout);
            layout.setVisibility(View.VISIBLE);
            resetSpinner();
            refreshButton.setOnClickListener(v -> onRefreshButtonClicked(refreshCallback, v));
        }
    }

    /**
     * Clears busy so the next tap is accepted, and swaps the spinner and button through the
     * animator with no end action.
     */
    public final void resetSpinner() {
        busy = false;
        animator.swapViews(null, refreshSpinner, refreshButton);
    }

    public final void onRefreshButtonClicked(RefreshCallback refreshCallback, View v) {
        // Ignore further taps while a refresh is running
        if (!busy) {
            busy = true;
            onRefreshClicked(refreshCallback);
        }
    }
}
