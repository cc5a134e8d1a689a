/*
 * Connects each view field of SettingsContactInfoActivity to its view by id under a given root,
 * and clears them again in unbind. The fields are package-private in the activity, so this class
 * in the same package assigns them directly. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after setContentView.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsContactInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public SettingsContactInfoActivity target;

  public SettingsContactInfoActivity_ViewBinding(SettingsContactInfoActivity target) {
    // The decor view is the top of the window hierarchy, so any id set by setContentView can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsContactInfoActivity_ViewBinding(SettingsContactInfoActivity target, View source) {
    this.target = target;

    // A required lookup fails with a message naming the field when the id is missing or the view
    // has another type, so a layout change surfaces here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.contactInfoName = Utils.findRequiredViewAsType(source, R.id.contact_info_name, "field 'contactInfoName'", TextView.class);
    target.contactInfoTitle = Utils.findRequiredViewAsType(source, R.id.contact_info_current_info_subtitle, "field 'contactInfoTitle'", TextView.class);
    target.contactInfoPhoneButton = Utils.findRequiredViewAsType(source, R.id.contact_info_phone_button, "field 'contactInfoPhoneButton'", RelativeLayout.class);
    target.contactInfoEmailButton = Utils.findRequiredViewAsType(source, R.id.contact_info_email_button, "field 'contactInfoEmailButton'", RelativeLayout.class);
    target.contactInfoPhoneValue = Utils.findRequiredViewAsType(source, R.id.contact_info_phone_value, "field 'contactInfoPhoneValue'", TextView.class);
    target.contactInfoExtraPhoneValue = Utils.findRequiredViewAsType(source, R.id.contact_info_extra_phone_value, "field 'contactInfoExtraPhoneValue'", TextView.class);
    target.contactInfoExtraPhoneButton = Utils.findRequiredViewAsType(source, R.id.contact_info_extra_phone_button, "field 'contactInfoExtraPhoneButton'", RelativeLayout.class);
    target.contactInfoEmailValue = Utils.findRequiredViewAsType(source, R.id.contact_info_email_value, "field 'contactInfoEmailValue'", TextView.class);
    target.contactInfoAddressValue = Utils.findRequiredViewAsType(source, R.id.contact_info_address_value, "field 'contactInfoAddressValue'", TextView.class);
    target.contactInfoAddressButton = Utils.findRequiredViewAsType(source, R.id.contact_info_address_button, "field 'contactInfoAddressButton'", RelativeLayout.class);
    target.settingsCancelButton = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_cancel_button, "field 'settingsCancelButton'", RelativeLayout.class);
    target.settingsCancelButtonText = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_cancel_button_text, "field 'settingsCancelButtonText'", TextView.class);
    target.settingsSaveButton = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_save_button, "field 'settingsSaveButton'", RelativeLayout.class);
    target.settingsChangeHolder = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_change_holder, "field 'settingsChangeHolder'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_contacts_root, "field 'rootView'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.contact_details_error_bar, "field 'errorBar'", LinearLayout.class);
    target.contactsSpinner = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_refresh_layout, "field 'contactsSpinner'", RelativeLayout.class);
    // contactInfoHolder is declared as a plain View, so the lookup needs no type check.
    target.contactInfoHolder = Utils.findRequiredView(source, R.id.settings_contact_info_holder, "field 'contactInfoHolder'");
  }

  /**
   * Allowed only once: a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingsContactInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call even if
    // clearing the fields fails.
    this.target = null;

    // Clearing the fields drops the activity's references to its views after the layout is gone.
    target.toolbar = null;
    target.title = null;
    target.contactInfoName = null;
    target.contactInfoTitle = null;
    target.contactInfoPhoneButton = null;
    target.contactInfoEmailButton = null;
    target.contactInfoPhoneValue = null;
    target.contactInfoExtraPhoneValue = null;
    target.contactInfoExtraPhoneButton = null;
    target.contactInfoEmailValue = null;
    target.contactInfoAddressValue = null;
    target.contactInfoAddressButton = null;
    target.settingsCancelButton = null;
    target.settingsCancelButtonText = null;
    target.settingsSaveButton = null;
    target.settingsChangeHolder = null;
    target.rootView = null;
    target.errorBar = null;
    target.contactsSpinner = null;
    target.contactInfoHolder = null;
  }
}
