/*
 * ButterKnife binding for EstimateViewController: the constructor looks up each of the sixteen
 * @BindView views in source by id and stores it in the matching field, and unbind clears them
 * again. Every lookup is required, so a missing or wrongly typed view makes construction throw,
 * with the quoted field description in the message. The fields are package-visible on the
 * controller, which is why this class can write them directly.
 */
package lv.lmt.manslmt.activities.bills.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class EstimateViewController_ViewBinding implements Unbinder {
    /**
     * The bound controller; nulling it in unbind marks the binding as cleared.
     */
    public EstimateViewController target;

    public EstimateViewController_ViewBinding(EstimateViewController target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.estimate_root, "field 'rootView'", RelativeLayout.class);
        // The spinner field is looked up under refresh_layout and the SwipeRefreshLayout under
        // estimate_content, so ids and field names cross here; a layout change has to keep this
        // pairing.
        target.estimateSpinner = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'estimateSpinner'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.estimate_content, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.estimateNumber = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_number, "field 'estimateNumber'", TextView.class);
        target.estimateName = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_name, "field 'estimateName'", TextView.class);
        target.estimateTabs = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_tabs, "field 'estimateTabs'", LinearLayout.class);
        target.estimateTabLeft = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_tab_left, "field 'estimateTabLeft'", LinearLayout.class);
        target.estimateTabRight = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_tab_right, "field 'estimateTabRight'", LinearLayout.class);
        target.estimateTabLeftText = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_tab_left_text, "field 'estimateTabLeftText'", TextView.class);
        target.estimateTabRightText = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_tab_right_text, "field 'estimateTabRightText'", TextView.class);
        target.estimateFeesHolder = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_fees_holder, "field 'estimateFeesHolder'", LinearLayout.class);
        target.estimateTrafficsContent = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_used_content, "field 'estimateTrafficsContent'", LinearLayout.class);
        target.estimateTrafficsHolder = Utils.findRequiredViewAsType(source, R.id.estimate_subscriber_traffics_holder, "field 'estimateTrafficsHolder'", LinearLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.estimate_error_bar, "field 'errorBar'", LinearLayout.class);
        target.estimateDate = Utils.findRequiredViewAsType(source, R.id.estimate_details_info_date, "field 'estimateDate'", TextView.class);
        target.estimateExplanation = Utils.findRequiredViewAsType(source, R.id.estimate_details_info_explanation, "field 'estimateExplanation'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying to a local and nulling target first sends a second unbind to the exception below
        // instead of clearing again.
        EstimateViewController target2 = this.target;
        if (target2 != null) {
            this.target = null;
            // Clearing these drops references to the activity's view tree; controller methods that
            // use the views after this see null.
            target2.rootView = null;
            target2.estimateSpinner = null;
            target2.refreshLayout = null;
            target2.estimateNumber = null;
            target2.estimateName = null;
            target2.estimateTabs = null;
            target2.estimateTabLeft = null;
            target2.estimateTabRight = null;
            target2.estimateTabLeftText = null;
            target2.estimateTabRightText = null;
            target2.estimateFeesHolder = null;
            target2.estimateTrafficsContent = null;
            target2.estimateTrafficsHolder = null;
            target2.errorBar = null;
            target2.estimateDate = null;
            target2.estimateExplanation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
