/*
 * Gives eight named int ids as public constants, numbered one by one from 2131230720 to 2131230727
 * in name order, so each name maps to its own value.
 */
package com.welvorix.bootleg;

public final class ArrayRes {
    public static final int bitrate_array = 2131230720;
    public static final int bitrate_value_array = 2131230721;
    public static final int microphone_array = 2131230722;
    public static final int microphone_value_array = 2131230723;
    public static final int pirate_mode_icon = 2131230724;
    public static final int piratemode_run_array = 2131230725;
    public static final int samplingrate_array = 2131230726;
    public static final int samplingrate_value_array = 2131230727;
}
