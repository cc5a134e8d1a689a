/*
 * Shows a promotional popup described by a PopupModel inside a ViewGroup the caller supplies,
 * animates it in and out, and sends taps on its buttons to in-app screens or external URLs.
 * showPopup inflates and binds the layout, fills texts and visibility from the model, and attaches
 * four click listeners. Each listener calls hidePopup, which after 200 ms starts a chain of scale
 * and fade animations that ends in finishHide, where the view's removal is posted to the
 * container. The showing and hiding flags keep a second popup from being added while one is up or
 * still hiding. Dismissals recorded in popupRepository stop the same popup id from being shown
 * again.
 */
package lv.lmt.manslmt.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import app.core.PinLauncher;
import app.core.SessionPreferences;
import app.core.SpringConfig;
import app.core.ViewAnimator;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.home.models.PopupModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

public class AdHandler {

    /**
     * Runs the fade and spring-scale animations for showing and hiding; filled in when the
     * constructor calls visitAdHandler.
     */
    @Inject
    ViewAnimator animator;

    /**
     * Holds the popup ids the user dismissed for good; showPopup reads it, and the close and
     * more-link handlers write to it.
     */
    @Inject
    SessionPreferences popupRepository;

    /**
     * Builds an Intent from a target name and URL, tells browser targets apart, and opens external
     * URLs.
     */
    @Inject
    IntentLauncher navigator;

    /**
     * Performs the actual launch of a built Intent, given the activity and container held here.
     */
    @Inject
    PinLauncher tracker;

    /**
     * Must be set before showPopup, which otherwise just runs its callback. The click handlers
     * read it again at click time, so replacing it while a popup is up changes where taps lead.
     */
    public PopupModel popupModel;

    /**
     * True from the start of showPopup until the popup counts as closed: at once in hidePopup when
     * no callback is given, otherwise in finishHide.
     */
    public boolean showing;
    /**
     * True while the close animation chain runs; cleared in finishHide, or in onContentFadedOut
     * when the view is already gone.
     */
    public boolean hiding;
    public Activity activity;

    /**
     * These views are looked up by ButterKnife.bind in showPopup each time a popup is inflated, so
     * they stay null until the first show.
     */
    @BindView(R.id.ad_popup_image_margin) View adPopupImageMargin;
    @BindView(R.id.ad_popup_logo) ImageView adPopupLogo;
    @BindView(R.id.ad_popup_info_text) TextView adPopupInfoText;
    @BindView(R.id.ad_popup_view_button_text) TextView adPopupViewButtonText;
    @BindView(R.id.ad_view_button) RelativeLayout adPopupViewButton;
    @BindView(R.id.ad_view_more_button) TextView adPopupViewMoreButton;
    @BindView(R.id.ad_popup_close_button) ImageView adPopupCloseButton;
    @BindView(R.id.ad_popup_background) View adPopupBackground;
    @BindView(R.id.ad_popup_content) View adPopupContent;
    @BindView(R.id.ad_popup_content_clickable) View adPopupClickable;
    @BindView(R.id.ad_popup_title) TextView adPopupTitle;
    @BindView(R.id.ad_popup_placeholder) ImageView adPopupPlaceholder;
    @BindView(R.id.ad_popup_image_holder) View adPopupImageHolder;

    /**
     * Parent the popup was added to; removePopupView clears it together with popupView, and
     * launchIntentDelayed does nothing while it is null.
     */
    public ViewGroup container;

    public View popupView;

    /**
     * Injection happens here, so the injected fields are ready as soon as the object exists.
     */
    public AdHandler() {
        App.getAppComponent().visitAdHandler(this);
    }

    public void setPopupModel(PopupModel popupModel) {
        this.popupModel = popupModel;
    }

