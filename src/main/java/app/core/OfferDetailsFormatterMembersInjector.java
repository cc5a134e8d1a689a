/*
 * Fills ReportExporter's injected viewAnimator and stringUtils fields through static setters that
 * assign each argument directly. They reach the package-private fields from the same package.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class OfferDetailsFormatterMembersInjector implements MembersInjector<ReportExporter> {
    public static void injectViewAnimator(ReportExporter instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectStringUtils(ReportExporter instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
