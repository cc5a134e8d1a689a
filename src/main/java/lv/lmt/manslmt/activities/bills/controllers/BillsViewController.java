/*
 * Drives the bills screen inside a host activity. initWithActivity binds the views, wires the tabs
 * and posts reloadAll, which asks pdfDownloader for bills, payments and the estimate. Results
 * arrive as EventBus events, but only while setEventBusRegistered(true) is in effect. They are
 * stored in billsCache and in the bills and estimate fields, then passed to the receipt, archive
 * and estimate sub-controllers, each created when its page view reaches an init method. PDF
 * downloads report through onDownloadComplete, which returns to the UI thread, waits 200 ms, hides
 * the progress overlay and then opens the file or shows errors.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.bills.PaymentActivity;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.BillType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.BankListEvent;
import app.core.BillsCache;
import app.core.BillsEstimateEvent;
import app.core.BillsNotifier;
import common.BillsPagerAdapter;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.BillsRepository2;
import app.core.AppDataCache;
import app.core.BillsResult;
import app.core.DelayedPaymentEvent;
import app.core.DownloadCallback;
import org.greenrobot.eventbus.EventBus;
import app.core.FingerprintHiddenEvent;
import app.core.HostActivity;
import app.core.PinLauncher;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import common.TabLayoutHelper;
import kotlin.Unit;
import app.core.ViewAnimator;

public class BillsViewController implements DownloadCallback {
    /**
     * Overlay that startPdfPreview shows over rootView; isShowing and hide let back handling and
     * pause close it.
     */
    @Inject
    BillsCache pdfLoader;
    /**
     * Loading overlay: showLoadingIndicator shows it, and setProgressListener hides it, passing an
     * optional runnable to hide.
     */
    @Inject
    BillsRepository progressController;
    /**
     * Dialog holder used by showDialog and closed by cancelDialog.
     */
    @Inject
    BillsPresenter dialogs;
    @Inject
    PinLauncher requestTracker;
    /**
     * Keeps the selected tab, the selected number and name for the estimate screen, and the
     * authentication time.
     */
    @Inject
    SessionPreferences prefs;
    /**
     * Makes every request in this class: PDF download, bills, payments, estimate and payment
     * notice; replies come back through onDownloadComplete or EventBus events.
     */
    @Inject
    BillsRepository2 pdfDownloader;
    /**
     * Last loaded bills, estimate and payments, which onResume replays into the tabs without a new
     * request.
     */
    @Inject
    AppDataCache billsCache;
    @Inject
    IntentLauncher fileOpener;
    /**
     * Checks the storage permission.
     */
    @Inject
    BillsNotifier permissions;

    /**
     * Set by initWithActivity; most methods dereference it, so that call must come first.
     */
    public Activity activity;
    /**
     * The sub-controllers stay null until their init method runs, so the fan-out methods
     * null-check them.
     */
    public BillsReceiptController receiptController;
    public BillsArchiveController archiveController;
    public BillsEstimateController estimateController;

    public int tabIndex;
    /**
     * Set to true on the first bills event, even a failed one; the init methods use it to tell
     * "not loaded yet" from "loaded but null".
     */
    public boolean billsLoaded;
    public boolean hasStoragePermission;
    /**
     * Last non-null data; the setters ignore null, so a failed reload keeps the previous values on
     * screen.
     */
    public BillsModel bills;
    public BillsEstimateModel estimate;
    @BindView(R.id.receipt_root)
    RelativeLayout rootView;
    @BindView(R.id.home_receipts_tabs)
    TabLayout tabLayout;
    @BindView(R.id.home_receipts_pager)
    ViewPager tabPager;

    /**
     * Field injection happens here, so the injected members are ready before any other call.
     */
    public BillsViewController() {
        App.getAppComponent().visitBillsViewController(this);
    }

    /**
     * These static helpers let the anonymous callback in openPdfFile call back into this instance.
     */
    public static void runRegisterAuthTime(BillsViewController controller) {
        controller.registerAuthorizationTime();
    }

    public static void runShowNoPdfApp(BillsViewController controller, String message) {
        controller.showNoPdfAppError(message);
    }

    /**
     * A null argument keeps the previous estimate, but the estimate tab is still repainted with
     * whatever is stored.
     */
    public final void setEstimate(@Nullable BillsEstimateModel data) {
        if(data != null) {
            this.estimate = data;
        }
        if(estimateController != null) {
            estimateController.onEstimateLoaded(estimate);
        }
    }

    /**
     * A null argument keeps the previous bills, and both tabs are still repainted with the stored
     * value, which may itself be null.
     */
    public final void setBills(@Nullable BillsModel data) {
        if(data != null) {
            this.bills = data;
        }
        if(receiptController != null) {
            receiptController.showBill(bills);
        }
        if(archiveController != null) {
            archiveController.onBillsLoaded(bills);
        }
    }

    public final void setupTabs() {
        BillsPagerAdapter adapter = new BillsPagerAdapter(activity.getBaseContext());
        // Keeps up to two pages on either side of the current one alive, so the controllers' views
        // survive tab switches.
        tabPager.setOffscreenPageLimit(2);
        tabPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(tabPager);
        // Each tab change runs onTabSelectedRefresh.
        TabLayoutHelper.setOnTabSelectedListener(tabLayout, this::onTabSelectedRefresh);
    }

    /**
     * Also hides the receipt tab's info holder once the delayed payment is confirmed.
     */
    public final void showDelayedPaymentAccepted() {
        showDialog(activity.getResources().getString(R.string.TXT_delayed_payment_accepted),
                activity.getResources().getString(R.string.TXT_thanks_title));
        if(receiptController != null) {
            receiptController.setInfoHolderVisible(false);
        }
    }

    public final void downloadPdfFromUrl(String url) {
        showLoadingIndicator();
        // The result returns through onDownloadComplete, because this object is the
        // DownloadCallback.
        pdfDownloader.loadPdf(url, this);
    }

    /**
     * The listener may be null, as cancelPendingDownload passes.
     */
    public final void setProgressListener(Runnable listener) {
        progressController.hide(listener);
    }

    /**
     * Requests bills and payments first, then the estimate; each step also runs
     * refreshAllControllers.
     */
    public final void reloadAll() {
        cancelDialogAndRefresh();
        resetDownloads();
    }

    /**
     * Adapts to the Kotlin listener type expected by TabLayoutHelper.
     */
    public final Unit onTabSelectedRefresh() {
        refreshAllControllers();
        return null;
    }

    /**
     * On STATUS_SUCCESS the file is opened; any other status puts the message into every tab.
     */
    public final void onFileDownloaded(File file, ResultStatus result, String message) {
        DevLog.d("File downloaded: ", file);
        if(result.equals(ResultStatus.STATUS_SUCCESS)) {
            openPdfFile(file);
        }
        else {
            showErrorInAllTabs(message);
        }
    }

    /**
     * Hands the handling to progressController.hide as its listener, on the UI thread.
     */
    public final void onFileDownloadedOnUi(File file, ResultStatus result, String message) {
        postProgressToUi(() -> onFileDownloaded(file, result, message));
    }

    /**
     * new Handler() binds to the calling thread's looper; onDownloadComplete calls this from the
     * UI thread, so the 200 ms delay runs on the main looper.
     */
    public final void onFileDownloadedDelayed(File file, ResultStatus result, String message) {
        new Handler().postDelayed(() -> onFileDownloadedOnUi(file, result, message), 200);
    }

    public final void showPaymentAccepted() {
        showDialog(activity.getResources().getString(R.string.TXT_payment_accepted),
                activity.getResources().getString(R.string.TXT_thanks_title));
    }

    /**
     * The number and name go into prefs rather than the intent; the intent only carries the return
     * flag.
     */
    public final void openEstimateActivity(String number, String name) {
        Context context = activity;
        prefs.setSelectedNumber(number);
        prefs.setSelectedName(name);
        Intent intent = new Intent(context, EstimateActivity.class);
        intent.putExtra("EXTRA_RETURN_TO_BILLS", true);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void openPaymentActivity(String title, String sum, String number) {
        Context context = activity;
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("EXTRA_PAYMENT_TITLE", title);
        intent.putExtra("EXTRA_PAYMENT_SUM", sum);
        intent.putExtra("EXTRA_PAYMENT_NR", number);
        context.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Closes whichever overlays are visible, in this order: preview, progress (which also cancels
     * the PDF download and stops the tab spinners), fingerprint, dialog. Returns true if any was
     * closed; with none open it resets the saved tab to 0 and returns false. For example, with
     * only a dialog showing it returns true and keeps the tab.
     */
    public boolean cancelLoadingIfNeeded() {
        boolean result = false;
        if(pdfLoader.isShowing()) {
            cancelPdfPreview();
            result = true;
        }

        if(progressController.isShowing()) {
            cancelPendingDownload();
            DevLog.d("On PDF loading cancel");
            pdfDownloader.cancelPdf();
            archiveController.hideLoading();
            receiptController.hideRefresh();
            result = true;
        }

        if(requestTracker.hideFingerprintIfShowing()) {
            result = true;
        }

        if(dialogs.isShowing()) {
            cancelDialog();
            result = true;
        }

        if(!result) {
            prefs.setBillTab(0);
        }

        return result;
    }

    /**
     * The progress overlay is hidden whatever the status. On success the preview closes, the tabs
     * refresh and the thanks dialog follows 200 ms later on the main looper.
     */
    @Subscribe
    public void OnDelayedPaymentEvent(DelayedPaymentEvent event) {
        DevLog.d("Delayed payment accepted: ", event.getStatus());
        cancelPendingDownload();
        if(event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            cancelPdfPreview();
            refreshAllControllers();
            new Handler(activity.getMainLooper()).postDelayed(() -> showDelayedPaymentAccepted(), 200);
        }
        else {
            showErrorInAllTabs(event.getMessage());
        }
    }

    /**
     * Closes every overlay and saves the current page; if the pager is unbound, the last known
     * tabIndex is saved instead.
     */
    public void saveStateOnPause() {
        cancelPdfPreview();
        cancelDialog();
        cancelPendingDownload();
        requestTracker.hideFingerprintIfShowing();

        if(tabPager != null) {
            tabIndex = tabPager.getCurrentItem();
        }
        prefs.setBillTab(tabIndex);
        DevLog.d("Receipt on pause: ", tabIndex);

        if(receiptController != null) receiptController.onReady();
        if(archiveController != null) archiveController.onPause();
        if(estimateController != null) estimateController.onPause();
    }

    /**
     * Updated from the grant results for WRITE_EXTERNAL_STORAGE only.
     */
    public void onPermissionResult(String[] permissions, int[] grantResults) {
        hasStoragePermission = this.permissions.isGranted(permissions, grantResults, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Restores the saved tab, stops any spinners left running, and refills the tabs from
     * billsCache.
     */
    public void onResume() {
        tabIndex = prefs.getBillTab();
        DevLog.d("Receipt on resume, TAB: ",  tabIndex);
        if(tabPager != null) {
            tabPager.setCurrentItem(tabIndex);
        }

        if(receiptController != null) {
            receiptController.hideRefresh();
        }

        if(archiveController != null) {
            archiveController.hideLoading();
        }

        if(estimateController != null) {
            estimateController.hideLoading();
        }

        if(activity.getIntent() != null && activity.getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false)) {
            // The extra is removed so the payment dialog shows only once for this intent.
            activity.getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            new Handler().postDelayed(this::showPaymentAccepted, 200);
        }

        if(billsCache.getBills() != null) {
            setBills(billsCache.getBills());
        }

        if(billsCache.getBillsEstimate() != null) {
            setEstimate(billsCache.getBillsEstimate());
        }
    }

    /**
     * A null or empty url, or a null name, shows a null-message error in every tab and starts no
     * download.
     */
    public void handlePdfUrl(String url, String name) {
        if (url == null || url.length() <= 0 || name == null) {
            showErrorInAllTabs(null);
        } else {
            showLoadingIndicator();
            pdfDownloader.loadPdf(url, this);
        }
    }

    /**
     * Stores prefs' current time as the authentication date; openPdfFile calls this after a viewer
     * starts.
     */
    public final void registerAuthorizationTime() {
        long current = prefs.getCurrentTimeMillis();
        DevLog.d("Registering authorization time: ", current);
        prefs.setAuthenticationDate(current);
    }

    /**
     * The isRegistered checks make repeated calls no-ops for the bus; unregistering also cancels
     * all pdfDownloader work. The sub-controllers are told in either case.
     */
    public void setEventBusRegistered(boolean registered) {
        if (registered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!registered && EventBus.getDefault().isRegistered(this)) {
            pdfDownloader.cancelAll();
            EventBus.getDefault().unregister(this);
        }
        if(receiptController != null) {
            receiptController.onLoadingChanged(registered);
        }
        if(archiveController != null) archiveController.updateEventBusRegistration(registered);
    }

    public final void showErrorOnCurrentTab(String errMsg) {
        // Relies on tab positions following the declaration order of BillType. Any other
        // type shows nothing.
        switch (BillType.values()[tabLayout.getSelectedTabPosition()]) {
            case RECEIPT: if(receiptController != null) receiptController.showError(errMsg);
            break;
            case ARCHIVE: if(archiveController != null) archiveController.showError(errMsg);
            break;
        }
    }

    /**
     * Each tab uses its own method: a warning in receipts, an error message in archive and
     * estimate.
     */
    public final void showErrorInAllTabs(String errMsg) {
        if(receiptController != null) receiptController.showWarning(errMsg);
        if(archiveController != null) archiveController.showErrorMessage(errMsg);
        if(estimateController != null) estimateController.showErrorMessage(errMsg);
    }

    /**
     * The argument is shown as the dialog text; null falls back to the no-PDF-app string. The tab
     * spinners stop first.
     */
    public final void showNoPdfAppError(String url) {
        DevLog.d("No app for viewing PDF files");
        String errMsg = url != null ? url : activity.getResources().getString(R.string.ERR_no_app_for_pdf);
        if(archiveController != null) archiveController.hideLoading();
        if(receiptController != null) receiptController.hideRefresh();
        showDialog(errMsg, null);
    }

    public void openEstimateDelayed(String number, String name) {
        if(activity != null) new Handler().postDelayed(() -> openEstimateActivity(number, name), 200);
    }

    /**
     * A null file is ignored. A failure reports through showNoPdfAppError; a success records the
     * authorization time.
     */
    public void openPdfFile(File modifiedFile) {
        if (modifiedFile != null) {
            DevLog.d("Searching for PDF app: ", modifiedFile);
            fileOpener.launchWithFile(activity, "INTENT_TYPE_PDF", modifiedFile, new IntentLauncher.IntentCallback() {
                @Override
                public void onFailure(String url) {
                    DevLog.d("PDF app not found: ", url);
                    BillsViewController.runShowNoPdfApp(BillsViewController.this, url);
                }

                @Override
                public void onSuccess() {
                    BillsViewController.runRegisterAuthTime(BillsViewController.this);
                }
            });
        }
    }

    @Override
    public void onDownloadComplete(File file, ResultStatus result, String message) {
        // Runs on the UI thread so that the Handler in onFileDownloadedDelayed uses the main
        // looper.
        activity.runOnUiThread(() -> onFileDownloadedDelayed(file, result, message));
    }

    /**
     * Sent from the payment form; OnDelayedPaymentEvent handles the answer.
     */
    public void informAboutPayment(String sum, String date) {
        // Keeps the loading overlay up until the delayed-payment event hides it.
        showLoadingIndicator();
        pdfDownloader.payBill(sum, date);
    }

    public void startPdfPreview() {
        Activity weakActivity = activity;
        // Does nothing before initWithActivity has set the activity.
        if (weakActivity != null) {
            pdfLoader.show(weakActivity, rootView, this, null);
        }
    }

    public void showLoadingIndicator() {
        progressController.show(activity, rootView);
    }

    /**
     * A titleId of 0 or less falls back to TXT_title_payment; the title is resolved now and the
     * activity opens 200 ms later.
     */
    public void openPaymentDelayed(int titleId, String sum, String number) {
        Context context = activity;
        if (context != null) {
            String payment;
            if (titleId > 0) {
                payment = context.getResources().getString(titleId);
            } else {
                payment = context.getResources().getString(R.string.TXT_title_payment);
            }

            new Handler().postDelayed(() -> openPaymentActivity(payment, sum, number), 200);
        }
    }

    public void showDialog(String message, String title) {
        dialogs.showDialog(activity, rootView, message, title, null);
    }

    /**
     * Permission counts as granted on API 33 (TIRAMISU) and above; once true, it is not checked
     * again. Returns true only when a download is scheduled. Below 33 without permission, the
     * current tab shows ERR_no_write_permission and false is returned. A null url shows the
     * no-PDF-app dialog.
     */
    public boolean requestPdfDownload(String url) {
        DevLog.d("PDF download started: ", url);
        if(!hasStoragePermission) {
            hasStoragePermission = (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || permissions.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE"));
        }

        if (hasStoragePermission) {
            refreshAllControllers();
            if (url != null) {
                new Handler().postDelayed(() -> downloadPdfFromUrl(url), 200);
                return true;
            } else {
                DevLog.d("PDF no url: ", url);
                showNoPdfAppError(null);
            }
        } else {
            showErrorOnCurrentTab(activity.getString(R.string.ERR_no_write_permission));
        }
        return false;
    }

    @Subscribe
    public void onBankListEvent(BankListEvent event) {
        DevLog.d("Bank list loaded: ", event.getPayments());
        // A null payment list leaves the cached one in place.
        if(event.getPayments() != null) billsCache.setBillsPayments(event.getPayments());
    }

    /**
     * A non-null estimate is cached and the tabs refresh. A null estimate shows an error unless
     * the status is STATUS_EMPTY. setEstimate runs in every case, so a null estimate repaints the
     * stored one.
     */
    @Subscribe
    public void onBillsEstimateEvent(BillsEstimateEvent event) {
        DevLog.d("Estimate: ", event.getStatus());
        if(event.getEstimate() != null) {
            billsCache.setBillsEstimate(event.getEstimate());
            refreshAllControllers();
        }
        else if (event.getStatus() != ResultStatus.STATUS_EMPTY){
            showErrorInAllTabs(event.getMessage());
        }
        setEstimate(event.getEstimate());
    }

    @Subscribe
    public void onBillsEvent(BillsResult event) {
        DevLog.d("Bills received: ", event.getModel());
        // Set before the null check, so the init methods also treat a failed load as loaded.
        billsLoaded = true;
        if(event.getModel() != null) {
            billsCache.setBills(event.getModel());
            refreshAllControllers();
        }
        else {
            showErrorInAllTabs(event.getMessage());
        }
        setBills(event.getModel());
    }

    @Subscribe
    public void onFingerprintCanceled(FingerprintHiddenEvent event) {
        // The tab spinners stop only when the event reports the prompt as not shown.
        if(!event.isShown()) {
            if (archiveController != null) archiveController.hideLoading();
            if (receiptController != null) receiptController.hideRefresh();
        }
    }

    public void cancelDialogAndRefresh() {
        refreshAllControllers();
        pdfDownloader.loadBills();
        pdfDownloader.loadPayments();
    }

    public void resetDownloads() {
        refreshAllControllers();
        pdfDownloader.loadEstimate();
    }

    /**
     * Calls showErrorBar on the receipt and estimate tabs and hideErrorBar on the archive tab.
     */
    public final void refreshAllControllers() {
        if(receiptController != null) receiptController.showErrorBar();
        if(archiveController != null) archiveController.hideErrorBar();
        if(estimateController != null) estimateController.showErrorBar();
    }

    public void cancelPdfPreview() {
        pdfLoader.hide(null);
    }

    public void cancelPendingDownload() {
        // A null listener means the overlay is hidden with nothing queued after it.
        postProgressToUi(null);
    }

    public final void postProgressToUi(Runnable listener) {
        activity.runOnUiThread(() -> setProgressListener(listener));
    }

    public void cancelDialog() {
        dialogs.hide(null);
    }

    /**
     * Resets the per-screen state, then binds views from the activity, so its layout must contain
     * these ids. reloadAll is deferred through tabLayout.post so it runs after the current
     * UI-thread work.
     */
    public void initWithActivity(HostActivity activity) {
        this.activity = activity;
        bills = null;
        estimate = null;
        tabIndex = 0;
        billsLoaded = false;
        ButterKnife.bind(this, activity);
        setupTabs();
        tabLayout.post(this::reloadAll);
    }

    public void initArchiveController(View view) {
        // A controller is reused across page recreation and only gets the new view.
        if(archiveController == null) {
            archiveController = new BillsArchiveController(view, activity);
        }
        else {
            archiveController.initViews(view, activity);
        }
        // If bills have already arrived, they are replayed; a null result after a load shows the
        // error that was missed.
        if(billsLoaded) {
            archiveController.onBillsLoaded(bills);
            if(bills == null) {
                archiveController.showErrorMessage(null);
            }
        }
    }

    public void initReceiptController(View view) {
        if(receiptController == null) {
            receiptController = new BillsReceiptController(activity.getBaseContext(), view);
        }
        else {
            receiptController.init(view);
        }
        // Same replay as the archive tab: stored bills, or a warning when the load produced none.
        if(billsLoaded) {
            receiptController.showBill(bills);
            if(bills == null) {
                receiptController.showWarning(null);
            }
        }
    }

    public void initEstimateController(View view) {
        if(estimateController == null) {
            estimateController = new BillsEstimateController(view);
        }
        else {
            estimateController.initViews(view);
        }
        // Gated by billsLoaded, not by any estimate event, so a null estimate at that point shows
        // an error.
        if(billsLoaded) {
            estimateController.onEstimateLoaded(estimate);
            if(estimate == null) {
                estimateController.showErrorMessage(null);
            }
        }
    }
}
