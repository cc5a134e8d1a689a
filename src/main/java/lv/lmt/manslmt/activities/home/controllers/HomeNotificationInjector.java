/*
 * Sets a HomeNotificationController's dependencies through static setters, one injected value per
 * call. The controller's fields are assigned directly, so they must be visible from this package.
 */
package lv.lmt.manslmt.activities.home.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.utils.StringUtils;

import app.core.SessionPreferences;

public abstract class HomeNotificationInjector implements MembersInjector
{
    public static void injectViewController(HomeNotificationController instance, HomeViewController controller)
    {
        instance.homeViewController = controller;
    }

    public static void injectStringUtils(HomeNotificationController instance, StringUtils stringUtils)
    {
        instance.stringUtils = stringUtils;
    }

    public static void injectPreferences(HomeNotificationController instance, SessionPreferences preferences)
    {
        // The session preferences go into the field named billingStatus; code in the notification
        // controller reads them through that name.
        instance.billingStatus = preferences;
    }
}
