/*
 * Dialog click handler whose only effect is to finish the owning activity, regardless of the
 * button pressed.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final StudioActivity activity;

    ExitDialogListener(StudioActivity contextObj) {
        this.activity = contextObj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
