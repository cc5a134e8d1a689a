/*
 * Shows the selected phone number's mobile internet service and lets the user order one of the
 * offered internet options. On creation it injects its helpers, binds views, reads the number and
 * name from `subscriptionInfo`, and renders the cached service through `showService`: a usage arc,
 * a breakdown list and a list of options. Clicking an option opens the `purchaseGuard` confirm
 * dialog. A confirmed choice shows the `dialogHelper` overlay and calls `internetActivator.setIt`.
 * The outcome arrives as an `InternetChangedEvent`, which redraws the screen or shows the error
 * bar. Back presses close any open dialog before leaving for the previous activity.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItAvailableModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItCounterModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItInfoModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import org.greenrobot.eventbus.Subscribe;
import app.core.InternetChangedEvent;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public class ServiceInternetActivity extends BaseActivity {

    /**
     * Blocks repeated option clicks: set on the first click, cleared by `onConfirmed`,
     * `resetPending`, `onCreate` and `onResume`.
     */
    public boolean clickInProgress;
    /**
     * Becomes true after a successful activation and is handed back to the previous activity as
     * `EXTRA_RELOAD_DATA`.
     */
    public boolean reloadData;

    @BindView(R.id.service_internet_root) RelativeLayout rootView;

    @BindView(R.id.service_internet_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;

    @BindView(R.id.service_internet_number) TextView internetNumber;
    @BindView(R.id.service_internet_name) TextView internetName;
    @BindView(R.id.service_internet_internet_title) TextView internetTitle;

    @BindView(R.id.service_internet_percent) TextView internetPercent;
    @BindView(R.id.service_internet_percent_title) TextView internetPercentTitle;

    @BindView(R.id.service_internet_amount) TextView internetAmount;
    @BindView(R.id.service_internet_infinity) ImageView internetInfinity;

    @BindView(R.id.service_internet_arc) ImageView internetArc;

    @BindView(R.id.service_internet_error_bar) LinearLayout errorBar;

    @BindView(R.id.service_internet_breakdown_list) LinearLayout breakdownHolder;
    @BindView(R.id.service_internet_list_holder) LinearLayout internetListHolder;
    @BindView(R.id.service_internet_list) LinearLayout internetList;

    @Inject PermissionHelper purchaseGuard;
    @Inject SessionPreferences subscriptionInfo;
    @Inject BillsPresenter serviceNavigator;
    @Inject BillsRepository dialogHelper;
    @Inject ServiceCallManager internetActivator;
    @Inject AppDataCache serviceRepository;
    @Inject ErrorBarHandler errorBarHandler;
    @Inject StringUtils stringUtils;
    @Inject ViewAnimator arcAnimator;
    @Inject LocaleManager menuHelper;
    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Read from `subscriptionInfo` in `onCreate`; it is both the displayed number and the number
     * passed to `activateInternet`.
     */
    public String phoneNumber;
    public String serviceName;

    /**
     * Hides the action bar's own title in favour of the `toolbar_title` view; the navigation click
     * goes through `onBackPressed`, so it reaches the same callback as the system back key.
     */
    private void setupToolbar () {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_service_title);
            }
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * A null model or a model without an internet section leaves every view as it was; the lists
     * below are only rebuilt when their arrays are non-empty, so an empty array keeps the previous
     * rows.
     */
    private void showService (ServiceModel model) {
        ServiceItModel item;
        if (model != null && model.getIt() != null) {
            item = model.getIt();
            internetName.setText(serviceName);
            internetNumber.setText(phoneNumber);
            internetTitle.setText(item.getSveName());

            ServiceItAvailableModel[] availableListModel = item.getAvailable();
            ServiceItInfoModel[] infoListModel = item.getInfoList();
            ServiceItCounterModel counterModel = item.getCounter();

            if (counterModel != null) {
                internetPercentTitle.setText(R.string.TXT_used_data_title);
                // An unlimited plan shows the used amount with a GB unit in the percent field, and
                // the arc animates to full instead of to a percentage.
                if (counterModel.isUnlimited()) {
                    internetInfinity.setVisibility(View.VISIBLE);
                    String amount = counterModel.getUsed() != null ? counterModel.getUsed() : "0";
                    internetAmount.setText(amount);
                    internetPercent.setText(R.string.TXT_gb);
                    // A null tag means the arc has never been drawn, so an empty arc is painted
                    // first and the animation starts from 0.
                    if (internetArc.getTag() == null) {
                        arcAnimator.drawArcProgress(internetArc, 0);
                    }
                    internetArc.postDelayed(this::animateArcToFull, 200);
                } else {
                    internetInfinity.setVisibility(View.GONE);
                    // The server sends the percentage as text, e.g. "45" becomes 45; a missing
                    // value counts as 0.
                    int percent = counterModel.getPercents() != null ? Integer.parseInt(counterModel.getPercents()) : 0;
                    // Builds "used from limit", e.g. used "3" and limit "10" give "3
                    // <TXT_subscription_internet_from> 10"; missing parts become "0".
                    String amount =
                            (counterModel.getUsed() != null ? counterModel.getUsed() : "0") + " " + getResources().getString(
                                    R.string.TXT_subscription_internet_from) + " " + (counterModel.getLimit() != null ? counterModel.getLimit() :
                                    "0");
                    internetAmount.setText(amount);

                    if (internetArc.getTag() == null) {
                        arcAnimator.drawArcProgress(internetArc, 0);
                    }
                    int finalPercent = percent;
                    internetArc.postDelayed(() -> animateArcTo(finalPercent), 200);
                }
            } else {
                // Without a counter the screen shows "not connected", clears the percent text and
                // sets the arc to empty.
                internetPercent.setText("");
                internetAmount.setText(R.string.TXT_internet_not_connected);
                internetPercentTitle.setText(R.string.TXT_mobile_internet_title);
                arcAnimator.drawArcProgress(internetArc, 0);
                internetArc.postDelayed(this::resetArc, 200);
            }

            if (infoListModel != null && infoListModel.length > 0) {
                breakdownHolder.removeAllViews();
                LinearLayout layout;
                LayoutInflater inflater = (LayoutInflater) internetListHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (ServiceItInfoModel itemModel : infoListModel) {
                    layout = (LinearLayout) inflater.inflate(R.layout.row_service_breakdown_item, null);
                    TextView titleView = layout.findViewById(R.id.service_breakdown_title);
                    TextView valueView = layout.findViewById(R.id.service_breakdown_value);
                    titleView.setText(itemModel.getName());
                    // The value may carry HTML with links, so it goes through `setHtmlWithLinks`
                    // rather than `setText`.
                    stringUtils.setHtmlWithLinks(valueView, itemModel.getValue());
                    breakdownHolder.addView(layout);
                }
            }
            if (availableListModel != null && availableListModel.length > 0) {
                internetList.removeAllViews();
                RelativeLayout layout;
                TextView titleView, subtitleView, amountEuroView, amountCentsView, messageView;
                View amountHolder;
                LayoutInflater inflater = (LayoutInflater) internetListHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (final ServiceItAvailableModel itemModel : availableListModel) {
                    layout = (RelativeLayout) inflater.inflate(R.layout.view_service_internet_item, null);
                    // Each row's listener captures its own model, so the click handler gets the
                    // option that row shows.
                    layout.findViewById(R.id.service_internet_item).setOnClickListener(view -> onItemClicked(itemModel, view));

                    titleView = layout.findViewById(R.id.service_internet_item_title);
                    subtitleView = layout.findViewById(R.id.service_internet_item_subtitle);
                    messageView = layout.findViewById(R.id.service_internet_item_message);
                    amountEuroView = layout.findViewById(R.id.service_internet_item_amount_euro);
                    amountCentsView = layout.findViewById(R.id.service_internet_item_amount_cents);
                    amountHolder = layout.findViewById(R.id.service_internet_item_amount_holder);
                    if (itemModel.getSvePrice() != null) {
                        amountHolder.setVisibility(View.VISIBLE);
                        // Splits the price at the dot, e.g. "4.99" gives 4 and 99 and "5" gives 5
                        // and "00".
                        String[] priceParts = itemModel.getSvePrice().split("\\.");
                        amountEuroView.setText(priceParts.length > 0 ? priceParts[0] : "0");
                        amountCentsView.setText(priceParts.length > 1 ? priceParts[1] : "00");
                    } else {
                        amountHolder.setVisibility(View.GONE);
                    }

                    titleView.setText(itemModel.getSveName());
                    subtitleView.setText(itemModel.getSveDesc());
                    messageView.setText(itemModel.getSveMessage());
                    // Message and subtitle are hidden when null or empty, so rows without them
                    // take no extra space.
                    messageView.setVisibility((itemModel.getSveMessage() != null && itemModel.getSveMessage().length() > 0) ? View.VISIBLE : View.GONE);
                    subtitleView.setVisibility((itemModel.getSveDesc() != null && itemModel.getSveDesc().length() > 0) ? View.VISIBLE : View.GONE);
                    internetList.addView(layout);
                }
            }
        }
    }

    private void onNavigationClick (View view) {
        onBackPressed();
    }

    // The arc's tag holds the last drawn percentage.
    private void animateArcToFull () {
        // Animates from the last drawn value to 100 and records 100, so a later `animateArcTo`
        // starts from full.
        int currentPercent = internetArc.getTag() != null ? (int) internetArc.getTag() : 0;
        arcAnimator.animateArc(internetArc, currentPercent, 100);
        internetArc.setTag(100);
    }

    /**
     * Leaves the tag untouched, so the next animation still starts from the last recorded
     * percentage.
     */
    private void resetArc () {
        arcAnimator.animateArc(internetArc, 0, 0);
    }

    /**
     * `FLAG_ACTIVITY_REORDER_TO_FRONT` brings an existing instance of the previous screen forward
     * rather than stacking a new one. The reload flag tells that screen whether an activation
     * happened.
     */
    private void returnToPreviousActivity () {
        Intent intent = new Intent(ServiceInternetActivity.this, getPreviousActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        intent.putExtra("EXTRA_RELOAD_DATA", reloadData);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    /**
     * Callers may pass the class to return to; without it the screen returns to `ServiceActivity`.
     */
    private Class getPreviousActivityClass () {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
            return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
        }
        return ServiceActivity.class;
    }

    /**
     * Each back press closes one layer. An open confirm dialog goes first, then the message
     * dialog, and only when neither is showing does the activity leave.
     */
    private void routeAfterChecks () {
        if (purchaseGuard.isShowing()) {
            resetPending();
        } else if (serviceNavigator.isShowing()) {
            clearSelection();
        } else {
            returnToPreviousActivity();
        }
    }

    public void hideErrorBar () {
        errorBarHandler.hide(errorBar);
    }

    public void clearSelection () {
        serviceNavigator.hide(null);
    }

    /**
     * Clears the click guard together with closing the confirm dialog, so options become clickable
     * again after a dismissal.
     */
    private void resetPending () {
        clickInProgress = false;
        purchaseGuard.hide(null);
    }

    public void showError (String message) {
        errorBarHandler.showMessage(errorBar, message);
    }

    /**
     * Nothing is shown when the option has no confirm data; the dialog callback leads to
     * `onConfirmed`.
     */
    public final void showConfirmDialog (ServiceItAvailableModel model) {
        if (model != null && model.getConfirm() != null) {
            purchaseGuard.showConfirmDialog(this, rootView, model.getConfirm(), () -> onConfirmed(model));
        }
    }

    /**
     * Used as the per-step callback of the arc animation, so the label follows the arc, e.g. 45
     * shows "45%".
     */
    public final void setPercentText (int percent) {
        String percentText = percent + "%";
        internetPercent.setText(percentText);
    }

    public final void animateArcTo (int percent) {
        // The tag is set to the target right away, so a call made before the animation ends starts
        // from this target, not from the drawn position.
        int currentPercent = internetArc.getTag() != null ? (int) internetArc.getTag() : 0;
        arcAnimator.animateArcWithCallback(internetArc, currentPercent, percent, this::setPercentText);
        internetArc.setTag(percent);
    }

    public final void onItemClicked (ServiceItAvailableModel model, View view) {
        if (!clickInProgress) {
            clickInProgress = true;
            DevLog.d("Service internet item clicked");
            showConfirmDialog(model);
        }
    }

    /**
     * Runs when the confirm dialog reports back; activation only starts if `purchaseGuard` says
     * the user confirmed.
     */
    public final void onConfirmed (ServiceItAvailableModel model) {
        clickInProgress = false;
        if (purchaseGuard.isConfirmed()) {
            activateInternet(phoneNumber, model.getSveId());
        }
    }

    public final void showActivatedMessage () {
        String message = getResources().getString(R.string.TXT_service_will_be_activated);
        String tittle = getResources().getString(R.string.TXT_thanks_title);
        serviceNavigator.showDialog(this, rootView, message, tittle, null);
    }

    /**
     * The overlay stays up until the result event arrives; a null number or service id skips the
     * request and shows the error bar with a null message.
     */
    public final void activateInternet (String phoneNumber, String serviceId) {
        if (phoneNumber != null && serviceId != null) {
            dialogHelper.show(ServiceInternetActivity.this, rootView);
            internetActivator.setIt(phoneNumber, serviceId, "cnn");
        } else {
            showError(null);
        }
    }

    /**
     * EventBus delivery point for the activation result; the overlay is hidden first and the
     * result is handled in its completion callback.
     */
    @Subscribe
    public void OnInternetChangedEvent (final InternetChangedEvent event) {
        dialogHelper.hide(() -> handleInternetChanged(event));
    }

    public final void handleInternetChanged (InternetChangedEvent event) {
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            refreshData();
            hideErrorBar();
        } else {
            showError(event.getMessage());
        }
    }

    /**
     * Redraws from the cached service; because the arc tag is kept, the arc animates from the old
     * percentage to the new one, and the thanks dialog follows after 200 ms.
     */
    public void refreshData () {
        reloadData = true;
        showService(serviceRepository.getService());
        new Handler().postDelayed(this::showActivatedMessage, 200);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_internet);
        App.getAppComponent().visitServiceInternetActivity(this);
        ButterKnife.bind(this);

        clickInProgress = false;
        phoneNumber = subscriptionInfo.getSelectedNumber();
        serviceName = subscriptionInfo.getSelectedName();

        setupToolbar();
        showService(serviceRepository.getService());

        analyticsTracker.logEvent("mobile_internet_view_opened");

        // Routes system back presses through `routeAfterChecks` so open dialogs are closed before
        // leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed () {
                routeAfterChecks();
            }
        });
    }

    @Override
    public void onPause () {
        resetPending();
        dialogHelper.hide(null);
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume () {
        clickInProgress = false;
        super.onResume();
        invalidateOptionsMenu();
        if (menuHelper != null) {
            menuHelper.refresh();
        }
    }

    /**
     * Lets code outside the activity trigger the same back handling as a back press.
     */
    public static void runNextStep (ServiceInternetActivity activity) {
        activity.routeAfterChecks();
    }

}
