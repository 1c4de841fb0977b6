/*
 * Maps 60 dimension names to int constants, listed by character code, whose values climb by
 * exactly one per entry from 2131427328 to 2131427387. Each field is a static final int with a
 * constant initializer, so the Java compiler copies the number into every class that reads it. A
 * value changed here only reaches callers once they are recompiled as well. Because they are
 * compile-time constants, the fields can also serve as case labels in a switch.
 */
package com.welvorix.bootleg;

public final class Dimens {
    /**
     * Lowest value in the class. A field's value is 2131427328 plus its zero-based position in the
     * list. For example, abc_text_size_body_1_material sits at position 25, which gives
     * 2131427353.
     */
    public final static int abc_action_bar_default_height_material = 2131427328;
    public final static int abc_action_bar_default_padding_material = 2131427329;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131427330;
    public final static int abc_action_bar_progress_bar_size = 2131427331;
    public final static int abc_action_bar_stacked_max_height = 2131427332;
    public final static int abc_action_bar_stacked_tab_max_width = 2131427333;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131427334;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131427335;
    public final static int abc_action_button_min_height_material = 2131427336;
    public final static int abc_action_button_min_width_material = 2131427337;
    public final static int abc_action_button_min_width_overflow_material = 2131427338;
    public final static int abc_button_inset_horizontal_material = 2131427339;
    public final static int abc_button_inset_vertical_material = 2131427340;
    public final static int abc_button_padding_horizontal_material = 2131427341;
    public final static int abc_button_padding_vertical_material = 2131427342;
    /**
     * Among the lower-case names around it, only the letters after abc_c decide where this name
     * sorts. The o in config falls between the u of abc_button_ and the o-n-t of abc_control_, so
     * it takes the next number, 2131427343.
     */
    public final static int abc_config_prefDialogWidth = 2131427343;
    public final static int abc_control_corner_material = 2131427344;
    public final static int abc_control_inset_material = 2131427345;
    public final static int abc_control_padding_material = 2131427346;
    public final static int abc_dropdownitem_icon_width = 2131427347;
    public final static int abc_dropdownitem_text_padding_left = 2131427348;
    public final static int abc_dropdownitem_text_padding_right = 2131427349;
    public final static int abc_panel_menu_list_width = 2131427350;
    public final static int abc_search_view_preferred_width = 2131427351;
    public final static int abc_search_view_text_min_width = 2131427352;
    /**
     * The seventeen abc_text_size_ entries form one unbroken run from here to 2131427369, because
     * the shared prefix keeps them next to each other in sort order.
     */
    public final static int abc_text_size_body_1_material = 2131427353;
    public final static int abc_text_size_body_2_material = 2131427354;
    public final static int abc_text_size_button_material = 2131427355;
    public final static int abc_text_size_caption_material = 2131427356;
    public final static int abc_text_size_display_1_material = 2131427357;
    public final static int abc_text_size_display_2_material = 2131427358;
    public final static int abc_text_size_display_3_material = 2131427359;
    public final static int abc_text_size_display_4_material = 2131427360;
    public final static int abc_text_size_headline_material = 2131427361;
    public final static int abc_text_size_large_material = 2131427362;
    public final static int abc_text_size_medium_material = 2131427363;
    public final static int abc_text_size_menu_material = 2131427364;
    public final static int abc_text_size_small_material = 2131427365;
    public final static int abc_text_size_subhead_material = 2131427366;
    public final static int abc_text_size_subtitle_material_toolbar = 2131427367;
    public final static int abc_text_size_title_material = 2131427368;
    public final static int abc_text_size_title_material_toolbar = 2131427369;
    /**
     * The four bs_grid_ paddings take 2131427370 to 2131427373, ordered bottom, left, right, top
     * by name rather than by side.
     */
    public final static int bs_grid_bottom_padding = 2131427370;
    public final static int bs_grid_left_padding = 2131427371;
    public final static int bs_grid_right_padding = 2131427372;
    public final static int bs_grid_top_padding = 2131427373;
    public final static int cardview_compat_inset_shadow = 2131427374;
    public final static int cardview_default_elevation = 2131427375;
    public final static int cardview_default_radius = 2131427376;
    public final static int default_space = 2131427377;
    /**
     * The four dialog_fixed_ sizes occupy 2131427378 to 2131427381, with height before width and
     * major before minor.
     */
    public final static int dialog_fixed_height_major = 2131427378;
    public final static int dialog_fixed_height_minor = 2131427379;
    public final static int dialog_fixed_width_major = 2131427380;
    public final static int dialog_fixed_width_minor = 2131427381;
    public final static int disabled_alpha_material_dark = 2131427382;
    public final static int disabled_alpha_material_light = 2131427383;
    public final static int indicator_height = 2131427384;
    public final static int keyboard_height = 2131427385;
    public final static int preference_fragment_padding_bottom = 2131427386;
    /**
     * Last and highest value, 2131427387, which is 59 above the first entry.
     */
    public final static int preference_fragment_padding_side = 2131427387;
}
