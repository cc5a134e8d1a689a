/*
 * Static setters that assign a ContactsViewController's dataStore, permissions and dataLoader
 * fields directly, one per call, with no null check; a repeated call replaces the earlier value.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import dagger.MembersInjector;

import app.core.AppDataCache;
import app.core.BillsNotifier;
import app.core.ConnectionCache;

public abstract class ContactsViewInjector implements MembersInjector
{
    public static void setDataStore(ContactsViewController instance, AppDataCache dataStore)
    {
        instance.dataStore = dataStore;
    }

    public static void setPermissions(ContactsViewController instance, BillsNotifier permissions)
    {
        instance.permissions = permissions;
    }

    public static void setDataLoader(ContactsViewController instance, ConnectionCache dataLoader)
    {
        instance.dataLoader = dataLoader;
    }
}
