/*
 * Drives the bill-estimate screen: init binds views to a HostActivity, wires the swipe refresh and
 * the two month tabs, and asks estimateLoader for estimate details for the session's number.
 * Results arrive as EstimateDetailsEvent on the default EventBus, are kept in estimateDetails and
 * rendered by showDetails, which fills the tab labels, date, explanation and the fee and traffic
 * rows built by createFeeRow. Errors go to the error bar through errorBarHandler, and the spinner
 * is shown while content is hidden. Event delivery needs setEventBusRegistered(true), and all view
 * work needs init to have run first.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.bills.models.BillsDetailsModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateDetailsModel;
import lv.lmt.manslmt.networking.bills.models.BillsFeesModel;
import lv.lmt.manslmt.networking.bills.models.BillsTrafficsModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.BillsRepository2;
import app.core.EstimateDetailsEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.HostActivity;
import app.core.SessionPreferences;

public class EstimateViewController {
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    HomeViewController homeController;
    @Inject
    BillsRepository2 estimateLoader;
    @Inject
    RefreshHandler refreshHandler;
    @Inject
    StringUtils stringUtils;
    @Inject
    SessionPreferences session;
    /**
     * Null until init; resources, strings and colors are all read through it.
     */
    public Activity activity;
    /**
     * Last received details; reset to null in init, which makes showDetails fall back to an error
     * and a reload until an event arrives.
     */
    public BillsEstimateDetailsModel estimateDetails;

    @BindView(R.id.estimate_error_bar)
    LinearLayout errorBar;
    @BindView(R.id.estimate_root)
    RelativeLayout rootView;
    @BindView(R.id.refresh_layout)
    RelativeLayout estimateSpinner;
    @BindView(R.id.estimate_content)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.estimate_subscriber_number)
    TextView estimateNumber;
    @BindView(R.id.estimate_subscriber_name)
    TextView estimateName;
    @BindView(R.id.estimate_subscriber_tabs)
    LinearLayout estimateTabs;
    @BindView(R.id.estimate_subscriber_tab_left)
    LinearLayout estimateTabLeft;
    @BindView(R.id.estimate_subscriber_tab_right)
    LinearLayout estimateTabRight;
    @BindView(R.id.estimate_subscriber_tab_left_text)
    TextView estimateTabLeftText;
    @BindView(R.id.estimate_subscriber_tab_right_text)
    TextView estimateTabRightText;
    @BindView(R.id.estimate_subscriber_fees_holder)
    LinearLayout estimateFeesHolder;
    @BindView(R.id.estimate_subscriber_used_content)
    LinearLayout estimateTrafficsContent;
    @BindView(R.id.estimate_subscriber_traffics_holder)
    LinearLayout estimateTrafficsHolder;
    @BindView(R.id.estimate_details_info_date)
    TextView estimateDate;
    @BindView(R.id.estimate_details_info_explanation)
    TextView estimateExplanation;

    public EstimateViewController() {
        App.getAppComponent().visitEstimateViewController(this);
    }

    /**
     * The number comes from the user in limited sessions and from the selected number otherwise.
     * setupListeners shows the same value in the header.
     */
    public final void loadEstimate() {
        String selectedNumber = session.isLimitedAccess() ? session.getUser() : session.getSelectedNumber();
        // A null number skips the request and shows the default network error; otherwise any
        // earlier error is cleared before the request.
        if (selectedNumber != null) {
            hideErrorBar();
            this.estimateLoader.loadEstimateDetails(selectedNumber);
        } else {
            showError(this.activity.getResources().getString(R.string.ERR_default_network_error));
        }
    }

    public final LinearLayout createFeeRow(String title, String text, boolean showDivider, boolean bold) {
        // Inflated with a null parent; the caller attaches the row by adding it to a fees or
        // traffics holder.
        LinearLayout row = (LinearLayout) ((LayoutInflater) this.rootView.getContext().getSystemService("layout_inflater")).inflate(R.layout.row_estimate_item, null);
        View divider = row.findViewById(R.id.estimate_item_divider);
        TextView itemTitle = (TextView) row.findViewById(R.id.estimate_item_title);
        TextView itemText = (TextView) row.findViewById(R.id.estimate_item_amount);
        // Bold rows use the sans-serif-medium face and orange amount text; other rows get the
        // default face (null) and black text.
        itemTitle.setTypeface(bold ? Typeface.create("sans-serif-medium", 0) : null, 0);
        itemText.setTypeface(bold ? Typeface.create("sans-serif-medium", 0) : null, 0);
        itemText.setTextColor(this.activity.getResources().getColor(bold ? R.color.lmt_orange : R.color.lmt_black));
        itemTitle.setText(title);
        itemText.setText(text);
        // INVISIBLE rather than GONE keeps the divider's space in the row layout.
        divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
        return row;
    }

    public void showError(String text) {
        // Stops the swipe animation so a failed refresh does not keep spinning behind the error
        // message.
        this.refreshLayout.setRefreshing(false);
        this.errorBarHandler.showMessage(this.errorBar, text);
    }

    public void hideErrorBar() {
        this.errorBarHandler.hide(this.errorBar);
    }

    public void hideSpinner() {
        this.refreshHandler.hide(this.estimateSpinner);
    }

    public void showSpinnerAndLoad() {
        // Runs only while the content is hidden, so a visible estimate is not covered by the
        // spinner; loadEstimate is handed to refreshHandler as the callback.
        if (this.refreshLayout.getVisibility() != View.VISIBLE) {
            this.refreshHandler.show(this.estimateSpinner, () -> loadEstimate());
        }
    }

    public void init(HostActivity host) {
        this.estimateDetails = null;
        this.activity = host;
        // Binding must come first because setupListeners and loadEstimate both touch bound views.
        ButterKnife.bind(this, host);
        setupListeners();
        loadEstimate();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public final void showDetails(boolean isLeftTab) {
        this.refreshLayout.setRefreshing(false);
        if (this.estimateDetails != null) {
            hideSpinner();
            // The tab strip appears only when both months exist; with one month it is GONE and its
            // labels are cleared.
            boolean hasTabs = this.estimateDetails.getCurrent() != null && this.estimateDetails.getPrevious() != null;
            BillsDetailsModel current = this.estimateDetails.getCurrent();
            BillsDetailsModel previous = this.estimateDetails.getPrevious();
            this.estimateTabs.setVisibility(hasTabs ? View.VISIBLE : View.GONE);
            this.estimateTabLeftText.setText(hasTabs ? this.estimateDetails.getPrevious().getMonth() : null);
            this.estimateTabRightText.setText(hasTabs ? this.estimateDetails.getCurrent().getMonth() : null);
            // The selected tab is white and the other gray.
            this.estimateTabLeft.setBackgroundColor(this.activity.getResources().getColor(isLeftTab ? R.color.lmt_white : R.color.lmt_gray));
            this.estimateTabRight.setBackgroundColor(this.activity.getResources().getColor(isLeftTab ? R.color.lmt_gray : R.color.lmt_white));
            this.stringUtils.setHtmlWithLinks(this.estimateExplanation, this.estimateDetails.getExplanation());
            // Each per-month value is read from previous for the left tab and from current for the
            // right, giving null when that month is missing.
            this.estimateDate.setText(isLeftTab ? (previous != null ? previous.getInfoDate() : null) : (current != null ? current.getInfoDate() : null));
            this.refreshLayout.setVisibility(View.VISIBLE);
            showFees(isLeftTab ? (previous != null ? previous.getFees() : null) : (current != null ? current.getFees() : null));
            showTraffics(isLeftTab ? (previous != null ? previous.getTraffics() : null) : (current != null ? current.getTraffics() : null));
            return;
        }
        // With no details yet, the error bar is shown with a null message and a reload is started
        // through the spinner.
        showError(null);
        showSpinnerAndLoad();
    }

    public final void showFees(BillsFeesModel[] fees) {
        this.estimateFeesHolder.removeAllViews();
        // Example: three fees give rows 0 and 1 a divider and row 2 none; each amount goes through
        // the TXT_euro_sum format and highlighted fees are drawn bold. Nothing is added once
        // rootView is null.
        if (fees != null && fees.length > 0 && this.rootView != null) {
            for (int i = 0; i < fees.length; i++) {
                this.estimateFeesHolder.addView(createFeeRow(fees[i].getName(), this.activity.getResources().getString(R.string.TXT_euro_sum, fees[i].getValue()), i != fees.length - 1, fees[i].isHighlighted()));
            }
        }
    }

    public final void showTraffics(BillsTrafficsModel[] traffics) {
        this.estimateTrafficsHolder.removeAllViews();
        // The section is hidden first and shown again only when at least one row exists, so a null
        // or empty array leaves it hidden.
        this.estimateTrafficsContent.setVisibility(View.GONE);
        if (traffics != null && traffics.length > 0 && this.rootView != null) {
            this.estimateTrafficsContent.setVisibility(View.VISIBLE);
            // Traffic values are shown as given, without euro formatting, and never bold.
            for (int i = 0; i < traffics.length; i++) {
                this.estimateTrafficsHolder.addView(createFeeRow(traffics[i].getName(), traffics[i].getValue(), i != traffics.length - 1, false));
            }
        }
    }

    public final void setupListeners() {
        this.refreshLayout.setColorSchemeColors(this.activity.getResources().getIntArray(R.array.swipe_colors));
        this.refreshLayout.setOnRefreshListener(() -> loadEstimate());
        this.estimateNumber.setText(session.isLimitedAccess() ? session.getUser() : session.getSelectedNumber());
        // In limited sessions the name line shows the session id instead of a name.
        this.estimateName.setText(session.isLimitedAccess() ? session.getSessionId() : session.getSelectedName());
        this.estimateTabLeft.setOnClickListener(v -> onLeftTabClick(v));
        this.estimateTabRight.setOnClickListener(v2 -> onRightTabClick(v2));
    }

    public final void onLeftTabClick(View v) {
        showDetails(true);
    }

    public final void onRightTabClick(View v) {
        showDetails(false);
    }

    // Opens the left (previous month) tab when both months are available.
    @Subscribe
    public void onEstimateDetailsEvent(EstimateDetailsEvent loadEvent) {
        DevLog.d("Received estimate details: ", loadEvent.getDetails());
        this.estimateDetails = loadEvent.getDetails();
        // Passing true selects the previous month; when either month is missing, false selects the
        // current month.
        showDetails(this.estimateDetails != null && this.estimateDetails.getCurrent() != null && this.estimateDetails.getPrevious() != null);
    }

    public void setEventBusRegistered(boolean register) {
        // Checks isRegistered first because EventBus throws when a subscriber is registered twice,
        // so repeated calls with the same flag do nothing.
        if (register && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!register && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
