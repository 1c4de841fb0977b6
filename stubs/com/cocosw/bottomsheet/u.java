/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

import com.welvorix.bootleg.R;

/**
 * Colour resources of the sheet's title field: unchanged and edited text.
 */
public final class u {
    public static final int bet_default_color = R.color.bet_default_color;
    public static final int bet_changed_color = R.color.bet_changed_color;
}
