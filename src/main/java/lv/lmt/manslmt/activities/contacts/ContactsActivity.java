/*
 * Hosts the contacts screen. onCreate inflates the layout, injects the view controller, the locale
 * menu helper and the analytics tracker, binds the toolbar views and attaches the controller. The
 * controller then receives the pause, resume, start, stop and permission callbacks. Back presses,
 * from the system or from the toolbar's up arrow, go to the controller first and otherwise return
 * to the home activity. Injection and binding must finish in onCreate, because the later lifecycle
 * methods use the controller without a null check.
 */
package lv.lmt.manslmt.activities.contacts;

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
import lv.lmt.manslmt.activities.contacts.controllers.ContactsViewController;
import lv.lmt.manslmt.activities.home.HomeActivity;

import app.core.AnalyticsTracker;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.LocaleManager;

public class ContactsActivity extends BaseActivity {

    @Inject ContactsViewController viewController;
    @Inject LocaleManager menuHelper;
    @Inject AnalyticsTracker analytics;
    @BindView(R.id.home_contacts_toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView title;

    /**
     * Callback method for back press navigation events. This defines the action to take when the back button is pressed.
     *
     * @param activity The calling activity.
     */
    public static void goHome(ContactsActivity activity) {
        // Static entry point for the back-press callback registered in onCreate; it only forwards
        // to the private navigation method.
        activity.navigateToHome();
    }

    /**
     * Lets the view controller handle the back press first, otherwise navigates to home screen.
     */
    private void navigateToHome() {
        if (viewController != null) {
            // A true result means the controller consumed the back press, so the activity stays
            // open.
            if (viewController.handleBackPress()) {
                return;
            }
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // REORDER_TO_FRONT brings an existing home activity forward instead of stacking a new one.
        // finish() then removes this screen, and the close animations are applied after it.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    /**
     * Initialize views.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_title_contacts);
            }
        }

        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        // Routing the up arrow through onBackPressed sends it to the dispatcher callback, so it
        // behaves exactly like the system back button.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection must happen before attach;
        // otherwise the bound views and the controller would be null.
        setContentView(R.layout.activity_contacts);
        App.getAppComponent().visitContactsActivity(this);
        ButterKnife.bind(this);
        setupToolbar();
        viewController.attach(this);
        analytics.logEvent("contacts_view_opened");
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goHome(ContactsActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        viewController.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only this request code belongs to the controller, so its results go there; every
            // other code falls through to the superclass.
            case 27041989: {
                viewController.onRequestPermissionsResult(permissions, grantResults);
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        viewController.onResume();

        if (menuHelper != null) {
            menuHelper.refresh();
        }
    }

    @Override
    public void onStart() {
        // Events are enabled before super.onStart and disabled before super.onStop, so they are
        // switched on only while the activity is started.
        viewController.setEventsEnabled(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        viewController.setEventsEnabled(false);
        super.onStop();
    }
}
