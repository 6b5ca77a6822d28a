/*
 * Holds a flat table of int constants, one per named color or selector entry, with no methods and
 * no mutable state; callers only read the fields. The fields are set in two ways. Those with an
 * inline literal are constant variables that javac copies into every class that reads them. The
 * blank finals, filled in the static block, are read from this class at run time and make it
 * initialize first. Within each of the two blocks of declarations, the values rise in the
 * alphabetical order of the names, and no two fields in the class share a value.
 */
package app.resources2;

/**
* 안드로이드 아이템 컬러/셀렉터 리소스 모음
*/
public final class ColorRes2 {
    /**
     * Blank final: it has no initializer here and gets its value in the static block below, so
     * javac does not inline it. Code elsewhere reads it through this class at run time, and the
     * first such read runs the static initializer. Because it is not a constant variable, it
     * cannot be a switch case label or an annotation element value.
     */
    public static final int cell_color_black;
    public static final int cell_color_black_10_percent;
    public static final int cell_color_black_15_percent;
    /**
     * This has a constant initializer, so it is a constant variable: javac copies 2131099730 into
     * each class that uses it, and reading it does not initialize this class. A change to the
     * number here reaches those classes only after they are recompiled, unlike the blank finals
     * beside it.
     */
    public static final int cell_color_black_30_percent = 2131099730;
    /**
     * The cell_color_ values form one unbroken run, 23 values for 23 names, one apart in name
     * order, from 2131099727 (black) to 2131099749 (yellow). For example, gray_200 is 2131099731,
     * between black_30_percent at 2131099730 and gray_300 at 2131099732. Any extra value placed
     * inside this run would equal one already taken.
     */
    public static final int cell_color_gray_200;
    public static final int cell_color_gray_300 = 2131099732;
    public static final int cell_color_gray_400;
    public static final int cell_color_gray_500;
    public static final int cell_color_gray_700;
    /**
     * gray_800 and its 80_percent variant take the adjacent values 2131099736 and 2131099737. They
     * are two separate entries, and nothing in the class derives one value from the other.
     */
    public static final int cell_color_gray_800 = 2131099736;
    public static final int cell_color_gray_800_80_percent = 2131099737;
    public static final int cell_color_latte;
    public static final int cell_color_light_orange;
    public static final int cell_color_light_yellow;
    public static final int cell_color_orange;
    public static final int cell_color_orange_15_percent;
    public static final int cell_color_orange_50_percent;
    /**
     * Whether a cell_color_ entry is inline or set in the static block does not follow its place
     * in the list. ripple, status_ban, its 5_percent variant and yellow are inline, while latte
     * through orange_50_percent and the white pair are assigned later.
     */
    public static final int cell_color_ripple = 2131099744;
    public static final int cell_color_status_ban = 2131099745;
    public static final int cell_color_status_ban_5_percent = 2131099746;
    public static final int cell_color_white;
    public static final int cell_color_white_25_percent;
    public static final int cell_color_yellow = 2131099749;
    /**
     * The selector_ entries start a second run at 2131100096. selector_cell_color_black_white,
     * declared further down with 2131100095, sits just before it, so the run from 2131100095
     * through 2131100103 covers nine selector names across both blocks of declarations.
     */
    public static final int selector_cell_color_orange_ash = 2131100096;
    public static final int selector_cell_color_orange_black = 2131100097;
    public static final int selector_cell_color_orange_white = 2131100098;
    /**
     * Its value, 2131100099, is set in the static block and still fits the run between
     * orange_white (2131100098) and basic_background (2131100100). Only the way callers compile
     * against it differs from its neighbours.
     */
    public static final int selector_cell_color_white_orange;
    public static final int selector_cell_element_basic_background = 2131100100;
    public static final int selector_cell_element_basic_border = 2131100101;
    public static final int selector_cell_element_basic_icon_tint;
    public static final int selector_cell_element_basic_text_color;
    /**
     * The text-box pair takes 2131100124 and 2131100125, set apart from the cell selectors, whose
     * run ends at 2131100103.
     */
    public static final int selector_text_box;
    public static final int selector_text_box_hint;

