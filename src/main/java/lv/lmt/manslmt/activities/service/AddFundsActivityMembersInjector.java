/*
 * Stores dependencies into package-visible fields of AddFundsActivity through static setters, one
 * per field, with no null checks or other side effects. The setters share no state and may be
 * called in any order. A repeat call simply overwrites the field.
 */
package lv.lmt.manslmt.activities.service;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public abstract class AddFundsActivityMembersInjector implements MembersInjector<AddFundsActivity> {

    public static void injectSessionStore(AddFundsActivity instance, AppDataCache serviceRepository) {
        instance.serviceRepository = serviceRepository;
    }

    public static void injectMenuHelper(AddFundsActivity instance, LocaleManager menuHelper) {
        instance.menuHelper = menuHelper;
    }

    /**
     * Despite its name, this setter takes a BillsPresenter, which lands in the pinManager field;
     * injectAppSettings likewise stores a SessionPreferences.
     */
    public static void injectPreferences(AddFundsActivity instance, BillsPresenter pinManager) {
        instance.pinManager = pinManager;
    }

    public static void injectStringUtils(AddFundsActivity instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAppSettings(AddFundsActivity instance, SessionPreferences serviceState) {
        instance.serviceState = serviceState;
    }
}
