/*
 * Fills the five view fields of a HomeViewController from a source view by resource id, and nulls
 * them again on unbind. findRequiredViewAsType throws if a view is absent or has the wrong type.
 * Because target is cleared on the first unbind, a second unbind throws IllegalStateException
 * instead of clearing twice.
 */
package lv.lmt.manslmt.activities.home.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.lmt.manslmt.R;

public class HomeViewController_ViewBinding implements Unbinder
{
    public HomeViewController target;

    public HomeViewController_ViewBinding(HomeViewController target, View source)
    {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'rootView'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", RelativeLayout.class);
        target.homeContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'homeContent'", SwipeRefreshLayout.class);
        target.errorBar = Utils.findRequiredViewAsType(source, R.id.home_error_bar, "field 'errorBar'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind()
    {
        HomeViewController t = target;

        if (t == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        t.rootView = null;
        t.refreshView = null;
        t.homeContent = null;
        t.errorBar = null;
        t.title = null;
    }
}
