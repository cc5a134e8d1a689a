/*
 * Shows the Office 365 part of the selected service. On creation it reads the selected number and
 * name from SessionPreferences and fills the screen from the cached ServiceModel, with an on, off
 * or in-process status for each Office 365 entry the model holds. Tapping an entry stores its
 * connect type and, after a short delay, opens ServiceConnectActivity; clickInProgress blocks
 * further taps until the next onResume. Intent extras checked in onResume can rebind the data and
 * show a thank-you dialog once each, because they are removed when read. Back either hides an open
 * BillsPresenter dialog or returns to ServiceActivity.
 */
package lv.lmt.manslmt.activities.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import app.core.AppDataCache;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.LocaleManager;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.office.ServiceOfficeModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import androidx.activity.OnBackPressedCallback;

public class OfficeActivity extends BaseActivity {

	@BindView(R.id.office_root)
	RelativeLayout rootView;

	@BindView(R.id.office_toolbar)
	Toolbar toolbar;

	@BindView(R.id.toolbar_title)
	TextView title;

	@BindView(R.id.office_number)
	TextView officeNumber;

	@BindView(R.id.office_name)
	TextView officeName;

	@BindView(R.id.office_current_info_title)
	TextView officeTitle;

	@BindView(R.id.office_current_info_subtitle)
	TextView officeSubtitle;

	// Office 365
	@BindView(R.id.office_365_title)
	TextView office365Title;

	@BindView(R.id.office_365_status)
	TextView office365Status;

	@BindView(R.id.office_365_button)
	RelativeLayout office365Button;

	// Office 365 renew
	@BindView(R.id.office_365_renew_title)
	TextView office365RenewTitle;

	@BindView(R.id.office_365_renew_status)
	TextView office365RenewStatus;

	@BindView(R.id.office_365_renew_button)
	RelativeLayout office365RenewButton;

	// Holder
	@BindView(R.id.office_settings_holder)
	RelativeLayout officeSettingsHolder;

	@Inject BillsPresenter serviceManager;
	@Inject SessionPreferences connectionStore;
	@Inject AppDataCache serviceRepository;
	@Inject StringUtils stringUtils;
	@Inject LocaleManager optionsHelper;

	/**
	 * Read once in onCreate from SessionPreferences and copied into the header by bindOfficeInfo;
	 * a later rebind reuses these values rather than reading them again.
	 */
	public String numberValue;
	public String nameValue;
	// Guards against opening the connect screen twice from repeated taps
	public boolean clickInProgress;

	// =============================================================================================
	// Private methods ---------------------------------------------------------------------------

	// Click //////////////////////////////////////////////////////////////////////////////////////

	private void onBackClicked(View v) {
		onBackPressed();
	}

	/**
	 * Sets clickInProgress before the delayed open, so a second tap during the 300 ms wait, or
	 * while the connect screen is up, is ignored; only onCreate and onResume clear the flag.
	 */
	private void onOffice365Clicked(View v) {
		if (!clickInProgress) {
			DevLog.d("Office365 clicked");

			clickInProgress = true;

			scheduleConnect(ConnectType.CONNECT_TYPE_OFFICE.name());
		}
	}

	/**
	 * Shares the one flag with the Office 365 entry, so tapping either entry blocks both until
	 * onResume.
	 */
	private void onOffice365RenewClicked(View v) {
		if (!clickInProgress) {
			DevLog.d("Office365 renew clicked");

			clickInProgress = true;

			scheduleConnect(ConnectType.CONNECT_TYPE_OFFICE_RENEW.name());
		}
	}

	// Dialog //////////////////////////////////////////////////////////////////////////////////////

	private boolean hasShowDialogExtra() {
		// False when the activity has no intent or the extra is absent.
		return getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DIALOG", false);
	}

	private void scheduleConnect(String type) {
		// Posts the open to the current thread's looper 300 ms later, so the tap handler returns
		// at once.
		new Handler().postDelayed(() -> openConnectScreen(type), 300);
	}

	// Navigation //////////////////////////////////////////////////////////////////////////////////

	public static void handleBack(OfficeActivity activity) {
		// Called by the back callback registered in onCreate.
		activity.navigateToService();
	}

