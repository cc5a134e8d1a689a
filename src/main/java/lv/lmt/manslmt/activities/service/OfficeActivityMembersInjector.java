/*
 * Sets package-visible fields of OfficeActivity from static setters, each copying one reference
 * with no checks, so they may run in any order and repeated calls overwrite.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class OfficeActivityMembersInjector implements MembersInjector<OfficeActivity> {
    public static void injectSessionStore(OfficeActivity instance, AppDataCache serviceRepository) {
        instance.serviceRepository = serviceRepository;
    }

    public static void injectMenuHelper(OfficeActivity instance, LocaleManager optionsHelper) {
        instance.optionsHelper = optionsHelper;
    }

    /**
     * Takes a BillsPresenter despite the method name and stores it in serviceManager;
     * injectAppSettings likewise stores a SessionPreferences in connectionStore.
     */
    public static void injectPreferences(OfficeActivity instance, BillsPresenter pinManager) {
        instance.serviceManager = pinManager;
    }

    public static void injectStringUtils(OfficeActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAppSettings(OfficeActivity instance, SessionPreferences connectionStore) {
        instance.connectionStore = connectionStore;
    }
}
