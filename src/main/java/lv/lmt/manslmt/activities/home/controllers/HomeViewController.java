/*
 * Drives the home screen of a HomeActivity: it binds the screen's views, loads home data and turns
 * EventBus events into view updates and delayed navigation. Home data arrives either as a
 * CacheHitEvent, parsed by OnCacheLoaded, or as a HomeDataEvent handled by applyHomeData; both end
 * in applyHomeModel and then showHomeViews on the UI thread. Service, device and subscriber events
 * run their handlers through the injected BillsRepository's hide call and then open a section
 * screen after a 200 ms delay. The flags skipCacheLoad, addPopupSuppressed, refreshScheduled and
 * tvMissing carry state from one handler to the next. initialize must run first, because it sets
 * activity, binds the views and creates the two child controllers. updateEventBusRegistration then
 * decides whether events are delivered.
 */
package lv.lmt.manslmt.activities.home.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.devices.DeviceInfoActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.RoamingActivity;
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.service.ServiceInternetActivity;
import lv.lmt.manslmt.activities.service.ServiceSubscriberActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;
import lv.lmt.manslmt.activities.settings.SettingsApprovalActivity;
import lv.lmt.manslmt.activities.settings.SettingsContactInfoActivity;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity;
import lv.lmt.manslmt.activities.web.WebViewActivity;
import lv.lmt.manslmt.handlers.AdHandler;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscriberDataModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscriberModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LinkTarget;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.CacheHitEvent;
import app.core.ConnectInternetClickedEvent;
import app.core.DeviceEvent;
import app.core.Endpoints;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.FingerprintShownEvent;
import app.core.ForceLogoutEvent;
import app.core.HomeDataEvent;
import app.core.IconMapper;
import app.core.ImageCache;
import app.core.InjectorTarget;
import app.core.PaymentProcessor;
import app.core.PinLauncher;
import app.core.ServiceCallManager;
import app.core.ServiceDetailsEvent;
import app.core.ServiceHub;
import app.core.SessionExpiredEvent;
import app.core.SessionPreferences;
import app.core.SubscribersEvent;
import app.core.SubscriberDeviceClickedEvent;
import app.core.SubscriberHomeInternetClickedEvent;
import app.core.SubscriberInternetClickedEvent;
import app.core.SubscriberTvClickedEvent;
import app.core.VersionUpdateDialog;

// Controls the home screen: data loading, popups and navigation to sections
public class HomeViewController
{
    /**
     * Set only by initialize. It is null before that call, and the navigation helpers test it
     * before they use it.
     */
    public HomeActivity activity;
    /**
     * When true, the next CacheHitEvent is ignored, so an older cached model cannot overwrite a
     * reload the user asked for. OnCacheLoaded resets it after every event, so at most one cache
     * hit is skipped for each refresh.
     */
    public boolean skipCacheLoad;
    /**
     * Makes the next showHomeViews skip the ad popup once. showHomeViews clears it each time it
     * runs, so a pull-to-refresh hides the popup for that reload only.
     */
    public boolean addPopupSuppressed;

    /**
     * Both child controllers are created in initialize. The null checks in OnFingerprint cover
     * events that arrive before initialize has run.
     */
    public HomeNotificationController notificationController;
    public HomeSectionButtonController sectionButtonController;

