package com.welvorix.bootleg;

import com.welvorix.silence.EditListener;

/**
 * Summary field: its text goes to the preview's summary, and focusing it closes the icon popup.
 */
class TextCallback implements EditListener {
    final PirateModeActivity activity;

    TextCallback(PirateModeActivity pirateModeActivity) {
        activity = pirateModeActivity;
    }

    @Override
    public void onSubmit(String originalString, String currentString) {
        activity.previewSummary.setText(currentString);
    }

    @Override
    public void onTextChanged(String currentString) {
        activity.previewSummary.setText(currentString);
    }

    @Override
    public void onFocus() {
        activity.iconPopup.dismiss();
    }
}
