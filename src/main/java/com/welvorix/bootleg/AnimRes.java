/*
 * Holds fixed int ids as public constants, one per name, with values running one by one from
 * 2131034112 to 2131034125 in the order the names are declared.
 */
package com.welvorix.bootleg;

/**
 * Each field is a static final int set from a literal, so Java copies the value into any code that
 * reads it, and callers must be recompiled to see a changed value.
 */
public final class AnimRes {
    public static final int abc_fade_in = 2131034112;
    public static final int abc_fade_out = 2131034113;
    public static final int abc_grow_fade_in_from_bottom = 2131034114;
    public static final int abc_shrink_fade_out_from_bottom = 2131034115;
    public static final int abc_slide_in_bottom = 2131034116;
    public static final int abc_slide_in_top = 2131034117;
    public static final int abc_slide_out_bottom = 2131034118;
    public static final int abc_slide_out_top = 2131034119;
    public static final int bs_list_item_in = 2131034120;
    public static final int bs_list_layout_anim_in = 2131034121;
    public static final int dock_bottom_enter = 2131034122;
    public static final int dock_bottom_exit = 2131034123;
    public static final int slide_in_top = 2131034124;
    public static final int slide_out_bottom = 2131034125;
}
