/*
 * Drives the app's Settings screens under Robolectric against the local backend, one test per job.
 * Each test logs in through AppDriver, opens Settings and acts on views found by id. A "#n" suffix
 * picks the n-th view with that id, counted from zero: settings_number_item#1 opens 29100002, and
 * settings_number_text#3 reads 29100004. Each test then checks one or more of three things: the
 * activity on screen, the backend's request log through logged, and the data AppDriver.read
 * returns for a key such as "settings". pump is called after steps whose result comes later, ahead
 * of the asserts that depend on it.
 */
package lv.lmt.manslmt.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Checkable;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.LanguageHelper;
import app.core.SessionPreferences;
import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.EnterPinActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivity;
import lv.lmt.manslmt.activities.settings.SettingsEmailActivity;
import lv.lmt.manslmt.activities.settings.SettingsLanguageActivity;

/** The settings screens, each job from Home's Settings entry, against the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "lv-w360dp-h640dp-xhdpi")
public class SettingsTest {
    /**
     * Set anew by each test through AppDriver.loggedIn, either directly or through settings, and
     * closed in stop.
     */
    private AppDriver app;

    /**
     * Runs after every test, including pushSwitchTurnsBackWhenTheRequestFails, which has already
     * stopped the server itself during the test.
     */
    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    /** Logs in and opens Settings from Home's menu (its last entry). */
    private void settings(String user, String password) throws Exception {
        app = AppDriver.loggedIn(user, password);
        // container#9 is the tenth Home entry, counted from zero; the instanceof assert stops the
        // test at once if that index no longer leads to Settings.
        app.click("container#9");
        app.pump(800);
        assertTrue(app.current() instanceof SettingsActivity);
    }

    private boolean checked(String id) {
        // The view with this id must implement Checkable, as the switches and checkboxes used here
        // do, or the cast throws.
        return ((Checkable) app.view(id)).isChecked();
    }

    private boolean logged(String line) {
        // The expected lines take the form "METHOD path -> status" that the backend logs, so a
        // request answered with any other status does not match.
        return AppDriver.server.log().contains(line);
    }

    @Test
    public void hubShowsUserAndNumbersAndSavesPushSwitches() throws Exception {
        settings("anna", "example1");
        assertEquals("Anna Example", app.text("settings_name"));
        assertEquals("Martin", app.text("settings_number_name#1"));
        assertEquals("29100004", app.text("settings_number_text#3"));
        // For anna the account push switch starts on and the special switch starts off; the clicks
        // below flip both.
        assertTrue(checked("settings_account_switch"));
        assertFalse(checked("settings_special_switch"));

        // The log below shows how the switches map to the backend: the special switch sends the
        // offers kind with 1 for on, and the account switch sends the account kind with 0 for off.
        app.click("settings_special_switch");
        app.click("settings_account_switch");
        app.click("message_dialog_ok_button");
        app.pump(500);
        assertTrue(logged("PUT /api/app/v1/settings/push-notif-status/offers/1 -> 200"));
        assertTrue(logged("PUT /api/app/v1/settings/push-notif-status/account/0 -> 200"));
        // A trip to the consent screen and back must not reset the switches to the values they had
        // before.
        app.click("settings_person_data_button");
        app.pump(800);
        app.back();
        app.pump(800);
        assertFalse(checked("settings_account_switch"));
        assertTrue(checked("settings_special_switch"));

        // Going back to Home and opening Settings again must still show the new values, so the
        // change outlasts the screen that made it.
        app.back();
        app.click("container#9");
        app.pump(800);
        assertFalse(checked("settings_account_switch"));
        assertTrue(checked("settings_special_switch"));
    }

    @Test
    public void pushTokenIsRegisteredWhenTurningPushOnWithoutOne() throws Exception {
        // peter has no push token yet, so turning the account switch on must register one as well
        // as send status 1.
        settings("peter", "example2");
        app.click("settings_account_switch");
        assertTrue(logged("PUT /api/app/v1/auth/push-register -> 200"));
        assertTrue(logged("PUT /api/app/v1/settings/push-notif-status/account/1 -> 200"));
        // The choice is kept in SessionPreferences, and the backend's settings now carry
        // "account":"1".
        assertTrue(new SessionPreferences().isAllowNotifications());
        assertTrue(AppDriver.read("settings").contains("\"account\":\"1\""));
    }

    @Test
    public void pinAndFingerprintSwitchesChangeHowTheAppUnlocks() throws Exception {
        // Logs in directly instead of calling settings, so that fingerprintSensor can run before
        // Settings is opened.
        app = AppDriver.loggedIn("anna", "example1");
        AppDriver.fingerprintSensor();
        app.click("container#9");
        app.pump(800);

        // Turning the PIN off needs the dialog's OK. After that, an absence of 3,700,000 brings no
        // lock and Settings stays. That is just over an hour (3,600,000) if counted in
        // milliseconds, as the test's comments describe it.
        app.click("settings_pin_switch");
        app.click("message_dialog_ok_button");
        app.pump(500);
        app.away(3_700_000);
        assertTrue(app.current() instanceof SettingsActivity);

        // The PIN on again after a restart that went straight to Home: an hour later the PIN is
        // asked, and the session stays.
        app.restart();
        app.pump(1000);
        app.click("container#9");
        app.pump(800);
        // Turning the PIN on takes no confirming dialog here, unlike turning it off.
        app.click("settings_pin_switch");
        app.away(3_700_000);
        assertTrue(app.current() instanceof EnterPinActivity);
        // 1234 is the PIN left by the login, the same value wrongInputIsRejectedWithAMessage
        // checks is still stored.
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1000);
        assertTrue(app.current() instanceof SettingsActivity);
        assertEquals("Anna Example", app.text("settings_name"));
        app.back();
        assertTrue(app.current() instanceof HomeActivity);
        app.click("container#9");
        app.pump(800);
        // The PIN is turned off again, with the dialog's OK, before the fingerprint is set up.
        app.click("settings_pin_switch");
        app.click("message_dialog_ok_button");

        // The fingerprint switch opens a dialog; its right button is clicked, and a matching
        // finger leaves the switch on.
        app.click("settings_fingerprint_switch");
        app.click("fingerprint_right_button");
        app.finger(true);
        app.pump(1000);
        assertTrue(checked("settings_fingerprint_switch"));

        // With the PIN on again, an hour later the finger is asked over Settings; a wrong one and
        // back keep the app locked.
        app.click("settings_pin_switch");
        // With the fingerprint on, the lock shows as a finger prompt over Settings rather than as
        // a move to EnterPinActivity.
        app.away(3_700_000);
        app.pump(500);
        assertTrue(app.current() instanceof SettingsActivity);
        assertEquals(app.current().getString(R.string.TXT_fingerprint_unlock_title), app.text("fingerprint_info_text"));
        app.finger(false);
        assertEquals(app.current().getString(R.string.TXT_fingerprint_error), app.text("fingerprint_status"));
        // Back does not dismiss the prompt: its status text is still shown after it, and only the
        // matching finger that follows opens Settings again.
        app.back();
        assertTrue(app.view("fingerprint_status").isShown());
        app.finger(true);
        app.pump(1500);
        assertTrue(app.current() instanceof SettingsActivity);
        assertTrue(checked("settings_fingerprint_switch"));
        app.back();
        assertTrue(app.current() instanceof HomeActivity);

        // From Home an hour later, the PIN chosen over the finger opens the list of the tapped kind.
        app.stay(3_700_000);
        // Tapping a Home entry while locked brings up the prompt first. The entry's target is kept
        // through the unlock, so the opened screen's intent carries subscriber_type "services"
        // once the PIN is accepted.
        app.click("container#1");
        app.click("fingerprint_right_button");
        app.pump(1000);
        app.type("login_enter_pin_hidden_input", "1234");
        app.pump(1000);
        assertEquals("services", app.current().getIntent().getStringExtra("subscriber_type"));
    }

    @Test
    public void rulesLinkOpensItsPage() throws Exception {
        settings("anna", "example1");
        app.click("settings_app_rules_button");
        app.pump(500);
        // app.outside collects intents that leave the app; the last one is the link just clicked.
        Intent browser = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getData().toString();
        assertTrue(url.endsWith("/web/rules"));
        // The link must also work. The backend answers /web/ pages in webPage, which returns 404
        // for any name it has no page for, so a 200 means a rules page exists there.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void exitLogsOutToTheLoginScreen() throws Exception {
        settings("anna", "example1");
        app.click("settings_exit");
        app.pump(800);
        assertTrue(app.current() instanceof LoginActivity);
        // Both the logout request and the backend's own note that anna's session ended are
        // required.
        assertTrue(logged("GET /api/app/v1/auth/logout -> 200"));
        assertTrue(logged("Logged out: anna"));
        assertEquals(null, new SessionPreferences().getToken());
        assertEquals(null, new SessionPreferences().getUser());
        // No logged-in screen stays below: back leaves the app.
        app.back();
        // A null current activity means back closed the last screen.
        assertEquals(null, app.current());
    }

    @Test
    public void consentIsChangedAndSaved() throws Exception {
        settings("anna", "example1");
        app.click("settings_person_data_button");
        app.pump(800);
        // Row 0 of the consent list is the offers and news consent, which starts as given for
        // anna.
        assertEquals("Offers and news", app.text("settings_approval_row_title#0"));
        assertEquals("Given", app.text("settings_approval_row_status#0"));

        app.click("settings_approval_item#0");
        app.pump(800);
        // Unticking the checkbox, saving and confirming in the dialog withdraws the consent.
        app.click("approval_details_item_checkbox");
        app.click("approvals_details_save_button");
        app.click("message_dialog_ok_button");
        // The long pump covers both the save and the return to the list. The asserts then need the
        // request logged, the list screen back on top and the row showing the new status.
        app.pump(4000);
        assertTrue(logged("PUT /api/app/v1/auth/approvals -> 200"));
        assertTrue(app.current() instanceof SettingsApprovalActivity);
        assertEquals("Not given", app.text("settings_approval_row_status#0"));
    }

    @Test
    public void numberItemChangeIsSavedForThatNumberOnly() throws Exception {
        settings("anna", "example1");
        app.click("settings_person_data_button");
        app.pump(800);
        app.click("settings_approval_item#1");
        app.pump(800);
        // "Phone call" of the second number, 29100002.
        app.click("approval_subscriber_item_checkbox#3");
        app.click("approvals_details_save_button");
        app.click("message_dialog_ok_button");
        app.pump(4000);
        assertTrue(logged("PUT /api/app/v1/auth/approvals -> 200"));
        // The stored channel approvals hold one entry per number under "subscribers". Item index 1
        // is read for entries 0 and 1, and only the second has become "1", so the change stayed
        // with that number.
        com.google.gson.JsonArray numbers = com.google.gson.JsonParser.parseString(AppDriver.read("auth/approvals/CHANNELS"))
                .getAsJsonObject().getAsJsonArray("subscribers");
        assertEquals("0", numbers.get(0).getAsJsonObject().getAsJsonArray("item_statuses").get(1).getAsJsonObject().get("status").getAsString());
        assertEquals("1", numbers.get(1).getAsJsonObject().getAsJsonArray("item_statuses").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void changedPinUnlocksTheApp() throws Exception {
        settings("anna", "example1");
        app.click("settings_change_pin_button");
        app.pump(500);
        // The new PIN is typed twice, first as the new value and then as its repeat; a match keeps
        // Settings on screen with a message dialog shown.
        app.type("settings_change_pin_hidden_input", "2580");
        app.type("settings_change_pin_hidden_input", "2580");
        app.pump(500);
        assertTrue(app.current() instanceof SettingsActivity);
        assertTrue(app.view("message_dialog_text").isShown());

        // The PIN screen shown after the absence accepts 2580, so the new PIN was stored where the
        // lock reads it.
        app.away(3_700_000);
        assertTrue(app.current() instanceof EnterPinActivity);
        app.type("login_enter_pin_hidden_input", "2580");
        app.pump(1000);
        assertTrue(app.current() instanceof SettingsActivity);
    }

    @Test
    public void linkedDeviceIsUnlinked() throws Exception {
        settings("anna", "example1");
        app.click("settings_devices_button");
        app.pump(500);
        // anna has one linked device, tablet-7f3a, named Example Tab 10.
        assertEquals("Example Tab 10", app.text("settings_device_name_text"));
        // The device's connect button unlinks it once the dialog is confirmed.
        app.click("settings_device_connect_button");
        app.click("message_dialog_ok_button");
        app.pump(800);
        assertTrue(logged("DELETE /api/app/v1/auth/unlink-device/tablet-7f3a -> 200"));
        // With the only device gone, the list holder is hidden, which is the state peter starts in
        // (see emptyDevicesListOffersNothingToPick).
        assertFalse(app.view("settings_devices_list_holder").isShown());
        assertFalse(AppDriver.read("settings").contains("tablet-7f3a"));
    }

    @Test
    public void billEmailIsAddedAndRemoved() throws Exception {
        settings("anna", "example1");
        app.click("settings_email_button");
        app.pump(500);
        assertEquals("anna@example.com", app.text("settings_email_main"));
        // Filling the first additional field adds a bill e-mail next to the main one.
        app.type("settings_email_additional_1", "bills@example.com");
        app.click("toolbar_save");
        app.pump(800);
        assertTrue(app.current() instanceof SettingsActivity);
        assertTrue(AppDriver.read("settings").contains("bills@example.com"));

        app.back();
        app.click("container#9");
        app.pump(800);
        app.click("settings_email_button");
        app.pump(500);
        assertEquals("bills@example.com", app.text("settings_email_additional_1"));
        // Emptying the field and saving is how the extra address is removed.
        app.type("settings_email_additional_1", "");
        app.click("toolbar_save");
        app.pump(800);
        assertFalse(AppDriver.read("settings").contains("bills@example.com"));
    }

    @Test
    public void numberNameAndRoleAreSaved() throws Exception {
        settings("anna", "example1");
        // Index 1 is the second number, 29100002, and its page uses that number as the title.
        app.click("settings_number_item#1");
        app.pump(500);
        assertEquals("29100002", app.text("toolbar_title"));
        app.type("settings_number_name_text", "Martin B");
        // Flipping the role switch adds an accesslevel request next to the name request.
        app.click("settings_number_switch");
        app.click("toolbar_save");
        app.pump(800);
        assertTrue(logged("PUT /api/app/v1/services/irequest/29100002/name -> 200"));
        assertTrue(logged("PUT /api/app/v1/services/irequest/29100002/accesslevel -> 200"));
        assertTrue(app.current() instanceof SettingsActivity);
        assertEquals("Martin B", app.text("settings_number_name#1"));
        String read = AppDriver.read("settings");
        // The match depends on the backend's compact JSON and its field order: msisdn, then name,
        // then is_main, which is now "1". Passing read as the message prints the JSON when the
        // match fails.
        assertTrue(read, read.contains("\"msisdn\":\"29100002\",\"name\":\"Martin B\",\"is_main\":\"1\""));
    }

    @Test
    public void contactInfoOverviewShowsAndSavesTheDetails() throws Exception {
        settings("anna", "example1");
        app.click("settings_contact_info_button");
        app.pump(500);
        assertEquals("29100001", app.text("contact_info_phone_value"));
        assertEquals("anna@example.com", app.text("contact_info_email_value"));
        assertEquals("Brivibas iela 40 - 12, Riga, LV-1010", app.text("contact_info_address_value"));
        // Saving with nothing edited still sends the contact-info request.
        app.click("settings_contact_info_save_button");
        app.pump(800);
        assertTrue(logged("PUT /api/app/v1/settings/contact-info -> 200"));
        assertTrue(app.current() instanceof SettingsActivity);
    }

    @Test
    public void contactValuesAreSavedAndShown() throws Exception {
        settings("anna", "example1");
        app.click("settings_contact_info_button");
        app.pump(500);
        // Each row holds the button that opens one edit, the value typed there, and the overview
        // field that must then show that value.
        String[][] edits = {{"contact_info_phone_button", "29100009", "contact_info_phone_value"},
                {"contact_info_extra_phone_button", "29100008", "contact_info_extra_phone_value"},
                {"contact_info_email_button", "anna.b@example.com", "contact_info_email_value"}};
        for (String[] edit : edits) {
            app.click(edit[0]);
            app.pump(500);
            app.type("contact_details_input", edit[1]);
            app.click("toolbar_save");
            app.pump(300);
            // Each edit returns to the overview and shows there at once, before the overview's own
            // save sends them all.
            assertTrue(app.current() instanceof SettingsContactInfoActivity);
            assertEquals(edit[1], app.text(edit[2]));
        }
        app.click("settings_contact_info_save_button");
        app.pump(800);
        // Back on the overview drops unsaved edits only: the saved number stays.
        app.click("settings_contact_info_button");
        app.pump(500);
        app.back();
        assertEquals("29100009", app.text("contact_info_phone_value"));
        String read = AppDriver.read("settings");
        // All three values, including the extra phone, must be in the backend's settings after the
        // single save.
        assertTrue(read, read.contains("\"phone\":\"29100009\"") && read.contains("\"phone_additional\":\"29100008\"")
                && read.contains("\"email\":\"anna.b@example.com\""));
    }

    @Test
    public void postalAddressIsLookedUpAndSaved() throws Exception {
        settings("anna", "example1");
        app.click("settings_contact_info_button");
        app.pump(500);
        app.click("contact_info_address_button");
        app.pump(500);
        // An unknown street offers nothing to pick.
        app.typeAndPause("contact_address_input", "Nowhere", 600);
        app.pump(500);
        AutoCompleteTextView street = (AutoCompleteTextView) app.view("contact_address_input");
        // getView(0, null, root) builds the first row of the suggestion list without going through
        // the popup; for an unknown street that row is the not-found entry.
        TextView notFound = (TextView) street.getAdapter().getView(0, null, (ViewGroup) app.view("contact_address_root"));
        assertEquals(app.current().getString(R.string.TXT_address_not_found), notFound.getText().toString());
        // Clicking the not-found entry closes the list and keeps the typed text, and no postcode
        // lookup is logged.
        notFound.performClick();
        app.pause(600);
        assertFalse(street.isPopupShowing());
        assertEquals("Nowhere", street.getText().toString());
        assertFalse(logged("POST /api/app/v1/settings/address-index -> 200"));

        app.typeAndPause("contact_address_input", "Dzirnavu", 600);
        app.pump(500);
        // A known street calls the address search, whose first suggestion is "Dzirnavu iela,
        // Riga".
        assertTrue(logged("POST /api/app/v1/settings/address -> 200"));
        assertTrue(street.isPopupShowing());
        TextView suggestion = (TextView) street.getAdapter().getView(0, null, (ViewGroup) app.view("contact_address_root"));
        assertEquals("Dzirnavu iela, Riga", suggestion.getText().toString());
        suggestion.performClick();
        app.pause(600);
        // Typing the house number after picking the street starts the postcode lookup, which shows
        // LV-1010.
        app.typeAndPause("contact_address_home_input", "7", 600);
        app.pump(500);
        assertTrue(logged("POST /api/app/v1/settings/address-index -> 200"));
        assertEquals("LV-1010", app.text("contact_address_dropdown_title_text"));
        app.click("toolbar_save");
        app.pump(500);
        assertTrue(app.current() instanceof SettingsContactInfoActivity);
        // The flat 12 is never typed in this test, so the shown line takes it from the address
        // already stored, "Brivibas iela 40 - 12".
        assertEquals("Dzirnavu iela 7-12, Riga, Latvija, LV-1010", app.text("contact_info_address_value"));
        app.click("settings_contact_info_save_button");
        app.pump(800);
        String read = AppDriver.read("settings");
        // The street's id 1003 and house number 7 reach the backend's settings only through the
        // overview's save.
        assertTrue(read, read.contains("\"address_id\":\"1003\"") && read.contains("\"home\":\"7\""));
    }

    @Test
    public void languageIsSwitched() throws Exception {
        settings("anna", "example1");
        app.click("settings_language_button");
        app.pump(500);
        // Latvian is selected at first, in line with the lv qualifier in @Config.
        assertTrue(app.view("settings_language_lv_icon").isShown());
        app.click("settings_language_ru_button");
        app.pump(800);
        // Picking a language keeps the language screen open and changes its own title at once,
        // from "Язык" back to "Valoda" when Latvian is picked.
        assertTrue(app.current() instanceof SettingsLanguageActivity);
        assertEquals("ru", LanguageHelper.loadLanguage(RuntimeEnvironment.getApplication()));
        assertTrue(app.view("settings_language_ru_icon").isShown());
        assertEquals("Язык", app.text("toolbar_title"));
        app.click("settings_language_lv_button");
        app.pump(800);
        assertEquals("Valoda", app.text("toolbar_title"));
        app.click("settings_language_ru_button");
        app.pump(800);
        // Russian is chosen last, so the Settings screen below also shows its Russian title on
        // return.
        app.back();
        assertTrue(app.current() instanceof SettingsActivity);
        assertEquals("Настройки", app.text("toolbar_title"));

        // The choice stays after a restart: the login screen shows Russian.
        app.restart();
        app.pump(1500);
        assertEquals("Войти по имени пользователя", app.text("login_bank_switch_account"));
    }

    @Test
    public void wrongInputIsRejectedWithAMessage() throws Exception {
        settings("anna", "example1");
        app.click("settings_change_pin_button");
        app.pump(500);
        app.type("settings_change_pin_hidden_input", "1111");
        app.type("settings_change_pin_hidden_input", "2222");
        // The two entries differ, so the change is refused with the not-equal message and the
        // stored PIN stays 1234.
        assertEquals(app.current().getString(R.string.ERR_pin_not_equal), app.text("login_error_message"));
        assertEquals("1234", new SessionPreferences().getPin());
        app.back();

        app.click("settings_email_button");
        app.pump(500);
        // A value without an @ is refused, and the e-mail screen stays open with the message.
        app.type("settings_email_additional_1", "bills-at-example");
        app.click("toolbar_save");
        app.pump(800);
        assertTrue(app.current() instanceof SettingsEmailActivity);
        assertEquals("Please enter a valid e-mail address.", app.text("login_error_message"));
        app.back();

        app.click("settings_contact_info_button");
        app.pump(500);
        app.click("contact_info_phone_button");
        app.pump(500);
        app.type("contact_details_input", "123");
        app.click("toolbar_save");
        // The error is checked only after the overview's save is clicked, with the overview still
        // on screen and showing the phone message.
        app.click("settings_contact_info_save_button");
        app.pump(800);
        assertTrue(app.current() instanceof SettingsContactInfoActivity);
        assertEquals("Please enter a valid phone number.", app.text("login_error_message"));
    }

    @Test
    public void pushSwitchTurnsBackWhenTheRequestFails() throws Exception {
        settings("anna", "example1");
        // The backend is stopped while Settings is open, so the switch request gets no answer.
        AppDriver.server.stop();
        app.click("settings_special_switch");
        app.pump(1000);
        // After the failure, the switch goes back to off and the error bar is shown.
        assertFalse(checked("settings_special_switch"));
        assertTrue(app.view("settings_error_bar").isShown());
    }

    @Test
    public void emptyDevicesListOffersNothingToPick() throws Exception {
        // peter has no linked devices.
        settings("peter", "example2");
        app.click("settings_devices_button");
        app.pump(500);
        assertFalse(app.view("settings_devices_list_holder").isShown());
    }
}
