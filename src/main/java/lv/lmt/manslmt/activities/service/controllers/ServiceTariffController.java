/*
 * Shows the current plan card for a service that has no TV pack list, and routes its two buttons
 * to the parent controller. showTariff fills in the name, the price and any planned activation
 * date from the plan model. The details button and the change area each open a screen after a
 * delay through ServiceViewController. clickLocked lets only one of these openings start until
 * resetClickLock runs on resume.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseController;

public class ServiceTariffController implements BaseController {
    @BindView(R.id.service_tariff_current)
    LinearLayout tariffHolder;
    @BindView(R.id.service_tariff_current_change)
    RelativeLayout tariffChange;
    @BindView(R.id.service_tariff_current_button)
    RelativeLayout tariffButton;
    @BindView(R.id.service_tariff_current_name)
    TextView tariffName;
    @BindView(R.id.service_tariff_current_date)
    TextView tariffDate;
    @BindView(R.id.service_tariff_current_sum_holder)
    RelativeLayout tariffSumHolder;
    @BindView(R.id.service_tariff_current_euro)
    TextView tariffEuro;
    @BindView(R.id.service_tariff_current_cents)
    TextView tariffCents;
    @Inject
    ServiceViewController serviceViewController;

    public final Activity activity;

    /**
     * Set by either click handler. It is cleared by resetClickLock, or immediately when a plan
     * change is refused.
     */
    public boolean clickLocked;

    public ServiceTariffController(Activity activity) {
        this.activity = activity;
        this.clickLocked = false;

        App.getAppComponent().visitServiceTariffController(this);
        ButterKnife.bind(this, activity);
    }

    /**
     * Called once by the parent after construction. The change area's listener is set on every
     * showTariff call instead, because it captures the current plan.
     */
    public void setupButtonListener() {
        tariffButton.setOnClickListener(this::onTariffDetailsClicked);
    }

    public void showTariff(ServiceModel model) {
        // The card appears only when there is a plan and no TV pack list; a model with packs is
        // rendered by the TV controller instead.
        if (model != null && model.getSpn() != null && model.getTvPacks() == null) {
            ServiceSpnModel planModel = model.getSpn();
            tariffHolder.setVisibility(View.VISIBLE);
            tariffName.setText(planModel.getSpnName());
            // View-only plans hide the change area, but its listener is still replaced.
            tariffChange.setVisibility(planModel.isViewOnly() ? View.GONE : View.VISIBLE);
            tariffChange.setOnClickListener(view -> onTariffChangeClicked(planModel, view));

            if (planModel.getSpnPrice() != null) {
                tariffSumHolder.setVisibility(View.VISIBLE);
                // The price is split on the dot: "12.50" shows 12 and 50, and "12" shows 12 and
                // 00.
                String[] priceParts = planModel.getSpnPrice().split("\\.");
                tariffEuro.setText(priceParts.length > 0 ? priceParts[0] : "0");
                tariffCents.setText(priceParts.length > 1 ? priceParts[1] : "00");
            } else {
                tariffSumHolder.setVisibility(View.GONE);
            }

            // The date line appears only when the planning data carries an activation date, and it
            // shows that text unchanged.
            if (planModel.getPlanning() != null && planModel.getPlanning().getDateForActive() != null) {
                tariffDate.setVisibility(View.VISIBLE);
                tariffDate.setText(planModel.getPlanning().getDateForActive());
            } else {
                tariffDate.setVisibility(View.GONE);
            }
        } else {
            tariffHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first click opens the details screen; later clicks do nothing until resetClickLock.
     */
    public final void onTariffDetailsClicked(View view) {
        if (!clickLocked) {
            clickLocked = true;
            DevLog.d("Tariff details clicked");
            serviceViewController.openTariffDetailsDelayed();
        }
    }

    public final void onTariffChangeClicked(ServiceSpnModel planModel, View view) {
        if (!clickLocked) {
            clickLocked = true;
            DevLog.d("Tariff change clicked");

            // A plan that is already being changed cannot be changed again. The lock is released
            // at once, and a message is shown after 200 ms instead of opening the tariff screen.
            if (!planModel.isInProcess()) {
                serviceViewController.openTariffActivityDelayed();
            } else {
                clickLocked = false;
                serviceViewController.showMessageDelayed(activity.getResources().getString(R.string.TXT_plan_change_unavailable), null);
            }
        }
    }

    public void onPause() {
        // no action
    }

    public void resetClickLock() {
        clickLocked = false;
    }

    @Override
    public void refresh() {
    }

    public void setRefreshEnabled(boolean enabled) {
    }
}
