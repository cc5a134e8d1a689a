/*
 * Listens to system connectivity broadcasts once started and turns each one into a
 * NetworkStateEvent on the default EventBus. ConfigLoader decides whether the device is online.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Posts a NetworkStateEvent on every connectivity change, from the first screen on for the life
 * of the app.
 */
public class NetworkMonitor extends BroadcastReceiver {

    @Inject
    ConfigLoader configLoader;

    /**
     * Stops a second start call from registering the same receiver twice; nothing in this class
     * clears it.
     */
    public boolean started;

    public NetworkMonitor() {
        App.getAppComponent().visitNetworkMonitor(this);
    }

    public void start(Context context) {
        if (!started) {
            started = true;
            // Registering on the application context keeps the receiver independent of the
            // activity that called start.
            ContextCompat.registerReceiver(context.getApplicationContext(), this,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are not read; the connection state is asked afresh each time.
        boolean connected = configLoader.isNetworkAvailable();
        DevLog.d("Network state changed, connected: ", connected);
        EventBus.getDefault().post(new NetworkStateEvent(connected));
    }
}
