/*
 * Data binding for one roaming traffic row. The constructor maps the layout's six id-tagged views
 * into the parent binding's fields. Each of the two setters stores its model, marks a dirty bit
 * and requests a rebind. executeBindings then clears the flags and copies whichever models are set
 * into the views. Bit 1 stands for traffic and bit 2 for additionalMb. invalidateAll sets both
 * bits (3), and hasPendingBindings reports whether any bit is still set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lv.lmt.manslmt.BR;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;

/**
 * Binds view_roaming_info_item. Unlimited traffic shows no remaining amount. The buy button
 * shows only with an offer for this traffic: it names the offer and its price and is disabled
 * while a purchase is in process.
 */
public class ViewRoamingInfoItemBindingImpl extends ItemRoamingTrafficBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor casts
     * slots 1 to 6 to specific view types, so the numbers here must match that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.remaining, 2);
        sViewsWithIds.put(R.id.term, 3);
        sViewsWithIds.put(R.id.progress_line, 4);
        sViewsWithIds.put(R.id.more_button, 5);
        sViewsWithIds.put(R.id.more_button_text, 6);
    }

    /**
     * Starts with all bits set. The invalidateAll call in the constructor then narrows it to the
     * two bits in use, 3.
     */
    private long mDirtyFlags = -1;

    public ViewRoamingInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ViewRoamingInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6]);
        setRootTag(root);
        // Marks both models dirty so the first binding pass runs even if neither setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written while holding this object's lock.
        synchronized (this) {
            mDirtyFlags = 3;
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
        // Returns false for any variable id this layout does not declare, so the caller knows
        // nothing was set. For example, BR.model (2) falls through to the false branch.
        if (variableId == BR.traffic) {
            setTraffic((RoamingTrafficModel) variable);
        } else if (variableId == BR.additionalMb) {
            setAdditionalMb((RoamingAdditionalMbModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTraffic(RoamingTrafficModel traffic) {
        mTraffic = traffic;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.traffic);
        requestRebind();
    }

    @Override
    public void setAdditionalMb(RoamingAdditionalMbModel additionalMb) {
        mAdditionalMb = additionalMb;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.additionalMb);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null traffic leaves title, remaining and term showing their previous text rather than
        // blanking them.
        if (mTraffic != null) {
            title.setText(mTraffic.getTitle());
            // For unlimited traffic the localized unlimited text replaces the remaining amount,
            // whatever getRemaining holds.
            remaining.setText(mTraffic.isUnlimited()
                    ? getRoot().getContext().getString(R.string.TXT_unlimited) : mTraffic.getRemaining());
            term.setText(mTraffic.getTerm());
        }
        if (mAdditionalMb != null) {
            // TXT_roaming_buy_more receives the offer name, the euros and the cents as its three
            // format arguments, in that order.
            moreButtonText.setText(getRoot().getContext().getString(R.string.TXT_roaming_buy_more,
                    mAdditionalMb.getName(), mAdditionalMb.getEuro(), mAdditionalMb.getCents()));
            // The button stays disabled for as long as the offer reports a purchase in process.
            moreButton.setEnabled(!mAdditionalMb.isInProcess());
        }
        // Visibility is set outside the null check, so setting additionalMb back to null hides the
        // button. Its text and enabled state keep their last values.
        moreButton.setVisibility(mAdditionalMb != null ? View.VISIBLE : View.GONE);
    }
}
