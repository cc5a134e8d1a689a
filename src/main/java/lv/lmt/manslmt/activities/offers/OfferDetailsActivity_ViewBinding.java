/*
 * Binds the nine view fields of an OfferDetailsActivity to views found by id under a source view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the source. The two-argument constructor looks up each id with
 * Utils.findRequiredViewAsType, passing the field name for error reporting, which covers a missing
 * view or one of the wrong class. The bound target is kept so that unbind can later set every
 * field to null. A second unbind call throws, because the stored target has already been cleared.
 */
package lv.lmt.manslmt.activities.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class OfferDetailsActivity_ViewBinding implements Unbinder {
  public OfferDetailsActivity target;

  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
    // The decor view holds the whole window, so every id in the activity's content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to be the given class; the quoted field name
    // identifies the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_offer_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", ImageView.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.offer_error_bar, "field 'errorBar'", LinearLayout.class);
    target.offerInfo = Utils.findRequiredViewAsType(source, R.id.offer_info_text, "field 'offerInfo'", TextView.class);
    target.offerHolder = Utils.findRequiredViewAsType(source, R.id.offer_number_holder, "field 'offerHolder'", LinearLayout.class);
    target.offerItemHolder = Utils.findRequiredViewAsType(source, R.id.offer_number_list, "field 'offerItemHolder'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.offer_details_root, "field 'rootView'", RelativeLayout.class);
    target.imagePlaceholder = Utils.findRequiredViewAsType(source, R.id.offer_image_placeholder, "field 'imagePlaceholder'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfferDetailsActivity target = this.target;
    // Clearing the target first makes the bindings one-shot; a second call fails here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding view references once unbound.
    target.toolbar = null;
    target.title = null;
    target.offerImage = null;
    target.errorBar = null;
    target.offerInfo = null;
    target.offerHolder = null;
    target.offerItemHolder = null;
    target.rootView = null;
    target.imagePlaceholder = null;
  }
}
