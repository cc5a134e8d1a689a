/*
 * Butter Knife view binding for a connections row holder. The constructor looks up each row view
 * by id in the source view and assigns it to the matching holder field. unbind nulls those fields
 * again. The binding keeps its holder in target until unbind, and unbind may run only once.
 */
package lv.lmt.manslmt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ConnectionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConnectionsListAdapter.ViewHolder target;

  public ConnectionsListAdapter$ViewHolder_ViewBinding(ConnectionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the inflated row.
    // Any row layout used with this holder must therefore keep all six ids.
    target.connectionItem = Utils.findRequiredViewAsType(source, R.id.connection_item, "field 'connectionItem'", LinearLayout.class);
    target.connectionName = Utils.findRequiredViewAsType(source, R.id.connection_item_name, "field 'connectionName'", TextView.class);
    target.connectionNumber = Utils.findRequiredViewAsType(source, R.id.connection_item_number, "field 'connectionNumber'", TextView.class);
    target.connectionInfo = Utils.findRequiredViewAsType(source, R.id.connection_item_info, "field 'connectionInfo'", TextView.class);
    target.connectionDivider = Utils.findRequiredView(source, R.id.connection_divider, "field 'connectionDivider'");
    target.connectionIcon = Utils.findRequiredViewAsType(source, R.id.connection_icon, "field 'connectionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectionsListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionItem = null;
    target.connectionName = null;
    target.connectionNumber = null;
    target.connectionInfo = null;
    target.connectionDivider = null;
    target.connectionIcon = null;
  }
}
