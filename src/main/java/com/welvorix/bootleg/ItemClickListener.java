package com.welvorix.bootleg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid cell of the icon popup: the cell's drawable becomes the icon and the popup closes.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final PirateModeActivity activity;

    ItemClickListener(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setIcon((Integer) parent.getItemAtPosition(position));
        activity.iconPopup.dismiss();
    }
}
