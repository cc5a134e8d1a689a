/*
 * A single static setter that puts the contacts view controller into a ContactsPagerAdapter's
 * contactsViewController field directly.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;

public abstract class ContactsSectionMembersInjector implements MembersInjector<ContactsPagerAdapter> {
    public static void injectContactsViewController(ContactsPagerAdapter instance, ContactsViewController contactsViewController) {
        instance.contactsViewController = contactsViewController;
    }
}
