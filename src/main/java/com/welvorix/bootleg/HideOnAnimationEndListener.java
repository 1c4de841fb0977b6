/*
 * Animation listener that sets the fragment's listBlind view to GONE once an animation ends. The
 * start, repeat and cancel callbacks do nothing, so the view leaves the layout only after the end
 * callback runs.
 */
package com.welvorix.bootleg;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideOnAnimationEndListener implements Animator.AnimatorListener
{
    final StudioFragment fragment;

    HideOnAnimationEndListener(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.listBlind.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
