package com.welvorix.bootleg.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin line under every row of a list but the last.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0x1F000000;
    private final Paint paint = new Paint();
    private final float height;

    public ListDividerDecoration(Context context) {
        paint.setColor(DIVIDER_COLOR);
        height = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View row = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), row.getBottom() - height,
                    parent.getWidth() - parent.getPaddingRight(), row.getBottom(), paint);
        }
    }
}
