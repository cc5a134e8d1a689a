/*
 * Assigns six dependencies of a CodeSMSActivity through static methods. Each method writes one
 * argument straight into a field of the given activity, with no null check. The method and
 * parameter names do not match the field they fill, so when tracing where a value ends up, go by
 * the field that is written. For example, injectNavigation fills eventBus, injectPresenter fills
 * uiHelper and injectTermsPresenter fills smsRequester.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class CodeSMSActivity_MembersInjector implements MembersInjector {

    public static void injectErrorBarHandler(final CodeSMSActivity instance,
            final ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectNavigation(final CodeSMSActivity instance, final BillsRepository navigation) {
        instance.eventBus = navigation;
    }

    public static void injectPresenter(final CodeSMSActivity instance, final KeyboardHelper presenter) {
        instance.uiHelper = presenter;
    }

    public static void injectSessionGuard(final CodeSMSActivity instance, final SecurityChecker sessionGuard) {
        instance.loginStateStore = sessionGuard;
    }

    public static void injectSettings(final CodeSMSActivity instance, final SessionPreferences settings) {
        instance.sessionStore = settings;
    }

    public static void injectTermsPresenter(final CodeSMSActivity instance, final LoginManager termsPresenter) {
        instance.smsRequester = termsPresenter;
    }
}
