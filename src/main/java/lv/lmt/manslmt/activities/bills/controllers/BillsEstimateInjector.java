/*
 * Static setters that write a Context, a BillsViewController, an ErrorBarHandler and a StringUtils
 * into BillsEstimateController's fields, in the members-injector style Dagger uses. The class is
 * abstract and each method only assigns a single field with no checks, so the calls can run in any
 * order and a null argument simply leaves that field null.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.content.Context;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.StringUtils;

public abstract class BillsEstimateInjector implements MembersInjector<BillsEstimateController> {
    public static void injectContext(BillsEstimateController instance, Context context) {
        instance.context = context;
    }

    public static void injectViewController(BillsEstimateController instance, BillsViewController viewController) {
        instance.billsView = viewController;
    }

    public static void injectErrorBarHandler(BillsEstimateController instance, ErrorBarHandler errorBarHandler) {
        instance.errorBarHandler = errorBarHandler;
    }

    public static void injectStringUtils(BillsEstimateController instance, StringUtils stringUtils) {
        instance.stringUtils = stringUtils;
    }
}
