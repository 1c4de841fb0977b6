/*
 * Seven int constants in name order, numbered consecutively from 2131558400 to 2131558406, each
 * inlined into callers at compile time.
 */
package com.welvorix.bootleg;

public final class Integers {
    public final static int abc_config_activityDefaultDur = 2131558400;
    public final static int abc_config_activityShortDur = 2131558401;
    public final static int abc_max_action_buttons = 2131558402;
    public final static int bs_grid_colum = 2131558403;
    public final static int bs_initial_grid_row = 2131558404;
    public final static int bs_initial_list_row = 2131558405;
    public final static int preference_fragment_scrollbarStyle = 2131558406;
}
