/*
 * Static setters for BillsCache's three injected fields. injectPinManager sets the keyboardHelper
 * field, and the StringUtils instance is what the form later uses as the sum field's input filter.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class BillsCacheMembersInjector implements MembersInjector<BillsCache> {
    public static void injectViewAnimator(BillsCache instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectPinManager(BillsCache instance, KeyboardHelper keyboardHelper) {
        instance.keyboardHelper = keyboardHelper;
    }

    public static void injectStringUtils(BillsCache instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
