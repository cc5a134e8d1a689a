/*
 * Coordinates the two-tab contacts screen: attach binds the tab strip and pager from the host
 * activity, picks the starting tab and starts a data load, while showContacts and showMap create
 * or re-initialize the list and map controllers for the pages. Tab changes, back presses,
 * lifecycle calls and permission results are forwarded to whichever controllers exist, so each
 * forward checks for null. Map data arrives on the default EventBus in onMapEvent once
 * setEventsEnabled(true) has registered this object. currentTab, locationGranted and kcMode are
 * shared state read across these paths.
 */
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
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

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
        App.getAppComponent().visitContactsViewController(this);
    }

    public void loadData()
    {
        dataLoader.load();
    }

    /**
     * Only hides the map controller's keyboard; before a map controller exists it does nothing.
     */
    public void refreshMap()
    {
        if (mapController != null) mapController.hideKeyboard();
    }

    public void attach(HostActivity activity)
    {
        this.activity = activity;
        currentTab = 0;
        locationGranted = false;
        // ButterKnife.bind must run before setupTabs, which dereferences tabLayout and tabPager,
        // so the activity's view tree has to contain both ids.
        ButterKnife.bind(this, activity);

        String ctype = activity.getIntent().getStringExtra("contacts_type");
        // The null check comes first, so a missing extra leaves kcMode false instead of throwing;
        // only the exact value contacts_kc turns it on.
        kcMode = (ctype != null) && ctype.equals("contacts_kc");

        setupTabs();
        loadData();
    }

    public void showContacts(View customView)
    {
        // The first call builds the controller; each later call keeps the same instance and
        // re-initializes it with the new view.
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

        // locationGranted is refreshed before centering, so isLocationGranted reports the current
        // grant state by the time centerOnUserLocation runs.
        locationGranted = permissions.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        mapController.centerOnUserLocation();
    }

    @SuppressWarnings("ConstantConditions")
    public final void setupTabs()
    {
        ContactsPagerAdapter pagerAdapter = new ContactsPagerAdapter(activity.getBaseContext());

        tabPager.setAdapter(pagerAdapter);
        // kcMode opens the pager on index 1, the page handleBackPress and onTabSelected treat as
        // the map tab; otherwise it starts at 0.
        tabPager.setCurrentItem(kcMode ? 1 : 0);
        currentTab = tabPager.getCurrentItem();

        tabLayout.setupWithViewPager(tabPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) { /* Ignore */ }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) { /* Not used */ }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab)
            {
                DevLog.d("Tab selected: ", tab.getPosition());
                // currentTab tracks the selection for handleBackPress; any selection hides the map
                // keyboard first, and selecting position 1 with a map controller present also
                // refreshes its markers.
                currentTab = tab.getPosition();

                refreshMap();

                if ((mapController != null) && (tab.getPosition() == 1))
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

    /**
     * Returns true only when the map tab is showing and the map controller consumes the press;
     * otherwise the map search is reset if a map exists and false is returned. Example: currentTab
     * 1 but handleBackPressed returns false, so resetSearch runs and the result is false.
     */
    public boolean handleBackPress()
    {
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
        // The permissions parameter shadows the injected field, hence this.permissions for the
        // checker.
        locationGranted = this.permissions.isGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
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

    @Subscribe
    public void onMapEvent(MapDataEvent mapEvent)
    {
        DevLog.d("Map data received: ", mapEvent.getStatus());

        if (mapController != null)
        {
            mapController.centerOnUserLocation();

            // The error is shown only when the load failed and no service list is cached; a
            // failure with cached services, or any other status, hides the bar. The map is
            // recentered on every event.
            if (mapEvent.getStatus().equals(ResultStatus.STATUS_FAIL) && (dataStore.getServiceList() == null))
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
        // register runs only when isRegistered reports false, and unregister only when it reports
        // true, so repeating the same flag calls neither twice.
        if (eventsEnabled && !EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        else if (!eventsEnabled && EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }

        // The visibility flag reaches both controllers on every call, even when the bus
        // registration did not change.
        if (contactsController != null)
        {
            contactsController.onVisibilityChanged(eventsEnabled);
        }

        if (mapController != null)
        {
            mapController.onVisibilityChanged(eventsEnabled);
        }
    }

    public void openChatDelayed()
    {
        if (activity != null)
        {
            // Opens the chat 200 ms later on the calling thread's looper; with no attached
            // activity nothing is scheduled.
            new Handler().postDelayed(this::openChat, 200);
        }
    }
}
