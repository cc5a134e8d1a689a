/*
 * Builds the notification rows in home_notification_list from a HomeModel and turns a tap into
 * navigation. showNotifications clears and refills the list on every call. A tap goes through
 * openTarget, which stores the notification URL in SessionPreferences and hands the target to
 * HomeViewController.handleHomeIntent. While navigationPending is set, further taps do nothing
 * until resetNavigationPending clears it. onShown and onVisibilityChanged do nothing.
 */
package lv.lmt.manslmt.activities.home.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.networking.home.models.NotificationModel;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Shows the home notifications above the menu grid. A tap opens the notification's target the
 * same way a push message does.
 */
public class HomeNotificationController {

    @Inject
    HomeViewController homeViewController;
    @Inject
    StringUtils stringUtils;
    @Inject
    SessionPreferences billingStatus;

    public final LinearLayout notificationList;

    // Set by a tap until Home resumes, so one tap opens one screen
    public boolean navigationPending;

    public HomeNotificationController(HomeActivity activity) {
        // Injection runs first. The list view is then looked up in the given activity, so that
        // activity's content view must already be set.
        App.getAppComponent().visitHomeNotificationController(this);

        notificationList = activity.findViewById(R.id.home_notification_list);
    }

    public void showNotifications(HomeModel model) {
        // Clearing first stops a repeated call from doubling the rows. A model whose notifications
        // are null leaves the list empty.
        notificationList.removeAllViews();

        if (model.getNotifications() != null) {
            LayoutInflater inflater = LayoutInflater.from(notificationList.getContext());

            for (NotificationModel notification : model.getNotifications()) {
                View item = inflater.inflate(R.layout.row_home_notification_item, notificationList, false);
                TextView sum = item.findViewById(R.id.home_notification_sum);

                ((TextView) item.findViewById(R.id.home_notification_title)).setText(notification.getTitle());
                stringUtils.setHtmlWithLinks(item.findViewById(R.id.home_notification_description), notification.getDescription());
                // A null sum sets null text, so the sum view shows nothing for that row.
                sum.setText(notification.getSum() != null ? sum.getContext().getString(R.string.TXT_euro_sum, notification.getSum()) : null);
                item.setOnClickListener(view -> openTarget(notification));

                notificationList.addView(item);
            }
        }
    }

    public final void openTarget(NotificationModel notification) {
        // A notification with no target returns without setting the flag, so other rows stay
        // tappable.
        if (!navigationPending && notification.getTarget() != null) {
            navigationPending = true;

            // A missing URL is stored as an empty string. This overwrites any URL left by an
            // earlier notification.
            billingStatus.setNotificationUrlTarget(notification.getUrl() != null ? notification.getUrl() : "");
            homeViewController.handleHomeIntent(notification.getTarget());
        }
    }

    /**
     * Has to be called before a later tap can navigate again, because openTarget does nothing
     * while the flag is set.
     */
    public void resetNavigationPending() {
        navigationPending = false;
    }

    public void onShown() {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }
}
