/*
 * Bills screen that hands its content to an injected view controller and forwards lifecycle,
 * permission and back events to it. onCreate lays out, injects, binds views, sets up the toolbar,
 * consumes any pending unlock state and starts the controller; the controller's event-bus
 * registration follows onStart and onStop. Back presses first let the controller cancel a load,
 * otherwise leave for the home screen.
 */
package lv.lmt.manslmt.activities.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.controllers.BillsViewController;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AnalyticsTracker;
import app.core.BaseActivity;
import app.core.LocaleManager;
import app.core.SessionPreferences;

import androidx.activity.OnBackPressedCallback;

public class BillsActivity extends BaseActivity {
    @BindView(R.id.home_receipts_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;

    @Inject
    BillsViewController viewController;
    @Inject
    LocaleManager menuHelper;
    @Inject
    SessionPreferences userSession;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Registered in onCreate as the back-press callback; toolbar navigation reaches it too through
     * onBackPressed.
     */
    private void handleBackPress() {
        // A true result means a running load was cancelled, which consumes this back press and
        // keeps the screen open.
        if (viewController != null && viewController.cancelLoadingIfNeeded()) {
            return;
        }
        // Registration is dropped here as well as in onStop, since the screen is about to finish.
        if (viewController != null) {
            viewController.setEventBusRegistered(false);
        }
        returnToHome();
    }

    private void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if(title != null) title.setText(R.string.TXT_title_bills);
        }

        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bills);
        // Injection has to follow setContentView and precede every use of the injected fields
        // below; ButterKnife then needs the inflated layout to find its views.
        App.getAppComponent().visitBillsActivity(this);
        ButterKnife.bind(this);

        setupToolbar();

        // If the session was unlocked, the unlock time is recorded and the flag cleared, so this
        // runs once per unlock.
        if (userSession.isUnlocked()) {
            userSession.registerUnlockTime();
            userSession.setUnlocked(false);
        }

        DevLog.d("Bill activity - onCreate");
        viewController.initWithActivity(this);
        analytics.logEvent("invoices_view_opened");

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        viewController.saveStateOnPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this request code goes to the controller; any other is handled by the base class.
        if(requestCode == 27041989) {
            viewController.onPermissionResult(permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forces onPrepareOptionsMenu to run again, which inflates the home menu and lets the
        // locale helper set it up.
        invalidateOptionsMenu();
        viewController.onResume();

        if(menuHelper != null) menuHelper.refresh();
    }

    @Override
    public void onStart() {
        // Registration happens before super.onStart, and removal before super.onStop.
        viewController.setEventBusRegistered(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        viewController.setEventBusRegistered(false);
        super.onStop();
    }

    public final void onNavigationClick(View view) {
        onBackPressed();
    }

    public final void returnToHome() {
        Intent homepageIntent = new Intent(this, HomeActivity.class);
        // REORDER_TO_FRONT brings an existing home activity forward rather than adding another;
        // this screen then finishes with the close animations.
        homepageIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        homepageIntent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(homepageIntent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }
}
