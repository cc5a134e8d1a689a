/*
 * Checks roaming, opened from Home for Anna's first number, 29100001. The first tests read the
 * overview, meaning traffic, extra data and the spending sum, and buy extra data, including a buy
 * that fails after the backend is stopped. The rest change roaming data, its zone, the SMS
 * settings and the spending limit through the connect screen. Each change is checked in the
 * backend's log and then by picking the number again for a fresh read. SMS changes are matched
 * with smsSent, because one logged line carries several settings at once.
 */
package lv.lmt.manslmt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;

/** Roaming from Home: the overview, extra data, and roaming data, SMS and spending limit. */
@RunWith(RobolectricTestRunner.class)
public class RoamingTest extends ServiceSteps {

    @Test
    public void overviewShowsTrafficSpendingAndExtraDataAndAFailedBuyShowsTheError() {
        // ROAMING is Home's third menu entry; row 0 is 29100001.
        open(ROAMING, 0);
        assertEquals(app.current().getString(R.string.TXT_title_roam), app.text("toolbar_title"));
        assertEquals("Data in the EU", app.text("service_internet_title"));
        assertEquals("30%", app.text("service_internet_percent"));
        assertEquals("3.5 GB", app.text("service_eez_remaining"));
        assertEquals("500 MB", app.text("service_additional_amount"));
        // The price is shown in parts, with its cents in a view of their own.
        assertEquals("99", app.text("service_eez_item_amount_cents"));
        assertEquals("3.20", app.text("roaming_settings_sum_value"));
        assertEquals("No limit", app.text("roaming_settings_limit_value"));
        assertEquals(app.current().getString(R.string.TXT_service_off), app.text("roaming_settings_control"));

        // Only the first zones are shown until the list is expanded with this button.
        app.click("service_show_all_button_holder");
        assertEquals(app.current().getString(R.string.TXT_unlimited), app.text("remaining#0"));
        assertEquals("Data outside the EU", app.text("title#1"));
        // The buy-more text is built from its string resource with the amount and the price split
        // into euros and cents, 9 and 99.
        assertEquals(app.current().getString(R.string.TXT_roaming_buy_more, "2 GB", "9", "99"), app.text("more_button_text#1"));

        app.click("service_buy_button");
        assertEquals("Buy 500 MB?", app.text("message_dialog_title"));
        app.click("message_dialog_cancel_button");
        app.pump(500);
        // Cancelling the confirmation sends no purchase: the PUT never reaches the log.
        assertFalse(logged("PUT /api/app/v1/services/irequest/29100001/roamic -> 200"));

        // The backend is stopped so that the confirmed buy fails; the error bar shows and the buy
        // button is enabled again for another try.
        AppDriver.server.stop();
        accept("service_buy_button");
        assertTrue(visible("service_connect_error_bar"));
        assertTrue(app.view("service_buy_button").isEnabled());
    }

    @Test
    public void extraDataIsBoughtAndTheNextReadShowsIt() {
        open(ROAMING, 0);
        app.click("service_show_all_button_holder");
        accept("more_button#1");
        assertTrue(logged("Change for 29100001: Extra roaming data 2 GB"));
        assertEquals(app.current().getString(R.string.TXT_service_roam_will_be_activated),
                app.text("message_dialog_text"));

        pickAgain(0);
        app.click("service_show_all_button_holder");
        assertEquals("2.4 GB", app.text("remaining#1"));
        // The spending sum grows by the price of the bought 2 GB: 3.20 + 9.99 = 13.19.
        assertEquals("13.19", app.text("roaming_settings_sum_value"));
        // After a buy, the reread no longer offers more data for that zone.
        assertFalse(app.view("more_button#1").isEnabled());
    }

    @Test
    public void roamingDataIsTurnedOff() {
        open(ROAMING, 0);
        app.click("roaming_settings_internet_button");
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
        // The screen opens showing roaming data on in the EU zone.
        assertEquals("EU zone", app.text("service_connect_dropdown_title_text"));

        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Roaming internet disconnected"));
        assertEquals(app.current().getString(R.string.TXT_service_will_be_deactivated), app.text("message_dialog_text"));

        pickAgain(0);
        // The overview shows the change as in process, while the data screen already reads off.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("roaming_settings_internet"));
        app.click("roaming_settings_internet_button");
        assertEquals(app.current().getString(R.string.TXT_service_off), app.text("service_connect_status"));
    }

    @Test
    public void roamingDataZoneIsChanged() {
        open(ROAMING, 0);
        app.click("roaming_settings_internet_button");
        ((Spinner) app.view("service_connect_dropdown")).setSelection(1);
        app.pump(300);
        assertEquals("Data outside the EU, 5 per 100 MB", app.text("service_connect_extra_subtitle"));
        assertTrue(visible("service_connect_change_holder"));

        app.click("service_connect_save_button");
        app.pump(1200);
        // Saving sends the change for the world zone.
        assertTrue(logged("Change for 29100001: Roaming zone World zone"));
        assertEquals(app.current().getString(R.string.TXT_service_will_be_changed), app.text("message_dialog_text"));
    }

    @Test
    public void smsSettingsAreSavedAndCancelPutsASwitchBack() {
        open(ROAMING, 0);
        app.click("roaming_settings_sms_button");
        CompoundButton priceSms = (CompoundButton) app.view("service_sms_switch#2");
        // Toggling a switch does not send anything; it shows the save and cancel buttons.
        priceSms.performClick();
        app.pump(300);
        assertTrue(visible("service_connect_change_holder"));
        app.click("service_connect_cancel_button");
        // Cancel puts the switch back as it was before the tap.
        assertFalse(priceSms.isChecked());

        ((CompoundButton) app.view("service_sms_switch#2")).performClick();
        app.click("service_connect_save_button");
        app.pump(1200);
        // A saved change is logged as one request that carries these settings.
        assertTrue(smsSent("\"SMS_INFO\":\"1\"", "\"SMS_IN\":\"1\""));

        pickAgain(0);
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("roaming_settings_sms"));
    }

    @Test
    public void smsAreTurnedOffAllAtOnce() {
        open(ROAMING, 0);
        app.click("roaming_settings_sms_button");
        accept("service_connect_button");
        // One confirm turns incoming, outgoing and info SMS off in a single request.
        assertTrue(smsSent("\"SMS_IN\":\"0\"", "\"SMS_OUT\":\"0\"", "\"SMS_INFO\":\"0\""));

        pickAgain(0);
        app.click("roaming_settings_sms_button");
        assertEquals(app.current().getString(R.string.TXT_service_off), app.text("service_connect_status"));
    }

    @Test
    public void spendingLimitIsSetToAChosenSum() {
        open(ROAMING, 0);
        app.click("roaming_settings_control_button");
        ((Spinner) app.view("service_connect_dropdown")).setSelection(2);
        app.pump(300);
        assertEquals("50.00", app.text("service_connect_dropdown_title_text"));

        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Roaming spending limit 50.00"));

        pickAgain(0);
        assertEquals("50.00", app.text("roaming_settings_limit_value"));
        // The reread shows the new limit at once, while its control reads in process.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("roaming_settings_control"));
    }

    /** The backend logged a roaming SMS change with each of these settings. */
    private static boolean smsSent(String... settings) {
        // Every fragment must appear in the same log line as the roaming SMS prefix; with no
        // fragments, any such line matches.
        return AppDriver.server.log().stream().anyMatch(line -> line.startsWith("Change for 29100001: Roaming SMS settings")
                && java.util.Arrays.stream(settings).allMatch(line::contains));
    }
}
