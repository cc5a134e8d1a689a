package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;

/**
 * A progress overlay that blocks a screen's root view while a request runs.
 */
public class BillsRepository {

    @Inject
    ViewAnimator viewAnimator;

    public ViewGroup container;
    public View progressView;

    public BillsRepository() {
        App.getAppComponent().visitBillsRepository(this);
    }

    /**
     * The overlay takes all input, so the keyboard is closed as well.
     */
    public void show(Activity activity, ViewGroup root) {
        if (progressView != null && container != root) {
            // Left open on a screen that is gone.
            container.removeView(progressView);
            progressView = null;
        }
        if (progressView == null && activity != null && root != null) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            container = root;
            progressView = activity.getLayoutInflater().inflate(R.layout.view_progress, root, false);
            root.addView(progressView);
            viewAnimator.fadeIn(progressView);
        }
    }

    public boolean isShowing() {
        return progressView != null;
    }

    /**
     * Hides the overlay, then runs the callback; with no overlay shown the callback runs at once.
     */
    public void hide(Runnable callback) {
        View view = progressView;
        ViewGroup parent = container;
        progressView = null;
        if (view == null) {
            if (callback != null) {
                callback.run();
            }
            return;
        }
        viewAnimator.fadeOutWithCallback(() -> {
            parent.removeView(view);
            if (callback != null) {
                callback.run();
            }
        }, view);
    }
}
