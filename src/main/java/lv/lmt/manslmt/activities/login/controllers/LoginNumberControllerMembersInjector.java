/*
 * Static setters that dependency injection uses to write the seven @Inject fields of
 * LoginNumberController directly. Several method names differ from the field and type they set:
 * injectPinManager sets keyboard from a KeyboardHelper, injectAccountRepository sets loginManager,
 * and injectDataStore sets loadingState from a SecurityChecker. Match each method to its field by
 * the parameter type.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.content.Context;

import dagger.MembersInjector;

import app.core.AnalyticsTracker;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.ViewAnimator;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Abstract with only static methods, so it is never instantiated. Callers pass in the instance to
 * fill.
 */
public abstract class LoginNumberControllerMembersInjector implements MembersInjector<LoginNumberController> {
    public static void injectContext(LoginNumberController instance, Context context) {
        instance.context = context;
    }

    public static void injectStringUtils(LoginNumberController instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectPinManager(LoginNumberController instance, KeyboardHelper keyboard) {
        instance.keyboard = keyboard;
    }

    public static void injectAccountRepository(LoginNumberController instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectViewAnimator(LoginNumberController instance, ViewAnimator animator) {
        instance.animator = animator;
    }

    public static void injectDataStore(LoginNumberController instance, SecurityChecker loadingState) {
        instance.loadingState = loadingState;
    }

    public static void injectAnalyticsTracker(LoginNumberController instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
