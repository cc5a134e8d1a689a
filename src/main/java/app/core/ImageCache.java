package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;

/**
 * While push notifications are off for the account, asks over Home whether to allow them, at
 * most once per Const.NOTIFICATION_DELAY. Home holds back its own popups until the question is
 * answered.
 */
public class ImageCache {

    @Inject
    Context context;
    @Inject
    ViewAnimator viewAnimator;
    @Inject
    SessionPreferences sessionPreferences;
    @Inject
    LoginManager loginManager;

    public Activity activity;
    public ViewGroup container;
    public View lockView;
    public ViewAnimator.OnEndCallback onClosed;

    public ImageCache() {
        App.getAppComponent().visitImageCache(this);
    }

    /**
     * True when the question is shown; onClosed runs once it is answered. An unanswered question
     * moves to the Home that asks now.
     */
    public boolean lockIfNeeded(Activity activity, ViewGroup root, ViewAnimator.OnEndCallback onClosed) {
        if (!isLocked() && (sessionPreferences.isAllowNotifications()
                || sessionPreferences.getCurrentTimeMillis() - sessionPreferences.getNotificationLaterDate() < Const.NOTIFICATION_DELAY)) {
            return false;
        }
        setActive(false);
        this.activity = activity;
        this.container = root;
        this.onClosed = onClosed;
        setActive(true);
        return true;
    }

    /**
     * True until the question is answered.
     */
    public boolean isLocked() {
        return activity != null;
    }

    /**
     * Home leaving the screen takes an unanswered question down; onResume puts it back.
     */
    public void setActive(boolean active) {
        if (active && lockView == null && activity != null) {
            lockView = activity.getLayoutInflater().inflate(R.layout.view_message_dialog, container, false);
            ((TextView) lockView.findViewById(R.id.message_dialog_title)).setText(R.string.TXT_notifications_title);
            ((TextView) lockView.findViewById(R.id.message_dialog_text)).setText(R.string.TXT_notifications_info);
            TextView allow = lockView.findViewById(R.id.message_dialog_ok_button);
            TextView later = lockView.findViewById(R.id.message_dialog_cancel_button);
            allow.setText(R.string.TXT_notifications_allow);
            later.setText(R.string.TXT_later);
            allow.setOnClickListener(view -> answer(true));
            later.setOnClickListener(view -> answer(false));
            container.addView(lockView);
            viewAnimator.fadeIn(lockView.findViewById(R.id.message_dialog_dimmer));
            viewAnimator.startAnimation(lockView.findViewById(R.id.message_dialog_holder), R.anim.anim_notification_view_in);
        } else if (!active && lockView != null) {
            container.removeView(lockView);
            lockView = null;
        }
    }

    public void onResume() {
        setActive(true);
    }

    /**
     * Allowing sends the device's push token; "later" asks again after the delay.
     */
    public final void answer(boolean allow) {
        if (lockView == null) {
            return;
        }
        DevLog.d("Notifications allowed: ", allow);
        if (allow) {
            sessionPreferences.setAllowNotifications(true);
            if (sessionPreferences.getPushToken() != null) {
                loginManager.registerPushToken(sessionPreferences.getPushToken());
            }
        } else {
            sessionPreferences.setNotificationLaterDate(sessionPreferences.getCurrentTimeMillis());
        }
        View view = lockView;
        ViewGroup parent = container;
        ViewAnimator.OnEndCallback callback = onClosed;
        activity = null;
        lockView = null;
        onClosed = null;
        viewAnimator.startAnimationWithCallback(view.findViewById(R.id.message_dialog_holder), R.anim.anim_notification_view_out, () -> {
            parent.removeView(view);
            if (callback != null) {
                callback.onEnd();
            }
        });
    }
}
