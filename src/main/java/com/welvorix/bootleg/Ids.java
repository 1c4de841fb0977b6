/*
 * Maps 131 view and option names to int constants that, unlike the other classes here, do not rise
 * with name order. Together the values still cover every number from 2131492864 to 2131492994
 * exactly once, so no two names share an id. Names are listed by character code, so uppercase
 * letters sort before the underscore. Each field is a compile-time constant that callers inline,
 * so a changed value only reaches them after a rebuild. Several names also appear in Layouts with
 * different values, so callers must qualify them by class.
 */
package com.welvorix.bootleg;

public final class Ids {
    /**
     * The first name does not hold the lowest value: 2131492914 here is followed by 2131492864 on
     * the next line.
     */
    public final static int action_bar = 2131492914;
    /**
     * Lowest value in the class, 2131492864.
     */
    public final static int action_bar_activity_content = 2131492864;
    public final static int action_bar_container = 2131492913;
    public final static int action_bar_root = 2131492909;
    public final static int action_bar_spinner = 2131492865;
    public final static int action_bar_subtitle = 2131492896;
    public final static int action_bar_title = 2131492895;
    public final static int action_context_bar = 2131492915;
    /**
     * Highest value in the class, 2131492994, even though its name sorts near the top.
     */
    public final static int action_delete = 2131492994;
    public final static int action_menu_divider = 2131492866;
    public final static int action_menu_presenter = 2131492867;
    public final static int action_mode_bar = 2131492911;
    public final static int action_mode_bar_stub = 2131492910;
    public final static int action_mode_close_button = 2131492897;
    public final static int activity_chooser_view_content = 2131492898;
    public final static int always = 2131492887;
    public final static int back_button = 2131492985;
    public final static int beginning = 2131492884;
    public final static int bottom_sheet_gridview = 2131492959;
    public final static int bottom_sheet_player = 2131492954;
    public final static int bottom_sheet_title = 2131492953;
    public final static int bottom_sheet_title_image = 2131492952;
    public final static int bs_delete = 2131492992;
    public final static int bs_edit = 2131492991;
    public final static int bs_list_image = 2131492960;
    public final static int bs_list_title = 2131492961;
    public final static int bs_more = 2131492868;
    public final static int bs_share = 2131492993;
    public final static int button_bar = 2131492984;
    public final static int cancel = 2131492972;
    public final static int cb_banner = 2131492928;
    public final static int cb_banner_text = 2131492929;
    public final static int checkbox = 2131492906;
    public final static int collapseActionView = 2131492888;
    public final static int content_container = 2131492950;
    public final static int control_bar = 2131492968;
    public final static int decor_content_parent = 2131492912;
    public final static int default_activity_button = 2131492901;
    public final static int dialog = 2131492892;
    public final static int disableHome = 2131492877;
    public final static int done = 2131492974;
    public final static int drawer_layout = 2131492949;
    public final static int dropdown = 2131492893;
    public final static int edit_query = 2131492916;
    public final static int empty = 2131492970;
    public final static int end = 2131492885;
    public final static int expand_activities_button = 2131492899;
    public final static int expanded_menu = 2131492905;
    public final static int home = 2131492869;
    public final static int homeAsUp = 2131492878;
    public final static int icon = 2131492903;
    /**
     * The same name appears in Layouts as 2130968606. Unqualified static imports of both classes
     * would collide on it.
     */
    public final static int icon_chooser_grid = 2131492975;
    public final static int icon_chooser_icon = 2131492976;
    public final static int icon_chooser_indicator = 2131492978;
    public final static int icon_chooser_pager = 2131492977;
    public final static int ifRoom = 2131492889;
    public final static int image = 2131492900;
    public final static int licensesFragmentIndeterminateProgress = 2131492980;
    public final static int licensesFragmentWebView = 2131492979;
    public final static int list = 2131492969;
    /**
     * listMode sits between list and list_blind because capital M, 0x4D, has a lower character
     * code than the underscore, 0x5F.
     */
    public final static int listMode = 2131492874;
    public final static int list_blind = 2131492971;
    /**
     * Layouts.list_item holds 2130968610, a different number from this 2131492902. Each name must
     * be read through its own class.
     */
    public final static int list_item = 2131492902;
    public final static int list_item_datetime = 2131492982;
    public final static int list_item_duration = 2131492983;
    public final static int list_item_title = 2131492981;
    public final static int list_wrap = 2131492967;
    public final static int middle = 2131492886;
    public final static int minus = 2131492988;
    public final static int never = 2131492890;
    public final static int next_button = 2131492987;
    public final static int none = 2131492879;
    public final static int normal = 2131492875;
    /**
     * The 18 pirate_mode entries fill the block 2131492930 to 2131492947, though not in name
     * order. For example, pirate_mode_toolbar is 2131492931 and pirate_mode_blind is 2131492947.
     */
    public final static int pirate_mode = 2131492930;
    public final static int pirate_mode_blind = 2131492947;
    public final static int pirate_mode_custom = 2131492941;
    public final static int pirate_mode_hide = 2131492937;
    public final static int pirate_mode_hide_summary = 2131492939;
    public final static int pirate_mode_hide_title = 2131492938;
    public final static int pirate_mode_hide_toggle = 2131492940;
    public final static int pirate_mode_icon = 2131492942;
    public final static int pirate_mode_icon_chooser_layout = 2131492946;
    /**
     * The four preview entries are numbered preview, icon, title, summary (2131492933 to
     * 2131492936), while their names sort icon, summary, title.
     */
    public final static int pirate_mode_preview = 2131492933;
    public final static int pirate_mode_preview_icon = 2131492934;
    public final static int pirate_mode_preview_summary = 2131492936;
    public final static int pirate_mode_preview_title = 2131492935;
    public final static int pirate_mode_run = 2131492945;
    public final static int pirate_mode_summary = 2131492944;
    public final static int pirate_mode_title = 2131492943;
    public final static int pirate_mode_toggle = 2131492932;
    public final static int pirate_mode_toolbar = 2131492931;
    public final static int plus = 2131492990;
    /**
     * The pm_ values run play_pause 2131492955, seekbar 2131492956, current 2131492957, total
     * 2131492958, which differs from the alphabetical order shown here.
     */
    public final static int pm_current_duration = 2131492957;
    public final static int pm_play_pause = 2131492955;
    public final static int pm_seekbar = 2131492956;
    public final static int pm_total_duration = 2131492958;
    public final static int progress_circular = 2131492870;
    public final static int progress_horizontal = 2131492871;
    public final static int radio = 2131492908;
    /**
     * The rec_ entries and recording_view span 2131492962 to 2131492965, with recording_view the
     * lowest despite sorting last.
     */
    public final static int rec_duration_time = 2131492964;
    public final static int rec_remaining_time = 2131492965;
    public final static int rec_title = 2131492963;
    public final static int record_pause = 2131492973;
    public final static int recording_view = 2131492962;
    /**
     * The search_ names, together with submit_area at 2131492925, fill 2131492917 to 2131492927
     * with no gaps.
     */
    public final static int search_badge = 2131492918;
    public final static int search_bar = 2131492917;
    public final static int search_button = 2131492919;
    public final static int search_close_btn = 2131492924;
    public final static int search_edit_frame = 2131492920;
    public final static int search_go_btn = 2131492926;
    public final static int search_mag_icon = 2131492921;
    public final static int search_plate = 2131492922;
    public final static int search_src_text = 2131492923;
    public final static int search_voice_btn = 2131492927;
    public final static int seekbar = 2131492989;
    public final static int shortcut = 2131492907;
    public final static int showCustom = 2131492880;
    public final static int showHome = 2131492881;
    public final static int showTitle = 2131492882;
    public final static int side_container = 2131492951;
    public final static int skip_button = 2131492986;
    public final static int split_action_bar = 2131492872;
    public final static int submit_area = 2131492925;
    public final static int tabMode = 2131492876;
    public final static int title = 2131492904;
    public final static int toolbar = 2131492948;
    public final static int up = 2131492873;
    public final static int useLogo = 2131492883;
    public final static int waveform = 2131492966;
    public final static int withText = 2131492891;
    /**
     * Last by name but not by value; 2131492894 lies near the bottom of the range.
     */
    public final static int wrap_content = 2131492894;
}
