package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.activities.web.TermsWebActivity;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.PdfDownloader;

/**
 * Base of every screen. Applies the stored language, keeps the screen on the event bus while it
 * is started, and on session screens (those given SessionPreferences) tracks the foreground,
 * asks for the PIN when the app returns after the unlock expired, and answers forced logout and
 * terms events.
 */
public class BaseActivity extends HostActivity {

    /**
     * Session screens started at the moment; the app is in the foreground while this is above 0.
     */
    private static int startedScreens;

    /**
     * True from a screen's lock until the unlock: every session screen that starts meanwhile (one
     * below a locked screen that was closed) checks the unlock too.
     */
    private static boolean locking;

    /**
     * This screen handed itself to the unlock; it closes once covered, and the unlock opens it
     * again.
     */
    private boolean lockedOut;

    @Inject
    LanguageHelper languageHelper;
    @Inject
    Endpoints endpoints;
    @Inject
    NetworkMonitor networkMonitor;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Set on session screens only; the login steps leave both null.
     */
    @Inject
    SessionPreferences sessionPreferences;
    @Inject
    PdfDownloader pdfDownloader;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().visitBaseActivity(this);
        networkMonitor.start(this);
    }

    /**
     * A screen brought back to the front reads the extras (EXTRA_RELOAD_DATA, ...) of the intent
     * that brought it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscriber methods of the screen get events only while it is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (sessionPreferences != null && (startedScreens++ == 0 || locking)) {
            sessionPreferences.setForeground(true);
            lockIfExpired();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        if (sessionPreferences != null && --startedScreens == 0) {
            sessionPreferences.setForeground(false);
        }
        if (lockedOut) {
            new PinLauncher().hideFingerprintIfShowing();
            finish();
        }
        super.onStop();
    }

    /**
     * A fresh unlock starts the unlock time. Otherwise one skip is used up if set (the user left
     * for a bank or another app), or, with a PIN in use and the unlock expired, the fingerprint
     * prompt shows over this screen when the user chose it, else the PIN screen; either opens this
     * screen again with its extras.
     */
    private void lockIfExpired() {
        if (sessionPreferences.isUnlocked()) {
            sessionPreferences.registerUnlockTime();
            sessionPreferences.setUnlocked(false);
            locking = false;
        } else if (sessionPreferences.isSkipOnePin()) {
            sessionPreferences.setSkipOnePin(false);
        } else if (!sessionPreferences.isSkipPin() && sessionPreferences.getPin() != null
                && sessionPreferences.isUnlockExpired()) {
            DevLog.d("Unlock expired, asking to unlock: ", getClass());
            locking = lockedOut = true;
            Intent intent = new Intent(getIntent()).setClass(this, getClass()).setFlags(0);
            intent.putExtra("EXTRA_NEXT_ACTIVITY", getClass());
            new PinLauncher().launchIntent(this, intent, findViewById(android.R.id.content));
            // Back leaves the app rather than the prompt, which the screen's own back would close.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    moveTaskToBack(true);
                }
            });
        }
    }

    /**
     * Posted when the refresh token is no longer valid; the session ends and the login screen
     * shows why.
     */
    @Subscribe
    public void onForceLogout(ForceLogoutEvent event) {
        if (sessionPreferences != null) {
            runOnUiThread(() -> {
                endpoints.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("EXTRA_SKIP_PIN", false);
                intent.putExtra("EXTRA_FORCE_LOGOUT", true);
                startActivity(intent);
                finishAffinity();
            });
        }
    }

    /**
     * Posted when the server needs the terms accepted before it answers again.
     */
    @Subscribe
    public void onTermsNotAccepted(TermsNotAcceptedEvent event) {
        if (sessionPreferences != null) {
            runOnUiThread(() -> startActivity(new Intent(this, TermsWebActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        }
    }
}
