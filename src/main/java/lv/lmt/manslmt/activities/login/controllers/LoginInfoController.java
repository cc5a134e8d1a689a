/*
 * Manages an information overlay of the login screen that lists title and description pairs read
 * from two string-array resources. animateIn resets the click lock, fades in the dimmer, animates
 * the panel in and shows the holder. Tapping cancel or the dimmer once locks clicks and, after 200
 * ms, fades the dimmer and animates the panel out. The holder is hidden only when that animation
 * ends, and isVisible reports the holder's visibility.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.adapters.InfoListAdapter;
import lv.lmt.manslmt.networking.login.models.InfoModel;

import app.core.BaseController;
import app.core.ViewAnimator;

public class LoginInfoController implements BaseController {

    @BindView(R.id.login_info_view) LinearLayout holder;
    @BindView(R.id.info_list_holder) RelativeLayout infoHolder;
    @BindView(R.id.login_info_background_dimmer) View backgroundDimmer;
    @BindView(R.id.login_info_cancel_button) RelativeLayout infoCancel;
    @BindView(R.id.login_info_list) RecyclerView infoList;

    @Inject
    ViewAnimator animator;

    public final Activity activity;
    /**
     * Only animateIn clears this flag, and unlockClicks here leaves it unchanged.
     */
    public boolean clickLocked;

    public LoginInfoController(Activity activity) {
        this.activity = activity;

        clickLocked = false;

        //Inject components and bind dependencies
        App.getAppComponent().visitLoginInfoController(this);
        ButterKnife.bind(this, activity);
        setupViews();
    }

    private void setupViews() {
        infoCancel.setOnClickListener(this::onCancelClick);
        backgroundDimmer.setOnClickListener(this::onDimmerClick);

        String[] infoTitles = activity.getResources().getStringArray(R.array.info_titles);
        String[] infoDescriptions = activity.getResources().getStringArray(R.array.info_descriptions);

        List infoModels = new ArrayList<>();
        // Titles drive the loop and each title is paired with the description at the same index.
        // For example, 3 titles and 3 descriptions give 3 models. Extra descriptions are ignored,
        // and fewer descriptions than titles throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < infoTitles.length; i++) {
            infoModels.add(new InfoModel(infoTitles[i], infoDescriptions[i]));
        }

        InfoListAdapter listAdapter = new InfoListAdapter(infoModels);
        infoList.setHasFixedSize(false);
        infoList.setLayoutManager(new LinearLayoutManager(activity));
        infoList.setAdapter(listAdapter);
    }

    public void setEventBusRegistered(boolean eventBusRegistered) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void unlockClicks() {

    }

    private void onCancelClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            scheduleHide();
        }
    }

    private void onDimmerClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            scheduleHide();
        }
    }

    public void scheduleHide() {
        // The out animation starts 200 ms after the tap, on the calling thread's Looper.
        new Handler().postDelayed(this::animateOut, 200);
    }

    public boolean isVisible() {
        return holder.getVisibility() == View.VISIBLE;
    }

    public final void hideHolder() {holder.setVisibility(View.GONE);}

    public void animateIn() {
        clickLocked = false;
        animator.fadeIn(backgroundDimmer);
        animator.startAnimation(infoHolder, R.anim.anim_info_view_in);
        // The holder is shown after both animations start, so the dimmer and the panel animate as
        // it appears.
        holder.setVisibility(View.VISIBLE);
    }

    public final void animateOut() {
        animator.fadeOut(backgroundDimmer);
        // hideHolder runs as the animation's end callback, so isVisible stays true until the out
        // animation completes.
        animator.startAnimationWithCallback(infoHolder, R.anim.anim_info_view_out, this::hideHolder);
    }
}
