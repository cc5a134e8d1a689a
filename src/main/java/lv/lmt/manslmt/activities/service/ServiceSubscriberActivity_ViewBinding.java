/*
 * Looks up the views of ServiceSubscriberActivity by id, assigns them to its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Each lookup fails if a view is missing or has
 * another type, so layout ids and field types must stay in step with the activity's @BindView
 * declarations.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class ServiceSubscriberActivity_ViewBinding implements Unbinder {
  public ServiceSubscriberActivity target;

  public ServiceSubscriberActivity_ViewBinding(ServiceSubscriberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSubscriberActivity_ViewBinding(ServiceSubscriberActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.service_subscribers_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.service_subscribers_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.connectionsList = Utils.findRequiredViewAsType(source, R.id.service_subscribers_list, "field 'connectionsList'", RecyclerView.class);
    // connectionsSpinner is the view with id refresh_layout, while refreshLayout is
    // service_subscribers_content; the names cross over.
    target.connectionsSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'connectionsSpinner'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.service_subscribers_content, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.service_subscribers_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSubscriberActivity target = this.target;
    // Unbinding is allowed once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.connectionsList = null;
    target.connectionsSpinner = null;
    target.refreshLayout = null;
    target.errorBar = null;
  }
}