	/**
	 * Starts with the generic activation text and uses BillsPresenter's message for
	 * EXTRA_DIALOG_TYPE instead whenever the intent carries that extra, so the default applies
	 * only when no type is given.
	 */
	private String getDialogMessage() {
		String message = getResources().getString(R.string.TXT_service_will_be_activated);

		if (getIntent() != null && getIntent().hasExtra("EXTRA_DIALOG_TYPE")) {
			return serviceManager.getDialogMessage(getIntent().getStringExtra("EXTRA_DIALOG_TYPE"));
		}

		return message;
	}

	private void navigateToService() {
		// While a BillsPresenter dialog is showing, back only hides it and the screen stays; the
		// next back then leaves.
		if (serviceManager.isShowing()) {
			clearState();
		} else {
			Intent intent = new Intent(this, ServiceActivity.class);
			// REORDER_TO_FRONT brings an existing ServiceActivity forward instead of stacking a
			// new one, and finish removes this screen from the back stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("EXTRA_SKIP_PIN", false);
			startActivity(intent);
			finish();

			// Called after startActivity and finish so the closing animation applies to this
			// transition.
			overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
		}
	}

	// Binding ////////////////////////////////////////////////////////////////////////////////////

	private void setupToolbar() {
		toolbar.bringToFront();
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);

