package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.home.models.MenuModel;

/**
 * The views of row_home_item, one home menu button.
 */
public class ItemMenuBinding {

    public final View root;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView badge;

    public ItemMenuBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        badge = root.findViewById(R.id.badge);
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemMenuBinding(inflater.inflate(R.layout.row_home_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }

    /**
     * A blank or "0" badge is not shown.
     */
    public void setModel(MenuModel model) {
        String count = model.getBadge();
        title.setText(model.getTitle());
        badge.setText(count);
        badge.setVisibility(count != null && !count.trim().isEmpty() && !count.equals("0") ? View.VISIBLE : View.GONE);
    }
}
