/*
 * TimeSource that reports wall-clock time as milliseconds since the epoch, from
 * System.currentTimeMillis.
 */
package com.welvorix.bootleg;

class SystemTimeSource implements TimeSource {
    final Director director;

    SystemTimeSource(Director director) {
        this.director = director;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
