/*
 * Looks up the approval details layout's views for a SettingsApprovalDetailsActivity and later
 * releases them through ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any root it is given. Most fields go
 * through findRequiredViewAsType, which also checks the view's class. subscriberContainer,
 * cancelButton and saveButton use findRequiredView and are stored as plain View, so only their
 * presence is checked. unbind releases the target and nulls each field, and may run only once.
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

public class SettingsApprovalDetailsActivity_ViewBinding implements Unbinder {
  public SettingsApprovalDetailsActivity target;

  public SettingsApprovalDetailsActivity_ViewBinding(SettingsApprovalDetailsActivity target) {
    // Searching the decor view works only after setContentView, because before that the window
    // holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsApprovalDetailsActivity_ViewBinding(SettingsApprovalDetailsActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.approvals_details_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.approvals_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.settingsApprovalsNumber = Utils.findRequiredViewAsType(source, R.id.approvals_details_number, "field 'settingsApprovalsNumber'", TextView.class);
    target.settingsApprovalsName = Utils.findRequiredViewAsType(source, R.id.approvals_details_name, "field 'settingsApprovalsName'", TextView.class);
    target.settingsApprovalsImage = Utils.findRequiredViewAsType(source, R.id.approvals_details_image, "field 'settingsApprovalsImage'", ImageView.class);
    target.settingsApprovalsSubtitle = Utils.findRequiredViewAsType(source, R.id.approvals_details_subtitle, "field 'settingsApprovalsSubtitle'", TextView.class);
    // This title view is separate from the toolbar title bound above from the shared toolbar_title
    // id.
    target.settingsApprovalsTitle = Utils.findRequiredViewAsType(source, R.id.approvals_details_title, "field 'settingsApprovalsTitle'", TextView.class);
    target.settingsApprovalsItemHolder = Utils.findRequiredViewAsType(source, R.id.approvals_details_item_holder, "field 'settingsApprovalsItemHolder'", LinearLayout.class);
    target.errorBar = Utils.findRequiredViewAsType(source, R.id.approvals_details_error_bar, "field 'errorBar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.approvals_details_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // As on the list screen, the spinner comes from the shared refresh_layout id.
    target.approvalsSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'approvalsSpinner'", RelativeLayout.class);
    target.settingsApprovalsPlaceholder = Utils.findRequiredViewAsType(source, R.id.approvals_details_placeholder, "field 'settingsApprovalsPlaceholder'", ImageView.class);
    target.settingsApprovalsNumberIcon = Utils.findRequiredViewAsType(source, R.id.approvals_details_number_icon, "field 'settingsApprovalsNumberIcon'", ImageView.class);
    // findRequiredView returns a plain View, so any view class may sit at this id; only a missing
    // id fails.
    target.subscriberContainer = Utils.findRequiredView(source, R.id.approvals_details_subscriber_container, "field 'subscriberContainer'");
    target.subscriberHolder = Utils.findRequiredViewAsType(source, R.id.approvals_details_subscriber_holder, "field 'subscriberHolder'", LinearLayout.class);
    target.subscriberTitle = Utils.findRequiredViewAsType(source, R.id.approvals_details_subscriber_title, "field 'subscriberTitle'", TextView.class);
    target.approvalSaveHolder = Utils.findRequiredViewAsType(source, R.id.approvals_details_save_holder, "field 'approvalSaveHolder'", LinearLayout.class);
    // The cancel and save buttons are also bound as plain Views, so the layout may use any view
    // type for them.
    target.cancelButton = Utils.findRequiredView(source, R.id.approvals_details_cancel_button, "field 'cancelButton'");
    target.saveButton = Utils.findRequiredView(source, R.id.approvals_details_save_button, "field 'saveButton'");
  }

  @Override
  public void unbind() {
    SettingsApprovalDetailsActivity target = this.target;
    // A repeated unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding; any later access
    // to them sees null.
    target.rootView = null;
    target.toolbar = null;
    target.title = null;
    target.settingsApprovalsNumber = null;
    target.settingsApprovalsName = null;
    target.settingsApprovalsImage = null;
    target.settingsApprovalsSubtitle = null;
    target.settingsApprovalsTitle = null;
    target.settingsApprovalsItemHolder = null;
    target.errorBar = null;
    target.refreshLayout = null;
    target.approvalsSpinner = null;
    target.settingsApprovalsPlaceholder = null;
    target.settingsApprovalsNumberIcon = null;
    target.subscriberContainer = null;
    target.subscriberHolder = null;
    target.subscriberTitle = null;
    target.approvalSaveHolder = null;
    target.cancelButton = null;
    target.saveButton = null;
  }
}
