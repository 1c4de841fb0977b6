/*
 * Single constant ic_launcher, inlined into its callers at compile time.
 */
package com.welvorix.bootleg;

public final class Mipmaps {
    public final static int ic_launcher = 2130903040;
}
