/*
 * Sets the three injected fields of a LoginActivity, each by direct assignment from a static
 * method. LoginActivity reads intentHandler and settings in onCreate and uses userService for
 * permission results.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.BillsNotifier;
import app.core.InjectorTarget;
import app.core.SessionPreferences;

public abstract class LoginActivity_MembersInjector implements MembersInjector {

    public static void injectIntentHandler(final LoginActivity instance, final InjectorTarget intentHandler) {
        instance.intentHandler = intentHandler;
    }

    public static void injectUserService(final LoginActivity instance, final BillsNotifier userService) {
        instance.userService = userService;
    }

    public static void injectSettings(final LoginActivity instance, final SessionPreferences settings) {
        instance.settings = settings;
    }
}
