/*
 * Renders InfoModel entries as expandable rows, each with a title, a description panel and a
 * triangle whose rotation shows whether the panel is open. The constructor gets a ViewAnimator
 * injected before binding, and each holder animates its own panel height on tap. Every bind resets
 * the row to collapsed, so open state is not kept when rows are recycled or rebound.
 */
package lv.lmt.manslmt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.login.models.InfoModel;

import app.core.ViewAnimator;

public class InfoListAdapter extends RecyclerView.Adapter {

    public final List items;

    @Inject
    ViewAnimator animator;

    public InfoListAdapter(List items) {
        // Injection must come first, because onClick uses animator for both rotation and height.
        App.getAppComponent().visitInfoListAdapter(this);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_login_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        InfoModel item = (InfoModel) items.get(position);
        holder.collapse();
        // 180 degrees is the collapsed orientation. onClick rotates the triangle to 0 when opening
        // and back to 180 when closing.
        holder.infoTriangle.setRotation(180.0F);
        if (item != null) {
            holder.infoTitle.setText(item.getTitle());
            holder.infoDescription.setText(item.getDescription());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.login_info_item_title)
        TextView infoTitle;

        @BindView(R.id.login_info_item_description)
        TextView infoDescription;

        @BindView(R.id.login_info_item_triangle)
        ImageView infoTriangle;

        @BindView(R.id.login_info_item)
        LinearLayout infoItem;

        @BindView(R.id.login_info_description_holder)
        LinearLayout infoExpand;

        public int expandedHeight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            infoItem.setOnClickListener(this);

            // Posting defers the measurement until the view has been laid out. Called directly in
            // the constructor, getMeasuredHeight would still be 0.
            view.post(this::measureAndCollapse);
        }

        // Remembers the full height of the description before hiding it
        public final void measureAndCollapse() {
            expandedHeight = infoExpand.getMeasuredHeight();
            infoExpand.setVisibility(View.GONE);
        }

        public final void collapse() {
            infoExpand.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (infoExpand.getVisibility() == View.VISIBLE) {
                animator.animateProperty(infoTriangle, "rotation", 0.0F, 180.0F);
                // Animates from the last stored height down to 0 and hands collapse to the
                // animator as the end action.
                animator.animateHeight(infoExpand, expandedHeight, 0, this::collapse);
            } else {
                animator.animateProperty(infoTriangle, "rotation", 180.0F, 0.0F);
                // Measures at the current width with unbounded height, so the target fits the
                // description now bound rather than the height from construction.
                infoExpand.measure(View.MeasureSpec.makeMeasureSpec(infoExpand.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                expandedHeight = infoExpand.getMeasuredHeight();
                // The height is zeroed before the panel becomes visible, so it starts from nothing
                // instead of flashing at full size.
                infoExpand.getLayoutParams().height = 0;
                infoExpand.setVisibility(View.VISIBLE);
                animator.animateHeight(infoExpand, 0, expandedHeight, null);
            }
        }
    }

}
