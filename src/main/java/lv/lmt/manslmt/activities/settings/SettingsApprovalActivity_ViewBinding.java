/*
 * Binds the approvals list layout's views into SettingsApprovalActivity fields and clears them
 * again, in the same way ButterKnife.bind does for that activity's @BindView fields. Construction
 * with only the activity searches its window's decor view, while the two-argument form searches a
 * given root. Every lookup is required and typed, so a missing id or a different view class throws
 * during construction, with the field name in the message. unbind may be called once, and a second
 * call throws IllegalStateException.
 */
package lv.lmt.manslmt.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class SettingsApprovalActivity_ViewBinding implements Unbinder {
  public SettingsApprovalActivity target;

  public SettingsApprovalActivity_ViewBinding(SettingsApprovalActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsApprovalActivity_ViewBinding(SettingsApprovalActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.settings_approvals_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_approvals_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.settingsApprovalsNumber = Utils.findRequiredViewAsType(source, R.id.settings_approvals_number, "field 'settingsApprovalsNumber'", TextView.class);
    target.settingsApprovalsName = Utils.findRequiredViewAsType(source, R.id.settings_approvals_name, "field 'settingsApprovalsName'", TextView.class);
    target.settingsApprovalsImage = Utils.findRequiredViewAsType(source, R.id.settings_approvals_image, "field 'settingsApprovalsImage'", ImageView.class);
    target.settingsApprovalsSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_approvals_subtitle, "field 'settingsApprovalsSubtitle'", TextView.class);
    target.settingsApprovalsItemHolder = Utils.findRequiredViewAsType(source, R.id.settings_approvals_item_holder, "field 'settingsApprovalsItemHolder'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.settings_approvals_error_bar, "field 'errorBar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.settings_approvals_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // approvalsSpinner uses the shared refresh_layout id, and the title uses toolbar_title; the
    // settings screen binds the same ids.
    target.approvalsSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'approvalsSpinner'", RelativeLayout.class);
    target.settingsApprovalsPlaceholder = Utils.findRequiredViewAsType(source, R.id.settings_approvals_placeholder, "field 'settingsApprovalsPlaceholder'", ImageView.class);
    target.settingsApprovalsDescription = Utils.findRequiredViewAsType(source, R.id.settings_approvals_description, "field 'settingsApprovalsDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first releases the activity and makes a repeated unbind fail at the
    // check above.
    this.target = null;

    // From here on, any code still reaching these fields finds null instead of views.
    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.settingsApprovalsNumber = null;
    target.settingsApprovalsName = null;
    target.settingsApprovalsImage = null;
    target.settingsApprovalsSubtitle = null;
    target.settingsApprovalsItemHolder = null;
    target.errorBar = null;
    target.refreshLayout = null;
    target.approvalsSpinner = null;
    target.settingsApprovalsPlaceholder = null;
    target.settingsApprovalsDescription = null;
  }
}
