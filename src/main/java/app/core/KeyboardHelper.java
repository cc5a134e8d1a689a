/*
 * Shows and hides the soft keyboard through the system InputMethodManager, using a Context
 * injected by the app component during construction. The delayed variants post the work to the
 * view to run 100 ms later. hideKeyboardFor acts on the activity's currently focused view. Null
 * activities or views are ignored by the delayed entry points, and a missing InputMethodManager
 * skips the call.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

public class KeyboardHelper {

    @Inject
    Context context;

    public KeyboardHelper() {
        // This call is expected to fill the @Inject context field; hideKeyboard and showKeyboard
        // dereference it directly.
        App.getAppComponent().visitKeyboardHelper(this);
    }

    public void hideKeyboardFor(Activity activity) {
        if (activity != null) {
            hideKeyboardDelayed(activity.getCurrentFocus());
        }
    }

    public void hideKeyboardDelayed(final View relatedView) {
        if (relatedView != null) {
            relatedView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard(relatedView);
                }
            }, 100L);
        }
    }

    public final void hideKeyboard(View view) {
        // The direct methods need a non-null view: getWindowToken is called on it without a check,
        // and flag 0 requests no extra behaviour.
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void showKeyboardDelayed(final View relatedView) {
        if (relatedView != null) {
            relatedView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(relatedView);
                }
            }, 100L);
        }
    }
}
