/*
 * Connects AdHandler's thirteen view fields to the children of an inflated popup layout and can
 * clear them again. The constructor looks up each id in the source view, and
 * Utils.findRequiredView and findRequiredViewAsType throw for a missing or wrongly typed view,
 * naming the field in the message. unbind sets every field and the target reference to null, and a
 * second unbind throws.
 */
package lv.lmt.manslmt.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class AdHandler_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; this is how a repeated unbind is detected.
   */
  public AdHandler target;

  public AdHandler_ViewBinding(AdHandler target, View source) {
    this.target = target;

    // Plain findRequiredView is used where the field type is View, so no type check is needed.
    target.adPopupImageMargin = Utils.findRequiredView(source, R.id.ad_popup_image_margin, "field 'adPopupImageMargin'");
    target.adPopupLogo = Utils.findRequiredViewAsType(source, R.id.ad_popup_logo, "field 'adPopupLogo'", ImageView.class);
    target.adPopupInfoText = Utils.findRequiredViewAsType(source, R.id.ad_popup_info_text, "field 'adPopupInfoText'", TextView.class);
    target.adPopupViewButtonText = Utils.findRequiredViewAsType(source, R.id.ad_popup_view_button_text, "field 'adPopupViewButtonText'", TextView.class);
    target.adPopupViewButton = Utils.findRequiredViewAsType(source, R.id.ad_view_button, "field 'adPopupViewButton'", RelativeLayout.class);
    target.adPopupViewMoreButton = Utils.findRequiredViewAsType(source, R.id.ad_view_more_button, "field 'adPopupViewMoreButton'", TextView.class);
    target.adPopupCloseButton = Utils.findRequiredViewAsType(source, R.id.ad_popup_close_button, "field 'adPopupCloseButton'", ImageView.class);
    target.adPopupBackground = Utils.findRequiredView(source, R.id.ad_popup_background, "field 'adPopupBackground'");
    target.adPopupContent = Utils.findRequiredView(source, R.id.ad_popup_content, "field 'adPopupContent'");
    target.adPopupClickable = Utils.findRequiredView(source, R.id.ad_popup_content_clickable, "field 'adPopupClickable'");
    target.adPopupTitle = Utils.findRequiredViewAsType(source, R.id.ad_popup_title, "field 'adPopupTitle'", TextView.class);
    target.adPopupPlaceholder = Utils.findRequiredViewAsType(source, R.id.ad_popup_placeholder, "field 'adPopupPlaceholder'", ImageView.class);
    target.adPopupImageHolder = Utils.findRequiredView(source, R.id.ad_popup_image_holder, "field 'adPopupImageHolder'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field set to null first, so the guard throws on any
    // later call.
    AdHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPopupImageMargin = null;
    target.adPopupLogo = null;
    target.adPopupInfoText = null;
    target.adPopupViewButtonText = null;
    target.adPopupViewButton = null;
    target.adPopupViewMoreButton = null;
    target.adPopupCloseButton = null;
    target.adPopupBackground = null;
    target.adPopupContent = null;
    target.adPopupClickable = null;
    target.adPopupTitle = null;
    target.adPopupPlaceholder = null;
    target.adPopupImageHolder = null;
  }
}
