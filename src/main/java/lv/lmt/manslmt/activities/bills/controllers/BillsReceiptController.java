/*
 * Fills the bill receipt screen from a BillsModel and sends the user's actions to the injected
 * BillsViewController. The constructor runs init, which injects dependencies, binds the views and
 * then attaches listeners. Callers then use showBill, passing a bill to fill the views or null to
 * fall back to the refresh overlay. Pay, download and swipe-to-refresh each call presenter
 * methods. The shared actionInProgress flag blocks a second pay or download until hideRefresh
 * clears it.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseController;
import app.core.PaymentProcessor;

public class BillsReceiptController implements BaseController {

    @BindView(R.id.receipt_amount_cents) TextView billCents;
    @BindView(R.id.receipt_amount_euro) TextView billEuro;
    @BindView(R.id.receipt_amount_title) TextView billTitle;

    @BindView(R.id.receipt_month_title) TextView billMonth;
    @BindView(R.id.receipt_number) TextView billReceiptNr;
    @BindView(R.id.receipt_month_due_title) TextView billDueDate;
    @BindView(R.id.bill_pay_button_text) TextView billPayText;
    @BindView(R.id.receipt_amount_holder) RelativeLayout billSumHolder;
    @BindView(R.id.refresh_layout) RelativeLayout refreshView;
    @BindView(R.id.bills_receipt_error_bar) LinearLayout errorBar;
    @BindView(R.id.receipt_bill_info_holder) LinearLayout billInfoHolder;

    @BindView(R.id.bills_receipt_content) SwipeRefreshLayout billContent;
    @BindView(R.id.receipt_bill_pay_button) RelativeLayout payButton;
    @BindView(R.id.receipt_bill_info_button) RelativeLayout infoButton;
    @BindView(R.id.receipt_show_bill_button) LinearLayout showBillButton;

    @Inject PaymentProcessor paymentService;
    @Inject BillsViewController presenter;
    @Inject ErrorBarHandler errorHandler;
    public Context context;

    /**
     * Last non-null bill given to showBill, read by onPayClicked for the amount and barcode; it
     * stays null until one arrives.
     */
    public BillsModel bill;
    public boolean actionInProgress;

    public RefreshHandler refreshHandler;

    public BillsReceiptController(Context context, View rootView) {
        this.context = context;
        init(rootView);
    }

    /**
     * Injection must come before ButterKnife.bind, and bind before setupListeners, because the
     * listeners are set on view fields that stay null until bind fills them; bill and the busy
     * flag are reset first, so a repeated init starts empty.
     */
    public void init(View rootView) {
        bill = null;
        actionInProgress = false;
        refreshHandler = new RefreshHandler();
        App.getAppComponent().visitBillsReceiptController(this);
        ButterKnife.bind(this, rootView);
        DevLog.d("Bill controller initialized");
        setupListeners();
    }

    private void setupListeners() {
        billContent.setColorSchemeColors(context.getResources().getIntArray(R.array.swipe_colors));
        billContent.setOnRefreshListener(this::onRefresh);
        payButton.setOnClickListener(this::onPayClicked);
        infoButton.setOnClickListener(this::onInfoClicked);
        showBillButton.setOnClickListener(this::onDownloadClicked);
    }

    private void onRefresh() {
        presenter.cancelDialogAndRefresh();
    }

    private void onPayClicked(View view) {
        if (!actionInProgress) {
            // Set before the presenter call; nothing in this method clears it, so further pay and
            // download clicks are ignored until hideRefresh runs.
            actionInProgress = true;
            DevLog.d("Receipt pay clicked");
            // Only the sum type "dept" counts as an invoice, which picks the payment title and
            // passes the bill sum; any other or missing type uses the estimate title with a null
            // amount, while the bill number is passed as barcode whenever a bill is stored.
            boolean invoice = bill != null && bill.getSumType() != null && bill.getSumType().equals("dept");
            int title = invoice ? R.string.TXT_title_payment : R.string.TXT_title_estimate_pay;

            String amount = null;
            if (invoice && bill != null)
                amount = bill.getSum();

            String barcode = null;
            if(bill != null)
                barcode = bill.getBillNumber();

            presenter.openPaymentDelayed(title, amount, barcode);
        }
    }

    private void onInfoClicked(View view) {
        DevLog.d("Receipt info clicked");
        presenter.startPdfPreview();
    }

    /**
     * Retry action given to the refresh overlay: download state is reset before the refresh is
     * requested.
     */
    private void reloadAll() {
        presenter.resetDownloads();
        presenter.cancelDialogAndRefresh();
    }

    public void showBill(BillsModel bill) {
        // Stops the swipe spinner and hides the PDF button up front, so a bill with no link, or a
        // null bill, leaves the button hidden.
        billContent.setRefreshing(false);
        showBillButton.setVisibility(View.GONE);
        DevLog.d("Initializing bills: ", bill);
        if (bill != null) {
            // A null argument skips this branch, so the previously stored bill is kept.
            this.bill = bill;
            billContent.setVisibility(View.VISIBLE);
            showBillButton.setTag(bill.getBillLink());

            showRefresh();

            billMonth.setText(bill.getMonth());
            billDueDate.setText(bill.getTerm());
            billTitle.setText(bill.getTitle());
            payButton.setVisibility(bill.isShowPayButton() ? View.VISIBLE : View.GONE);
            billReceiptNr.setText(bill.getBillDate());
            // Uses the same "dept" test as onPayClicked to choose between the pay label and the
            // pay-in-advance label.
            billPayText.setText(bill.getSumType() != null && bill.getSumType().equals("dept") ?
                    context.getResources().getString(R.string.TXT_bills_receipt_pay) :
                    context.getResources().getString(R.string.TXT_bills_pay_in_advance));

            // information
            setInfoHolderVisible(bill.isCanInformAboutPayment());

            // pdf
            if (bill.getBillLink() != null)
                showBillButton.setVisibility(View.VISIBLE);

            // A null, empty or exactly "0" sum hides the amount block; otherwise the text is split
            // at the dot, so "12.50" shows 12 and 50, and "12" shows 12 with the default 00.
            if (bill.getSum() != null && bill.getSum().length() > 0 && !bill.getSum().equals("0")) {
                billSumHolder.setVisibility(View.VISIBLE);
                String[] sumText = bill.getSum().split( "\\.");
                billEuro.setText(sumText.length > 0 ? sumText[0] : "0");
                billCents.setText(sumText.length > 1 ? sumText[1] : "00");
            }
            else{
                billSumHolder.setVisibility(View.GONE);
            }
        }
        else {
            // show refresh
            maybeRefresh();
        }
    }

    /**
     * Runs only when no action is pending and showBill stored a link in the button tag; the
     * presenter's boolean result becomes the busy flag, so a false return keeps clicks enabled.
     */
    public final void onDownloadClicked(View view) {
        if(!actionInProgress && showBillButton.getTag() != null) {
            DevLog.d("Download PDF receipt clicked from tab bottom");
            actionInProgress = presenter.requestPdfDownload(showBillButton.getTag().toString());
        }
    }

    @Override
    public void onReady() {

    }

    public void onHidden() {

    }

    public void onLoadingChanged(boolean loading){
    }

    /**
     * Clears the busy flag set by pay or download, then hands the overlay view to
     * refreshHandler.bindViews.
     */
    public void hideRefresh() {
        actionInProgress = false;
        refreshHandler.bindViews(refreshView);
    }

    /**
     * Errors go through showTimed and warnings through showMessage; both stop the swipe spinner
     * first.
     */
    public void showError(String message) {
        billContent.setRefreshing(false);
        errorHandler.showTimed(errorBar, message);
    }

    public void showWarning(String message) {
        billContent.setRefreshing(false);
        errorHandler.showMessage(errorBar, message);
    }

    public void showErrorBar() {
        errorHandler.hide(errorBar);
    }

    /**
     * The only view method here that tolerates an unbound or missing view.
     */
    public void setInfoHolderVisible(boolean visible) {
        if (billInfoHolder != null) {
            billInfoHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from showBill once a bill arrives, passing the overlay view to refreshHandler.hide.
     */
    public void showRefresh() {
        refreshHandler.hide(refreshView);
    }


    // shows refresh screen on top of activity
    public void maybeRefresh() {
        DevLog.d("Bills refresh: ", billContent.getVisibility(), (billContent.getVisibility() != View.VISIBLE));
        // The overlay is shown only while the content view is not visible; after showBill has made
        // it visible for a bill, a later null bill leaves the earlier content on screen.
        if (billContent.getVisibility() != View.VISIBLE){
            refreshHandler.show(refreshView, this::reloadAll);
        }
    }
}
