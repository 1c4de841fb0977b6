/*
 * Grid adapter for one page of icon drawable resource ids, where each cell shows the icon at its
 * position and the item id is the position itself. Cell views are recycled, and their
 * IconViewHolder is kept in the view tag.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class IconChooserAdapter extends BaseAdapter {
    private static final int COLUMN_COUNT = 4;

    private int iconSize;
    private int gridHeight;

    private Context context;
    private LayoutInflater inflater;
    private List<Integer> icons;

    public IconChooserAdapter(Context ctxt, List<Integer> iconsLst, int iSize, int gHeight) {
        context = ctxt;
        inflater = LayoutInflater.from(ctxt);
        icons = iconsLst;
        iconSize = iSize;
        gridHeight = gHeight;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getCount() {
        return icons.size();
    }

    public Object getItem(int position) {
        return icons.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        IconViewHolder viewHolder;

        // The holder is created and the ImageView looked up only once per inflated view, and
        // recycled views take both from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.icon_chooser_item, parent, false);

            viewHolder = new IconViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon_chooser_icon);

            // Each row is a quarter of gridHeight, rounded. For example, a gridHeight of 1002
            // gives 250.5, which rounds to 251.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Math.round(gridHeight / (COLUMN_COUNT * 1.0f))));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IconViewHolder) convertView.getTag();
        }

        // Set on every call, because a recycled view may still show another position's icon.
        viewHolder.icon.setImageResource(icons.get(position));

        return convertView;
    }
}
