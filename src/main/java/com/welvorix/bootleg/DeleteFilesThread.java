/*
 * Deletes several recordings off the main thread. It pairs filePaths[i] with uriStrings[i] for
 * each i below count, and then posts a success or failure task to the main handler.
 */
package com.welvorix.bootleg;

import android.app.Dialog;
import android.net.Uri;

import java.io.File;

class DeleteFilesThread extends Thread {
    final StudioFragment fragment;
    final int count;
    final String[] filePaths;
    final String[] uriStrings;
    final Dialog dialog;

    DeleteFilesThread(StudioFragment fragment, int count, String[] filePaths, String[] uriStrings, Dialog dialog) {
        this.fragment = fragment;
        this.count = count;
        this.filePaths = filePaths;
        this.uriStrings = uriStrings;
        this.dialog = dialog;
    }

    public void run() {
        try {
            // Both arrays need at least count entries. An exception stops the loop at that entry,
            // and earlier deletions stay done. For example, with count 3 and a throw at index 1,
            // entry 0 is gone and entry 2 is untouched.
            for (int i = 0; i < count; i++) {
                new File(filePaths[i]).delete();
                Uri uri = Uri.parse(uriStrings[i]);
                fragment.activity.getContentResolver().delete(uri, null, null);
                AppUtils.logMessage(StudioFragment.TAG, "### DELETE ### file: " + filePaths[i] + " uri: " + uriStrings[i]);
            }

            fragment.mainHandler.post(new DeleteFilesSuccessTask(this));
        } catch (Exception e) {
            fragment.mainHandler.post(new DeleteFilesFailureTask(this));
        }
    }
}
