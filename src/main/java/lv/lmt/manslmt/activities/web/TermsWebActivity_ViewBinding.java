/*
 * ButterKnife binding that finds each @BindView view of TermsWebActivity in a view tree, assigns
 * it to the matching field, and clears them all on unbind.
 */
package lv.lmt.manslmt.activities.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class TermsWebActivity_ViewBinding implements Unbinder {
  public TermsWebActivity activity;

  @UiThread
  public TermsWebActivity_ViewBinding(TermsWebActivity activity) {
    // Searches the window's decor view, so it only works after setContentView, as in onCreate.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TermsWebActivity_ViewBinding(TermsWebActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has a
    // different type, so layout mismatches fail at bind time.
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.terms_web_root, "field 'rootView'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.terms_web_view_toolbar, "field 'toolbar'", Toolbar.class);
    activity.webViewHolder = Utils.findRequiredViewAsType(source, R.id.terms_web_view_holder, "field 'webViewHolder'", RelativeLayout.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.terms_web_view, "field 'webView'", WebView.class);
    activity.webViewLoader = Utils.findRequiredViewAsType(source, R.id.terms_web_view_spinner, "field 'webViewLoader'", LinearLayout.class);
    activity.errorBar = Utils.findRequiredViewAsType(source, R.id.web_error_bar, "field 'errorBar'", LinearLayout.class);
    activity.acceptButton = Utils.findRequiredViewAsType(source, R.id.terms_accept_button, "field 'acceptButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsWebActivity activity = this.activity;
    // Clearing activity first makes a second unbind hit this guard and throw.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping the view references means activity code that runs after unbind finds these fields
    // null.
    activity.rootView = null;
    activity.toolbar = null;
    activity.webViewHolder = null;
    activity.webView = null;
    activity.webViewLoader = null;
    activity.errorBar = null;
    activity.acceptButton = null;
  }
}
