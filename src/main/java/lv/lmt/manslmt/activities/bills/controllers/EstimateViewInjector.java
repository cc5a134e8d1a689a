/*
 * Static setters that fill each of the six @Inject fields of EstimateViewController, one field per
 * method, in Dagger's members-injector style. Each method only assigns, with no checks, so a null
 * argument leaves that field null for init and the load and render calls that use it.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.home.controllers.HomeViewController;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository2;
import app.core.SessionPreferences;

public abstract class EstimateViewInjector implements MembersInjector<EstimateViewController> {
    public static void injectErrorBarHandler(EstimateViewController instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectHomeController(EstimateViewController instance, HomeViewController homeController) {
        instance.homeController = homeController;
    }

    public static void injectRefreshHandler(EstimateViewController instance, RefreshHandler refreshHandler) {
        instance.refreshHandler = refreshHandler;
    }

    /**
     * The BillsRepository2 becomes estimateLoader, the object loadEstimate asks for estimate
     * details.
     */
    public static void injectEstimateLoader(EstimateViewController instance, BillsRepository2 estimateLoader) {
        instance.estimateLoader = estimateLoader;
    }

    public static void injectStringUtils(EstimateViewController instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectSession(EstimateViewController instance, SessionPreferences session) {
        instance.session = session;
    }
}
