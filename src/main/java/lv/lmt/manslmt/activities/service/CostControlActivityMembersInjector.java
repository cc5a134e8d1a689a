/*
 * Assigns each given dependency to a package-visible field of CostControlActivity via static
 * setters with no checks or side effects. The calls are independent, and a repeat call overwrites
 * the field.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class CostControlActivityMembersInjector implements MembersInjector<CostControlActivity> {

    /**
     * Field names follow neither the method nor the parameter: the AppDataCache is stored as
     * serviceModelProvider, and below the BillsPresenter becomes servicePresenter and the
     * SessionPreferences becomes serviceStore.
     */
    public static void injectSessionStore(CostControlActivity instance, AppDataCache serviceRepository) {
        instance.serviceModelProvider = serviceRepository;
    }

    public static void injectMenuHelper(CostControlActivity instance, LocaleManager menuHelper) {
        instance.menuHelper = menuHelper;
    }

    public static void injectPreferences(CostControlActivity instance, BillsPresenter pinManager) {
        instance.servicePresenter = pinManager;
    }

    public static void injectStringUtils(CostControlActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAppSettings(CostControlActivity instance, SessionPreferences serviceState) {
        instance.serviceStore = serviceState;
    }
}
