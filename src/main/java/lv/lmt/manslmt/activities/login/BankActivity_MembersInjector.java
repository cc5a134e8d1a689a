/*
 * Sets the two dependencies of a BankActivity by plain field assignment: each static method takes
 * the target activity and one value and writes that value without any checks.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class BankActivity_MembersInjector implements MembersInjector {

    public static void injectErrorBarHandler(final BankActivity instance,
            final ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectSettings(final BankActivity instance, final SessionPreferences settings) {
        instance.sessionStore = settings;
    }
}
