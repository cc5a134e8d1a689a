/*
 * Shows the roaming screen for the number and contract held in the session and lets the user
 * switch roaming internet, SMS and the third roaming service, or buy extra data. onCreate and
 * onResume read the cached ServiceModel and pass it to bindServiceModel, which fills the header,
 * the traffic list, the spending summary, the main traffic arc and the three service toggles. A
 * toggle tap opens ServiceConnectActivity after a short delay. A buy tap shows a confirm dialog,
 * then calls setGprs. The ServiceStatusEvent handler marks the bought add-on as in process,
 * rebinds and shows a thanks dialog. The isProcessing field blocks repeated toggle taps until the
 * screen resumes or a result arrives.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceRoamingModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.ServiceRoamingInfoModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import androidx.core.content.ContextCompat;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.RoamingInfoAdapter;
import app.core.ServiceCallManager;
import app.core.ServiceStatusEvent;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import app.core.ViewAnimator;

/**
 * Implements the adapter's extra-data click listener, so taps on list rows and on the main buy
 * button end in the same confirm-dialog flow.
 */
public class RoamingActivity extends BaseActivity implements RoamingInfoAdapter.OnMbClickListener {
     @BindView(R.id.unlimited_root_view)
     View unlimitedRoot;

//    unlimited
     @BindView(R.id.service_unlimited_title)
     TextView unlimitedTitle;
     @BindView(R.id.service_unlimited_available)
     TextView unlimitedAvailable;
     @BindView(R.id.service_unlimited_used)
     TextView unlimitedUsed;
     @BindView(R.id.service_unlimited_term)
     TextView unlimitedTerm;

    //    traffic
     @BindView(R.id.service_internet_title)
     TextView internetTitle;
     @BindView(R.id.service_internet_amount)
     TextView internetAmount;
     @BindView(R.id.service_internet_percent_title)
     TextView internetPercentTitle;
     @BindView(R.id.service_internet_percent)
     TextView internetPercent;
     /**
      * The arc's view tag holds the last percent it was animated to. The animate methods start
      * from it, and a null tag means nothing has been drawn yet.
      */
     @BindView(R.id.service_internet_arc)
     ImageView internetArc;
     @BindView(R.id.service_internet_infinity)
     ImageView internetInfinity;
     //     available
     @BindView(R.id.available_root_view)
     View availableRoot;
     @BindView(R.id.available_root)
     View availableMain;
     @BindView(R.id.service_eez_item_amount_euro)
     TextView availableEuro;
     @BindView(R.id.service_eez_item_amount_cents)
     TextView availableCents;
     @BindView(R.id.service_additional_amount)
     TextView availableAdditional;
     @BindView(R.id.service_buy_button)
     Button mainBuyButton;

     @BindView(R.id.service_eez_remaining)
     TextView eezRemaining;
     @BindView(R.id.service_eez_valid)
     TextView eezValid;


      @BindView(R.id.rv_traffic)
      RecyclerView trafficInfoView;
      @BindView(R.id.roaming_root)
      RelativeLayout rootView;

     @BindView(R.id.roaming_name)
     TextView roamingName;
     @BindView(R.id.roaming_number)
     TextView roamingNumber;
     @BindView(R.id.roaming_current_info_title)
     TextView roamingTitle;

     @BindView(R.id.roaming_settings_sum_title)
     TextView roamingSumTitle;
     @BindView(R.id.roaming_settings_sum_value)
     TextView roamingSumValue;
     @BindView(R.id.roaming_settings_limit_title)
     TextView roamingLimitTitle;
     @BindView(R.id.roaming_settings_limit_value)
     TextView roamingLimitValue;

     @BindView(R.id.roaming_current_info_subtitle)
     TextView roamingDescription;

     @BindView(R.id.roaming_settings_internet)
     TextView roamingInternetStatus;
     @BindView(R.id.roaming_settings_internet_title)
     TextView roamingInternetTitle;
     @BindView(R.id.roaming_settings_internet_button)
     RelativeLayout roamingInternet;

