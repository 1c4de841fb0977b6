package com.welvorix.bootleg.adapter;

import android.view.View;

/**
 * Taps and long presses on the rows of a RecyclerView, by adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
