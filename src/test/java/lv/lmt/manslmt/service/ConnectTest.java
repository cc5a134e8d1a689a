/*
 * Checks the other services in a number's overview, which are top-ups, cost control, additional
 * services and the office apps. Each test opens Anna's first number (29100001) through the shared
 * steps, taps a service button, fills in the connect screen and confirms it. It then checks the
 * line the backend logged, and afterwards picks the number again so that a fresh read shows the
 * new state. Most changes come back as in process in the overview, while the connect screen shows
 * the state the backend reports. Bad input is tested first where there is any, and the test
 * asserts that an error shows instead of a request.
 */
package lv.lmt.manslmt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lv.lmt.manslmt.R;

/**
 * The other services of a number's overview: top-ups, cost control, additional services and the
 * office apps, each changed through the connect screen and read again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends ServiceSteps {
    /**
     * Row indexes in the overview's list of other services, combined with "service_other_item#" to
     * tap a row.
     */
    static final int OFFICE = 0, COST = 1, FUNDS = 2, ADDITIONAL = 3;

    @Test
    public void oneTimeTopUpIsSentAndBadInputIsRefused() {
        open(SERVICES, 0);
        openOther(FUNDS, "charge_one_button");
        // The sum field refuses "5x" as a whole rather than keeping the 5, so it stays empty.
        app.type("service_connect_payment_sum", "5x");
        assertEquals("", app.text("service_connect_payment_sum"));
        // With no number and an empty sum, confirming shows both errors and sends nothing.
        accept("service_connect_button");
        assertTrue(visible("service_connect_number_error"));
        assertTrue(visible("service_connect_sum_error"));

        app.type("service_connect_payment_number", "26200001");
        app.type("service_connect_payment_sum", "5");
        accept("service_connect_button");
        // The sum is sent with two decimals: 5 becomes 5.00 EUR.
        assertTrue(logged("Change for 29100001: Top-up of 5.00 EUR to 26200001"));

        pickAgain(0);
        app.click("service_other_item#" + FUNDS);
        // A one-time top-up is not applied at once, so the new read shows it as in process.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("charge_one_status"));
    }

    @Test
    public void monthlyTopUpNumberIsAddedAndRemoved() {
        open(SERVICES, 0);
        openOther(FUNDS, "charge_period_button");
        app.type("service_connect_payment_number", "26200001");
        app.type("service_connect_payment_sum", "7");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Monthly top-up of 26200001 set"));

        pickAgain(0);
        openOther(FUNDS, "charge_period_button");
        // The saved number comes back as a single row of the list, with its sum 7 shown as 7.00.
        assertEquals(1, ((ViewGroup) app.view("service_connect_number_list")).getChildCount());
        assertEquals("7.00", app.text("connect_number_sum"));
        app.click("connect_number_button");
        // Removing a number asks first; the removal is only sent after OK.
        assertEquals(app.current().getString(R.string.TXT_cancel_number_subscription), app.text("message_dialog_text"));
        app.click("message_dialog_ok_button");
        // Waits longer than accept does, so that the removal is sent and logged.
        app.pump(1200);
        assertTrue(logged("Change for 29100001: Monthly top-up of 26200001 removed"));
    }

    @Test
    public void topUpsAreDenied() {
        open(SERVICES, 0);
        openOther(FUNDS, "charge_deny_button");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Deny top-ups connected"));

        pickAgain(0);
        openOther(FUNDS, "charge_deny_button");
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
    }

    @Test
    public void spendingLimitIsSetWithHoursAndNumbersToInform() {
        open(SERVICES, 0);
        openOther(COST, "charge_control_button");
        // An empty limit is refused on confirm with its own error.
        app.type("service_cost_control_sum", "");
        accept("service_connect_button");
        assertTrue(visible("service_cost_control_sum_error"));

        app.type("service_cost_control_sum", "30");
        app.click("service_cost_control_from");
        // The time picker is a dialog, so it is taken from the latest shown dialog and its hour
        // wheel found with hourPicker.
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        hourPicker(hours.getWindow().getDecorView()).setValue(9);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.pump(300);
        // Hour 9 is shown as "9:00", without a leading zero.
        assertEquals("9:00", app.text("service_cost_control_from_text"));
        // Ticking this box is what the reread checks at the end: it comes back checked.
        app.click("cost_control_subscriber_checkbox");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Spending limit 30.00 EUR"));

        pickAgain(0);
        pickAgain(0);
        openOther(COST, "charge_control_button");
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
        assertEquals("30.00", app.text("service_cost_control_sum"));
        assertEquals("9:00", app.text("service_cost_control_from_text"));
        // The end hour was never touched in this test, yet it reads back as 22:00.
        assertEquals("22:00", app.text("service_cost_control_to_text"));
        assertTrue(((CompoundButton) app.view("cost_control_subscriber_checkbox")).isChecked());
    }

    @Test
    public void incomingCallsAreBarredExceptAnAllowedNumber() {
        open(SERVICES, 0);
        openOther(COST, "cnib_button");
        // The number typed here is the one still allowed to call in.
        app.type("service_mobile_number", "29100002");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Incoming call barring on"));

        pickAgain(0);
        openOther(COST, "cnib_button");
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
        // Once barring is on, the screen no longer offers the number field.
        assertFalse(visible("service_mobile_number_holder"));
    }

    @Test
    public void callsToPaidNumbersAreTurnedOff() {
        open(SERVICES, 0);
        openOther(COST, "call909_button");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Calls to 909 numbers disconnected"));
        // Two backs return to the overview, where the 909 change shows as in process and the 900
        // button can be tapped directly.
        app.back();
        app.back();
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("call909_status"));

        app.click("call900_button");
        app.pump(600);
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Calls to 900 numbers disconnected"));

        pickAgain(0);
        openOther(COST, "call900_button");
        // Disconnecting turns the service off, so the reread shows off rather than on.
        assertEquals(app.current().getString(R.string.TXT_service_off), app.text("service_connect_status"));
    }

    @Test
    public void additionalServiceIsTurnedOn() {
        open(SERVICES, 0);
        app.click("service_other_item#" + ADDITIONAL);
        // Index 4 of the additional services list is the hide-number service, which starts off.
        assertEquals("Hide my number", app.text("service_item_title#4"));
        assertEquals(app.current().getString(R.string.TXT_service_off), app.text("service_item_status#4"));
        app.click("service_item_button#4");
        app.pump(600);
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Hide my number connected"));

        pickAgain(0);
        app.click("service_other_item#" + ADDITIONAL);
        // Right after the change the list shows in process, while the service's own screen already
        // reads on.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("service_item_status#4"));
        app.click("service_item_button#4");
        app.pump(600);
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
    }

    @Test
    public void callsAreForwardedToANumberButNotToNone() {
        open(SERVICES, 0);
        app.click("service_other_item#" + ADDITIONAL);
        app.click("service_item_button#6");
        app.pump(600);
        accept("service_connect_button");
        // Forwarding with no number is refused with the error bar, and the message appears in the
        // shared error text view.
        assertTrue(visible("service_connect_error_bar"));
        assertEquals("Please enter the number to forward to.", app.text("login_error_message"));

        app.type("service_mobile_number", "29100002");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Call forwarding to 29100002"));

        pickAgain(0);
        app.click("service_other_item#" + ADDITIONAL);
        app.click("service_item_button#6");
        app.pump(600);
        assertEquals(app.current().getString(R.string.TXT_service_on), app.text("service_connect_status"));
    }

    @Test
    public void officeIsConnectedWithAnEmailAndRenewed() {
        open(SERVICES, 0);
        openOther(OFFICE, "office_365_button");
        app.type("service_mobile_number", "anna");
        accept("service_connect_button");
        // "anna" has no e-mail form, so it is refused before anything is sent.
        assertEquals("Please enter a valid e-mail address.", app.text("login_error_message"));
        app.type("service_mobile_number", "anna@example.com");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Office suite for anna@example.com"));

        pickAgain(0);
        openOther(OFFICE, "office_365_renew_button");
        app.type("service_mobile_number", "anna@example.com");
        accept("service_connect_button");
        assertTrue(logged("Change for 29100001: Office suite renewal for anna@example.com"));
        app.back();
        app.back();
        // Both the connect and the renewal show in process, each on its own status line.
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("office_365_status"));
        assertEquals(app.current().getString(R.string.TXT_in_process), app.text("office_365_renew_status"));
    }

    /**
     * Searches depth-first and returns the first NumberPicker it meets, or null if there is none;
     * for a view that is not a ViewGroup the loop does not run at all.
     */
    private static NumberPicker hourPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = hourPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
