/*
 * Fills a tariff screen with the selected number and name, plus the current, planned and other
 * available plans of the cached service, and opens the details screen when the header or an
 * available row is clicked. Callers construct the controller, then call attachView, which stores
 * the activity, binds the views and fills them; onResume, the click handlers and the intent
 * helpers all rely on that having run. Both click handlers share the actionInProgress flag, which
 * only onResume clears, so the first click starts navigation and later ones are ignored until the
 * screen resumes. The intent extras read on resume are removed once read, so a later resume does
 * not act on them again.
 */
package lv.lmt.manslmt.activities.tariff.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.tariff.TariffDetailsActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnAvailableModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnPlanningModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AppDataCache;
import app.core.BillsPresenter;
import app.core.HostActivity;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;

public class TariffViewController {

    //[General views]
    @BindView(R.id.tariff_root)     RelativeLayout rootView;
    @BindView(R.id.tariff_error_bar)     LinearLayout            errorBar;

    /**
     * Supplies the selected number and name, read once in attachView.
     */
    @Inject
    SessionPreferences tariffSource;

    /**
     * Source of the ServiceModel passed to bindService, both on attach and on resume.
     */
    @Inject
    AppDataCache serviceRepository;

    @Inject
    ServiceCallManager settings;

    @Inject
    ErrorBarHandler errorBarHandler;

    /**
     * Shows and hides the message dialog; its isShowing state decides what consumeError returns.
     */
    @Inject
    BillsPresenter presenter;

    //[Views]
    @BindView(R.id.tariff_current_button)
    RelativeLayout tariffButton;
    @BindView(R.id.tariff_current_info_title)  TextView        tariffTitle;
    @BindView(R.id.tariff_name)                TextView        tariffName;
    @BindView(R.id.tariff_number)              TextView        tariffNumber;
    @BindView(R.id.tariff_pending_holder)      RelativeLayout  tariffPlaning;
    @BindView(R.id.tariff_pending_date)        TextView        tariffPendingDate;
    @BindView(R.id.tariff_pending_name)        TextView        tariffPendingName;
    @BindView(R.id.tariff_current_amount_holder)        RelativeLayout  tariffSumHolder;
    @BindView(R.id.tariff_current_amount_euro)          TextView        tariffEuro;
    @BindView(R.id.tariff_current_amount_cents)         TextView        tariffCents;
    @BindView(R.id.tariff_pending_sum_holder)        RelativeLayout  tariffPlaningSumHolder;
    @BindView(R.id.tariff_pending_euro)         TextView        tariffPlaningEuro;
    @BindView(R.id.tariff_pending_cents)        TextView        tariffPlaningCents;
    @BindView(R.id.tariff_other_holder)            LinearLayout    tariffOtherHolder;
    @BindView(R.id.tariff_other_list)              LinearLayout    tariffOtherList;
    //[Service fields]
    public String                                   tariffNumberValue;
    /**
     * Both values are filled from tariffSource in attachView and reach the screen only through
     * bindHeader, so changing them later shows nothing until bindHeader runs again.
     */
    public String                                   tariffNameValue;
    //[Logic things]
    public boolean                                  actionInProgress;
    /**
     * Set in attachView and null before it; openDetailsDelayed checks for null, but the intent,
     * message and navigation methods read it directly.
     */
    public Activity                                 activity;

    public TariffViewController() {
        // Hands this instance to the app component before attachView or any other method reads the
        // @Inject fields.
        App.getAppComponent().visitTariffViewController(this);
    }

    public void clearError() {
        presenter.hide(null);
    }


    //region [HEADER AND STAUS DATA]
    /**
     * sets header value
     */
    public final void bindHeader() {
        tariffNumber.setText(tariffNumberValue);
        tariffName.setText(tariffNameValue);

        // A method reference is set as the listener, so calling bindHeader again replaces the
        // listener instead of adding a second one.
        tariffButton.setOnClickListener(this::onTariffClicked);
    }
    //endregion [HEADER AND STAUS DATA]

    //region [ATTACH AND BIND SERVICE DATA]
    public void attachView(HostActivity activity) {
        this.activity = activity;
        tariffNumberValue = tariffSource.getSelectedNumber();
        tariffNameValue = tariffSource.getSelectedName();
        // The header values are read before binding, and binding must come before bindHeader and
        // bindService because both write to the bound views.
        ButterKnife.bind(this, activity);
        bindHeader();
        bindService(serviceRepository.getService());
    }

