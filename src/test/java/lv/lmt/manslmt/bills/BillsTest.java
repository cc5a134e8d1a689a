/*
 * Checks the bills screens opened from Home against the backend replacement. These are the three
 * tabs with the bill, paying through a bank web view, reporting a payment made elsewhere, the
 * estimate per number, the archive and the bill PDF. Each test logs in as a fresh driver in
 * openBills and taps the first Home tile, which must be titled Bills. stop closes the driver and
 * the static server. Expected bill numbers and month titles are built from the current month,
 * because the latest bill belongs to last month. The server log, kept as "METHOD path -> status"
 * lines, proves which requests the app made.
 */
package lv.lmt.manslmt.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.BillsBankActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.bills.PaymentActivity;

/** The bills jobs, from Home's Bills entry: the tabs, paying, the estimate, the archive, the PDF. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * Full English month name and four-digit year, the form the bills screens use for a month
     * title.
     */
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    /**
     * Fixed once when the class loads, from the clock at that time.
     */
    private static final String LAST_MONTH = YearMonth.now().minusMonths(1).format(MONTH);
    /**
     * The latest bill's number: "INV-", last month as yyyyMM, then "-1000".
     */
    private static final String BILL = "INV-" + YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM")) + "-1000";

    private AppDriver app;

    @Before
    public void openBills() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        assertEquals("Bills", app.text("title#0"));
        // The first Home tile, checked above as Bills, opens the bills screen.
        app.click("container#0");
        app.pump(1500);
    }

    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    @Test
    public void billsScreenShowsTheBillInThreeTabs() {
        assertTrue(app.current() instanceof BillsActivity);
        TabLayout tabs = (TabLayout) app.view("home_receipts_tabs");
        assertEquals(3, tabs.getTabCount());
        // Tab labels come from the bills_tabs string array; the first and third are compared.
        assertEquals(app.current().getResources().getStringArray(R.array.bills_tabs)[0], tabs.getTabAt(0).getText().toString());
        assertEquals(app.current().getResources().getStringArray(R.array.bills_tabs)[2], tabs.getTabAt(2).getText().toString());
        assertEquals(LAST_MONTH, app.text("receipt_month_title"));
        assertEquals("Bill for " + LAST_MONTH, app.text("receipt_amount_title"));
        // The bill's 46.44 shows as separate euro and cents views.
        assertEquals("46", app.text("receipt_amount_euro"));
        assertEquals("44", app.text("receipt_amount_cents"));
        assertEquals(app.current().getString(R.string.TXT_bills_receipt_pay), app.text("bill_pay_button_text"));
        assertEquals(View.VISIBLE, app.view("receipt_bill_info_holder").getVisibility());
        // All three bills reads must have happened, each answered with 200.
        assertTrue(AppDriver.server.log().containsAll(java.util.List.of("GET /api/app/v1/bills -> 200",
                "GET /api/app/v1/bills/payments -> 200", "GET /api/app/v1/bills/balance -> 200")));
    }

    @Test
    public void billIsPaidByBankAndTheNextReadShowsItPaid() throws Exception {
        app.click("receipt_bill_pay_button");
        app.pump(1000);
        assertTrue(app.current() instanceof PaymentActivity);
        assertEquals(BILL, app.text("payment_number"));
        assertEquals("46.44 €", app.text("payment_sum"));
        // The fourth payment option is the card, marked by its view tag.
        assertEquals("card", app.view("bill_bank_item#3").getTag());

        app.click("bill_bank_item#0");
        app.pump(1000);
        assertTrue(app.current() instanceof BillsBankActivity);
        // The session is checked before the bank page opens.
        assertTrue(AppDriver.server.log().contains("GET /api/app/v1/auth/check-session -> 200"));
        WebView web = (WebView) app.view("login_web_view");
        // The bank page address ends with the bank and the sum to pay.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pay/alpha/46.44"));
        // The page moving to /pay/confirm and then calling closeAppWebView stand in for the bank
        // accepting and handing control back to the app.
        app.link("login_web_view", "/pay/confirm");
        app.js("login_web_view", "closeAppWebView");
        app.pump(1000);
        assertTrue(app.current() instanceof BillsActivity);
        assertEquals(app.current().getString(R.string.TXT_payment_accepted), app.text("message_dialog_text"));

        // Leaving and reopening Bills makes the app read the bills again, so the paid state comes
        // from the backend's next answer.
        app.back();
        app.back();
        app.click("container#0");
        app.pump(1500);
        assertEquals("Your bills are paid", app.text("receipt_amount_title"));
        assertEquals(app.current().getString(R.string.TXT_bills_pay_in_advance), app.text("bill_pay_button_text"));
        assertEquals("Paid", app.text("receipt_archive_status#0"));
    }

    @Test
    public void paymentMadeElsewhereIsReported() {
        app.click("receipt_bill_info_button");
        app.type("payment_info_sum", "46.44");
        // The date is typed in dd.MM.yyyy form.
        app.type("payment_info_date", "01.12.2026");
        app.click("payment_info_send_button");
        app.pump(1000);
        assertTrue(AppDriver.server.log().contains("PUT /api/app/v1/services/irequest/ctr/infopay -> 200"));
        assertEquals(app.current().getString(R.string.TXT_delayed_payment_accepted), app.text("message_dialog_text"));
        // After the report is accepted, the form for reporting a payment is hidden.
        assertEquals(View.GONE, app.view("receipt_bill_info_holder").getVisibility());

        app.back();
        app.back();
        app.click("container#0");
        app.pump(1500);
        // The report outlives a fresh read: the archive marks the bill as reported and the form
        // stays hidden.
        assertEquals("Payment reported", app.text("receipt_archive_status#0"));
        assertEquals(View.GONE, app.view("receipt_bill_info_holder").getVisibility());
    }

    @Test
    public void estimateShowsBothPeriodsPerNumber() {
        assertEquals(LAST_MONTH, app.text("bills_estimate_tab_left_text"));
        // The right tab is the current month, so the estimate covers both periods.
        assertEquals(YearMonth.now().format(MONTH), app.text("bills_estimate_tab_right_text"));
        assertEquals("46", app.text("receipt_estimate_amount_euro"));
        // Row 1 of the subscriber list holds the second number.
        assertEquals("Martin", app.text("receipt_subscriber_name#1"));
        assertEquals("10.00 €", app.text("receipt_subscriber_amount#1"));

        // Switching to the current period changes the same row's values and the total.
        app.click("bills_estimate_tab_right");
        assertEquals("29100002", app.text("receipt_subscriber_number#1"));
        assertEquals("19.20 €", app.text("receipt_subscriber_amount#1"));
        // The total is rebuilt from its euro and cents views.
        assertEquals("63.39", app.text("receipt_estimate_amount_euro") + "." + app.text("receipt_estimate_amount_cents"));
    }

    @Test
    public void estimateDetailsShowTheFeesAndUseOfOneNumber() {
        // Tapping a subscriber row opens the details for that number.
        app.click("receipt_estimate_subscriber_item#1");
        app.pump(1000);
        assertTrue(app.current() instanceof EstimateActivity);
        assertEquals("Martin", app.text("estimate_subscriber_name"));
        assertEquals("29100002", app.text("estimate_subscriber_number"));
        assertEquals("Monthly fee", app.text("estimate_item_title#0"));
        assertEquals("10.00 €", app.text("estimate_item_amount#0"));

        // In the current period, fee rows show euro amounts, a use row shows minutes, and the
        // section for use becomes visible.
        app.click("estimate_subscriber_tab_right");
        assertEquals("Roaming", app.text("estimate_item_title#2"));
        assertEquals("3.20 €", app.text("estimate_item_amount#2"));
        assertEquals("95 min", app.text("estimate_item_amount#3"));
        assertEquals(View.VISIBLE, app.view("estimate_subscriber_used_content").getVisibility());
    }

    @Test
    public void archiveListsTheBillsAndOpensAnOlderOne() {
        RecyclerView list = (RecyclerView) app.view("receipt_archive_list");
        // Four bills in the archive, newest first, so row 0 is the unpaid latest bill.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(BILL, app.text("receipt_archive_number#0"));
        assertEquals("Unpaid", app.text("receipt_archive_status#0"));
        assertEquals("44.10 €", app.text("receipt_archive_amount#1"));

        // Opening an older bill downloads its PDF by the number of the bill from two months back.
        app.click("receipt_archive_item#1");
        app.pump(1500);
        String older = "INV-" + YearMonth.now().minusMonths(2).format(DateTimeFormatter.ofPattern("yyyyMM")) + "-1000";
        assertTrue(AppDriver.server.log().contains("GET /api/app/v1/bills/pdf/" + older + " -> 200"));
        // app.outside collects intents sent outside the app, so its last entry is the newest
        // hand-off.
        assertEquals(Intent.ACTION_CHOOSER, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void billPdfIsDownloadedAndHandedToAPdfViewer() throws Exception {
        app.click("receipt_show_bill_button");
        app.pump(1500);
        // The PDF is stored as MansLMT/rekins.pdf under the app's external files folder, and a
        // real PDF begins with "%PDF".
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "MansLMT/rekins.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));

        Intent chooser = app.outside.get(app.outside.size() - 1);
        // The chooser wraps the actual view intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Without the read grant, the viewer could not open the FileProvider address.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The address must come from the app's FileProvider authority for that same file.
        assertEquals(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "lv.lmt.manslmt.fileProvider", file),
                view.getData());
    }

    @Test
    public void reportAndPaymentWithoutTheirFieldsAreRefused() {
        app.click("receipt_bill_info_button");
        // Sending the empty form must be refused with an error, and the form stays open.
        app.click("payment_info_send_button");
        app.pump(1000);
        assertEquals("Please enter the sum and the date of the payment.", error("bills_receipt_error_bar"));
        assertEquals(View.VISIBLE, app.view("receipt_bill_info_holder").getVisibility());

        app.click("payment_info_cancel_button");
        app.click("receipt_bill_pay_button");
        app.pump(1000);
        // With the sum cleared, choosing a bank must be refused, so no session check appears in
        // the log.
        app.type("payment_sum", "");
        app.click("bill_bank_item#0");
        app.pump(500);
        assertEquals(app.current().getString(R.string.ERR_payment_enter_sum), error("payment_error_bar"));
        assertTrue(app.current() instanceof PaymentActivity);
        assertTrue(!AppDriver.server.log().contains("GET /api/app/v1/auth/check-session -> 200"));
    }

    @Test
    public void pdfWithoutAViewerOrAConnectionShowsWhy() {
        // With activity checks on, Robolectric fails to start an intent that no installed activity
        // handles, so there is no PDF viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        app.click("receipt_show_bill_button");
        app.pump(1500);
        assertEquals(app.current().getString(R.string.ERR_no_app_for_pdf), app.text("message_dialog_text"));

        app.back();
        // Once the server is stopped, the download fails and the network error is shown in the
        // error bar.
        AppDriver.server.stop();
        app.click("receipt_show_bill_button");
        app.pump(1500);
        assertEquals(app.current().getString(R.string.ERR_default_network_error), error("bills_receipt_error_bar"));
    }

    /**
     * Each error bar holds a login_error_message text view, and this returns its text.
     */
    private String error(String barId) {
        return ((TextView) app.view(barId).findViewById(lv.lmt.manslmt.R.id.login_error_message)).getText().toString();
    }
}
