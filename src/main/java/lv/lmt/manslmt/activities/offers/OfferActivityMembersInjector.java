/*
 * Static setters that each assign one injected dependency into the matching field of an
 * OfferActivity, which are the only steps the code takes. They write straight into fields, so
 * those fields cannot be private. The setters do not check for null, and they can be called in any
 * order. Each field keeps whatever value it was last given. No field is read here.
 */
package lv.lmt.manslmt.activities.offers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.AnalyticsTracker;
import app.core.AnalyticsTracker2;
import app.core.AppDataCache;
import app.core.LocaleManager;

/**
 * Declared abstract, so the class is never created; its static inject methods are called directly.
 */
public abstract class OfferActivityMembersInjector implements
    MembersInjector<OfferActivity> {

  public static void injectAnalytics(OfferActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectOfferRepository(OfferActivity instance,
      AppDataCache offerRepository) {
    instance.offerRepository = offerRepository;
  }

  public static void injectErrorBarHandler(OfferActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectDetailsHandler(OfferActivity instance,
      IntentLauncher detailsHandler) {
    instance.detailsHandler = detailsHandler;
  }

  public static void injectMenuHandler(OfferActivity instance, LocaleManager menuHandler) {
    instance.menuHandler = menuHandler;
  }

  public static void injectRefreshHandler(OfferActivity instance,
      RefreshHandler refreshHandler) {
    instance.refreshHandler = refreshHandler;
  }

  public static void injectNavigationHandler(OfferActivity instance,
      AnalyticsTracker2 navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
