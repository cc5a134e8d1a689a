/*
 * Data-binding class that fills a home menu row from a MenuModel. setModel and invalidateAll set
 * the dirty flag and request a rebind; executeBindings later clears the flag and writes the title,
 * the badge text and the badge visibility. The four views are found through the id table built in
 * the static block.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lv.lmt.manslmt.BR;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.home.models.MenuModel;

/**
 * Binds row_home_item: the title and the badge come from the model. A blank or "0" badge is not
 * shown.
 */
public class RowHomeItemBindingImpl extends ItemMenuBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills: slots 1 to 4, with index
     * 0 not mapped here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.badge, 4);
    }

    /**
     * Starts at -1 (every bit set), so bindings count as pending before the constructor's
     * invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1;

    public RowHomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array, one more than the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
        // Schedules a first binding pass; with no model set yet, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the flag only while holding this object's lock.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.model) {
            setModel((MenuModel) variable);
            return true;
        }
        // Unknown variable ids are reported as not handled rather than raising an error.
        return false;
    }

    @Override
    public void setModel(MenuModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With a null model the views keep whatever text they already had.
        if (mModel != null) {
            String count = mModel.getBadge();
            title.setText(mModel.getTitle());
            badge.setText(count);
            // The badge shows only for a non-null, non-blank value other than the exact string
            // "0": " 3 " shows, while "  " and "0" hide it, but "00" would show because only the
            // exact string is compared.
            badge.setVisibility(count != null && !count.trim().isEmpty() && !count.equals("0") ? View.VISIBLE : View.GONE);
        }
    }
}