    /**
     * The callback runs at once when nothing is shown (popup forgotten, already showing or hiding,
     * no activity or no model); otherwise it is handed to the click listeners and runs when the
     * user dismisses the popup.
     */
    public void showPopup(Activity activity, ViewGroup container, ViewAnimator.OnEndCallback callback) {
        DevLog.d("Show Ad Popup: ", (popupModel != null ? popupModel.getPopupId() + ", " + popupRepository.isAdForgotten(popupModel.getPopupId()) : false));
        // Popups the user has already dismissed for good are skipped
        if (popupModel == null || popupModel.getPopupId() == null || !popupRepository.isAdForgotten(popupModel.getPopupId())) {
            // A second call while a popup is up or still hiding ends immediately instead of
            // stacking another view.
            if (showing || hiding || activity == null || popupModel == null) {
                if (callback != null) {
                    callback.onEnd();
                }
                return;
            }
            DevLog.d("Show popup: ", hiding, popupModel);
            this.activity = activity;
            showing = true;
            hiding = false;
            LayoutInflater inflater = activity.getLayoutInflater();
            this.container = container;
            // Inflated with the container's layout params but not attached, so it can be bound and
            // then added explicitly.
            popupView = inflater.inflate(R.layout.view_ad_popup, container, false);
            // Binding must follow each inflation because the bound fields have to point into this
            // new view.
            ButterKnife.bind(this, popupView);
            container.addView(popupView);
            // Each optional part is set to GONE when its model field is null, so its space
            // collapses; the title and the image margin share the title test.
            adPopupTitle.setVisibility(popupModel.getTitle()!=null ? View.VISIBLE : View.GONE);
            adPopupImageMargin.setVisibility(popupModel.getTitle()!=null ? View.VISIBLE : View.GONE);
            adPopupInfoText.setVisibility(popupModel.getDescription()!=null ? View.VISIBLE : View.GONE);
            adPopupViewButton.setVisibility(popupModel.getButtonText()!=null ? View.VISIBLE : View.GONE);
            adPopupViewMoreButton.setVisibility(popupModel.getAdditionalLink()!=null ? View.VISIBLE : View.GONE);
            adPopupImageHolder.setVisibility(popupModel.getImage()!=null ? View.VISIBLE : View.GONE);
            adPopupTitle.setText(popupModel.getTitle());
            adPopupInfoText.setText(popupModel.getDescription());
            adPopupViewButtonText.setText(popupModel.getButtonText());
            // Empty text when there is no additional link; the button is GONE in that case anyway.
            adPopupViewMoreButton.setText(popupModel.getAdditionalLink() != null ? popupModel.getAdditionalLink().getLinkText() : "");
            adPopupCloseButton.setOnClickListener(v -> onCloseClicked(callback, v));
            adPopupClickable.setOnClickListener(v -> onContentClicked(callback, activity, v));
            adPopupViewButton.setOnClickListener(v -> onViewButtonClicked(callback, activity, v));
            adPopupViewMoreButton.setOnClickListener(v -> onMoreLinkClicked(callback, activity, v));
            // The close button is only ever made visible here; otherwise it keeps whatever
            // visibility the layout gives it.
            if (popupModel.showCloseButton()){
                adPopupCloseButton.setVisibility(View.VISIBLE);
            }
            animator.fadeIn(adPopupBackground);
            // The content springs from half size to full size over 800 ms while the background
            // fades in.
            animator.animateScale(adPopupContent, 800, new SpringConfig(0.1, 20.0), 0.5f, 1f);
            if (popupModel.getImage()!=null) {
                // The placeholder is hidden once the image loads and shown if loading fails.
                Picasso.get().load(popupModel.getImage()).into(adPopupLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        adPopupPlaceholder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        adPopupPlaceholder.setVisibility(View.VISIBLE);
                    }
                });
            }

        } else {
            if (callback != null) {
                callback.onEnd();
            }
        }
    }

    /**
     * Waits 300 ms on the calling thread's Looper before starting the in-app target; Handler()
     * needs a Looper on that thread.
     */
    public final void openTargetDelayed(Activity activity, String target, String urlExtra) {
        new Handler().postDelayed(() -> startActivityOnUiThread(activity, target, urlExtra), 300);
    }

    public final void startActivityOnUiThread(Activity activity, String target, String urlExtra) {
        if (activity != null) {
            activity.runOnUiThread(() -> startTargetActivity(target, urlExtra, activity));
        }
    }

    /**
     * Records the calling activity's class under EXTRA_PREVIOUS_ACTIVITY and queues the launch 200
     * ms later. Any exception thrown while building or queueing is logged and swallowed, so a bad
     * target just does nothing.
     */
    public final void startTargetActivity(String target, String urlExtra, Activity activity) {
        try {
            DevLog.d("Starting activity: ", target, urlExtra);
            Intent intent = navigator.createIntent(activity, target, urlExtra);
            intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
            launchIntentDelayed(intent);
            DevLog.d("Started activity: ", target, urlExtra, intent.hasExtra("EXTRA_NEXT_ACTIVITY"));
        } catch (Exception e) {
            DevLog.d("Failed to start activity: ", e.getMessage());
        }
    }

    public final void launchIntent(Intent intent) {
        tracker.launchIntent(activity, intent, container);
    }

    /**
     * The checks run when the launch is queued, so it is skipped if removePopupView has already
     * cleared container.
     */
    public void launchIntentDelayed(Intent intent) {
        if (activity != null && intent != null && container != null) {
            new Handler().postDelayed(() -> launchIntent(intent), 200);
        }
    }

    /**
     * True only while a popup is showing and its model asks for a later button.
     */
    public boolean isLaterPopup() {
        return showing && (popupModel != null && popupModel.isLaterButton());
    }

    /**
     * Starts the close sequence only once; a call made while already hiding, or while nothing is
     * showing, just runs the callback. After 200 ms onContentFadedOut scales the close button to 0
     * over 200 ms and passes fadeOutContent as that animation's callback.
     */
    public void hidePopup(ViewAnimator.OnEndCallback callback) {
        DevLog.d("Hiding ad popup: " + showing);
        if (showing && !hiding) {
            hiding = true;
            // Without a callback the popup counts as closed right away
            if (callback == null) {
                showing = false;
            }
            new Handler().postDelayed(() -> onContentFadedOut(callback), 200);
        } else {
            if (callback != null) {
                callback.onEnd();
            }
        }
    }

    /**
     * The callback runs right after the close-button animation starts, not after the popup is
     * gone, so a target opened by a click handler starts while the popup is still animating out.
     */
    public final void onContentFadedOut(ViewAnimator.OnEndCallback callback) {
        if (container != null && popupView != null) {
            animator.animateScaleWithCallback(this::fadeOutContent, adPopupCloseButton, 200, null, 1.0f, 0);
        } else {
            hiding = false;
        }
        if (callback != null) {
            callback.onEnd();
        }
    }

    public final void removePopupView() {
        DevLog.d("Removing ad popup");
        if (container != null && popupView != null) {
            container.removeView(popupView);
        }
        container = null;
        popupView = null;
    }

    public final void fadeOutContent() {
        animator.fadeOut(adPopupBackground);
        // finishHide is passed as the callback of the 200 ms content scale-out that runs alongside
        // the background fade.
        animator.animateScaleWithCallback(this::finishHide, adPopupContent, 200, null, 1.0f, 0);
    }

    /**
     * Removal is posted to the container's queue, while both flags clear at once, before that
     * posted removal runs.
     */
    public final void finishHide() {
        if (container != null && popupView != null) {
            container.post(this::removePopupView);
        }
        showing = false;
        hiding = false;
    }

    public final void onCloseClicked(ViewAnimator.OnEndCallback callback, View v) {
        // Marks the popup as forgotten only when the model has isCloseButton set, so other popups
        // can be shown again later.
        if(popupModel != null && popupModel.isCloseButton()) {
            popupRepository.addForgottenAd(popupModel.getPopupId());
        }
        DevLog.d("Hiding ad popup: " + showing, hiding);
        hidePopup(callback);
    }

    public final void onContentClicked(ViewAnimator.OnEndCallback callback, Activity context, View view) {
        DevLog.d("Hiding ad popup: " + showing, hiding);
        // Hides first and opens the model's main target from the hide callback, which also runs
        // the caller's callback.
        hidePopup(() -> openTarget(callback, context));
    }

    /**
     * Browser targets open the URL externally right away; other targets start an in-app activity
     * after 300 ms.
     */
    public final void openTarget(ViewAnimator.OnEndCallback callback, Activity context) {
        if (callback != null) {
            callback.onEnd();
        }
        if (popupModel != null && popupModel.hasTarget()) {
            if(navigator.isBrowserTarget(popupModel.getTarget())) {
                navigator.openExternalUrl(context, popupModel.getUrl());
            } else {
                openTargetDelayed(context, popupModel.getTarget(), popupModel.getUrl());
            }
        }
    }

    public final void onViewButtonClicked(ViewAnimator.OnEndCallback callback, Activity context, View view) {
        DevLog.d("Hiding ad popup: " + showing, hiding);
        hidePopup(() -> openButtonTarget(callback, context));
    }

    public final void onMoreLinkClicked(ViewAnimator.OnEndCallback callback, Activity context, View view) {
        DevLog.d("Hiding ad popup: " + showing, hiding);
        // Marks the popup as forgotten before hiding, then opens the additional link's target.
        popupRepository.addForgottenAd(popupModel.getPopupId());
        hidePopup(() -> openAdditionalTarget(callback, context));
    }

    /**
     * Same routing as openTarget, but it uses the additional link's target and URL.
     */
    public final void openAdditionalTarget(ViewAnimator.OnEndCallback callback,Activity context) {
        if (callback != null) {
            callback.onEnd();
        }
        if(popupModel != null && popupModel.hasAdditionalTarget()) {
            if(navigator.isBrowserTarget(popupModel.getAdditionalLink().getTarget())) {
                navigator.openExternalUrl(context, popupModel.getAdditionalLink().getUrl());
            } else {
                openTargetDelayed(context, popupModel.getAdditionalLink().getTarget(), popupModel.getAdditionalLink().getUrl());
            }
        }
    }

    /**
     * Uses the same main target and URL routing as openTarget, for the view button.
     */
    public final void openButtonTarget(ViewAnimator.OnEndCallback callback, Activity context) {
        if (callback != null) {
            callback.onEnd();
        }
        if (popupModel != null && popupModel.hasTarget()) {
            if(navigator.isBrowserTarget(popupModel.getTarget())) {
                navigator.openExternalUrl(context, popupModel.getUrl());
            } else {
                openTargetDelayed(context, popupModel.getTarget(), popupModel.getUrl());
            }
        }
    }
}
