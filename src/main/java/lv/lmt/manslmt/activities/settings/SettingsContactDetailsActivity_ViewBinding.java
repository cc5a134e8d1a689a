/*
 * Connects the contact details screen's toolbar views and row holder to fields of its activity,
 * finding each one by resource id. The one-argument constructor searches the window's decor view,
 * and unbind nulls the fields and may run only once.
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

public class SettingsContactDetailsActivity_ViewBinding implements Unbinder
{
  public SettingsContactDetailsActivity target;

  public SettingsContactDetailsActivity_ViewBinding(SettingsContactDetailsActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or an unexpected view type makes ButterKnife throw,
   * naming the field from the quoted string.
   */
  public SettingsContactDetailsActivity_ViewBinding(SettingsContactDetailsActivity target, View source)
  {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.contact_details_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolbarCancel'", RelativeLayout.class);
    target.toolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbarSave'", RelativeLayout.class);
    target.contactDetailsHolder = Utils.findRequiredViewAsType(source, R.id.contacts_details_holder, "field 'contactDetailsHolder'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    // The target is cleared before the fields are released, so a second call hits the null check
    // and throws.
    SettingsContactDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarCancel = null;
    target.toolbarSave = null;
    target.contactDetailsHolder = null;
  }
}
