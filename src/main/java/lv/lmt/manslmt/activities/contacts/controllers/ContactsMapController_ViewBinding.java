/*
 * Fills the map controller's search field, map holder, refresh layout and error bar from the root
 * view passed in, and unbind releases them. The controller binds in initialize before setupSearch,
 * so the search field is already set when its listeners are attached.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ContactsMapController_ViewBinding implements Unbinder {
  public ContactsMapController target;

  public ContactsMapController_ViewBinding(ContactsMapController target, View source) {
    this.target = target;

    target.contactsSearch = Utils.findRequiredViewAsType(source, R.id.contacts_search, "field 'contactsSearch'", EditText.class);
    target.mapHolder = Utils.findRequiredViewAsType(source, R.id.contacts_map_holder, "field 'mapHolder'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.contacts_map_refresh_layout, "field 'refreshView'", RelativeLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.contacts_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactsMapController target = this.target;
    // Calling unbind twice throws instead of quietly clearing a controller that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsSearch = null;
    target.mapHolder = null;
    target.refreshView = null;
    target.errorBar = null;
  }
}
