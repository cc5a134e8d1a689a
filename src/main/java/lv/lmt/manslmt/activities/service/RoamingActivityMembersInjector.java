/*
 * Wires eleven dependencies into package-visible fields of RoamingActivity, one static setter per
 * field, each a plain reference assignment with no null check, copy or side effect. The setters
 * share no state and need no call order; calling one again replaces the stored object. Method
 * names describe neither the parameter type nor the field, so match setters by parameter type when
 * adding or changing a dependency.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class RoamingActivityMembersInjector implements MembersInjector<RoamingActivity> {

    /**
     * Despite its name, this setter takes a PermissionHelper and fills dialogHelper.
     */
    public static void injectServiceRepository(RoamingActivity instance, PermissionHelper dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    /**
     * An AnalyticsTracker, stored as analytics.
     */
    public static void injectRoamingHelper(RoamingActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigator(RoamingActivity instance, ViewAnimator arcAnimator) {
        instance.arcAnimator = arcAnimator;
    }

    public static void injectSessionStore(RoamingActivity instance, AppDataCache serviceDataStore) {
        instance.serviceDataStore = serviceDataStore;
    }

    public static void injectErrorBarHandler(RoamingActivity instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    /**
     * Takes a BillsRepository, stored as uiHelper.
     */
    public static void injectDialogManager(RoamingActivity instance, BillsRepository uiHelper) {
        instance.uiHelper = uiHelper;
    }

    public static void injectMenuHelper(RoamingActivity instance, LocaleManager optionsMenuHelper) {
        instance.optionsMenuHelper = optionsMenuHelper;
    }

    /**
     * Takes a ServiceCallManager, stored as planActivator.
     */
    public static void injectNavigationHelper(RoamingActivity instance, ServiceCallManager planActivator) {
        instance.planActivator = planActivator;
    }

    /**
     * Takes a BillsPresenter, stored as serviceHelper.
     */
    public static void injectPreferences(RoamingActivity instance, BillsPresenter serviceHelper) {
        instance.serviceHelper = serviceHelper;
    }

    public static void injectStringUtils(RoamingActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAppSettings(RoamingActivity instance, SessionPreferences userSession) {
        instance.userSession = userSession;
    }
}
