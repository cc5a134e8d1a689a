/*
 * Assigns the shared ServiceViewController into a ServiceTariffController; that is the only field
 * this file sets.
 */
package lv.lmt.manslmt.activities.service.controllers;

import dagger.MembersInjector;

public abstract class ServiceTariffControllerInjector implements MembersInjector {

    public static void injectViewController(ServiceTariffController target, ServiceViewController viewController) {
        target.serviceViewController = viewController;
    }

}
