/*
 * Declares int constants keyed by name, most as compile-time literals and one,
 * min_max_length_format, assigned in the static initializer. Other code only reads these fields;
 * the class has no methods and no mutable state. The one ordering rule is that the blank final
 * must be assigned exactly once during class initialization, which the static block at the end
 * does.
 */
package app.resources2;

/**
 * Marked final so it cannot be subclassed, yet it declares no constructor, so Java supplies a
 * public no-argument one; an instance would carry no fields of its own, since every member here is
 * static.
 */
public final class StringIds {
    /**
     * A field with a literal initializer is a constant variable: javac copies the number into
     * every class that reads it, so a value edited here only reaches callers after they are
     * recompiled as well.
     */
    public static final int abc_action_bar_home_description = 2131886114;
    public static final int abc_action_bar_up_description = 2131886115;
    public static final int abc_action_menu_overflow_description = 2131886116;
    public static final int abc_action_mode_done = 2131886117;
    public static final int abc_activity_chooser_view_see_all = 2131886118;
    public static final int abc_activitychooserview_choose_application = 2131886119;
    /**
     * Values in this run rise by exactly one per name, from 2131886114 for
     * abc_action_bar_home_description to 2131886140 for abc_toolbar_collapse_description, 27
     * constants in all.
     */
    public static final int abc_capital_off = 2131886120;
    public static final int abc_capital_on = 2131886121;
    public static final int abc_menu_alt_shortcut_label = 2131886122;
    public static final int abc_menu_ctrl_shortcut_label = 2131886123;
    public static final int abc_menu_delete_shortcut_label = 2131886124;
    public static final int abc_menu_enter_shortcut_label = 2131886125;
    public static final int abc_menu_function_shortcut_label = 2131886126;
    public static final int abc_menu_meta_shortcut_label = 2131886127;
    public static final int abc_menu_shift_shortcut_label = 2131886128;
    public static final int abc_menu_space_shortcut_label = 2131886129;
    public static final int abc_menu_sym_shortcut_label = 2131886130;
    public static final int abc_prepend_shortcut_label = 2131886131;
    public static final int abc_search_hint = 2131886132;
    public static final int abc_searchview_description_clear = 2131886133;
    public static final int abc_searchview_description_query = 2131886134;
    public static final int abc_searchview_description_search = 2131886135;
    public static final int abc_searchview_description_submit = 2131886136;
    public static final int abc_searchview_description_voice = 2131886137;
    public static final int abc_shareactionprovider_share_with = 2131886138;
    public static final int abc_shareactionprovider_share_with_application = 2131886139;
    public static final int abc_toolbar_collapse_description = 2131886140;
    /**
     * The values jump here from 2131886140 to 2131886222, a step of 82, so adjacent names do not
     * imply adjacent values and no constant can be derived from another by adding an offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131886222;
    public static final int bottom_sheet_behavior = 2131886275;
    public static final int button = 2131886286;
    public static final int character_counter_content_description = 2131886350;
    public static final int character_counter_overflowed_content_description = 2131886351;
    public static final int character_counter_pattern = 2131886352;
    public static final int chip_text = 2131886369;
    public static final int clear_text_end_icon_content_description = 2131886378;
    public static final int error_icon_content_description = 2131886756;
    public static final int exposed_dropdown_menu_content_description = 2131886835;
    public static final int fab_transformation_scrim_behavior = 2131886840;
    public static final int fab_transformation_sheet_behavior = 2131886841;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886941;
    public static final int icon_content_description = 2131887003;
    public static final int item_view_role_description = 2131887050;
    public static final int material_slider_range_end = 2131887166;
    public static final int material_slider_range_start = 2131887167;
    /**
     * Declared without an initializer, so it is a blank final rather than a constant variable; it
     * is read at run time, cannot be a switch case label or an annotation element value, and
     * reading it from another class first triggers this class's initialization.
     */
    public static final int min_max_length_format;
    public static final int mtrl_badge_numberless_content_description = 2131887228;
    public static final int mtrl_chip_close_icon_content_description = 2131887229;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887230;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887231;
    /**
     * From mtrl_picker_a11y_next_month at 2131887232 to mtrl_picker_toggle_to_year_selection at
     * 2131887262 the values rise by one on each line, giving 31 constants.
     */
    public static final int mtrl_picker_a11y_next_month = 2131887232;
    public static final int mtrl_picker_a11y_prev_month = 2131887233;
    public static final int mtrl_picker_announce_current_selection = 2131887234;
    public static final int mtrl_picker_cancel = 2131887235;
    public static final int mtrl_picker_confirm = 2131887236;
    public static final int mtrl_picker_date_header_selected = 2131887237;
    public static final int mtrl_picker_date_header_title = 2131887238;
    public static final int mtrl_picker_date_header_unselected = 2131887239;
    public static final int mtrl_picker_day_of_week_column_header = 2131887240;
    public static final int mtrl_picker_invalid_format = 2131887241;
    public static final int mtrl_picker_invalid_format_example = 2131887242;
    public static final int mtrl_picker_invalid_format_use = 2131887243;
    public static final int mtrl_picker_invalid_range = 2131887244;
    public static final int mtrl_picker_navigate_to_year_description = 2131887245;
    public static final int mtrl_picker_out_of_range = 2131887246;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887247;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887248;
    public static final int mtrl_picker_range_header_selected = 2131887249;
    public static final int mtrl_picker_range_header_title = 2131887250;
    public static final int mtrl_picker_range_header_unselected = 2131887251;
    public static final int mtrl_picker_save = 2131887252;
    public static final int mtrl_picker_text_input_date_hint = 2131887253;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887254;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887255;
    public static final int mtrl_picker_text_input_day_abbr = 2131887256;
    public static final int mtrl_picker_text_input_month_abbr = 2131887257;
    public static final int mtrl_picker_text_input_year_abbr = 2131887258;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887259;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887260;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887261;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887262;
    public static final int password_toggle_content_description = 2131887465;
    public static final int path_password_eye = 2131887466;
    public static final int path_password_eye_mask_strike_through = 2131887467;
    public static final int path_password_eye_mask_visible = 2131887468;
    public static final int path_password_strike_through = 2131887469;
    public static final int please_input = 2131887520;
    public static final int search_menu_title = 2131887826;
    public static final int status_bar_notification_info_overflow = 2131887946;
    /**
     * The largest value in the table sits 15595572 below Integer.MAX_VALUE (2147483647), so adding
     * more than that to it overflows into a negative int.
     */
    public static final int view_detail = 2131888075;

    static {
        // Runs once when the class is initialized; the assigned 2131887214 falls between
        // material_slider_range_start at 2131887167 and mtrl_badge_numberless_content_description
        // at 2131887228. This keeps the values rising in the same order as the alphabetically
        // sorted names.
        min_max_length_format = 2131887214;
    }
}
