/*
 * Lets the user edit up to four bill delivery email addresses, one main and three additional, and
 * sends per-slot requests for what changed. populateEmails fills the fields from cached settings.
 * A save tap is accepted only when hasChanges finds a difference, and then saveEmails runs after a
 * short delay. saveEmails compares each trimmed field with the cached address for that slot and
 * calls the request manager. onEmailsUpdated waits until that manager reports it is idle, then
 * either returns to the settings screen or shows the error. The shared isSaving flag blocks
 * repeated cancel or save taps while a request round is open.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsEmailModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillEmailEvent;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.SettingsRequestManager;
import org.greenrobot.eventbus.Subscribe;

public class SettingsEmailActivity extends BaseActivity {

	@Inject ErrorBarHandler errorBarHandler;
	@Inject KeyboardHelper keyboardHelper;
	@Inject StringUtils stringUtils;
	/**
	 * Shows and hides the loading overlay over rootView; hide takes an optional follow-up action,
	 * passed as null when nothing should follow.
	 */
	@Inject BillsRepository loadingController;
	/**
	 * Receives the per-slot email requests; its isEmailIdle and pendingEmailCount are read as
	 * answers arrive.
	 */
	@Inject SettingsRequestManager emailUpdater;
	/**
	 * Source of the SettingsModel whose bill settings supply both the description text and the
	 * email list.
	 */
	@Inject AppDataCache settingsStore;
	@BindView(R.id.settings_email_toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_title) TextView title;
	@BindView(R.id.toolbar_cancel) RelativeLayout toolbarCancel;
	@BindView(R.id.toolbar_save) RelativeLayout toolbarSave;
	@BindView(R.id.settings_email_error_bar) LinearLayout errorBar;
	@BindView(R.id.settings_email_root) RelativeLayout rootView;
	@BindView(R.id.settings_email_description) TextView description;
	@BindView(R.id.settings_email_main) EditText settingsEmailMain;
	@BindView(R.id.settings_email_main_icon) ImageView settingsEmailMainIcon;
	@BindView(R.id.settings_email_additional_1) EditText settingsEmailAdditional1;
	@BindView(R.id.settings_email_additional_1_icon) ImageView settingsEmailAdditional1Icon;
	@BindView(R.id.settings_email_additional_2) EditText settingsEmailAdditional2;
	@BindView(R.id.settings_email_additional_2_icon) ImageView settingsEmailAdditional2Icon;
	@BindView(R.id.settings_email_additional_3) EditText settingsEmailAdditional3;
	@BindView(R.id.settings_email_additional_3_icon) ImageView settingsEmailAdditional3Icon;

	/**
	 * Set by a cancel or save tap to ignore further taps; cleared in onCreate, in onResume and
	 * when the last email answer arrives.
	 */
	public boolean isSaving;
	/**
	 * SettingsEmailModel entries indexed by slot, with 0 as the main field and 1 to 3 as the
	 * additional fields. Stays null when settings have no emails, and then every slot counts as
	 * initially empty.
	 */
	public List emailList;

	private void showError(String message) {
		errorBarHandler.showMessage(errorBar, message);
	}

	/**
	 * Static entry used by the back callback registered in onCreate.
	 */
	public static void closeFromBack(SettingsEmailActivity screen) {
		screen.closeScreen();
	}

	private void closeScreen() {
		hideErrorBar();
		// Passing null means no action follows hiding the loader; navigation happens right after.
		loadingController.hide(null);
		returnToSettings();
	}

	private void hideErrorBar() {
		errorBarHandler.hide(errorBar);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			// Home, title and up are all turned off because the bound title view and the custom
			// cancel and save buttons take their place.
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			if (title != null) title.setText(R.string.TXT_contact_info_title);
			if (toolbarCancel != null)
				toolbarCancel.setOnClickListener(this::onCancelClicked);
			if (toolbarSave != null)
				toolbarSave.setOnClickListener(this::onSaveClicked);
		}
	}

	/**
	 * Sets the description even when there are no emails. Only list entries 0 to 3 map to a field,
	 * so any later entries are neither shown nor compared on save.
	 */
	private void populateEmails() {
		SettingsModel senderSettings = settingsStore.getSettings();
		if (senderSettings == null || senderSettings.getBillSettings() == null) return;
		stringUtils.setHtmlWithLinks(description, senderSettings.getBillSettings().getDescription());
		// With a null or empty list, emailList stays null and the fields stay empty.
		if (senderSettings.getBillSettings().getEmails() == null || senderSettings.getBillSettings().getEmails().size() <= 0) return;
		emailList = senderSettings.getBillSettings().getEmails();
		for (int i = 0; i < emailList.size(); i++) {
			String email = ((SettingsEmailModel) emailList.get(i)).getEmail();
			if (i == 0) {
				// The field's tag holds the server id of the address shown in it; a null email is
				// shown as empty text.
				settingsEmailMain.setTag(((SettingsEmailModel) emailList.get(i)).getId());
				settingsEmailMain.append(email != null ? email : "");
			}

			if (i == 1) {
				settingsEmailAdditional1.setTag(((SettingsEmailModel) emailList.get(i)).getId());
				settingsEmailAdditional1.append(email != null ? email : "");
			}
			if (i == 2) {
				settingsEmailAdditional2.setTag(((SettingsEmailModel) emailList.get(i)).getId());
				settingsEmailAdditional2.append(email != null ? email : "");
			}
			if (i == 3) {
				settingsEmailAdditional3.setTag(((SettingsEmailModel) emailList.get(i)).getId());
				settingsEmailAdditional3.append(email != null ? email : "");
			}
		}
	}

	private void onCancelClicked(View v) {
		// Setting isSaving before going back keeps a double tap from starting a second close.
		if (!isSaving) {
			isSaving = true;
			onBackPressed();
		}
	}

	private void onSaveClicked(View v) {
		// A tap is ignored while a save is open or when no field differs from its cached address.
		if (!isSaving && hasChanges()) {
			isSaving = true;
			scheduleSave();
		}
	}

	public final void saveEmails() {
		// The loader stays up until onEmailsUpdated or onPause hides it.
		loadingController.show(this, rootView);

		String mainEmail = null;
		if (settingsEmailMain.getText().toString().trim().length() > 0) {
			mainEmail = settingsEmailMain.getText().toString().trim();
		}
		String additionalEmail1 = null;
		if (settingsEmailAdditional1.getText().toString().trim().length() > 0) {
			additionalEmail1 = settingsEmailAdditional1.getText().toString().trim();
		}
		String additionalEmail2 = null;
		if (settingsEmailAdditional2.getText().toString().trim().length() > 0) {
			additionalEmail2 = settingsEmailAdditional2.getText().toString().trim();
		}
		String additionalEmail3 = null;
		if (settingsEmailAdditional3.getText().toString().trim().length() > 0) {
			additionalEmail3 = settingsEmailAdditional3.getText().toString().trim();
		}

		String initialEmail;
		String emailId;
		for (int i = 0; i < 4; i++) {
			// A slot past the end of the list, or any slot when the list is null, gets null for
			// both its initial address and its id.
			initialEmail = emailList != null && emailList.size() > i ? ((SettingsEmailModel) emailList.get(i)).getEmail() : null;
			emailId = emailList != null && emailList.size() > i ? ((SettingsEmailModel) emailList.get(i)).getId() : null;

			//Main emails
			if (i == 0)
				if (initialEmail == null && mainEmail != null) {
					// emailId is null here when the list has no entry for this slot.
					emailUpdater.updateEmailAddress(mainEmail, emailId);
				} else if (emailId != null) {
					if (initialEmail != null && mainEmail == null) {
						emailUpdater.verifyEmail(emailId);
					} else if (initialEmail != null && !initialEmail.equals(mainEmail)) {
						emailUpdater.confirmEmailChange(mainEmail, emailId);
					}
				}
			//Additional 1 emails
			if (i == 1)
				if (initialEmail == null && additionalEmail1 != null) {
					// The same three rules as the main slot apply to each additional field against
					// its own list entry.
					emailUpdater.updateEmailAddress(additionalEmail1, emailId);
				} else if (emailId != null) {
					if (initialEmail != null && additionalEmail1 == null) {
						emailUpdater.verifyEmail(emailId);
					} else if (initialEmail != null && !initialEmail.equals(additionalEmail1)) {
						emailUpdater.confirmEmailChange(additionalEmail1, emailId);
					}
				}
			//Additional 2 emails
			if (i == 2)
				if (initialEmail == null && additionalEmail2 != null) {
					emailUpdater.updateEmailAddress(additionalEmail2, emailId);
				} else if (emailId != null) {
					if (initialEmail != null && additionalEmail2 == null) {
						emailUpdater.verifyEmail(emailId);
					} else if (initialEmail != null && !initialEmail.equals(additionalEmail2)) {
						emailUpdater.confirmEmailChange(additionalEmail2, emailId);
					}
				}
			//Additional 3 emails
			if (i == 3)
				if (initialEmail == null && additionalEmail3 != null) {
					emailUpdater.updateEmailAddress(additionalEmail3, emailId);
				} else if (emailId != null) {
					if (initialEmail != null && additionalEmail3 == null) {
						emailUpdater.verifyEmail(emailId);
					} else if (initialEmail != null && !initialEmail.equals(additionalEmail3)) {
						emailUpdater.confirmEmailChange(additionalEmail3, emailId);
					}
				}
		}
	}

	public final void scheduleSave() {
		// The keyboard is hidden first; the save then runs 200 ms later on a Handler tied to the
		// calling thread's looper.
		keyboardHelper.hideKeyboardFor(this);
		Handler handler = new Handler();
		handler.postDelayed(this::saveEmails, 200);
	}

	private void returnToSettings() {
		Intent intent = new Intent(SettingsEmailActivity.this, SettingsActivity.class);
		// REORDER_TO_FRONT brings an existing settings screen forward instead of stacking a new
		// one. The extra tells it not to skip its PIN step.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("EXTRA_SKIP_PIN", false);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reset before super.onCreate so a recreated screen starts with taps allowed.
		isSaving = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_email);
		// Dependency injection runs before binding, and both must finish before setupToolbar and
		// populateEmails touch the injected helpers and bound views.
		App.getAppComponent().visitSettingsEmailActivity(this);
		ButterKnife.bind(this);
		setupToolbar();
		populateEmails();
		// An enabled callback routes system back, and onBackPressed from the cancel button, to
		// closeFromBack.
		getOnBackPressedDispatcher().addCallback(this,
			new OnBackPressedCallback(true) {

				@Override public void handleOnBackPressed() {
					closeFromBack(SettingsEmailActivity.this);
				}
			});
	}

	/**
	 * Called once per answered email request. Only the event that arrives when isEmailIdle is
	 * true decides between success and error.
	 */
	@Subscribe
	public void onEmailsUpdated(BillEmailEvent event) {
		DevLog.d("Bills emails saved: ", event.getStatus(), event.getMessage(), emailUpdater.pendingEmailCount());
		// Only react once every queued email request has been answered
		if (emailUpdater.isEmailIdle()) {
			// Taps are allowed again whatever the outcome, so the user can retry after an error.
			isSaving = false;
			if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
				hideErrorBar();
				// Returning to settings is handed to hide as its follow-up, so it runs only on
				// success.
				loadingController.hide(this::returnToSettings);
			} else {
				loadingController.hide(null);
				showError(event.getMessage());
			}
		}
	}

	@Override public void onPause() {
		// The loader is dismissed whenever the screen leaves the foreground, even if requests are
		// still open.
		loadingController.hide(null);
		super.onPause();
	}

	@Override public void onResume() {
		// Clearing the flag here re-enables taps after returning to the screen, even if a request
		// round has not yet been answered.
		isSaving = false;
		super.onResume();
	}

	public final boolean hasChanges() {
		String mainEmail = null;
		if (settingsEmailMain.getText().toString().trim().length() > 0) {
			mainEmail = settingsEmailMain.getText().toString().trim();
		}
		String additionalEmail1 = null;
		if (settingsEmailAdditional1.getText().toString().trim().length() > 0) {
			additionalEmail1 = settingsEmailAdditional1.getText().toString().trim();
		}
		String additionalEmail2 = null;
		if (settingsEmailAdditional2.getText().toString().trim().length() > 0) {
			additionalEmail2 = settingsEmailAdditional2.getText().toString().trim();
		}
		String additionalEmail3 = null;
		if (settingsEmailAdditional3.getText().toString().trim().length() > 0) {
			additionalEmail3 = settingsEmailAdditional3.getText().toString().trim();
		}

		String initialEmail;
		for (int i = 0; i < 4; i++) {
			initialEmail = emailList != null && emailList.size() > i ? ((SettingsEmailModel) emailList.get(i)).getEmail() : null;

			//Main emails
			if (i == 0) {
				if (initialEmail == null && mainEmail != null || initialEmail != null && mainEmail == null ||
					initialEmail != null && !initialEmail.equals(mainEmail)) {
					return true;
				}
			}
			//Additional 1 emails
			if (i == 1) {
				if (initialEmail == null && additionalEmail1 != null ||
					initialEmail != null && additionalEmail1 == null ||
					initialEmail != null && !initialEmail.equals(additionalEmail1)) {
					return true;
				}
			}
			//Additional 2 emails
			if (i == 2) {
				if (initialEmail == null && additionalEmail2 != null ||
					initialEmail != null && additionalEmail2 == null ||
					initialEmail != null && !initialEmail.equals(additionalEmail2)) {
					return true;
				}
			}
			//Additional 3 emails
			if (i == 3) {
				if (initialEmail == null && additionalEmail3 != null ||
					initialEmail != null && additionalEmail3 == null ||
					initialEmail != null && !initialEmail.equals(additionalEmail3)) {
					return true;
				}
			}
		}
		// All four slots matched their cached addresses, so there is nothing to save.
		return false;
	}
}
