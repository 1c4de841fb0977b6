package com.welvorix.bootleg;

import com.welvorix.silence.EditListener;

/**
 * Title field: its text goes to the preview's title, and focusing it closes the icon popup.
 */
class PopupCallback implements EditListener {
    final PirateModeActivity activity;

    PopupCallback(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onSubmit(String originalString, String currentString) {
        activity.previewTitle.setText(currentString);
    }

    @Override
    public void onTextChanged(String currentString) {
        activity.previewTitle.setText(currentString);
    }

    @Override
    public void onFocus() {
        activity.iconPopup.dismiss();
    }
}
