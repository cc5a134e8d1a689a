package lv.lmt.manslmt.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import app.core.BaseActivity;
import app.core.LocaleManager;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.controllers.HomeViewController;

/**
 * The account overview. The shared HomeViewController drives the content; a notification target
 * comes back here with EXTRA_NEXT_ACTIVITY and opens that screen through the PIN check.
 */
public class HomeActivity extends BaseActivity {

    @Inject
    HomeViewController homeViewController;
    @Inject
    LocaleManager localeManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        App.getAppComponent().visitHomeActivity(this);

        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        homeViewController.initialize(this);

        // Open popups close first; otherwise back leaves the app, as on the login screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!homeViewController.handleBack()) {
                    finishAffinity();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        homeViewController.updateEventBusRegistration(true);
    }

    @Override
    public void onStop() {
        homeViewController.updateEventBusRegistration(false);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        localeManager.refresh();
        homeViewController.initOnResume();

        Intent intent = getIntent();
        // The PIN screen and the login screen hand Home its own class as the next one.
        if (intent.hasExtra("EXTRA_NEXT_ACTIVITY") && intent.getSerializableExtra("EXTRA_NEXT_ACTIVITY") != HomeActivity.class) {
            // The extras go along, so the PIN screen knows where to continue.
            Intent next = new Intent(this, (Class) intent.getSerializableExtra("EXTRA_NEXT_ACTIVITY")).putExtras(intent);
            intent.removeExtra("EXTRA_NEXT_ACTIVITY");
            homeViewController.launchIntentDelayed(next);
        }
    }

    @Override
    public void onPause() {
        homeViewController.resetHome();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        localeManager.setupMenu(menu, this);
        return true;
    }

    /**
     * The sum of the menu buttons' badges; 0 hides the badge.
     */
    public void setMenuBadge(int count) {
        TextView badge = findViewById(R.id.home_menu_badge);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
