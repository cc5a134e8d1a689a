/*
 * Drives the mobile internet card on a service screen: updateInternet fills the card from a
 * ServiceModel and animates an arc image showing data usage, and a tap on the change button opens
 * ServiceInternetActivity. The constructor injects dependencies and binds views, so it must run
 * before any other method. The arc ImageView's tag holds the last percentage the arc was animated
 * to, and later animations use it as their starting point. Once a click sets changeInProgress,
 * further clicks are ignored until resetChangeClick is called.
 */
package lv.lmt.manslmt.activities.service.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.service.ServiceInternetActivity;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItCounterModel;
import lv.lmt.manslmt.networking.services.models.it.ServiceItModel;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseController;
import app.core.ViewAnimator;

public class ServiceInternetController implements BaseController {
    // Blocks repeated change clicks until resetChangeClick() is called
    public boolean changeInProgress;
    @Inject
    Context context;
    @BindView(R.id.service_internet_amount)
    TextView internetAmount;
    @BindView(R.id.service_internet_arc)
    ImageView internetArc;
    @BindView(R.id.service_internet_change)
    RelativeLayout internetChange;
    @BindView(R.id.service_internet)
    LinearLayout internetHolder;
    @BindView(R.id.service_internet_infinity)
    ImageView internetInfinity;
    @BindView(R.id.service_internet_name)
    TextView internetName;
    @BindView(R.id.service_internet_number)
    TextView internetNumber;
    @BindView(R.id.service_internet_percent)
    TextView internetPercent;
    @BindView(R.id.service_internet_percent_title)
    TextView internetPercentTitle;
    @BindView(R.id.service_internet_title)
    TextView internetTitle;
    @Inject
    ViewAnimator arcAnimator;
    @Inject
    ServiceViewController serviceViewController;
    public final Activity activity;

    public void onPrepare() {
    }

    public boolean isChangeAllowed() {
        return false;
    }

    public void onVisibilityChanged(boolean z) {
    }

    public ServiceInternetController(Activity activity) {
        App.getAppComponent().visitServiceInternetController(this);
        ButterKnife.bind(this, activity);
        this.activity = activity;
    }

    /**
     * Draws the arc at 0 immediately, without touching the tag that later animations start from.
     */
    public void resetArc() {
        this.arcAnimator.drawArcProgress(this.internetArc, 0);
    }

    public void resetChangeClick() {
        this.changeInProgress = false;
    }

