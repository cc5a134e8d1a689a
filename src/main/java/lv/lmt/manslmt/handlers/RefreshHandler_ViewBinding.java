/*
 * Looks up the refresh spinner, button image and button in a source view and stores them in
 * RefreshHandler's fields, throwing if any of them is missing or of the wrong type. unbind sets
 * the three fields and the target to null, and throws IllegalStateException when it is called a
 * second time.
 */
package lv.lmt.manslmt.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class RefreshHandler_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null value here is what makes a repeated unbind throw.
   */
  public RefreshHandler target;

  public RefreshHandler_ViewBinding(RefreshHandler target, View source) {
    this.target = target;

    target.refreshSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_spinner, "field 'refreshSpinner'", LinearLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_button_image, "field 'refreshImage'", ImageView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refreshButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefreshHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSpinner = null;
    target.refreshImage = null;
    target.refreshButton = null;
  }
}
