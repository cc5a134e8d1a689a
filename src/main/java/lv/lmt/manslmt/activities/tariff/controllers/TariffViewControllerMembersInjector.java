/*
 * Static helpers that each assign one of the five @Inject fields of a TariffViewController
 * directly. They can write these package-private fields because they share the controller's
 * package. The class is abstract and only these methods hold code, so nothing here checks
 * arguments for null or calls the controller.
 */
package lv.lmt.manslmt.activities.tariff.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;

public abstract class TariffViewControllerMembersInjector implements MembersInjector<TariffViewController>
{
   public static void injectServiceRepository(TariffViewController instance, AppDataCache serviceRepository) {instance.serviceRepository = serviceRepository;}
   public static void injectErrorBarHandler(TariffViewController instance, ErrorBarHandler errorBarHandler) {instance.errorBarHandler = errorBarHandler;}
   public static void injectSettings(TariffViewController instance, ServiceCallManager settings) {instance.settings = settings;}
   public static void injectPresenter(TariffViewController instance, BillsPresenter presenter) {instance.presenter = presenter;}
   public static void injectTariffSource(TariffViewController instance, SessionPreferences tariffSource) {instance.tariffSource = tariffSource;}
}
