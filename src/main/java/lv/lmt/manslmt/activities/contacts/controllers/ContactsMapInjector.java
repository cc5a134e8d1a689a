/*
 * Static setters that fill the dependency fields of a ContactsMapController, one field per call,
 * by plain assignment with no null check, so a later call for the same field replaces the earlier
 * value. Several setter names differ from the field they write, so the field assigned in each body
 * is the one to go by when wiring an instance.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import android.content.Context;

import dagger.MembersInjector;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.KeyboardHelper;
import app.core.MarkerInfoPopup;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.utils.IntentLauncher;
import lv.lmt.manslmt.utils.StringUtils;

public abstract class ContactsMapInjector implements MembersInjector
{
    /**
     * The context field takes the caller's Context as is.
     */
    public static void setContext(ContactsMapController instance, Context context)
    {
        instance.context = context;
    }

    public static void setViewController(ContactsMapController instance, ContactsViewController viewController)
    {
        instance.viewController = viewController;
    }

    public static void setDataStore(ContactsMapController instance, AppDataCache dataRepository)
    {
        instance.dataRepository = dataRepository;
    }

    public static void setErrorBarHandler(ContactsMapController instance, ErrorBarHandler errorBarHandler)
    {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void setHelper(ContactsMapController instance, IntentLauncher intentDispatcher)
    {
        instance.intentDispatcher = intentDispatcher;
    }

    /**
     * setMapSource writes the keyboardHelper field.
     */
    public static void setMapSource(ContactsMapController instance, KeyboardHelper keyboardHelper)
    {
        instance.keyboardHelper = keyboardHelper;
    }

    /**
     * setMapProvider writes the mapPresenter field.
     */
    public static void setMapProvider(ContactsMapController instance, MarkerInfoPopup mapPresenter)
    {
        instance.mapPresenter = mapPresenter;
    }

    public static void setRefreshHandler(ContactsMapController instance, RefreshHandler refreshHandler)
    {
        instance.refreshHandler = refreshHandler;
    }

    /**
     * setLocationSource writes the dialogHandler field.
     */
    public static void setLocationSource(ContactsMapController instance, BillsPresenter dialogHandler)
    {
        instance.dialogHandler = dialogHandler;
    }

    public static void setStringUtils(ContactsMapController instance, StringUtils stringUtils)
    {
        instance.stringUtils = stringUtils;
    }

    /**
     * setSettings writes the clock field, which holds the SessionPreferences instance.
     */
    public static void setSettings(ContactsMapController instance, SessionPreferences clock)
    {
        instance.clock = clock;
    }
}
