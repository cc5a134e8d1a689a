/*
 * Checks the services reached from Home, using Anna's numbers unless a test logs in again. The
 * flow runs from the list of numbers, where an inactive one is refused, to a number's overview and
 * its data option screen. Other tests cover the TV number, a failed read that shows the retry
 * button, and Peter's single number, which skips the list. Purchases are checked in the backend's
 * log and then by picking the number again through the shared steps.
 */
package lv.lmt.manslmt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.service.RoamingActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceInternetActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;

/** Services from Home: the number list, a number's overview, its data option, and the TV number. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends ServiceSteps {

    @Test
    public void numberIsPickedFromTheListButAnInactiveOneIsNot() {
        // Opens the list alone, without open, so that rows can be checked before one is picked.
        app.click("container#" + SERVICES);
        app.pump(800);
        assertEquals(app.current().getString(R.string.TXT_title_connections), app.text("toolbar_title"));
        assertEquals("Old number", app.text("connection_item_name#2"));

        app.click("connection_item#2");
        // An inactive number does not open; a dialog says why, and back closes only that dialog
        // and stays on the list.
        assertEquals(app.current().getString(R.string.TXT_number_not_active), app.text("message_dialog_text"));
        app.back();
        assertTrue(app.current() instanceof ServiceSubscriberActivity);

        app.click("connection_item#1");
        app.pump(1000);
        assertTrue(app.current() instanceof ServiceActivity);
        assertEquals("29100002", app.text("service_internet_number"));
        // Row 1 is the second number with its own holder.
        assertEquals("Martin", app.text("service_internet_name"));
    }

    @Test
    public void overviewShowsDataPlanAndOtherServices() {
        open(SERVICES, 0);
        assertEquals(app.current().getString(R.string.TXT_service_title), app.text("toolbar_title"));
        assertEquals("10 GB", app.text("service_internet_title"));
        assertEquals("22%", app.text("service_internet_percent"));
        assertEquals("2.2 GB " + app.current().getString(R.string.TXT_subscription_internet_from) + " 10 GB", app.text("service_internet_amount"));
        assertEquals("Example 20", app.text("service_tariff_current_name"));
        assertEquals("20", app.text("service_tariff_current_euro"));
        assertEquals("Additional services", app.text("service_other_item_title#3"));
        // A mobile number's overview keeps the TV part hidden.
        assertFalse(visible("service_tv"));
    }

    @Test
    public void aSingleNumberOpensWithoutTheListAndBackGoesHome() throws Exception {
        // The app logged in as Anna is closed first; @After then closes this new one as Peter.
        app.close();
        app = AppDriver.loggedIn("peter", "example2");
        // For Peter these Home indexes open services and roaming; his only number opens directly,
        // and back skips the list and goes to Home.
        app.click("container#2");
        app.pump(1000);
        assertTrue(app.current() instanceof ServiceActivity);
        assertEquals("26200001", app.text("service_internet_number"));
        app.back();
        assertTrue(app.current() instanceof HomeActivity);

        app.click("container#3");
        app.pump(1000);
        assertTrue(app.current() instanceof RoamingActivity);
        assertEquals("26200001", app.text("roaming_number"));
        app.back();
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void overviewShowsTheErrorAndRetryWhenTheReadFails() {
        app.click("container#" + SERVICES);
        app.pump(800);
        // The list is already read, so only the overview read fails once the backend is stopped.
        AppDriver.server.stop();
        app.click("connection_item#0");
        app.pump(1500);
        assertTrue(app.current() instanceof ServiceActivity);
        assertTrue(visible("service_error_bar"));
        // Only a message of some kind is required, not its exact text.
        assertFalse(app.text("login_error_message").isEmpty());
        assertTrue(visible("refresh_button"));
    }

    @Test
    public void dataOptionIsBoughtAndTheNextReadShowsIt() {
        open(SERVICES, 0);
        app.click("service_internet_change");
        app.pump(600);
        assertTrue(app.current() instanceof ServiceInternetActivity);
        assertEquals("Used", app.text("service_breakdown_title#0"));
        assertEquals("5 GB", app.text("service_internet_item_title#1"));

        accept("service_internet_item#1");
        // The chosen 5 GB option is sent as a PUT to the number's data request.
        assertTrue(logged("PUT /api/app/v1/services/irequest/29100001/it -> 200"));
        assertEquals(app.current().getString(R.string.TXT_thanks_title), app.text("message_dialog_title"));

        pickAgain(0);
        assertEquals("5 GB", app.text("service_internet_title"));
        app.click("service_internet_change");
        // After the purchase the plan can no longer be changed; a dialog says so instead of
        // opening the option screen.
        assertEquals(app.current().getString(R.string.TXT_plan_change_unavailable), app.text("message_dialog_text"));
    }

    @Test
    public void tvNumberShowsItsPlanAndConnectsAPack() {
        app.click("container#" + TV);
        // The TV entry leads straight to the TV number's overview; it has a pack list and no data
        // part.
        app.pump(1200);
        assertEquals(app.current().getString(R.string.TXT_title_tv), app.text("toolbar_title"));
        assertEquals("TV Basic", app.text("service_tv_title"));
        assertEquals("Kids", app.text("service_tv_item_title#1"));
        assertFalse(visible("service_internet"));

        accept("service_tv_item_button#1");
        assertTrue(logged("Change for 67100001: Kids connected"));
        // A connected pack shows in process until the backend reports it done.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("service_tv_status#1"));
    }
}
