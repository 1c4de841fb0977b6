/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

import com.welvorix.bootleg.R;

/**
 * String resources of the sheet's player.
 */
public final class aa {
    public static final int pm_play = R.string.pm_play;
    public static final int pm_pause = R.string.pm_pause;
}
