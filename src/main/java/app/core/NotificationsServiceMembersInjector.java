/*
 * Fills PinLauncher's two injected fields through static setters: the FingerprintController goes
 * into fingerprintHelper and the SessionPreferences into lockSettings, each assigned directly.
 */
package app.core;

import dagger.MembersInjector;

public abstract class NotificationsServiceMembersInjector implements MembersInjector<PinLauncher> {
    public static void injectFingerprintController(PinLauncher instance, FingerprintController fingerprintHelper) {
        instance.fingerprintHelper = fingerprintHelper;
    }

    public static void injectSessionPreferences(PinLauncher instance, SessionPreferences lockSettings) {
        instance.lockSettings = lockSettings;
    }
}
