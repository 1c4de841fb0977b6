/*
 * Shows a TextView as a bold white-on-blue corner label over another view. wrapTarget moves the
 * target into a new FrameLayout that takes the target's old index and layout params, with the
 * label added after the target so it draws on top, and unwrapTarget puts the target back.
 * placeLabel computes positions, angle and offsets into package fields, then restarts the label's
 * animation.
 */
package com.welvorix.bootleg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class LabelView extends TextView {

    public enum Gravity {
        LEFT_TOP,
        RIGHT_TOP
    }

    private Context context;
    private int wrappedViewId;
    private Animation labelAnimation = new LabelAnimation(this);
    /**
     * Static and atomic, so every LabelView takes wrapper ids from one counter that starts at 1.
     */
    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    float startX;
    float endX;
    float angle;
    float translationOffset;
    float diagonalOffset;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLabel(context);
        labelAnimation.setFillBefore(true);
        labelAnimation.setFillAfter(true);
        labelAnimation.setFillEnabled(true);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    final void placeLabel(int targetWidth, int labelWidth, LabelView.Gravity gravity, int padding, boolean paddingInDp) {
        labelWidth = dpToPx(context, labelWidth);
        if (paddingInDp) {
            padding = dpToPx(context, padding);
        }

        // remaining width split in two and projected onto the 45 degree diagonal
        float diff = (float) ((targetWidth - labelWidth * 2) / 2.828);
        if (gravity == LabelView.Gravity.LEFT_TOP) {
            startX = endX = -diff;
            angle = -45f;
        } else if (gravity == LabelView.Gravity.RIGHT_TOP) {
            startX = padding + diff - targetWidth;
            endX = padding + diff;
            angle = 45f;
        }
        // 1.414 is about the square root of 2, so with the same numbers this is 70.7 + 70.7, about
        // 141.4.
        diagonalOffset = (float) (diff + 1.414 * labelWidth);

        translationOffset = diagonalOffset;

        clearAnimation();
        startAnimation(labelAnimation);
    }

    private void initLabel(Context context) {
        this.context = context;

        // A freshly constructed view has null layout params, which fail the instanceof test, so
        // the label gets match-parent width and wrap-content height.
        if (!(this.getLayoutParams() instanceof ViewGroup.LayoutParams)) {
            this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wrappedViewId = View.NO_ID;
        this.setGravity(android.view.Gravity.CENTER);
        this.setTextColor(Color.WHITE);
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        this.setBackgroundColor(Color.BLUE);
    }

    // Puts the target and this label into a common FrameLayout, redirecting sibling RelativeLayout rules to it.
    private boolean wrapTarget(View target) {
        // Wrapping needs a label with no parent, a target with a parent, and no wrap already made
        // by this label; otherwise nothing changes and false is returned.
        if (getParent() == null && target != null && target.getParent() != null && wrappedViewId == View.NO_ID) {
            ViewGroup targetParent = (ViewGroup) target.getParent();
            // A FrameLayout parent already stacks its children, so the label joins it directly and
            // wrappedViewId stays NO_ID, which later makes unwrapTarget do nothing.
            if (target.getParent() instanceof FrameLayout) {
                ((FrameLayout) target.getParent()).addView(this);
            } else if (target.getParent() instanceof ViewGroup) {
                int originalTargetIndex = targetParent.indexOfChild(target);
                wrappedViewId = nextViewId();
                if (target.getParent() instanceof RelativeLayout) {
                    // Each sibling rule that points at the target's id is redirected to the
                    // wrapper id, so positions relative to the target still hold after the swap;
                    // the target's own params are skipped.
                    for (int i = 0; i < targetParent.getChildCount(); i++) {
                        if (i == originalTargetIndex) {
                            continue;
                        }
                        View sibling = targetParent.getChildAt(i);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sibling.getLayoutParams();
                        for (int t = 0; t < layoutParams.getRules().length; t++) {
                            if (layoutParams.getRules()[t] == target.getId()) {
                                layoutParams.getRules()[t] = wrappedViewId;
                            }
                        }
                        sibling.setLayoutParams(layoutParams);
                    }
                }
                targetParent.removeView(target);
                FrameLayout wrapper = new FrameLayout(context);
                ViewGroup.LayoutParams targetLayoutParams = target.getLayoutParams();
                wrapper.setLayoutParams(targetLayoutParams);
                // The target fills the wrapper, while the wrapper takes the target's old params
                // and index, so the parent lays it out where the target was.
                target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                wrapper.addView(target);
                wrapper.addView(this);
                wrapper.setId(wrappedViewId);
                targetParent.addView(wrapper, originalTargetIndex, targetLayoutParams);
            }
            return true;
        }
        return false;
    }

    public static int nextViewId() {
        while (true) {
            final int result = nextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            // If another thread changed the counter between get and compareAndSet, the loop
            // retries; the value before the increment is returned, so ids run 1, 2, 3 and so on.
            if (nextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public void unwrapTarget() {
        // Only a label that wrapTarget placed in its own wrapper passes this test, so a second
        // call does nothing.
        if (getParent() != null && wrappedViewId != View.NO_ID) {
            ViewGroup wrapper = (ViewGroup) getParent();
            assert wrapper.getChildCount() == 2;
            // Index 0 is the target, since wrapTarget added it before the label.
            View wrappedView = wrapper.getChildAt(0);
            ViewGroup targetParent = (ViewGroup) wrapper.getParent();
            int originalTargetIndex = targetParent.indexOfChild(wrapper);
            if (wrapper.getParent() instanceof RelativeLayout) {
                for (int i = 0; i < targetParent.getChildCount(); i++) {
                    if (i == originalTargetIndex) {
                        continue;
                    }
                    View sibling = targetParent.getChildAt(i);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sibling.getLayoutParams();
                    for (int t = 0; t < layoutParams.getRules().length; t++) {
                        if (layoutParams.getRules()[t] == wrappedViewId) {
                            layoutParams.getRules()[t] = wrappedView.getId();
                        }
                    }
                    sibling.setLayoutParams(layoutParams);
                }
            }
            // The target takes the wrapper's params so the parent lays it out where the wrapper
            // was.
            wrappedView.setLayoutParams(wrapper.getLayoutParams());
            targetParent.removeViewAt(originalTargetIndex);
            wrapper.removeView(wrappedView);
            wrapper.removeView(this);
            targetParent.addView(wrappedView, originalTargetIndex);
            wrappedViewId = View.NO_ID;
        }
    }

    public void attachLabel(final View target, int labelWidth, int widthPadding, LabelView.Gravity gravity) {
        // Nothing is placed unless wrapping succeeded, so attaching an already attached label does
        // nothing.
        if (wrapTarget(target)) {
            placeLabel(dpToPx(context, labelWidth), widthPadding, gravity, labelWidth, true);
        }
    }

    public void attachLabelOnLayout(final View target, int widthPadding, LabelView.Gravity gravity) {
        if (wrapTarget(target)) {
            int labelWidth = dpToPx(context, widthPadding);
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new LabelLayoutListener(this, labelWidth, gravity, target));
        }
    }

}
