/*
 * Interface with one method that returns the current time as a long.
 */
package com.welvorix.bootleg;

public interface TimeSource {
    long now();
}
