/*
 * Dependency injection calls injectContext to store a Context directly in a ViewAnimator's context
 * field.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class ViewAnimatorMembersInjector implements MembersInjector<ViewAnimator> {
    public static void injectContext(ViewAnimator instance, Context context) {
        instance.context = context;
    }
}
