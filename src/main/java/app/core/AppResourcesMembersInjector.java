/*
 * Writes the context field of a HtmlTagHandler directly; both share the app.core package.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class AppResourcesMembersInjector implements MembersInjector<HtmlTagHandler> {
    public static void injectContext(HtmlTagHandler instance, Context context) {
        instance.context = context;
    }
}
