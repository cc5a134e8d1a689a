/*
 * A single static setter that puts the bills view controller into a BillsPagerAdapter's
 * billsViewController field, assigning it directly.
 */
package app.core;

import dagger.MembersInjector;

import common.BillsPagerAdapter;

import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;

public abstract class BillsItemViewMembersInjector implements MembersInjector<BillsPagerAdapter> {
    public static void injectBillsViewController(BillsPagerAdapter instance, BillsViewController billsViewController) {
        instance.billsViewController = billsViewController;
    }
}
