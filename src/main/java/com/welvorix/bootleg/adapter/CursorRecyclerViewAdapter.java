package com.welvorix.bootleg.adapter;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.BaseColumns;
import android.support.v7.widget.RecyclerView;
import android.widget.CursorAdapter;

/**
 * RecyclerView adapter over the rows of a cursor, one item per row, with the row's _id as its
 * stable id. With FLAG_REGISTER_CONTENT_OBSERVER, changes of the cursor's content call
 * onContentChanged.
 */
public abstract class CursorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ContentObserver contentObserver;
    private Cursor cursor;

    public CursorRecyclerViewAdapter(Context context, Cursor c, int flags) {
        boolean observe = (flags & CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) != 0;
        contentObserver = observe ? new CursorContentObserver(this, new Handler()) : null;
        setHasStableIds(true);
        swapCursor(c);
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor);

    protected abstract void onContentChanged();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(viewHolder, cursor);
    }

    @Override
    public int getItemCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        cursor.moveToPosition(position);
        return cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
    }

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Puts a new cursor in place and returns the old one, unclosed; the same cursor again changes
     * nothing and returns null.
     */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor old = cursor;
        if (old != null && contentObserver != null) {
            old.unregisterContentObserver(contentObserver);
        }
        cursor = newCursor;
        if (cursor != null && contentObserver != null) {
            cursor.registerContentObserver(contentObserver);
        }
        notifyDataSetChanged();
        return old;
    }
}
