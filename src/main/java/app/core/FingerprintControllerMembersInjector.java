/*
 * Fills the four injected fields of FingerprintController (context, animator, endpoints and
 * settings) through static setters. Each setter assigns its argument directly, with no check for
 * null.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

public abstract class FingerprintControllerMembersInjector implements MembersInjector<FingerprintController> {
    public static void injectContext(FingerprintController instance, Context context) {
        instance.context = context;
    }

    public static void injectViewAnimator(FingerprintController instance, ViewAnimator animator) {
        instance.animator = animator;
    }

    public static void injectEndpoints(FingerprintController instance, Endpoints endpoints) {
        instance.endpoints = endpoints;
    }

    /**
     * The SessionPreferences value is stored in the field named settings.
     */
    public static void injectSessionPreferences(FingerprintController instance, SessionPreferences settings) {
        instance.settings = settings;
    }
}
