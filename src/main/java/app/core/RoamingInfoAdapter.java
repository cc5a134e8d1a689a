package app.core;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.ServiceRoamingInfoModel;

/**
 * Lists roaming traffic rows. Each row is matched by ident to an additional-MB entry, which
 * supplies its extra data and its button action.
 */
public final class RoamingInfoAdapter extends RecyclerView.Adapter {

    /**
     * Listener for clicks on the button of a traffic item.
     */
    public interface OnMbClickListener {

        /**
         * Called when the button of a traffic item with matching additional MB data is clicked.
         * 
         * @param info The additional MB info data.
         */
        void onMbClick(RoamingAdditionalMbModel info);
    }

    /**
     * Both lists keep their identity; setRoamingData replaces only their contents.
     */
    public List trafficModels;

    public List additionalMbs;

    public final OnMbClickListener callback;

    public final ViewAnimator animationHandler;

    /**
     * Constructor with dependencies.
     * 
     * @param callback Callback for button clicks.
     * @param animationHandler Handler for view animations.
     */
    public RoamingInfoAdapter(OnMbClickListener callback, ViewAnimator animationHandler) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(animationHandler, "animationHandler");
        this.callback = callback;
        this.animationHandler = animationHandler;
        this.trafficModels = new ArrayList();
        this.additionalMbs = new ArrayList();
    }

    /**
     * Animates the progress line from 0 up to the item's percent.
     */
    public static final void bindTrafficPercent(RoamingInfoAdapter adapter, ImageView progressView, RoamingTrafficModel trafficModel) {
        adapter.animationHandler.animateLine(progressView, 0, trafficModel.getPercent());
    }

    /**
     * Uses the first entry whose ident equals the item's. With no match the click does nothing.
     */
    public static final void onMbClicked(RoamingInfoAdapter adapter, RoamingTrafficModel trafficModel, View view) {
        RoamingAdditionalMbModel additionalMb = null;
        Iterator it = adapter.additionalMbs.iterator();
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                RoamingAdditionalMbModel mb = (RoamingAdditionalMbModel) item;
                if (Intrinsics.areEqual(mb.getIdent(), trafficModel.getIdent())) {
                    additionalMb = (RoamingAdditionalMbModel) item;
                    break;
                }
            } else {
                break;
            }
        }
        if (additionalMb != null) {
            adapter.callback.onMbClick(additionalMb);
        }
    }

    /**
     * Finds additional MB info by ident.
     * 
     * @param ident The ident to find.
     * @return The additional MB info, or null if none matches.
     */
    public final RoamingAdditionalMbModel findAdditionalMb(String ident) {
        // Returns the first match, or null when none matches.
        Intrinsics.checkNotNullParameter(ident, "ident");
        Object found = null;
        Iterator it = this.additionalMbs.iterator();
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                RoamingAdditionalMbModel mb = (RoamingAdditionalMbModel) item;
                if (Intrinsics.areEqual(mb.getIdent(), ident)) {
                    found = item;
                    break;
                }
            } else {
                break;
            }
        }
        return (RoamingAdditionalMbModel) found;
    }

    @Override
    public int getItemCount() {
        return this.trafficModels.size();
    }

    /**
     * Sets the roaming data.
     * 
     * @param data The service roaming info model.
     */
    public final void setRoamingData(ServiceRoamingInfoModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null traffic list leaves the current rows untouched and triggers no refresh.
        if (data.getTraffic() != null) {
            this.trafficModels.clear();
            this.additionalMbs.clear();
            this.trafficModels.addAll(data.getTraffic());
            // Remove the first item if multiple traffic items
            boolean hasMultiple = data.getTraffic().size() > 1;
            if (hasMultiple) {
                this.trafficModels.remove(0);
            }
            // The list was cleared above, so a null additional list leaves it empty.
            if (data.getAdditional_mb() != null) {
                this.additionalMbs.addAll(data.getAdditional_mb());
            }
            // Refreshes the whole list because its contents were replaced.
            notifyDataSetChanged();
        }
    }

    @Override
    public RoamingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemRoamingTrafficBinding binding = ItemRoamingTrafficBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new RoamingViewHolder(binding);
    }

    /**
     * Binds data to the ViewHolder.
     * 
     * @param holder The ViewHolder.
     * @param position The adapter position.
     */
    public void bindViewHolder(final RoamingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be within trafficModels.
        final RoamingTrafficModel trafficModel = (RoamingTrafficModel) this.trafficModels.get(position);
        holder.getBinding().setTraffic(trafficModel);

        // Find and bind additional MB info
        RoamingAdditionalMbModel additionalMb = null;
        Iterator it = this.additionalMbs.iterator();
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                RoamingAdditionalMbModel mb = (RoamingAdditionalMbModel) item;
                if (Intrinsics.areEqual(mb.getIdent(), trafficModel.getIdent())) {
                    additionalMb = (RoamingAdditionalMbModel) item;
                    break;
                }
            } else {
                break;
            }
        }
        // A matching entry sets the additional-MB binding and the button tag; otherwise both are cleared.
        if (additionalMb != null) {
            holder.getBinding().setAdditionalMb(additionalMb);
            // The button tag carries the entry's btt_id.
            holder.getBinding().moreButton.setTag(additionalMb.getBtt_id());
        } else {
            holder.getBinding().setAdditionalMb(null);
            holder.getBinding().moreButton.setTag(null);
        }

        // Draw the progress line
        final ImageView progressView = holder.getBinding().progressLine;
        // Sets the bar straight to its percent, then the delayed call below animates it again from
        // 0.
        this.animationHandler.drawLineProgress(progressView, trafficModel.getPercent());
        // Start the progress animation after a short delay
        new Handler().postDelayed(() -> {
            bindTrafficPercent(RoamingInfoAdapter.this, progressView, trafficModel);
        }, 200L);

        // Set click listener for the item's button
        holder.getBinding().moreButton.setOnClickListener((View v) -> {
            onMbClicked(RoamingInfoAdapter.this, trafficModel, v);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so it is always a RoamingViewHolder.
        bindViewHolder((RoamingViewHolder) holder, position);
    }

    /**
     * ViewHolder for roaming traffic items.
     */
    public final class RoamingViewHolder extends RecyclerView.ViewHolder {

        public final ItemRoamingTrafficBinding binding;

        public RoamingViewHolder(ItemRoamingTrafficBinding binding) {
            // The holder's view is the root of the binding.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemRoamingTrafficBinding getBinding() {
            return this.binding;
        }
    }
}
