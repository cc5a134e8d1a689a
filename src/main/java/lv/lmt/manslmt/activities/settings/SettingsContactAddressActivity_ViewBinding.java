/*
 * Connects the contact address screen's views to the matching fields of its activity, finding each
 * one by resource id inside a source view. The one-argument constructor passes the window's decor
 * view to the two-argument constructor, which does every lookup when it is built. unbind later
 * nulls those same fields and may run only once.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.views.DropdownSpinner;

/**
 * Keeps a reference to the activity from construction until unbind, and that reference is the only
 * state this binding holds.
 */
public class SettingsContactAddressActivity_ViewBinding implements Unbinder
{
  /**
   * Null after unbind, and that null is how a second unbind call is detected and rejected.
   */
  public SettingsContactAddressActivity target;

  public SettingsContactAddressActivity_ViewBinding(SettingsContactAddressActivity target)
  {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is absent from the source view or has an unexpected type,
   * ButterKnife throws, and the quoted string names the field in its message.
   */
  public SettingsContactAddressActivity_ViewBinding(SettingsContactAddressActivity target, View source)
  {
    this.target = target;

    // The toolbar's title, cancel and save views are bound by shared toolbar ids, while the
    // toolbar itself uses a screen-specific id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.contact_address_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolbarCancel'", RelativeLayout.class);
    target.toolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbarSave'", RelativeLayout.class);
    target.toolbarSaveText = Utils.findRequiredViewAsType(source, R.id.toolbar_save_text, "field 'toolbarSaveText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.contact_address_root, "field 'rootView'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.contact_address_error_bar, "field 'errorBar'", LinearLayout.class);
    // The street field is an auto-complete view, while the house, building and flat inputs are
    // plain EditTexts.
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address_input, "field 'contactAddress'", AutoCompleteTextView.class);
    target.contactAddressHome = Utils.findRequiredViewAsType(source, R.id.contact_address_home_input, "field 'contactAddressHome'", EditText.class);
    target.contactAddressBuilding = Utils.findRequiredViewAsType(source, R.id.contact_address_building_input, "field 'contactAddressBuilding'", EditText.class);
    target.contactAddressFlat = Utils.findRequiredViewAsType(source, R.id.contact_address_flat_input, "field 'contactAddressFlat'", EditText.class);
    // The mask field is bound to the dropdown's title container id, and the title field is bound
    // to the text view inside that container.
    target.contactIndexDropdown = Utils.findRequiredViewAsType(source, R.id.contact_address_dropdown, "field 'contactIndexDropdown'", DropdownSpinner.class);
    target.contactIndexDropdownTitle = Utils.findRequiredViewAsType(source, R.id.contact_address_dropdown_title_text, "field 'contactIndexDropdownTitle'", TextView.class);
    target.contactIndexDropdownTriangle = Utils.findRequiredViewAsType(source, R.id.contact_address_dropdown_triangle, "field 'contactIndexDropdownTriangle'", ImageView.class);
    target.contactIndexDropdownMask = Utils.findRequiredViewAsType(source, R.id.contact_address_dropdown_title, "field 'contactIndexDropdownMask'", RelativeLayout.class);
    // The dropdown and the street input each have their own progress bar.
    target.contactIndexProgressBar = Utils.findRequiredViewAsType(source, R.id.contact_address_dropdown_progress_bar, "field 'contactIndexProgressBar'", ProgressBar.class);
    target.contactAddressProgressBar = Utils.findRequiredViewAsType(source, R.id.contact_address_progress_bar, "field 'contactAddressProgressBar'", ProgressBar.class);
    target.contactAddressErrorIcon = Utils.findRequiredViewAsType(source, R.id.contact_address_error_icon, "field 'contactAddressErrorIcon'", ImageView.class);

    // Each of the house, building and flat inputs has its own error icon, in addition to the one
    // for the street input above.
    target.contactAddressHomeErrorIcon = Utils.findRequiredViewAsType(source, R.id.contact_address_home_error_icon, "field 'contactAddressHomeErrorIcon'", ImageView.class);
    target.contactAddressBuildingErrorIcon = Utils.findRequiredViewAsType(source, R.id.contact_address_building_error_icon, "field 'contactAddressBuildingErrorIcon'", ImageView.class);
    target.contactAddressFlatErrorIcon = Utils.findRequiredViewAsType(source, R.id.contact_address_flat_error_icon, "field 'contactAddressFlatErrorIcon'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    // The field is copied to a local and cleared before the views are released, so a repeated call
    // fails the null check instead of clearing the views twice.
    SettingsContactAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.toolbar = null;
    target.title = null;
    target.toolbarCancel = null;
    target.toolbarSave = null;
    target.toolbarSaveText = null;
    target.rootView = null;
    target.errorBar = null;
    target.contactAddress = null;
    target.contactAddressHome = null;
    target.contactAddressBuilding = null;
    target.contactAddressFlat = null;
    target.contactIndexDropdown = null;
    target.contactIndexDropdownTitle = null;
    target.contactIndexDropdownTriangle = null;
    target.contactIndexDropdownMask = null;
    target.contactIndexProgressBar = null;
    target.contactAddressProgressBar = null;
    target.contactAddressErrorIcon = null;
    target.contactAddressHomeErrorIcon = null;
    target.contactAddressBuildingErrorIcon = null;
    target.contactAddressFlatErrorIcon = null;
  }
}
