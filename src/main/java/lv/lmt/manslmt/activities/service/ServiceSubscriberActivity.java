/*
 * Shows a list of subscriber connections of one kind, chosen by the subscriber_type extra
 * ("services", "tv" or "roam"), and opens the details screen for a tapped entry. onCreate injects
 * dependencies, binds views and titles the toolbar. It then either shows a subscriber model left
 * in AppDataCache, clearing it so it is used once, or asks serviceRepository to load one;
 * OnSubscribersReceived shows later data or an error. Taps arrive as ConnectionClickEvent, with
 * clickGuard letting only one navigation start at a time. Roaming entries first fetch service
 * details and continue in OnServiceDetailsEvent; other entries open ServiceActivity directly. Back
 * goes to HomeActivity unless a dialog is open, which is closed instead.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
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

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.adapters.ConnectionsListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscriberDataModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscribersModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.ConnectionClickEvent;
import app.core.PinLauncher;
import app.core.ServiceCallManager;
import app.core.ServiceDetailsEvent;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import app.core.SubscribersEvent;
import app.core.LocaleManager;

public class ServiceSubscriberActivity extends BaseActivity {

    /**
     * Views are filled by ButterKnife.bind in onCreate. The retry spinner container uses the id
     * refresh_layout, while the swipe layout uses service_subscribers_content.
     */
    @BindView(R.id.service_subscribers_root) RelativeLayout rootView;
    @BindView(R.id.service_subscribers_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.service_subscribers_list) RecyclerView connectionsList;
    @BindView(R.id.refresh_layout) RelativeLayout connectionsSpinner;
    @BindView(R.id.service_subscribers_content) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.service_subscribers_error_bar) LinearLayout errorBar;
    @Inject SessionPreferences preferences;
    /**
     * navigator and serviceRepository are separate ServiceCallManager fields. navigator loads
     * service details for roaming taps; serviceRepository loads subscriber lists and cancels calls
     * when leaving.
     */
    @Inject ServiceCallManager navigator;
    @Inject BillsPresenter dialogManager;
    @Inject BillsRepository transitionHelper;
    @Inject PinLauncher intentNavigator;
    @Inject ServiceCallManager serviceRepository;
    @Inject RefreshHandler spinnerHandler;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject AppDataCache subscriberCache;
    @Inject LocaleManager menuHelper;
    /**
     * clickGuard is set when a tap is accepted and blocks further taps. It is cleared by
     * setupViews, onResume, a failed details event, or the dialog callbacks clearDialogGuard and
     * resetClickGuard.
     */
    public boolean clickGuard;
    /**
     * "services", "tv" and "roam" select the list and the title; any other value, null included,
     * leaves the title unset and makes showSubscribers report an error.
     */
    public String subscriberType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks views up in it, and injection must
        // run before preferences is read below.
        setContentView(R.layout.activity_service_subscribers);
        App.getAppComponent().visitServiceSubscriberActivity(this);
        ButterKnife.bind(this);
        // A pending unlock is consumed once: the unlock time is recorded and the flag is cleared.
        if (preferences.isUnlocked()) {
            preferences.registerUnlockTime();
            preferences.setUnlocked(false);
        }
        // The type is read first because setupToolbar, showSubscribers and loadSubscribers all
        // depend on it.
        readSubscriberType();
        setupViews();
        setupToolbar();
        // Cached subscribers are shown once and then cleared, so a later opening of this screen
        // loads fresh data instead of reusing them.
        if (subscriberCache.getServiceSubscribers() != null) {
            showSubscribers(subscriberCache.getServiceSubscribers());
            subscriberCache.setServiceSubscribers(null);
        } else {
            loadSubscribers();
        }
        // The callback is tied to this activity's lifecycle and routes every back press to
        // goToHome while it is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress(ServiceSubscriberActivity.this);
            }
        });
    }

    private void goToHome() {
        // A visible dialog is dismissed first instead of leaving the screen
        if (dialogManager.isShowing()) {
            clearPendingAction();
            return;
        }
        // Pending serviceRepository calls are cancelled before leaving. REORDER_TO_FRONT brings an
        // existing HomeActivity forward instead of stacking a new one, and EXTRA_SKIP_PIN is
        // passed as false.
        serviceRepository.cancelCalls();
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        homeIntent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(homeIntent);
        finish();
        // The transition is set right after finish so it applies to this exit.
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    private void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    private void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                // The title follows subscriberType; with any other value the text view keeps
                // whatever the layout gives it.
                if ("services".equals(subscriberType)) {
                    title.setText(R.string.TXT_title_connections);
                } else if ("tv".equals(subscriberType)) {
                    title.setText(R.string.TXT_title_tv);
                } else if ("roam".equals(subscriberType)) {
                    title.setText(R.string.TXT_title_roam);
                }
            }
        }
        // The up button behaves like back, so it also ends in goToHome through the dispatcher
        // callback.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupViews() {
        clickGuard = false;
        refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        // A swipe reloads the list for the current subscriberType.
        refreshLayout.setOnRefreshListener(this::loadSubscribers);
        connectionsList.setHasFixedSize(false);
        connectionsList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void clearDialogGuard() {
        clickGuard = false;
    }

    private void showError(String errorMessage) {
        // The swipe spinner is stopped before the message shows; a null message is passed on to
        // the error bar handler unchanged.
        refreshLayout.setRefreshing(false);
        errorBarHandler.showMessage(errorBar, errorMessage);
    }

    /**
     * Static entry used by the back callback to run goToHome on the given activity.
     */
    public static void handleBackPress(ServiceSubscriberActivity activity) {
        activity.goToHome();
    }

    private void readSubscriberType() {
        subscriberType = getIntent().getStringExtra("subscriber_type");
    }

    public final void loadSubscribers() {
        // An old error is hidden before the request, so only the outcome of this load is shown.
        hideErrorBar();
        serviceRepository.loadSubscribers(subscriberType);
    }

    public void hideLoading() {
        spinnerHandler.hide(connectionsSpinner);
    }

    public void clearPendingAction() {
        dialogManager.hide(this::resetClickGuard);
    }

    /**
     * Picks the part of the model that matches subscriberType; for example, "tv" uses
     * getTv().getSubscribers(). A list found hides the retry spinner, shows the swipe layout and
     * replaces the adapter. No list shows the error bar without a message and offers a retry.
     */
    public final void showSubscribers(ServiceSubscribersModel subscribers) {
        refreshLayout.setRefreshing(false);
        List<ServiceSubscriberDataModel> sublist = null;
        if ("services".equals(subscriberType)) {
            sublist = subscribers.getServices().getSubscribers();
        } else if ("tv".equals(subscriberType)) {
            sublist = subscribers.getTv().getSubscribers();
        } else if ("roam".equals(subscriberType)) {
            sublist = subscribers.getRoam().getSubscribers();
        }


        if (sublist != null) {
            hideLoading();
            refreshLayout.setVisibility(View.VISIBLE);
            connectionsList.setAdapter(new ConnectionsListAdapter(sublist));
        } else {
            showError(null);
            showLoadingRetry();
        }
    }

    /**
     * With both details and a target, this stores the details in AppDataCache and navigates.
     * RoamingActivity gets an intent carrying this class as EXTRA_PREVIOUS_ACTIVITY, and any other
     * target is opened by class. Otherwise the tap is released by clearing clickGuard, and the
     * event's message is shown.
     */
    public final void handleServiceDetails(ServiceDetailsEvent e) {
        Class destination = (Class) e.getTarget();
        if (e.getDetails() != null && destination != null) {
            DevLog.d("Received roaming service details: ", e.getDetails());
            subscriberCache.setService(e.getDetails());

            if (destination == RoamingActivity.class) {
                Intent resIntent = new Intent(this, destination);
                resIntent.putExtra("EXTRA_PREVIOUS_ACTIVITY", ServiceSubscriberActivity.class);
                delayedStartIntent(resIntent);
            } else {
                delayedOpenActivity(destination);
            }
            hideErrorBar();
        } else {
            clickGuard = false;
            showError(e.getMessage());
        }
    }

    public final void resetClickGuard() {
        clickGuard = false;
    }

    public final void openRoamingDetails(String number, String status) {
        // Shows the transition overlay and saves the number and name, then asks navigator for
        // details with RoamingActivity as target; the resulting ServiceDetailsEvent is handled by
        // OnServiceDetailsEvent.
        transitionHelper.show(this, rootView);
        preferences.setSelectedRoamNumber(number);
        preferences.setSelectedName(status);
        navigator.loadService(number, RoamingActivity.class);
    }

    public final void openServiceDetails(String number, String status) {
        // For "tv" the number is saved as the selected TV number; every other type saves it as the
        // selected number. clickGuard stays set here, and onResume clears it when the user
        // returns.
        if (subscriberType.equals("tv")) {
            preferences.setSelectedTvNumber(number);
        } else {
            preferences.setSelectedNumber(number);
        }
        preferences.setSelectedName(status);

        Intent intent = new Intent(this, ServiceActivity.class);
        intent.putExtra("subscriber_type", subscriberType);
        preferences.setSkipSubs(false);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void openActivity(Class activityClass) {
        intentNavigator.launchActivity(this, activityClass, rootView);
    }

    @Subscribe
    public void OnServiceDetailsEvent(ServiceDetailsEvent e) {
        // Events without a Class target are ignored, which keeps the cast in handleServiceDetails
        // valid; otherwise the overlay is hidden first, and handleServiceDetails runs in the
        // callback passed to hide.
        if (e.getTarget() != null && e.getTarget() instanceof Class) {
            transitionHelper.hide(() -> handleServiceDetails(e));
        }
    }

    @Subscribe
    public void OnSubscribersReceived(SubscribersEvent e) {
        // Null data means the load failed, so the event's message is shown with a retry spinner;
        // otherwise the data replaces the list.
        if (e.getData() != null) {
            hideLoading();
            showSubscribers(e.getData());
        } else {
            showError(e.getMessage());
            showLoadingRetry();
        }
    }

    public final void startIntentNavigation(Intent intent) {
        intentNavigator.launchIntent(this, intent, rootView);
    }

    public void showLoadingRetry() {
        // The retry spinner appears only when no list is visible, so a failed swipe refresh keeps
        // the old list and shows just the error bar.
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            spinnerHandler.show(connectionsSpinner, this::loadSubscribers);
        }
    }

    public void showDialog(String message, String title) {
        DevLog.d("Showing dialog");
        // clearDialogGuard is passed as the callback so the dialog manager can release the tap
        // guard.
        dialogManager.showDialog(this, rootView, message, title, this::clearDialogGuard);
    }

    public final void delayedRoamingConnect(String number, String status) {
        // Navigation waits 300 ms on a Handler for the current thread's looper; the already set
        // clickGuard blocks further taps meanwhile.
        new Handler().postDelayed(() -> openRoamingDetails(number, status), 300);
    }

    public final void delayedServiceConnect(String number, String status) {
        new Handler().postDelayed(() -> openServiceDetails(number, status), 300);
    }

    public void delayedOpenActivity(Class activityClass) {
        // Skipped when the class or rootView is null, since openActivity hands rootView to the
        // launcher; otherwise it waits 200 ms.
        if (activityClass != null && rootView != null) {
            new Handler().postDelayed(() -> openActivity(activityClass), 200);
        }
    }

    public void delayedStartIntent(Intent activityIntent) {
        if (activityIntent != null && rootView != null) {
            new Handler().postDelayed(() -> startIntentNavigation(activityIntent), 200);
        }
    }

    @Subscribe
    public void onConnectionClicked(ConnectionClickEvent event) {
        // Only the first tap passes while clickGuard is set. With a number, a "roam" type goes to
        // roaming details after 300 ms and any other type to service details. A null or empty
        // number shows the not-active dialog instead, and the dialog callback releases the guard.
        if (event != null && !clickGuard) {
            clickGuard = true;
            if (event.getNumber() != null && event.getNumber().length() > 0) {
                if (subscriberType.equals("roam")) {
                    delayedRoamingConnect(event.getNumber(), event.getName());
                } else {
                    delayedServiceConnect(event.getNumber(), event.getName());
                }
            } else {
                showDialog(getResources().getString(R.string.TXT_number_not_active), null);
            }
        }
    }

    @Override
    public void onResume() {
        // The guard is cleared so taps work again after returning from a details screen;
        // invalidateOptionsMenu makes onPrepareOptionsMenu rebuild the menu.
        clickGuard = false;
        super.onResume();
        invalidateOptionsMenu();
        if (menuHelper != null) {
            menuHelper.refresh();
        }
    }

    @Override
    public void onPause() {
        // Any open dialog is hidden on pause, with resetClickGuard run as its callback.
        clearPendingAction();
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the type is updated; the title and list keep their state until the next load, which
        // then uses the new type.
        subscriberType = intent.getStringExtra("subscriber_type");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu is inflated from menu_home on each prepare and then configured by menuHelper;
        // returning true shows it.
        inflater.inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }
}
