/*
 * Fills the four injected fields of ImageCache through static setters that assign each argument
 * directly. They reach the package-private fields because they share the package.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class HomeMessagesHandlerMembersInjector implements MembersInjector<ImageCache> {
    public static void injectContext(ImageCache instance, Context context) {
        instance.context = context;
    }

    public static void injectViewAnimator(ImageCache instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectSessionPreferences(ImageCache instance, SessionPreferences sessionPreferences) {
        instance.sessionPreferences = sessionPreferences;
    }

    /**
     * The LoginManager goes into loginManager, which ImageCache uses to register the push token
     * once notifications are allowed.
     */
    public static void injectAccountRepository(ImageCache instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
