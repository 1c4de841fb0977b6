/*
 * A SurfaceView that draws the most recent audio sample buffer as a white, semi-transparent line
 * over a transparent background. addSamples stores a copy of each incoming buffer, reusing the
 * stored array once REUSE_THRESHOLD buffers are held, then locks the surface and redraws. clear
 * empties the stored buffers and wipes the surface. Both methods are synchronized, so callers on
 * different threads don't interleave list changes or canvas locks, and neither draws unless the
 * surface exists and is valid.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.LinkedList;

public class WaveformView extends SurfaceView {
    private static final String TAG = WaveformView.class.getSimpleName();
    // samples vary from -32,768 to 32,767
    private static final float MAX_SAMPLE = 8192.0f;
    // Number of buffers to hold for replaying at a point in time.
    private static final int REUSE_THRESHOLD = 1;
    // The paint instance for the drawing.
    private final Paint paint;
    // A list of buffers to store the sample data, sorted from oldest to newest.
    private final LinkedList<short[]> waveforms;

    public WaveformView(Context context) {
        this(context, null, 0);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        waveforms = new LinkedList<short[]>();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // A stroke width of 0 draws hairlines, one pixel wide regardless of canvas scaling.
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        // A transparent surface format lets cleared pixels show the views behind this one.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Draws the collected samples to the canvas.
     *
     * @param canvas the canvas to draw to
     */
    private void drawWaveforms(Canvas canvas) {
        // Clearing with PorterDuff CLEAR wipes the previous frame to full transparency before
        // redrawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        final float w = getWidth();
        final float h = getHeight() / 2.0f;
        // The oldest buffer is drawn at alpha 127, and each later buffer is 127 more opaque. With
        // a threshold of 1 only one buffer is ever drawn.
        int alpha = 127;
        for (short[] waveform : waveforms) {
            paint.setColor(Color.argb(alpha, 255, 255, 255));
            float px = -1;
            float py = -1;
            // One sample is taken per pixel column. With width 400 and a buffer of 1600, x = 100
            // reads index 400. With height 200, h is 100, so a sample of 4096 maps to y = 0.5 ×
            // 100 + 100 = 150. Negative samples plot above the centre line.
            for (int x = 0; x < w; ++x) {
                // Centre the waveform vertically in the view.
                final float y = waveform[(int) (x / w * waveform.length)] / MAX_SAMPLE * h + h;
                // The first point has no previous point to connect to.
                if (px != -1) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                px = x;
                py = y;
            }
            alpha += 127;
        }
    }

    /**
     * Clears the waveform preview.
     */
    public synchronized void clear() {
        waveforms.clear();
        final SurfaceHolder holder = getHolder();
        final Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid()) {
            // Cannot draw.
            return;
        }
        final Canvas c = holder.lockCanvas();
        if (c != null) {
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            holder.unlockCanvasAndPost(c);
        }
    }

    /**
     * Adds a set of samples to the list of existing samples.
     * <p/>
     * This attempts to save on allocating memory by only keeping a maximum amount of sample
     * buffers in memory at a time. Once {@value #REUSE_THRESHOLD} buffers are held, the oldest
     * buffer is reused, overwritten and moved to the end.
     *
     * @param buffer the sound buffer to draw the samples from
     */
    public synchronized void addSamples(short[] buffer) {
        final short[] data;
        // Once the list holds REUSE_THRESHOLD buffers, the oldest array is overwritten in place
        // rather than a new one being allocated.
        if (waveforms.size() == REUSE_THRESHOLD) {
            // Pull the first buffer from the list and reuse it.
            data = waveforms.removeFirst();
            System.arraycopy(buffer, 0, data, 0, buffer.length);
        } else {
            // The buffer is cloned, so the caller can refill its own array without changing what
            // is drawn.
            data = buffer.clone();
        }
        // Always add to the end.
        waveforms.addLast(data);
        final SurfaceHolder holder = getHolder();
        final Surface surface = holder.getSurface();
        // The sample is already stored at this point, so data that arrives while no surface exists
        // still appears on the next successful draw.
        if (surface == null || !surface.isValid()) {
            // Cannot draw.
            return;
        }
        final Canvas c = holder.lockCanvas();
        // lockCanvas can still return null, for example if the surface is torn down between the
        // check and the lock. The canvas is posted only when it was obtained.
        if (c != null) {
            drawWaveforms(c);
            holder.unlockCanvasAndPost(c);
        }
    }
}
