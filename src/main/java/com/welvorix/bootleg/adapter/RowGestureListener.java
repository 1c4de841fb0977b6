package com.welvorix.bootleg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finds the row under a tap or a long press and reports it with its adapter position.
 */
class RowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerView recyclerView;
    final OnItemClickListener listener;

    RowGestureListener(RecyclerView recyclerView, OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (row != null) {
            listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
        }
        return row != null;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (row != null) {
            listener.onItemLongClick(row, recyclerView.getChildAdapterPosition(row));
        }
    }
}
