/*
 * Drives the contacts screen, opened from Home in a session logged in as peter, against the test
 * backend that AppDriver.server serves. Each test reaches the screen through openContacts. The
 * tests then work the tab bar, the call and message buttons, the centre markers and their search,
 * the permission retry and the load error. The server sits in a static field, so stop shuts it
 * after every test, and the last test stops it early so the centres fail to load.
 */
package lv.lmt.manslmt.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import app.core.AppComponent2;
import app.core.AppDataCache;
import gms.Maps;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.AppDriver;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.contacts.ContactsActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.networking.contacts.models.ContactsMapModel;

/** The contacts screen from Home's "Customer centres": its tabs, the calls and the map. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.loggedIn("peter", "example2");
    }

    @After
    public void stop() {
        app.close();
        AppDriver.server.stop();
    }

    /**
     * Every test starts here, so each check begins on a freshly opened contacts screen with the
     * map tab selected.
     */
    private void openContacts() {
        app.click("container#7"); // "Customer centres" on Home
        app.pump(1000);
    }

    private TabLayout tabs() {
        return (TabLayout) app.view("contacts_tabs");
    }

    @Test
    public void contactsHubOpensOnTheMapTabAndSwitchesTabs() {
        openContacts();
        assertTrue(app.current() instanceof ContactsActivity);
        String[] titles = app.current().getResources().getStringArray(R.array.contacts_tabs);
        // The expected titles come from the contacts_tabs string array and the actual ones from
        // the first two tabs, so the array must hold two entries and the tabs must carry them in
        // that order.
        assertArrayEquals(titles, new String[] {tabs().getTabAt(0).getText().toString(), tabs().getTabAt(1).getText().toString()});
        // Position 1 is the second tab, the map, which the screen selects when it opens.
        assertEquals(1, tabs().getSelectedTabPosition());

        tabs().getTabAt(0).select();
        app.pump(500);
        assertEquals(0, tabs().getSelectedTabPosition());
        app.back();
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void callingCustomerServiceStartsTheDialerAndChatOpens() {
        openContacts();
        // The call and message buttons are used from the first tab, so it is selected before they
        // are clicked.
        tabs().getTabAt(0).select();
        app.pump(500);
        app.click("contacts_button_call");
        app.away(0); // back from the dialer
        app.click("contacts_button_abroad");
        app.away(0);
        List<Intent> outside = app.outside;
        for (int i = 0; i < 2; i++) {
            // outside.size() - 2 + i reads the last two recorded intents in order: with five
            // entries, i = 0 gives index 3, the customer-service call, and i = 1 gives index 4,
            // the call from abroad; each carries the dial intent under EXTRA_INTENT.
            Intent dial = outside.get(outside.size() - 2 + i).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(i == 0 ? "tel:+37100000000" : "tel:+37100000001", dial.getDataString());
        }

        app.click("contacts_button_message");
        app.pump(1000);
        assertTrue(app.current() instanceof ChatActivity);
    }

    private List<String> shownCentres() {
        // Each marker's tag is cast to ContactsMapModel, so a marker tagged with anything else
        // fails with ClassCastException; the titles keep the order in which Maps.shown lists the
        // markers.
        return Maps.shown(app.current()).stream().map(marker -> ((ContactsMapModel) marker.getTag()).getTitle())
                .collect(Collectors.toList());
    }

    @Test
    public void mapShowsTheCentresFindsThemAndCallsFromTheTappedOne() throws Exception {
        openContacts();
        // Unlike the permission test below, the location permission is answered here, and only
        // then is the map holder expected to be visible.
        app.allow();
        assertEquals(View.VISIBLE, app.view("contacts_map_holder").getVisibility());
        assertEquals(List.of("Centre at Brivibas iela", "Centre at the station", "Centre in Jelgava"), shownCentres());

        app.typeAndPause("contacts_search", "Liela", 400); // matches "Lielā iela" only
        assertEquals(List.of("Centre in Jelgava"), shownCentres());
        // A town with no centre empties the map and raises the message dialog with
        // TXT_no_location_found, which is closed before the search is cleared and all three
        // centres return.
        app.typeAndPause("contacts_search", "Valmiera", 400);
        app.pump(500);
        assertTrue(shownCentres().isEmpty());
        assertEquals(app.current().getString(R.string.TXT_no_location_found), app.text("message_dialog_text"));
        app.click("message_dialog_ok_button");
        app.typeAndPause("contacts_search", "", 400);
        assertEquals(3, shownCentres().size());

        // Marker 1 is the second in the list above, so its popup shows the station centre, and its
        // call uses that centre's own number, not the customer-service one.
        app.tapMap(1);
        assertEquals("Centre at the station", app.text("marker_title"));
        assertEquals("Stacijas laukums 2, Riga", app.text("marker_subtitle"));
        app.click("marker_button_call");
        app.pump(1000);
        Intent dial = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15555550100", dial.getDataString());

        app.away(0); // back from the dialer
        app.tapMap(0);
        app.back(); // closes the popup of the map, which the screen opened on
        assertTrue(app.current() instanceof ContactsActivity);
    }

    @Test
    public void mapStaysHiddenWithoutTheLocationPermissionAndItsRetryReloads() {
        openContacts();
        // The centres are read back from the AppDataCache behind the app component's apiService,
        // which opening the screen filled with three centres.
        List<ContactsMapModel> centres = ((AppDataCache) ((AppComponent2.AppComponentImpl) App.getAppComponent())
                .apiService.get()).getServiceList();
        assertEquals(3, centres.size());
        assertEquals("Centre at Brivibas iela", centres.get(0).getTitle());
        // The permission isn't answered: the retry view stays in the map's place.
        assertEquals(View.GONE, app.view("contacts_map_holder").getVisibility());
        assertEquals(View.VISIBLE, app.view("contacts_map_refresh_layout").getVisibility());

        app.click("refresh_button");
        app.pump(1000);
        // Two loads of the centres list are expected: one when the screen opened and one from the
        // retry.
        assertEquals(2, AppDriver.server.log().stream().filter(line -> line.startsWith("GET /api/app/v1/contacts/kc -> ")).count());
    }

    @Test
    public void mapTabShowsTheErrorWhenTheCentresCannotBeLoaded() {
        // Stopping the server before the screen opens makes the first load of the centres fail.
        AppDriver.server.stop();
        openContacts();
        // The message is the login_error_message view inside the error bar, and it must show the
        // default network error text.
        TextView message = app.view("contacts_error_bar").findViewById(R.id.login_error_message);
        assertEquals(View.VISIBLE, app.view("contacts_error_bar").getVisibility());
        assertEquals(app.current().getString(R.string.ERR_default_network_error), message.getText().toString());
    }
}
