/*
 * Acts on the menu item picked in one recording's bottom sheet, using that recording's file path
 * and MediaStore content Uri. Share and delete go to the fragment's shareFile and confirmDelete.
 * Edit launches the sibling app, or if it is missing shows a prompt whose yes button opens its
 * store listing through OpenPlayStoreListener. Any other id is ignored.
 */
package com.welvorix.bootleg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class SheetMenuClickListener implements DialogInterface.OnClickListener {
    final StudioItemClickListener listener;
    final String filePath;
    final Uri contentUri;

    SheetMenuClickListener(StudioItemClickListener studioItemClickListener, String filePath, Uri uri) {
        listener = studioItemClickListener;
        this.filePath = filePath;
        contentUri = uri;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int argument is matched against menu item ids rather than dialog button constants.
        switch (i) {
            case R.id.bs_share:
                listener.fragment.shareFile(filePath);
                return;
            case R.id.bs_edit:
                // Editing is delegated to the separate Ringquis app, launched by explicit class
                // name with an EDIT action on the file.
                if (listener.fragment.isRingtoneAppInstalled()) {
                    // The intent carries a file Uri built from the path, names its target class in
                    // the sibling package, and adds a true is_bootleg extra for the receiving
                    // activity.
                    Intent launchRingquisIntent = new Intent("android.intent.action.EDIT", Uri.fromFile(new File(filePath)));
                    launchRingquisIntent.setClassName(AppUtils.SIBLING_PACKAGE, "com.welvorix.ringquis.ConsoleActivity");
                    launchRingquisIntent.putExtra("is_bootleg", true);
                    listener.fragment.activity.startActivity(launchRingquisIntent);
                    return;
                }

                //Explain that Ringquis is not installed and then send to the Play Store
                String message = listener.fragment.getString(R.string.install_ringquis_google_play);
                // The dialog can be dismissed by back or an outside tap, and cancel does nothing,
                // so only yes leads anywhere.
                AlertDialog.Builder builder = new AlertDialog.Builder(listener.fragment.activity);
                builder.setMessage(message)
                        .setPositiveButton(android.R.string.yes, new OpenPlayStoreListener(this))
                        .setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
                        .setCancelable(true)
                        .show();
                return;
            case R.id.bs_delete:
                // Passes this one recording's path and Uri, unlike the null, null call that
                // ActionModeCallback makes for the selected rows.
                listener.fragment.confirmDelete(filePath, contentUri);
                return;
            default:
                return;
        }
    }
}
