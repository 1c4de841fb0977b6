/*
 * Maps 136 drawable names to int constants in character-code order, each one greater than the
 * previous, from 2130837504 to 2130837639. Every field is a static final int with a literal
 * initializer, so readers in other classes receive the number inlined at compile time. Changing a
 * value here does not reach them until they are rebuilt. A field's value is 2130837504 plus its
 * zero-based index, which means the index follows from the number: subtract the first value. None
 * of the numbers appear in any other class of the document, since each class keeps its own band of
 * values.
 */
package com.welvorix.bootleg;

public final class Drawables {
    /**
     * The ab_ names sort ahead of abc_ because the underscore's character code, 0x5F, is lower
     * than that of c, 0x63. That places the four ab_*_bootleg entries at 2130837504 through
     * 2130837507.
     */
    public final static int ab_action_bootleg = 2130837504;
    public final static int ab_pause_bootleg = 2130837505;
    public final static int ab_record_bootleg = 2130837506;
    public final static int ab_solid_bootleg = 2130837507;
    /**
     * The abc_ block runs from here, 2130837508, to abc_textfield_search_material at 2130837562,
     * which makes 55 consecutive entries.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2130837508;
    public final static int abc_btn_check_material = 2130837509;
    /**
     * A name that is a prefix of another sorts first, so abc_btn_check_material comes before
     * abc_btn_check_to_on_ names only because m is lower than t. The _000 and _015 suffixes then
     * order by digit.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2130837510;
    public final static int abc_btn_check_to_on_mtrl_015 = 2130837511;
    public final static int abc_btn_default_mtrl_shape = 2130837512;
    public final static int abc_btn_radio_material = 2130837513;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2130837514;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2130837515;
    public final static int abc_btn_rating_star_off_mtrl_alpha = 2130837516;
    public final static int abc_btn_rating_star_on_mtrl_alpha = 2130837517;
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2130837518;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2130837519;
    public final static int abc_cab_background_internal_bg = 2130837520;
    public final static int abc_cab_background_top_material = 2130837521;
    public final static int abc_cab_background_top_mtrl_alpha = 2130837522;
    public final static int abc_edit_text_material = 2130837523;
    public final static int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    public final static int abc_ic_clear_mtrl_alpha = 2130837525;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public final static int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public final static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public final static int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public final static int abc_ic_search_api_mtrl_alpha = 2130837534;
    public final static int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    public final static int abc_item_background_holo_dark = 2130837536;
    public final static int abc_item_background_holo_light = 2130837537;
    public final static int abc_list_divider_mtrl_alpha = 2130837538;
    public final static int abc_list_focused_holo = 2130837539;
    public final static int abc_list_longpressed_holo = 2130837540;
    public final static int abc_list_pressed_holo_dark = 2130837541;
    public final static int abc_list_pressed_holo_light = 2130837542;
    public final static int abc_list_selector_background_transition_holo_dark = 2130837543;
    public final static int abc_list_selector_background_transition_holo_light = 2130837544;
    public final static int abc_list_selector_disabled_holo_dark = 2130837545;
    public final static int abc_list_selector_disabled_holo_light = 2130837546;
    public final static int abc_list_selector_holo_dark = 2130837547;
    public final static int abc_list_selector_holo_light = 2130837548;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    public final static int abc_popup_background_mtrl_mult = 2130837550;
    public final static int abc_ratingbar_full_material = 2130837551;
    public final static int abc_spinner_mtrl_am_alpha = 2130837552;
    public final static int abc_spinner_textfield_background_material = 2130837553;
    public final static int abc_switch_thumb_material = 2130837554;
    public final static int abc_switch_track_mtrl_alpha = 2130837555;
    public final static int abc_tab_indicator_material = 2130837556;
    public final static int abc_tab_indicator_mtrl_alpha = 2130837557;
    public final static int abc_textfield_activated_mtrl_alpha = 2130837558;
    public final static int abc_textfield_default_mtrl_alpha = 2130837559;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public final static int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public final static int abc_textfield_search_material = 2130837562;
    /**
     * First entry after the abc_ block, taking 2130837563 and continuing the count without a gap.
     */
    public final static int bg_balloons = 2130837563;
    public final static int bg_pirate_mode = 2130837564;
    public final static int bg_pirate_mode_icon = 2130837565;
    public final static int bg_pirate_mode_icon_edit = 2130837566;
    public final static int bg_seekbar = 2130837567;
    /**
     * The bs_ entries run 2130837568 to 2130837573, with each plain name placed before its _light
     * partner because a name sorts before any longer name it prefixes.
     */
    public final static int bs_ic_clear = 2130837568;
    public final static int bs_ic_clear_light = 2130837569;
    public final static int bs_ic_more = 2130837570;
    public final static int bs_ic_more_light = 2130837571;
    public final static int bs_list_dark_selector = 2130837572;
    public final static int bs_list_selector = 2130837573;
    public final static int cab_background_top_bootleg = 2130837574;
    /**
     * The two cb_ic_ entries take 2130837575 and 2130837576, ordered by the letter after the
     * prefix.
     */
    public final static int cb_ic_bootleg = 2130837575;
    public final static int cb_ic_italy = 2130837576;
    public final static int drawer_shadow = 2130837577;
    public final static int gain = 2130837578;
    public final static int ic_action_delete = 2130837579;
    public final static int ic_cancel = 2130837580;
    public final static int ic_done = 2130837581;
    public final static int ic_launcher_n = 2130837582;
    public final static int ic_list_empty = 2130837583;
    public final static int ic_notify_action_done = 2130837584;
    public final static int ic_notify_action_rp = 2130837585;
    public final static int ic_pager_indicator_n = 2130837586;
    public final static int ic_pager_indicator_p = 2130837587;
    /**
     * ic_pause sorts before every ic_pm_ name because a is lower than m, so it takes 2130837588,
     * just below that block.
     */
    public final static int ic_pause = 2130837588;
    /**
     * The 35 ic_pm_ entries span 2130837589 to 2130837623 in name order. Adding or removing one
     * shifts every later number in the class under the one-step pattern.
     */
    public final static int ic_pm_access_alarms = 2130837589;
    public final static int ic_pm_account_circle = 2130837590;
    public final static int ic_pm_adb = 2130837591;
    public final static int ic_pm_airplane = 2130837592;
    public final static int ic_pm_backup = 2130837593;
    public final static int ic_pm_bike = 2130837594;
    public final static int ic_pm_block = 2130837595;
    public final static int ic_pm_bluetooth = 2130837596;
    public final static int ic_pm_cake = 2130837597;
    public final static int ic_pm_call_missed = 2130837598;
    public final static int ic_pm_chat = 2130837599;
    public final static int ic_pm_done = 2130837600;
    public final static int ic_pm_email = 2130837601;
    public final static int ic_pm_event = 2130837602;
    public final static int ic_pm_favorite = 2130837603;
    public final static int ic_pm_file_download = 2130837604;
    public final static int ic_pm_gps_fixed = 2130837605;
    public final static int ic_pm_help = 2130837606;
    public final static int ic_pm_info = 2130837607;
    public final static int ic_pm_label = 2130837608;
    public final static int ic_pm_location = 2130837609;
    public final static int ic_pm_notifications = 2130837610;
    public final static int ic_pm_play_install = 2130837611;
    public final static int ic_pm_post_facebook = 2130837612;
    public final static int ic_pm_post_instagram = 2130837613;
    public final static int ic_pm_post_kakaotalk = 2130837614;
    public final static int ic_pm_post_pinterest = 2130837615;
    public final static int ic_pm_post_tumblr = 2130837616;
    public final static int ic_pm_post_twitter = 2130837617;
    public final static int ic_pm_screenshot = 2130837618;
    public final static int ic_pm_smile = 2130837619;
    public final static int ic_pm_sync = 2130837620;
    public final static int ic_pm_system_update = 2130837621;
    public final static int ic_pm_walk = 2130837622;
    public final static int ic_pm_warning = 2130837623;
    /**
     * Resumes the ic_ sequence after the ic_pm_ block, at 2130837624.
     */
    public final static int ic_record = 2130837624;
    /**
     * Each ic_seekbar_ base name precedes its _f and _n variants. This gives minus at 2130837625
     * through 2130837627 and plus at 2130837628 through 2130837630.
     */
    public final static int ic_seekbar_minus = 2130837625;
    public final static int ic_seekbar_minus_f = 2130837626;
    public final static int ic_seekbar_minus_n = 2130837627;
    public final static int ic_seekbar_plus = 2130837628;
    public final static int ic_seekbar_plus_f = 2130837629;
    public final static int ic_seekbar_plus_n = 2130837630;
    /**
     * The six pm_ entries take 2130837631 to 2130837636, with pm_ic_ before pm_progress because i
     * is lower than p.
     */
    public final static int pm_ic_media_pause = 2130837631;
    public final static int pm_ic_media_play = 2130837632;
    public final static int pm_ic_thumb = 2130837633;
    public final static int pm_progress = 2130837634;
    public final static int pm_progress_n = 2130837635;
    public final static int pm_progress_p = 2130837636;
    public final static int seekbar_thumb = 2130837637;
    public final static int spinner_ab_default_bootleg = 2130837638;
    /**
     * Last and highest value, 2130837639, which is 135 above ab_action_bootleg.
     */
    public final static int toast_frame = 2130837639;
}
