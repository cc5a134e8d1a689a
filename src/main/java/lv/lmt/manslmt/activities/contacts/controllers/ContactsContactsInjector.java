/*
 * Static setters that write a ContactsContactsController's view controller, error bar handler and
 * intent dispatcher fields by plain assignment, one field per call; each call overwrites any
 * earlier value and none checks for null.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.IntentLauncher;

public abstract class ContactsContactsInjector implements MembersInjector
{
    public static void setViewController(ContactsContactsController instance, ContactsViewController viewController)
    {
        instance.viewController = viewController;
    }

    public static void setErrorBarHandler(ContactsContactsController instance, ErrorBarHandler errorBarHandler)
    {
        instance.errorBarHandler = errorBarHandler;
    }

    /**
     * setHelper stores its argument in the intentDispatcher field.
     */
    public static void setHelper(ContactsContactsController instance, IntentLauncher intentDispatcher)
    {
        instance.intentDispatcher = intentDispatcher;
    }
}
