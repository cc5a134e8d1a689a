/*
 * Fills the contact controller's call, message and abroad buttons and its error bar from the given
 * root view. If an id is missing or has another type, it fails with the quoted field name. Unbind
 * nulls all four fields.
 */
package lv.lmt.manslmt.activities.contacts.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ContactsContactsController_ViewBinding implements Unbinder {
  public ContactsContactsController target;

  public ContactsContactsController_ViewBinding(ContactsContactsController target, View source) {
    this.target = target;

    target.buttonCall = Utils.findRequiredViewAsType(source, R.id.contacts_button_call, "field 'buttonCall'", LinearLayout.class);
    target.buttonMessage = Utils.findRequiredViewAsType(source, R.id.contacts_button_message, "field 'buttonMessage'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.contacts_contacts_error_bar, "field 'errorBar'", LinearLayout.class);
    target.buttonAbroad = Utils.findRequiredViewAsType(source, R.id.contacts_button_abroad, "field 'buttonAbroad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactsContactsController target = this.target;
    // A second unbind throws, because target is cleared here before the fields are reset; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCall = null;
    target.buttonMessage = null;
    target.errorBar = null;
    target.buttonAbroad = null;
  }
}
