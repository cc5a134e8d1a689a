/*
 * Static setters that fill nine collaborator fields of a BillsViewController, one field per
 * method, in Dagger's members-injector style. Parameter types and field names differ in several
 * places, so these bodies are the map from each type to the field that holds it.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import dagger.MembersInjector;

import app.core.AppDataCache;
import app.core.BillsCache;
import app.core.BillsNotifier;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.BillsRepository2;
import app.core.PinLauncher;
import app.core.SessionPreferences;

import lv.lmt.manslmt.utils.IntentLauncher;

public abstract class BillsViewInjector implements MembersInjector<BillsViewController> {
    public static void injectRequestTracker(BillsViewController instance, PinLauncher sessionRequestTracker) {
        instance.requestTracker = sessionRequestTracker;
    }

    public static void injectDialogs(BillsViewController instance, BillsPresenter billsDialogs) {
        instance.dialogs = billsDialogs;
    }

    public static void injectUtils(BillsViewController instance, IntentLauncher utils) {
        instance.fileOpener = utils;
    }

    public static void injectPermissions(BillsViewController instance, BillsNotifier billsPermissions) {
        instance.permissions = billsPermissions;
    }

    /**
     * The BillsRepository goes into progressController, while injectPdfDownloader below stores a
     * BillsRepository2 in pdfDownloader.
     */
    public static void injectProgressController(BillsViewController instance, BillsRepository billsProgressController) {
        instance.progressController = billsProgressController;
    }

    public static void injectPdfDownloader(BillsViewController instance, BillsRepository2 billsController) {
        instance.pdfDownloader = billsController;
    }

    /**
     * BillsCache goes to pdfLoader and AppDataCache to billsCache, so the two cache-named fields
     * do not follow their types.
     */
    public static void injectPdfLoader(BillsViewController instance, BillsCache pdfLoader) {
        instance.pdfLoader = pdfLoader;
    }

    public static void injectBillsCache(BillsViewController instance, AppDataCache billsCache) {
        instance.billsCache = billsCache;
    }

    public static void injectPrefs(BillsViewController instance, SessionPreferences prefs) {
        instance.prefs = prefs;
    }
}
