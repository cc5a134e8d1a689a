/*
 * Links each @BindView field of AdditionalServiceActivity to its view by id, and sets those fields
 * back to null on unbind. The one-argument constructor searches from the activity window's decor
 * view, and the two-argument constructor searches from any view it is given. Every lookup is
 * required: Utils.findRequiredViewAsType fails with an exception if an id is missing or the view
 * has the wrong type, and the quoted field description appears in that error.
 */
package lv.lmt.manslmt.activities.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class AdditionalServiceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs. A null value marks the bindings as cleared.
     */
    public AdditionalServiceActivity target;

    public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target) {
        // The decor view covers the whole window, so this constructor only finds the views after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public AdditionalServiceActivity_ViewBinding(AdditionalServiceActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.additional_service_root, "field 'rootView'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.additional_service_toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
        target.additionalServiceNumber = Utils.findRequiredViewAsType(source, R.id.additional_service_number, "field 'additionalServiceNumber'", TextView.class);
        target.additionalServiceName = Utils.findRequiredViewAsType(source, R.id.additional_service_name, "field 'additionalServiceName'", TextView.class);
        target.additionalServiceTitle = Utils.findRequiredViewAsType(source, R.id.additional_service_title, "field 'additionalServiceTitle'", TextView.class);
        target.additionalServiceSubtitle = Utils.findRequiredViewAsType(source, R.id.additional_service_subtitle, "field 'additionalServiceSubtitle'", TextView.class);
        target.additionalServiceItemHolder = Utils.findRequiredViewAsType(source, R.id.additional_service_item_holder, "field 'additionalServiceItemHolder'", LinearLayout.class);
        target.additionalServiceButtonHolder = Utils.findRequiredViewAsType(source, R.id.additional_service_button_holder, "field 'additionalServiceButtonHolder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdditionalServiceActivity target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every bound view field is null, so any later use of these fields in the
        // activity will find null.
        target.rootView = null;
        target.toolbar = null;
        target.title = null;
        target.additionalServiceNumber = null;
        target.additionalServiceName = null;
        target.additionalServiceTitle = null;
        target.additionalServiceSubtitle = null;
        target.additionalServiceItemHolder = null;
        target.additionalServiceButtonHolder = null;
    }
}
