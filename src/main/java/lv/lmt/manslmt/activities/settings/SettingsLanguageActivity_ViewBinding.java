/*
 * Connects the SettingsLanguageActivity toolbar, title, the Latvian and Russian rows and their
 * check icons to views found by id, using Butterknife's required lookups, which fail when an id is
 * missing or has another type. unbind clears the fields and may run only once.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsLanguageActivity_ViewBinding implements Unbinder {
  public SettingsLanguageActivity target;

  public SettingsLanguageActivity_ViewBinding(SettingsLanguageActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsLanguageActivity_ViewBinding(SettingsLanguageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_language_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    // The rows are RelativeLayouts that take click listeners, and the icons are ImageViews whose
    // visibility marks the current language.
    target.buttonLV = Utils.findRequiredViewAsType(source, R.id.settings_language_lv_button, "field 'buttonLV'", RelativeLayout.class);
    target.buttonRU = Utils.findRequiredViewAsType(source, R.id.settings_language_ru_button, "field 'buttonRU'", RelativeLayout.class);
    target.iconLV = Utils.findRequiredViewAsType(source, R.id.settings_language_lv_icon, "field 'iconLV'", ImageView.class);
    target.iconRU = Utils.findRequiredViewAsType(source, R.id.settings_language_ru_icon, "field 'iconRU'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsLanguageActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.buttonLV = null;
    target.buttonRU = null;
    target.iconLV = null;
    target.iconRU = null;
  }
}
