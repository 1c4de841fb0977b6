/*
 * Holds 80 named integer constants, each a compile-time constant whose value is one more than the
 * constant above it, so the names run in alphabetical order from 2131623936 to 2131624015. Because
 * every field is a static final int with a literal initializer, the compiler copies the number
 * into each class that uses it, so changing a value here has no effect on other classes until they
 * are recompiled.
 */
package com.welvorix.bootleg;

/**
 * String resource ids.
 *
 */
public final class StringResourceIds {

    /**
     * Lowest value in the sequence; the value of any constant is 2131623936 plus its position
     * counted from zero, e.g. abc_action_mode_done is sixth, giving 2131623941.
     */
    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_home_description_format = 2131623937;

    public static final int abc_action_bar_home_subtitle_description_format = 2131623938;

    public static final int abc_action_bar_up_description = 2131623939;

    public static final int abc_action_menu_overflow_description = 2131623940;

    public static final int abc_action_mode_done = 2131623941;

    public static final int abc_activity_chooser_view_see_all = 2131623942;

    public static final int abc_activitychooserview_choose_application = 2131623943;

    public static final int abc_searchview_description_clear = 2131623944;

    public static final int abc_searchview_description_query = 2131623945;

    public static final int abc_searchview_description_search = 2131623946;

    public static final int abc_searchview_description_submit = 2131623947;

    public static final int abc_searchview_description_voice = 2131623948;

    public static final int abc_shareactionprovider_share_with = 2131623949;

    public static final int abc_shareactionprovider_share_with_application = 2131623950;

    public static final int abc_toolbar_collapse_description = 2131623951;

    /**
     * The sequence carries on past the abc_ prefix group without a gap:
     * abc_toolbar_collapse_description is 2131623951 and this is 2131623952.
     */
    public static final int action_delete = 2131623952;

    public static final int action_delete_msg = 2131623953;

    public static final int action_settings = 2131623954;

    public static final int app_name = 2131623955;

    public static final int back_button_label = 2131623956;

    public static final int back_pressed = 2131623957;

    public static final int bs_more = 2131623958;

    public static final int close = 2131623959;

    public static final int contributor_banner = 2131623960;

    public static final int contributor_emanuele_petrone = 2131623961;

    public static final int contributor_emanuele_petrone_comment = 2131623962;

    public static final int decibel_format = 2131623963;

    public static final int default_duration_time = 2131623964;

    public static final int default_remaining_time = 2131623965;

    public static final int done = 2131623966;

    public static final int drawer_close = 2131623967;

    public static final int drawer_open = 2131623968;

    public static final int edit = 2131623969;

    /**
     * The nine error_ constants sit next to each other only because sorting by name puts them
     * together, so 2131623970 to 2131623978 holds exactly these; nothing in the class keeps that
     * true if a constant is added.
     */
    public static final int error_audio_encode = 2131623970;

    public static final int error_audio_record = 2131623971;

    public static final int error_close_file = 2131623972;

    public static final int error_create_file = 2131623973;

    public static final int error_disk_not_empty = 2131623974;

    public static final int error_get_min_buffer_size = 2131623975;

    public static final int error_google_play = 2131623976;

    public static final int error_rec_start = 2131623977;

    public static final int error_write_file = 2131623978;

    public static final int install_ringquis_google_play = 2131623979;

    public static final int install_ringquis_sk_tstore = 2131623980;

    public static final int max_length_reached = 2131623981;

    public static final int next_button_label = 2131623982;

    public static final int no_sdcard = 2131623983;

    public static final int notification_recording = 2131623984;

    /**
     * pause and pm_pause are separate constants with different values (2131623985 and 2131623987),
     * so code that compares ids must use the one it means.
     */
    public static final int pause = 2131623985;

    public static final int play = 2131623986;

    public static final int pm_pause = 2131623987;

    public static final int pm_play = 2131623988;

    /**
     * Every preference_ constant falls between 2131623989 and 2131624005, which together cover 17
     * consecutive values.
     */
    public static final int preference_bitrate = 2131623989;

    public static final int preference_callrecorder = 2131623990;

    public static final int preference_callrecorder_summary = 2131623991;

    public static final int preference_contributor = 2131623992;

    public static final int preference_feedback_rate = 2131623993;

    public static final int preference_microphone = 2131623994;

    public static final int preference_microphone_camcorder = 2131623995;

    public static final int preference_microphone_default = 2131623996;

    public static final int preference_opensource_licenses = 2131623997;

    public static final int preference_piratemode = 2131623998;

    public static final int preference_piratemode_default_summary = 2131623999;

    public static final int preference_piratemode_default_title = 2131624000;

    public static final int preference_piratemode_hide_summary = 2131624001;

    public static final int preference_piratemode_hide_title = 2131624002;

    public static final int preference_piratemode_summary = 2131624003;

    public static final int preference_samplingrate = 2131624004;

    public static final int preference_version = 2131624005;

    public static final int preview = 2131624006;

    /**
     * All values are distinct, so as constant expressions they can appear together as case labels
     * in one switch without a duplicate-label error.
     */
    public static final int rec_pause = 2131624007;

    public static final int record = 2131624008;

    public static final int sdcard_readonly = 2131624009;

    public static final int sdcard_shared = 2131624010;

    public static final int share = 2131624011;

    public static final int skip_button_label = 2131624012;

    public static final int storage_is_full = 2131624013;

    public static final int title_pause = 2131624014;

    /**
     * Highest value and the 80th constant: 2131624015 minus 2131623936 is 79, which matches one
     * step per field after the first.
     */
    public static final int title_recording = 2131624015;
}
