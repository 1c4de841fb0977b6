/*
 * Gives six named int ids as public constants, one by one from 2131296256 to 2131296261 in
 * declaration order, and none repeats a value used in the other constant classes.
 */
package com.welvorix.bootleg;

public final class BoolRes {
    public static final int abc_action_bar_embed_tabs = 2131296256;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131296258;
    public static final int abc_config_actionMenuItemAllCaps = 2131296259;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296260;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296261;
}
