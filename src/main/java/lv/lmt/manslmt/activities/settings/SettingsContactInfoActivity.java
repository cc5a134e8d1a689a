/*
 * Shows the contact details held in settingsStore (phone, extra phone, email and address) and lets
 * the user open an editor for one of them, then save or discard the edits. On resume it renders
 * the cached contact info, or asks presenter to load settings when none is cached; the reply
 * arrives in onSettingsEvent. Saving sends settingsStore's contact info through
 * presenter.updateContact, and the screen waits for a ContactUpdateEvent before it leaves. The
 * change bar with save and cancel appears when the contact needs confirmation or was edited.
 * Session flags pick the screen the user returns to.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ContactType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.SettingsRequestManager;
import app.core.ViewAnimator;
import app.core.ContactUpdateEvent;
import app.core.SettingsLoadEvent;
import app.core.SessionPreferences;
import app.core.BaseActivity;

public class SettingsContactInfoActivity extends BaseActivity {

  /**
   * Static entry used by the back dispatcher callback registered in onCreate; it only forwards to
   * handleBack.
   */
  public static void navigateBack(SettingsContactInfoActivity activity) {
    activity.handleBack();
  }

  /**
   * Starts a settings load; the result is not returned here but handled in onSettingsEvent.
   */
  private void refreshContacts() {
    presenter.loadSettings();
  }

  /**
   * Holds the returnHome and returnApprovals flags that decide where leaving goes, and the
   * selected contact type for the editor.
   */
  @Inject SessionPreferences session;
  /**
   * Cache of the loaded settings and of the contact info being edited; save reads the contact info
   * from here.
   */
  @Inject AppDataCache settingsStore;
  @Inject ViewAnimator animator;
  /**
   * Covers rootView while a save runs; hide takes an optional callback, and null is passed when
   * nothing should follow.
   */
  @Inject BillsRepository loader;
  @Inject SettingsRequestManager presenter;
  @Inject RefreshHandler refreshHandler;
  @Inject ErrorBarHandler errorBarHandler;
  @BindView(R.id.toolbar_title) TextView title;
  @BindView(R.id.contact_info_current_info_subtitle) TextView contactInfoTitle;
  @BindView(R.id.contact_info_name) TextView contactInfoName;
  @BindView(R.id.contact_info_phone_button) RelativeLayout contactInfoPhoneButton;
  @BindView(R.id.contact_info_phone_value) TextView contactInfoPhoneValue;
  @BindView(R.id.contact_info_extra_phone_value) TextView contactInfoExtraPhoneValue;
  @BindView(R.id.contact_info_email_value) TextView contactInfoEmailValue;
  @BindView(R.id.contact_info_email_button) RelativeLayout contactInfoEmailButton;
  @BindView(R.id.contact_info_address_button) RelativeLayout contactInfoAddressButton;
  @BindView(R.id.contact_info_address_value) TextView contactInfoAddressValue;
  @BindView(R.id.contact_info_extra_phone_button) RelativeLayout contactInfoExtraPhoneButton;
  @BindView(R.id.settings_contact_info_cancel_button) RelativeLayout settingsCancelButton;
  @BindView(R.id.settings_contact_info_cancel_button_text) TextView settingsCancelButtonText;
  @BindView(R.id.settings_contact_info_change_holder) LinearLayout settingsChangeHolder;
  @BindView(R.id.settings_contact_info_save_button) RelativeLayout settingsSaveButton;
  @BindView(R.id.settings_contact_info_toolbar) Toolbar toolbar;
  @BindView(R.id.settings_contact_info_refresh_layout) RelativeLayout contactsSpinner;
  @BindView(R.id.settings_contact_info_holder) View contactInfoHolder;
  @BindView(R.id.settings_contacts_root) RelativeLayout rootView;
  @BindView(R.id.contact_details_error_bar) LinearLayout errorBar;

  /**
   * The error bar and loader are cleared first, so neither stays on screen whichever branch runs.
   */
  private void handleBack() {
    hideErrorBar();
    loader.hide(null);
    // While the change bar is shown, back restores the stored contact info instead of leaving
    if (!session.isReturnHome() && settingsChangeHolder.getVisibility() == View.VISIBLE) {
      SettingsModel settings = settingsStore.getSettings();
      if (settings != null && settings.getContactInfo() != null) {
        SettingsContactModel contactModel = settings.getContactInfo();
        // Replaces the edited contact info in the store with a new model built from the stored
        // settings' contact info, then shows that model, so edits made on the detail screens are
        // discarded.
        settingsStore.setContactInfo(new SettingsContactModel(contactModel));
        showContactDetails(contactModel);
      }
      // Takes the change bar away through animator.fadeOut; this runs even when the stored
      // settings had no contact info.
      setChangeHolderVisible(true);
    } else {
      // With returnHome set, back always leaves, even while the change bar is shown; leaving runs
      // 300 ms later.
      scheduleFinish();
    }
  }

  /**
   * Blocks a second tap on a contact row during the 300 ms before the editor opens; it is cleared
   * in onCreate, onResume and on a save result, so rows respond again after returning from the
   * editor.
   */
  public boolean actionInProgress;

  private void hideErrorBar() {
    errorBarHandler.hide(errorBar);
  }

  private void setupToolbar() {
    toolbar.bringToFront();
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      title.setText(R.string.TXT_contact_info_title);
    }
    // Toolbar navigation calls onBackPressed, so it takes the same route as the system back key.
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  /**
   * Needs the bound views and injected session, so it runs after injection and ButterKnife.bind in
   * onCreate.
   */
  private void setupViews() {
    contactInfoName.setText(session.getSessionId());
    contactInfoEmailButton.setOnClickListener(this::onEmailClick);
    contactInfoPhoneButton.setOnClickListener(this::onPhoneClick);
    contactInfoExtraPhoneButton.setOnClickListener(this::onExtraPhoneClick);
    contactInfoAddressButton.setOnClickListener(this::onAddressClick);
    // The cancel label uses the "later" text when returnHome is set, because cancel then leaves
    // for HomeActivity instead of restoring edits.
    settingsCancelButtonText.setText(session.isReturnHome() ? R.string.TXT_toolbar_cancel_later : R.string.TXT_toolbar_cancel);
    settingsCancelButton.setOnClickListener(this::onCancelClick);
    settingsSaveButton.setOnClickListener(this::onSaveClick);
  }

  private void onNavigationClick(View view) {
    onBackPressed();
  }

  private void onEmailClick(View view) {
    if (!actionInProgress) {
      actionInProgress = true;
      scheduleOpenDetails(ContactType.CONTACT_EMAIL);
    }
  }

  private void onPhoneClick(View view) {
    if (!actionInProgress) {
      actionInProgress = true;
      scheduleOpenDetails(ContactType.CONTACT_NUMBER);
    }
  }

  private void onExtraPhoneClick(View view) {
    if (!actionInProgress) {
      actionInProgress = true;
      scheduleOpenDetails(ContactType.CONTACT_EXTRA_NUMBER);
    }
  }

  private void onAddressClick(View view) {
    if (!actionInProgress) {
      actionInProgress = true;
      // A null type makes openContactDetails open the address screen instead of the details
      // screen.
      scheduleOpenDetails(null);
    }
  }

  /**
   * Cancel follows the back route, so it either restores the stored contact info or leaves, as
   * handleBack decides.
   */
  private void onCancelClick(View view) {
    hideErrorBar();
    onBackPressed();
  }

  /**
   * Delays the save by 200 ms; new Handler() binds to the calling thread's looper, which is the
   * main thread for click listeners.
   */
  private void scheduleSave() {
    (new Handler()).postDelayed(this::saveContact, 200);
  }

  private void showError(String error) {
    errorBarHandler.showMessage(errorBar, error);
  }

  /**
   * Delays leaving by 300 ms; it is reached from handleBack and from a successful save.
   */
  private void scheduleFinish() {
    (new Handler()).postDelayed(this::returnToNextScreen, 300);
  }

  /**
   * The flag is reset before anything else, and setContentView must precede ButterKnife.bind,
   * which looks the views up in the window.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    actionInProgress = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_contact_info);
    App.getAppComponent().visitSettingsContactInfoActivity(this);
    ButterKnife.bind(this);
    setupToolbar();
    setupViews();
    // The callback is created enabled, so every back press routes to handleBack instead of the
    // default finish.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override public void handleOnBackPressed() {
        navigateBack(SettingsContactInfoActivity.this);
      }
    });
  }

  /**
   * Takes down the retry spinner that loadWithRetry showed; it is called once settings arrive.
   */
  public void showSpinner() {
    refreshHandler.hide(contactsSpinner);
  }

  /**
   * Neither branch shows the bar: true fades it out through animator, and false sets it GONE at
   * once. showChangeHolder is what makes it visible.
   */
  public final void setChangeHolderVisible(boolean visible) {
    if (visible) {
      animator.fadeOut(settingsChangeHolder);
    } else {
      settingsChangeHolder.setVisibility(View.GONE);
    }
  }

  public final void onSaveClick(View view) {
    hideErrorBar();
    scheduleSave();
  }

  /**
   * When the store holds no contact info nothing happens and no loader appears. Otherwise the
   * loader stays over rootView until onContactsSavedEvent hides it.
   */
  public final void saveContact() {
    SettingsContactModel updatedContact = settingsStore.getContactInfo();
    DevLog.d("Contacts save clicked: ", updatedContact);
    if (updatedContact != null) {
      loader.show(this, rootView);
      presenter.updateContact(updatedContact);
    }
  }

  /**
   * For a non-null type its enum name is stored in session before the details screen opens; for
   * example CONTACT_EMAIL stores "CONTACT_EMAIL". A null type opens SettingsContactAddressActivity
   * and leaves the selected type unchanged.
   */
  public final void openContactDetails(ContactType type) {
    if (type != null) {
      session.setSelectedType(type.name());
    }
    Intent intent = new Intent(this, type != null ?
        SettingsContactDetailsActivity.class : SettingsContactAddressActivity.class);
    startActivity(intent);
    overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
  }

  /**
   * returnHome takes precedence over returnApprovals: with both set the target is HomeActivity,
   * and with neither it is SettingsActivity.
   */
  public final void returnToNextScreen() {
    Class next;
    if (session.isReturnHome()) {
      next = HomeActivity.class;
    } else if (session.isReturnApprovals()) {
      next = SettingsApprovalDetailsActivity.class;
    } else {
      next = SettingsActivity.class;
    }
    // Both flags are cleared before leaving, so a later visit does not reuse this return target.
    session.setReturnHome(false);
    session.setReturnApprovals(false);
    DevLog.d("Going back: " + next);
    Intent intent = new Intent(this, next);
    // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a new
    // one, and finish then removes this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("EXTRA_SKIP_PIN", false);
    startActivity(intent);
    finish();
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  /**
   * contactModel must be non-null. Each null field is shown as the TXT_not_set text: a model with
   * phone set and email null shows the phone as-is and the not-set text for email. The description
   * is set without a fallback.
   */
  public final void showContactDetails(SettingsContactModel contactModel) {
    DevLog.d("Set details: ", contactModel);
    String notSet = getResources().getString(R.string.TXT_not_set);
    String phone = contactModel.getPhone() != null ? contactModel.getPhone() : notSet;
    String extraPhone = contactModel.getPhoneAdditional() != null
        ? contactModel.getPhoneAdditional() : notSet;
    String email = contactModel.getEmail() != null ? contactModel.getEmail() : notSet;
    String address = contactModel.getAddress() != null ? contactModel.getAddress() : notSet;
    contactInfoTitle.setText(contactModel.getDescription());
    contactInfoPhoneValue.setText(phone);
    contactInfoExtraPhoneValue.setText(extraPhone);
    contactInfoEmailValue.setText(email);
    contactInfoAddressValue.setText(address);
  }

  /**
   * Shows the spinner with refreshContacts as its retry action; it is used after a failed settings
   * load.
   */
  public void loadWithRetry() {
    refreshHandler.show(contactsSpinner, this::refreshContacts);
  }

  /**
   * Hides the loader so it does not remain over the layout when another screen covers this one.
   */
  @Override public void onPause() {
    loader.hide(null);
    super.onPause();
  }

  /**
   * Alpha is reset to 1 in case an earlier animator.fadeOut left it lowered. bringToFront keeps
   * the bar above sibling views.
   */
  public final void showChangeHolder() {
    this.settingsChangeHolder.setVisibility(View.VISIBLE);
    this.settingsChangeHolder.setAlpha(1.0f);
    this.settingsChangeHolder.bringToFront();
  }

  /**
   * Runs again after returning from the editor, which re-enables the rows and redraws any edits
   * the editor left in the store.
   */
  @Override public void onResume() {
    actionInProgress = false;
    super.onResume();
    if (this.settingsStore.getContactInfo() != null) {
      contactInfoHolder.setVisibility(View.VISIBLE);
      SettingsContactModel contactResume = settingsStore.getContactInfo();
      DevLog.d("Resume: ", contactResume.isConfirm(), settingsStore.hasContactChanged(), session.isReturnHome(), contactResume);
      showContactDetails(contactResume);
      // The bar shows when the contact needs confirmation or the store reports a change; otherwise
      // it is hidden at once without animation.
      if (contactResume.isConfirm() || settingsStore.hasContactChanged()) {
        showChangeHolder();
      } else {
        setChangeHolderVisible(false);
      }
    } else {
      // Nothing is cached, so settings are requested, and onSettingsEvent draws the screen later.
      refreshContacts();
    }
  }

  /**
   * The type is captured by the lambda, so the 300 ms delay opens the screen for the row that was
   * tapped.
   */
  public final void scheduleOpenDetails(ContactType type) {
    (new Handler()).postDelayed(() -> openContactDetails(type), 300);
  }

  /**
   * The reply to updateContact. Both outcomes hide the loader. Success hides the error bar and
   * passes scheduleFinish as the loader callback; failure keeps the screen and shows the message.
   */
  @Subscribe public void onContactsSavedEvent(ContactUpdateEvent event) {
    DevLog.d("Contact information saved: ", event.getStatus(), event.getMessage());
    actionInProgress = false;
    if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
      DevLog.d("On back");
      hideErrorBar();
      loader.hide(this::scheduleFinish);
    } else {
      loader.hide(null);
      showError(event.getMessage());
    }
  }

  /**
   * The reply to loadSettings. Non-null settings are stored and then drawn; otherwise the error
   * message is shown and a retry spinner is offered.
   */
  @Subscribe public void onSettingsEvent(SettingsLoadEvent settingsEvent) {
    DevLog.d("Settings received: ", settingsEvent.getSettings(), settingsEvent.getStatus(), settingsEvent.getMessage());
    if (settingsEvent.getSettings() != null) {
      showSpinner();
      hideErrorBar();
      contactInfoHolder.setVisibility(View.VISIBLE);
      // The settings are stored before the contact info is read back from settingsStore, so the
      // display follows the new data.
      this.settingsStore.setSettings(settingsEvent.getSettings());
      SettingsContactModel contactModel = settingsStore.getContactInfo();
      DevLog.d("Settings received: ", getIntent() != null ? getIntent().getExtras() : null);
      showContactDetails(contactModel);
      // This branch only shows the bar; it never hides a bar that is already visible.
      if (contactModel.isConfirm()) {
        showChangeHolder();
      }
    } else {
      showError(settingsEvent.getMessage());
      loadWithRetry();
    }
  }
}
