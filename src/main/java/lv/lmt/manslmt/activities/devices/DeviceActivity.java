/*
 * Shows the device list: onCreate builds the screen and asks deviceRepository to load devices, and
 * the result comes back as a DevicesEvent to onDeviceEvent, which caches it in dataStore and
 * renders it through showDeviceList. Failures show an error bar and, while refreshLayout is not
 * visible, a retry spinner; swipe-to-refresh and the spinner both call requestDevices again. Taps
 * on a device or on the no-devices button open another screen after a short delay, and
 * navigationPending blocks further taps until onCreate or onResume clears it. Back and the toolbar
 * arrow both lead to exitToHome.
 */
package lv.lmt.manslmt.activities.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.DeviceClickedEvent;
import app.core.DevicesEvent;
import app.core.LocaleManager;
import app.core.ServiceHub;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;
import lv.lmt.manslmt.adapters.DeviceListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import org.greenrobot.eventbus.Subscribe;

public class DeviceActivity extends BaseActivity
{
    @Inject LocaleManager menuHelper;
    @Inject SessionPreferences appSettings;
    @Inject ServiceHub deviceRepository;
    @Inject RefreshHandler refreshHandler;
    @Inject AppDataCache dataStore;
    @Inject AnalyticsTracker analytics;
    @Inject StringUtils stringUtils;
    @Inject ErrorBarHandler errorBarHandler;

    @BindView(R.id.devices_toolbar) Toolbar toolbar;

    @BindView(R.id.toolbar_title) TextView title;

    @BindView(R.id.devices_list) RecyclerView deviceList;

    @BindView(R.id.devices_error_bar) LinearLayout errorBar;

    @BindView(R.id.devices_refresh) SwipeRefreshLayout refreshLayout;

    @BindView(R.id.refresh_layout) RelativeLayout devicesSpinner;

    @BindView(R.id.devices_none_holder) View devicesNoneHolder;

    @BindView(R.id.devices_none_title) TextView devicesNoneTitle;

    @BindView(R.id.devices_none_description) TextView devicesNoneDescription;

    @BindView(R.id.devices_none_button) View devicesNoneButton;

    /**
     * Set when a delayed navigation is scheduled and cleared in onCreate and onResume, so taps
     * during the delay or before returning to this screen are ignored.
     */
    public boolean navigationPending;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails if one is missing.
        setContentView(R.layout.activity_devices);
        App.getAppComponent().visitDeviceActivity(this);
        ButterKnife.bind(this);

        // An unlocked session records its unlock time and has the flag cleared, so a later pass
        // sees the flag false unless something sets it again.
        if (appSettings.isUnlocked())
        {
            appSettings.registerUnlockTime();
            appSettings.setUnlocked(false);
        }

        navigationPending = false;
        DevLog.d("Devices onCreate");

        setupToolbar();
        setupRefresh();
        requestDevices();

        analytics.logEvent("devices_view_opened");

