/*
 * Sets the five injected fields of a TermsActivity by direct assignment, one static method each,
 * without null checks. TermsActivity uses sessionGuard and termsPresenter around the accept
 * request, navigation for show and hide, errorBarHandler for the error bar, and settings for the
 * authorization time and the resume check.
 */
package lv.lmt.manslmt.activities.login;

import dagger.MembersInjector;

import app.core.BillsRepository;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.SessionPreferences;
import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class TermsActivity_MembersInjector implements MembersInjector {

    public static void injectSessionGuard(final TermsActivity instance, final SecurityChecker sessionGuard) {
        instance.sessionGuard = sessionGuard;
    }

    public static void injectErrorBarHandler(final TermsActivity instance,
            final ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectNavigation(final TermsActivity instance, final BillsRepository navigation) {
        instance.navigation = navigation;
    }

    public static void injectTermsPresenter(final TermsActivity instance, final LoginManager termsPresenter) {
        instance.termsPresenter = termsPresenter;
    }

    public static void injectSettings(final TermsActivity instance, final SessionPreferences settings) {
        instance.settings = settings;
    }
}
