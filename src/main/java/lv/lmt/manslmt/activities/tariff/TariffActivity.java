/*
 * Shows the tariff screen and routes its back navigation. onCreate sets the layout, gets its
 * collaborators from the app component, binds the toolbar views, then attaches itself to the
 * TariffViewController and logs an opening event. System back and the toolbar arrow both end in
 * openServiceScreen, which returns to ServiceActivity unless the controller consumes a pending
 * error first. onPause dismisses the controller's error, and onResume rebuilds the menu and
 * refreshes the locale.
 */
package lv.lmt.manslmt.activities.tariff;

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
import lv.lmt.manslmt.activities.service.ServiceActivity;
import lv.lmt.manslmt.activities.tariff.controllers.TariffViewController;

import app.core.AnalyticsTracker;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.LocaleManager;

public class TariffActivity extends BaseActivity {

	@Inject
	TariffViewController viewController;
	@Inject
	LocaleManager localeManager;
	@Inject
	AnalyticsTracker analytics;

	@BindView(R.id.tariff_toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView title;

	/**
	 * Static entry point for the back callback registered in onCreate; it only forwards to the
	 * instance.
	 */
	public static void handleBack(TariffActivity activity) {
		activity.openServiceScreen();
	}

	private void openServiceScreen() {
		// If consumeError returns true, that press is spent on the error and the screen stays
		// open; a null controller also keeps the activity open.
		if (viewController != null && !viewController.consumeError()) {
			Intent intent = new Intent(this, ServiceActivity.class);
			// REORDER_TO_FRONT brings an existing ServiceActivity forward instead of stacking a
			// new one, and finish removes this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("EXTRA_SKIP_PIN", false);
			startActivity(intent);
			finish();
			// Has to follow startActivity and finish so that the closing animation replaces the
			// default transition.
			overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
		}
	}

	private void setupToolbar() {
		toolbar.bringToFront();
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			if (title != null) {
				title.setText(R.string.TXT_tariff_title);
			}
		}
		toolbar.setNavigationOnClickListener(this::onNavigationClick);
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tariff);
		// Injection has to come before attachView and logEvent, which use injected fields; bind
		// has to come before setupToolbar, which reads toolbar and title.
		App.getAppComponent().visitTariffActivity(this);
		ButterKnife.bind(this);
		setupToolbar();
		viewController.attachView(this);
		analytics.logEvent("tariff_plan_view_opened");
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

			@Override
			public void handleOnBackPressed() {
				handleBack(TariffActivity.this);
			}
		});
	}


	@Override
	public void onPause() {
		super.onPause();
		viewController.dismissError();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);
		localeManager.setupMenu(menu, this);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Makes onPrepareOptionsMenu run again, so menu_home is inflated anew and set up by
		// localeManager for the current locale.
		invalidateOptionsMenu();
		viewController.onResume();
		if (localeManager != null) {
			localeManager.refresh();
		}
	}
}
