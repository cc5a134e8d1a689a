/*
 * Connects the logo, the clickable item and the name text of one bank row to
 * BankListAdapter.ViewHolder fields, and nulls them again on unbind.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BankListAdapter.ViewHolder target;

    public BankListAdapter$ViewHolder_ViewBinding(BankListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.bankLogo = Utils.findRequiredViewAsType(source, R.id.login_bank_image, "field 'bankLogo'", ImageView.class);
        target.bankItem = Utils.findRequiredViewAsType(source, R.id.login_bank_item, "field 'bankItem'", RelativeLayout.class);
        target.bankText = Utils.findRequiredViewAsType(source, R.id.login_bank_text, "field 'bankText'", TextView.class);
    }

    @Override
    public void unbind() {
        BankListAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankLogo = null;
        target.bankItem = null;
        target.bankText = null;
    }
}
