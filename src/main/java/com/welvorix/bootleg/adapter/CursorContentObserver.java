package com.welvorix.bootleg.adapter;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Tells the adapter that the content behind its cursor changed.
 */
class CursorContentObserver extends ContentObserver {
    final CursorRecyclerViewAdapter adapter;

    CursorContentObserver(CursorRecyclerViewAdapter adapter, Handler handler) {
        super(handler);
        this.adapter = adapter;
    }

    @Override
    public void onChange(boolean selfChange) {
        adapter.onContentChanged();
    }
}
