/*
 * RecyclerView adapter for a menu list. setItems keeps only entries whose show flag is 1 and
 * passes them to updateItems, which diffs the current list against the new one, replaces the
 * contents in place and dispatches the minimal change set. Rows bind a MenuModel to an inflated
 * item binding, set the icon from the item's ident and report clicks through the callback.
 * hasItems and hasBadges answer queries on the currently displayed list.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lv.lmt.manslmt.networking.home.models.MenuModel;

public final class MenuAdapter extends RecyclerView.Adapter {

    public final ItemClickCallback callback;
    public List<MenuModel> items;

    public MenuAdapter(ItemClickCallback callback) {
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<MenuModel> list) {
        // Only items flagged with show == 1 are displayed
        ArrayList<MenuModel> arrayList = new ArrayList<>();
        for (MenuModel element : list) {
            if (element.getShow() == 1) {
                arrayList.add(element);
            }
        }

        // The filtered list is a new object, so it is never the same list that updateItems clears.
        updateItems(arrayList);
    }

    public final void updateItems(List<MenuModel> list) {
        // The diff must be computed before the clear below, because MenuDiffCallback keeps a
        // reference to this same items list; clearing first would make the old list appear empty.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new MenuDiffCallback(items, list));

        items.clear();
        items.addAll(list);
        // Changes are dispatched only after items holds the new data, so the row positions the
        // diff reports match what getItemCount and bind see.
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMenuBinding binding = ItemMenuBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new MenuViewHolder(binding);
    }

    public void bind(MenuViewHolder holder, int position) {
        MenuModel item = items.get(position);

        holder.getBinding().setModel(item);

        // The listener captures the item bound at this moment, so a click reports that row's
        // ident, msisdn and url even after later list updates.
        holder.getBinding().container.setOnClickListener(view -> {
            callback.onItemClick(item.getIdent(), item.getMsisdn(), item.getUrl());
        });

        holder.getBinding().icon.setImageResource(IconMapper.Companion.iconFor(item.getIdent()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MenuViewHolder instances.
        bind((MenuViewHolder) holder, i);
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ItemMenuBinding binding;

        public MenuViewHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMenuBinding getBinding() {
            return binding;
        }
    }

    public final boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * Returns true if at least one item has a badge that is neither blank nor the string "0".
     * Example: badges "", "  ", "0" and "3" give true, because only "3" passes both checks; with
     * only the first three it is false.
     */
    public final boolean hasBadges() {
        Iterable iterable = this.items;
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            MenuModel menuModel = (MenuModel) obj;
            if (!StringsKt.isBlank(menuModel.getBadge())) {
                if (!Intrinsics.areEqual(menuModel.getBadge(), "0")) {
                    arrayList.add(obj);
                }
            }
        }
        return !arrayList.isEmpty();
    }

    public final class MenuDiffCallback extends DiffUtil.Callback {
        public final List<MenuModel> newItems;
        public final List<MenuModel> oldItems;

        public MenuDiffCallback(List<MenuModel> oldItems, List<MenuModel> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(
                    oldItems.get(oldItemPosition).getIdent(),
                    newItems.get(newItemPosition).getIdent()
            );
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(
                    oldItems.get(oldItemPosition),
                    newItems.get(newItemPosition)
            );
        }
    }

    public interface ItemClickCallback {
        void onItemClick(String ident, String msisdn, String url);
    }
}
