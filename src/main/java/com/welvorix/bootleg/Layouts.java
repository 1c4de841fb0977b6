/*
 * Maps 39 layout names, sorted by character code, to int constants rising by one from 2130968576
 * to 2130968614. A value equals 2130968576 plus its zero-based position. The constants are inlined
 * into reading classes, so callers need recompiling after a change. Three names here reappear in
 * other classes with unrelated numbers.
 */
package com.welvorix.bootleg;

public final class Layouts {
    public final static int abc_action_bar_title_item = 2130968576;
    public final static int abc_action_bar_up_container = 2130968577;
    public final static int abc_action_bar_view_list_nav_layout = 2130968578;
    public final static int abc_action_menu_item_layout = 2130968579;
    public final static int abc_action_menu_layout = 2130968580;
    public final static int abc_action_mode_bar = 2130968581;
    public final static int abc_action_mode_close_item_material = 2130968582;
    public final static int abc_activity_chooser_view = 2130968583;
    public final static int abc_activity_chooser_view_list_item = 2130968584;
    public final static int abc_expanded_menu_layout = 2130968585;
    public final static int abc_list_menu_item_checkbox = 2130968586;
    public final static int abc_list_menu_item_icon = 2130968587;
    public final static int abc_list_menu_item_layout = 2130968588;
    public final static int abc_list_menu_item_radio = 2130968589;
    public final static int abc_popup_menu_item_layout = 2130968590;
    public final static int abc_screen_content_include = 2130968591;
    public final static int abc_screen_simple = 2130968592;
    public final static int abc_screen_simple_overlay_action_mode = 2130968593;
    public final static int abc_screen_toolbar = 2130968594;
    public final static int abc_search_dropdown_item_icons_2line = 2130968595;
    public final static int abc_search_view = 2130968596;
    public final static int abc_simple_dropdown_hint = 2130968597;
    /**
     * First name past the abc_ block, taking 2130968598 to continue the count.
     */
    public final static int activity_contributor = 2130968598;
    public final static int activity_pirate_mode = 2130968599;
    /**
     * Menus also defines activity_studio, as 2131755008. The two are distinct values and must not
     * be swapped.
     */
    public final static int activity_studio = 2130968600;
    public final static int bottom_sheet_dialog = 2130968601;
    public final static int bs_grid_entry = 2130968602;
    public final static int bs_list_divider = 2130968603;
    public final static int bs_list_entry = 2130968604;
    public final static int fragment_studio = 2130968605;
    /**
     * Also present in Ids as 2131492975. Only the class qualifier tells the two apart.
     */
    public final static int icon_chooser_grid = 2130968606;
    public final static int icon_chooser_item = 2130968607;
    public final static int icon_chooser_popup = 2130968608;
    public final static int licenses_fragment = 2130968609;
    /**
     * Ids.list_item is 2131492902, a different value from this 2130968610.
     */
    public final static int list_item = 2130968610;
    public final static int preference_list_fragment = 2130968611;
    public final static int section_header = 2130968612;
    public final static int support_simple_spinner_dropdown_item = 2130968613;
    /**
     * Last and highest value, 2130968614.
     */
    public final static int widget_seekbar = 2130968614;
}
