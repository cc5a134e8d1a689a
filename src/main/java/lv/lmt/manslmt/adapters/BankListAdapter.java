/*
 * Lists BankModel entries as clickable rows that show a bank logo loaded by Picasso, with the bank
 * name as fallback text. On construction the app component injects the ApiClient field. Each bound
 * row stores the bank's link as the tag of its clickable item. A click reads that tag back and
 * posts it in a BankItemClickedEvent on the default EventBus, so subscribers there receive the
 * chosen link.
 */
package lv.lmt.manslmt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import app.core.ApiClient;
import app.core.BankItemClickedEvent;
import org.greenrobot.eventbus.EventBus;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.login.models.BankModel;
import lv.lmt.manslmt.utils.DevLog;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    @Inject
    ApiClient repository;

    public final List<BankModel> banks;

    public BankListAdapter(List<BankModel> banks) {
        // Injection runs before banks is set; the repository field is filled here, not by the
        // caller.
        App.getAppComponent().visitBankListAdapter(this);
        this.banks = banks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_bank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BankModel model = banks.get(position);
        holder.bankText.setText(model.getName());

        // A null or empty image address skips loading and takes the fallback branch.
        if (model.getImg() != null && model.getImg().length() > 0) {

            Picasso.get()
                    .load(model.getImg())
                    .fit()
                    .centerInside()
                    .into(holder.bankLogo, new Callback() {

                        // The callbacks decide whether the name shows: it is hidden when the logo
                        // loaded and shown when loading failed.
                        @Override
                        public void onSuccess() {
                            holder.bankText.setVisibility(View.GONE);
                        }
                        @Override
                        public void onError(Exception e) {
                            holder.bankText.setVisibility(View.VISIBLE);
                        }

                    });

        } else {
            // Cancelling matters for recycled holders: a load started for an earlier bank could
            // otherwise finish later and put the wrong logo into this row.
            Picasso.get().cancelRequest(holder.bankLogo);
            holder.bankLogo.setImageDrawable(null);
            holder.bankText.setVisibility(View.VISIBLE);
        }

        // The link is kept as the view tag so the click handler can read it without knowing the
        // position.
        holder.bankItem.setTag(model.getLink());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.login_bank_image) ImageView bankLogo;
        @BindView(R.id.login_bank_item) RelativeLayout bankItem;
        @BindView(R.id.login_bank_text) TextView bankText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            bankItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            DevLog.d("Bank clicked: ", view.getTag());

            // Rows without a link post nothing. The cast assumes the tag set from getLink is a
            // String.
            if (view.getTag() != null) {
                EventBus.getDefault().post(new BankItemClickedEvent((String)view.getTag()));
            }

        }

    }

}
