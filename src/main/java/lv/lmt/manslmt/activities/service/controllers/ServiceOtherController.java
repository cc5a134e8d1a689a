/*
 * Fills the other-services section of a service screen: populate turns optional parts of a
 * ServiceModel into clickable rows, and each row opens its own activity after a short delay.
 * createRow builds each row by inflating a layout, setting the texts, wiring the click and showing
 * or hiding a divider. Click handling shares the itemClicked flag, which lets only the first tap
 * through until resetItemClick is called. The constructor injects and binds views, so it must run
 * before populate.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.service.AdditionalServiceActivity;
import lv.lmt.manslmt.activities.service.CostControlActivity;
import lv.lmt.manslmt.activities.service.OfficeActivity;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseController;

public class ServiceOtherController implements BaseController {
    public final Activity activity;
    // Blocks repeated item clicks until resetItemClick() is called
    public boolean itemClicked;
    @BindView(R.id.service_other_list)
    LinearLayout otherList;
    @BindView(R.id.service_other)
    LinearLayout rootView;

    public void onPrepare() {
    }

    public void onVisibilityChanged(boolean z) {
    }

    public ServiceOtherController(Activity activity) {
        this.activity = activity;
        App.getAppComponent().visitServiceOtherController(this);
        ButterKnife.bind(this, activity);
    }

    public void populate(ServiceModel serviceModel) {
        // The section is hidden when the model is null or carries TV packs; in every other case it
        // is shown and rebuilt.
        if (serviceModel == null || serviceModel.getTvPacks() != null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated populate calls from stacking duplicate rows.
        this.otherList.removeAllViews();
        // Rows go in a fixed order: office, ik, okcharge, then additional. Each row's divider is
        // visible only if a later part exists, so the last row never shows one; with only office
        // and additional, office gets a divider and additional doesn't.
        if (serviceModel.getOffice() != null) {
            boolean z = serviceModel.getIk() != null || serviceModel.getOkcharge() != null || serviceModel.getAdditional() != null;
            this.otherList.addView(createRow(serviceModel.getOffice().getTitle(), serviceModel.getOffice().getDescription(), OfficeActivity.class, z));
        }
        if (serviceModel.getIk() != null) {
            boolean z2 = serviceModel.getOkcharge() != null || serviceModel.getAdditional() != null;
            this.otherList.addView(createRow(serviceModel.getIk().getTitle(), serviceModel.getIk().getDescription(), CostControlActivity.class, z2));
        }
        if (serviceModel.getOkcharge() != null) {
            this.otherList.addView(createRow(serviceModel.getOkcharge().getTitle(), serviceModel.getOkcharge().getDescription(), AddFundsActivity.class, serviceModel.getAdditional() != null));
        }
        if (serviceModel.getAdditional() != null) {
            this.otherList.addView(createRow(serviceModel.getAdditional().getTitle(), serviceModel.getAdditional().getDescription(), AdditionalServiceActivity.class, false));
        }
    }

    public final View createRow(String str, String str2, final Class<? extends Activity> cls, boolean z) {
        // Inflating with no parent leaves the row unattached; populate adds it to otherList.
        LinearLayout row = (LinearLayout) ((LayoutInflater) this.rootView.getContext().getSystemService("layout_inflater")).inflate(R.layout.row_service_other_item, null);
        LinearLayout layoutItem = (LinearLayout) row.findViewById(R.id.service_other_item);
        TextView textTitle = (TextView) row.findViewById(R.id.service_other_item_title);
        TextView textDescription = (TextView) row.findViewById(R.id.service_other_item_description);
        textTitle.setText(str);
        textDescription.setText(str2);
        layoutItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ServiceOtherController.this.onItemClicked(cls, view);
            }
        });
        // Hidden dividers use 4 (View.INVISIBLE), so they still take up their space in the row.
        row.findViewById(R.id.service_other_item_divider).setVisibility(z ? 0 : 4);
        return row;
    }

    public void resetItemClick() {
        this.itemClicked = false;
    }

    public final void onItemClicked(Class<? extends Activity> cls, View view) {
        // A null class is ignored; otherwise the flag is set and the activity opens 300 ms later,
        // with further taps blocked from then on until resetItemClick.
        if (!this.itemClicked && cls != null) {
            DevLog.d("Service other item clicked: ", cls);
            this.itemClicked = true;
            openActivityDelayed(cls);
        }
    }

    public final void openActivityDelayed(final Class cls) {
        // The no-argument Handler posts to the calling thread's Looper, here the UI thread that
        // delivered the click.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ServiceOtherController.this.openActivity(cls);
            }
        }, 300);
    }

    public final void openActivity(Class cls) {
        this.activity.startActivity(new Intent(this.activity, cls));
        Activity activity = this.activity;
        // The transition override must come right after startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    @Override
    public void onDestroy() {
    }
}
