package lv.lmt.manslmt.activities.contacts.controllers;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import app.core.AppDataCache;
import app.core.BillsNotifier;
import app.core.ConnectionCache;
import app.core.ContactsPagerAdapter;
import app.core.HostActivity;
import app.core.MapDataEvent;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;
import app.core.fh2;
import app.core.oa0;

/**
 * Coordinates the contacts screen's two tabs. It creates the contacts and map controllers lazily
 * and passes lifecycle, back-press and permission calls to them. Tab index 1 is the one that gets
 * map marker refreshes and map back handling.
 */
public class ContactsViewController
{
    @Inject AppDataCache dataStore;
    @Inject BillsNotifier permissions;
    @Inject ConnectionCache dataLoader;

    public ContactsContactsController contactsController;
    public ContactsMapController mapController;

    @BindView(R.id.contacts_tabs) TabLayout tabLayout;
    @BindView(R.id.contacts_pager) ViewPager tabPager;

    public HostActivity activity;

    public int currentTab;
    public boolean locationGranted;
    public boolean kcMode;

    public ContactsViewController()
    {
        App.getAppComponent().inject(this);
    }

    public void loadData()
    {
        dataLoader.load();
    }

    public void refreshMap()
    {
        if (mapController != null) mapController.hideKeyboard();
    }

    public void attach(HostActivity activity)
    {
        this.activity = activity;
        // State is reset on every attach, so a reused controller does not keep the previous
        // activity's tab or permission result.
        currentTab = 0;
        locationGranted = false;
        // Binding must come before setupTabs, which dereferences tabPager and tabLayout.
        ButterKnife.bind(this, activity);

        String ctype = activity.getIntent().getStringExtra("contacts_type");
        // A missing extra leaves kcMode false, and the pager then opens on index 0.
        kcMode = (ctype != null) && ctype.equals("contacts_kc");

        setupTabs();
        loadData();
    }

    public void showContacts(View customView)
    {
        // An existing controller is re-initialized with the new view and activity rather than
        // replaced.
        if (contactsController == null)
        {
            contactsController = new ContactsContactsController(customView, activity);
        }
        else
        {
            contactsController.initialize(customView, activity);
        }
    }

    public void showMap(View customView)
    {
        if (mapController == null)
        {
            mapController = new ContactsMapController(customView, activity);
        }
        else
        {
            mapController.initialize(customView, activity);
        }

        // The flag is refreshed before centering, so isLocationGranted() is current when
        // centerOnUserLocation runs.
        locationGranted = permissions.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        mapController.centerOnUserLocation();
    }

    @SuppressWarnings("ConstantConditions")
    public final void setupTabs()
    {
        ContactsPagerAdapter pagerAdapter = new ContactsPagerAdapter(activity.getBaseContext());

        tabPager.setAdapter(pagerAdapter);
        // The page is chosen before setupWithViewPager, so the tab strip starts on the pager's
        // current position.
        tabPager.setCurrentItem(kcMode ? 1 : 0);

        tabLayout.setupWithViewPager(tabPager);

        tabLayout.h(new TabLayout.d()
        {
            @Override
            public void c(@NonNull TabLayout.g tab) { /* Ignore */ }

            @Override
            public void a(@NonNull TabLayout.g tab) { /* Not used */ }

            @Override
            public void b(@NonNull TabLayout.g tab)
            {
                DevLog.d("Tab selected: ", tab.g());
                // currentTab is updated before the refreshes below, and handleBackPress relies on
                // it to route back presses to the map.
                currentTab = tab.g();

                refreshMap();

                // The map controller stays null until showMap has run, so nothing is refreshed
                // before then.
                if ((mapController != null) && (tab.g() == 1))
                {
                    mapController.refreshMarkers();
                }
            }
        });
    }

    public boolean isLocationGranted()
    {
        return locationGranted;
    }

    public final void openChat()
    {
        Intent openChat = new Intent(activity, ChatActivity.class);
        openChat.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        activity.startActivity(openChat);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public boolean handleBackPress()
    {
        // On index 1 the map controller may consume the press. Otherwise the search is reset, and
        // returning false leaves the back press to the host.
        if (currentTab == 1)
        {
            if ((mapController != null) && mapController.handleBackPressed())
                return true;
        }

        if (mapController != null) mapController.resetSearch();
        return false;
    }

    public void onPause()
    {
        if (contactsController != null) contactsController.pauseController();
        if (mapController != null) mapController.onReset();
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults)
    {
        // The flag takes the dialog result, then the map recenters, so a grant takes effect
        // without reopening the tab.
        locationGranted = this.permissions.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
        if (mapController != null) mapController.centerOnUserLocation();
    }

    public void onResume()
    {
        if (contactsController != null)
        {
            contactsController.resetCallPending();
        }

        if (mapController != null)
        {
            mapController.onPopupDismissed();
        }
    }

    @fh2
    public void onMapEvent(MapDataEvent mapEvent)
    {
        DevLog.d("Map data received: ", mapEvent.getStatus());

        if (mapController != null)
        {
            mapController.centerOnUserLocation();

            // The error shows only when the load failed and no map data is cached. A failure with
            // cached data hides the bar and keeps the old data visible.
            if (mapEvent.getStatus().equals(Const.Status2.STATUS_FAIL) && (dataStore.getMapData() == null))
            {
                mapController.showError(mapEvent.getMessage());
            }
            else
            {
                mapController.hideErrorBar();
            }
        }
    }

    public void setEventsEnabled(boolean eventsEnabled)
    {
        // p is called only when j reports false, and r only when j reports true, so repeating the
        // same flag calls neither twice.
        if (eventsEnabled && !oa0.c().j(this))
        {
            oa0.c().p(this);
        }
        else if (!eventsEnabled && oa0.c().j(this))
        {
            oa0.c().r(this);
        }

        if (contactsController != null)
        {
            contactsController.setEventsEnabled(eventsEnabled);
        }

        if (mapController != null)
        {
            mapController.setEventsEnabled(eventsEnabled);
        }
    }

    public void openChatDelayed()
    {
        if (activity != null)
        {
            // Calls made before attach are skipped. Handler() uses the calling thread's looper, so
            // this must be called on a thread that has one.
            new Handler().postDelayed(this::openChat, 200);
        }
    }
}
