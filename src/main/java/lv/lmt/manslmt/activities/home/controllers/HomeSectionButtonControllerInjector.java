/*
 * Static setters that Dagger member injection can call to fill a HomeSectionButtonController's
 * view controller, section store and session fields. Each one assigns its argument straight to the
 * field, without any check.
 */
package lv.lmt.manslmt.activities.home.controllers;

import dagger.MembersInjector;

import app.core.AppDataCache;
import app.core.SessionPreferences;

public abstract class HomeSectionButtonControllerInjector implements MembersInjector {
   public static void injectViewController(HomeSectionButtonController controller, HomeViewController homeViewController) {
      controller.homeViewController = homeViewController;
   }

   public static void injectSectionStore(HomeSectionButtonController controller, AppDataCache sectionStore) {
      controller.sectionStore = sectionStore;
   }

   public static void injectUserSession(HomeSectionButtonController controller, SessionPreferences userSession) {
      controller.userSession = userSession;
   }
}
