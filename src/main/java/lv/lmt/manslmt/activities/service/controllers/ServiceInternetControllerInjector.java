/*
 * Static setters that each write one dependency straight into a ServiceInternetController field:
 * its view controller, its context and arcAnimator. Each must run before the controller reads the
 * field it fills.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.content.Context;

import dagger.MembersInjector;

import app.core.ViewAnimator;

public abstract class ServiceInternetControllerInjector implements MembersInjector {

    public static void injectViewController(ServiceInternetController target, ServiceViewController viewController) {
        target.serviceViewController = viewController;
    }

    public static void injectContext(ServiceInternetController target, Context context) {
        target.context = context;
    }

    /**
     * The ViewAnimator argument is stored in the field named arcAnimator.
     */
    public static void injectSettings(ServiceInternetController target, ViewAnimator appSettings) {
        target.arcAnimator = appSettings;
    }

}
