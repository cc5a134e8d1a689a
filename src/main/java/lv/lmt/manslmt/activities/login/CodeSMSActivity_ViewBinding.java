/*
 * Connects a CodeSMSActivity to its layout: the constructor finds each bound view by resource id
 * under a root view and stores it in the matching activity field, and unbind() later clears those
 * fields. The fields hold views only between construction and unbind, and unbind may run only
 * once.
 */
package lv.lmt.manslmt.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class CodeSMSActivity_ViewBinding implements Unbinder {
    public CodeSMSActivity target;

    /**
     * Uses the window's decor view as the root, so the activity must already have set its content
     * view or the lookups below fail.
     */
    public CodeSMSActivity_ViewBinding(CodeSMSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CodeSMSActivity_ViewBinding(CodeSMSActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.login_sms_code_toolbar, "field 'toolbar'", Toolbar.class);
        target.smsCode1 = Utils.findRequiredViewAsType(source, R.id.login_sms_code_1, "field 'smsCode1'", TextView.class);
        target.smsCode2 = Utils.findRequiredViewAsType(source, R.id.login_sms_code_2, "field 'smsCode2'", TextView.class);
        target.smsCode3 = Utils.findRequiredViewAsType(source, R.id.login_sms_code_3, "field 'smsCode3'", TextView.class);
        target.smsCode4 = Utils.findRequiredViewAsType(source, R.id.login_sms_code_4, "field 'smsCode4'", TextView.class);
        target.infoText = Utils.findRequiredViewAsType(source, R.id.login_sms_info_text, "field 'infoText'", TextView.class);
        target.inputController = Utils.findRequiredViewAsType(source, R.id.login_sms_hidden_input, "field 'inputController'", EditText.class);
        target.smsError = Utils.findRequiredViewAsType(source, R.id.login_sms_error_bar, "field 'smsError'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.code_sms_root, "field 'rootView'", RelativeLayout.class);
        target.smsResend = Utils.findRequiredViewAsType(source, R.id.login_sms_resend, "field 'smsResend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CodeSMSActivity target = this.target;
        // A second unbind() throws here; clearing target first marks the binding as spent before
        // the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smsCode1 = null;
        target.smsCode2 = null;
        target.smsCode3 = null;
        target.smsCode4 = null;
        target.infoText = null;
        target.inputController = null;
        target.smsError = null;
        target.rootView = null;
        target.smsResend = null;
    }
}
