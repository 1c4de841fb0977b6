package com.welvorix.bootleg.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches on a RecyclerView into taps and long presses on the row under the finger.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Activity activity, RecyclerView recyclerView, OnItemClickListener listener) {
        gestureDetector = new GestureDetector(activity, new RowGestureListener(recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The touches still reach the rows and the scrolling; only the gestures are read here.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
