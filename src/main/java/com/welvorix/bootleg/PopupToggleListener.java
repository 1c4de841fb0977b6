package com.welvorix.bootleg;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Icon button: opens the icon popup over the keyboard area, or closes it when open.
 */
class PopupToggleListener implements View.OnClickListener {
    final PirateModeActivity activity;

    PopupToggleListener(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.iconPopup.isShowing()) {
            activity.iconPopup.dismiss();
        } else {
            // The popup takes the keyboard's place: the keyboard goes and the chooser area
            // keeps the screen content above the popup.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            activity.iconChooserLayout.setVisibility(View.VISIBLE);
            activity.iconPopup.showAtLocation(activity.modeContainer, Gravity.BOTTOM, 0, 0);
        }
    }
}
