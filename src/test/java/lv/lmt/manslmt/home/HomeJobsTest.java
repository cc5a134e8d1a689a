/*
 * Exercises Home and the screens it opens for two backend users: anna, with a ten-row menu, a
 * promo popup, notifications, offers, tariffs, chat and devices, and peter, whose prepaid menu
 * differs. Each test logs in by itself through AppDriver, clicks views by id and checks texts,
 * screen classes and the shared server log. elsewhere changes data on the backend through the
 * app's own session, and the tests then check that the app shows the change on its next load. The
 * static server is stopped after each test, and some tests stop it earlier to force network
 * errors.
 */
package lv.lmt.manslmt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

import app.core.SessionPreferences;
import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.contacts.ContactsActivity;
import lv.lmt.manslmt.activities.devices.DeviceActivity;
import lv.lmt.manslmt.activities.devices.DeviceInfoActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.offers.OfferDetailsActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.tariff.TariffActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;
import lv.lmt.manslmt.receivers.PushReceiver;

/** Home and the screens it opens (history, offers, tariff, chat, devices) and push, against the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "lv-w360dp-h1200dp")
public class HomeJobsTest {
    private AppDriver app;

    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    @Test
    public void homeShowsMenuBadgesNotificationsAndRefreshReloads() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        assertEquals("Anna Example", app.text("toolbar_title"));
        assertEquals(10, ((RecyclerView) app.view("rv_home")).getAdapter().getItemCount());
        assertEquals("Offers", app.text("title#5"));
        assertEquals("5", app.text("home_menu_badge"));
        assertEquals("Offers for your numbers: 3", app.text("home_notification_description#1"));
        assertEquals("A consultant has answered you", app.text("home_notification_description#2"));

        // Accepting OF-DATA for 29100001 outside the app leaves one offer fewer, so after Home is
        // pulled to refresh, the badge drops from 5 to 4 and the notification count from 3 to 2.
        elsewhere("PUT", "offers/29100001", "offer_id=OF-DATA");
        app.pull("home_content");
        assertEquals("4", app.text("home_menu_badge"));
        assertEquals("Offers for your numbers: 2", app.text("home_notification_description#1"));
    }

    @Test
    public void promoPopupClosesAndItsButtonAndReadMoreOpenTheirTargets() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        assertEquals("Summer data", app.text("ad_popup_title"));
        app.click("ad_popup_close_button");
        assertFalse(shown("ad_popup_content"));

        // A "later" popup comes back with the next visit of Home
        app.click("container#8");
        // Menu index 8 opens the history screen, as the screens table in the menu test shows;
        // coming back to Home brings the closed popup back.
        app.back();
        assertTrue(shown("ad_popup_content"));
        // The view button opens the offers screen, and read more opens the promo page in a web
        // view.
        app.click("ad_view_button");
        assertTrue(app.current() instanceof OfferActivity);
        app.back();
        app.click("ad_view_more_button");
        assertTrue(app.current() instanceof WebViewActivity);
        // The expected URL swaps the API prefix of the server's base URL for /web/promo, so a base
        // ending in /api/app/v1/ maps to the same host with the path /web/promo.
        assertEquals(AppDriver.server.baseUrl().replace("/api/app/v1/", "/web/promo"),
                shadowOf((WebView) app.view("login_web_view")).getLastLoadedUrl());

        // Read more forgets the popup
        app.back();
        assertTrue(app.current() instanceof HomeActivity);
        assertFalse(shown("ad_popup_content"));
    }

    @Test
    public void menuEntriesOpenTheirScreensAndProtectedOnesAskForThePinOnceTheUnlockExpired() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        // Entry i is the screen that menu row i must open, so the order follows the ten rows on
        // Home; rows 1 and 3 both lead to ServiceSubscriberActivity.
        Class<?>[] screens = {BillsActivity.class, ServiceSubscriberActivity.class, ServiceActivity.class,
                ServiceSubscriberActivity.class, DeviceActivity.class, OfferActivity.class, ChatActivity.class,
                ContactsActivity.class, ArchiveActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            app.click("container#" + i);
            assertEquals(screens[i], app.current().getClass());
            app.back();
            assertTrue(app.current() instanceof HomeActivity);
        }

        // Staying 3,700,000 ms, just over an hour (61 min 40 s), lets the unlock run out, so the
        // devices row at index 4 now goes through the PIN screen first.
        app.stay(3_700_000);
        app.click("container#4");
        assertTrue(app.current() instanceof EnterPinActivity);
        // After the PIN 1234, the app goes on to the screen the tap asked for, not back to Home.
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1000);
        assertTrue(app.current() instanceof DeviceActivity);
    }

    @Test
    public void prepaidMenuOpensTopUpAndTheCardPageAndShowsNoDevices() throws Exception {
        // Peter's prepaid menu puts top-up at row 0, the top-up web page at row 1 and devices at
        // row 4, where the list is empty.
        app = AppDriver.loggedIn("peter", "example2");
        app.click("container#0");
        assertTrue(app.current() instanceof AddFundsActivity);
        app.back();
        app.click("container#1");
        assertTrue(shadowOf((WebView) app.view("login_web_view")).getLastLoadedUrl().endsWith("/web/topup"));
        app.back();
        app.click("container#4");
        assertEquals("No devices on instalments", app.text("devices_none_title"));
        assertEquals(View.VISIBLE, app.view("devices_none_holder").getVisibility());
    }

    @Test
    public void notificationTargetOpensItsScreen() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        // Notification row 0 targets the bills screen and row 2 targets the chat.
        app.click("home_notification_item#0");
        assertTrue(app.current() instanceof BillsActivity);
        app.back();
        app.click("home_notification_item#2");
        assertTrue(app.current() instanceof ChatActivity);
    }

    @Test
    public void historyListsServiceChangesAndAChangeMadeElsewhereAppears() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("container#8");
        assertTrue(app.current() instanceof ArchiveActivity);
        assertEquals(4, ((RecyclerView) app.view("archive_list")).getAdapter().getItemCount());
        assertEquals("Roaming internet", app.text("archive_title_text#1"));
        assertEquals("Connected for 29100002", app.text("archive_info_text#1"));

        // The history shows the change only once it is reopened: back, then row 8 again, puts the
        // newest entry, the films pack accepted for 67100001, at row 0.
        elsewhere("PUT", "offers/67100001", "offer_id=OF-TV");
        app.back();
        app.click("container#8");
        assertEquals("Offer accepted", app.text("archive_title_text#0"));
        assertEquals("Films pack for 1 euro a month (67100001)", app.text("archive_info_text#0"));
    }

    @Test
    public void offerIsActivatedForANumber() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        app.click("container#5");
        assertEquals("Films pack for 1 euro a month", app.text("offer_item_text#1"));
        // Offer 0 is the data offer; its details list the numbers, and connecting it for row 1,
        // Martin's number, makes the server log the acceptance for 29100002 once the dialog is
        // confirmed.
        app.click("offer_item#0");
        assertTrue(app.current() instanceof OfferDetailsActivity);
        assertEquals("Martin", app.text("offer_name_text#1"));
        app.click("offer_connect_button#1");
        assertEquals("Accept the offer?", app.text("message_dialog_title"));
        app.click("message_dialog_ok_button");
        assertEquals(app.current().getString(R.string.TXT_thanks_title), app.text("message_dialog_title"));
        assertTrue(AppDriver.server.log().contains("Offer OF-DATA accepted for 29100002"));
    }

    @Test
    public void tariffSwitchIsPlannedAndTheNextReadShowsIt() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        // Row 1 of the menu leads through the first connection to the current tariff and its
        // change button.
        app.click("container#1");
        app.click("connection_item#0");
        app.click("service_tariff_current_change");
        assertTrue(app.current() instanceof TariffActivity);
        assertEquals("Example 20", app.text("tariff_current_info_title"));
        assertEquals("Example 5", app.text("tariff_other_item_title#0"));
        app.click("tariff_other_item#0");
        assertEquals("100 minutes, 1 GB of data", app.text("tariff_details_description"));
        app.click("tariff_details_connect_button");
        app.click("message_dialog_ok_button");
        assertEquals(app.current().getString(R.string.TXT_thanks_title), app.text("message_dialog_title"));

        // After the thanks dialog, two backs return to the service screen and a pull reloads it,
        // so the tariff screen opened next reads the plan afresh: Example 20 stays current while
        // Example 5 shows as pending.
        app.click("message_dialog_ok_button");
        app.back();
        app.back();
        app.pull("service_content");
        app.click("service_tariff_current_change");
        assertEquals("Example 20", app.text("tariff_current_info_title"));
        assertEquals("Example 5", app.text("tariff_pending_name"));
        assertEquals(View.VISIBLE, app.view("tariff_pending_holder").getVisibility());
    }

    @Test
    public void chatShowsMessagesLoadsOlderSendsAndCalls() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        app.click("container#6");
        RecyclerView list = (RecyclerView) app.view("chat_list");
        // Ten rows load first; row 9, the last, is the button for older messages, which adds two
        // rows and puts the oldest at row 11.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Your new bill is ready.", text(row(list, 0), R.id.chat_server_message));

        assertEquals(app.current().getString(R.string.TXT_chat_older), text(row(list, 9), R.id.chat_refresh_button));
        row(list, 9).findViewById(R.id.chat_refresh_button).performClick();
        app.pump(1000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Hello, my roaming data does not work in Spain.", text(row(list, 11), R.id.chat_client_message));

        // The padded text is sent trimmed, lands at row 0 as the newest message and empties the
        // input.
        app.type("chat_input", " Is my bill paid? ");
        app.click("chat_send_button");
        app.pump(500);
        assertEquals("Is my bill paid?", text(row(list, 0), R.id.chat_client_message));
        assertEquals("", app.text("chat_input"));
        assertTrue(AppDriver.server.log().contains("Chat message from anna: Is my bill paid?"));

        app.view("menu_call").performClick();
        // The call in the chat menu starts an intent that carries the dial intent under
        // EXTRA_INTENT, to the same number as the customer-service call on the contacts screen.
        Intent dial = shadowOf(app.current()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+37100000000", dial.getDataString());
    }

    @Test
    public void devicesListAndDetailsOfOne() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        app.click("container#4");
        assertEquals("Example Phone 12", app.text("device_item_title#0"));
        assertEquals("9", app.text("device_item_amount_euro#1"));
        app.click("device_item#1");
        assertTrue(app.current() instanceof DeviceInfoActivity);
        assertEquals("Example Watch 3", app.text("device_info_title"));
        // The payments line must equal TXT_device_payment_sum_format filled with 3 and 12.
        assertEquals(app.current().getString(R.string.TXT_device_payment_sum_format, 3, 12), app.text("device_info_payments"));
        assertEquals("Left to pay", app.text("device_breakdown_title#2"));
        assertEquals("89.10 EUR", app.text("device_breakdown_value#2"));
    }

    @Test
    public void pushMessageOpensItsTargetThroughThePin() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        // The receiver gets a message whose target is "messages"; the notification it posts is
        // read as the first one the manager holds.
        push().onMessageReceived(new RemoteMessage.Builder("app").addData("target", "messages")
                .addData("title", "New message").addData("message", "A consultant has answered you").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE));

        // With the unlock past its hour, tapping the notification passes through the PIN screen
        // and then opens the chat, the screen the target named.
        app.stay(3_700_000);
        app.tap(notification.contentIntent);
        app.pump(1000);
        assertTrue(app.current() instanceof EnterPinActivity);
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(2000);
        assertTrue(app.current() instanceof ChatActivity);
    }

    @Test
    public void pushTokenIsRegisteredOnlyWhenNotificationsAreAllowed() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        // Anna's session registers the new token with a PUT to push-register.
        push().onNewToken("token-1");
        app.pump(500);
        assertTrue(AppDriver.server.log().contains("PUT /api/app/v1/auth/push-register -> 200"));

        app.close();
        // Peter's new token sends no registration; for this check to hold, the log read here must
        // hold nothing from anna's session.
        app = AppDriver.loggedIn("peter", "example2");
        push().onNewToken("token-2");
        app.pump(500);
        assertFalse(AppDriver.server.log().contains("PUT /api/app/v1/auth/push-register -> 200"));
    }

    @Test
    public void offerDeclinedOrTakenElsewhereIsNotActivated() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        app.click("container#5");
        app.click("offer_item#0");
        // Connect button 0 is number 29100001; cancelling the confirm dialog sends no PUT for it.
        app.click("offer_connect_button#0");
        app.click("message_dialog_cancel_button");
        assertFalse(AppDriver.server.log().contains("PUT /api/app/v1/offers/29100001 -> 200"));

        // Once the same offer is taken for that number elsewhere, confirming it again shows the
        // server's refusal as an error, and the dialog is gone.
        elsewhere("PUT", "offers/29100001", "offer_id=OF-DATA");
        app.click("offer_connect_button#0");
        app.click("message_dialog_ok_button");
        assertEquals("This offer is not available for the number.", app.text("login_error_message"));
        assertFalse(shown("message_dialog_holder"));
    }

    @Test
    public void chatSendsNoBlankMessageAndKeepsTheTextWhenSendingFails() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        app.click("container#6");
        // A blank message sends nothing; the whole log is joined so that one substring check
        // covers every line.
        app.type("chat_input", "   ");
        app.click("chat_send_button");
        assertFalse(String.join("\n", AppDriver.server.log()).contains("PUT /api/app/v1/contacts/chat"));

        // With the server down the send fails, the text stays in the input and the default network
        // error shows.
        AppDriver.server.stop();
        app.type("chat_input", "Hello");
        app.click("chat_send_button");
        app.pump(1000);
        assertEquals("Hello", app.text("chat_input"));
        assertEquals(app.current().getString(R.string.ERR_default_network_error), app.text("login_error_message"));
    }

    @Test
    public void homeAndHistoryShowTheErrorWhenTheServerIsDown() throws Exception {
        app = AppDriver.loggedIn("anna", "example1");
        app.click("ad_popup_close_button");
        AppDriver.server.stop();
        // A failed refresh shows the error but leaves the Home content visible.
        app.pull("home_content");
        assertEquals(app.current().getString(R.string.ERR_default_network_error), app.text("login_error_message"));
        assertEquals(View.VISIBLE, app.view("home_content").getVisibility());

        // The history opened while the server is down shows the error and a refresh button.
        app.click("container#8");
        app.pump(1000);
        assertEquals(app.current().getString(R.string.ERR_default_network_error), app.text("login_error_message"));
        assertTrue(app.view("refresh_button").isShown());
    }

    /**
     * An IllegalStateException from app.view counts as false, so callers get the same answer
     * whether the lookup fails that way or the view is just hidden.
     */
    private boolean shown(String id) {
        try {
            return app.view(id).isShown();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Each call builds and creates a new PushReceiver service through Robolectric, so no receiver
     * state carries over between calls.
     */
    private static PushReceiver push() {
        return Robolectric.buildService(PushReceiver.class).create().get();
    }

    /**
     * Scrolling and then waiting lets the RecyclerView bind the row;
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and
     * reading itemView would then throw.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.pump(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails with ClassCastException if the id is not a TextView and with NullPointerException if
     * the row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A change made elsewhere (the web, another phone) with the app's own session. */
    private static void elsewhere(String method, String path, String form) throws Exception {
        // Reads the bearer and access token the app stored at login, the same two headers the
        // web-page test checks, so the request acts as the logged-in user.
        SessionPreferences session = new SessionPreferences();
        // path is appended to the API base, so "offers/29100001" becomes the base plus
        // offers/29100001, which matches the server's PUT /api/app/v1/offers/29100001 log lines.
        HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + session.getBearer());
        http.setRequestProperty("Lmt-Access-Token", session.getToken());
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // doOutput must be set before getOutputStream is called, or the form body cannot be
        // written.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes());
        // getResponseCode sends the request and waits for the answer, so the change exists on the
        // server before the test goes on.
        assertEquals(200, http.getResponseCode());
    }
}
