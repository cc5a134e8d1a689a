/*
 * Fills the view fields of `ServiceInternetActivity` from its layout and clears them again;
 * `ButterKnife.bind` finds this class by the activity's name and calls the one-argument
 * constructor. Each lookup uses the same view id as the field's `@BindView`, so the two must
 * change together. `unbind` can run only once per instance.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceInternetActivity_ViewBinding implements Unbinder {
  public ServiceInternetActivity target;

  /**
   * Searches the whole window through its decor view, so views anywhere in the content layout are
   * found.
   */
  public ServiceInternetActivity_ViewBinding(ServiceInternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `findRequiredViewAsType` fails at once when an id is missing or the view has another type, so
   * layout mismatches show up at bind time, not later as null fields.
   */
  public ServiceInternetActivity_ViewBinding(ServiceInternetActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.service_internet_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.service_internet_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.internetNumber = Utils.findRequiredViewAsType(source, R.id.service_internet_number, "field 'internetNumber'", TextView.class);
    target.internetName = Utils.findRequiredViewAsType(source, R.id.service_internet_name, "field 'internetName'", TextView.class);
    target.internetTitle = Utils.findRequiredViewAsType(source, R.id.service_internet_internet_title, "field 'internetTitle'", TextView.class);
    target.internetPercent = Utils.findRequiredViewAsType(source, R.id.service_internet_percent, "field 'internetPercent'", TextView.class);
    target.internetPercentTitle = Utils.findRequiredViewAsType(source, R.id.service_internet_percent_title, "field 'internetPercentTitle'", TextView.class);
    target.internetAmount = Utils.findRequiredViewAsType(source, R.id.service_internet_amount, "field 'internetAmount'", TextView.class);
    target.internetInfinity = Utils.findRequiredViewAsType(source, R.id.service_internet_infinity, "field 'internetInfinity'", ImageView.class);
    target.internetArc = Utils.findRequiredViewAsType(source, R.id.service_internet_arc, "field 'internetArc'", ImageView.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.service_internet_error_bar, "field 'errorBar'", LinearLayout.class);
    target.breakdownHolder = Utils.findRequiredViewAsType(source, R.id.service_internet_breakdown_list, "field 'breakdownHolder'", LinearLayout.class);
    target.internetListHolder = Utils.findRequiredViewAsType(source, R.id.service_internet_list_holder, "field 'internetListHolder'", LinearLayout.class);
    target.internetList = Utils.findRequiredViewAsType(source, R.id.service_internet_list, "field 'internetList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceInternetActivity target = this.target;
    // A second call throws, because `target` is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.internetNumber = null;
    target.internetName = null;
    target.internetTitle = null;
    target.internetPercent = null;
    target.internetPercentTitle = null;
    target.internetAmount = null;
    target.internetInfinity = null;
    target.internetArc = null;
    target.errorBar = null;
    target.breakdownHolder = null;
    target.internetListHolder = null;
    target.internetList = null;
  }
}
