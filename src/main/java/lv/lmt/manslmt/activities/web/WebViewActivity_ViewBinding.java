/*
 * ButterKnife binding that finds each @BindView view of WebViewActivity in a view tree, assigns it
 * to its field, and clears them all on unbind.
 */
package lv.lmt.manslmt.activities.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity activity;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity) {
    // Uses the decor view, so it must run after setContentView, as in onCreate.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.login_web_view_toolbar, "field 'toolbar'", Toolbar.class);
    activity.webViewHolder = Utils.findRequiredViewAsType(source, R.id.login_web_view_holder, "field 'webViewHolder'", LinearLayout.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'webView'", WebView.class);
    activity.webViewLoader = Utils.findRequiredViewAsType(source, R.id.login_web_view_spinner, "field 'webViewLoader'", LinearLayout.class);
    activity.errorBar = Utils.findRequiredViewAsType(source, R.id.web_error_bar, "field 'errorBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity activity = this.activity;
    // Clearing activity before nulling the fields makes a repeated unbind throw here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.webViewHolder = null;
    activity.webView = null;
    activity.webViewLoader = null;
    activity.errorBar = null;
  }
}
