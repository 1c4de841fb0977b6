/*
 * Positive-button handler for the install prompt in SheetMenuClickListener. It reaches the
 * activity through parent.listener.fragment and passes it, with AppUtils.SIBLING_PACKAGE, to
 * AppUtils.openPlayStoreListing.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;

class OpenPlayStoreListener implements DialogInterface.OnClickListener {
    final SheetMenuClickListener parent;

    OpenPlayStoreListener(SheetMenuClickListener sheetMenuClickListener) {
        parent = sheetMenuClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openPlayStoreListing(parent.listener.fragment.activity, AppUtils.SIBLING_PACKAGE);
    }
}
