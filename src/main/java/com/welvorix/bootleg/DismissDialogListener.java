/*
 * Dialog click handler that holds a StudioFragment; onClick is empty, so a click triggers only the
 * dialog's own default handling.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final StudioFragment fragment;

    DismissDialogListener(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
