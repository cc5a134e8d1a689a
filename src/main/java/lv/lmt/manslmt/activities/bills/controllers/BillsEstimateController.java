/*
 * Shows a bill estimate with an optional previous-period tab, the total split into euros and
 * cents, and a tappable list of subscribers. initViews injects dependencies, binds views and then
 * attaches listeners. onEstimateLoaded stores the model and picks which tab to show, and the two
 * tab methods read that stored estimate to redraw the sum and rebuild the subscriber rows.
 * Subscriber taps go to BillsViewController, with busy blocking further taps until hideLoading.
 * Refresh and retry also route through BillsViewController.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseController;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.bills.models.BillsCurrentModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.networking.bills.models.BillsPreviousModel;
import lv.lmt.manslmt.networking.bills.models.BillsSubscriberModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

public class BillsEstimateController implements BaseController {

    // Binding
    @BindView(R.id.refresh_layout) RelativeLayout refreshView;
    @BindView(R.id.bills_estimate_content) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.receipt_estimate_subscriber_holder) RelativeLayout subscriberHolder;
    @BindView(R.id.receipt_estimate_subscriber_item_holder) LinearLayout subscriberItemHolder;
    @BindView(R.id.bills_estimate_error_bar) LinearLayout errorBar;
    @BindView(R.id.receipt_estimate_month_due_title) TextView estimateInfo;
    @BindView(R.id.receipt_estimate_amount_euro) TextView estimateEuro;
    @BindView(R.id.receipt_estimate_amount_cents) TextView estimateCents;
    @BindView(R.id.bills_estimate_title) TextView estimateTitle;
    @BindView(R.id.receipt_estimate_month_title) TextView estimateMonth;
    @BindView(R.id.bills_estimate_tab_right) LinearLayout tabRight;
    @BindView(R.id.bills_estimate_tab_left) LinearLayout tabLeft;
    @BindView(R.id.bills_estimate_tab_right_text) TextView tabRightText;
    @BindView(R.id.bills_estimate_tab_left_text) TextView tabLeftText;
    @BindView(R.id.bills_estimate_tabs) LinearLayout estimateTabs;
    @BindView(R.id.receipt_estimate_amount_holder) RelativeLayout estimateSum;

    @Inject ErrorBarHandler errorBarHandler;
    @Inject Context context;

    // Objects
    @Inject BillsViewController billsView;
    @Inject StringUtils stringUtils;

    /**
     * Last non-null model passed to onEstimateLoaded; both tab methods return without drawing
     * while it is null.
     */
    public BillsEstimateModel estimate;
    /**
     * Set by a subscriber tap and cleared only by hideLoading, so one tap opens one estimate.
     */
    public boolean busy;
    public View rootView;
    public RefreshHandler refreshHandler;

    public BillsEstimateController(View rootView) {
        initViews(rootView);
    }

    public void initViews(View rootView){
        DevLog.d("Estimate controller views initialized");

        this.rootView = rootView;
        estimate = null;
        busy = false;
        refreshHandler = new RefreshHandler();

        // Injection and binding must both finish before setupListeners, which reads context and
        // the bound views.
        App.getAppComponent().visitBillsEstimateController(this);

        ButterKnife.bind(this, rootView);

        setupListeners();
    }

    public void onEstimateLoaded(BillsEstimateModel estimate) {
        refreshLayout.setRefreshing(false);

        // A null estimate keeps the previous model and shows the retry overlay only while the
        // content is still hidden.
        if (estimate != null) {
            this.estimate = estimate;
            refreshLayout.setVisibility(View.VISIBLE);

            // Hides the retry overlay now that there is data to show.
            showLoading();

            stringUtils.setHtmlWithLinks(estimateInfo, estimate.getExplanation());
            // When a previous period exists, the tabs replace the single month title and the
            // previous tab is drawn first. Otherwise only the current month and the current tab
            // appear; for example, isPrevAvailable false leaves estimateTabs GONE and
            // estimateMonth VISIBLE.
            estimateTabs.setVisibility(this.estimate.isPrevAvailable() ? View.VISIBLE : View.GONE);
            estimateMonth.setVisibility(this.estimate.isPrevAvailable() ? View.GONE : View.VISIBLE);
            if (!this.estimate.isPrevAvailable()) {
                estimateMonth.setText(
                        (this.estimate.getCurrent() != null ? this.estimate.getCurrent().getMonth() : null)
                );
                showCurrentTab();

            } else {
                // The left tab is the previous period and the right tab the current one, matching
                // onLeftTabClicked and onRightTabClicked.
                tabLeftText.setText(this.estimate.getPrevious().getMonth());
                tabRightText.setText(this.estimate.getCurrent().getMonth());
                showPreviousTab();
            }

        } else {
            startLoading();
        }
    }

    private void setupListeners() {
        refreshLayout.setColorSchemeColors(context.getResources().getIntArray(R.array.swipe_colors));
        refreshLayout.setOnRefreshListener(this::refreshBills);
        tabLeft.setOnClickListener(this::onLeftTabClicked);
        tabRight.setOnClickListener(this::onRightTabClicked);
    }

    public final void showPreviousTab() {
        if (estimate != null && estimate.getPrevious() != null) {
            BillsPreviousModel prev = estimate.getPrevious();
            // White marks the selected tab and gray the other one.
            tabLeft.setBackgroundColor(context.getColor(R.color.lmt_white));
            tabRight.setBackgroundColor(context.getColor(R.color.lmt_gray));

            // The sum is hidden when it is missing, empty or exactly "0"; a value such as "0.00"
            // is still shown.
            if (prev.getTotalSum() != null && prev.getTotalSum().length() > 0 && !prev.getTotalSum().equals("0")) {
                estimateSum.setVisibility(View.VISIBLE);

                // Splits on a literal dot: "12.50" gives 12 euros and 50 cents, while "12" gives
                // 12 with the cents filled in as 00.
                String[] sum = prev.getTotalSum().split("\\.");
                estimateEuro.setText(sum.length > 0 ? sum[0] : "0");
                estimateCents.setText(sum.length > 1 ? sum[1] : "00");

            } else {
                estimateSum.setVisibility(View.GONE);
            }

            showSubscribers(prev.getSubscribers());
        }
    }

    public final void showCurrentTab() {
        if (estimate != null && estimate.getCurrent() != null) {
            BillsCurrentModel current = estimate.getCurrent();
            tabLeft.setBackgroundColor(context.getColor(R.color.lmt_gray));
            tabRight.setBackgroundColor(context.getColor(R.color.lmt_white));

            // Only a null total hides the sum here, whereas the previous tab also hides empty and
            // "0" totals.
            if (current.getTotalSum() != null) {
                estimateSum.setVisibility(View.VISIBLE);

                String[] sum = current.getTotalSum().split("\\.");
                estimateEuro.setText(sum.length > 0 ? sum[0] : "0");
                estimateCents.setText(sum.length > 1 ? sum[1] : "00");

            } else {
                estimateSum.setVisibility(View.GONE);
            }

            showSubscribers(current.getSubscribers());
        }
    }

    public final void showSubscribers(BillsSubscriberModel[] subscribers) {
        // The holder becomes visible even when rootView is null and no rows get built.
        subscriberHolder.setVisibility(View.VISIBLE);

        if (rootView != null) {
            // Clearing first means each tab switch replaces the rows instead of appending to them.
            subscriberItemHolder.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < subscribers.length; i++) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.row_bills_subscriber, null);

                RelativeLayout itemView = view.findViewById(R.id.receipt_estimate_subscriber_item);
                // The row index is stored as the tag so that onSubscriberClicked can find its
                // subscriber.
                itemView.setTag(i);
                itemView.setOnClickListener(v -> onSubscriberClicked(subscribers, v));

                // INVISIBLE hides the last row's divider but keeps its space; with three
                // subscribers, rows 0 and 1 show it and row 2 does not.
                view.findViewById(R.id.receipt_subscriber_divider).setVisibility(i == subscribers.length - 1 ? View.INVISIBLE : View.VISIBLE);

                TextView name = view.findViewById(R.id.receipt_subscriber_name);
                TextView number = view.findViewById(R.id.receipt_subscriber_number);
                TextView amount = view.findViewById(R.id.receipt_subscriber_amount);

                String sName = subscribers[i].getName();
                // Null or empty names fall back to the TXT_name_not_set string.
                if (!(sName != null && sName.length() > 0)) {
                    sName = context.getResources().getString(R.string.TXT_name_not_set);
                }

                name.setText(sName);
                number.setText(subscribers[i].getMsisdn());
                // The sum is formatted through the TXT_euro_sum resource, and a null sum leaves
                // the amount blank.
                amount.setText(
                        subscribers[i].getSum() != null
                                ? context.getResources().getString(R.string.TXT_euro_sum, subscribers[i].getSum())
                                : ""
                );

                subscriberItemHolder.addView(view);
            }
        }
    }

    public final void onSubscriberClicked(BillsSubscriberModel[] subscribers, View view) {
        // A missing or non-Integer tag yields -1, which the range check below then rejects.
        int index = view.getTag() != null && view.getTag() instanceof Integer ? (Integer) view.getTag() : -1;
        if (!busy && index >= 0 && index < subscribers.length) {
            DevLog.d("Receipt estimate subscriber clicked: ", view.getTag());
            // busy is set before opening, so a quick second tap is ignored; in this class only
            // hideLoading clears it.
            busy = true;

            String name = subscribers[index].getName();
            String msisdn = subscribers[index].getMsisdn();

            billsView.openEstimateDelayed(msisdn, name);
        }
    }

    private void refreshBills(){
        // Pull-to-refresh reloads only the estimate. retryLoad also reloads the bills.
        billsView.resetDownloads();
    }

    /**
     * Bound as the retry action of the overlay that startLoading shows.
     */
    public final void retryLoad() {
        billsView.resetDownloads();
        billsView.cancelDialogAndRefresh();
    }

    public final void onLeftTabClicked(View v) {
        DevLog.d("Estimate left tab clicked");
        showPreviousTab();
    }

    public final void onRightTabClicked(View v) {
        DevLog.d("Estimate right tab clicked");
        showCurrentTab();
    }

    public void startLoading() {
        // The overlay appears only while the content has never been made visible; after a good
        // load, later failures leave the old estimate on screen.
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            refreshHandler.show(refreshView, this::retryLoad);
        }
    }

    public void onPause() {
        // Do nothing
    }

    public void hideLoading() {
        // Clears busy so that subscriber taps work again, and rebinds refreshView to the handler.
        busy = false;
        refreshHandler.bindViews(refreshView);
    }

    @Override
    public void onDestroy() {
        // Do nothing
    }

    public void showErrorMessage(String message) {
        refreshLayout.setRefreshing(false);
        errorBarHandler.showMessage(errorBar, message);
    }

    public void showErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    public void showLoading() {
        refreshHandler.hide(refreshView);
    }
}
