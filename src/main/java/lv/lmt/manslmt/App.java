/*
 * Application object that builds the app-wide dependency component, keeps it in a static field
 * that activities read through getAppComponent, and logs an opening event at startup.
 */
package lv.lmt.manslmt;

import android.app.Application;
import android.os.StrictMode;

import javax.inject.Inject;

import lv.lmt.manslmt.utils.DevLog;

import app.core.ActivityVisitor;
import app.core.AnalyticsTracker;
import app.core.AppComponent2;
import app.core.AppConfig;
import app.core.AppModule;

public class App extends Application {
    public static ActivityVisitor appComponent;

    @Inject
    AnalyticsTracker analytics;

    public static ActivityVisitor getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig.getInstance().setEnabled(true);
        DevLog.init("SampleApp v545", false);

        appComponent = AppComponent2.builder()
                .appModule(new AppModule(this))
                .build();

        // Fills the injected analytics field; it must run before logEvent below, which would
        // otherwise see null.
        appComponent.visitApp(this);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        analytics.logEvent("application_opened");
    }

}