    public void updateInternet(ServiceModel serviceModel) {
        // A missing model or missing internet part hides the whole card (8 is View.GONE) and skips
        // every other update.
        if (serviceModel == null || serviceModel.getIt() == null) {
            this.internetHolder.setVisibility(8);
            return;
        }
        final ServiceItModel it = serviceModel.getIt();
        this.internetHolder.setVisibility(0);
        this.internetName.setText(this.serviceViewController.getServiceName());
        this.internetNumber.setText(this.serviceViewController.getServiceId());
        this.internetTitle.setText(it.getSveName());
        // View-only plans hide the change button; each call also replaces the click listener, so
        // it always acts on the ServiceItModel from the latest update.
        this.internetChange.setVisibility(it.isViewOnly() ? 8 : 0);
        this.internetChange.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ServiceInternetController.this.onChangeClicked(it, view);
            }
        });
        ServiceItCounterModel counter = it.getCounter();
        if (counter != null) {
            this.internetPercentTitle.setText(R.string.TXT_used_data_title);
            // Unlimited plans show the infinity icon, the used amount (or 0 when absent) next to a
            // GB label, and animate the arc to 100%.
            if (counter.isUnlimited()) {
                this.internetInfinity.setVisibility(View.VISIBLE);
                String str = "0";
                if (counter.getUsed() != null) {
                	str = counter.getUsed();
                }
                this.internetAmount.setText(str);
                this.internetPercent.setText(R.string.TXT_gb);
                // A null tag means the arc has not been animated yet, so it is drawn empty first
                // and the animation starts from 0.
                if (this.internetArc.getTag() == null) {
                    this.arcAnimator.drawArcProgress(this.internetArc, 0);
                }
                this.internetArc.postDelayed(new Runnable() {
                	public void run() {
                		ServiceInternetController.this.animateArcToFull();
                	}
                }, 200);
                return;
            }
            this.internetInfinity.setVisibility(View.GONE);
            // The percentage text is parsed as a whole number; null counts as 0, and text that
            // isn't an integer makes Integer.parseInt throw NumberFormatException.
            final int parseInt = counter.getPercents() != null ? Integer.parseInt(counter.getPercents()) : 0;
            // Builds "used <TXT_subscription_internet_from> limit", each side defaulting to "0"
            // when null; used "3.5" with limit "10" gives "3.5 <from text> 10".
            StringBuilder sb = new StringBuilder();
            String str2 = "0";
            sb.append(counter.getUsed() != null ? counter.getUsed() : str2);
            sb.append(" ");
            sb.append(this.context.getResources().getString(R.string.TXT_subscription_internet_from));
            sb.append(" ");
            if (counter.getLimit() != null) {
            	str2 = counter.getLimit();
            }
            sb.append(str2);
            this.internetAmount.setText(sb.toString());
            if (this.internetArc.getTag() == null) {
                this.arcAnimator.drawArcProgress(this.internetArc, 0);
            }
            // The percent text isn't set on this path; showPercent updates it at each progress
            // step of the animation.
            this.internetArc.postDelayed(new Runnable() {
            	public void run() {
            		ServiceInternetController.this.animateArc(parseInt);
            	}
            }, 200);
            return;
        }
        // No counter means the card shows the not-connected message: the percent text is cleared,
        // the title changes, and the arc is redrawn and animated at 0.
        this.internetPercent.setText("");
        this.internetAmount.setText(R.string.TXT_internet_not_connected);
        this.internetPercentTitle.setText(R.string.TXT_mobile_internet_title);
        this.arcAnimator.drawArcProgress(this.internetArc, 0);
        this.internetArc.postDelayed(new Runnable() {
        	public void run() {
        		ServiceInternetController.this.animateArcToEmpty();
        	}
        }, 200);
    }

    /**
     * The flag is set before the in-process check; when a change is already in process it is
     * cleared again so a later tap can retry, otherwise it stays set after launching.
     */
    public final void onChangeClicked(ServiceItModel serviceItModel, View view) {
        if (!this.changeInProgress) {
            DevLog.d("Internet change clicked");
            this.changeInProgress = true;
            if (!serviceItModel.isInProcess()) {
                launchChangeActivityDelayed();
                return;
            }
            this.changeInProgress = false;
            this.serviceViewController.showMessageDelayed(this.activity.getResources().getString(R.string.TXT_plan_change_unavailable), null);
        }
    }

    public final void animateArcToFull() {
        // Starts from the tagged value (0 if none) and records 100 as the new tag right away,
        // before the animation finishes.
        this.arcAnimator.animateArc(this.internetArc, this.internetArc.getTag() != null ? ((Integer) this.internetArc.getTag()).intValue() : 0, 100);
        this.internetArc.setTag(Integer.valueOf(100));
    }

    public final void showPercent(int i) {
        TextView textView = this.internetPercent;
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("%");
        textView.setText(sb.toString());
    }

    /**
     * Animates from the last recorded value to i, for example tag 40 and i 75 animates 40 to 75
     * with showPercent printing each step, then stores 75 as the tag.
     */
    public final void animateArc(int i) {
        this.arcAnimator.animateArcWithCallback(this.internetArc, this.internetArc.getTag() != null ? ((Integer) this.internetArc.getTag()).intValue() : 0, i, new ViewAnimator.ProgressCallback() {
            public void onProgress(int i) {
                ServiceInternetController.this.showPercent(i);
            }
        });
        this.internetArc.setTag(Integer.valueOf(i));
    }

    public final void animateArcToEmpty() {
    	this.arcAnimator.animateArc(this.internetArc, 0, 0);
    }

    public final void launchChangeActivityDelayed() {
        // A Handler built with no arguments uses the calling thread's Looper, so this must run on
        // a thread that has one, such as the UI thread handling the click; the launch happens 300
        // ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ServiceInternetController.this.launchServiceInternetActivity();
            }
        }, 300);
    }

    public final void launchServiceInternetActivity() {
        this.activity.startActivity(new Intent(this.activity, ServiceInternetActivity.class));
        Activity activity = this.activity;
        // overridePendingTransition must follow startActivity directly for the custom open
        // animations to apply to this launch.
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    @Override
    public void onDestroy() {
    }
}
