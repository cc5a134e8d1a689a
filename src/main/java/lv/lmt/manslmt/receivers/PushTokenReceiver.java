package lv.lmt.manslmt.receivers;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

import app.core.LoginManager;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Keeps the device's push token and sends a new one to the server while notifications are
 * allowed and a user is logged in.
 */
public class PushTokenReceiver extends FirebaseMessagingService {

    @Inject
    SessionPreferences sessionPreferences;
    @Inject
    LoginManager loginManager;

    public PushTokenReceiver() {
        App.getAppComponent().visitPushTokenReceiver(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        DevLog.d("Push token received: ", token);

        sessionPreferences.setPushToken(token);

        if (sessionPreferences.isAllowNotifications() && sessionPreferences.hasCredentials()) {
            loginManager.registerPushToken(token);
        }
    }
}