     @BindView(R.id.roaming_settings_sms)
     TextView roamingSmsStatus;
     @BindView(R.id.roaming_settings_sms_title)
     TextView roamingSmsTitle;
     @BindView(R.id.roaming_settings_sms_button)
     RelativeLayout roamingSms;

     @BindView(R.id.roaming_settings_control)
     TextView roamingControlStatus;
     @BindView(R.id.roaming_settings_control_title)
     TextView roamingControlTitle;
     @BindView(R.id.roaming_settings_control_button)
     RelativeLayout roamingControl;

     @BindView(R.id.service_show_all_button_holder)
     RelativeLayout roamingInfoButton;
     @BindView(R.id.roaming_summary_root)
     RelativeLayout roamingSummaryRoot;

     @BindView(R.id.toolbar_title)
     TextView title;
     @BindView(R.id.roaming_toolbar)
     Toolbar toolbar;
     @BindView(R.id.service_connect_error_bar)
     LinearLayout errorBar;

    @Inject StringUtils stringUtils;
    @Inject BillsRepository uiHelper;
    @Inject SessionPreferences userSession;
    @Inject BillsPresenter serviceHelper;
    @Inject PermissionHelper dialogHelper;
    @Inject ServiceCallManager planActivator;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject AppDataCache serviceDataStore;
    @Inject ViewAnimator arcAnimator;

    @Inject
    LocaleManager optionsMenuHelper;
    @Inject AnalyticsTracker analytics;

    @BindView(R.id.service_roam) View roamRoot;

    /**
     * Built anew by setupTrafficList on every bind. bindBuyButton looks up add-ons through it, so
     * it must be set before bindTrafficInfo runs.
     */
    public RoamingInfoAdapter trafficAdapter;
    /**
     * Set when a toggle is tapped so further taps do nothing. It is cleared in onCreate, onResume,
     * after the purchase dialog closes and when a service result arrives.
     */
    public boolean isProcessing = false;
    public String phoneNumber;
    public String contractName;
    /**
     * The button id of the add-on being bought. It is kept until handleServiceResult finds that
     * add-on and marks it in process.
     */
    public String selectedButtonId;

    /**
     * Static entry used by the back-press callback registered in onCreate.
     */
    public static void handleBackPress(RoamingActivity activity) {

        activity.navigateAway();
    }

    /**
     * If the dialog from serviceHelper is showing, back only closes it and the user stays on this
     * screen.
     */
    private void navigateAway() {
        if (this.serviceHelper.isShowing()) {
            clearServiceState();
        } else {
            Class<?> nextScreen = null;
            // The session decides the target: the home screen when subscriber selection is
            // skipped, otherwise the subscriber list opened in roaming mode.
            if (userSession.isSkipSubs()) {
                nextScreen = HomeActivity.class;
            } else {
                nextScreen = ServiceSubscriberActivity.class;
            }
            Intent creatingIntent = new Intent(this, nextScreen);
            // With REORDER_TO_FRONT an existing instance of the target is brought forward rather
            // than stacked again. This screen then finishes with the closing animation.
            creatingIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            creatingIntent.putExtra("EXTRA_SKIP_PIN", false);
            if (nextScreen == ServiceSubscriberActivity.class) {
                creatingIntent.putExtra("subscriber_type", "roam");
            }
            startActivity(creatingIntent);
            finish();
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }


    }

    /**
     * Records which add-on is being bought and shows the uiHelper overlay over the root layout
     * before calling setGprs with the selected number. OnServiceChanged hides that overlay again.
     */
    public final void activatePlan(String buttonId) {
        DevLog.d("Plan activated for button with ID: ", buttonId);
        selectedButtonId = buttonId;
        uiHelper.show(this, rootView);
        planActivator.setGprs(phoneNumber, buttonId);


    }

