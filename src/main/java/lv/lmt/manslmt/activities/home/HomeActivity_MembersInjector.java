/*
 * Static setters that dependency injection uses to write the two package-private @Inject fields of
 * HomeActivity, HomeViewController and LocaleManager, directly through the shared package.
 */
package lv.lmt.manslmt.activities.home;

import dagger.MembersInjector;

import app.core.LocaleManager;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;

public abstract class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    public static void injectHomeViewController(HomeActivity instance, HomeViewController homeViewController) {
        instance.homeViewController = homeViewController;
    }

    public static void injectLocaleManager(HomeActivity instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }
}
