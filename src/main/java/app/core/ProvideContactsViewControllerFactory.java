/*
 * Hands out ContactsViewController objects through the Factory interface. Every get is forwarded
 * to provideContactsViewController on the AppModule kept in the public final module field.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;

public final class ProvideContactsViewControllerFactory implements Factory<ContactsViewController> {
    public final AppModule module;

    public ProvideContactsViewControllerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ContactsViewController get() {
        return provideContactsViewController(module);
    }

    public static ProvideContactsViewControllerFactory create(AppModule module) {
        return new ProvideContactsViewControllerFactory(module);
    }

    public static ContactsViewController provideContactsViewController(AppModule instance) {
        // Returns the controller unchanged, or throws NullPointerException when the module yields
        // null, so nothing downstream sees a null controller.
        return Preconditions.checkNotNullFromProvides(instance.provideContactsViewController());
    }
}
