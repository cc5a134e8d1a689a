/*
 * Static setters that each write one dependency straight into a ServiceTVController field, with no
 * checks, so a null argument leaves that field null. The setters share no state and need no order
 * among themselves. All of them must have run before the controller reads the fields they fill.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;

public abstract class ServiceTVControllerInjector implements MembersInjector {

    public static void injectViewController(ServiceTVController target, ServiceViewController viewController) {
        target.serviceViewController = viewController;
    }

    public static void injectContext(ServiceTVController target, Context context) {
        target.context = context;
    }

    public static void injectStringUtils(ServiceTVController target, StringUtils stringUtils) {
        target.stringUtils = stringUtils;
    }

    public static void injectDataStore(ServiceTVController target, AppDataCache serviceStore) {
        target.serviceStore = serviceStore;
    }

    public static void injectServiceRepository(ServiceTVController target, ServiceCallManager serviceHandler) {
        target.serviceHandler = serviceHandler;
    }

    /**
     * The BillsRepository argument lands in progressHandler, so code reading progressHandler gets
     * this object.
     */
    public static void injectDialogHelper(ServiceTVController target, BillsRepository progressHandler) {
        target.progressHandler = progressHandler;
    }

    /**
     * The PermissionHelper argument is written into confirmDialogHandler; no field on the target
     * carries the parameter's name.
     */
    public static void injectRequester(ServiceTVController target, PermissionHelper requester) {
        target.confirmDialogHandler = requester;
    }

}
