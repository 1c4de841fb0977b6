package com.welvorix.bootleg.view;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Lays the label across its target's corner: moved to startX and down by translationOffset, then
 * turned by angle around the end that sits at endX.
 */
class LabelAnimation extends Animation {
    final LabelView label;

    LabelAnimation(LabelView labelView) {
        label = labelView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        matrix.postTranslate(label.startX, label.translationOffset);
        matrix.postRotate(label.angle, label.endX, label.translationOffset);
    }
}
