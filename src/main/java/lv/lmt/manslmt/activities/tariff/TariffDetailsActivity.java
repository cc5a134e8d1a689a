/*
 * Shows one tariff plan and lets the user connect it. onCreate reads the plan index from the
 * intent and the selected number and name from preferences, then bindService fills the views from
 * the cached service. When the index matches an entry in the available plans, that entry's values
 * are used instead. A connect click asks for confirmation through PermissionHelper; once
 * confirmed, connectTariff calls billsRepository.show and serviceCallManager.setSpn. The
 * TariffChangedEvent subscriber hides billsRepository and then either rebinds and shows a thanks
 * dialog or shows the error bar. Back closes any open dialog before leaving for the previous
 * screen.
 */
package lv.lmt.manslmt.activities.tariff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnAvailableModel;
import lv.lmt.manslmt.networking.services.models.spn.ServiceSpnModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsPresenter;
import app.core.BillsRepository;
import app.core.LocaleManager;
import app.core.PermissionHelper;
import app.core.ServiceCallManager;
import app.core.SessionPreferences;
import app.core.TariffChangedEvent;

import org.greenrobot.eventbus.Subscribe;

public class TariffDetailsActivity extends BaseActivity {
	@Inject
	SessionPreferences preferences;
	@Inject
	AppDataCache appDataCache;

	@Inject
	ServiceCallManager serviceCallManager;
	@Inject
	ErrorBarHandler errorBarHandler;
	@Inject
	StringUtils stringUtils;
	@Inject
	PermissionHelper permissionHelper;
	@Inject
	BillsRepository billsRepository;
	@Inject
	LocaleManager localeManager;
	@Inject
	BillsPresenter billsPresenter;

	@BindView(R.id.tariff_details_root)
	RelativeLayout rootView;
	@BindView(R.id.tariff_details_toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView title;
	@BindView(R.id.tariff_details_number)
	TextView tariffNumber;
	@BindView(R.id.tariff_details_name)
	TextView tariffName;

	@BindView(R.id.tariff_details_connect_button)
	RelativeLayout tariffConnect;
	@BindView(R.id.tariff_details_connect_holder)
	RelativeLayout tariffConnectHolder;

	@BindView(R.id.tariff_details_error_bar)
	LinearLayout errorBar;

	@BindView(R.id.tariff_details_current_info_title)
	TextView tariffTitle;
	@BindView(R.id.tariff_details_current_info_subtitle)
	TextView tariffSubtitle;
	@BindView(R.id.tariff_details_description)
	TextView tariffDescription;

	@BindView(R.id.tariff_details_current_amount_holder)
	RelativeLayout tariffSumHolder;
	@BindView(R.id.tariff_details_current_amount_euro)
	TextView tariffEuro;
	@BindView(R.id.tariff_details_current_amount_cents)
	TextView tariffCents;

	public String selectedName;
	public String selectedNumber;
	/**
	 * Set to -1 when the intent lacks EXTRA_PLAN_INDEX; bindService then keeps the spn's own
	 * values and attaches no connect listener.
	 */
	public int planIndex;
	/**
	 * Blocks repeated connect clicks; onConnectClick sets it, and onConfirmed, resetPermission and
	 * onResume clear it.
	 */
	public boolean connecting;
	/**
	 * Set only when a tariff change succeeds, and passed back to the previous screen as
	 * EXTRA_RELOAD_DATA.
	 */
	public boolean reloadData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tariff_details);
		App.getAppComponent().visitTariffDetailsActivity(this);
		ButterKnife.bind(this);
		connecting = false;
		planIndex = (getIntent() != null && getIntent().hasExtra("EXTRA_PLAN_INDEX")) ? getIntent().getIntExtra("EXTRA_PLAN_INDEX", -1) : -1;
		selectedNumber = preferences.getSelectedNumber();
		selectedName = preferences.getSelectedName();
		setupToolbar();
		// Must run after planIndex, selectedNumber and selectedName are assigned, because
		// bindService reads all three.
		bindService(appDataCache.getService());
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