    /**
     * Returns the default activation text, unless the launching intent names an EXTRA_DIALOG_TYPE,
     * in which case serviceHelper supplies the text for that type. onResume uses it for the dialog
     * requested by EXTRA_SHOW_DIALOG.
     */
    public final String getDialogMessage() {
        String message = getResources().getString(R.string.TXT_service_will_be_activated);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
            message = serviceHelper.getDialogMessage(getIntent().getStringExtra("EXTRA_DIALOG_TYPE"));
        }
        return message;
    }

    /**
     * Same lookup as getDialogMessage but with the roaming-specific default. handleServiceResult
     * uses it after a successful purchase.
     */
    public final String getRoamActivatedMessage() {
        String message = getResources().getString(R.string.TXT_service_roam_will_be_activated);
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
            message = serviceHelper.getDialogMessage(getIntent().getStringExtra("EXTRA_DIALOG_TYPE"));
        }
        return message;
    }

    /**
     * Closes serviceHelper's dialog with no follow-up action. It runs on pause and on back while
     * the dialog is showing.
     */
    public void clearServiceState() {
        serviceHelper.hide(null);
    }

    /**
     * Drives the main traffic widget from the first traffic entry only. The other entries are
     * reachable through the list.
     */
    public final void bindTrafficInfo(ServiceRoamingInfoModel roaminfo) {
        // With no roaming info or an empty traffic list, the widget shows "not connected": the arc
        // is drawn at 0 and, 200 ms later, animated from 0 to 0.
        if (null == roaminfo || roaminfo.getTraffic() == null || roaminfo.getTraffic().size() <= 0) {
            internetPercent.setText("");
            internetAmount.setText(R.string.TXT_internet_not_connected);
            internetPercentTitle.setText(R.string.TXT_mobile_internet_title);
            arcAnimator.drawArcProgress(internetArc, 0);
            this.internetArc.postDelayed(this::resetArc, 200);
        } else {
            // With exactly one entry the list would repeat the main widget, so the "show all"
            // button is hidden.
            if (roaminfo.getTraffic().size() == 1) {
                roamingInfoButton.setVisibility(View.GONE);
            }
            final RoamingTrafficModel model = roaminfo.getTraffic().get(0);
            roamRoot.setVisibility(View.VISIBLE);
            internetTitle.setText(model.getTitle());
            eezRemaining.setText(model.getRemaining());
            eezValid.setText(model.getTerm());
            internetPercentTitle.setText(R.string.TXT_used_data_title);
            // Unlimited entries fill the unlimited block, show the infinity icon and the used
            // amount with a GB label, and animate the arc to 100.
            if (model.isUnlimited()) {
                bindUnlimited(model);
                internetInfinity.setVisibility(View.VISIBLE);
                internetAmount.setText(model.getUsed());
                internetPercent.setText(R.string.TXT_gb);

                // The arc is drawn empty only on first bind. Rebinds keep the tag, so the
                // animation runs on from the previous value and does not jump back to 0.
                if (this.internetArc.getTag() == null) {
                    arcAnimator.drawArcProgress(internetArc, 0);
                }

                this.internetArc.postDelayed(this::animateArcToFull, 200);
            } else {
                // Limited entries may offer an add-on to buy. The arc animates to the entry's
                // percent, and the percent label is written by the animation callback.
                bindBuyButton(model);
                internetInfinity.setVisibility(View.GONE);
                final int percent = model.getPercent();

                internetAmount.setText(model.getUsed());

                if (this.internetArc.getTag() == null) {
                    arcAnimator.drawArcProgress(internetArc, 0);
                }
                // The percent is copied into a final local so the delayed lambda can use it. Each
                // animation starts 200 ms later.
                this.internetArc.postDelayed(() -> animateArcToPercent(percent), 200);

            }
        }
    }

    /**
     * The sum row needs both the used sum and the limit. If either is missing, the whole summary
     * block is hidden.
     */
    public final void bindSummary(ServiceRoamingInfoModel roaminfo) {
        if (roaminfo.getSum_used() != null && roaminfo.getSum_limit() != null) {
            roamingSumTitle.setText(roaminfo.getSum_used().getName());
            roamingSumValue.setText(roaminfo.getSum_used().getValue());
            roamingLimitTitle.setText(roaminfo.getSum_limit().getName());
            roamingLimitValue.setText(roaminfo.getSum_limit().getValue());
        } else {
            roamingSummaryRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the custom toolbar as the action bar with only the up arrow showing. The layout's own
     * title view gets the roaming title.
     */
    public final void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (null != this.title) {
                this.title.setText(R.string.TXT_title_roam);
            }
        }
        // Navigation clicks go through onBackPressed, so they reach the same callback and
        // navigateAway logic as the system back button.
        this.toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    /**
     * Replaces any previous adapter so the list always reflects the model passed in.
     */
    public final void setupTrafficList(ServiceRoamingInfoModel roaming) {
        this.trafficAdapter = new RoamingInfoAdapter(this, this.arcAnimator);
        this.trafficInfoView.setLayoutManager(new LinearLayoutManager(this));
        this.trafficInfoView.setAdapter(this.trafficAdapter);
        this.trafficAdapter.setRoamingData(roaming);
    }

    /**
     * Safe to call repeatedly. It runs on create, on resume when flagged, and after each
     * successful purchase, and every call rebinds text, visibility and click listeners from the
     * given model. A null service or missing roaming block leaves the screen as it is.
     */
    public final void bindServiceModel(ServiceModel service) {
        if (service == null || service.getRoam() == null) return;
        final ServiceRoamingModel model = service.getRoam();
        this.roamingNumber.setText(this.phoneNumber);
        this.roamingName.setText(this.contractName);
        this.roamingTitle.setText(model.getTitle());
        this.stringUtils.setHtmlWithLinks(this.roamingDescription, model.getDescription());
        final ServiceRoamingInfoModel roaminfo = model.getRoaminfo();
        // The order matters: setupTrafficList must run before bindTrafficInfo, because
        // bindBuyButton reads trafficAdapter.
        if (roaminfo != null) {
            setupTrafficList(model.getRoaminfo());
            bindSummary(model.getRoaminfo());
            bindTrafficInfo(model.getRoaminfo());
        } else {
            roamingSummaryRoot.setVisibility(View.GONE);
        }

        // Each of the three toggles is shown only when the model carries that service.
        this.roamingInternet.setVisibility(model.getRoamGPRS() != null ? View.VISIBLE : View.GONE);
        if (model.getRoamGPRS() != null) {
            boolean roamGPRS = model.getRoamGPRS().isOn();
            // This local shadows the isProcessing field and does not change it. It only picks the
            // label and color.
            boolean isProcessing = model.getRoamGPRS().isInProcess();
            // Status precedence is in-process first, then on, then off. For example, on=true with
            // in-process=true shows "in process" in red, and on=true alone shows "on" in green.
            // Off is red too.
            final int connectedStr = isProcessing ? R.string.TXT_in_process : roamGPRS ? R.string.TXT_service_on : R.string.TXT_service_off;
            final int color = isProcessing ? R.color.lmt_red : roamGPRS ? R.color.lmt_green : R.color.lmt_red;

            this.roamingInternetTitle.setText(model.getRoamGPRS().getSveName());
            this.roamingInternetStatus.setText(connectedStr);
            this.roamingInternetStatus.setTextColor(getResources().getColor(color));
        }

        this.roamingSms.setVisibility(model.getRoamSMS() != null ? View.VISIBLE : View.GONE);
        if (model.getRoamSMS() != null) {
            boolean roamSMS = model.getRoamSMS().isOn();
            boolean isProcessing = model.getRoamSMS().isInProcess();
            final int connectedStr = isProcessing ? R.string.TXT_in_process : roamSMS ? R.string.TXT_service_on : R.string.TXT_service_off;
            final int color = isProcessing ? R.color.lmt_red : roamSMS ? R.color.lmt_green : R.color.lmt_red;
            this.roamingSmsTitle.setText(model.getRoamSMS().getSveName());
            this.roamingSmsStatus.setText(connectedStr);
            this.roamingSmsStatus.setTextColor(getResources().getColor(color));
        }

        this.roamingControl.setVisibility(model.getRoamIK() != null ? View.VISIBLE : View.GONE);
        if (model.getRoamIK() != null) {
            boolean roamIK = model.getRoamIK().isOn();
            boolean isProcessing = model.getRoamIK().isInProcess();
            final int connectedStr = isProcessing ? R.string.TXT_in_process : roamIK ? R.string.TXT_service_on : R.string.TXT_service_off;
            final int color = isProcessing ? R.color.lmt_red : roamIK ? R.color.lmt_green : R.color.lmt_red;
            this.roamingControlTitle.setText(model.getRoamIK().getSveName());
            this.roamingControlStatus.setText(connectedStr);
            this.roamingControlStatus.setTextColor(getResources().getColor(color));
        }

        // Listeners are set on every bind, even for hidden rows. Hidden rows cannot be tapped.
        this.roamingInternet.setOnClickListener(this::onInternetClick);
        this.roamingSms.setOnClickListener(this::onSmsClick);
        this.roamingControl.setOnClickListener(this::onControlClick);
        this.roamingInfoButton.setOnClickListener(this::showAllTraffic);


    }


    /**
     * Receives service results from the event bus. The uiHelper overlay is hidden first, and the
     * result is handled in its completion callback.
     */
    @Subscribe
    public void OnServiceChanged(final ServiceStatusEvent event) {
        uiHelper.hide(() -> handleServiceResult(event));

    }

    /**
     * Reads and removes EXTRA_RELOAD_DATA, so a given intent triggers a reload only once. With no
     * intent it returns false.
     */
    public final boolean consumeReloadFlag() {
        if (getIntent() != null) {
            boolean reload = getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            getIntent().removeExtra("EXTRA_RELOAD_DATA");
            return reload;
        }
        return false;
    }

    /**
     * Clears the toggle guard whatever the outcome. A non-success status only shows the event's
     * message in the error bar.
     */
    public final void handleServiceResult(ServiceStatusEvent event) {
        isProcessing = false;
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            final ServiceModel service = serviceDataStore.getService();
            List<RoamingAdditionalMbModel> data = service.getRoam().getRoaminfo().getAdditional_mb();
            // Only the first matching add-on that is not already in process is marked. If the
            // match is already in process, selectedButtonId stays set.
            if (data != null && selectedButtonId != null) {
                // Mark the purchased add-on as being processed
                for (RoamingAdditionalMbModel item : data) {
                    if (item.getBtt_id().equals(selectedButtonId)) {
                        if (!item.isInProcess()) {
                            item.setIn_process(1);
                            selectedButtonId = null;
                            break;
                        }
                    }
                }
            }
            // Rebinding the changed cached model disables the buy button for the marked add-on and
            // turns its text gray.
            bindServiceModel(service);

            showDelayedDialog(getRoamActivatedMessage(), getResources().getString(R.string.TXT_thanks_title));
        } else {
            showError(event.getMessage());
        }
    }

    /**
     * Animates from the stored tag (0 if none) to 100, then stores 100. For example, a tag of 40
     * animates from 40 to 100.
     */
    public final void animateArcToFull() {
        int currentState = this.internetArc.getTag() != null ? (int) this.internetArc.getTag() : 0;

        arcAnimator.animateArc(internetArc, currentState, 100);

        this.internetArc.setTag(100);
    }

    /**
     * Callback for the percent animation. For example, 75 becomes "75%".
     */
    public final void setPercentText(int percent) {
        final String percentText = String.valueOf(percent) + "%";
        this.internetPercent.setText(percentText);
    }

    /**
     * Animates from the stored tag to the new percent and stores that percent for the next bind.
     * For example, a tag of 40 and a percent of 75 animate from 40 to 75 and leave the tag at 75.
     * The tag is updated straight away, before the animation ends.
     */
    public final void animateArcToPercent(int percent) {
        int currentState = this.internetArc.getTag() != null ? (int) this.internetArc.getTag() : 0;
        arcAnimator.animateArcWithCallback(internetArc, currentState, percent, this::setPercentText);

        this.internetArc.setTag(percent);
    }

    /**
     * Animates from 0 to 0, which leaves the arc empty for the "not connected" state. The tag is
     * not changed.
     */
    public final void resetArc() {
        arcAnimator.animateArc(internetArc, 0, 0);
    }

    public final void onToolbarNavigate(View v) {

        onBackPressed();
    }

    /**
     * The guard stops a second tap from opening a second connect screen during the 300 ms delay.
     * It is released on the next onResume.
     */
    public final void onInternetClick(View v) {
        if (!isProcessing) {
            DevLog.d("Roaming internet clicked");
            isProcessing = true;
            scheduleServiceConnect(ConnectType.CONNECT_TYPE_GPRS.name());
        }
    }

    public final void onSmsClick(View v) {
        if (!isProcessing) {
            DevLog.d("Roaming sms clicked");
            isProcessing = true;
            scheduleServiceConnect(ConnectType.CONNECT_TYPE_SMS.name());
        }
    }

    public final void onControlClick(View v) {
        if (!isProcessing) {
            DevLog.d("Roaming control clicked");
            isProcessing = true;
            scheduleServiceConnect(ConnectType.CONNECT_TYPE_IK.name());
        }
    }

    /**
     * Completion callback of the expand animation. The button is hidden once the full list is
     * visible.
     */
    public final void hideInfoButton() {
        this.roamingInfoButton.setVisibility(View.GONE);
    }

    /**
     * Makes the list visible first, then grows its height from 0 to wrap-content.
     */
    public final void showAllTraffic(View v) {
        trafficInfoView.setVisibility(View.VISIBLE);
        arcAnimator.animateHeight(trafficInfoView, 0, ViewGroup.LayoutParams.WRAP_CONTENT, this::hideInfoButton);
    }

    /**
     * Main buy button handler. It takes the same path as a tap on a list row.
     */
    public final void onBuyClick(RoamingAdditionalMbModel model, View v) {
        this.onMbClick(model);
    }

    /**
     * Runs when the confirm dialog closes. The plan is activated only if the user confirmed.
     */
    public final void onPurchaseDialogHidden(RoamingAdditionalMbModel item) {
        isProcessing = false;
        DevLog.d("Accept dialog hidden: ", dialogHelper.isConfirmed());
        if (dialogHelper.isConfirmed()) {
            activatePlan(item.getBtt_id());
        }

    }

    /**
     * Shows the add-on's own confirm text. The dialog's close callback keeps the item, so
     * onPurchaseDialogHidden knows which button id to activate.
     */
    public final void showAcceptDialog(RoamingAdditionalMbModel item) {
        dialogHelper.showConfirmDialog(this, rootView, item.getConfirm(), () ->
                onPurchaseDialogHidden(item));
    }

    public final void showThanksDialog(String message, String title) {
        serviceHelper.showDialog(this, rootView ,message, title, null);
    }

    /**
     * Called by the adapter for list rows and by onBuyClick for the main button.
     */
    @Override
    public void onMbClick(RoamingAdditionalMbModel model) {
        scheduleAcceptDialog(model);
    }

    /**
     * The chosen type goes through the session, not the intent. The intent only carries this class
     * as the previous screen.
     */
    public final void openServiceConnect(String type){
        userSession.setSelectedType(type);
        Intent intent = new Intent(this, ServiceConnectActivity.class);
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", RoamingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Finds the add-on whose id matches the traffic entry's ident. With no match, the available
     * block keeps whatever visibility it had.
     */
    public final void bindBuyButton(RoamingTrafficModel trafficModel){
        final RoamingAdditionalMbModel model = trafficAdapter.findAdditionalMb(trafficModel.getIdent());
        if (model != null){
            this.availableMain.setVisibility(View.VISIBLE);
            this.availableRoot.setVisibility(View.VISIBLE);
            this.availableEuro.setText(model.getEuro());
            this.availableCents.setText(model.getCents());
            this.availableAdditional.setText(model.getName());
            // An add-on already in process has its button disabled and its text gray, so it cannot
            // be bought twice.
            this.mainBuyButton.setEnabled(!model.isInProcess());
            this.mainBuyButton.setTextColor(model.isInProcess() ? ContextCompat.getColor(this, R.color.lmt_gray_dark) : ContextCompat.getColor(this, R.color.lmt_white));

            this.mainBuyButton.setOnClickListener(v -> onBuyClick(model, v));

        }
    }

    /**
     * Shows the given text in the error bar through errorBarHandler.
     */
    public void showError(String title) {
        this.errorBarHandler.showMessage(errorBar, title);
    }

    /**
     * A Handler built with no arguments uses the calling thread's looper, here the main thread.
     * The dialog opens 200 ms after the tap.
     */
    public final void scheduleAcceptDialog(RoamingAdditionalMbModel model) {
        new Handler().postDelayed(() -> showAcceptDialog(model), 200);
    }

    /**
     * Delays the thanks dialog by 200 ms, the same delay the arc and accept dialog use.
     */
    public void showDelayedDialog(String message, String title) {
        new Handler().postDelayed(() -> showThanksDialog(message, title), 200);
    }

    /**
     * True only while the launching intent still carries EXTRA_SHOW_DIALOG. onResume removes that
     * extra once used.
     */
    public final boolean shouldShowDialog() {
        return getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false);
    }

    /**
     * Fills the unlimited-plan block from the same entry that drives the main arc.
     */
    public final void bindUnlimited(RoamingTrafficModel model){
        unlimitedRoot.setVisibility(View.VISIBLE);
        unlimitedTitle.setText(model.getTitle());
        unlimitedAvailable.setText(model.getRemaining());
        unlimitedUsed.setText(model.getUsed());
        unlimitedTerm.setText(model.getTerm());
    }
    /**
     * Opens the connect screen 300 ms after the toggle tap.
     */
    public final void scheduleServiceConnect(String type) {
        new Handler().postDelayed(() -> openServiceConnect(type), 300);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roaming);
        // Injection must happen before ButterKnife binding and before any use of the injected
        // helpers, such as the session reads and the cached service below.
        App.getAppComponent().visitRoamingActivity(this);
        ButterKnife.bind(this);
        isProcessing = false;
        // The number and contract name come from the session before the first bind, because
        // bindServiceModel shows them and activatePlan sends the number.
        phoneNumber = userSession.getSelectedRoamNumber();
        contractName = userSession.getSelectedName();
        setupToolbar();
        bindServiceModel(serviceDataStore.getService());

        analytics.logEvent("roaming_view_opened");
        // All back presses, from the system or from the toolbar, go to navigateAway through this
        // callback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                RoamingActivity.handleBackPress(RoamingActivity.this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Closes any open serviceHelper dialog before the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        clearServiceState();
        super.onPause();
    }

    /**
     * Inflates the home menu on each prepare call, and LocaleManager then sets it up. onResume
     * triggers this through invalidateOptionsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_home, menu);
        optionsMenuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        // Returning from the connect screen ends the toggle's busy state, so the toggles respond
        // again.
        isProcessing = false;
        super.onResume();
        invalidateOptionsMenu();
        if (optionsMenuHelper != null) {
            optionsMenuHelper.refresh();
        }
        // A one-time request from the intent: the extra is removed, the screen is rebound from the
        // cache and, 200 ms later, the activation dialog is shown.
        if (shouldShowDialog()) {
            if (getIntent() != null) {
                getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            }
            bindServiceModel(serviceDataStore.getService());


            showDelayedDialog(getDialogMessage(), getResources().getString(R.string.TXT_thanks_title));
        }
        // Rebinds when the intent asks for reloaded data. The flag is consumed, so later resumes
        // do not rebind again.
        if (consumeReloadFlag()) {
            bindServiceModel(serviceDataStore.getService());
        }
    }

}
