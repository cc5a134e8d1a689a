/*
 * Static setters, one for each of TariffDetailsActivity's nine @Inject fields, each storing the
 * given dependency straight into the package-private field. They assign without any check, so a
 * null argument leaves the field null for the activity's later calls, such as preferences in
 * onCreate or permissionHelper on back. The activity reads preferences and appDataCache right
 * after App.getAppComponent().visitTariffDetailsActivity returns in onCreate. The class holds no
 * state, and only its static members are used.
 */
package lv.lmt.manslmt.activities.tariff;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;

public abstract class TariffDetailsActivity_MembersInjector implements MembersInjector<TariffDetailsActivity> {

    public static void injectPermissionHelper(TariffDetailsActivity instance, PermissionHelper permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectAppDataCache(TariffDetailsActivity instance, AppDataCache appDataCache) {
        instance.appDataCache = appDataCache;
    }

    public static void injectErrorBarHandler(TariffDetailsActivity instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectBillsRepository(TariffDetailsActivity instance, BillsRepository billsRepository) {
        instance.billsRepository = billsRepository;
    }

    public static void injectLocaleManager(TariffDetailsActivity instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    public static void injectServiceCallManager(TariffDetailsActivity instance, ServiceCallManager serviceCallManager) {
        instance.serviceCallManager = serviceCallManager;
    }

    public static void injectBillsPresenter(TariffDetailsActivity instance, BillsPresenter billsPresenter) {
        instance.billsPresenter = billsPresenter;
    }

    public static void injectStringUtils(TariffDetailsActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectPreferences(TariffDetailsActivity instance, SessionPreferences preferences) {
        instance.preferences = preferences;
    }
}
