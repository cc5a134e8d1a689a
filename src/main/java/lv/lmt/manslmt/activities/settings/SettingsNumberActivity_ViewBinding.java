/*
 * Connects SettingsNumberActivity's nine view fields to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it only works after setContentView, which is why onCreate calls ButterKnife.bind after setting
 * the layout. Every lookup is required: a missing id or a view of the wrong type makes
 * Utils.findRequiredViewAsType throw, with the quoted field description in the message.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsNumberActivity_ViewBinding implements Unbinder {
  public SettingsNumberActivity target;

  public SettingsNumberActivity_ViewBinding(SettingsNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsNumberActivity_ViewBinding(SettingsNumberActivity target, View source) {
    this.target = target;

    // Fields are filled in this order, so if one lookup throws, the fields above it are set and
    // the ones below stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_number_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolbarCancel'", RelativeLayout.class);
    target.toolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbarSave'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_number_root, "field 'rootView'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.settings_number_error_bar, "field 'errorBar'", LinearLayout.class);
    target.settingsNumber = Utils.findRequiredViewAsType(source, R.id.settings_number_name_text, "field 'settingsNumber'", EditText.class);
    target.holderServices = Utils.findRequiredViewAsType(source, R.id.settings_number_service_list_holder, "field 'holderServices'", LinearLayout.class);
    target.switchServices = Utils.findRequiredViewAsType(source, R.id.settings_number_switch, "field 'switchServices'", SwitchCompat.class);
  }

  /**
   * The target is dropped first, so a second unbind throws IllegalStateException instead of
   * clearing twice; afterwards all nine view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    SettingsNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.toolbarCancel = null;
    target.toolbarSave = null;
    target.rootView = null;
    target.errorBar = null;
    target.settingsNumber = null;
    target.holderServices = null;
    target.switchServices = null;
  }
}
