/*
 * Host stand-ins, tests only: puts the parts of a device that Robolectric lacks for this app in place,
 * before an activity starts: mounted external storage with free space, the media provider and scanner, the
 * MP3 durations, and the
 * recorder service that the studio screen binds (Robolectric hands a bound client no service of its own).
 */
package com.welvorix.bootleg.host;

import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;

import com.welvorix.bootleg.DirectorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public final class HostStandIns {
    private HostStandIns() {
    }

    public static MediaStoreStandIn install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowMediaPlayer.setMediaInfoProvider(new Mp3MediaInfo());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DirectorService.class),
                Robolectric.setupService(DirectorService.class).onBind(null));
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /**
     * At a test's end: lets a recorder thread's last state reach the screen and the fades end, as
     * they would on a device; Robolectric drops the looper's pending frames between tests, and the
     * animation library would then wait for them forever.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
