package com.welvorix.bootleg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * SeekBar that writes a short text, such as the gain in dB, on its thumb.
 */
public class TextSeekBar extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String thumbText = "";

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setThumbText(String text) {
        thumbText = text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb's bounds are relative to the track, which starts at the left padding less the
        // thumb offset.
        Rect thumb = getThumb().getBounds();
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        float y = getPaddingTop() + thumb.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(thumbText, x, y, textPaint);
    }
}
