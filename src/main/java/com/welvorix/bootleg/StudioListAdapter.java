/*
 * Cursor-backed adapter for the recordings list that also tracks which rows are selected, keyed by
 * cursor position rather than by recording id. Binding fills each row from
 * StudioListItem.fromCursor and highlights it when its position is selected. Every selection
 * change calls notifyDataSetChanged, so all visible rows rebind and their highlight stays current.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvorix.bootleg.adapter.CursorRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Set;

public class StudioListAdapter extends CursorRecyclerViewAdapter
{
    /**
     * Only the keys matter. Entries are always stored as true and are removed on deselect, so a
     * position is selected exactly when it is a key.
     */
    private final HashMap<Integer, Boolean> selectedPositions = new HashMap<>();

    public StudioListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        StudioListItem item = StudioListItem.fromCursor(cursor);

        //Highlight selected items
        if (selectedPositions.get(cursor.getPosition()) != null) {
            viewHolder.itemView.setSelected(true);
            viewHolder.itemView.setBackgroundResource(R.color.selected_color);
        } else {
            viewHolder.itemView.setSelected(false);
            viewHolder.itemView.setBackgroundResource(android.R.color.transparent);
        }

        ((StudioListViewHolder) viewHolder).titleView.setText(item.title);
        ((StudioListViewHolder) viewHolder).datetimeView.setText(item.dateTime);
        ((StudioListViewHolder) viewHolder).durationView.setText(item.duration);
    }

    @Override
    protected void onContentChanged() {
    }

    /**
     * Returns HashMap's live key-set view, so later toggles show through it, and removing a key
     * from it removes that selection.
     */
    public Set<Integer> getSelectedPositions() {
        return selectedPositions.keySet();
    }

    public void toggleSelection(int position) {
        if (isSelected(position)) {
            deselectPosition(position);
        } else {
            // Example: toggling 3 on an empty map stores {3=true} and the count becomes 1;
            // toggling 3 again removes it and the count is back to 0.
            selectedPositions.put(position, true);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void deselectPosition(int position) {
        selectedPositions.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createListViewHolder(viewGroup, viewType);
    }

    public int getSelectionCount() {
        return selectedPositions.keySet().size();
    }

    public boolean isSelected(int position) {
        Boolean selected = selectedPositions.get(position);
        // A missing key yields null, which maps to false instead of being unboxed.
        return selected != null ? selected : false;
    }

    public StudioListViewHolder createListViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false leaves it to the RecyclerView to attach the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new StudioListViewHolder(view);
    }
}
