/*
 * Injects the dependencies of ServiceConnectActivity by static setters, each assigning one passed
 * object to a package-visible field with no null check, copy or side effect. Thirteen setters
 * supply per-service connect controllers, each kept in its own field. The rest supply shared
 * helpers such as the data cache, the error bar handler and session preferences. The setters share
 * no state and impose no call order, and calling one twice replaces the earlier object. Method
 * names often match neither the parameter type nor the field, so a maintainer adding or swapping a
 * dependency should match setters by parameter type and target field rather than by method name.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.service.controllers.connect.Connect900Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.Connect909Controller;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCnibController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectCostController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectDenyController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectGPRSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectIKController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOfficeController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectOneController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectPeriodController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectRedirController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSMSController;
import lv.lmt.manslmt.activities.service.controllers.connect.ConnectSSRController;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public abstract class ServiceConnectActivityMembersInjector implements MembersInjector<ServiceConnectActivity> {

    /**
     * Despite the name, this setter takes a PermissionHelper and stores it in acceptDialog.
     */
    public static void injectServiceRepository(ServiceConnectActivity instance, PermissionHelper acceptDialog) {
        instance.acceptDialog = acceptDialog;
    }

    /**
     * Takes a ViewAnimator and stores it as viewAnimator.
     */
    public static void injectNavigator(ServiceConnectActivity instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    /**
     * Each controller setter from here through injectConnectSSRController stores its controller in
     * a field named without the Connect prefix, for example Connect900Controller into
     * controller900 and ConnectCnibController into cnibController. The activity keeps all thirteen
     * side by side, and none is checked for null here.
     */
    public static void injectConnect900Controller(ServiceConnectActivity instance, Connect900Controller connect900Controller) {
        instance.controller900 = connect900Controller;
    }

    public static void injectConnect909Controller(ServiceConnectActivity instance, Connect909Controller connect909Controller) {
        instance.controller909 = connect909Controller;
    }

    public static void injectConnectCnibController(ServiceConnectActivity instance, ConnectCnibController connectCnibController) {
        instance.cnibController = connectCnibController;
    }

    public static void injectConnectCostController(ServiceConnectActivity instance, ConnectCostController connectCostController) {
        instance.costController = connectCostController;
    }

    public static void injectConnectDenyController(ServiceConnectActivity instance, ConnectDenyController connectDenyController) {
        instance.denyController = connectDenyController;
    }

    public static void injectConnectGPRSController(ServiceConnectActivity instance, ConnectGPRSController connectGPRSController) {
        instance.gprsController = connectGPRSController;
    }

    public static void injectConnectIKController(ServiceConnectActivity instance, ConnectIKController connectIKController) {
        instance.ikController = connectIKController;
    }

    public static void injectConnectOfficeController(ServiceConnectActivity instance, ConnectOfficeController connectOfficeController) {
        instance.officeController = connectOfficeController;
    }

    public static void injectConnectOneController(ServiceConnectActivity instance, ConnectOneController connectOneController) {
        instance.oneController = connectOneController;
    }

    public static void injectConnectPeriodController(ServiceConnectActivity instance, ConnectPeriodController connectPeriodController) {
        instance.periodController = connectPeriodController;
    }

    public static void injectConnectRedirController(ServiceConnectActivity instance, ConnectRedirController connectRedirController) {
        instance.redirController = connectRedirController;
    }

    public static void injectConnectSMSController(ServiceConnectActivity instance, ConnectSMSController connectSMSController) {
        instance.smsController = connectSMSController;
    }

    public static void injectConnectSSRController(ServiceConnectActivity instance, ConnectSSRController connectSSRController) {
        instance.ssrController = connectSSRController;
    }

    /**
     * The AppDataCache lands in serviceCache.
     */
    public static void injectSessionStore(ServiceConnectActivity instance, AppDataCache serviceCache) {
        instance.serviceCache = serviceCache;
    }

    /**
     * This setter and injectStringUtils are the only ones whose method, parameter and field names
     * all agree.
     */
    public static void injectErrorBarHandler(ServiceConnectActivity instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    /**
     * Named for a connection helper but takes a KeyboardHelper, stored in clickHandler.
     */
    public static void injectConnectionHelper(ServiceConnectActivity instance, KeyboardHelper clickHandler) {
        instance.clickHandler = clickHandler;
    }

    /**
     * Takes a BillsRepository, stored in uiExecutor.
     */
    public static void injectDialogManager(ServiceConnectActivity instance, BillsRepository uiExecutor) {
        instance.uiExecutor = uiExecutor;
    }

    /**
     * Takes a LocaleManager, stored in menuHelper.
     */
    public static void injectMenuHelper(ServiceConnectActivity instance, LocaleManager menuHelper) {
        instance.menuHelper = menuHelper;
    }

    /**
     * Takes a ServiceCallManager, stored in serviceLoader.
     */
    public static void injectNavigationHelper(ServiceConnectActivity instance, ServiceCallManager serviceLoader) {
        instance.serviceLoader = serviceLoader;
    }

    /**
     * Takes a BillsPresenter, stored in dialogManager.
     */
    public static void injectPreferences(ServiceConnectActivity instance, BillsPresenter dialogManager) {
        instance.dialogManager = dialogManager;
    }

    public static void injectStringUtils(ServiceConnectActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    /**
     * Takes a SessionPreferences, stored in prefs.
     */
    public static void injectAppSettings(ServiceConnectActivity instance, SessionPreferences prefs) {
        instance.prefs = prefs;
    }
}
