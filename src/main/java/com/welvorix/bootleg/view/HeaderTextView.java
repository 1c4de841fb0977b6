/*
 * Draws a TextView in bold with a 1 dp underline along its bottom edge, painted in the text's
 * default color after the text itself.
 */
package com.welvorix.bootleg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class HeaderTextView extends TextView {
    private final Paint underlinePaint = new Paint();
    private int underlineHeight = 0;

    public HeaderTextView(Context context) {
        this(context, null);
    }

    public HeaderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setTypeface(null, Typeface.BOLD);
        // The cast truncates, so at density 1.5 the line is 1 px thick, and below density 1 it
        // becomes 0 and nothing shows.
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Setting the color on every draw lets the underline follow later text color changes.
        underlinePaint.setColor(getTextColors().getDefaultColor());
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), underlinePaint);
    }
}
