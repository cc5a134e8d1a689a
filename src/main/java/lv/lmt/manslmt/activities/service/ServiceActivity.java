/*
 * Shows the services screen. It injects its dependencies, binds the toolbar, reads the subscriber
 * type it was opened with, and hands the screen to ServiceViewController. The controller's active
 * and resumed state then follows the activity's lifecycle. Back presses from the system and from
 * the toolbar arrow reach one callback. That callback lets the controller and then LocaleManager
 * consume the press; if neither does, it opens the home or subscriber screen and finishes.
 */
package lv.lmt.manslmt.activities.service;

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
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.service.controllers.ServiceViewController;

import app.core.AnalyticsTracker;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.LocaleManager;
import app.core.SessionPreferences;

public class ServiceActivity extends BaseActivity {

  @Inject
  ServiceViewController viewController;
  @Inject
  SessionPreferences subscriberState;
  @Inject
  LocaleManager menuController;
  @Inject
  AnalyticsTracker analytics;

  @BindView(R.id.service_toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView title;

  /**
   * Read from the "subscriber_type" extra and may be null; it is forwarded unchanged when leaving
   * the screen.
   */
  public String subscriberType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service);
    // Fills the @Inject fields; this must come before readSubscriberType, which calls
    // viewController.
    App.getAppComponent().visitServiceActivity(this);

    // Must follow setContentView so that toolbar and title are found, and precede setupToolbar,
    // which uses them.
    ButterKnife.bind(this);

    // Runs before setupToolbar because the title text depends on subscriberType.
    readSubscriberType();
    setupToolbar();

    // Consumes an unlocked state: it records the unlock time and clears the flag, so this runs
    // only on the first open after an unlock.
    if (subscriberState.isUnlocked()) {
      subscriberState.registerUnlockTime();
      subscriberState.setUnlocked(false);
    }

    viewController.attach(this);
    this.analytics.logEvent("services_view_opened");
    // The callback is enabled from the start, so every back press reaches openSubscriberScreen.
    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        ServiceActivity.handleBack(ServiceActivity.this);
      }
    });
  }

  private void setupToolbar() {
    toolbar.bringToFront();
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      // Text is set only for "services", "tv" or "roam"; any other or null type leaves the
      // layout's own text.
      if (title != null) {
        if ("services".equals(subscriberType)) {
          title.setText(R.string.TXT_service_title);
        } else if ("tv".equals(subscriberType)) {
          title.setText(R.string.TXT_title_tv);
        } else if ("roam".equals(subscriberType)) {
          title.setText(R.string.TXT_title_roam);
        }
      }
    }

    toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  /**
   * onBackPressed goes through the registered callback, so the arrow behaves like system back.
   */
  private void onNavigationClick(View view) {
    onBackPressed();
  }

  public static void handleBack(
      ServiceActivity serviceActivity) {
    serviceActivity.openSubscriberScreen();
  }

  // Leaves for the home or subscriber screen unless the controller or the menu handled the back press.
  private void openSubscriberScreen() {
    // Order matters: the menu is asked only when the controller does not handle the press.
    if (viewController == null || viewController.handleBackPressed() || menuController.onBackPressed()) {
      return;
    }

    Class screenClass = subscriberState.isSkipSubs() ?
        HomeActivity.class : ServiceSubscriberActivity.class;

    Intent openSubscriberScreen = new Intent(ServiceActivity.this, screenClass);
    // Brings an already running instance of the target screen to the front instead of starting
    // another.
    openSubscriberScreen.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    openSubscriberScreen.putExtra("EXTRA_SKIP_PIN", false);
    openSubscriberScreen.putExtra("subscriber_type", subscriberType);

    startActivity(openSubscriberScreen);
    finish();
    overridePendingTransition(R.anim.anim_activity_close_in,
        R.anim.anim_activity_close_out);
  }

  @Override
  public void onPause() {
    super.onPause();
    // release here pairs with resume in onResume, just as setActive pairs onStop with onStart.
    viewController.release();
  }

  @Override
  public void onStop() {
    super.onStop();
    viewController.setActive(false);
  }

  @Override
  public void onStart() {
    super.onStart();
    viewController.setActive(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Makes onPrepareOptionsMenu run again so the menu is rebuilt.
    invalidateOptionsMenu();
    viewController.resume();
    if (menuController != null) {
      menuController.refresh();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_home, menu);
    menuController.setupMenu(menu, ServiceActivity.this);

    return true;
  }

  public final void readSubscriberType() {
    Intent intent = getIntent();
    subscriberType = intent.getStringExtra("subscriber_type");
    // True only for "tv"; a null extra gives false.
    viewController.setAlternateConfig(subscriberType != null && subscriberType.equals("tv"));
  }
}
