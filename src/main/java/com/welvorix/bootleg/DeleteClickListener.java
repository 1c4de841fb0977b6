/*
 * Dialog click handler that starts the confirmed delete. In batch mode it passes count and the two
 * arrays to processFiles, otherwise the single path and uri to deleteRecording. It does the same
 * for any button it is attached to.
 */
package com.welvorix.bootleg;

import android.content.DialogInterface;
import android.net.Uri;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final StudioFragment fragment;
    final boolean batch;

    final int count;
    final String[] filePaths;
    final String[] uriStrings;

    final String filePath;
    final Uri uri;

    DeleteClickListener(StudioFragment fragment, boolean batch, int count, String[] filePaths, String[] uriStrings, String filePath, Uri uri) {
        this.fragment = fragment;
        this.batch = batch;

        this.count = count;
        this.filePaths = filePaths;
        this.uriStrings = uriStrings;

        this.filePath = filePath;
        this.uri = uri;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (batch) {
            fragment.processFiles(count, filePaths, uriStrings);
        } else {
            fragment.deleteRecording(filePath, uri);
        }
    }
}
