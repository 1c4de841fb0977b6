package com.welvorix.bootleg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures the soft keyboard on each layout, as the screen height below the visible frame, and
 * sizes the icon chooser to it.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PirateModeActivity activity;
    private final View container;

    KeyboardLayoutListener(PirateModeActivity pirateModeActivity, View view) {
        activity = pirateModeActivity;
        container = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        container.getWindowVisibleDisplayFrame(visible);
        activity.setChooserHeight(activity.getScreenSize()[1] - visible.bottom);
    }
}
