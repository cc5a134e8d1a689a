/*
 * ButterKnife binding for HomeSectionButtonController. The constructor finds rv_home in the source
 * view and stores it in the controller's recyclerView field. unbind clears that field and this
 * object's target, so it can run only once.
 */
package lv.lmt.manslmt.activities.home.controllers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class HomeSectionButtonController_ViewBinding implements Unbinder {

    public HomeSectionButtonController target;

    public HomeSectionButtonController_ViewBinding(HomeSectionButtonController target, View source) {
        this.target = target;

        // This throws if rv_home is missing from the source view or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeSectionButtonController target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
