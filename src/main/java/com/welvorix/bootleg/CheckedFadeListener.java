package com.welvorix.bootleg;

import android.view.View;
import android.widget.CompoundButton;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Pirate-mode switch: on fades the blind out and shows the preview, off does the reverse.
 */
class CheckedFadeListener extends AnimatorListenerAdapter implements CompoundButton.OnCheckedChangeListener {
    final PirateModeActivity activity;
    private boolean checked;

    CheckedFadeListener(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        checked = isChecked;
        ObjectAnimator animator;
        if (isChecked) {
            activity.previewLayout.setVisibility(View.VISIBLE);
            // The label is built on the first show only.
            if (activity.previewLabel == null) {
                activity.createPreviewLabel();
            }
            animator = ObjectAnimator.ofFloat(activity.blindView, "alpha", 1, 0);
        } else {
            activity.previewLayout.setVisibility(View.GONE);
            activity.blindView.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(activity.blindView, "alpha", 0, 1);
        }
        animator.addListener(this);
        animator.start();
    }

    /**
     * The blind goes only once faded out, so it does not vanish mid-fade.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (checked) {
            activity.blindView.setVisibility(View.GONE);
        }
    }
}
