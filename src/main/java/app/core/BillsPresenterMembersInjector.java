/*
 * Static setters for BillsPresenter's view animator and Android context; the context is what
 * getDialogMessage reads its strings from.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class BillsPresenterMembersInjector implements MembersInjector<BillsPresenter> {
    public static void injectViewAnimator(BillsPresenter instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectContext(BillsPresenter instance, Context context) {
        instance.context = context;
    }
}
