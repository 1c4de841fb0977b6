package com.welvorix.bootleg;

import android.view.View;
import android.widget.CompoundButton;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Hide switch: on fades the custom card out, off fades it back in.
 */
class CheckedFadeViewListener extends AnimatorListenerAdapter implements CompoundButton.OnCheckedChangeListener {
    final PirateModeActivity activity;
    private boolean checked;

    CheckedFadeViewListener(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        checked = isChecked;
        ObjectAnimator animator;
        if (isChecked) {
            animator = ObjectAnimator.ofFloat(activity.customCard, "alpha", 1, 0);
        } else {
            activity.customCard.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(activity.customCard, "alpha", 0, 1);
        }
        animator.addListener(this);
        animator.start();
    }

    /**
     * The card goes only once faded out, so it does not vanish mid-fade.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (checked) {
            activity.customCard.setVisibility(View.GONE);
        }
    }
}
