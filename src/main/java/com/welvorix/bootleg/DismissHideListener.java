package com.welvorix.bootleg;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Gives back the space the icon popup held when it closes.
 */
class DismissHideListener implements PopupWindow.OnDismissListener {
    final PirateModeActivity activity;

    DismissHideListener(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onDismiss() {
        activity.iconChooserLayout.setVisibility(View.GONE);
    }
}