			@Override
			public void handleOnBackPressed() {
				handleBack(TariffDetailsActivity.this);
			}
		});
	}

	@Override
	public void onResume() {
		// Cleared so that a connect click is accepted again once the screen comes back to the
		// foreground.
		connecting = false;
		super.onResume();
		invalidateOptionsMenu();
		if (localeManager != null) {
			localeManager.refresh();
		}
	}

	@Override
	public void onPause() {
		// Passing null means nothing runs after the hide, unlike the callback passed in
		// OnTariffChangedEvent.
		billsRepository.hide(null);
		super.onPause();
	}

	private void bindService(ServiceModel service) {
		// With no service or no spn, nothing is bound and the layout keeps its defaults.
		if (service != null && service.getSpn() != null) {
			ServiceSpnModel spn = service.getSpn();
			ServiceSpnAvailableModel[] available = spn.getAvailable();

			String spnName = spn.getSpnName();
			String spnDesc = spn.getSpnDesc();
			String spnPrice = spn.getSpnPrice();
			int selectedPlan = planIndex;

			// Example: with three available plans and planIndex 2, the third plan's name,
			// description and price replace the spn's values. A planIndex of -1 or 3 keeps the
			// spn's values and sets no connect listener.
			if (available != null && available.length > 0 && selectedPlan >= 0 && selectedPlan < available.length) {
				ServiceSpnAvailableModel availableService = available[selectedPlan];
				spnName = availableService.getSpnName();
				spnDesc = availableService.getSpnDesc();
				spnPrice = availableService.getSpnPrice();
				tariffConnect.setOnClickListener(v -> onConnectClick(availableService, v));
			}

			if (spnPrice != null) {
				tariffSumHolder.setVisibility(View.VISIBLE);
				// Splits on a literal dot: "12.50" shows 12 and 50, and "12" shows 12 and 00.
				String[] parts = spnPrice.split("\\.");
				tariffEuro.setText(parts.length > 0 ? parts[0] : "0");
				tariffCents.setText(parts.length > 1 ? parts[1] : "00");
			} else {
				tariffSumHolder.setVisibility(View.GONE);
			}

			tariffNumber.setText(selectedNumber);
			tariffName.setText(selectedName);
			// EXTRA_NEW_PLAN picks which of the two is visible: the connect holder or the
			// current-plan title, never both.
			tariffConnectHolder.setVisibility(isNewPlan() ? View.VISIBLE : View.GONE);
			tariffTitle.setVisibility(isNewPlan() ? View.GONE : View.VISIBLE);
			tariffSubtitle.setText(spnName);
			stringUtils.setHtmlWithLinks(tariffDescription, spnDesc);
		}
	}

	public final boolean isNewPlan() {
		return (getIntent() != null) && getIntent().getBooleanExtra("EXTRA_NEW_PLAN", false);
	}

	public final void handleTariffChanged(TariffChangedEvent event) {
		// On success the views are rebound from the cache and the thanks dialog follows; any other
		// status puts the event's message in the error bar.
		if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
			onServiceLoaded();
			hideError();
		} else {
			showError(event.getMessage());
		}
	}

	public final void onConnectClick(ServiceSpnAvailableModel spn, View v) {
		// Ignored while an earlier click is still pending.
		if (!connecting) {
			connecting = true;
			DevLog.d("Tariff details connect clicked");
			confirmConnect(spn);
		}
	}

	public final void onConfirmed(ServiceSpnAvailableModel spn) {
		connecting = false;
		// connecting is cleared either way, but the request is sent only when permissionHelper
		// reports that the user confirmed.
		if (permissionHelper.isConfirmed()) {
			connectTariff(selectedNumber, spn.getSpnId());
		}
	}

	public final void showActivatedMessage() {
		String text = getResources().getString(R.string.TXT_service_will_be_activated);
		String title = getResources().getString(R.string.TXT_thanks_title);
		billsPresenter.showDialog(this, rootView, text, title, null);
	}

	public final void connectTariff(String number, String spnId) {
		// A missing number or plan id shows the error bar with a null message and makes no service
		// call.
		if (number != null && spnId != null) {
			billsRepository.show(this, rootView);
			serviceCallManager.setSpn(number, spnId);
		} else {
			showError(null);
		}
	}

	public void showError(String message) {
		errorBarHandler.showMessage(errorBar, message);
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}

	public static void handleBack(TariffDetailsActivity activity) {
		activity.navigateBack();
	}

	private Class getPreviousActivity() {
		// The extra is cast to Class, so callers must put a Class there; without the extra, back
		// goes to TariffActivity.
		if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
			return ((Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"));
		}
		return TariffActivity.class;
	}

	private void navigateBack() {
		// Back closes the topmost dialog first, the confirmation before the bills dialog, and
		// leaves the screen only when neither is showing.
		if (permissionHelper.isShowing()) {
			resetPermission();
		} else if (billsPresenter.isShowing()) {
			resetBillsPresenter();
		} else {
			openPreviousActivity(getPreviousActivity());
		}
	}

	private void resetPermission() {
		// Clearing connecting lets the user tap connect again after cancelling the confirmation.
		connecting = false;
		permissionHelper.hide(null);
	}

	public void resetBillsPresenter() {
		billsPresenter.hide(null);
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

	public final void confirmConnect(ServiceSpnAvailableModel spn) {
		// Without a confirm value no dialog opens, and connecting stays true until the next
		// onResume.
		if (spn != null && spn.getConfirm() != null) {
			permissionHelper.showConfirmDialog(this, rootView, spn.getConfirm(), () -> onConfirmed(spn));
		}
	}

	public void onServiceLoaded() {
		reloadData = true;
		bindService(appDataCache.getService());
		// The Handler uses this thread's looper, so the thanks dialog opens 200 ms after the views
		// are rebound.
		new Handler().postDelayed(this::showActivatedMessage, 200L);
	}

	public final void openPreviousActivity(Class previous) {
		// A null argument falls back to the class from the intent, the same class that
		// navigateBack passes.
		Class screen = previous != null ? previous : getPreviousActivity();
		Intent intent = new Intent(this, screen);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("EXTRA_SKIP_PIN", false);
		// Tells the previous screen whether a tariff change succeeded here.
		intent.putExtra("EXTRA_RELOAD_DATA", reloadData);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
	}

	public void hideError() {
		errorBarHandler.hide(errorBar);
	}

	@Subscribe
	public void OnTariffChangedEvent(TariffChangedEvent e) {
		DevLog.d("Tariff changed: ", e.getStatus(), e.getMessage());
		// handleTariffChanged runs only as the callback of this hide, after billsRepository has
		// finished hiding.
		billsRepository.hide(() -> handleTariffChanged(e));
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_home, menu);
		localeManager.setupMenu(menu, this);
		return true;
	}
}
