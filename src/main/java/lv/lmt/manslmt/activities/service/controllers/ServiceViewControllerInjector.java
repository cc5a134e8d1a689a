/*
 * Static setters that write six dependencies into a ServiceViewController, one field per method.
 * They return nothing and check nothing, so a null argument simply leaves that field null.
 */
package lv.lmt.manslmt.activities.service.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;

public abstract class ServiceViewControllerInjector implements MembersInjector {

    public static void injectConfig(ServiceViewController target, SessionPreferences configProvider) {
        target.configProvider = configProvider;
    }

    /**
     * The BillsPresenter argument is stored in dialogHandler, so readers of dialogHandler get this
     * presenter.
     */
    public static void injectPresenter(ServiceViewController target, BillsPresenter dialogHandler) {
        target.dialogHandler = dialogHandler;
    }

    public static void injectServiceRepository(ServiceViewController target, ServiceCallManager serviceRequester) {
        target.serviceRequester = serviceRequester;
    }

    public static void injectRefreshHandler(ServiceViewController target, RefreshHandler refreshHandler) {
        target.refreshHandler = refreshHandler;
    }

    public static void injectErrorBarHandler(ServiceViewController target, ErrorBarHandler errorBarHandler) {
        target.errorBarHandler = errorBarHandler;
    }

    /**
     * ServiceTVController also takes an AppDataCache into a field named serviceStore, so both
     * controllers expose the same field name and type for it.
     */
    public static void injectDataStore(ServiceViewController target, AppDataCache serviceStore) {
        target.serviceStore = serviceStore;
    }


}
