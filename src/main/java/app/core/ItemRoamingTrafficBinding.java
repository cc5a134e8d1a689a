package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;

/**
 * The views of view_roaming_info_item: one roaming traffic row and the extra data that can be
 * bought for it.
 */
public class ItemRoamingTrafficBinding {

    public final View root;
    public final TextView title;
    public final TextView remaining;
    public final TextView term;
    public final ImageView progressLine;
    public final View moreButton;
    public final TextView moreButtonText;

    public ItemRoamingTrafficBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        remaining = root.findViewById(R.id.remaining);
        term = root.findViewById(R.id.term);
        progressLine = root.findViewById(R.id.progress_line);
        moreButton = root.findViewById(R.id.more_button);
        moreButtonText = root.findViewById(R.id.more_button_text);
    }

    public static ItemRoamingTrafficBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemRoamingTrafficBinding(inflater.inflate(R.layout.view_roaming_info_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * Unlimited traffic shows no remaining amount. The buy button stays hidden until an offer
     * for this traffic is set.
     */
    public void setTraffic(RoamingTrafficModel traffic) {
        title.setText(traffic.getTitle());
        remaining.setText(traffic.isUnlimited() ? root.getContext().getString(R.string.TXT_unlimited) : traffic.getRemaining());
        term.setText(traffic.getTerm());
        moreButton.setVisibility(View.GONE);
    }

    /**
     * The button names the offer and its price and is disabled while a purchase is in process.
     */
    public void setAdditionalMb(RoamingAdditionalMbModel additionalMb) {
        moreButtonText.setText(root.getContext().getString(R.string.TXT_roaming_buy_more,
                additionalMb.getName(), additionalMb.getEuro(), additionalMb.getCents()));
        moreButton.setEnabled(!additionalMb.isInProcess());
        moreButton.setVisibility(View.VISIBLE);
    }
}
