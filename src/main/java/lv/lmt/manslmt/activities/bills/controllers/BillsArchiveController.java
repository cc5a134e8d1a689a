/*
 * Shows the bill archive as a pull-to-refresh list and turns a tap on a row into a PDF download
 * request. The constructor subscribes to EventBus, and initViews then runs injection, view binding
 * and the swipe listener setup, in that order. onBillsLoaded fills the list from a BillsModel or
 * falls back to the retry overlay. Item clicks arrive through onArchiveItemClicked and go to the
 * shared BillsViewController, while busy blocks further clicks until hideLoading clears it.
 * Refresh and retry both route back to BillsViewController rather than loading anything here.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseController;
import org.greenrobot.eventbus.Subscribe;
import app.core.ItemClickEvent;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.adapters.BillsArchiveListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.bills.models.BillsArchiveModel;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Controller for the bill archive list. It registers itself on EventBus when constructed, so
 * item clicks reach onArchiveItemClicked.
 */
public class BillsArchiveController implements BaseController {

    // Binding
    @BindView(R.id.bills_archive_content) SwipeRefreshLayout archiveContent;
    @BindView(R.id.receipt_archive_list) RecyclerView archiveList;
    @BindView(R.id.bills_archive_error_bar) LinearLayout errorBar;
    @BindView(R.id.refresh_layout) RelativeLayout refreshView;

    @Inject ErrorBarHandler errorBarHandler;
    @Inject Context context;

    // Objects
    @Inject BillsViewController billsView;

    public Activity activity;
    /**
     * Raw list that each successful load replaces; item clicks cast its entries to
     * BillsArchiveModel, and its size bounds the clicked position.
     */
    public ArrayList bills;
    /**
     * True while a download accepted by requestPdfDownload is pending; hideLoading resets it to
     * false.
     */
    public boolean busy;
    public RefreshHandler refreshHandler;

    public BillsArchiveController(View rootView, Activity context) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        initViews(rootView, context);
    }

    public void initViews(View rootView, Activity context){
        activity = context;

        busy = false;
        bills = new ArrayList<>();
        refreshHandler = new RefreshHandler();

        DevLog.d("Archive controller views initialized");
        // Injection must run before setupSwipeRefresh, which reads the injected context, and
        // binding must run before it too, since that method configures archiveContent.
        App.getAppComponent().visitBillsArchiveController(this);

        ButterKnife.bind(this, rootView);

        setupSwipeRefresh();
    }

    public void onBillsLoaded(BillsModel model) {
        archiveContent.setRefreshing(false);

        // A null model or null bill array leaves the current list untouched and only calls
        // startLoading, which shows the retry overlay just while the content is still hidden.
        if (model != null && model.getBills() != null) {
            archiveContent.setVisibility(View.VISIBLE);

            // Copies the array into a fresh list, so later clicks index exactly the rows handed to
            // the new adapter.
            bills = new ArrayList<>(Arrays.asList(model.getBills()));
            archiveList.setHasFixedSize(false);
            archiveList.setLayoutManager(new LinearLayoutManager(activity));

            BillsArchiveListAdapter adapter = new BillsArchiveListAdapter(bills);
            archiveList.setAdapter(adapter);

            // showLoading hides refreshView, so the retry overlay goes away once rows are in
            // place.
            showLoading();
        } else {
            startLoading();
        }
    }

    @Subscribe
    public void onArchiveItemClicked(ItemClickEvent event) {
        // Clicks are ignored while busy, or when the position is not below the list size, for
        // example position 3 with 3 bills loaded.
        if (event != null && !busy && bills != null && bills.size() > event.getPosition()) {
            BillsArchiveModel item = (BillsArchiveModel) bills.get(event.getPosition());
            if (item != null) {
                // busy takes whatever requestPdfDownload returns, so a false return allows
                // another click right away.
                busy = billsView.requestPdfDownload(item.getBillLink());
            } else {
                // A null entry shows the persistent error bar with a null message.
                showErrorMessage(null);
            }
        }
    }

    public final void setupSwipeRefresh(){
        archiveContent.setColorSchemeColors(context.getResources().getIntArray(R.array.swipe_colors));
        // Pull-to-refresh reloads the bills, while retryLoad also reloads the estimate.
        archiveContent.setOnRefreshListener(this::refreshBills);
    }

    public final void refreshBills(){
        billsView.cancelDialogAndRefresh();
    }

    public final void retryLoad() {
        billsView.resetDownloads();
        billsView.cancelDialogAndRefresh();
    }

    public void startLoading() {
        // The retry overlay is only offered while the list has never been made visible; after a
        // good load, later failures keep the old rows on screen.
        if (archiveContent.getVisibility() != View.VISIBLE) {
            refreshHandler.show(refreshView, this::retryLoad);
        }
    }

    public void onPause() {
        // Do nothing
    }

    public void hideLoading() {
        busy = false;
        refreshHandler.bindViews(refreshView);
    }

    /**
     * The constructor's registration lasts until this is called with false; each branch checks the
     * current state first, so repeated calls with the same value do nothing.
     */
    public void updateEventBusRegistration(boolean isSubscribed) {
        if (isSubscribed && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        else if (!isSubscribed && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Do nothing
    }

    /**
     * Both error methods stop the swipe spinner first; this one uses the handler's timed display,
     * while showErrorMessage uses its plain one.
     */
    public void showError(String message) {
        archiveContent.setRefreshing(false);
        errorBarHandler.showTimed(errorBar, message);
    }

    public void showErrorMessage(String message) {
        archiveContent.setRefreshing(false);
        errorBarHandler.showMessage(errorBar, message);
    }

    public void showLoading() {
        refreshHandler.hide(refreshView);
    }

    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }
}
