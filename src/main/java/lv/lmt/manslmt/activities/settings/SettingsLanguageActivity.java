/*
 * Lets the user switch the app language between Latvian and Russian. updateLanguageButtons reads
 * the current language, shows a check icon on the matching row and wires both rows. Picking the
 * other language stores it and, after 200 ms, finishes this screen and the ones below it in the
 * task, then restarts this screen with its own intent. The isNavigating flag blocks a second pick
 * until the screen resumes, and back or up returns to the settings screen.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.DevLog;

import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.LanguageHelper;
import app.core.SessionPreferences;

public class SettingsLanguageActivity extends BaseActivity {
	@Inject SessionPreferences appSettings;
	@Inject LanguageHelper languageManager;
	@BindView(R.id.settings_language_toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_title) TextView title;
	@BindView(R.id.settings_language_lv_button) RelativeLayout buttonLV;
	@BindView(R.id.settings_language_ru_button) RelativeLayout buttonRU;
	@BindView(R.id.settings_language_lv_icon) ImageView iconLV;
	@BindView(R.id.settings_language_ru_icon) ImageView iconRU;

	/**
	 * Set by the first accepted language tap and cleared in onCreate and onResume.
	 */
	public boolean isNavigating;

	public static void closeFromBack(SettingsLanguageActivity screen) {
		screen.restartFromSettings();
	}

	private void restartFromSettings() {
		Intent intent = new Intent(SettingsLanguageActivity.this, SettingsActivity.class);
		// Brings an existing settings screen forward, passes false for skipping its PIN, and then
		// closes this one with a closing animation.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("EXTRA_SKIP_PIN", false);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
	}

	private void setupToolbar() {
		// Raised above sibling views so the toolbar stays on top in the layout.
		toolbar.bringToFront();
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			if (title != null) title.setText(R.string.TXT_language_title);
		}
		// The up arrow goes through onBackPressed, which the back callback turns into
		// restartFromSettings.
		toolbar.setNavigationOnClickListener(this::onNavigateUp);
	}

	/**
	 * The check icons and tap handlers come from the resolved language. For example, "lv" shows
	 * the LV icon and hides the RU one, and the LV row then ignores taps. A value other than "lv"
	 * or "ru" hides both icons and leaves both rows active.
	 */
	private void updateLanguageButtons() {
		boolean isSelectedLV = false;
		boolean isSelectedRU = false;
		String lang = languageManager.resolveLanguage(getBaseContext());
		if (lang != null && lang.equals("lv")) {
			isSelectedLV = true;
		}
		if (lang != null && lang.equals("ru")) {
			isSelectedRU = true;
		}

		iconLV.setVisibility(isSelectedLV ? View.VISIBLE : View.GONE);
		iconRU.setVisibility(isSelectedRU ? View.VISIBLE : View.GONE);

		// The listeners capture the selection state at setup time; they are rebuilt only when
		// updateLanguageButtons runs again.
		boolean finalIsSelectedLV = isSelectedLV;
		buttonLV.setOnClickListener(v -> onLvSelected(finalIsSelectedLV, v));
		boolean finalIsSelectedRU = isSelectedRU;
		buttonRU.setOnClickListener(v -> onRuSelected(finalIsSelectedRU, v));
	}

	private void onNavigateUp(View v) {
		onBackPressed();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_language);
		App.getAppComponent().visitSettingsLanguageActivity(this);
		ButterKnife.bind(this);
		isNavigating = false;
		setupToolbar();
		updateLanguageButtons();
		getOnBackPressedDispatcher().addCallback(this,
			new OnBackPressedCallback(true) {

				@Override public void handleOnBackPressed() {
					closeFromBack(SettingsLanguageActivity.this);
				}
			});
	}

	@Override public void onResume() {
		isNavigating = false;
		super.onResume();
	}

	public final void onLvSelected(boolean isSelected, View view) {
		// A tap does nothing if a switch is already under way or if this language is already the
		// current one.
		if (!isNavigating && !isSelected) {
			isNavigating = true;
			languageManager.setLanguage("lv", getBaseContext());
			Handler handler = new Handler();
			// Waits 200 ms after storing the language before restarting the screens.
			handler.postDelayed(this::recreateApp, 200);
		}
	}

	public final void onRuSelected(boolean isSelected, View view) {
		if (!isNavigating && !isSelected) {
			isNavigating = true;
			languageManager.setLanguage("ru", getBaseContext());
			Handler handler = new Handler();
			handler.postDelayed(this::recreateApp, 200);
		}
	}

	public final void recreateApp() {
		DevLog.d("Recreating App to change language");
		// Finishes this activity and those below it in the task with the same affinity, then
		// starts this screen again from its launch intent.
		finishAffinity();
		overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_fade_out);
		startActivity(getIntent());
	}
}