    /**
     * Called to bind all the serivce data.
     */
    public final void bindService(ServiceModel service) {
        // With no service or no SPN part, nothing is touched, so the views keep whatever they
        // showed before, which on first attach is the layout's own state.
        if (service == null || service.getSpn() == null) return;

        //[local data]

        ServiceSpnModel                 serviceSpnModel = service.getSpn();
        // May be null; that case hides the planned holder below and skips the whole planned block.
        ServiceSpnPlanningModel planning= serviceSpnModel.getPlanning();

        //[main item]
        tariffTitle.setText(serviceSpnModel.getSpnName());
        //[future item]
        tariffPlaning.setVisibility(planning != null ? View.VISIBLE : View.GONE);

        //[sum]
        if (serviceSpnModel.getSpnPrice() != null){
            tariffSumHolder.setVisibility(View.VISIBLE);
            // The price is split on a literal dot: "12.50" gives euro "12" and cents "50", "12"
            // gives "12" and the default "00", and any part after a second dot is dropped.
            String[] sum =  serviceSpnModel.getSpnPrice().split("\\.");
            tariffEuro.setText(sum.length > 0 ? sum[0] : "0");
            tariffCents.setText(sum.length > 1 ? sum[1] : "00");
        }else tariffSumHolder.setVisibility(View.GONE);

        //[plan info]
        if (planning != null){
            // Runs only when planning exists; otherwise the holder is hidden above and these views
            // keep their old text unseen.
            tariffPendingDate.setText(planning.getDate());
            tariffPendingName.setText(planning.getSpnName());

            //[sum for plan]
            if (planning.getSpnPrice() != null){
                tariffPlaningSumHolder.setVisibility(View.VISIBLE);
                // Uses the same dot split and defaults as the current price.
                String[] sum =  planning.getSpnPrice().split("\\.");
                tariffPlaningEuro.setText(sum.length > 0 ? sum[0] : "0");
                tariffPlaningCents.setText(sum.length > 1 ? sum[1] : "00");
            }else tariffPlaningSumHolder.setVisibility(View.GONE);
        }

        // A null or empty array clears the old rows and hides the holder; rows
        // are only rebuilt when there is at least one item.
        if (serviceSpnModel.getAvailable() != null && serviceSpnModel.getAvailable().length > 0){
            //[clear previous data in case of refresh]
            tariffOtherList.removeAllViews();
            //[display helper]
            tariffOtherHolder.setVisibility(View.VISIBLE);
            // The inflater comes from the holder's own context, so rows are inflated in the same
            // context as the list that receives them.
            LayoutInflater layoutInflater = (LayoutInflater) tariffOtherHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < serviceSpnModel.getAvailable().length; i++) {
                ServiceSpnAvailableModel available = serviceSpnModel.getAvailable()[i];
                // Each item gets a freshly inflated row, and all its child views are looked up
                // inside that row, so rows never share views.
                final RelativeLayout plan = (RelativeLayout) layoutInflater.inflate(R.layout.row_tariff_other_item, null);
                //[initialize view]
                final RelativeLayout    other =             (RelativeLayout) plan.findViewById(R.id.tariff_other_item);
                final TextView          otherTitle =        (TextView)       plan.findViewById(R.id.tariff_other_item_title);
                final TextView          otherSubTitle =     (TextView)       plan.findViewById(R.id.tariff_other_item_subtitle);
                final RelativeLayout    otherSumHolder =    (RelativeLayout) plan.findViewById(R.id.tariff_other_item_amount_holder);
                final TextView          otherSumEuro =      (TextView)       plan.findViewById(R.id.tariff_other_item_amount_euro);
                final TextView          otherSumCents =     (TextView)       plan.findViewById(R.id.tariff_other_item_amount_cents);

                //[initialize content]
                otherTitle.setText(available.getSpnName());
                // The subtitle is shown only for a non-null alert; otherwise it keeps the
                // visibility given in the row layout.
                if (available.getAlertMessage() != null)
                {
                    otherSubTitle.setVisibility(View.VISIBLE);
                    otherSubTitle.setText(available.getAlertMessage());
                }
                //[sum]
                if (available.getSpnPrice() != null){
                    otherSumHolder.setVisibility(View.VISIBLE);
                    String[] sum =  available.getSpnPrice().split("\\.");
                    otherSumEuro.setText(sum.length > 0 ? sum[0] : "0");
                    otherSumCents.setText(sum.length > 1 ? sum[1] : "00");
                }else otherSumHolder.setVisibility(View.GONE);

                other.setOnClickListener(this::onOtherItemClicked);
                // The row's position in getAvailable() is stored as its tag, so onOtherItemClicked
                // can pass it on as the plan index; since the list is rebuilt on every bind, tag 0
                // is always the first item.
                other.setTag(i);
                tariffOtherList.addView(plan);
            }
        } else {
            // Clearing here as well means a refresh that drops all available plans leaves no stale
            // rows behind.
            tariffOtherList.removeAllViews();
            tariffOtherHolder.setVisibility(View.GONE);
        }
    }
    //endregion [ATTACH AND BIND SERVICE DATA]

    //region [CALLABLE]
    public boolean consumeError() {
        // Returns true only when a message was showing and has just been hidden, so a caller can
        // tell whether the call was spent closing it.
        if (presenter.isShowing()) {
            clearError();
            return true;
        }

        return false;
    }

    public void dismissError() {clearError();}

    public final boolean consumeReloadExtra() {
        if (activity.getIntent() != null) {
            final boolean reload = activity.getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);
            // The flag is removed after reading, so it triggers one reload; with no intent or no
            // extra the result is false.
            activity.getIntent().removeExtra("EXTRA_RELOAD_DATA");

            return reload;
        }

        return false;

    }
    //endregion [CALLABLE]

    //region [USER ACTION CLICKS]
    /**
     * Called when header button clicked
     */
    public final void onTariffClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;
            DevLog.d("Tariff details clicked");
            // -1 means no index; openDetails then leaves EXTRA_PLAN_INDEX out and sends
            // EXTRA_NEW_PLAN as false.
            openDetailsDelayed(false, -1);
        }
    }
    public final void onOtherItemClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;
            DevLog.d("Service other item clicked: ", view.getTag());
            // The Integer tag set in bindService is unboxed here; a view without a tag gives -1,
            // just like the header click.
            openDetailsDelayed(true, view.getTag() != null ? (int)view.getTag() : -1);
        }
    }
    //endregion [USER ACTION CLICKS]

    //region [MESSAGES AND NAVIGATION]
    public final void showMessage(String message, String title) {
        presenter.showDialog(activity, rootView, message, title, null);
    }
    public final void openDetails(boolean newPlan, int index) {
        final Intent i = new Intent(activity, TariffDetailsActivity.class);
        // Class is Serializable, so the activity's class can travel as an intent extra.
        i.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        i.putExtra("EXTRA_NEW_PLAN", newPlan);
        // Only non-negative indices are sent, so for example row 2 adds EXTRA_PLAN_INDEX 2, while
        // the header's -1 adds nothing.
        if (index >= 0) i.putExtra("EXTRA_PLAN_INDEX", index);
        activity.startActivity(i);
        // Applied right after startActivity, so the custom open animations replace the default
        // transition for this launch.
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }
    //endregion [MESSAGES AND NAVIGATION]

    // region [LIFECYCLE]

    /*
     * Resets the click state and refreshes the data when the intent asks for it
     */
    public void onResume() {
        // Cleared first, so clicks work again after returning from the details screen that an
        // earlier click opened.
        actionInProgress = false;
        // Like the reload flag, this extra is removed from the intent once read.
        if (hasShowDialogExtra()) {
            // The extra is removed before the work below, so a later resume does not show the
            // message again.
            activity.getIntent().removeExtra("EXTRA_SHOW_DIALOG");
            // The service is rebound before the message is posted, so the data behind the message
            // is already on screen.
            bindService(serviceRepository.getService());
            showMessageDelayed(activity.getResources().getString(R.string.TXT_service_will_be_activated),
                    activity.getResources().getString(R.string.TXT_thanks_title));
        }

        // Runs after the dialog branch, so a resume carrying both extras binds the service twice.
        if (consumeReloadExtra()) bindService(serviceRepository.getService());
    }

    /**
     * Shows message to client after delay
     */
    public void showMessageDelayed(final String message, final String title) {
        // The Handler uses the calling thread's looper, and the dialog appears 200 ms later on
        // that thread.
        new Handler().postDelayed(() -> showMessage(message, title), 200);
    }

    /**
     * Checks if activity has passed param on showing dialog
     */
    public final boolean hasShowDialogExtra() { return activity.getIntent() != null && activity.getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false); }

    //endregion [LIFECYCLE]

    //region [Delayed call]

    /**
     * Opens details after delay
     */
    public void openDetailsDelayed(final boolean newPlan, final int index) {
        if (activity != null) {
            // Navigation waits 300 ms; with no activity nothing is posted.
            new Handler().postDelayed(() -> openDetails(newPlan, index), 300);
        }
    }
    //endregion [Delayed call]
}
