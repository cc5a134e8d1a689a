/*
 * Checks where the app lands when it starts, is restarted or comes back after being away, driving
 * the real activities through AppDriver against its test backend. Each test builds its own
 * AppDriver, either fresh with launch or already logged in, and steers it with clicks, typing and
 * pump calls. Some tests reach past the UI to set up what the app then reacts to: a logout sent
 * straight to the backend, a system property for a forced update, a push message, or stored
 * version strings. The @After step undoes the property and stops both the app and the backend, so
 * no test sees another's state.
 */
package lv.lmt.manslmt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import app.core.SessionPreferences;
import app.core.VersionUpdateDialog;
import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.receivers.PushReceiver;

/** Where the app goes when it starts or comes back: logout, update, bank, push, PIN. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private AppDriver app;

    @After
    public void stop() {
        // The property is process-wide, so it is cleared first; otherwise the forced update from
        // one test would reach every later test in the same JVM.
        System.clearProperty("backend.forceUpdateFrom");
        app.close();
        // Every test stops the shared backend here, including tests that already stopped it
        // part-way through.
        AppDriver.server.stop();
    }

    @Test
    public void forcedLogoutShowsTheSessionEndedPrompt() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        // The session ends on the server (a logout elsewhere); Home reloads when the user is back.
        SessionPreferences session = new SessionPreferences();
        // Logs the session out on the backend directly, using the bearer and access token the app
        // stored, so the app's session becomes invalid without the app being told.
        HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.server.baseUrl() + "auth/logout").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + session.getBearer());
        http.setRequestProperty("Lmt-Access-Token", session.getToken());
        assertEquals(200, http.getResponseCode());
        // The app only notices on its next reload, so it is sent away and pumped until Home's
        // refresh runs.
        app.away(60_000);
        app.pump(1500);

        // The refresh token is gone after the logout, so the refresh gets a 401; that answer is
        // what sends the user to login with the session-ended prompt.
        assertTrue(AppDriver.server.log().contains("POST /api/app/v1/auth/refresh (4010012 Refresh token not found or expired) -> 401"));
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals(app.current().getString(R.string.ERR_session_ended), app.text("message_dialog_text"));
    }

    @Test
    public void forcedUpdatePopupOpensTheStore() throws Exception {
        // Set before the app starts so the backend answers with the forced update from the very
        // first start; the restart then runs the start path again with it in place.
        System.setProperty("backend.forceUpdateFrom", "2.0.0");
        app = AppDriver.launch();
        app.restart();
        app.pump(500);
        assertEquals("Small fixes and a faster start.", app.text("version_update_message"));

        app.click("version_update_accept_button");
        app.pump(500);
        // The most recent intent that left the app wraps the real one, so the store intent is read
        // from its EXTRA_INTENT extra.
        Intent store = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the backend base URL with the API path swapped for /web/store.
        assertEquals(AppDriver.server.baseUrl().replace("/api/app/v1/", "/web/store"), store.getDataString());
    }

    @Test
    public void bankReturnShowsTheBanksAnswerWhenTheLoginWasCancelled() throws Exception {
        app = AppDriver.launch();
        app.click("login_bank_item#0");
        // The bank's web view is shown the cancel page and then its result callback is run, as the
        // bank would do when the user backs out.
        app.page("login_web_view", "cancel");
        app.js("login_web_view", "banklinkResultReady");
        app.pump(1000);

        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("The bank login was cancelled.", app.text("login_error_message"));
    }

    @Test
    public void pushOpensItsTargetAfterThePin() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        // The receiver is built through Robolectric so it has a context when it posts the
        // notification.
        PushReceiver receiver = Robolectric.buildService(PushReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("app@gcm.googleapis.com")
                .addData("target", "messages").addData("title", "Chat").addData("message", "You have an answer").build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The user, away from the app, taps the notification.
        app.deliver(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        app.pump(1000);
        // A push never skips the lock: the PIN screen comes first, and only the right PIN opens
        // the message target, which is the chat.
        assertTrue(app.current() instanceof EnterPinActivity);
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1500);
        assertTrue(app.current() instanceof ChatActivity);
    }

    @Test
    public void skipPinSwitchStartsTheNextTimeAtHome() throws Exception {
        app = AppDriver.launch();
        app.click("login_bank_switch_account");
        app.type("login_account_text_view", "peter");
        app.type("login_account_password", "example2");
        app.click("login_account_button");
        app.pump(1000);
        // Turning this switch on while creating the PIN is what lets the next start skip the PIN;
        // the PIN is then typed twice, once to create it and once to confirm it.
        app.click("login_create_pin_switch");
        app.type("login_create_pin_hidden_input", "1234");
        app.type("login_create_pin_hidden_input", "1234");
        app.pump(1500);

        app.restart();
        app.pump(1500);
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals("Peter Example", app.text("toolbar_title"));
    }

    @Test
    public void unlockWithPinRejectsAWrongPinThenOpensHomeAndFiveWrongInARowEndTheSession() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        // This absence is far longer than the 60,000 in the logout test, long enough that the app
        // asks for the PIN when it comes back.
        app.away(3_700_000);
        app.type("login_enter_pin_hidden_input", "9999");
        assertTrue(app.current() instanceof EnterPinActivity);
        assertEquals(app.current().getString(R.string.ERR_pin_wrong), app.text("login_error_message"));

        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1000);
        assertTrue(app.current() instanceof HomeActivity);

        // The wrong PIN before the right one no longer counts.
        app.away(3_700_000);
        // Only four wrong PINs here: the earlier wrong one was cleared by the right PIN, and if it
        // still counted, the fourth of these would already end the session.
        for (int i = 0; i < 4; i++) {
            app.type("login_enter_pin_hidden_input", "9999");
        }
        assertTrue(app.current() instanceof EnterPinActivity);
        app.type("login_enter_pin_hidden_input", "9999");
        app.pump(1000);
        assertTrue(app.current() instanceof LoginActivity);
        // Ending the session also clears the stored token, not only the screen.
        assertNull(new SessionPreferences().getToken());
    }

    @Test
    public void updateChecksCompareTheVersionsPartByPart() throws Exception {
        app = AppDriver.launch();
        SessionPreferences versions = new SessionPreferences();
        // The dialog is made before the versions are stored and still sees each change, so it
        // reads them anew on every check.
        VersionUpdateDialog dialog = new VersionUpdateDialog();
        versions.setForceVersion("2.0");
        // As text "1.10" sorts before "1.6.8", but compared part by part 10 is above 6; the
        // asserts hold only if the app's own version is at least 1.6.8 and below 1.10 under
        // numeric part-by-part comparison.
        versions.setSimpleVersion("1.10");
        assertTrue(dialog.isForceUpdate());
        assertTrue(dialog.isUpdateAvailable());
        versions.setForceVersion("1.6.8");
        assertFalse(dialog.isForceUpdate());
    }
}
