/*
 * Negative-button handler for the install prompt built in SheetMenuClickListener; onClick is
 * empty, so pressing cancel only closes the dialog.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SheetMenuClickListener parent;

    CancelClickListener(SheetMenuClickListener sheetMenuClickListener) {
        parent = sheetMenuClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
