/*
 * Three menu constants in name order, numbered 2131755008 through 2131755010.
 */
package com.welvorix.bootleg;

public final class Menus {
    public final static int activity_studio = 2131755008;
    public final static int bs_studio = 2131755009;
    public final static int cab_library = 2131755010;
}