    /**
     * These view fields are filled when initialize calls ButterKnife.bind, or by the _ViewBinding
     * class. They are null after unbind.
     */
    @BindView(R.id.refresh_layout) RelativeLayout refreshView;
    @BindView(R.id.home_root) RelativeLayout rootView;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.home_content) SwipeRefreshLayout homeContent;
    @BindView(R.id.home_error_bar) LinearLayout errorBar;

    /**
     * Becomes true when the 15-minute timer started by scheduleRefresh fires. refreshIfStale then
     * reloads and sets it back to false.
     */
    public boolean refreshScheduled = false;
    /**
     * new Handler() without arguments binds to the looper of the thread that constructs this
     * controller.
     */
    public final Handler delayHandler = new Handler();
    /**
     * A single Runnable instance is kept so that removeCallbacks in scheduleRefresh can find the
     * pending copy and cancel it.
     */
    public final Runnable timeoutTask = this::markRefreshTimedOut;

    /**
     * Updated only by "tv" subscriber events: true when the count is zero, false when it is
     * positive. handleSubscribers uses it to clear the pending unlock instead of navigating.
     */
    public boolean tvMissing;

    /**
     * These fields are injected by the app component call in the constructor, so they can be used
     * before initialize. The views cannot.
     */
    @Inject AppDataCache            modelStore;
    @Inject PaymentProcessor          sessionHandler;
    @Inject PinLauncher              launcher;
    @Inject VersionUpdateDialog               featureGate;
    @Inject InjectorTarget                unlockManager;
    @Inject ImageCache              sessionLock;
    @Inject AdHandler               adHandler;
    @Inject ErrorBarHandler         errorHandler;
    @Inject RefreshHandler          refreshHandler;
    @Inject ServiceCallManager                  navigator;
    @Inject IntentLauncher           intentRouter;
    @Inject SessionPreferences                prefs;
    @Inject BillsRepository           executor;
    @Inject ServiceHub    stateStore;
    @Inject Endpoints          cacheHandler;

    public HomeViewController()
    {
        App.getAppComponent().visitHomeViewController(this);
    }

    /**
     * Opens the TV section only while the unlock target has a pending unlock aimed at TV.
     * applyHomeData calls it after each successful load.
     */
    public final void showTvIfUnlocked()
    {
        if (unlockManager.isPending() && unlockManager.isTvTarget())
        {
            showTvSection();
        }
    }

    public void showRefreshView()
    {
        refreshHandler.bindViews(refreshView);
    }

    /**
     * Stores the access level, and the client name as the session id, in prefs on the caller's
     * thread before posting the view update to the UI thread. A null model is ignored.
     * handleSubscribers later copies this session id into the selected name.
     */
    public final void applyHomeModel(HomeModel model)
    {
        if (model != null)
        {
            prefs.setInfoType(model.getAccessLevel());
            prefs.setSessionId(model.getClientName());

            activity.runOnUiThread(() -> showHomeViews(model));
        }
    }

    /**
     * On success the model is cached, the title is set, the model is applied, and the section
     * buttons and menu badge are rebuilt from the model's menu; then a pending TV unlock may open.
     * A null model shows the event's message and, if no content is visible yet, a retry view.
     */
    public final void applyHomeData(HomeDataEvent event)
    {
        HomeModel model = event.getModel();

        if (model != null)
        {
            hideErrorBar();
            modelStore.setHome(model);
            title.setText(model.getClientName());

            applyHomeModel(model);
            sectionButtonController.setSections(model.getMenu());
            activity.setMenuBadge(IconMapper.Companion.mapMenu(model.getMenu()));

            showTvIfUnlocked();
        }
        else
        {
            DevLog.d("Failed to receive home data data");
            showError(event.getMessage());
            showRefreshRetry();
        }
    }

    public final void handleServiceDetails(ServiceDetailsEvent event)
    {
        // The cast runs before the null check; casting null is allowed, so a missing target only
        // reaches the error branch.
        Class cls = (Class) event.getTarget();

        if (event.getDetails() != null && cls != null)
        {
            DevLog.d("Received service details: ", event.getDetails());

            prefs.setSelectedName(event.getDetails().getSsr().getName());
            modelStore.setService(event.getDetails());

            // These three screens get an explicit intent that marks HomeActivity as the previous
            // activity. Every other target class is launched by class alone.
            if (cls == ServiceInternetActivity.class || cls == TariffDetailsActivity.class || cls == AddFundsActivity.class)
            {
                Intent intent = new Intent(activity, cls);
                intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);

                launchIntentDelayed(intent);
            }
            else
            {
                launchActivityDelayed(cls);
            }
        }
        else
        {
            showError(event.getMessage());
        }
    }

    /**
     * Opens DeviceInfoActivity at device index 0 after storing the device. The user's own session
     * name and number are selected first, so the device screen refers to the logged-in account.
     */
    public final void handleSingleDevice(DeviceEvent event)
    {
        if (event.getDevice() != null)
        {
            DevLog.d("Received single device: ", event.getDevice());

            modelStore.addDevice(event.getDevice());

            prefs.setSelectedName(prefs.getSessionId());
            prefs.setSelectedNumber(prefs.getUser());

            Intent intent = new Intent(activity, DeviceInfoActivity.class);
            intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);
            intent.putExtra("EXTRA_DEVICE_INDEX", 0);

            launchIntentDelayed(intent);
        }
        else
        {
            showError(event.getMessage());
        }
    }

    /**
     * Scans the subscribers in order. At the first one whose number equals the unlock target's
     * number, it selects that number as the TV number and returns true; otherwise it returns
     * false.
     */
    public final boolean hasSubscriberMsisdn(List<ServiceSubscriberDataModel> subscribers)
    {
        for (ServiceSubscriberDataModel model : subscribers)
        {
            if (model.getMsisdn().equals(unlockManager.getMsisdn()))
            {
                DevLog.d("HomeViewController has multiple tv numbers, and 'msisdn' number exists");

                prefs.setSelectedTvNumber(unlockManager.getMsisdn());

                return true;
            }
        }

        return false;
    }

    /**
     * Handles the subscriber list for "services", "tv" or "roam", the ids that showSection
     * requests. skipSubs is true exactly when the list has one subscriber; that subscriber's
     * number is then preselected, so the picker screen is skipped. For example, a "services" event
     * with a count of 1 selects that number and, with no unlock number set, opens ServiceActivity
     * with subscriber_type "services". A count of 2 opens ServiceSubscriberActivity instead.
     */
    public final void handleSubscribers(SubscribersEvent event)
    {
        boolean skipSubs = false;

        if (event.getData() != null)
        {
            if (event.getType().equals("services"))
            {
                if (event.getData().getServices().getCount() > 0)
                {
                    ServiceSubscriberModel services = event.getData().getServices();

                    skipSubs = services.getCount() == 1;

                    if (skipSubs && services.getSubscribers() != null)
                    {
                        prefs.setSelectedNumber(services.getSubscribers().get(0).getMsisdn());
                    }
                }
            }
            else if (event.getType().equals("tv"))
            {
                if (event.getData().getTv().getCount() > 0)
                {
                    tvMissing = false;

                    ServiceSubscriberModel tv = event.getData().getTv();

                    skipSubs = tv.getCount() == 1;

                    if (skipSubs && tv.getSubscribers() != null)
                    {
                        DevLog.d("HomeViewController set tv number (default)");

                        prefs.setSelectedTvNumber(tv.getSubscribers().get(0).getMsisdn());
                    }
                    else if (tv.getSubscribers() != null && unlockManager.isPending() && unlockManager.hasMsisdn() && !hasSubscriberMsisdn(tv.getSubscribers()))
                    {
                        unlockManager.clear();
                    }
                }
                else
                {
                    tvMissing = true;
                }
            }
            else if (event.getType().equals("roam"))
            {
                if (event.getData().getRoam().getCount() > 0)
                {
                    ServiceSubscriberModel roam = event.getData().getRoam();

                    skipSubs = roam.getCount() == 1;

                    if (skipSubs && roam.getSubscribers() != null)
                    {
                        prefs.setSelectedRoamNumber(roam.getSubscribers().get(0).getMsisdn());
                    }
                }
            }

            // These run for every non-null event, so a type with no subscribers stores skipSubs as
            // false.
            prefs.setSkipSubs(skipSubs);
            prefs.setSelectedName(prefs.getSessionId());

            modelStore.setServiceSubscribers(event.getData());

            // Non-roaming types either open the default screen and clear the unlock, or, when the
            // unlock carries a number, hand over to unlockManager.unlock. Roaming ignores the
            // unlock state entirely.
            if (!event.getType().equals("roam") && !unlockManager.hasMsisdn())
            {
                if ("tv".equals(event.getType()) && tvMissing)
                {
                    unlockManager.clear();
                }
                else
                {
                    DevLog.d("HomeViewController default unlock");

                    Class<?> cls = skipSubs ? ServiceActivity.class : ServiceSubscriberActivity.class;

                    launchActivityWithExtrasDelayed(cls, "subscriber_type", event.getType());

                    unlockManager.clear();
                }
            }
            else if (!event.getType().equals("roam") && unlockManager.hasMsisdn())
            {
                if ("tv".equals(event.getType()) && tvMissing)
                {
                    unlockManager.clear();
                }
                else
                {
                    DevLog.d("HomeViewController unlock with 'msisdn' provided");
                    unlockManager.unlock(activity);
                }
            }
            else
            {
                // Roaming with one subscriber loads that number's service data directly, through
                // navigateToRoaming. Otherwise the subscriber picker opens with type "roam".
                if (skipSubs)
                {
                    navigateToRoaming();
                }
                else
                {
                    launchActivityWithExtrasDelayed(ServiceSubscriberActivity.class, "subscriber_type", event.getType());
                }
            }
        }
        else
        {
            // Without data the section buttons are hidden and the event's message goes to the
            // error bar.
            sectionButtonController.onHide();
            showError(event.getMessage());
        }
    }

    /**
     * Clears the stored simple version before anything else. The store is opened only if the
     * update dialog reports that it was accepted. A launch failure comes back through
     * ErrorCallback into showError.
     */
    public final void launchMarketIntent()
    {
        prefs.setSimpleVersion(null);

        if (featureGate.isAccepted())
        {
            intentRouter.launchWithUrl(activity, "INTENT_TYPE_MARKET", prefs.getMarketUrl(), new ErrorCallback(this));
        }
    }

    /**
     * Runs on the UI thread when requestHomeData posts it. It is the only place in this class
     * where sessionHandler.load is called.
     */
    public final void prepareSession()
    {
        sessionHandler.cancel();
        sessionHandler.load();
    }

    /**
     * Passed to the session lock in initialize as the callback to run. It checks for a required or
     * optional update before it queues the ad popup.
     */
    public final void showAddPopup()
    {
        checkAccessPrompt();

        DevLog.d("Show add popup: ", !addPopupSuppressed);

        showAddPopupDelayed();
    }

    /**
     * The pull-to-refresh listener. It sets both flags so that the next cache hit and the next ad
     * popup are skipped for this reload.
     */
    public final void onRefreshRequested()
    {
        skipCacheLoad = true;
        addPopupSuppressed = true;

        hideErrorBar();
        requestHomeData();
    }

    /**
     * The popup model is replaced on every call, but the popup is queued only when it is not
     * suppressed. The flag is then cleared, so the suppression from onRefreshRequested applies to
     * one showing only.
     */
    public final void showHomeViews(HomeModel model)
    {
        DevLog.d("INITIALIZING HOME VIEWS: ", model);

        hideRefreshView();

        homeContent.setVisibility(View.VISIBLE);

        notificationController.showNotifications(model);

        DevLog.d("Show add popup: ", !addPopupSuppressed, model.getPopup());

        adHandler.setPopupModel(model.getPopup());

        if (!addPopupSuppressed)
        {
            showAddPopupDelayed();
        }

        addPopupSuppressed = false;
    }

    /**
     * Run by timeoutTask 15 minutes after the last scheduleRefresh. It only sets the flag; the
     * reload waits for the next refreshIfStale.
     */
    public final void markRefreshTimedOut()
    {
        refreshScheduled = true;
    }

    /**
     * Starts the web view at once, with the current activity's runtime class as the previous
     * activity. openWebViewDelayed calls this after a delay.
     */
    public final void openWebView(String url)
    {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * The popup is shown only while the session lock is not locked, so it never appears over the
     * lock screen. The completion callback does nothing.
     */
    public final void showAdPopup()
    {
        DevLog.d("Show add popup: ", !sessionLock.isLocked());

        if (!sessionLock.isLocked())
        {
            adHandler.showPopup(activity, rootView, () -> {});
        }
    }

    /**
     * Only non-empty cache entries whose key matches the overview endpoint are parsed into a
     * HomeModel. Parse errors are caught and logged, so a bad cache entry leaves the screen
     * unchanged. skipCacheLoad is reset whether or not the entry was used.
     */
    @Subscribe
    public void OnCacheLoaded(CacheHitEvent event)
    {
        if (event.getData() != null && !skipCacheLoad)
        {
            try
            {
                String data = event.getData();
                String tag = event.getKey();

                if (tag != null && data != null && data.length() > 0 && cacheHandler.matches(tag, Endpoints.Endpoint.CACHE_OVERVIEW))
                {
                    DevLog.d("Home data cache loaded: ", tag, data);

                    HomeModel model = new Gson().fromJson(data, HomeModel.class);

                    if (model != null)
                    {
                        applyHomeModel(model);
                    }
                }
            }
            catch (Exception ex)
            {
                DevLog.d("Failed to load data from cache: ", ex.toString());
            }
        }

        skipCacheLoad = false;
    }

    @Subscribe
    public void OnConnectInternetClicked(ConnectInternetClickedEvent event)
    {
    }

    /**
     * Reacts only when the fingerprint prompt is hidden: the section buttons are hidden and the
     * notification controller drops any pending navigation.
     */
    @Subscribe
    public void OnFingerprint(FingerprintShownEvent event)
    {
        DevLog.d("Fingerprint event: ", event.isShown());

        if (!event.isShown())
        {
            if (sectionButtonController != null)
            {
                sectionButtonController.onHide();
            }

            if (notificationController != null)
            {
                notificationController.resetNavigationPending();
            }
        }
    }

    /**
     * The spinner stops and the cache skip ends immediately, but the data is applied 200 ms later.
     * new Handler() needs a looper on the thread that delivers the event; EventBus's default mode
     * delivers on the posting thread.
     */
    @Subscribe
    public void OnHomeDataReceived(HomeDataEvent event)
    {
        DevLog.d("Home data received: ", event);

        skipCacheLoad = false;
        homeContent.setRefreshing(false);

        new Handler().postDelayed(() -> applyHomeData(event), 200L);
    }

    @Subscribe
    public void OnServiceDetailsEvent(ServiceDetailsEvent event)
    {
        // Only events whose target is a Class are handled; handleServiceDetails casts that target.
        if (event.getTarget() != null && event.getTarget() instanceof Class)
        {
            executor.hide(() -> handleServiceDetails(event));
        }
    }

    @Subscribe
    public void OnSessionExpired(SessionExpiredEvent event)
    {
        if (event != null)
        {
            DevLog.d("WEB session expired, reloading");

            requestHomeData();
        }
    }

    @Subscribe
    public void OnSubscriberDeviceClicked(SubscriberDeviceClickedEvent event)
    {
    }

    @Subscribe
    public void OnSubscriberDeviceEvent(DeviceEvent event)
    {
        // The device handler is passed as the callback of executor.hide, the same pattern used for
        // service details and subscribers.
        executor.hide(() -> handleSingleDevice(event));
    }

    @Subscribe
    public void OnSubscriberHomeInternetClickedEvent(SubscriberHomeInternetClickedEvent event)
    {
    }

    @Subscribe
    public void OnSubscriberInternetClickedEvent(SubscriberInternetClickedEvent event)
    {
    }

    @Subscribe
    public void OnSubscriberTVClicked(SubscriberTvClickedEvent event)
    {
    }

    @Subscribe
    public void OnSubscribersReceived(SubscribersEvent event)
    {
        executor.hide(() -> handleSubscribers(event));
    }

    /**
     * Does nothing when activity is null. The extra is added only when both the key and the value
     * are non-null, so startActivityFromHome adds none.
     */
    public final void startActivityWithExtras(Class cls, String intentExtra, String intentExtraValue)
    {
        if (activity != null)
        {
            Intent intent = new Intent(activity, cls);

            if (intentExtra != null && intentExtraValue != null)
            {
                intent.putExtra(intentExtra, intentExtraValue);
            }

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        }
    }

    /**
     * These three wrappers pass the activity and the root view to PinLauncher, which launches the
     * screen.
     */
    public final void launchActivity(Class cls)
    {
        launcher.launchActivity(activity, cls, rootView);
    }

    public final void launchActivityWithExtras(Class cls, String intentExtra, String intentExtraValue)
    {
        launcher.launchActivityWithExtras(activity, cls, rootView, intentExtra, intentExtraValue);
    }

    public final void launchIntent(Intent intent)
    {
        launcher.launchIntent(activity, intent, rootView);
    }

    /**
     * Shows the executor on the root view and then loads the service for the selected number. It
     * is skipped when activity or the root view is missing. handleHomeIntent passes the tariff or
     * internet screen as sibling.
     */
    public void navigateToService(Class sibling)
    {
        if (activity != null && rootView != null)
        {
            executor.show(activity, rootView);

            navigator.loadService(prefs.getSelectedNumber(), sibling);
        }
    }

    /**
     * Uses the roaming number that handleSubscribers preselected when there was exactly one
     * roaming subscriber.
     */
    public final void navigateToRoaming()
    {
        if (activity != null && rootView != null)
        {
            executor.show(activity, rootView);

            navigator.loadService(prefs.getSelectedRoamNumber(), RoamingActivity.class);
        }
    }

    public void showRoamingSection()
    {
        showSection("roam");
    }

    public void showServicesSection()
    {
        showSection("services");
    }

    /**
     * Requests the subscriber list for sectionId. The answer comes back as a SubscribersEvent to
     * OnSubscribersReceived, and handleSubscribers switches on these same ids.
     */
    public final void showSection(String sectionId)
    {
        if (activity != null && rootView != null)
        {
            executor.show(activity, rootView);

            navigator.loadSubscribers(sectionId);
        }
    }

    public void showTvSection()
    {
        showSection("tv");
    }

    /**
     * Every dismissal is tried in order: the fingerprint prompt, then the update dialog, then the
     * ad popup. The result is true if any of them was showing. When the ad popup is showing, the
     * method returns true at once.
     */
    public boolean handleBack()
    {
        boolean result = launcher.hideFingerprintIfShowing();

        if (featureGate.isShowing())
        {
            resetFeatureGate();

            result = true;
        }

        if (adHandler.showing)
        {
            hideAdPopup();

            return true;
        }

        return result;
    }

    /**
     * Hides the error bar and the ad popup, passes null to executor.hide, and cancels and clears
     * the session handler. It then stops the spinner, deactivates the session lock and calls
     * onShown and onShow on the two child controllers.
     */
    public void resetHome()
    {
        hideErrorBar();
        hideAdPopup();

        executor.hide(null);

        sessionHandler.cancel();
        sessionHandler.clear();

        homeContent.setRefreshing(false);
        sessionLock.setActive(false);
        notificationController.onShown();
        sectionButtonController.onShow();
    }

    /**
     * Shows the refresh view, reapplies the stored home model and then clears it from the store;
     * refreshIfStale later tests the store for null. The bill tab is reset to 0 each time the
     * screen resumes.
     */
    public void initOnResume()
    {
        DevLog.d("Initializing views on resume: ", modelStore.getHome());

        skipCacheLoad = false;
        addPopupSuppressed = false;

        hideErrorBar();

        notificationController.resetNavigationPending();
        sectionButtonController.onHide();

        showRefreshView();

        applyHomeModel(modelStore.getHome());
        modelStore.setHome(null);

        prefs.setBillTab(0);

        sessionLock.onResume();

        Intent i = activity.getIntent();

        if (i != null)
        {
            // The extra is removed before the popup is queued, so the same intent cannot show the
            // popup again on a later resume.
            if (i.hasExtra("EXTRA_UNLOCKED"))
            {
                DevLog.d("Show add popup extras: ", i.getExtras());

                i.removeExtra("EXTRA_UNLOCKED");

                showAddPopupDelayed();
            }
        }

        refreshIfStale();
    }

    public void openDeepLink(String url)
    {
        intentRouter.openExternalUrl(activity, url);
    }

    /**
     * A null url is ignored. Otherwise the web view opens after 200 ms.
     */
    public void openWebViewDelayed(String url)
    {
        if (url != null)
        {
            new Handler().postDelayed(() -> openWebView(url), 200);
        }
    }

    /**
     * 1000 * 60 * 15 = 900000 ms, which is 15 minutes. The pending task is removed first, so each
     * call restarts the countdown and only one timer is ever queued.
     */
    public final void scheduleRefresh()
    {
        refreshScheduled = false;

        delayHandler.removeCallbacks(timeoutTask);
        delayHandler.postDelayed(timeoutTask, 1000 * 60 * 15);
    }

    /**
     * Passes the visibility to both child controllers first. The isRegistered checks keep
     * registration paired, because EventBus throws when the same subscriber registers twice.
     */
    public void updateEventBusRegistration(boolean create)
    {
        notificationController.onVisibilityChanged(create);
        sectionButtonController.onVisibilityChanged(create);

        if (create && !EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        else if (!create && EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Waits 300 ms before showAdPopup, which still checks the session lock at that moment.
     */
    public void showAddPopupDelayed()
    {
        new Handler().postDelayed(this::showAdPopup, 300L);
    }

    public void showError(String errorMessage)
    {
        errorHandler.showMessage(errorBar, errorMessage);
    }

    /**
     * The retry view appears only while the home content is hidden, meaning no data has been shown
     * yet. Its action is requestHomeData.
     */
    public void showRefreshRetry()
    {
        if (homeContent.getVisibility() != View.VISIBLE)
        {
            refreshHandler.show(refreshView, this::requestHomeData);
        }
    }

    public void startActivityFromHome(Class cls)
    {
        startActivityFromHomeWithExtras(cls, null, null);
    }

    /**
     * Waits 200 ms, then starts the activity directly with the open animation, without the
     * PinLauncher path.
     */
    public void startActivityFromHomeWithExtras(Class cls, String intentExtra, String intentExtraValue)
    {
        DevLog.d("Starting activity from home: ", cls);

        new Handler().postDelayed(() -> startActivityWithExtras(cls, intentExtra, intentExtraValue), 200L);
    }

    /**
     * These three helpers stop the spinner and launch through PinLauncher after 200 ms. Nothing
     * happens if the activity, the root view or the class or intent is null.
     */
    public void launchActivityDelayed(Class cls)
    {
        if (activity != null && cls != null && rootView != null)
        {
            homeContent.setRefreshing(false);

            new Handler().postDelayed(() -> launchActivity(cls), 200L);
        }
    }

    public void launchActivityWithExtrasDelayed(Class cls, String intentExtra, String intentExtraValue)
    {
        if (activity != null && cls != null && rootView != null)
        {
            homeContent.setRefreshing(false);

            new Handler().postDelayed(() -> launchActivityWithExtras(cls, intentExtra, intentExtraValue), 200L);
        }
    }

    public void launchIntentDelayed(Intent i)
    {
        if (activity != null && i != null && rootView != null )
        {
            homeContent.setRefreshing(false);

            new Handler().postDelayed(() -> launchIntent(i), 200L);
        }
    }

    /**
     * A forced update takes priority and posts ForceLogoutEvent. Only when it is not forced does
     * an available update show the dialog, whose accept action is launchMarketIntent.
     */
    public void checkAccessPrompt()
    {
        if (featureGate.isForceUpdate())
        {
            EventBus.getDefault().post(new ForceLogoutEvent());
        }
        else if (featureGate.isUpdateAvailable())
        {
            featureGate.showPopup(activity, rootView, this::launchMarketIntent);
        }
    }

    /**
     * Turns the spinner on, queues prepareSession on the UI thread and restarts the 15-minute
     * stale timer. Each explicit load therefore postpones the next automatic one.
     */
    public void requestHomeData()
    {
        DevLog.d("Requesting home data");

        homeContent.setRefreshing(true);

        activity.runOnUiThread(this::prepareSession);

        scheduleRefresh();
    }

    /**
     * Maps a notification target string to an intent that brings HomeActivity back, carrying
     * EXTRA_NEXT_ACTIVITY for the screen to open. TARGET_HOME and the tariff or internet targets
     * return early and start no activity. TARGET_HOME returns before the notification prefs are
     * cleared below.
     */
    public final void handleHomeIntent(String urlData)
    {
        LinkTarget target = LinkTarget.fromValue(urlData);
        Intent intent = new Intent(activity, HomeActivity.class);

        String url = prefs.getNotificationUrlTarget();

        DevLog.d("Handling home intent: ", target, urlData, url);

        switch (target)
        {
            case TARGET_MESSAGES:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", ChatActivity.class);
                intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);
                break;
            case TARGET_HOME:
                DevLog.d("Load home data notification target is home string: ", urlData);
                requestHomeData();
                return;
            case TARGET_INVOICE:
                // The next screen depends on the session's access level, which is read from prefs
                // at the time the notification is handled.
                Class cls;

                // Limited sessions get the estimate screen instead of bills.
                if (prefs.isLimitedAccess())
                {
                    cls = EstimateActivity.class;
                }
                else
                {
                    cls = BillsActivity.class;
                }

                intent.putExtra("EXTRA_NEXT_ACTIVITY", cls);
                break;
            case TARGET_HISTORY:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", ArchiveActivity.class);
                break;
            case TARGET_OFFERS:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", OfferActivity.class);
                break;
            case TARGET_SETTINGS:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsActivity.class);
                break;
            case TARGET_WEBVIEW:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", WebViewActivity.class);
                intent.putExtra("EXTRA_URL", url);
                intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);
                break;
            case TARGET_TERMS:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsApprovalActivity.class);
                break;
            case TARGET_SERVICES:
                // Services open for the user's own number with the subscriber picker skipped, the
                // same choice handleSubscribers makes for a single subscriber.
                prefs.setSkipSubs(true);

                prefs.setSelectedName(prefs.getSessionId());
                prefs.setSelectedNumber(prefs.getUser());

                intent.putExtra("EXTRA_NEXT_ACTIVITY", ServiceActivity.class);
                break;
            case TARGET_SERVICETARIFF:
            case TARGET_INTERNET_BREAKDOWN:
                // Both screens open from the service details of the user's own number, once
                // handleServiceDetails has them.
                prefs.setSelectedName(prefs.getSessionId());
                prefs.setSelectedNumber(prefs.getUser());
                prefs.setNotificationTarget("");

                navigateToService(target == LinkTarget.TARGET_SERVICETARIFF ? TariffDetailsActivity.class : ServiceInternetActivity.class);
                return;
            case TARGET_CONTACT_INFO:
                intent.putExtra("EXTRA_NEXT_ACTIVITY", SettingsContactInfoActivity.class);
                intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", HomeActivity.class);
                break;
            case TARGET_BROWSER:
                // With a url, the HomeActivity intent is replaced by a plain ACTION_VIEW intent
                // for that url. Without one, only HomeActivity is brought back, with no next
                // screen.
                if (url != null)
                {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                }
                break;
            default:
                break;
        }

        // prevents HomeActivity from being recreated if it exists in back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // CLEAR_TOP removes the activities above an existing HomeActivity, so the next screen
        // opens from home. EXTRA_FROM_PUSH marks the intent as coming from a notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_FROM_PUSH", true);

        // Both targets are cleared before the start, so the isBlank check in a later initialize
        // falls through to requestHomeData instead of handling the same notification again.
        prefs.setNotificationTarget("");
        prefs.setNotificationUrlTarget("");

        activity.startActivity(intent);
    }

    public void hideAdPopup()
    {
        DevLog.d("Hiding ad popup: ");

        adHandler.hidePopup(null);
    }

    public void hideErrorBar()
    {
        errorHandler.hide(errorBar);
    }

    public void hideRefreshView()
    {
        refreshHandler.hide(refreshView);
    }

    public void resetFeatureGate()
    {
        featureGate.hidePopup(null);
    }

    /**
     * Reloads when the 15-minute timer has fired, when section buttons are present, or when no
     * home model is stored. It then clears the timer flag.
     */
    public final void refreshIfStale()
    {
        // Reload only when the data is stale or missing
        if (refreshScheduled || sectionButtonController.hasButtons() || modelStore.getHome() == null)
        {
            requestHomeData();

            refreshScheduled = false;
        }
    }

    /**
     * Order matters here. activity and the views must be set before anything touches them, and the
     * session id and info type are cleared until new home data sets them. lockIfNeeded returns
     * false when no lock is shown; the prompt and popup then run at once. Otherwise showAddPopup
     * is handed over as the lock's callback.
     */
    public void initialize(HomeActivity activity)
    {
        this.activity = activity;

        skipCacheLoad = false;
        addPopupSuppressed = false;

        ButterKnife.bind(this, activity);

        prefs.setSessionId(null);
        prefs.setInfoType(null);

        notificationController = new HomeNotificationController(activity);
        sectionButtonController = new HomeSectionButtonController(activity);

        if (!sessionLock.lockIfNeeded(activity, rootView, this::showAddPopup))
        {
            checkAccessPrompt();

            DevLog.d("Show add popup: ", !addPopupSuppressed);

            showAddPopupDelayed();
        }

        homeContent.setColorSchemeColors(activity.getResources().getIntArray(R.array.swipe_colors));
        homeContent.setOnRefreshListener(this::onRefreshRequested);

        // A pending notification target replaces the normal first load; handleHomeIntent decides
        // whether home data is still requested.
        String prefsIntentExtra = prefs.getNotificationTarget();

        if (!prefsIntentExtra.isBlank())
        {
            handleHomeIntent(prefsIntentExtra);
        }
        else
        {
            requestHomeData();
        }
    }
}
