/*
 * Static setters, one per field, that write each dependency straight into a VersionUpdateDialog
 * field with no checks and no required order between them. The class declares no instance methods,
 * so MembersInjector.injectMembers is left to a subclass.
 */
package app.core;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

public abstract class VersionUpdateDialogMembersInjector implements MembersInjector<VersionUpdateDialog> {
    public static void injectVersionInfo(VersionUpdateDialog instance, SessionPreferences versionInfo) {
        instance.versionInfo = versionInfo;
    }

    public static void injectContext(VersionUpdateDialog instance, Context context) {
        instance.context = context;
    }

    public static void injectStringUtils(VersionUpdateDialog instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectAnimator(VersionUpdateDialog instance, ViewAnimator animator) {
        instance.animator = animator;
    }
}
