/*
 * Writes the viewAnimator and stringUtils fields of a DialogHelper directly; each static method
 * sets one field, and they can run in either order.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ApprovalHelperMembersInjector implements MembersInjector<DialogHelper> {
    public static void injectViewAnimator(DialogHelper instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectStringUtils(DialogHelper instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
