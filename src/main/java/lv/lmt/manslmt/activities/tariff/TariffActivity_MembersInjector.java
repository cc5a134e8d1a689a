/*
 * Static setters, one for each @Inject field of TariffActivity, that store the given dependency
 * straight into the package-private field without any check, so a null argument leaves that field
 * null.
 */
package lv.lmt.manslmt.activities.tariff;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;

import app.core.AnalyticsTracker;
import app.core.LocaleManager;

public abstract class TariffActivity_MembersInjector implements MembersInjector<TariffActivity> {

    public static void injectAnalytics(TariffActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectLocaleManager(TariffActivity instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectViewController(TariffActivity instance, TariffViewController viewController) {
        instance.viewController = viewController;
    }
}
