/*
 * Fills package-visible fields of AdditionalServiceActivity through static setters that each
 * assign one passed object, without null checks, copying or side effects. The order of calls does
 * not matter, and a later call replaces the earlier value.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class AdditionalServiceActivityMembersInjector implements MembersInjector<AdditionalServiceActivity> {

    public static void injectSessionStore(AdditionalServiceActivity instance, AppDataCache serviceRepository) {
        instance.serviceRepository = serviceRepository;
    }

    /**
     * Parameter names differ from the target fields here: the LocaleManager lands in menuPresenter
     * and, below, the BillsPresenter in dialogHelper and the SessionPreferences in serviceStore.
     */
    public static void injectMenuHelper(AdditionalServiceActivity instance, LocaleManager menuHelper) {
        instance.menuPresenter = menuHelper;
    }

    public static void injectPreferences(AdditionalServiceActivity instance, BillsPresenter pinManager) {
        instance.dialogHelper = pinManager;
    }

    public static void injectStringUtils(AdditionalServiceActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAppSettings(AdditionalServiceActivity instance, SessionPreferences serviceState) {
        instance.serviceStore = serviceState;
    }
}
