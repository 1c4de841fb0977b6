package com.welvorix.bootleg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the recordings list when the storage is mounted or ejected, and on mount hands the
 * recordings folder to the media scanner.
 */
class MediaMountReceiver extends BroadcastReceiver {
    final StudioFragment fragment;

    MediaMountReceiver(StudioFragment studioFragment) {
        fragment = studioFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.getLoaderManager().restartLoader(0, null, fragment);
        if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
            fragment.activity.startMediaScan();
        }
    }
}
