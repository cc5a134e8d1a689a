package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.core.QueryClickedEvent;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;

/**
 * Address suggestions under the street input. The server has already matched them to the typed
 * text, so typing filters nothing here and only closes the list until new results are set. A
 * tapped row is posted as QueryClickedEvent.
 */
public class AddressSuggestionAdapter extends ArrayAdapter<SettingsQueryModel> {

    public AddressSuggestionAdapter(Context context, int resource, List<SettingsQueryModel> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_bills_spinner_item, parent, false));
        SettingsQueryModel item = getItem(position);
        row.setText(item.getText());
        row.setOnClickListener(view -> EventBus.getDefault().post(new QueryClickedEvent(item)));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }
}
