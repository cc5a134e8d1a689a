/*
 * Turns each incoming push message into a single notification whose tap opens the login screen.
 * The message's target and url are written to the session preferences first, so they are in place
 * before the user taps. The tap then reaches LoginActivity with EXTRA_FROM_PUSH set to true. The
 * sessionPreferences field it writes is inherited from PushTokenReceiver.
 */
package lv.lmt.manslmt.receivers;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Shows a push message as a notification. Its target (and url) are stored for Home, which opens
 * them once the notification has led the user through the login screen. One service gets both
 * messages and tokens, so it takes the token handling over from PushTokenReceiver.
 */
public class PushReceiver extends PushTokenReceiver {

    /**
     * Java runs the superclass constructor before this line, so visitPushTokenReceiver has already
     * been called on this same object.
     */
    public PushReceiver() {
        App.getAppComponent().visitPushReceiver(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();

        DevLog.d("Push message received: ", data);

        // A missing key stores "" instead of keeping the old value, so a push without a target
        // clears the target a previous push left behind.
        sessionPreferences.setNotificationTarget(data.get(Const.PUSH_TARGET) != null ? data.get(Const.PUSH_TARGET) : "");
        sessionPreferences.setNotificationUrlTarget(data.get(Const.PUSH_URL) != null ? data.get(Const.PUSH_URL) : "");

        Intent intent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes the system close any screens above a LoginActivity that is
        // already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_FROM_PUSH", true);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // The channel is created before every notify because Android 8 and later shows nothing for
        // a channel that doesn't exist. Creating a channel that already exists only updates its
        // name.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(Const.NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.TXT_notifications_title)).build());
        // The notification id 0 and request code 0 never change. A newer push therefore replaces
        // the notification on screen, and FLAG_UPDATE_CURRENT replaces the extras of its pending
        // intent. Title and text come from the notification part, or from the data keys when the
        // message has none.
        manager.notify(0, new NotificationCompat.Builder(this, Const.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_lmt_logo_small)
                .setContentTitle(notification != null ? notification.getTitle() : data.get(Const.PUSH_TITLE))
                .setContentText(notification != null ? notification.getBody() : data.get(Const.PUSH_MESSAGE))
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
