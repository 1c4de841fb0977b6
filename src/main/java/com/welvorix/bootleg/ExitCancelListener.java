/*
 * Dialog button handler that finishes the activity whichever button or dialog triggered it.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final StudioActivity activity;

    ExitCancelListener(StudioActivity contextObj) {
        this.activity = contextObj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
