package app.core;

import android.app.Activity;
import android.view.ViewGroup;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;

/**
 * Tells the user that an accepted offer is on its way.
 */
public class CrashReporter2 extends BillsPresenter {

    public CrashReporter2() {
        App.getAppComponent().visitCrashReporter2(this);
    }

    public void showSuccess(Activity activity, ViewGroup root) {
        show(activity, root, activity.getString(R.string.TXT_service_will_be_activated), activity.getString(R.string.TXT_thanks_title), false);
    }
}
