/*
 * Host stand-in, tests only: the media decoder's answer to "how long is this file". Robolectric's
 * MediaPlayer knows no file's length, so this reads an MP3's real duration from its frame headers.
 */
package com.welvorix.bootleg.host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Mp3MediaInfo implements ShadowMediaPlayer.MediaInfoProvider {
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] MPEG1_RATES = {44100, 48000, 32000};

    @Override
    public ShadowMediaPlayer.MediaInfo get(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        try {
            return new ShadowMediaPlayer.MediaInfo(durationMs(Files.readAllBytes(Paths.get(path.replaceFirst("^file://", "")))), 0);
        } catch (IOException e) {
            return null;
        }
    }

    /** Sums the samples of the MPEG audio layer III frames, after an ID3v2 tag if there is one. */
    public static int durationMs(byte[] b) {
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        double seconds = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
            int version = (h >> 19) & 3; // 3 = MPEG1, 2 = MPEG2, 0 = MPEG2.5
            int bitrateIndex = (h >> 12) & 15;
            int rateIndex = (h >> 10) & 3;
            if ((h >>> 21) != 0x7ff || version == 1 || ((h >> 17) & 3) != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int rate = MPEG1_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int kbps = (mpeg1 ? MPEG1_KBPS : MPEG2_KBPS)[bitrateIndex];
            int samples = mpeg1 ? 1152 : 576;
            seconds += (double) samples / rate;
            i += samples / 8 * kbps * 1000 / rate + ((h >> 9) & 1);
        }
        return (int) Math.round(seconds * 1000);
    }
}
