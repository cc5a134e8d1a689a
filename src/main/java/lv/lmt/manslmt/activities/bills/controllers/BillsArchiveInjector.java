/*
 * Static setters that store a Context, a BillsViewController and an ErrorBarHandler into the
 * package-visible fields of a BillsArchiveController, in Dagger's members-injector style; each
 * call only assigns one field, so order does not matter.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

public abstract class BillsArchiveInjector implements MembersInjector<BillsArchiveController> {
    public static void injectContext(BillsArchiveController instance, Context context) {
        instance.context = context;
    }

    public static void injectViewController(BillsArchiveController instance, BillsViewController viewController) {
        instance.billsView = viewController;
    }

    public static void injectErrorBarHandler(BillsArchiveController instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }
}
