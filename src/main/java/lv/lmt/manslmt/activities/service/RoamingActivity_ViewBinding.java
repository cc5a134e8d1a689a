/*
 * Looks up each view a RoamingActivity shows by resource id under a given root view, and writes it
 * straight into the activity's field of the same name. unbind later sets all of those fields back
 * to null. Every lookup is required, so the layout in use must contain each listed id with a view
 * of a compatible class, and the activity fields must be reachable from this package. A binding
 * keeps its activity until unbind, which may run only once.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

/**
 * Each instance binds one activity and keeps it in target so that unbind knows whose fields to
 * clear.
 */
public class RoamingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind; that null is how a second unbind
   * is detected.
   */
  public RoamingActivity target;

  /**
   * Searches from the window's decor view, so it only works after the activity's content view is
   * set. If it runs earlier, the required lookups below do not find the layout's views.
   */
  public RoamingActivity_ViewBinding(RoamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view under source can be found, so source must contain the whole roaming layout. The
   * lookups run in order, and the first missing id or wrong view class throws; fields assigned
   * before that stay set and the later ones stay unset.
   */
  public RoamingActivity_ViewBinding(RoamingActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails, for example
    // "field 'rootView'" when roaming_root is absent.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.roaming_root, "field 'rootView'", RelativeLayout.class);
    // The view under this id must be the AndroidX Toolbar class imported above.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.roaming_toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    // toolbar_title is also used by ServiceActivity's binding; each binding resolves it under
    // whichever root it is given.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.roamingNumber = Utils.findRequiredViewAsType(source, R.id.roaming_number, "field 'roamingNumber'", TextView.class);
    target.roamingName = Utils.findRequiredViewAsType(source, R.id.roaming_name, "field 'roamingName'", TextView.class);
    target.roamingTitle = Utils.findRequiredViewAsType(source, R.id.roaming_current_info_title, "field 'roamingTitle'", TextView.class);
    target.roamingDescription = Utils.findRequiredViewAsType(source, R.id.roaming_current_info_subtitle, "field 'roamingDescription'", TextView.class);
    target.roamingInternetStatus = Utils.findRequiredViewAsType(source, R.id.roaming_settings_internet, "field 'roamingInternetStatus'", TextView.class);
    target.roamingSmsStatus = Utils.findRequiredViewAsType(source, R.id.roaming_settings_sms, "field 'roamingSmsStatus'", TextView.class);
    target.roamingControlStatus = Utils.findRequiredViewAsType(source, R.id.roaming_settings_control, "field 'roamingControlStatus'", TextView.class);
    // These three rows are bound as RelativeLayout containers, separate from the TextViews above
    // that share their prefix. If the layout changes their container class, this type must change
    // with it.
    target.roamingInternet = Utils.findRequiredViewAsType(source, R.id.roaming_settings_internet_button, "field 'roamingInternet'", RelativeLayout.class);
    target.roamingSms = Utils.findRequiredViewAsType(source, R.id.roaming_settings_sms_button, "field 'roamingSms'", RelativeLayout.class);
    target.roamingControl = Utils.findRequiredViewAsType(source, R.id.roaming_settings_control_button, "field 'roamingControl'", RelativeLayout.class);
    target.roamingInternetTitle = Utils.findRequiredViewAsType(source, R.id.roaming_settings_internet_title, "field 'roamingInternetTitle'", TextView.class);
    target.roamingSmsTitle = Utils.findRequiredViewAsType(source, R.id.roaming_settings_sms_title, "field 'roamingSmsTitle'", TextView.class);
    target.roamingControlTitle = Utils.findRequiredViewAsType(source, R.id.roaming_settings_control_title, "field 'roamingControlTitle'", TextView.class);
    // Bound with no type check, so roamRoot only has to exist. The same holds for availableMain,
    // availableRoot and unlimitedRoot below.
    target.roamRoot = Utils.findRequiredView(source, R.id.service_roam, "field 'roamRoot'");
    target.roamingSummaryRoot = Utils.findRequiredViewAsType(source, R.id.roaming_summary_root, "field 'roamingSummaryRoot'", RelativeLayout.class);
    target.roamingSumTitle = Utils.findRequiredViewAsType(source, R.id.roaming_settings_sum_title, "field 'roamingSumTitle'", TextView.class);
    target.roamingSumValue = Utils.findRequiredViewAsType(source, R.id.roaming_settings_sum_value, "field 'roamingSumValue'", TextView.class);
    target.roamingLimitTitle = Utils.findRequiredViewAsType(source, R.id.roaming_settings_limit_title, "field 'roamingLimitTitle'", TextView.class);
    target.roamingLimitValue = Utils.findRequiredViewAsType(source, R.id.roaming_settings_limit_value, "field 'roamingLimitValue'", TextView.class);
    target.internetTitle = Utils.findRequiredViewAsType(source, R.id.service_internet_title, "field 'internetTitle'", TextView.class);
    target.internetPercent = Utils.findRequiredViewAsType(source, R.id.service_internet_percent, "field 'internetPercent'", TextView.class);
    target.internetPercentTitle = Utils.findRequiredViewAsType(source, R.id.service_internet_percent_title, "field 'internetPercentTitle'", TextView.class);
    target.internetAmount = Utils.findRequiredViewAsType(source, R.id.service_internet_amount, "field 'internetAmount'", TextView.class);
    target.internetInfinity = Utils.findRequiredViewAsType(source, R.id.service_internet_infinity, "field 'internetInfinity'", ImageView.class);
    target.internetArc = Utils.findRequiredViewAsType(source, R.id.service_internet_arc, "field 'internetArc'", ImageView.class);
    target.eezRemaining = Utils.findRequiredViewAsType(source, R.id.service_eez_remaining, "field 'eezRemaining'", TextView.class);
    target.eezValid = Utils.findRequiredViewAsType(source, R.id.service_eez_valid, "field 'eezValid'", TextView.class);
    // Two different ids, available_root and available_root_view, fill two fields. Swapping them
    // would swap which view each field refers to.
    target.availableMain = Utils.findRequiredView(source, R.id.available_root, "field 'availableMain'");
    target.availableRoot = Utils.findRequiredView(source, R.id.available_root_view, "field 'availableRoot'");
    target.availableEuro = Utils.findRequiredViewAsType(source, R.id.service_eez_item_amount_euro, "field 'availableEuro'", TextView.class);
    target.availableCents = Utils.findRequiredViewAsType(source, R.id.service_eez_item_amount_cents, "field 'availableCents'", TextView.class);
    target.availableAdditional = Utils.findRequiredViewAsType(source, R.id.service_additional_amount, "field 'availableAdditional'", TextView.class);
    target.unlimitedRoot = Utils.findRequiredView(source, R.id.unlimited_root_view, "field 'unlimitedRoot'");
    target.unlimitedTitle = Utils.findRequiredViewAsType(source, R.id.service_unlimited_title, "field 'unlimitedTitle'", TextView.class);
    target.unlimitedUsed = Utils.findRequiredViewAsType(source, R.id.service_unlimited_used, "field 'unlimitedUsed'", TextView.class);
    target.unlimitedAvailable = Utils.findRequiredViewAsType(source, R.id.service_unlimited_available, "field 'unlimitedAvailable'", TextView.class);
    target.unlimitedTerm = Utils.findRequiredViewAsType(source, R.id.service_unlimited_term, "field 'unlimitedTerm'", TextView.class);
    // mainBuyButton must be a Button, while roamingInfoButton on the next line must be a
    // RelativeLayout.
    target.mainBuyButton = Utils.findRequiredViewAsType(source, R.id.service_buy_button, "field 'mainBuyButton'", Button.class);
    target.roamingInfoButton = Utils.findRequiredViewAsType(source, R.id.service_show_all_button_holder, "field 'roamingInfoButton'", RelativeLayout.class);
    // The view must be the AndroidX RecyclerView imported above.
    target.trafficInfoView = Utils.findRequiredViewAsType(source, R.id.rv_traffic, "field 'trafficInfoView'", RecyclerView.class);
    // Last lookup; the activity has all of these fields filled only once this one succeeds.
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.service_connect_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  /**
   * Drops the activity's references to all bound views and this binding's reference to the
   * activity.
   */
  @Override
  public void unbind() {
    RoamingActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity afterwards.
    this.target = null;

    // This list mirrors the constructor's assignments one for one. A field added there must also
    // be nulled here, or it keeps its view after unbind.
    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.roamingNumber = null;
    target.roamingName = null;
    target.roamingTitle = null;
    target.roamingDescription = null;
    target.roamingInternetStatus = null;
    target.roamingSmsStatus = null;
    target.roamingControlStatus = null;
    target.roamingInternet = null;
    target.roamingSms = null;
    target.roamingControl = null;
    target.roamingInternetTitle = null;
    target.roamingSmsTitle = null;
    target.roamingControlTitle = null;
    target.roamRoot = null;
    target.roamingSummaryRoot = null;
    target.roamingSumTitle = null;
    target.roamingSumValue = null;
    target.roamingLimitTitle = null;
    target.roamingLimitValue = null;
    target.internetTitle = null;
    target.internetPercent = null;
    target.internetPercentTitle = null;
    target.internetAmount = null;
    target.internetInfinity = null;
    target.internetArc = null;
    target.eezRemaining = null;
    target.eezValid = null;
    target.availableMain = null;
    target.availableRoot = null;
    target.availableEuro = null;
    target.availableCents = null;
    target.availableAdditional = null;
    target.unlimitedRoot = null;
    target.unlimitedTitle = null;
    target.unlimitedUsed = null;
    target.unlimitedAvailable = null;
    target.unlimitedTerm = null;
    target.mainBuyButton = null;
    target.roamingInfoButton = null;
    target.trafficInfoView = null;
    target.errorBar = null;
  }
}
