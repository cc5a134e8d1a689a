/*
 * Entry screen of the login flow. onCreate injects dependencies, logs any intent extras and passes
 * the intent to the injected handler. It then builds a LoginViewController and, when the stored
 * preferences say the PIN can be skipped, starts the next activity at once. The controller is the
 * state that the lifecycle callbacks drive: onStart and onStop toggle it active, onPause resets
 * its views, and onResume resets it or rebuilds it when it is absent. The next screen comes from
 * the EXTRA_NEXT_ACTIVITY extra and defaults to HomeActivity. A back press ends the task unless
 * the controller reports pending actions.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import app.core.AppActivity;
import androidx.activity.OnBackPressedCallback;
import app.core.BillsNotifier;
import app.core.InjectorTarget;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.controllers.LoginViewController;
import lv.lmt.manslmt.utils.DevLog;

public class LoginActivity extends AppActivity {

    /**
     * Login controller
     */
    public LoginViewController loginViewController;

    /**
     * Handles permission request results
     */
    @Inject
    BillsNotifier userService;

    /**
     * User settings
     */
    @Inject
    SessionPreferences settings;

    /**
     * Intent handler
     */
    @Inject
    InjectorTarget intentHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Init injections
        App.getAppComponent().visitLoginActivity(this);

        // Logs the extras bundle, or Bundle.EMPTY when there is no intent or no extras, instead of
        // passing null to the log call.
        DevLog.d("Login Activity onCreate intent extras size:",
                getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY);
        if (getIntent() != null && getIntent().getExtras() != null){
            for (String key: getIntent().getExtras().keySet())
            {
                DevLog.d("Login Activity onCreate intent extra key:", key, "value:", getIntent().getExtras().get(key));
            }
        }

        // Handle intent
        intentHandler.handleIntent(getIntent());

        // Create login view controller
        createLoginViewController();

        // The controller is created before the skip check, so it exists even when the next
        // activity starts immediately; startNextActivity does not finish this activity.
        DevLog.d("Login Activity onCreate: ", settings.isSkipPin());
        // If PIN can be skipped - continue to next step
        if (settings.isSkipPin()) {
            startNextActivity();
        }

        // The callback is registered with this activity as its lifecycle owner, so it follows the
        // activity's lifecycle, and it routes through the static handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoginActivity.handleBackPress(LoginActivity.this);
            }
        });

    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls such as those in getNextActivityClass and
        // startNextActivity see the newest intent rather than the one that created the activity.
        setIntent(intent);

        DevLog.d("Login Activity onNewIntent intent extras: ", getIntent().getExtras());
        // Handle intent
        intentHandler.handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (loginViewController != null) {
            // Reset login views
            loginViewController.resetViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
            final int[] grantResults) {
        // Only the app's own request code reaches the notifier; any other code is left to the
        // superclass handling.
        switch (requestCode) {
            // Request code of the app's own permission requests
            case 27041989:
                userService.onPermissionsResult(permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DevLog.d("Login activity on resume: ", getNextActivityClass(), loginViewController);
        // The null branch rebuilds the controller. Because onCreate always creates one, the reset
        // branch is the usual path.
        if (loginViewController != null) {
            // Reset login controller
            loginViewController.resetLogin();
        } else {
            createLoginViewController();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DevLog.d("Login activity on start");

        if (loginViewController != null) {
            // Set login controller active
            loginViewController.setActive(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loginViewController != null) {
            // Set login controller inactive
            loginViewController.setActive(false);
        }
    }

    public final Class getNextActivityClass() {
        // With no intent, HomeActivity is used. An intent without the extra makes
        // getSerializableExtra return null, which the return line also maps to HomeActivity. A
        // non-Class value stored under the key makes the cast throw ClassCastException.
        final Class nextActivityClass = getIntent() != null
                ? (Class) getIntent().getSerializableExtra("EXTRA_NEXT_ACTIVITY")
                : HomeActivity.class;
        // Fall back to the home screen when no next activity is given
        return nextActivityClass != null ? nextActivityClass : HomeActivity.class;
    }

    private void startNextActivity() {
        DevLog.d("Starting next activity: ", getNextActivityClass());
        // Copies every extra of the current intent onto the new one, including EXTRA_NEXT_ACTIVITY
        // itself.
        Intent nextActivity = new Intent(this, getNextActivityClass());
        if (getIntent() != null) {
            nextActivity.putExtras(getIntent());
        }

        startActivity(nextActivity);
    }

    private void finishLogin() {
        if (loginViewController != null) {
            // If the controller handles a pending action, the back press is consumed and nothing
            // finishes. Otherwise finishAffinity closes this activity and the activities below it
            // in the task that share its affinity.
            if (loginViewController.handlePendingActions()) {
                return;
            }
        }

        finishAffinity();
    }

    public final void createLoginViewController() {
        loginViewController = null;
        loginViewController = new LoginViewController(this);
    }

    /**
     * Takes the activity as an argument; the back callback passes LoginActivity.this, and the
     * method only delegates to finishLogin.
     */
    public static void handleBackPress(final LoginActivity instance) {
        // Finish login
        instance.finishLogin();
    }
}
