/*
 * Runs the login flows against the test backend: wrong credentials and SMS codes, a resent code,
 * the help overlay, the terms checkboxes, terms published during a session, and a web page opened
 * with the session. Tests start on the launch screen or already logged in. They check screens,
 * texts and exact lines of the shared server log. Setting the backend.termsFrom system property to
 * today's date makes Home get a terms-not-accepted 403, so stop clears the property after each
 * test, closes the driver and stops the server.
 */
package lv.lmt.manslmt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.core.SessionPreferences;
import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.CodeSMSActivity;
import lv.lmt.manslmt.activities.login.CreatePinActivity;
import lv.lmt.manslmt.activities.login.TermsActivity;
import lv.lmt.manslmt.activities.web.TermsWebActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;

/** The login screens' answers, help and terms, and the web pages shown with the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    private AppDriver app;

    @After
    public void stop() {
        // System properties live for the whole JVM, so a date left here would reach later tests.
        System.clearProperty("backend.termsFrom");
        app.close();
        AppDriver.server.stop();
    }

    /**
     * Counts log lines equal to the given one, so a request made twice counts 2, and the same
     * request with another status counts 0.
     */
    private long count(String line) {
        return AppDriver.server.log().stream().filter(line::equals).count();
    }

    @Test
    public void wrongPasswordNumberAndSmsCodeShowTheServersMessage() throws Exception {
        app = AppDriver.launch();
        app.click("login_bank_switch_account");
        app.type("login_account_text_view", "peter");
        app.type("login_account_password", "wrong");
        app.click("login_account_button");
        app.pump(1000);
        assertEquals("Wrong user name, number or password.", app.text("login_error_message"));

        app.click("login_account_switch_number");
        app.type("login_number_text_view", "26999999");
        app.click("login_number_button");
        app.pump(1000);
        assertEquals("This number cannot be used to log in.", app.text("login_error_message"));

        app.type("login_number_text_view", "26200001");
        app.click("login_number_button");
        app.pump(1000);
        // Types whichever of 0000 and 1111 differs from the code the backend sent: if the code is
        // 0000 it types 1111, otherwise 0000, so the entry is wrong every time and the SMS screen
        // stays open.
        app.type("login_sms_hidden_input", "0000".equals(AppDriver.smsCode("26200001")) ? "1111" : "0000");
        app.pump(1000);
        assertTrue(app.current() instanceof CodeSMSActivity);
        assertEquals("Wrong code. Please check the SMS.", app.text("login_error_message"));
    }

    @Test
    public void smsResendSendsANewCodeThatLogsIn() throws Exception {
        app = AppDriver.launch();
        app.click("login_bank_switch_number");
        app.type("login_number_text_view", "26200001");
        app.click("login_number_button");
        app.pump(1000);
        app.click("login_sms_resend");
        app.pump(1000);
        // One code request came from the number form and one from resend.
        assertEquals(2, count("POST /api/app/v1/auth/smscode -> 200"));

        // The code read after the resend logs in and leads to PIN creation.
        app.type("login_sms_hidden_input", AppDriver.smsCode("26200001"));
        app.pump(1500);
        assertTrue(app.current() instanceof CreatePinActivity);
    }

    @Test
    public void loginHelpListsTheInfoAndCloses() throws Exception {
        app = AppDriver.launch();
        String[] titles = app.current().getResources().getStringArray(R.array.info_titles);
        app.click("login_info_button");
        app.pump(500);
        // The help list has one row per entry in info_titles, and tapping row 1 shows entry 1 of
        // info_descriptions, so both arrays are read by the same index.
        assertEquals(titles.length, ((RecyclerView) app.view("login_info_list")).getAdapter().getItemCount());
        assertEquals(titles[1], app.text("login_info_item_title#1"));
        app.click("login_info_item#1");
        app.pump(500);
        assertEquals(app.current().getResources().getStringArray(R.array.info_descriptions)[1],
                app.text("login_info_item_description#1"));

        app.click("login_info_cancel_button");
        app.pump(800);
        assertEquals(View.GONE, app.view("login_info_view").getVisibility());
        // Back closes the overlay and leaves the login screen open.
        app.click("login_info_button");
        app.back();
        app.pump(800);
        assertEquals(View.GONE, app.view("login_info_view").getVisibility());
        assertFalse(app.current().isFinishing());
    }

    @Test
    public void termsContinueOnlyWithTheRequiredTermsChecked() throws Exception {
        app = AppDriver.launch();
        app.click("login_bank_switch_account");
        app.type("login_account_text_view", "anna");
        app.type("login_account_password", "example1");
        app.click("login_account_button");
        app.pump(1000);
        assertTrue(app.current() instanceof TermsActivity);
        // The continue button stays disabled until checkboxes 0 and 1 are both checked; clicking
        // it with only box 0 checked sends no accepts request.
        assertFalse(app.view("login_terms_button").isEnabled());

        app.click("login_terms_checkbox#0");
        app.click("login_terms_button");
        assertFalse(app.view("login_terms_button").isEnabled());
        assertEquals(0, count("PUT /api/app/v1/auth/accepts -> 200"));

        app.click("login_terms_checkbox#1");
        assertTrue(app.view("login_terms_button").isEnabled());
        app.click("login_terms_button");
        app.pump(1000);
        // Exactly one accepts PUT is sent, and the flow moves on to PIN creation.
        assertEquals(1, count("PUT /api/app/v1/auth/accepts -> 200"));
        assertTrue(app.current() instanceof CreatePinActivity);
    }

    @Test
    public void newTermsOpenTheTermsPageUntilAccepted() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        // New terms of service are published today; Home reloads when the user is back.
        System.setProperty("backend.termsFrom", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // Being away for 60,000 ms, one minute, makes Home reload on return; the backend answers
        // that load with 403 and code 4030008, which opens the terms web page.
        app.away(60_000);
        app.pump(1500);
        assertTrue(AppDriver.server.log().contains("GET /api/app/v1/home (4030008 Terms not accepted) -> 403"));
        assertTrue(app.current() instanceof TermsWebActivity);
        assertEquals(AppDriver.server.baseUrl().replace("/api/app/v1/", "/web/terms"),
                shadowOf((WebView) app.view("terms_web_view")).getLastLoadedUrl());

        app.click("terms_accept_button");
        app.pump(1500);
        assertTrue(app.current() instanceof HomeActivity);
        List<String> log = AppDriver.server.log();
        // Only the log after the accepts PUT is searched for a Home load, so Home must reload
        // after acceptance; if no accepts line is logged, indexOf gives -1 and subList throws.
        assertTrue(log.subList(log.indexOf("PUT /api/app/v1/auth/accepts -> 200"), log.size()).stream().anyMatch(line -> line.startsWith("GET /api/app/v1/home -> ")));
    }

    @Test
    public void webPageOpensWithTheSession() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
        app.click("container#1"); // "Card on the web" on Home
        app.pump(1500);
        assertTrue(app.current() instanceof WebViewActivity);
        // Opening the page checks the session once, and the page then loads /web/topup with the
        // stored token and bearer as headers, the same pair that elsewhere sends in the Home
        // tests.
        assertEquals(1, count("GET /api/app/v1/auth/check-session -> 200"));
        WebView page = (WebView) app.view("login_web_view");
        assertEquals(AppDriver.server.baseUrl().replace("/api/app/v1/", "/web/topup"), shadowOf(page).getLastLoadedUrl());
        SessionPreferences session = new SessionPreferences();
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        assertEquals(session.getToken(), headers.get("Lmt-Access-Token"));
        assertEquals("Bearer " + session.getBearer(), headers.get("Authorization"));

        app.back();
        assertTrue(app.current() instanceof HomeActivity);
    }
}
