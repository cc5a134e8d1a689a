/*
 * Connects the SettingsEmailActivity fields to views found by id: the toolbar with its title,
 * cancel and save buttons, the error bar, the root layout, the description, and four email inputs
 * with their icons. The constructor fills every field through Butterknife's
 * Utils.findRequiredViewAsType, which fails on a missing or mistyped view. unbind nulls them all
 * and may be called only once.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsEmailActivity_ViewBinding implements Unbinder {
  public SettingsEmailActivity target;

  public SettingsEmailActivity_ViewBinding(SettingsEmailActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first.
    // SettingsEmailActivity's onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsEmailActivity_ViewBinding(SettingsEmailActivity target, View source) {
    this.target = target;

    // Every lookup is required. A layout without one of these ids fails at bind time instead of
    // leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_email_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_cancel, "field 'toolbarCancel'", RelativeLayout.class);
    target.toolbarSave = Utils.findRequiredViewAsType(source, R.id.toolbar_save, "field 'toolbarSave'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.settings_email_error_bar, "field 'errorBar'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_email_root, "field 'rootView'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.settings_email_description, "field 'description'", TextView.class);
    // The four EditText fields and their icons are bound in slot order: main first, then
    // additional 1 to 3.
    target.settingsEmailMain = Utils.findRequiredViewAsType(source, R.id.settings_email_main, "field 'settingsEmailMain'", EditText.class);
    target.settingsEmailMainIcon = Utils.findRequiredViewAsType(source, R.id.settings_email_main_icon, "field 'settingsEmailMainIcon'", ImageView.class);
    target.settingsEmailAdditional1 = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_1, "field 'settingsEmailAdditional1'", EditText.class);
    target.settingsEmailAdditional1Icon = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_1_icon, "field 'settingsEmailAdditional1Icon'", ImageView.class);
    target.settingsEmailAdditional2 = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_2, "field 'settingsEmailAdditional2'", EditText.class);
    target.settingsEmailAdditional2Icon = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_2_icon, "field 'settingsEmailAdditional2Icon'", ImageView.class);
    target.settingsEmailAdditional3 = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_3, "field 'settingsEmailAdditional3'", EditText.class);
    target.settingsEmailAdditional3Icon = Utils.findRequiredViewAsType(source, R.id.settings_email_additional_3_icon, "field 'settingsEmailAdditional3Icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsEmailActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the views be collected once the activity is done with
    // them.
    target.toolbar = null;
    target.title = null;
    target.toolbarCancel = null;
    target.toolbarSave = null;
    target.errorBar = null;
    target.rootView = null;
    target.description = null;
    target.settingsEmailMain = null;
    target.settingsEmailMainIcon = null;
    target.settingsEmailAdditional1 = null;
    target.settingsEmailAdditional1Icon = null;
    target.settingsEmailAdditional2 = null;
    target.settingsEmailAdditional2Icon = null;
    target.settingsEmailAdditional3 = null;
    target.settingsEmailAdditional3Icon = null;
  }
}