			if (title != null) {
				title.setText(R.string.TXT_service_title);
			}
		}

		// The toolbar's up arrow goes through onBackPressed, so it takes the same back callback as
		// the system back button.
		toolbar.setNavigationOnClickListener(this::onBackClicked);
	}

	/**
	 * Does nothing when the model or its office part is null, which also leaves the entry click
	 * listeners unset. Each present entry gets its text and colour from two flags: in process
	 * gives the in-process text in red even when on; otherwise on gives the on text in green;
	 * otherwise off in red. For example isOn true and isInProcess false yields TXT_service_on in
	 * lmt_green.
	 */
	private void bindOfficeInfo(ServiceModel model) {
		if (model != null && model.getOffice() != null) {
			ServiceOfficeModel officeModel = model.getOffice();

			officeNumber.setText(numberValue);
			officeName.setText(nameValue);

			// Office
			officeTitle.setText(officeModel.getTitle());
			stringUtils.setHtmlWithLinks(officeSubtitle, officeModel.getDescription());

			// Office365
			office365Button.setVisibility((officeModel.getOffice365() != null ? View.VISIBLE : View.GONE));

			// Office365 no renew
			boolean settingsVisible = false;
			if (officeModel.getOffice365() != null) {
				boolean isOfficeOn = officeModel.getOffice365().isOn();
				boolean isOfficeInProcess = officeModel.getOffice365().isInProcess();

				// Text
				int officeText = R.string.TXT_service_off;
				if (isOfficeInProcess) {
					officeText = R.string.TXT_in_process;
				} else if (isOfficeOn) {
					officeText = R.string.TXT_service_on;
				}

				// Color
				int officeColor = R.color.lmt_green;
				if (isOfficeInProcess || !isOfficeOn) {
					officeColor = R.color.lmt_red;
				}

				// Set
				office365Title.setText(officeModel.getOffice365().getSveName());
				office365Status.setText(officeText);
				office365Status.setTextColor(getResources().getColor(officeColor));

				settingsVisible = true;
			}

			// Office365 renew
			office365RenewButton.setVisibility((officeModel.getOffice365renew() != null ? View.VISIBLE : View.GONE));

			if (officeModel.getOffice365renew() != null) {
				boolean isOfficeRenewOn = officeModel.getOffice365renew().isOn();
				boolean isOfficeRenewInProcess = officeModel.getOffice365renew().isInProcess();

				// Text
				int officeRenewText = R.string.TXT_service_off;
				if (isOfficeRenewInProcess) {
					officeRenewText = R.string.TXT_in_process;
				} else if (isOfficeRenewOn) {
					officeRenewText = R.string.TXT_service_on;
				}

				// Color
				int officeRenewColor = R.color.lmt_green;
				if (isOfficeRenewInProcess || !isOfficeRenewOn) {
					officeRenewColor = R.color.lmt_red;
				}

				// Set
				office365RenewTitle.setText(officeModel.getOffice365renew().getSveName());
				office365RenewStatus.setText(officeRenewText);
				office365RenewStatus.setTextColor(getResources().getColor(officeRenewColor));

				settingsVisible = true;
			}

			officeSettingsHolder.setVisibility((settingsVisible ? View.VISIBLE : View.GONE));

			// Set callbacks
			office365Button.setOnClickListener(this::onOffice365Clicked);
			// Listeners are set on every bind and replace the previous ones; a row set to GONE
			// keeps its listener but receives no taps.
			office365RenewButton.setOnClickListener(this::onOffice365RenewClicked);
		}
	}

	/**
	 * Reads and removes EXTRA_RELOAD_DATA, so the rebind happens only on the first resume after
	 * the intent set it.
	 */
	private boolean takeReloadExtra() {
		if (getIntent() != null) {
			boolean reload = getIntent().getBooleanExtra("EXTRA_RELOAD_DATA", false);

			getIntent().removeExtra("EXTRA_RELOAD_DATA");

			return reload;
		}

		return false;
	}

	// =============================================================================================
	// Public methods ----------------------------------------------------------------------------

	// Dialog //////////////////////////////////////////////////////////////////////////////////

	public final void showDialog(final String message, final String title) {
		// Shows the dialog over rootView through BillsPresenter, whose isShowing and hide drive
		// back handling and clearState.
		serviceManager.showDialog(OfficeActivity.this, rootView, message, title, null);
	}

	// Open others ////////////////////////////////////////////////////////////////////////

	public final void openConnectScreen(String type) {
		// The type is stored in SessionPreferences before ServiceConnectActivity starts; the
		// intent itself carries only this activity's class as the previous-activity extra.
		connectionStore.setSelectedType(type);

		Intent intent = new Intent(this, ServiceConnectActivity.class);
		intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", OfficeActivity.class);
		startActivity(intent);

		overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
	}

	public void showInfoDialogDelayed(String message, String title) {
		// Posts the dialog to the current thread 200 ms later instead of showing it inside the
		// calling method.
		new Handler().postDelayed(() -> showDialog(message, title), 200);
	}

	// Overridden /////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		clickInProgress = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office);
		// Injection must come before connectionStore and serviceRepository are read below, and
		// ButterKnife binding must follow setContentView so the views exist for setupToolbar and
		// bindOfficeInfo.
		App.getAppComponent().visitOfficeActivity(this);
		ButterKnife.bind(this);
		clickInProgress = false;

		numberValue = connectionStore.getSelectedNumber();
		nameValue = connectionStore.getSelectedName();

		setupToolbar();
		bindOfficeInfo(serviceRepository.getService());

		// Back presses go to navigateToService through handleBack instead of simply finishing the
		// activity.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				handleBack(OfficeActivity.this);
			}
		});
	}

	@Override
	public void onPause() {
		// Hides any BillsPresenter dialog whenever the screen is paused.
		clearState();
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);
		optionsHelper.setupMenu(menu, this);
		return true;
	}

	@Override
	public void onResume() {
		// Resetting here re-enables the entries after returning from the connect screen.
		clickInProgress = false;
		super.onResume();
		// Makes the menu be prepared again, which reinflates it and reruns LocaleManager's setup.
		invalidateOptionsMenu();

		if (optionsHelper != null) {
			optionsHelper.refresh();
		}

		if (hasShowDialogExtra()) {
			if (getIntent() != null) {
				// The extra is removed before the dialog is scheduled, so later resumes do not
				// show it again; the data is rebound first so the screen matches the cache behind
				// the dialog.
				getIntent().removeExtra("EXTRA_SHOW_DIALOG");
			}

			bindOfficeInfo(serviceRepository.getService());

			showInfoDialogDelayed(
					getDialogMessage(),
					getResources().getString(R.string.TXT_thanks_title)
			);
		}

		// Can rebind a second time in the same resume when both extras are set.
		if (takeReloadExtra()) {
			bindOfficeInfo(serviceRepository.getService());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// State //////////////////////////////////////////////////////////////////////////////////////

	public void clearState() {
		// Passes null to BillsPresenter.hide; reached from onPause and from back while a dialog is
		// showing.
		serviceManager.hide(null);
	}
}
