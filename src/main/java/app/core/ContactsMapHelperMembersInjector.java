/*
 * Static setters for MarkerInfoPopup: injectViewAnimator stores its ViewAnimator in the field
 * named tracker, and injectStringUtils fills stringUtils.
 */
package app.core;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class ContactsMapHelperMembersInjector implements MembersInjector<MarkerInfoPopup> {
    public static void injectViewAnimator(MarkerInfoPopup instance, ViewAnimator tracker) {
        instance.tracker = tracker;
    }

    public static void injectStringUtils(MarkerInfoPopup instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
