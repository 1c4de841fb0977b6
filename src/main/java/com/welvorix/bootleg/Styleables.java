package com.welvorix.bootleg;

/**
 * Attribute arrays of the app's custom views.
 */
public final class Styleables {
    /**
     * BetterImageButton: index 0 turns press scaling on, index 1 the long-click toast.
     */
    public static final int[] BetterImageButton = R.styleable.BetterImageButton;
}
