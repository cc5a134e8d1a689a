/*
 * Sets CrashReporter2's package-private viewAnimator field to the given ViewAnimator, assigned
 * directly.
 */
package app.core;

import dagger.MembersInjector;

public abstract class OfferDetailsHelperMembersInjector implements MembersInjector<CrashReporter2> {
    public static void injectViewAnimator(CrashReporter2 instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }
}
