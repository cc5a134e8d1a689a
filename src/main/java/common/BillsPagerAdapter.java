/*
 * Pager adapter for the bills screen. Each page position is turned into a BillType by ordinal, the
 * matching layout is inflated, and the injected BillsViewController wires that page's views. Tab
 * titles come from a string array read once in the constructor and indexed by the same position.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.utils.BillType;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Provides the three bills pages in BillType order: receipt, estimate and archive.
 */
public class BillsPagerAdapter extends PagerAdapter {
    public final String[] tabTitles;

    @Inject
    public BillsViewController billsViewController;

    public BillsPagerAdapter(Context context) {
        // Injection has to happen here, before any page is created, because instantiateItem relies
        // on billsViewController.
        App.getAppComponent().visitBillsPagerAdapter(this);
        tabTitles = context.getResources().getStringArray(R.array.bills_tabs);
    }

    @Override
    public int getCount() {
        return Const.TAB_COUNT_BILLS;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the bills_tabs array directly, so it needs at least TAB_COUNT_BILLS entries.
        return tabTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // The position maps to BillType by ordinal, so the order of the enum constants fixes the
        // page order. A position at or beyond the number of constants throws.
        switch (BillType.values()[position]) {
            case RECEIPT:
                view = inflater.inflate(R.layout.page_bills_receipt, null);
                billsViewController.initReceiptController(view);
                break;
            case ESTIMATE:
                view = inflater.inflate(R.layout.page_bills_estimate, null);
                billsViewController.initEstimateController(view);
                break;
            case ARCHIVE:
                view = inflater.inflate(R.layout.page_bills_archive, null);
                billsViewController.initArchiveController(view);
                break;
        }

        DevLog.d("Bills page init: ", position);
        // The returned view doubles as the page key, which isViewFromObject compares by identity
        // and destroyItem removes.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
