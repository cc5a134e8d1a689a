/*
 * Looks up the login_error_message TextView in a source view and stores it in errorText, throwing
 * if it is missing or of the wrong type; unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
package lv.lmt.manslmt.handlers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ErrorBarHandler_ViewBinding implements Unbinder {
  public ErrorBarHandler target;

  public ErrorBarHandler_ViewBinding(ErrorBarHandler target, View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.login_error_message, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorBarHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
  }
}
