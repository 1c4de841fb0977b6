/*
 * Once the media scanner connects, it lists the .mp3 files in RecordingSession.STORAGE_DIR and
 * asks the activity's mediaScanner to scan each by absolute path; completion callbacks are
 * ignored.
 */
package com.welvorix.bootleg;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    final StudioActivity activity;

    MediaScanClient(StudioActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onMediaScannerConnected() {
        File audioDir = new File(RecordingSession.STORAGE_DIR);
        File[] savedFiles = audioDir.listFiles(new Mp3FileFilter(this));
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // scanned.
        if (savedFiles != null) {
            for (int i = 0; i < savedFiles.length; i += 1) {
                activity.mediaScanner.scanFile(savedFiles[i].getAbsolutePath(), null);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
