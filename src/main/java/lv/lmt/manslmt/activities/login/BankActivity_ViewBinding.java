/*
 * Binds the BankActivity's five view fields by looking each ID up in a source view, which defaults
 * to the window's decor view. Each lookup is required and typed, so a missing or mismatched view
 * fails at bind time instead of leaving a null field. unbind() clears the same five fields and the
 * target reference. A second unbind() throws because the target is already null.
 */
package lv.lmt.manslmt.activities.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class BankActivity_ViewBinding implements Unbinder {
   public BankActivity target;

   public BankActivity_ViewBinding(BankActivity activity) {
      // Uses the decor view as the root, so the layout must already be set when binding happens.
      this(activity, activity.getWindow().getDecorView());
   }

   public BankActivity_ViewBinding(BankActivity activity, View source) {
      target = activity;
      activity.toolbar = Utils.findRequiredViewAsType(source, R.id.login_web_view_toolbar, "field 'toolbar'", Toolbar.class);
      activity.webViewHolder = Utils.findRequiredViewAsType(source, R.id.login_web_view_holder, "field 'webViewHolder'", LinearLayout.class);
      activity.webView = Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'webView'", WebView.class);
      activity.webViewLoader = Utils.findRequiredViewAsType(source, R.id.login_web_view_spinner, "field 'webViewLoader'", LinearLayout.class);
      activity.errorBar = Utils.findRequiredViewAsType(source, R.id.web_error_bar, "field 'errorBar'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      BankActivity activity = target;
      if (activity != null) {
         // Clearing target first is what makes a repeated unbind() reach the IllegalStateException
         // branch.
         target = null;
         activity.toolbar = null;
         activity.webViewHolder = null;
         activity.webView = null;
         activity.webViewLoader = null;
         activity.errorBar = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
