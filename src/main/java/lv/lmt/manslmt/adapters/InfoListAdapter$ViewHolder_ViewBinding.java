/*
 * Butter Knife view binding for an info row holder. The constructor resolves the title,
 * description, triangle, row and description container by id from the source view into the holder.
 * unbind nulls them again. The binding holds its target only until that single unbind.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class InfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfoListAdapter.ViewHolder target;

  public InfoListAdapter$ViewHolder_ViewBinding(InfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id is required; if any is absent from the row layout, construction throws with the
    // field name.
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.login_info_item_title, "field 'infoTitle'", TextView.class);
    target.infoDescription = Utils.findRequiredViewAsType(source, R.id.login_info_item_description, "field 'infoDescription'", TextView.class);
    target.infoTriangle = Utils.findRequiredViewAsType(source, R.id.login_info_item_triangle, "field 'infoTriangle'", ImageView.class);
    target.infoItem = Utils.findRequiredViewAsType(source, R.id.login_info_item, "field 'infoItem'", LinearLayout.class);
    target.infoExpand = Utils.findRequiredViewAsType(source, R.id.login_info_description_holder, "field 'infoExpand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.infoDescription = null;
    target.infoTriangle = null;
    target.infoItem = null;
    target.infoExpand = null;
  }
}
