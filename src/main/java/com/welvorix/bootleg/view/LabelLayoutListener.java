package com.welvorix.bootleg.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Places the label once its target has been laid out, then stops listening.
 */
class LabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LabelView label;
    private final int labelWidth;
    private final LabelView.Gravity gravity;
    private final View target;

    LabelLayoutListener(LabelView labelView, int width, LabelView.Gravity labelGravity, View targetView) {
        label = labelView;
        labelWidth = width;
        gravity = labelGravity;
        target = targetView;
    }

    @Override
    public void onGlobalLayout() {
        int targetWidth = target.getWidth();
        if (targetWidth > 0) {
            label.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            label.placeLabel(targetWidth, labelWidth, gravity, targetWidth, false);
        }
    }
}