        // The always-enabled callback replaces the default back behaviour with exitToHome, so back
        // goes home instead of just finishing this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                exitToHome();
            }
        });
    }

    @Subscribe
    public void onDeviceClickedEvent(DeviceClickedEvent deviceClickedEvent)
    {
        // Events with a negative index, or arriving while a navigation is pending, are dropped; an
        // accepted one opens DeviceInfoActivity 200 ms later.
        if ((deviceClickedEvent != null) && (deviceClickedEvent.getIndex() >= 0) && !navigationPending)
        {
            navigationPending = true;
            new Handler().postDelayed(() -> openDeviceInfo(deviceClickedEvent), 200);
        }
    }

    @Subscribe
    public void onDeviceEvent(DevicesEvent dataEvent)
    {
        DevLog.d("Devices received: ", dataEvent.getDevices(), dataEvent.getStatus(), dataEvent.getMessage());
        // The pull-to-refresh indicator stops on every result, success or failure.
        refreshLayout.setRefreshing(false);

        // A null device model is the failure signal; a non-null one is cached in dataStore so
        // onResume can redraw it without a new request.
        if (dataEvent.getDevices() != null)
        {
            hideSpinner();
            hideErrorBar();
            refreshLayout.setVisibility(View.VISIBLE);
            dataStore.setDevices(dataEvent.getDevices());
            showDeviceList(dataEvent.getDevices());
        }
        else
        {
            showErrorBar(dataEvent.getMessage());
            // showRetrySpinner acts only while refreshLayout is not visible, so once a success has
            // made it visible a later failure shows just the error bar.
            showRetrySpinner();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs each time the menu is prepared, including after the invalidateOptionsMenu call in
        // onResume.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume()
    {
        DevLog.d("Devices onResume: ", dataStore.getDevices());
        super.onResume();

        // Clearing navigationPending re-enables taps on return to this screen, and the cached list
        // is redrawn without a new request.
        invalidateOptionsMenu();
        navigationPending = false;
        refreshLayout.setRefreshing(false);

        if (menuHelper != null)
        {
            menuHelper.refresh();
        }

        if (dataStore.getDevices() != null)
        {
            showDeviceList(dataStore.getDevices());
        }
    }

    private void setupToolbar()
    {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            // The title is set only inside the non-null branch, so when getSupportActionBar() returns null the title
            // keeps its layout text.
            if (title != null)
            {
                title.setText(R.string.TXT_title_devices);
            }
        }

        // The toolbar arrow calls onBackPressed, which runs the back callback registered in
        // onCreate.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupRefresh()
    {
        refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        // Pulling to refresh starts another load, whose result arrives through onDeviceEvent like
        // the first one.
        refreshLayout.setOnRefreshListener(this::requestDevices);

        deviceList.setHasFixedSize(false);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void requestDevices()
    {
        deviceRepository.loadDevices();
    }

    /**
     * A null model triggers a new request; a non-null device list shows the list and hides the
     * empty-state holder; otherwise a non-null noDevices block shows the holder with its title,
     * link-aware text and button. With both parts null nothing on screen changes.
     */
    public final void showDeviceList(DeviceListModel devices)
    {
        if (devices != null)
        {
            if (devices.getDevices() != null)
            {
                deviceList.setVisibility(View.VISIBLE);
                devicesNoneHolder.setVisibility(View.GONE);

                // A new adapter is set on each call, replacing any earlier one.
                deviceList.setAdapter(new DeviceListAdapter(devices.getDevices()));
            }
            else if (devices.getNoDevices() != null)
            {
                deviceList.setVisibility(View.GONE);
                devicesNoneHolder.setVisibility(View.VISIBLE);

                stringUtils.setHtmlWithLinks(devicesNoneDescription, devices.getNoDevices().getText());
                devicesNoneTitle.setText(devices.getNoDevices().getTitle());
                devicesNoneButton.setOnClickListener((btn) -> onNoDevicesButtonClick(devices, btn));
            }
        }
        else
        {
            requestDevices();
        }
    }

    public final void onNoDevicesButtonClick(DeviceListModel devices, @SuppressWarnings("unused") View button)
    {
        // A null link leaves navigationPending false, so the button can be tapped again; otherwise
        // the web view opens 300 ms later.
        if (!navigationPending && (devices.getNoDevices().getLink() != null))
        {
            navigationPending = true;
            openLinkDelayed(devices.getNoDevices().getLink());
        }
    }

    private void exitToHome()
    {
        Intent startHome = new Intent(this, HomeActivity.class);
        // REORDER_TO_FRONT brings an existing HomeActivity instance forward instead of stacking a
        // new one; this activity then finishes and plays the closing animation.
        startHome.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startHome.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(startHome);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    public final void onNavigationClick(@SuppressWarnings("unused") View button)
    {
        onBackPressed();
    }

    public final void openDeviceInfo(DeviceClickedEvent cardData)
    {
        Intent deviceViewIntent = new Intent(this, DeviceInfoActivity.class);
        deviceViewIntent.putExtra("EXTRA_PREVIOUS_ACTIVITY", DeviceActivity.class);
        // Only the tapped index goes into the intent, not the device data.
        deviceViewIntent.putExtra("EXTRA_DEVICE_INDEX", cardData.getIndex());
        startActivity(deviceViewIntent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void openWebView(String urlLink)
    {
        Intent showUrlIntent = new Intent(this, WebViewActivity.class);
        showUrlIntent.putExtra("EXTRA_URL", urlLink);
        showUrlIntent.putExtra("EXTRA_PREVIOUS_ACTIVITY", DeviceActivity.class);
        startActivity(showUrlIntent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public void hideErrorBar()
    {
        errorBarHandler.hide(errorBar);
    }

    public void showRetrySpinner()
    {
        // Skipped while refreshLayout is visible; the spinner's retry action calls requestDevices.
        if (refreshLayout.getVisibility() != View.VISIBLE)
        {
            refreshHandler.show(devicesSpinner, this::requestDevices);
        }
    }

    public void hideSpinner()
    {
        refreshHandler.hide(devicesSpinner);
    }

    public void showErrorBar(String error)
    {
        errorBarHandler.showMessage(errorBar, error);
    }

    public final void openLinkDelayed(String link)
    {
        // A null link schedules nothing.
        if (link != null)
        {
            new Handler().postDelayed(() -> openWebView(link), 300);
        }
    }
}
