/*
 * Static setters that dependency injection uses to write the thirteen @Inject fields of
 * LoginViewController directly, one field per method. Most method names follow the parameter type
 * rather than the field name. For example, injectBillsRepository sets lockHandler and
 * injectEndpoints sets sessionCleaner.
 */
package lv.lmt.manslmt.activities.login.controllers;

import dagger.MembersInjector;

import app.core.BillsNotifier;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.Endpoints;
import app.core.FingerprintController;
import app.core.KeyboardHelper;
import app.core.LanguageHelper;
import app.core.LoginManager;
import app.core.SessionPreferences;
import app.core.VersionUpdateDialog;
import app.core.ViewAnimator;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.IntentLauncher;

public abstract class LoginViewControllerMembersInjector implements MembersInjector<LoginViewController> {
    public static void injectLanguageHelper(LoginViewController instance, LanguageHelper preferences) {
        instance.preferences = preferences;
    }

    /**
     * Takes a LoginManager and stores it in loginManager.
     */
    public static void injectAccountRepository(LoginViewController instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    /**
     * Takes a KeyboardHelper and stores it in keyboard.
     */
    public static void injectPinManager(LoginViewController instance, KeyboardHelper keyboard) {
        instance.keyboard = keyboard;
    }

    public static void injectViewAnimator(LoginViewController instance, ViewAnimator animator) {
        instance.animator = animator;
    }

    public static void injectErrorBarHandler(LoginViewController instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectBillsRepository(LoginViewController instance, BillsRepository lockHandler) {
        instance.lockHandler = lockHandler;
    }

    public static void injectFingerprintController(LoginViewController instance, FingerprintController fingerprintManager) {
        instance.fingerprintManager = fingerprintManager;
    }

    public static void injectSessionPreferences(LoginViewController instance, SessionPreferences sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectEndpoints(LoginViewController instance, Endpoints sessionCleaner) {
        instance.sessionCleaner = sessionCleaner;
    }

    public static void injectBillsPresenter(LoginViewController instance, BillsPresenter pinPrompts) {
        instance.pinPrompts = pinPrompts;
    }

    /**
     * Stores a BillsNotifier in the navigator field.
     */
    public static void injectLoginListener(LoginViewController instance, BillsNotifier navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores a VersionUpdateDialog in the biometricHelper field.
     */
    public static void injectUserNoticeHandler(LoginViewController instance, VersionUpdateDialog biometricHelper) {
        instance.biometricHelper = biometricHelper;
    }

    public static void injectIntentLauncher(LoginViewController instance, IntentLauncher appUpdater) {
        instance.appUpdater = appUpdater;
    }
}
