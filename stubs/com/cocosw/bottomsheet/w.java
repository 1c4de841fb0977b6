/*
 * Stand-in for an unserved obfuscated bottom-sheet library build: written from its callers in the
 * app, with only the members they use.
 */
package com.cocosw.bottomsheet;

import com.welvorix.bootleg.R;

/**
 * Drawable resources of the sheet: the clear icon of the title field.
 */
public final class w {
    public static final int bs_ic_clear_light = R.drawable.bs_ic_clear_light;
}
