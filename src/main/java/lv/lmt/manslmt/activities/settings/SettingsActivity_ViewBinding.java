/*
 * Connects the settings screen's layout views to fields of a SettingsActivity and later releases
 * them, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one searches any root view it is given.
 * Each lookup goes through Utils.findRequiredViewAsType, so an id missing from the layout, or a
 * view of another class, fails during construction with an exception that names the field. unbind
 * may run only once per binding: it drops the stored target first and then nulls every field the
 * constructor set.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; a null value marks this binding as already
   * released.
   */
  public SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must run
    // after it or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_root, "field 'rootView'", RelativeLayout.class);
    target.settingsName = Utils.findRequiredViewAsType(source, R.id.settings_name, "field 'settingsName'", TextView.class);
    target.buttonEmail = Utils.findRequiredViewAsType(source, R.id.settings_email_button, "field 'buttonEmail'", RelativeLayout.class);
    target.buttonContactInfo = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_button, "field 'buttonContactInfo'", RelativeLayout.class);
    target.contactInfoHolder = Utils.findRequiredViewAsType(source, R.id.settings_contact_info_button_holder, "field 'contactInfoHolder'", LinearLayout.class);
    target.buttonTerms = Utils.findRequiredViewAsType(source, R.id.settings_person_data_button, "field 'buttonTerms'", RelativeLayout.class);
    target.buttonChangePIN = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_button, "field 'buttonChangePIN'", RelativeLayout.class);
    target.buttonDevices = Utils.findRequiredViewAsType(source, R.id.settings_devices_button, "field 'buttonDevices'", RelativeLayout.class);
    target.buttonRules = Utils.findRequiredViewAsType(source, R.id.settings_app_rules_button, "field 'buttonRules'", RelativeLayout.class);
    target.buttonLanguage = Utils.findRequiredViewAsType(source, R.id.settings_language_button, "field 'buttonLanguage'", RelativeLayout.class);
    target.fingerprintHolder = Utils.findRequiredViewAsType(source, R.id.settings_security_fingerprint, "field 'fingerprintHolder'", RelativeLayout.class);
    target.switchPIN = Utils.findRequiredViewAsType(source, R.id.settings_pin_switch, "field 'switchPIN'", SwitchCompat.class);
    target.switchFingerprint = Utils.findRequiredViewAsType(source, R.id.settings_fingerprint_switch, "field 'switchFingerprint'", SwitchCompat.class);
    target.holderNumbers = Utils.findRequiredViewAsType(source, R.id.settings_numbers_section, "field 'holderNumbers'", LinearLayout.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.settings_app_version, "field 'textVersion'", TextView.class);
    target.settingsAccountSwitch = Utils.findRequiredViewAsType(source, R.id.settings_account_switch, "field 'settingsAccountSwitch'", SwitchCompat.class);
    target.settingsOffersSwitch = Utils.findRequiredViewAsType(source, R.id.settings_special_switch, "field 'settingsOffersSwitch'", SwitchCompat.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.settings_error_bar, "field 'errorBar'", LinearLayout.class);
    // settingsSpinner is taken from refresh_layout, while refreshLayout below comes from
    // settings_refresh, so the field names and ids are crossed; a change to either id must follow
    // the field, not the name.
    target.settingsSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'settingsSpinner'", RelativeLayout.class);
    target.settingsPushHolder = Utils.findRequiredViewAsType(source, R.id.settings_push_holder, "field 'settingsPushHolder'", LinearLayout.class);
    target.settingsSubscriberHolder = Utils.findRequiredViewAsType(source, R.id.settings_subscribers_holder, "field 'settingsSubscriberHolder'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.settings_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.settingsExit = Utils.findRequiredViewAsType(source, R.id.settings_exit, "field 'settingsExit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call reaches this check with the target already null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference stops it from keeping the activity reachable and arms
    // the double-unbind check above.
    this.target = null;

    // After these assignments the activity holds no views, so code that touches these fields later
    // gets a NullPointerException.
    target.toolbar = null;
    target.title = null;
    target.rootView = null;
    target.settingsName = null;
    target.buttonEmail = null;
    target.buttonContactInfo = null;
    target.contactInfoHolder = null;
    target.buttonTerms = null;
    target.buttonChangePIN = null;
    target.buttonDevices = null;
    target.buttonRules = null;
    target.buttonLanguage = null;
    target.fingerprintHolder = null;
    target.switchPIN = null;
    target.switchFingerprint = null;
    target.holderNumbers = null;
    target.textVersion = null;
    target.settingsAccountSwitch = null;
    target.settingsOffersSwitch = null;
    target.errorBar = null;
    target.settingsSpinner = null;
    target.settingsPushHolder = null;
    target.settingsSubscriberHolder = null;
    target.refreshLayout = null;
    target.settingsExit = null;
  }
}
