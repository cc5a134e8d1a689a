/*
 * Drives the app under Robolectric from its first screen through three first-login routes: a bank
 * login in a web view, an SMS code, and a username and password. Each test gets a newly launched
 * AppDriver in start, and stop closes it and stops the static AppDriver.server. The bank and SMS
 * routes both end in createPinAndSeeHome, which sets the same PIN twice and checks that Home shows
 * the expected account.
 */
package lv.lmt.manslmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.login.TermsActivity;

/** The start and each first login, from the launcher screen to Home, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.launch();
    }

    @After
    public void stop() {
        app.close();
        // The server is a static field, not part of the driver, so it is stopped on its own after
        // every test.
        AppDriver.server.stop();
    }

    @Test
    public void startShowsTheBankLoginWithTheBanks() {
        assertTrue(app.current() instanceof LoginActivity);
        // The bank grid must offer exactly three banks.
        assertEquals(3, ((RecyclerView) app.view("login_bank_grid")).getAdapter().getItemCount());
    }

    @Test
    public void bankLoginAcceptsTermsCreatesPinAndReachesHome() throws Exception {
        app.click("login_bank_item#0");
        // The page request and the bridge call stand in for the user confirming in the bank page,
        // which then reports the result to the app.
        app.page("login_web_view", "confirm?user=anna");
        app.js("login_web_view", "banklinkResultReady");
        app.pump(1000);
        assertTrue(app.current() instanceof TermsActivity);
        app.click("login_terms_checkbox#0");
        app.click("login_terms_checkbox#1");
        app.click("login_terms_button");
        createPinAndSeeHome("Anna Example");
    }

    @Test
    public void smsLoginReachesHome() {
        app.click("login_bank_switch_number");
        app.type("login_number_text_view", "26200001");
        app.click("login_number_button");
        // The code is the one the backend logged for this number.
        app.type("login_sms_hidden_input", AppDriver.smsCode("26200001"));
        app.pump(1000);
        createPinAndSeeHome("Peter Example");
    }

    @Test
    public void passwordLoginReachesHomeAndAnHourAwayAsksForThePin() throws Exception {
        // The launched driver is dropped because loggedIn builds its own, already signed in.
        app.close();
        app = AppDriver.loggedIn("peter", "example2");
        assertEquals("Peter Example", app.text("toolbar_title"));

        // 3,700,000 ms is just over an hour (3,600,000 ms), long enough that coming back must ask
        // for the PIN.
        app.away(3_700_000);
        assertTrue(app.current() instanceof EnterPinActivity);
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1000);
        assertTrue(app.current() instanceof HomeActivity);
    }

    private void createPinAndSeeHome(String name) {
        // Typed twice: once to create the PIN and once to confirm it.
        app.type("login_create_pin_hidden_input", "1234");
        app.type("login_create_pin_hidden_input", "1234");
        app.pump(1500);
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals(name, app.text("toolbar_title"));
        // Home must list more than five rows.
        assertTrue(((RecyclerView) app.view("rv_home")).getAdapter().getItemCount() > 5);
    }
}
