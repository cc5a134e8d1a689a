/*
 * Connects a CreatePinActivity to its layout by looking up each bound view, including the title
 * text and the switch, under a root view and writing it into the activity's field; unbind() nulls
 * the same fields. Each field assigned in the constructor has a matching null in unbind(), so a
 * view added to one list must be added to the other.
 */
package lv.lmt.manslmt.activities.login;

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

public class CreatePinActivity_ViewBinding implements Unbinder {
    public CreatePinActivity target;

    public CreatePinActivity_ViewBinding(CreatePinActivity target) {
        // Roots the lookups at the window's decor view, which holds the views only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public CreatePinActivity_ViewBinding(CreatePinActivity target, View source) {
        this.target = target;

        // Throws if a view with this id is missing under source or has another class, naming the
        // field from the quoted text.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.login_create_pin_code_toolbar, "field 'toolbar'", Toolbar.class);
        target.smsCode1 = Utils.findRequiredViewAsType(source, R.id.login_create_pin_code_1, "field 'smsCode1'", TextView.class);
        target.smsCode2 = Utils.findRequiredViewAsType(source, R.id.login_create_pin_code_2, "field 'smsCode2'", TextView.class);
        target.smsCode3 = Utils.findRequiredViewAsType(source, R.id.login_create_pin_code_3, "field 'smsCode3'", TextView.class);
        target.smsCode4 = Utils.findRequiredViewAsType(source, R.id.login_create_pin_code_4, "field 'smsCode4'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.login_create_pin_info_text, "field 'infoText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.login_create_pin_title_text, "field 'titleText'", TextView.class);
        target.inputController = Utils.findRequiredViewAsType(source, R.id.login_create_pin_hidden_input, "field 'inputController'", EditText.class);
        target.pinError = Utils.findRequiredViewAsType(source, R.id.login_create_pin_error_bar, "field 'pinError'", LinearLayout.class);
        target.pinSwitch = Utils.findRequiredViewAsType(source, R.id.login_create_pin_switch, "field 'pinSwitch'", SwitchCompat.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.create_pin_root, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreatePinActivity target = this.target;
        // Calling unbind() twice throws here; target is cleared before the fields, so the binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smsCode1 = null;
        target.smsCode2 = null;
        target.smsCode3 = null;
        target.smsCode4 = null;
        target.infoText = null;
        target.titleText = null;
        target.inputController = null;
        target.pinError = null;
        target.pinSwitch = null;
        target.rootView = null;
    }
}
