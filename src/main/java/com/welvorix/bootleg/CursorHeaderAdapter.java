/*
 * Supplies sticky section headers for a cursor-backed RecyclerView list. Each position's header id
 * is the hash of its item's date string, so neighbouring rows with equal dates share one header,
 * and bindHeader shows that date. The cursor lives in a static field, so every instance reads and
 * swaps the same one.
 */
package com.welvorix.bootleg;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class CursorHeaderAdapter implements StickyHeadersAdapter<HeaderViewHolder> {
    private static Cursor cursor;

    public CursorHeaderAdapter(Cursor c) {
        cursor = c;
    }

    @Override
    public long getHeaderId(int position) {
        // Returns -1 when there is no cursor, and the lookup moves the shared cursor.
        return cursor != null ? getItem(position).date.hashCode() : -1;
    }

    public CursorHeaderAdapter swapCursor(Cursor c) {
        Cursor old = replaceCursor(c);

        if (old != null) {
            old.close();
        }

        return this;
    }

    public HeaderViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);
        return new HeaderViewHolder(itemView, parent.getContext());
    }

    public void bindHeader(HeaderViewHolder holder, int position) {
        if (cursor != null) {
            holder.titleView.setText(getItem(position).date);
        }
    }

    /**
     * Returns null when the same cursor is passed again, so swapCursor does not close the cursor
     * that is still in use; otherwise the caller owns the old one.
     */
    public Cursor replaceCursor(Cursor c) {
        if (c == cursor) {
            return null;
        } else {
            Cursor old = cursor;
            cursor = c;
            return old;
        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder viewholder, int i) {
        bindHeader(viewholder, i);
    }

    /**
     * Moves the shared cursor to the position, so it needs a non-null cursor.
     */
    public StudioListItem getItem(int position) {
        cursor.moveToPosition(position);
        return StudioListItem.fromCursor(cursor);
    }
}