    /**
     * Every field from here to the end of the declarations has an inline initializer, so all of
     * them are constant variables that javac inlines into callers. Their values rise strictly down
     * the list, from 2131099649 here to 2131100145 at the last one. They interleave with the cell
     * and selector values above without repeating any of them.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * Values jump between groups of names, for example from 2131099675 at accent_material_light to
     * 2131099682 on the next line. A value in such a gap equals no field of this class, so a
     * comparison against these fields never matches it.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int androidx_core_ripple_material_light = 2131099682;
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    public static final int background_floating_material_dark = 2131099690;
    public static final int background_floating_material_light = 2131099691;
    public static final int background_material_dark = 2131099692;
    public static final int background_material_light = 2131099693;
    public static final int bright_foreground_disabled_material_dark = 2131099709;
    public static final int bright_foreground_disabled_material_light = 2131099710;
    public static final int bright_foreground_inverse_material_dark = 2131099711;
    public static final int bright_foreground_inverse_material_light = 2131099712;
    public static final int bright_foreground_material_dark = 2131099713;
    public static final int bright_foreground_material_light = 2131099714;
    public static final int button_material_dark = 2131099720;
    public static final int button_material_light = 2131099721;
    public static final int cardview_dark_background = 2131099722;
    public static final int cardview_light_background = 2131099723;
    public static final int cardview_shadow_end_color = 2131099724;
    public static final int cardview_shadow_start_color = 2131099725;
    /**
     * At 2131099754, this comes right after the cell_color_ run above ends at 2131099749, which is
     * where the two blocks of declarations meet in value.
     */
    public static final int checkbox_themeable_attribute_color = 2131099754;
    public static final int design_bottom_navigation_shadow_color = 2131099890;
    public static final int design_box_stroke_color = 2131099891;
    public static final int design_dark_default_color_background = 2131099892;
    public static final int design_dark_default_color_error = 2131099893;
    public static final int design_dark_default_color_on_background = 2131099894;
    public static final int design_dark_default_color_on_error = 2131099895;
    public static final int design_dark_default_color_on_primary = 2131099896;
    public static final int design_dark_default_color_on_secondary = 2131099897;
    public static final int design_dark_default_color_on_surface = 2131099898;
    public static final int design_dark_default_color_primary = 2131099899;
    public static final int design_dark_default_color_primary_dark = 2131099900;
    public static final int design_dark_default_color_primary_variant = 2131099901;
    public static final int design_dark_default_color_secondary = 2131099902;
    public static final int design_dark_default_color_secondary_variant = 2131099903;
    public static final int design_dark_default_color_surface = 2131099904;
    public static final int design_default_color_background = 2131099905;
    public static final int design_default_color_error = 2131099906;
    public static final int design_default_color_on_background = 2131099907;
    public static final int design_default_color_on_error = 2131099908;
    public static final int design_default_color_on_primary = 2131099909;
    public static final int design_default_color_on_secondary = 2131099910;
    public static final int design_default_color_on_surface = 2131099911;
    public static final int design_default_color_primary = 2131099912;
    public static final int design_default_color_primary_dark = 2131099913;
    public static final int design_default_color_primary_variant = 2131099914;
    public static final int design_default_color_secondary = 2131099915;
    public static final int design_default_color_secondary_variant = 2131099916;
    public static final int design_default_color_surface = 2131099917;
    public static final int design_error = 2131099918;
    public static final int design_fab_shadow_end_color = 2131099919;
    public static final int design_fab_shadow_mid_color = 2131099920;
    public static final int design_fab_shadow_start_color = 2131099921;
    public static final int design_fab_stroke_end_inner_color = 2131099922;
    public static final int design_fab_stroke_end_outer_color = 2131099923;
    public static final int design_fab_stroke_top_inner_color = 2131099924;
    public static final int design_fab_stroke_top_outer_color = 2131099925;
    public static final int design_icon_tint = 2131099926;
    public static final int design_snackbar_background_color = 2131099927;
    public static final int dim_foreground_disabled_material_dark = 2131099928;
    public static final int dim_foreground_disabled_material_light = 2131099929;
    public static final int dim_foreground_material_dark = 2131099930;
    public static final int dim_foreground_material_light = 2131099931;
    public static final int error_color_material_dark = 2131099934;
    public static final int error_color_material_light = 2131099935;
    public static final int foreground_material_dark = 2131099941;
    public static final int foreground_material_light = 2131099942;
    public static final int french_blue = 2131099943;
    public static final int highlighted_text_material_dark = 2131099951;
    public static final int highlighted_text_material_light = 2131099952;
    public static final int material_blue_grey_800 = 2131099962;
    public static final int material_blue_grey_900 = 2131099963;
    public static final int material_blue_grey_950 = 2131099964;
    public static final int material_deep_teal_200 = 2131099966;
    public static final int material_deep_teal_500 = 2131099967;
    public static final int material_grey_100 = 2131099968;
    public static final int material_grey_300 = 2131099969;
    /**
     * material_grey_50 has a larger value than material_grey_300 because the order follows the
     * names as text, where "50" sorts after "300". The shade number plays no part in the order.
     */
    public static final int material_grey_50 = 2131099970;
    public static final int material_grey_600 = 2131099971;
    public static final int material_grey_800 = 2131099972;
    public static final int material_grey_850 = 2131099973;
    public static final int material_grey_900 = 2131099974;
    public static final int material_on_background_disabled = 2131099975;
    public static final int material_on_background_emphasis_high_type = 2131099976;
    public static final int material_on_background_emphasis_medium = 2131099977;
    public static final int material_on_primary_disabled = 2131099978;
    public static final int material_on_primary_emphasis_high_type = 2131099979;
    public static final int material_on_primary_emphasis_medium = 2131099980;
    public static final int material_on_surface_disabled = 2131099981;
    public static final int material_on_surface_emphasis_high_type = 2131099982;
    public static final int material_on_surface_emphasis_medium = 2131099983;
    public static final int material_on_surface_stroke = 2131099984;
    public static final int material_slider_active_tick_marks_color = 2131099985;
    public static final int material_slider_active_track_color = 2131099986;
    public static final int material_slider_halo_color = 2131099987;
    public static final int material_slider_inactive_tick_marks_color = 2131099988;
    public static final int material_slider_inactive_track_color = 2131099989;
    public static final int material_slider_thumb_color = 2131099990;
    public static final int mtrl_btn_bg_color_selector = 2131100005;
    public static final int mtrl_btn_ripple_color = 2131100006;
    public static final int mtrl_btn_stroke_color_selector = 2131100007;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100008;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100009;
    public static final int mtrl_btn_text_color_disabled = 2131100010;
    public static final int mtrl_btn_text_color_selector = 2131100011;
    public static final int mtrl_btn_transparent_bg_color = 2131100012;
    public static final int mtrl_calendar_item_stroke_color = 2131100013;
    public static final int mtrl_calendar_selected_range = 2131100014;
    public static final int mtrl_card_view_foreground = 2131100015;
    public static final int mtrl_card_view_ripple = 2131100016;
    public static final int mtrl_chip_background_color = 2131100017;
    public static final int mtrl_chip_close_icon_tint = 2131100018;
    public static final int mtrl_chip_surface_color = 2131100019;
    public static final int mtrl_chip_text_color = 2131100020;
    public static final int mtrl_choice_chip_background_color = 2131100021;
    public static final int mtrl_choice_chip_ripple_color = 2131100022;
    public static final int mtrl_choice_chip_text_color = 2131100023;
    public static final int mtrl_error = 2131100024;
    public static final int mtrl_fab_bg_color_selector = 2131100025;
    public static final int mtrl_fab_icon_text_color_selector = 2131100026;
    public static final int mtrl_fab_ripple_color = 2131100027;
    public static final int mtrl_filled_background_color = 2131100028;
    public static final int mtrl_filled_icon_tint = 2131100029;
    public static final int mtrl_filled_stroke_color = 2131100030;
    public static final int mtrl_indicator_text_color = 2131100031;
    public static final int mtrl_navigation_item_background_color = 2131100036;
    public static final int mtrl_navigation_item_icon_tint = 2131100037;
    public static final int mtrl_navigation_item_text_color = 2131100038;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100039;
    public static final int mtrl_outlined_icon_tint = 2131100041;
    public static final int mtrl_outlined_stroke_color = 2131100042;
    public static final int mtrl_popupmenu_overlay_color = 2131100043;
    public static final int mtrl_scrim_color = 2131100044;
    public static final int mtrl_tabs_colored_ripple_color = 2131100045;
    public static final int mtrl_tabs_icon_color_selector = 2131100046;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100047;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100048;
    public static final int mtrl_tabs_ripple_color = 2131100049;
    public static final int mtrl_text_btn_text_color_selector = 2131100050;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100051;
    public static final int mtrl_textinput_disabled_color = 2131100052;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100053;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100054;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100055;
    public static final int notification_action_color_filter = 2131100064;
    public static final int notification_icon_bg_color = 2131100065;
    public static final int primary_dark_material_dark = 2131100074;
    public static final int primary_dark_material_light = 2131100075;
    public static final int primary_material_dark = 2131100076;
    public static final int primary_material_light = 2131100077;
    public static final int primary_text_default_material_dark = 2131100078;
    public static final int primary_text_default_material_light = 2131100079;
    public static final int primary_text_disabled_material_dark = 2131100080;
    public static final int primary_text_disabled_material_light = 2131100081;
    public static final int radiobutton_themeable_attribute_color = 2131100084;
    public static final int ripple_material_dark = 2131100086;
    public static final int ripple_material_light = 2131100087;
    public static final int salmon = 2131100089;
    public static final int secondary_text_default_material_dark = 2131100090;
    public static final int secondary_text_default_material_light = 2131100091;
    public static final int secondary_text_disabled_material_dark = 2131100092;
    public static final int secondary_text_disabled_material_light = 2131100093;
    /**
     * It is declared in this alphabetical block rather than beside the other selector_cell_
     * entries, but its value, 2131100095, places it directly before selector_cell_color_orange_ash
     * (2131100096). It stays a constant variable wherever it is declared, as long as its
     * initializer stays inline.
     */
    public static final int selector_cell_color_black_white = 2131100095;
    public static final int switch_thumb_disabled_material_dark = 2131100129;
    public static final int switch_thumb_disabled_material_light = 2131100130;
    public static final int switch_thumb_material_dark = 2131100131;
    public static final int switch_thumb_material_light = 2131100132;
    public static final int switch_thumb_normal_material_dark = 2131100133;
    public static final int switch_thumb_normal_material_light = 2131100134;
    public static final int test_mtrl_calendar_day = 2131100137;
    public static final int test_mtrl_calendar_day_selected = 2131100138;
    /**
     * The tooltip pair holds the two largest values in the class, 2131100144 and 2131100145.
     */
    public static final int tooltip_background_dark = 2131100144;
    public static final int tooltip_background_light = 2131100145;

