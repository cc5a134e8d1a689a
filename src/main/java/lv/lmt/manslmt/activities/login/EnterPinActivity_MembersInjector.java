/*
 * Fills four fields of an EnterPinActivity by direct assignment, one static method per field. It
 * follows the CreatePinActivity injector but has no fingerprint field: KeyboardHelper goes to
 * keyboardHelper, Endpoints to sessionTracker and SessionPreferences to pinManager.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.Endpoints;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class EnterPinActivity_MembersInjector implements MembersInjector {

    public static void injectErrorBarHandler(final EnterPinActivity instance,
            final ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectPresenter(final EnterPinActivity instance,
            final KeyboardHelper presenter) {
        instance.keyboardHelper = presenter;
    }

    public static void injectSessionGuard(final EnterPinActivity instance,
            final Endpoints sessionGuard) {
        instance.sessionTracker = sessionGuard;
    }

    public static void injectSettings(final EnterPinActivity instance, final SessionPreferences settings) {
        instance.pinManager = settings;
    }
}
