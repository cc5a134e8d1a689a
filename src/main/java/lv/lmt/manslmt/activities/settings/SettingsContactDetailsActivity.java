/*
 * Edits one contact value of the cached contact model: the main phone, the extra phone or the
 * email, chosen by a type name read from session preferences. onCreate sets the layout, injects
 * the dependencies and binds the views, then calls loadContactValue. That method sets the type and
 * the toolbar title and builds the single input row, and setupToolbar runs after it so it can use
 * the title. Save trims the input, stores it in the model and returns to the contact info screen.
 * Cancel and back return without saving, and clickHandled makes sure only the first toolbar tap
 * acts.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.utils.ContactType;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.KeyboardHelper;
import app.core.SessionPreferences;
import app.core.ViewAnimator;

public class SettingsContactDetailsActivity extends BaseActivity
{
  /**
   * These fields are filled by the component call in onCreate and are unusable before it.
   */
  @Inject KeyboardHelper keyboardHelper;
  @Inject SessionPreferences settingsPrefs;
  @Inject ViewAnimator contactNavigator;
  @Inject AppDataCache contactStore;
  @Inject StringUtils stringUtils;

  @BindView(R.id.contact_details_info_toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_cancel) RelativeLayout toolbarCancel;
  @BindView(R.id.toolbar_save) RelativeLayout toolbarSave;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;

  @BindView(R.id.contacts_details_holder) LinearLayout contactDetailsHolder;

  /**
   * Set by loadContactValue; addContactRow and saveContact branch on it.
   */
  public ContactType contactType;
  public String contactTitle;
  /**
   * Holds the EditText of the inflated row; it is null until addContactRow runs.
   */
  public EditText contactInput;
  // Guards against handling more than one toolbar tap before leaving the screen
  public boolean clickHandled;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    clickHandled = false;
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_settings_contact_details);

    // Injection must come before loadContactValue, which reads settingsPrefs and contactStore.
    // Binding must follow setContentView so the bound views exist.
    App.getAppComponent().visitSettingsContactDetailsActivity(this);

    ButterKnife.bind(this);

    // This must run before setupToolbar, because it sets contactTitle, which setupToolbar shows as
    // the toolbar title.
    loadContactValue();
    setupToolbar();

    // Back goes through navigateBack(true) like cancel does, but it skips the clickHandled check,
    // so it works even after a toolbar tap.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
    {
      @Override
      public void handleOnBackPressed()
      {
        goBack();
      }
    });
  }

  @Override
  public void onResume()
  {
    // Re-arms the toolbar taps when the screen becomes active again.
    clickHandled = false;
    super.onResume();
  }

  private void goBack()
  {
    navigateBack(true);
  }

  private void setupToolbar()
  {
    setSupportActionBar(toolbar);

    // When no action bar is present, the title and the cancel and save listeners are never set.
    if (getSupportActionBar() != null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(false);

      toolbarTitle.setText(contactTitle);
      toolbarCancel.setOnClickListener(view -> onCancelClicked(view));
      toolbarSave.setOnClickListener(view -> onSaveClicked(view));
    }
  }

  private void loadContactValue()
  {
    contactTitle = null;
    String contactValue = null;
    String contactDescription = null;

    // valueOf throws if the stored name matches no ContactType constant.
    contactType = ContactType.valueOf(settingsPrefs.getSelectedType());
    SettingsContactModel contactModel = contactStore.getContactInfo();

    // With no cached model, the row gets an empty input and a null description, and the toolbar
    // title stays null.
    if (contactModel != null)
    {
      switch (contactType)
      {
        case CONTACT_NUMBER:
        {
          contactValue = contactModel.getPhone();
          contactTitle = getResources().getString(R.string.TXT_number_label);
          contactDescription = getResources().getString(R.string.TXT_settings_details_main_number);
          break;
        }
        case CONTACT_EXTRA_NUMBER:
        {
          contactValue = contactModel.getPhoneAdditional();
          contactTitle = getResources().getString(R.string.TXT_number_extra_title);
          contactDescription = getResources().getString(R.string.TXT_settings_details_extra_number);
          break;
        }
        case CONTACT_EMAIL:
        {
          contactValue = contactModel.getEmail();
          contactTitle = getResources().getString(R.string.TXT_email_label);
          contactDescription = getResources().getString(R.string.TXT_settings_details_main_email);
          break;
        }
      }
    }

    addContactRow(contactValue, contactDescription);
  }

  /**
   * Only the first cancel or save tap acts, because both handlers set the same flag.
   */
  private void onCancelClicked(View view)
  {
    if (clickHandled == false)
    {
      clickHandled = true;
      navigateBack(true);
    }
  }

  private void onSaveClicked(View view)
  {
    if (clickHandled == false)
    {
      clickHandled = true;
      saveContact();
    }
  }

  private void saveContact()
  {
    keyboardHelper.hideKeyboardFor(this);

    SettingsContactModel contactModel = contactStore.getContactInfo();

    // With no cached model, nothing is written and the screen stays open. clickHandled stays true,
    // so toolbar taps are ignored until onResume.
    if (contactModel != null)
    {
      String contactValue = contactInput.getText().toString().trim();

      switch (contactType)
      {
        case CONTACT_NUMBER:
          contactModel.setPhone(contactValue);
          break;
        case CONTACT_EXTRA_NUMBER:
          contactModel.setPhoneAdditional(contactValue);
          break;
        case CONTACT_EMAIL:
          contactModel.setEmail(contactValue);
          break;
      }

      // The changed model is written back so the contact info screen reads the new value.
      contactStore.setContactInfo(contactModel);

      navigateBack(false);
    }
  }

  private void navigateBack(boolean cancel)
  {
    // The destination is chosen before the return-approvals flag is cleared, because
    // getForwardClass reads the same flag.
    Class<?> destination = getForwardClass(cancel);

    // Only a cancel clears the flag; a save leaves it set.
    if (settingsPrefs.isReturnApprovals() && cancel)
    {
      settingsPrefs.setReturnApprovals(false);
    }

    DevLog.d("Going back: " + destination);

    Intent intent = new Intent(this, destination);
    // REORDER_TO_FRONT brings an existing instance of the destination to the front instead of
    // stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("EXTRA_SKIP_PIN", false);
    startActivity(intent);
    finish();

    // The close animation is applied after finish so that it covers this exit.
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  private Class<?> getForwardClass(boolean cancel)
  {
    Class<?> destination;

    // The approval details screen is chosen only when the flag is set and the action is a cancel.
    // For example, flag set with save goes to contact info.
    if (settingsPrefs.isReturnApprovals() && cancel)
      destination = SettingsApprovalDetailsActivity.class;
    else
      destination = SettingsContactInfoActivity.class;

    return destination;
  }

  /**
   * The contactTitle parameter shadows the field: loadContactValue passes the description here,
   * while the field keeps the toolbar title.
   */
  public final void addContactRow(String contactValue, String contactTitle)
  {
    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Because no parent is passed, the row has no parent while it is inflated; it is attached by
    // addView below.
    LinearLayout contactRow = (LinearLayout)vi.inflate(R.layout.row_settings_contact_details, null);

    TextView contactDetailsTitleView = (TextView)contactRow.findViewById(R.id.contact_details_title);
    contactInput = (EditText)contactRow.findViewById(R.id.contact_details_input);

    // Only email gets an email keyboard and a 255-character limit; phone types keep the input
    // settings from the row layout.
    if (contactType.equals(ContactType.CONTACT_EMAIL))
    {
      contactInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      contactInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(255) });
    }

    // A null value is shown as an empty input.
    contactInput.append(contactValue == null ? "" : contactValue);
    contactDetailsTitleView.setText(contactTitle);
    contactDetailsHolder.addView(contactRow);

    // The delayed call shows the keyboard for the new input after the row has been added.
    keyboardHelper.showKeyboardDelayed(contactInput);
  }
}
