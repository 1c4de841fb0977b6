/*
 * Maps ninety-one names to fixed int ids as public constants. The ids are not in one sequence.
 * They form two runs, and each run climbs one by one in the names' alphabetical order. A new entry
 * must keep its value distinct from every other entry, or two names would compare equal.
 */
package com.welvorix.bootleg;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant copied
 * into callers, and a changed value reaches only callers that are recompiled.
 */
public final class ColorRes {
    /**
     * This entry starts the second run, 2131361872 to 2131361882, which holds eleven names spread
     * through the list. So declaration order does not match value order here.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131361872;
    public static final int abc_background_cache_hint_selector_material_light = 2131361873;
    /**
     * The first run starts here at 2131361792 and covers the other eighty names in alphabetical
     * order, ending at 2131361871.
     */
    public static final int abc_input_method_navigation_guard = 2131361792;
    public static final int abc_primary_text_disable_only_material_dark = 2131361874;
    public static final int abc_primary_text_disable_only_material_light = 2131361875;
    public static final int abc_primary_text_material_dark = 2131361876;
    public static final int abc_primary_text_material_light = 2131361877;
    /**
     * abc_search_url_text takes the second-run id 2131361878. Its normal, pressed and selected
     * variants just below take first-run ids 2131361793 to 2131361795, so the four values are not
     * adjacent.
     */
    public static final int abc_search_url_text = 2131361878;
    public static final int abc_search_url_text_normal = 2131361793;
    public static final int abc_search_url_text_pressed = 2131361794;
    public static final int abc_search_url_text_selected = 2131361795;
    public static final int abc_secondary_text_material_dark = 2131361879;
    public static final int abc_secondary_text_material_light = 2131361880;
    /**
     * Dark and light variants are separate entries whose ids differ by one, dark first: 2131361796
     * and 2131361797 here. Code that picks by theme must choose between them itself.
     */
    public static final int accent_material_dark = 2131361796;
    public static final int accent_material_light = 2131361797;
    public static final int app_accent = 2131361798;
    public static final int app_color = 2131361799;
    public static final int app_color_dark = 2131361800;
    public static final int background_floating_material_dark = 2131361801;
    public static final int background_floating_material_light = 2131361802;
    public static final int background_material_dark = 2131361803;
    public static final int background_material_light = 2131361804;
    public static final int bet_changed_color = 2131361805;
    public static final int bet_default_color = 2131361806;
    public static final int bootleg_pause_color = 2131361807;
    public static final int bootleg_record_color = 2131361808;
    public static final int border_color = 2131361809;
    public static final int border_title_color = 2131361810;
    public static final int bright_foreground_disabled_material_dark = 2131361811;
    public static final int bright_foreground_disabled_material_light = 2131361812;
    public static final int bright_foreground_inverse_material_dark = 2131361813;
    public static final int bright_foreground_inverse_material_light = 2131361814;
    public static final int bright_foreground_material_dark = 2131361815;
    public static final int bright_foreground_material_light = 2131361816;
    public static final int bs_dark_divider_color = 2131361817;
    public static final int bs_divider_color = 2131361818;
    public static final int button_material_dark = 2131361819;
    public static final int button_material_light = 2131361820;
    public static final int cardview_dark_background = 2131361821;
    public static final int cardview_light_background = 2131361822;
    public static final int cardview_shadow_end_color = 2131361823;
    public static final int cardview_shadow_start_color = 2131361824;
    public static final int dialog_bg_color = 2131361825;
    public static final int dialog_name_change_bg_color = 2131361826;
    public static final int dialog_name_change_color = 2131361827;
    public static final int dim_foreground_disabled_material_dark = 2131361828;
    public static final int dim_foreground_disabled_material_light = 2131361829;
    public static final int dim_foreground_material_dark = 2131361830;
    public static final int dim_foreground_material_light = 2131361831;
    public static final int header_bg_color = 2131361832;
    public static final int highlighted_text_material_dark = 2131361833;
    public static final int highlighted_text_material_light = 2131361834;
    public static final int hint_foreground_material_dark = 2131361835;
    public static final int hint_foreground_material_light = 2131361836;
    public static final int link_text_material_dark = 2131361837;
    public static final int link_text_material_light = 2131361838;
    public static final int list_bg_color = 2131361839;
    public static final int list_bg_color_blind = 2131361840;
    public static final int list_bg_color_disabled = 2131361841;
    /**
     * The second run ends with these two at 2131361881 and 2131361882, the highest ids in the
     * class. text_primary_color below keeps a first-run id.
     */
    public static final int list_text_primary_color = 2131361881;
    public static final int list_text_secondary_color = 2131361882;
    public static final int material_blue_grey_800 = 2131361842;
    public static final int material_blue_grey_900 = 2131361843;
    public static final int material_blue_grey_950 = 2131361844;
    public static final int material_deep_teal_200 = 2131361845;
    public static final int material_deep_teal_500 = 2131361846;
    public static final int pirate_mode_icon_bg_color = 2131361847;
    public static final int pirate_mode_preview_bg_color = 2131361848;
    public static final int player_bg_color = 2131361849;
    public static final int pm_current_color = 2131361850;
    public static final int pm_total_color = 2131361851;
    public static final int primary_dark_material_dark = 2131361852;
    public static final int primary_dark_material_light = 2131361853;
    public static final int primary_material_dark = 2131361854;
    public static final int primary_material_light = 2131361855;
    public static final int primary_text_default_material_dark = 2131361856;
    public static final int primary_text_default_material_light = 2131361857;
    public static final int primary_text_disabled_material_dark = 2131361858;
    public static final int primary_text_disabled_material_light = 2131361859;
    public static final int ripple_material_dark = 2131361860;
    public static final int ripple_material_light = 2131361861;
    public static final int secondary_text_default_material_dark = 2131361862;
    public static final int secondary_text_default_material_light = 2131361863;
    public static final int secondary_text_disabled_material_dark = 2131361864;
    public static final int secondary_text_disabled_material_light = 2131361865;
    public static final int selected_color = 2131361866;
    public static final int switch_thumb_normal_material_dark = 2131361867;
    public static final int switch_thumb_normal_material_light = 2131361868;
    public static final int text_primary_color = 2131361869;
    public static final int text_secondary_color = 2131361870;
    /**
     * This is the last first-run id, one below the second run's start. Together the two runs cover
     * 2131361792 to 2131361882 with no gap and no repeat.
     */
    public static final int text_selected_color = 2131361871;
}
