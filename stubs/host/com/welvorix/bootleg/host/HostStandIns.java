/*
 * Host stand-ins, tests only: puts the parts of a device that Robolectric lacks for this app in place,
 * before an activity starts: mounted external storage, the media provider and the MP3 durations.
 */
package com.welvorix.bootleg.host;

import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class HostStandIns {
    private HostStandIns() {
    }

    public static MediaStoreStandIn install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(new Mp3MediaInfo());
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }
}
