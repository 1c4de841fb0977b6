/*
 * Keeps the title, date-time and duration TextViews of one list_item row, found once here, so
 * StudioListAdapter can set their text on each bind.
 */
package com.welvorix.bootleg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class StudioListViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView datetimeView;
    TextView durationView;

    public StudioListViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.list_item_title);
        datetimeView = (TextView) itemView.findViewById(R.id.list_item_datetime);
        durationView = (TextView) itemView.findViewById(R.id.list_item_duration);
    }
}
