/*
 * Writes the context field of an AnalyticsTracker directly; both share the app.core package.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class AnalyticsTrackerMembersInjector implements MembersInjector<AnalyticsTracker> {
    public static void injectContext(AnalyticsTracker instance, Context context) {
        instance.context = context;
    }
}
