/*
 * Looks up each of OfficeActivity's view fields by id under a source view and assigns it, then
 * clears them all in unbind. The one-argument constructor searches the whole window, so the layout
 * must already be set. The instance holds the activity until unbind runs.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class OfficeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public OfficeActivity target;

  public OfficeActivity_ViewBinding(OfficeActivity target) {
    // The window's decor view is the search root, which contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeActivity_ViewBinding(OfficeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field
    // description goes into that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.office_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.office_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.officeNumber = Utils.findRequiredViewAsType(source, R.id.office_number, "field 'officeNumber'", TextView.class);
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.officeTitle = Utils.findRequiredViewAsType(source, R.id.office_current_info_title, "field 'officeTitle'", TextView.class);
    target.officeSubtitle = Utils.findRequiredViewAsType(source, R.id.office_current_info_subtitle, "field 'officeSubtitle'", TextView.class);
    target.office365Title = Utils.findRequiredViewAsType(source, R.id.office_365_title, "field 'office365Title'", TextView.class);
    target.office365Status = Utils.findRequiredViewAsType(source, R.id.office_365_status, "field 'office365Status'", TextView.class);
    target.office365Button = Utils.findRequiredViewAsType(source, R.id.office_365_button, "field 'office365Button'", RelativeLayout.class);
    target.office365RenewTitle = Utils.findRequiredViewAsType(source, R.id.office_365_renew_title, "field 'office365RenewTitle'", TextView.class);
    target.office365RenewStatus = Utils.findRequiredViewAsType(source, R.id.office_365_renew_status, "field 'office365RenewStatus'", TextView.class);
    target.office365RenewButton = Utils.findRequiredViewAsType(source, R.id.office_365_renew_button, "field 'office365RenewButton'", RelativeLayout.class);
    target.officeSettingsHolder = Utils.findRequiredViewAsType(source, R.id.office_settings_holder, "field 'officeSettingsHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled first, so a second unbind throws instead of running on a
    // cleared binding.
    OfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.officeNumber = null;
    target.officeName = null;
    target.officeTitle = null;
    target.officeSubtitle = null;
    target.office365Title = null;
    target.office365Status = null;
    target.office365Button = null;
    target.office365RenewTitle = null;
    target.office365RenewStatus = null;
    target.office365RenewButton = null;
    target.officeSettingsHolder = null;
  }
}
