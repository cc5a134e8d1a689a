/*
 * Static setters that assign a ViewAnimator and a StringUtils into a PermissionHelper instance.
 * PermissionHelper's own body does not declare viewAnimator, so that field is inherited.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class PermissionHelperMembersInjector implements MembersInjector<PermissionHelper> {
    public static void injectViewAnimator(PermissionHelper instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }

    public static void injectStringUtils(PermissionHelper instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
