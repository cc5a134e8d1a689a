/*
 * A single static setter that gives BillsRepository the animator its progress overlay fades with.
 */
package app.core;

import dagger.MembersInjector;

public abstract class BillsRepositoryMembersInjector implements MembersInjector<BillsRepository> {
    public static void injectViewAnimator(BillsRepository instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }
}
