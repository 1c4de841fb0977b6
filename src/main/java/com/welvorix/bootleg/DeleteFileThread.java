/*
 * Deletes one recording off the main thread by removing the file and then its content-provider
 * row. It then posts a success or failure task to the fragment's main handler so the dialog work
 * runs on the main thread.
 */
package com.welvorix.bootleg;

import android.app.Dialog;
import android.net.Uri;

import java.io.File;

class DeleteFileThread extends Thread {
    final StudioFragment fragment;
    final String filePath;
    final Uri uri;
    final Dialog dialog;

    DeleteFileThread(StudioFragment fragment, String filePath, Uri uri, Dialog dialog) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.uri = uri;
        this.dialog = dialog;
    }

    public void run() {
        try {
            // File.delete reports failure by returning false, not by throwing, so only exceptions
            // lead to the failure task.
            new File(filePath).delete();
            fragment.activity.getContentResolver().delete(uri, null, null);
            AppUtils.logMessage(StudioFragment.TAG, "### DELETE ### file: " + filePath + " uri: " + uri);
            fragment.mainHandler.post(new DeleteFileSuccessTask(this));
        } catch (Exception e) {
            fragment.mainHandler.post(new DeleteFileFailureTask(this));
        }
    }
}
