/*
 * Butter Knife view binding for a terms row holder. The constructor looks up the row container,
 * checkbox, text and shadow by id in the source view and assigns them to the holder. unbind clears
 * the four fields.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class TermsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TermsListAdapter.ViewHolder target;

  public TermsListAdapter$ViewHolder_ViewBinding(TermsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the row layout.
    target.item = Utils.findRequiredViewAsType(source, R.id.login_terms_item, "field 'item'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.login_terms_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.login_terms_row_text, "field 'textView'", TextView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.login_terms_shadow, "field 'shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TermsListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.checkBox = null;
    target.textView = null;
    target.shadow = null;
  }
}
