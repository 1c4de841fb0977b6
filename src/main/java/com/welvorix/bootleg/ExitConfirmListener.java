/*
 * Finishes the activity on any dialog click; the which argument is ignored, so every button ends
 * the activity alike.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final StudioActivity activity;

    ExitConfirmListener(StudioActivity contextObj) {
        this.activity = contextObj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
