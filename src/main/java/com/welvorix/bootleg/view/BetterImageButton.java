package com.welvorix.bootleg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvorix.bootleg.Styleables;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * ImageButton that shows its content description as a toast on long click and scales up while
 * pressed. Each behaviour can be switched off through the styleable attributes, and both are on by
 * default.
 */
public class BetterImageButton extends ImageButton implements View.OnLongClickListener, View.OnTouchListener {
    private AnimatorSet scaleAnimator = new AnimatorSet();

    private View.OnLongClickListener userLongClickListener;

    private boolean clickableToast;

    private static final int ANIMATION_DURATION = 200;

    public BetterImageButton(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public BetterImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public BetterImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void showDescriptionToast() {
        CharSequence contentDescription = getContentDescription();
        String description = contentDescription == null ? null : contentDescription.toString();
        if (!TextUtils.isEmpty(description)) {
            int[] location = new int[2];
            getLocationInWindow(location);
            Toast toast = Toast.makeText(getContext(), description, Toast.LENGTH_SHORT);
            // The toast is moved left 12 px for every two characters, using integer division: 10
            // characters move it 60 px, and 7 characters move it 36 px. It also sits 128 px above
            // the button's top in the window.
            toast.setGravity(Gravity.TOP | Gravity.LEFT, location[0] - description.length() / 2 * 12, location[1] - 128);
            toast.show();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.BetterImageButton, defStyle, 0);
        // Index 1 controls the long-click toast and index 0 controls press scaling. Both default
        // to true when the attribute is absent.
        clickableToast = typedArray.getBoolean(1, true);
        boolean scalableButton = typedArray.getBoolean(0, true);
        if (clickableToast) {
            setOnLongClickListener(this);
        }
        if (scalableButton) {
            setOnTouchListener(this);
        }
        typedArray.recycle();
    }


    @Override
    public boolean onLongClick(View view) {
        // The toast shows only when there is no user listener or it returns false. Either way the
        // long click is consumed.
        if (userLongClickListener != null) {
            if (!userLongClickListener.onLongClick(view)) {
                showDescriptionToast();
            }
        } else {
            showDescriptionToast();
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        ImageView imageView = (ImageView) view;
        if (action == MotionEvent.ACTION_DOWN) {
            // A press grows the view to 1.5x over 200 ms, and a release or a cancel brings it back
            // to 1.0x.
            scaleTo(imageView, 1.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaleTo(imageView, 1.0f);
        }

        // Returning false leaves the touch to the normal click and long-click handling, so scaling
        // never swallows a click.
        return false;
    }

    /**
     * Each scale starts a new set, so the animators of the one before do not run again.
     */
    private void scaleTo(ImageView imageView, float scale) {
        scaleAnimator.cancel();
        scaleAnimator = new AnimatorSet();
        scaleAnimator.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", scale),
                ObjectAnimator.ofFloat(imageView, "scaleY", scale));
        scaleAnimator.setDuration(ANIMATION_DURATION).start();
    }

    // With the toast on, this view stays the registered listener and any other listener is called
    // from onLongClick.
    @Override
    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        // With the toast on, any other value, including null, is just stored, so it cannot replace
        // the toast handler. With the toast off, the listener is registered as it is.
        if (longClickListener == this || !clickableToast) {
            super.setOnLongClickListener(longClickListener);
        } else {
            userLongClickListener = longClickListener;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Any pending view animation is dropped before the visibility change.
        clearAnimation();
        super.setVisibility(visibility);
    }
}
