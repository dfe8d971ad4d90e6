/*
 * Maps names to int identifiers for string values. Each field is a public static final int
 * constant, so the class has no changing state and no methods, and callers read the fields
 * directly as keys.
 */
package com.huawei.hms.bravevel.base;

/**
 * Every field is initialized with a constant expression, so Java copies each value into the
 * classes that read it at compile time. A changed value here reaches those classes only after they
 * are recompiled.
 */
public final class R$string {

    /**
     * Fields appear in alphabetical order of name, and their values rise in the same order. In
     * this first run each value is one more than the previous, from 0x7f130009 to 0x7f130023.
     */
    public static final int abc_action_bar_home_description = 0x7f130009;
    public static final int abc_action_bar_up_description = 0x7f13000a;
    public static final int abc_action_menu_overflow_description = 0x7f13000b;
    public static final int abc_action_mode_done = 0x7f13000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f13000d;
    public static final int abc_activitychooserview_choose_application = 0x7f13000e;
    public static final int abc_capital_off = 0x7f13000f;
    public static final int abc_capital_on = 0x7f130010;
    public static final int abc_menu_alt_shortcut_label = 0x7f130011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130012;
    public static final int abc_menu_delete_shortcut_label = 0x7f130013;
    public static final int abc_menu_enter_shortcut_label = 0x7f130014;
    public static final int abc_menu_function_shortcut_label = 0x7f130015;
    public static final int abc_menu_meta_shortcut_label = 0x7f130016;
    public static final int abc_menu_shift_shortcut_label = 0x7f130017;
    public static final int abc_menu_space_shortcut_label = 0x7f130018;
    public static final int abc_menu_sym_shortcut_label = 0x7f130019;
    public static final int abc_prepend_shortcut_label = 0x7f13001a;
    public static final int abc_search_hint = 0x7f13001b;
    public static final int abc_searchview_description_clear = 0x7f13001c;
    public static final int abc_searchview_description_query = 0x7f13001d;
    public static final int abc_searchview_description_search = 0x7f13001e;
    public static final int abc_searchview_description_submit = 0x7f13001f;
    public static final int abc_searchview_description_voice = 0x7f130020;
    public static final int abc_shareactionprovider_share_with = 0x7f130021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130022;
    public static final int abc_toolbar_collapse_description = 0x7f130023;
    /**
     * From here on the values are no longer adjacent, so the gaps between them are part of the
     * numbering.
     */
    public static final int aimodule_exclude_domain = 0x7f13006d;
    public static final int networkkit_httpdns_domain = 0x7f1304da;
    public static final int search_menu_title = 0x7f1305b2;
    /**
     * These three values are consecutive, 0x7f130602 to 0x7f130604, and their names differ only in
     * the trailing index.
     */
    public static final int spec_ip_0 = 0x7f130602;
    public static final int spec_ip_1 = 0x7f130603;
    public static final int spec_ip_2 = 0x7f130604;
    /**
     * This is the highest value in the class, and all values here share the leading 0x7f13 digits.
     */
    public static final int status_bar_notification_info_overflow = 0x7f13061a;
}