    // Assigned at class init, so these are not compile-time constants.
    static {
        // Each blank final above must be assigned exactly once in this block. Dropping a line
        // fails compilation, and so does adding a second assignment to the same field. The
        // assignments use plain literals and never read one another, so their order here has no
        // effect on the results.
        cell_color_black = 2131099727;
        cell_color_black_10_percent = 2131099728;
        cell_color_black_15_percent = 2131099729;
        cell_color_gray_200 = 2131099731;
        cell_color_gray_400 = 2131099733;
        cell_color_gray_500 = 2131099734;
        cell_color_gray_700 = 2131099735;
        cell_color_latte = 2131099738;
        cell_color_light_orange = 2131099739;
        cell_color_light_yellow = 2131099740;
        cell_color_orange = 2131099741;
        cell_color_orange_15_percent = 2131099742;
        cell_color_orange_50_percent = 2131099743;
        cell_color_white = 2131099747;
        cell_color_white_25_percent = 2131099748;
        // This is the only selector_cell_color_ entry filled in here. Its value, 2131100099, is
        // not copied into other classes and is read through this class at run time.
        selector_cell_color_white_orange = 2131100099;
        selector_cell_element_basic_icon_tint = 2131100102;
        selector_cell_element_basic_text_color = 2131100103;
        // The last two assignments give the text-box pair 2131100124 and 2131100125. Since these
        // are not constant variables, code elsewhere picks up a change to either number without
        // being recompiled, whereas the inline selector values above need their callers rebuilt.
        selector_text_box = 2131100124;
        selector_text_box_hint = 2131100125;
    }
}
