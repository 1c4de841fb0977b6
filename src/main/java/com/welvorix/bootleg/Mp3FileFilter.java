/*
 * Accepts only names ending in .mp3; the check is case-sensitive, so .MP3 is rejected, and the
 * directory is not consulted.
 */
package com.welvorix.bootleg;

import java.io.File;
import java.io.FilenameFilter;

class Mp3FileFilter implements FilenameFilter {

    final MediaScanClient client;

    Mp3FileFilter(MediaScanClient instance) {
        this.client = instance;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".mp3");
    }
}
