/*
 * Gives typed access to the views of one home menu row, plus the abstract setter for its model
 * variable. inflate builds the binding for row_home_item through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.home.models.MenuModel;

/**
 * Binding of row_home_item, one home menu button, with its variable model.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView badge;

    /**
     * The last model passed to setModel, kept for the concrete binding's expressions.
     */
    protected MenuModel mModel;

    /**
     * localFieldCount is passed on to ViewDataBinding, which tracks that many observable fields.
     */
    protected ItemMenuBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            ImageView icon, TextView title, TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.badge = badge;
    }

    public abstract void setModel(MenuModel model);

    /**
     * With attachToRoot false, root only supplies the layout params and the caller adds the row
     * itself.
     */
    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_home_item, root, attachToRoot);
    }
}
