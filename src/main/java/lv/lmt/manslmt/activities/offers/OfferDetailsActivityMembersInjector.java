/*
 * Static setters that each assign one injected dependency into the matching field of an
 * OfferDetailsActivity. There is one setter for each of the nine @Inject fields that activity
 * declares, and each one writes its field directly, without checks. OfferDetailsActivity reads
 * these fields from onCreate onward, so all of them have to be set before setupToolbar and
 * populateOffer run. A field that is never set stays null, and the activity code that uses it then
 * fails.
 */
package lv.lmt.manslmt.activities.offers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AnalyticsTracker2;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.CrashReporter2;
import app.core.LocaleManager;
import app.core.ReportExporter;

/**
 * Abstract with only static methods, so callers use it without making an instance.
 */
public abstract class OfferDetailsActivityMembersInjector implements
    MembersInjector<OfferDetailsActivity> {

  public static void injectAnalytics(OfferDetailsActivity instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectOfferRepository(OfferDetailsActivity instance,
      AppDataCache offerRepository) {
    instance.offerRepository = offerRepository;
  }

  public static void injectErrorBarHandler(OfferDetailsActivity instance,
      ErrorBarHandler errorBarHandler) {
    instance.errorBarHandler = errorBarHandler;
  }

  public static void injectFlowController(OfferDetailsActivity instance,
      BillsRepository flowController) {
    instance.flowController = flowController;
  }

  public static void injectMenuHandler(OfferDetailsActivity instance,
      LocaleManager menuHandler) {
    instance.menuHandler = menuHandler;
  }

  /**
   * Fills the field that OfferDetailsActivity uses to show and hide the subscription confirmation
   * and to check whether it is showing or confirmed.
   */
  public static void injectSubscriptionPresenter(OfferDetailsActivity instance,
      ReportExporter subscriptionPresenter) {
    instance.subscriptionPresenter = subscriptionPresenter;
  }

  /**
   * Fills the field that navigateBack, onPause and openSuccessScreen use for the success view.
   */
  public static void injectConfirmController(OfferDetailsActivity instance,
      CrashReporter2 confirmController) {
    instance.confirmController = confirmController;
  }

  public static void injectRouter(OfferDetailsActivity instance, AnalyticsTracker2 router) {
    instance.router = router;
  }

  public static void injectStringUtils(OfferDetailsActivity instance,
      StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
