/*
 * Gives typed access to the views of one roaming traffic row: title, remaining amount, term, a
 * progress line, and a more button with its label. It also declares abstract setters for the
 * traffic and additionalMb variables, and inflate builds the binding for view_roaming_info_item.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;

/**
 * Binding of view_roaming_info_item: one roaming traffic row and the extra data that can be
 * bought for it, with its variables traffic and additionalMb.
 */
public abstract class ItemRoamingTrafficBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView remaining;
    public final TextView term;
    public final ImageView progressLine;
    public final RelativeLayout moreButton;
    public final TextView moreButtonText;

    /**
     * These hold the latest values given to setTraffic and setAdditionalMb. The two are set
     * separately, so a row can hold traffic while additionalMb is still null.
     */
    protected RoamingTrafficModel mTraffic;
    protected RoamingAdditionalMbModel mAdditionalMb;

    /**
     * Each view argument is stored in its matching final field, so callers reach the views without
     * findViewById.
     */
    protected ItemRoamingTrafficBinding(Object bindingComponent, View root, int localFieldCount, TextView title,
            TextView remaining, TextView term, ImageView progressLine, RelativeLayout moreButton,
            TextView moreButtonText) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.remaining = remaining;
        this.term = term;
        this.progressLine = progressLine;
        this.moreButton = moreButton;
        this.moreButtonText = moreButtonText;
    }

    public abstract void setTraffic(RoamingTrafficModel traffic);

    public abstract void setAdditionalMb(RoamingAdditionalMbModel additionalMb);

    /**
     * attachToRoot follows LayoutInflater: false leaves adding the row to the caller.
     */
    public static ItemRoamingTrafficBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_roaming_info_item, root, attachToRoot);
    }
}
