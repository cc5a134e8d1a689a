/*
 * Renders TermModel entries as checkbox rows whose titles are set as HTML with links through the
 * injected StringUtils. Each holder keeps the term it was last bound to. A checkbox change writes
 * the new state into that term object, posts a TermCheckedEvent carrying it and restyles the row.
 */
package lv.lmt.manslmt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.login.models.TermModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.TermCheckedEvent;
import org.greenrobot.eventbus.EventBus;

public class TermsListAdapter extends RecyclerView.Adapter {

    public final List items;

    @Inject
    StringUtils stringUtils;

    public TermsListAdapter(List items) {
        // Injection must precede binding, because bindItem calls stringUtils for every row.
        App.getAppComponent().visitTermsListAdapter(this);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_login_terms_item, parent, false);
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
        TermModel item = (TermModel) items.get(position);
        if (item != null) {
            stringUtils.setHtmlWithLinks(holder.textView, item.getTitle());
            // The term is set before setChecked because setChecked calls onCheckedChanged whenever
            // the state changes, and that listener writes to term. In the reverse order the
            // previous item's term would be changed, and on a fresh holder term would still be
            // null.
            holder.setTerm(item);
            // Only a completed value of 1 counts as checked. When a recycled box differs from that
            // value, binding itself posts a TermCheckedEvent.
            holder.checkBox.setChecked(item.getCompleted() == 1);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.login_terms_item)
        LinearLayout item;

        @BindView(R.id.login_terms_checkbox)
        AppCompatCheckBox checkBox;

        @BindView(R.id.login_terms_row_text)
        TextView textView;

        @BindView(R.id.login_terms_shadow)
        RelativeLayout shadow;

        public TermModel term;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            checkBox.setOnCheckedChangeListener(this);
        }

        public void setTerm(TermModel term) {
            this.term = term;
        }

        /**
         * Checked rows drop the shadow and get a gray outlined background; unchecked rows show the
         * shadow on white. The text highlight color follows the background in each case.
         */
        public void applyCheckedState(boolean checked) {
            if (checked) {
                shadow.setVisibility(View.GONE);
                textView.setHighlightColor(checkBox.getResources().getColor(R.color.lmt_gray_light));
                item.setBackgroundResource(R.drawable.bg_transparent_bd_gray_1dp);
            } else {
                shadow.setVisibility(View.VISIBLE);
                textView.setHighlightColor(checkBox.getResources().getColor(R.color.lmt_white));
                item.setBackgroundResource(R.drawable.bg_white);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DevLog.d("Checkbox checked: ", buttonView, isChecked);
            // The holder and the list share this term object, so the list item itself records the
            // new state.
            term.setChecked(isChecked);
            EventBus.getDefault().post(new TermCheckedEvent(term));
            applyCheckedState(isChecked);
        }
    }

}
