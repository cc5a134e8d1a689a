/*
 * Connects SettingsChangePinActivity's view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view. The other looks
 * up each id under the given root and assigns it to the matching field. unbind nulls every bound
 * field and the stored target.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsChangePinActivity_ViewBinding implements Unbinder {
    public SettingsChangePinActivity target;

    public SettingsChangePinActivity_ViewBinding(SettingsChangePinActivity target) {
        // The decor view only holds these ids once setContentView has run, which onCreate does
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsChangePinActivity_ViewBinding(SettingsChangePinActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.smsCode1 = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_code_1, "field 'smsCode1'", TextView.class);
        target.smsCode2 = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_code_2, "field 'smsCode2'", TextView.class);
        target.smsCode3 = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_code_3, "field 'smsCode3'", TextView.class);
        target.smsCode4 = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_code_4, "field 'smsCode4'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_info_text, "field 'infoText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_title_text, "field 'titleText'", TextView.class);
        target.inputController = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_hidden_input, "field 'inputController'", EditText.class);
        target.pinError = Utils.findRequiredViewAsType(source, R.id.settings_change_pin_error_bar, "field 'pinError'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettingsChangePinActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so this binding no longer points at the activity.
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.smsCode1 = null;
        target.smsCode2 = null;
        target.smsCode3 = null;
        target.smsCode4 = null;
        target.infoText = null;
        target.titleText = null;
        target.inputController = null;
        target.pinError = null;
    }
}
