package app.core;

import android.content.Context;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Records the screens opened and the actions taken, in the debug log.
 */
public class AnalyticsTracker {

    @Inject
    Context context;

    public AnalyticsTracker() {
        App.getAppComponent().visitAnalyticsTracker(this);
    }

    public void logEvent(String event) {
        DevLog.d("Analytics event: ", event);
    }

    public void logEvent(String event, String value) {
        DevLog.d("Analytics event: ", event, value);
    }
}
