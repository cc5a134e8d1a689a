/*
 * Fills five fields of a CreatePinActivity, one per static method, by assigning the passed
 * reference directly; nothing is validated. The method names do not match the targets:
 * injectNavigation writes fingerprintManager, injectSessionGuard writes sessionTracker from an
 * Endpoints, and injectSettings writes pinManager from a SessionPreferences.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.Endpoints;
import app.core.FingerprintController;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class CreatePinActivity_MembersInjector implements MembersInjector {

    public static void injectErrorBarHandler(final CreatePinActivity instance,
            final ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectNavigation(final CreatePinActivity instance,
            final FingerprintController fingerprintManager) {
        instance.fingerprintManager = fingerprintManager;
    }

    public static void injectPresenter(final CreatePinActivity instance,
            final KeyboardHelper presenter) {
        instance.keyboardHelper = presenter;
    }

    public static void injectSessionGuard(final CreatePinActivity instance,
            final Endpoints sessionGuard) {
        instance.sessionTracker = sessionGuard;
    }

    public static void injectSettings(final CreatePinActivity instance, final SessionPreferences settings) {
        instance.pinManager = settings;
    }
}
