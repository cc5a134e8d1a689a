/*
 * Coordinates the service screen: it loads the selected service, caches it and passes the model to
 * the internet, tariff, other and TV section controllers, and each section shows or hides its own
 * part. attach must run first; it binds views, creates the section controllers and sends the first
 * request. The reply comes back as a ServiceDetailsEvent while setActive(true) keeps this object
 * registered on EventBus. The host forwards lifecycle calls: resume unlocks the sections and
 * replays dialogs or reloads requested through intent extras, and release and handleBackPressed
 * close open dialogs.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.tariff.TariffActivity;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.HostActivity;
import app.core.ServiceCallManager;
import app.core.ServiceDetailsEvent;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ServiceViewController {

    @BindView(R.id.service_content)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.service_root)
    RelativeLayout rootView;
    @BindView(R.id.service_error_bar)
    LinearLayout errorBar;
    /**
     * Full-area retry spinner, separate from the swipe refresh indicator.
     */
    @BindView(R.id.refresh_layout)
    RelativeLayout serviceSpinner;

    @Inject
    ServiceCallManager serviceRequester;
    /**
     * Shows message dialogs; the TV controller also uses it to look up the result text for a
     * connect or disconnect.
     */
    @Inject
    BillsPresenter dialogHandler;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    RefreshHandler refreshHandler;
    @Inject
    SessionPreferences configProvider;
    @Inject
    AppDataCache serviceStore;

    /**
     * The section controllers are created in attach and are null before it, so lifecycle methods
     * that use them must not run earlier.
     */
    public ServiceInternetController internetController;
    public ServiceTariffController tariffController;
    public ServiceOtherController otherController;
    public ServiceTVController tvController;

    public Activity activity;

    /**
     * Chooses which stored number identifies the service. It must be set before attach, which
     * reads it once.
     */
    public boolean alternateConfig;
    public String serviceName;
    public String serviceId;

    public ServiceViewController() {
        App.getAppComponent().visitServiceViewController(this);
    }

    /**
     * Defers the dialog by 200 ms on the calling thread's looper.
     */
    public void showMessageDelayed(final String message, final String title) {
        new Handler()
                .postDelayed(() -> showMessage(message, title), 200);
    }

    @SuppressWarnings("RedundantIfStatement")
    public final boolean hasShowDialogExtra() {
        // Returns true only when the launching intent carries EXTRA_SHOW_DIALOG set to true.
        if ((activity.getIntent() != null)
                && activity.getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false)) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing before attach has set the activity; otherwise the tariff screen starts after
     * 300 ms.
     */
    public void openTariffActivityDelayed() {
        if (activity != null) {
            new Handler().postDelayed(this::openTariffActivity, 300);
        }
    }

    public void openTariffDetailsDelayed() {
        if (activity != null) {
            new Handler().postDelayed(this::openTariffDetailsActivity, 300);
        }
    }

    @Subscribe
    public void OnServiceDetailsEvent(ServiceDetailsEvent event) {
        // Only replies tagged with the tag that requestServiceDetails sends are handled; other
        // tags and a null tag are ignored.
        if (event.getRequestTag() != null) {
            switch (event.getRequestTag()) {
                case "SERVICES_REQUEST_SERVICE":
                    // The swipe indicator stops on both success and failure.
                    refreshLayout.setRefreshing(false);
                    if (event.getDetails() != null) {
                        DevLog.d("Received service details: ", event.getDetails());
                        refreshLayout.setVisibility(View.VISIBLE);
                        // Caching the model lets resume and the TV controller re-render without a
                        // new request.
                        serviceStore.setService(event.getDetails());
                        hideErrorBar();
                        hideSpinner();
                        applyServiceModelOnUi(event.getDetails());
                    } else {
                        // On failure the error bar shows the reason. The retry spinner appears
                        // only if the content area is not visible.
                        showError(event.getMessage());
                        showRefreshSpinner();
                    }
                    break;
            }
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * With no selected service, nothing is requested and the swipe indicator is just stopped, so a
     * pull to refresh does not keep spinning.
     */
    public final void requestServiceDetails() {
        if (serviceId != null) {
            serviceRequester.loadService(serviceId, "SERVICES_REQUEST_SERVICE");
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    public void hideSpinner() {
        refreshHandler.hide(serviceSpinner);
    }

    public void clearDialog() {
        dialogHandler.hide(null);
    }

    public void attach(HostActivity hostActivity) {
        activity = hostActivity;

        // Uses the TV number when alternateConfig is set, otherwise the ordinary selected number.
        serviceId = alternateConfig ?
                configProvider.getSelectedTvNumber() : configProvider.getSelectedNumber();
        serviceName = configProvider.getSelectedName();

        // Views are bound before the section controllers are created, and each section controller
        // binds its own fields from the same activity.
        ButterKnife.bind(this, hostActivity);
        internetController = new ServiceInternetController(hostActivity);
        tariffController = new ServiceTariffController(hostActivity);
        otherController = new ServiceOtherController(hostActivity);
        tvController = new ServiceTVController(hostActivity);

        internetController.resetArc();
        tariffController.setupButtonListener();

        refreshLayout.setColorSchemeColors(activity.getResources().getIntArray(R.array.swipe_colors));
        refreshLayout.setOnRefreshListener(this::requestServiceDetails);

        // The first load starts immediately, but its result is delivered only if this object is
        // registered, which setActive(true) does.
        requestServiceDetails();
    }

    public final void applyServiceModelOnUi(final ServiceModel model) {
        if (model != null) {
            // Rendering is posted to the UI thread so views are changed there whatever thread
            // delivered the model; a null model is ignored.
            activity.runOnUiThread(() -> renderServiceModel(model));
        }
    }

    /**
     * Reads and then removes EXTRA_RELOAD_DATA, so a reload requested through the intent happens
     * only once.
     */
    public final boolean consumeReloadExtra() {
        boolean value = false;
        if (activity.getIntent() != null) {
            value = activity.getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            activity.getIntent().removeExtra("EXTRA_RELOAD_DATA");
        }
        return value;
    }

    /**
     * Every section receives the same model and decides for itself whether to show.
     */
    public final void renderServiceModel(final ServiceModel serviceModel) {
        internetController.updateInternet(serviceModel);
        tariffController.showTariff(serviceModel);
        otherController.populate(serviceModel);
        tvController.renderService(serviceModel);
    }

    public final void showMessage(final String message, final String title) {
        dialogHandler.showDialog(activity, rootView, message, title, null);
    }

    public final void openTariffActivity() {
        Intent intent = new Intent(activity, TariffActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void openTariffDetailsActivity() {
        final Intent intent = new Intent(activity, TariffDetailsActivity.class);
        // The details screen receives the class of the current activity.
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Back is consumed when the TV confirmation was open, when the internet section reports a
     * change allowed, or when a message dialog was open, and all three checks run every time. Only
     * an unconsumed back press cancels pending service calls, and returning false lets the host
     * handle it normally.
     */
    public boolean handleBackPressed() {
        boolean consumed = tvController.checkPendingConfirm();
        consumed = internetController.isChangeAllowed() || consumed;
        if (dialogHandler.isShowing()) {
            clearDialog();
            consumed = true;
        }
        if (!consumed) {
            serviceRequester.cancelCalls();
        }
        return consumed;
    }

    /**
     * Closes the message dialog and lets every section tidy up; the TV section also hides its
     * confirmation dialog and progress overlay.
     */
    public void release() {
        clearDialog();
        internetController.onPrepare();
        tariffController.onPause();
        otherController.onPrepare();
        tvController.reset();
    }

    /**
     * Unlocks every section so taps work again after returning from another screen.
     */
    public void resume() {
        internetController.resetChangeClick();
        tariffController.resetClickLock();
        otherController.resetItemClick();
        tvController.clearBusy();

        // EXTRA_SHOW_DIALOG re-renders the cached model and shows the activation notice. The extra
        // is removed afterwards, so the notice appears only once.
        if (hasShowDialogExtra()) {
            applyServiceModelOnUi(serviceStore.getService());
            String title = activity.getResources().getString(R.string.TXT_thanks_title);
            showMessageDelayed(
                    activity.getResources().getString(R.string.TXT_service_will_be_activated),
                    title);
            activity.getIntent().removeExtra("EXTRA_SHOW_DIALOG");
        }

        if (consumeReloadExtra()) {
            applyServiceModelOnUi(serviceStore.getService());
        }
    }

    public void setAlternateConfig(boolean alternateConfig){
        this.alternateConfig = alternateConfig;
    }

    /**
     * Passes the active state to each section, then registers or unregisters this object on
     * EventBus, checking first so repeated calls do nothing extra.
     */
    public void setActive(boolean active) {
        internetController.onVisibilityChanged(active);
        tariffController.setRefreshEnabled(active);
        otherController.onVisibilityChanged(active);
        tvController.setEventBusEnabled(active);

        if (active && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!active && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showError(String reason) {
        errorBarHandler.showMessage(errorBar, reason);
    }

    /**
     * The retry spinner is offered only while the content is hidden, and its retry action sends
     * the same request again.
     */
    public void showRefreshSpinner() {
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            refreshHandler.show(serviceSpinner, this::requestServiceDetails);
        }
    }
}
