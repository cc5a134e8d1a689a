/*
 * Static setters that fill three fields of a BillsReceiptController in Dagger's members-injector
 * style, each method assigning one field with no checks.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import dagger.MembersInjector;

import lv.lmt.manslmt.handlers.ErrorBarHandler;

import app.core.PaymentProcessor;

public abstract class BillsReceiptInjector implements MembersInjector<BillsReceiptController> {
    /**
     * The BillsViewController lands in the presenter field, and the ErrorBarHandler below lands in
     * errorHandler, so method names and field names differ.
     */
    public static void injectViewController(BillsReceiptController instance, BillsViewController viewController) {
        instance.presenter = viewController;
    }

    public static void injectErrorBarHandler(BillsReceiptController instance, ErrorBarHandler errorBarHandler) {
        instance.errorHandler = errorBarHandler;
    }

    public static void injectPaymentService(BillsReceiptController instance, PaymentProcessor paymentProcessor) {
        instance.paymentService = paymentProcessor;
    }
}
