/*
 * Gives fixed int values to 519 named constants, one per line, so other code can use a value by
 * name instead of as a bare number. The names run in lexical order, and the values rise strictly
 * with them. Where numbers are skipped there are gaps, so no value repeats. There are no methods
 * and no mutable state. Every member is a public static final int with a literal initializer,
 * which makes it a compile-time constant that javac copies into each class that reads it. A
 * changed value only reaches those classes once they are recompiled.
 */
package app.resources2;

//@formatter:off
/**
 * Application drawable IDs
 */
public final class DrawableIds {
     /**
      * This abc_ block runs from 2131230751 here to 2131230829 at abc_vector_test, 79 numbers
      * holding 74 constants. This first value is also the smallest in the class, so no constant is
      * zero or negative. Up to abc_spinner_textfield_background_material each value is exactly one
      * above the one before. Within that stretch the offset from this first value equals the
      * position in the list; for example, abc_btn_borderless_material is 2131230751 + 2.
      */
     public static final int abc_ab_share_pack_mtrl_alpha = 2131230751;
     public static final int abc_action_bar_item_background_material = 2131230752;
     public static final int abc_btn_borderless_material = 2131230753;
     public static final int abc_btn_check_material = 2131230754;
     public static final int abc_btn_check_material_anim = 2131230755;
     public static final int abc_btn_check_to_on_mtrl_000 = 2131230756;
     public static final int abc_btn_check_to_on_mtrl_015 = 2131230757;
     public static final int abc_btn_colored_material = 2131230758;
     public static final int abc_btn_default_mtrl_shape = 2131230759;
     public static final int abc_btn_radio_material = 2131230760;
     public static final int abc_btn_radio_material_anim = 2131230761;
     public static final int abc_btn_radio_to_on_mtrl_000 = 2131230762;
     public static final int abc_btn_radio_to_on_mtrl_015 = 2131230763;
     /**
      * These two switch names carry five-digit suffixes, 00001 and 00012, while the check, radio
      * and scrubber names around them use three-digit ones. Each name is matched in full, so a
      * name built by formatting a number to one fixed width would only match one of the two
      * schemes.
      */
     public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230764;
     public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230765;
     public static final int abc_cab_background_internal_bg = 2131230766;
     public static final int abc_cab_background_top_material = 2131230767;
     public static final int abc_cab_background_top_mtrl_alpha = 2131230768;
     public static final int abc_control_background_material = 2131230769;
     public static final int abc_dialog_material_background = 2131230770;
     public static final int abc_edit_text_material = 2131230771;
     public static final int abc_ic_ab_back_material = 2131230772;
     public static final int abc_ic_arrow_drop_right_black_24dp = 2131230773;
     public static final int abc_ic_clear_material = 2131230774;
     public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230775;
     public static final int abc_ic_go_search_api_material = 2131230776;
     public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230777;
     public static final int abc_ic_menu_cut_mtrl_alpha = 2131230778;
     public static final int abc_ic_menu_overflow_material = 2131230779;
     public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230780;
     public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230781;
     public static final int abc_ic_menu_share_mtrl_alpha = 2131230782;
     public static final int abc_ic_search_api_material = 2131230783;
     public static final int abc_ic_voice_search_api_material = 2131230784;
     /**
      * From here to abc_list_selector_holo_light, names ending in holo_dark and holo_light come in
      * pairs with dark one below light, for example 2131230791 and 2131230792 for the list_pressed
      * pair. abc_list_focused_holo and abc_list_longpressed_holo have no such partner.
      */
     public static final int abc_item_background_holo_dark = 2131230785;
     public static final int abc_item_background_holo_light = 2131230786;
     public static final int abc_list_divider_material = 2131230787;
     public static final int abc_list_divider_mtrl_alpha = 2131230788;
     public static final int abc_list_focused_holo = 2131230789;
     public static final int abc_list_longpressed_holo = 2131230790;
     public static final int abc_list_pressed_holo_dark = 2131230791;
     public static final int abc_list_pressed_holo_light = 2131230792;
     public static final int abc_list_selector_background_transition_holo_dark = 2131230793;
     public static final int abc_list_selector_background_transition_holo_light = 2131230794;
     public static final int abc_list_selector_disabled_holo_dark = 2131230795;
     public static final int abc_list_selector_disabled_holo_light = 2131230796;
     public static final int abc_list_selector_holo_dark = 2131230797;
     public static final int abc_list_selector_holo_light = 2131230798;
     public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230799;
     public static final int abc_popup_background_mtrl_mult = 2131230800;
     public static final int abc_ratingbar_indicator_material = 2131230801;
     public static final int abc_ratingbar_material = 2131230802;
     public static final int abc_ratingbar_small_material = 2131230803;
     public static final int abc_scrubber_control_off_mtrl_alpha = 2131230804;
     public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230805;
     public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230806;
     public static final int abc_scrubber_primary_mtrl_alpha = 2131230807;
     public static final int abc_scrubber_track_mtrl_alpha = 2131230808;
     public static final int abc_seekbar_thumb_material = 2131230809;
     public static final int abc_seekbar_tick_mark_material = 2131230810;
     public static final int abc_seekbar_track_material = 2131230811;
     public static final int abc_spinner_mtrl_am_alpha = 2131230812;
     public static final int abc_spinner_textfield_background_material = 2131230813;
     /**
      * The value jumps by three here, from 2131230813 to 2131230816, so 2131230814 and 2131230815
      * belong to no constant in this class. A loop that steps by one from the first constant's
      * value to the last would meet numbers with no name.
      */
     public static final int abc_switch_thumb_material = 2131230816;
     public static final int abc_switch_track_mtrl_alpha = 2131230817;
     public static final int abc_tab_indicator_material = 2131230818;
     public static final int abc_tab_indicator_mtrl_alpha = 2131230819;
     public static final int abc_text_cursor_material = 2131230820;
     /**
      * A second hole: abc_text_cursor_material is 2131230820 and this is 2131230824, so the three
      * values between them are unnamed here. These two holes are the only breaks inside the abc_
      * block.
      */
     public static final int abc_textfield_activated_mtrl_alpha = 2131230824;
     public static final int abc_textfield_default_mtrl_alpha = 2131230825;
     public static final int abc_textfield_search_activated_mtrl_alpha = 2131230826;
     public static final int abc_textfield_search_default_mtrl_alpha = 2131230827;
     public static final int abc_textfield_search_material = 2131230828;
     /**
      * Last of the abc_ block at 2131230829. The next constant, avd_hide_password, is 15 higher at
      * 2131230844, so the space between name groups is not a fixed size.
      */
     public static final int abc_vector_test = 2131230829;
     /**
      * The two avd_ constants are adjacent values, 2131230844 and 2131230845, with hide first
      * because 'h' sorts before 's'.
      */
     public static final int avd_hide_password = 2131230844;
     public static final int avd_show_password = 2131230845;
     /**
      * The btn_ block holds four checkbox and four radio constants, but their values are not
      * contiguous. 2131230871 is skipped before the unchecked pair, and the radio set starts at
      * 2131230883. Within each set the plain states and the _animation names alternate by name
      * order rather than being grouped by kind.
      */
     public static final int btn_checkbox_checked_mtrl = 2131230869;
     public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230870;
     public static final int btn_checkbox_unchecked_mtrl = 2131230872;
     public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;
     public static final int btn_radio_off_mtrl = 2131230883;
     public static final int btn_radio_off_to_on_mtrl_animation = 2131230884;
     public static final int btn_radio_on_mtrl = 2131230885;
     public static final int btn_radio_on_to_off_mtrl_animation = 2131230886;
     /**
      * From cell_drop_down_bg down to cell_toggle_button_bg, 163 cell_ constants take 164
      * consecutive numbers, 2131230898 to 2131231061. The one unused value is 2131230980, between
      * cell_ic_mypage_like and cell_ic_mypage_personalization. Everywhere else in that range, the
      * value one above a constant belongs to the next name.
      */
     public static final int cell_drop_down_bg = 2131230898;
     public static final int cell_ic_general_action_alert_rejectrion = 2131230899;
     public static final int cell_ic_general_action_arrow_down = 2131230900;
     public static final int cell_ic_general_action_arrow_right = 2131230901;
     public static final int cell_ic_general_action_arrow_up = 2131230902;
     public static final int cell_ic_general_action_arrowsmall_down = 2131230903;
     public static final int cell_ic_general_action_arrowsmall_left = 2131230904;
     public static final int cell_ic_general_action_arrowsmall_right = 2131230905;
     public static final int cell_ic_general_action_arrowsmall_up = 2131230906;
     public static final int cell_ic_general_action_back_black = 2131230907;
     public static final int cell_ic_general_action_back_white = 2131230908;
     /**
      * checkbox_off and checkbox_on sit at 2131230909 and 2131230910, and radio_off and radio_on
      * at 2131230920 and 2131230921. In each pair the _off name comes first because "off" sorts
      * before "on", so the on value is one higher. That +1 relation follows from the sorting; it
      * is not declared by the class, and code needing one of a pair refers to it by name.
      */
     public static final int cell_ic_general_action_checkbox_off = 2131230909;
     public static final int cell_ic_general_action_checkbox_on = 2131230910;
     public static final int cell_ic_general_action_comment = 2131230911;
     public static final int cell_ic_general_action_delete = 2131230912;
     /**
      * The four exit_ colour variants, black, gray, orange and white, take 2131230913 to
      * 2131230916 in that alphabetical order with no gap.
      */
     public static final int cell_ic_general_action_exit_black = 2131230913;
     public static final int cell_ic_general_action_exit_gray = 2131230914;
     public static final int cell_ic_general_action_exit_orange = 2131230915;
     public static final int cell_ic_general_action_exit_white = 2131230916;
     public static final int cell_ic_general_action_more_black = 2131230917;
     public static final int cell_ic_general_action_more_vertical = 2131230918;
     public static final int cell_ic_general_action_more_white = 2131230919;
     public static final int cell_ic_general_action_radio_off = 2131230920;
     public static final int cell_ic_general_action_radio_on = 2131230921;
     public static final int cell_ic_general_action_retry = 2131230922;
     public static final int cell_ic_general_action_setting_black = 2131230923;
     public static final int cell_ic_general_action_setting_white = 2131230924;
     /**
      * The four share constants take 2131230925 to 2131230928, grouped by the part before the
      * colour and then black before white. The topbar share set further down puts colour first
      * instead, so the two sets do not line up by position.
      */
     public static final int cell_ic_general_action_share_aos_black = 2131230925;
     public static final int cell_ic_general_action_share_aos_white = 2131230926;
     public static final int cell_ic_general_action_sharei_os_black = 2131230927;
     public static final int cell_ic_general_action_sharei_os_white = 2131230928;
     public static final int cell_ic_general_action_slider = 2131230929;
     public static final int cell_ic_general_certification_cctv = 2131230930;
     public static final int cell_ic_general_certification_check_orange = 2131230931;
     public static final int cell_ic_general_certification_check_success = 2131230932;
     public static final int cell_ic_general_certification_check_white = 2131230933;
     public static final int cell_ic_general_certification_doctor = 2131230934;
     public static final int cell_ic_general_certification_error = 2131230935;
     public static final int cell_ic_general_certification_info = 2131230936;
     /**
      * The evaluation_ set is full, half and none at 2131230937 to 2131230939. Below it, like_ and
      * save_ each have four members in the order black, off, on, white, at 2131230940 to
      * 2131230943 and 2131230944 to 2131230947. For either group, on is off + 1 and white is black
      * + 3.
      */
     public static final int cell_ic_general_feature_evaluation_full = 2131230937;
     public static final int cell_ic_general_feature_evaluation_half = 2131230938;
     public static final int cell_ic_general_feature_evaluation_none = 2131230939;
     public static final int cell_ic_general_feature_like_black = 2131230940;
     public static final int cell_ic_general_feature_like_off = 2131230941;
     public static final int cell_ic_general_feature_like_on = 2131230942;
     public static final int cell_ic_general_feature_like_white = 2131230943;
     public static final int cell_ic_general_feature_save_black = 2131230944;
     public static final int cell_ic_general_feature_save_off = 2131230945;
     public static final int cell_ic_general_feature_save_on = 2131230946;
     public static final int cell_ic_general_feature_save_white = 2131230947;
     /**
      * thumbsdown sorts before thumbsup, so the thumbsdown pair takes 2131230948 and 2131230949
      * and the thumbsup pair 2131230950 and 2131230951.
      */
     public static final int cell_ic_general_feature_thumbsdown_off = 2131230948;
     public static final int cell_ic_general_feature_thumbsdown_on = 2131230949;
     public static final int cell_ic_general_feature_thumbsup_off = 2131230950;
     public static final int cell_ic_general_feature_thumbsup_on = 2131230951;
     /**
      * The information_ group runs over thirteen consecutive values from 2131230952 to 2131230964.
      * tooltip_12dp follows tooltip because a name that extends a shorter equal prefix sorts after
      * it.
      */
     public static final int cell_ic_general_information_camera = 2131230952;
     public static final int cell_ic_general_information_doctor = 2131230953;
     public static final int cell_ic_general_information_hashtag = 2131230954;
     public static final int cell_ic_general_information_hospital = 2131230955;
     public static final int cell_ic_general_information_location = 2131230956;
     public static final int cell_ic_general_information_message = 2131230957;
     public static final int cell_ic_general_information_operation = 2131230958;
     public static final int cell_ic_general_information_parts = 2131230959;
     public static final int cell_ic_general_information_photo = 2131230960;
     public static final int cell_ic_general_information_report = 2131230961;
     public static final int cell_ic_general_information_subway = 2131230962;
     public static final int cell_ic_general_information_tooltip = 2131230963;
     public static final int cell_ic_general_information_tooltip_12dp = 2131230964;
     /**
      * The header_ constants pair _black and _white for alert, mypage and search, at 2131230965 to
      * 2131230970. header_write then stands alone at 2131230971 with no colour variant.
      */
     public static final int cell_ic_header_alert_black = 2131230965;
     public static final int cell_ic_header_alert_white = 2131230966;
     public static final int cell_ic_header_mypage_black = 2131230967;
     public static final int cell_ic_header_mypage_white = 2131230968;
     public static final int cell_ic_header_search_black = 2131230969;
     public static final int cell_ic_header_search_white = 2131230970;
     public static final int cell_ic_header_write = 2131230971;
     /**
      * This cell_ic_mypage_ group has nine constants over ten values. like is 2131230979 and
      * personalization is 2131230981, leaving 2131230980 unnamed. The ic_mypage_ group further
      * down has twelve constants with a different member list, for example act where this has
      * activity, so the two cannot be mapped one to one by position.
      */
     public static final int cell_ic_mypage_activity = 2131230972;
     public static final int cell_ic_mypage_consultation = 2131230973;
     public static final int cell_ic_mypage_doctor = 2131230974;
     public static final int cell_ic_mypage_estimatebox = 2131230975;
     public static final int cell_ic_mypage_exhibition = 2131230976;
     public static final int cell_ic_mypage_gntv = 2131230977;
     public static final int cell_ic_mypage_hospital = 2131230978;
     public static final int cell_ic_mypage_like = 2131230979;
     public static final int cell_ic_mypage_personalization = 2131230981;
     /**
      * Five navbar pairs, each _off one below its _on, fill 2131230982 to 2131230991 for category,
      * chatting, event, home and review. The ic_gnb_ group further down also has five pairs, but
      * with hospital in place of category, so a table keyed by one set's names does not cover the
      * other.
      */
     public static final int cell_ic_navbar_category_off = 2131230982;
     public static final int cell_ic_navbar_category_on = 2131230983;
     public static final int cell_ic_navbar_chatting_off = 2131230984;
     public static final int cell_ic_navbar_chatting_on = 2131230985;
     public static final int cell_ic_navbar_event_off = 2131230986;
     public static final int cell_ic_navbar_event_on = 2131230987;
     public static final int cell_ic_navbar_home_off = 2131230988;
     public static final int cell_ic_navbar_home_on = 2131230989;
     public static final int cell_ic_navbar_review_off = 2131230990;
     public static final int cell_ic_navbar_review_on = 2131230991;
     /**
      * 23 off/on pairs of cell_ic_parts_ constants fill 2131230992 to 2131231037, each pair's _on
      * value being its _off value plus one. The ic_parts_ block below has 25 pairs and a different
      * member list. It has ac, none and teeth, which this set lacks, while this set has acne,
      * which it lacks, so an index into one list is not a valid index into the other.
      */
     public static final int cell_ic_parts_acne_off = 2131230992;
     public static final int cell_ic_parts_acne_on = 2131230993;
     public static final int cell_ic_parts_all_off = 2131230994;
     public static final int cell_ic_parts_all_on = 2131230995;
     public static final int cell_ic_parts_beauty_off = 2131230996;
     public static final int cell_ic_parts_beauty_on = 2131230997;
     public static final int cell_ic_parts_bodyline_off = 2131230998;
     public static final int cell_ic_parts_bodyline_on = 2131230999;
     public static final int cell_ic_parts_botox_off = 2131231000;
     public static final int cell_ic_parts_botox_on = 2131231001;
     public static final int cell_ic_parts_breast_off = 2131231002;
     public static final int cell_ic_parts_breast_on = 2131231003;
     public static final int cell_ic_parts_chin_off = 2131231004;
     public static final int cell_ic_parts_chin_on = 2131231005;
     public static final int cell_ic_parts_etc_off = 2131231006;
     public static final int cell_ic_parts_etc_on = 2131231007;
     public static final int cell_ic_parts_eye_off = 2131231008;
     public static final int cell_ic_parts_eye_on = 2131231009;
     public static final int cell_ic_parts_faceline_off = 2131231010;
     public static final int cell_ic_parts_faceline_on = 2131231011;
     public static final int cell_ic_parts_filler_off = 2131231012;
     public static final int cell_ic_parts_filler_on = 2131231013;
     public static final int cell_ic_parts_forehead_off = 2131231014;
     public static final int cell_ic_parts_forehead_on = 2131231015;
     public static final int cell_ic_parts_hair_off = 2131231016;
     public static final int cell_ic_parts_hair_on = 2131231017;
     public static final int cell_ic_parts_lifting_off = 2131231018;
     public static final int cell_ic_parts_lifting_on = 2131231019;
     public static final int cell_ic_parts_lip_off = 2131231020;
     public static final int cell_ic_parts_lip_on = 2131231021;
     public static final int cell_ic_parts_man_off = 2131231022;
     public static final int cell_ic_parts_man_on = 2131231023;
     public static final int cell_ic_parts_nose_off = 2131231024;
     public static final int cell_ic_parts_nose_on = 2131231025;
     public static final int cell_ic_parts_oriental_off = 2131231026;
     public static final int cell_ic_parts_oriental_on = 2131231027;
     public static final int cell_ic_parts_petit_off = 2131231028;
     public static final int cell_ic_parts_petit_on = 2131231029;
     public static final int cell_ic_parts_teethandoptical_off = 2131231030;
     public static final int cell_ic_parts_teethandoptical_on = 2131231031;
     public static final int cell_ic_parts_transplant_off = 2131231032;
     public static final int cell_ic_parts_transplant_on = 2131231033;
     public static final int cell_ic_parts_waxing_off = 2131231034;
     public static final int cell_ic_parts_waxing_on = 2131231035;
     public static final int cell_ic_parts_woman_off = 2131231036;
     public static final int cell_ic_parts_woman_on = 2131231037;
     /**
      * Twenty-three cell_illust_ constants with no state suffixes take 2131231038 to 2131231060.
      * pill_1 and pill_2, and presssuit, presssuit_bottom and presssuit_top, show the sort rule: a
      * bare name comes before the names that extend it, and the extensions follow in character
      * order.
      */
     public static final int cell_illust_blind = 2131231038;
     public static final int cell_illust_chart = 2131231039;
     public static final int cell_illust_emptystate = 2131231040;
     public static final int cell_illust_error = 2131231041;
     public static final int cell_illust_knife = 2131231042;
     public static final int cell_illust_laser = 2131231043;
     public static final int cell_illust_medicinebottle = 2131231044;
     public static final int cell_illust_memo = 2131231045;
     public static final int cell_illust_notice = 2131231046;
     public static final int cell_illust_notification = 2131231047;
     public static final int cell_illust_pill_1 = 2131231048;
     public static final int cell_illust_pill_2 = 2131231049;
     public static final int cell_illust_presssuit = 2131231050;
     public static final int cell_illust_presssuit_bottom = 2131231051;
     public static final int cell_illust_presssuit_top = 2131231052;
     public static final int cell_illust_scar = 2131231053;
     public static final int cell_illust_sendmail = 2131231054;
     public static final int cell_illust_shot = 2131231055;
     public static final int cell_illust_star = 2131231056;
     public static final int cell_illust_stethoscope = 2131231057;
     public static final int cell_illust_surgicalgloves = 2131231058;
     public static final int cell_illust_telephone = 2131231059;
     public static final int cell_illust_thumbsup = 2131231060;
     /**
      * cell_toggle_button_bg at 2131231061 closes the cell_ range. cursor_default follows 78
      * higher at 2131231139.
      */
     public static final int cell_toggle_button_bg = 2131231061;
     public static final int cursor_default = 2131231139;
     /**
      * The design_ group is five consecutive values, 2131231146 to 2131231150.
      * design_ic_visibility comes before design_ic_visibility_off for the same prefix reason as
      * above.
      */
     public static final int design_fab_background = 2131231146;
     public static final int design_ic_visibility = 2131231147;
     public static final int design_ic_visibility_off = 2131231148;
     public static final int design_password_eye = 2131231149;
     public static final int design_snackbar_background = 2131231150;
     /**
      * The two divider_transparents_ constants are adjacent at 2131231188 and 2131231189. The next
      * value, for ic_action_arrow_right, is 299 higher at 2131231488, the widest jump between
      * neighbouring constants in this class.
      */
     public static final int divider_transparents_4dp = 2131231188;
     public static final int divider_transparents_tiny = 2131231189;
     /**
      * ic_action_arrow_right and ic_action_arrow_right_w are two apart, at 2131231488 and
      * 2131231490. That leaves 2131231489 unnamed between a name and its extension.
      */
     public static final int ic_action_arrow_right = 2131231488;
     public static final int ic_action_arrow_right_w = 2131231490;
     public static final int ic_action_bottomsheet_select = 2131231491;
     public static final int ic_action_comment = 2131231492;
     public static final int ic_action_delete = 2131231493;
     public static final int ic_action_dropdownmenu_mini = 2131231494;
     /**
      * estimate_good, like and save here each follow the off-then-on order, with on one above off:
      * 2131231495 and 2131231496, 2131231508 and 2131231509, and 2131231516 and 2131231517.
      */
     public static final int ic_action_estimate_good_off = 2131231495;
     public static final int ic_action_estimate_good_on = 2131231496;
     /**
      * exit_gray is 2131231497 and exit_white is 2131231499, a skipped value inside one group. The
      * four-colour exit set in the cell_ block has no such gap.
      */
     public static final int ic_action_exit_gray = 2131231497;
     public static final int ic_action_exit_white = 2131231499;
     public static final int ic_action_gnpick_widget_slider = 2131231500;
     public static final int ic_action_hospitalinfo_counseling = 2131231501;
     /**
      * The six input_ names are contiguous from 2131231502 to 2131231507, with photo_delete
      * directly after photo.
      */
     public static final int ic_action_input_delete = 2131231502;
     public static final int ic_action_input_img = 2131231503;
     public static final int ic_action_input_like = 2131231504;
     public static final int ic_action_input_photo = 2131231505;
     public static final int ic_action_input_photo_delete = 2131231506;
     public static final int ic_action_input_search = 2131231507;
     public static final int ic_action_like_off = 2131231508;
     public static final int ic_action_like_on = 2131231509;
     public static final int ic_action_main_check = 2131231510;
     public static final int ic_action_message_noti_rejection = 2131231511;
     public static final int ic_action_msg_delete = 2131231512;
     public static final int ic_action_msg_retry = 2131231513;
     /**
      * Two values, 2131231514 and 2131231515, are skipped between msg_retry at 2131231513 and
      * save_off.
      */
     public static final int ic_action_save_off = 2131231516;
     public static final int ic_action_save_on = 2131231517;
     /**
      * The score_ names take 2131231518, 2131231519, 2131231520 and 2131231522. That leaves
      * 2131231521 unnamed between score_small and its yellow extension.
      */
     public static final int ic_action_score_half = 2131231518;
     public static final int ic_action_score_none = 2131231519;
     public static final int ic_action_score_small = 2131231520;
     public static final int ic_action_score_small_yellow = 2131231522;
     public static final int ic_action_search_filter_area = 2131231523;
     public static final int ic_action_select_orange = 2131231524;
     public static final int ic_action_tag_delete = 2131231526;
     public static final int ic_action_text_delete = 2131231527;
     /**
      * The topbar_ group spans 2131231528 to 2131231556, with 28 constants in 29 values.
      * 2131231542 is unused between plus_black and report. Most entries come in _black and _white
      * pairs, black first.
      */
     public static final int ic_action_topbar_alert_black = 2131231528;
     public static final int ic_action_topbar_alert_white = 2131231529;
     public static final int ic_action_topbar_back_black = 2131231530;
     public static final int ic_action_topbar_back_white = 2131231531;
     public static final int ic_action_topbar_exit_black = 2131231532;
     public static final int ic_action_topbar_exit_white = 2131231533;
     public static final int ic_action_topbar_like_off = 2131231534;
     public static final int ic_action_topbar_like_on_white = 2131231535;
     public static final int ic_action_topbar_message = 2131231536;
     public static final int ic_action_topbar_more_black = 2131231537;
     public static final int ic_action_topbar_more_white = 2131231538;
     public static final int ic_action_topbar_mypage_black = 2131231539;
     public static final int ic_action_topbar_mypage_white = 2131231540;
     public static final int ic_action_topbar_plus_black = 2131231541;
     public static final int ic_action_topbar_report = 2131231543;
     public static final int ic_action_topbar_save_off = 2131231544;
     public static final int ic_action_topbar_save_off_white = 2131231545;
     public static final int ic_action_topbar_save_on = 2131231546;
     public static final int ic_action_topbar_search_black = 2131231547;
     public static final int ic_action_topbar_search_white = 2131231548;
     public static final int ic_action_topbar_setting_black = 2131231549;
     public static final int ic_action_topbar_setting_white = 2131231550;
     /**
      * These four share names put colour first and the _aos or _ios suffix last, so both black
      * entries, 2131231551 and 2131231552, precede both white ones, 2131231553 and 2131231554.
      */
     public static final int ic_action_topbar_share_black_aos = 2131231551;
     public static final int ic_action_topbar_share_black_ios = 2131231552;
     public static final int ic_action_topbar_share_white_aos = 2131231553;
     public static final int ic_action_topbar_share_white_ios = 2131231554;
     public static final int ic_action_topbar_sheet_black = 2131231555;
     public static final int ic_action_topbar_tooltip_black = 2131231556;
     /**
      * The advice counsel pair is done at 2131231558 and ing at 2131231559, done first by name.
      */
     public static final int ic_advice_counsel_done = 2131231558;
     public static final int ic_advice_counsel_ing = 2131231559;
     public static final int ic_arrow_down = 2131231563;
     /**
      * fold_ and spread_ each come in charcoal and lightgray, at 2131231565 and 2131231566 and at
      * 2131231571 and 2131231572. Because fold sorts before spread, the four values are grouped by
      * that word, not by colour.
      */
     public static final int ic_arrow_fold_charcoal = 2131231565;
     public static final int ic_arrow_fold_lightgray = 2131231566;
     public static final int ic_arrow_spread_charcoal = 2131231571;
     public static final int ic_arrow_spread_lightgray = 2131231572;
     /**
      * These checkbox pairs, and the radiobutton pair at 2131231848 and 2131231849, are separate
      * from the cell_ checkbox and radio pairs above. Each has its own value, so a cell_ version
      * and an ic_ version never compare equal.
      */
     public static final int ic_checkbox_off = 2131231588;
     public static final int ic_checkbox_on = 2131231589;
     public static final int ic_deletable_bage_x_btn = 2131231597;
     /**
      * Twenty-eight ic_emoji_ constants, each one above the last, run from 2131231606 to
      * 2131231633. None has a state or colour suffix.
      */
     public static final int ic_emoji_bomb = 2131231606;
     public static final int ic_emoji_bookmark_tabs = 2131231607;
     public static final int ic_emoji_camera = 2131231608;
     public static final int ic_emoji_cherry = 2131231609;
     public static final int ic_emoji_compass = 2131231610;
     public static final int ic_emoji_dove = 2131231611;
     public static final int ic_emoji_explodinghead = 2131231612;
     public static final int ic_emoji_fallenleaf = 2131231613;
     public static final int ic_emoji_gift = 2131231614;
     public static final int ic_emoji_heartwithribbon = 2131231615;
     public static final int ic_emoji_home = 2131231616;
     public static final int ic_emoji_hospital = 2131231617;
     public static final int ic_emoji_leaffluttering = 2131231618;
     public static final int ic_emoji_manhealthworker = 2131231619;
     public static final int ic_emoji_memo = 2131231620;
     public static final int ic_emoji_microphone = 2131231621;
     public static final int ic_emoji_moneybag = 2131231622;
     public static final int ic_emoji_moneywithwings = 2131231623;
     public static final int ic_emoji_notification = 2131231624;
     public static final int ic_emoji_partyingface = 2131231625;
     public static final int ic_emoji_star = 2131231626;
     public static final int ic_emoji_sunglasses = 2131231627;
     public static final int ic_emoji_telephone = 2131231628;
     public static final int ic_emoji_thumbsup = 2131231629;
     public static final int ic_emoji_ticket = 2131231630;
     public static final int ic_emoji_winkingface = 2131231631;
     public static final int ic_emoji_womanpoliceofficer = 2131231632;
     public static final int ic_emoji_womantippinghand = 2131231633;
     /**
      * The etc_ group has a gap of four values between language at 2131231647 and review_comment
      * at 2131231652. hashtag_selected follows hashtag, and specialist_1 precedes specialist_2.
      */
     public static final int ic_etc_callcounseling = 2131231639;
     public static final int ic_etc_chatcounseling = 2131231640;
     public static final int ic_etc_doctorinfo_specialist_1 = 2131231641;
     public static final int ic_etc_doctorinfo_specialist_2 = 2131231642;
     public static final int ic_etc_hashtag = 2131231643;
     public static final int ic_etc_hashtag_selected = 2131231644;
     public static final int ic_etc_helper = 2131231645;
     public static final int ic_etc_info = 2131231646;
     public static final int ic_etc_language = 2131231647;
     public static final int ic_etc_review_comment = 2131231652;
     public static final int ic_etc_sucess = 2131231653;
     public static final int ic_filter_detailfilter = 2131231659;
     /**
      * ic_gnb_ holds five off/on pairs over ten consecutive values, 2131231681 to 2131231690.
      */
     public static final int ic_gnb_chatting_off = 2131231681;
     public static final int ic_gnb_chatting_on = 2131231682;
     public static final int ic_gnb_event_off = 2131231683;
     public static final int ic_gnb_event_on = 2131231684;
     public static final int ic_gnb_home_off = 2131231685;
     public static final int ic_gnb_home_on = 2131231686;
     public static final int ic_gnb_hospital_off = 2131231687;
     public static final int ic_gnb_hospital_on = 2131231688;
     public static final int ic_gnb_review_off = 2131231689;
     public static final int ic_gnb_review_on = 2131231690;
     /**
      * ic_icon_purchase_label stands alone 42 above the last ic_gnb_ value, and
      * ic_mtrl_checked_circle is another 42 above it.
      */
     public static final int ic_icon_purchase_label = 2131231732;
     public static final int ic_mtrl_checked_circle = 2131231774;
     public static final int ic_mtrl_chip_checked_black = 2131231775;
     public static final int ic_mtrl_chip_checked_circle = 2131231776;
     public static final int ic_mtrl_chip_close_circle = 2131231777;
     /**
      * Twelve ic_mypage_ constants spread over fourteen values, 2131231778 to 2131231791.
      * 2131231786 and 2131231787 are unused between hospital and like. live and livelist sit next
      * to each other with the shorter name first.
      */
     public static final int ic_mypage_act = 2131231778;
     public static final int ic_mypage_consultation = 2131231779;
     public static final int ic_mypage_dictionary = 2131231780;
     public static final int ic_mypage_doctor = 2131231781;
     public static final int ic_mypage_estimatebox = 2131231782;
     public static final int ic_mypage_exhibition = 2131231783;
     public static final int ic_mypage_gntv = 2131231784;
     public static final int ic_mypage_hospital = 2131231785;
     public static final int ic_mypage_like = 2131231788;
     public static final int ic_mypage_live = 2131231789;
     public static final int ic_mypage_livelist = 2131231790;
     public static final int ic_mypage_personalization = 2131231791;
     /**
      * ic_parts_ holds 25 off/on pairs over 50 consecutive values, 2131231793 to 2131231842, so
      * each pair's _on value is its _off value plus one. For example, ic_parts_nose_off is
      * 2131231827 and ic_parts_nose_on is 2131231828.
      */
     public static final int ic_parts_ac_off = 2131231793;
     public static final int ic_parts_ac_on = 2131231794;
     public static final int ic_parts_all_off = 2131231795;
     public static final int ic_parts_all_on = 2131231796;
     public static final int ic_parts_beauty_off = 2131231797;
     public static final int ic_parts_beauty_on = 2131231798;
     public static final int ic_parts_bodyline_off = 2131231799;
     public static final int ic_parts_bodyline_on = 2131231800;
     public static final int ic_parts_botox_off = 2131231801;
     public static final int ic_parts_botox_on = 2131231802;
     public static final int ic_parts_breast_off = 2131231803;
     public static final int ic_parts_breast_on = 2131231804;
     public static final int ic_parts_chin_off = 2131231805;
     public static final int ic_parts_chin_on = 2131231806;
     public static final int ic_parts_etc_off = 2131231807;
     public static final int ic_parts_etc_on = 2131231808;
     public static final int ic_parts_eye_off = 2131231809;
     public static final int ic_parts_eye_on = 2131231810;
     public static final int ic_parts_faceline_off = 2131231811;
     public static final int ic_parts_faceline_on = 2131231812;
     public static final int ic_parts_filler_off = 2131231813;
     public static final int ic_parts_filler_on = 2131231814;
     public static final int ic_parts_forehead_off = 2131231815;
     public static final int ic_parts_forehead_on = 2131231816;
     public static final int ic_parts_hair_off = 2131231817;
     public static final int ic_parts_hair_on = 2131231818;
     public static final int ic_parts_lifting_off = 2131231819;
     public static final int ic_parts_lifting_on = 2131231820;
     public static final int ic_parts_lip_off = 2131231821;
     public static final int ic_parts_lip_on = 2131231822;
     public static final int ic_parts_man_off = 2131231823;
     public static final int ic_parts_man_on = 2131231824;
     /**
      * The none pair exists only in this parts set; the cell_ic_parts_ block has no matching pair.
      */
     public static final int ic_parts_none_off = 2131231825;
     public static final int ic_parts_none_on = 2131231826;
     public static final int ic_parts_nose_off = 2131231827;
     public static final int ic_parts_nose_on = 2131231828;
     public static final int ic_parts_oriental_off = 2131231829;
     public static final int ic_parts_oriental_on = 2131231830;
     public static final int ic_parts_petit_off = 2131231831;
     public static final int ic_parts_petit_on = 2131231832;
     /**
      * teeth and teethandoptical are separate pairs here, teeth first as the shorter prefix. The
      * cell_ parts set has only teethandoptical.
      */
     public static final int ic_parts_teeth_off = 2131231833;
     public static final int ic_parts_teeth_on = 2131231834;
     public static final int ic_parts_teethandoptical_off = 2131231835;
     public static final int ic_parts_teethandoptical_on = 2131231836;
     public static final int ic_parts_transplant_off = 2131231837;
     public static final int ic_parts_transplant_on = 2131231838;
     public static final int ic_parts_waxing_off = 2131231839;
     public static final int ic_parts_waxing_on = 2131231840;
     public static final int ic_parts_woman_off = 2131231841;
     public static final int ic_parts_woman_on = 2131231842;
     public static final int ic_radiobutton_off = 2131231848;
     public static final int ic_radiobutton_on = 2131231849;
     /**
      * The search_ group is split in two. doctor, hospital, location and operation take 2131231868
      * to 2131231871, then parts, search and subway take 2131231883 to 2131231885. That leaves
      * eleven values unused between operation and parts.
      */
     public static final int ic_search_doctor = 2131231868;
     public static final int ic_search_hospital = 2131231869;
     public static final int ic_search_location = 2131231870;
     public static final int ic_search_operation = 2131231871;
     public static final int ic_search_parts = 2131231883;
     public static final int ic_search_search = 2131231884;
     public static final int ic_search_subway = 2131231885;
     /**
      * validation_error and validation_success are adjacent, at 2131231918 and 2131231919.
      */
     public static final int ic_validation_error = 2131231918;
     public static final int ic_validation_success = 2131231919;
     /**
      * Nine arrow constants cross three sizes with three states, each size ordered disabled,
      * normal, selected, at consecutive values 2131231945 to 2131231953. The sizes sort large,
      * medium, small. So the value is 2131231945 + 3 × size index + state index; medium selected,
      * for example, is 2131231945 + 3 + 2 = 2131231950. That formula only restates these literals;
      * the class defines no such rule.
      */
     public static final int icon_general_action_arrow_large_down_disabled = 2131231945;
     public static final int icon_general_action_arrow_large_down_normal = 2131231946;
     public static final int icon_general_action_arrow_large_down_selected = 2131231947;
     public static final int icon_general_action_arrow_medium_down_disabled = 2131231948;
     public static final int icon_general_action_arrow_medium_down_normal = 2131231949;
     public static final int icon_general_action_arrow_medium_down_selected = 2131231950;
     public static final int icon_general_action_arrow_small_down_disabled = 2131231951;
     public static final int icon_general_action_arrow_small_down_normal = 2131231952;
     public static final int icon_general_action_arrow_small_down_selected = 2131231953;
     /**
      * icon_general_certification_cctv_12dp is three above the last arrow constant, at 2131231956.
      * The next value, 2131232071, is 115 higher.
      */
     public static final int icon_general_certification_cctv_12dp = 2131231956;
     /**
      * The material_ic_ names have one hole: keyboard_arrow_left is 2131232074 and
      * keyboard_arrow_right is 2131232077. So 2131232075 and 2131232076 belong to no constant
      * here.
      */
     public static final int material_ic_calendar_black_24dp = 2131232071;
     public static final int material_ic_clear_black_24dp = 2131232072;
     public static final int material_ic_edit_black_24dp = 2131232073;
     public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232074;
     public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232077;
     public static final int material_ic_menu_arrow_down_black_24dp = 2131232078;
     public static final int material_ic_menu_arrow_up_black_24dp = 2131232079;
     /**
      * mtrl_ runs from 2131232089 to 2131232098, with 2131232095 unused between mtrl_ic_error and
      * mtrl_popupmenu_background. popupmenu_background_dark extends the name before it and takes
      * the next value.
      */
     public static final int mtrl_dialog_background = 2131232089;
     public static final int mtrl_dropdown_arrow = 2131232090;
     public static final int mtrl_ic_arrow_drop_down = 2131232091;
     public static final int mtrl_ic_arrow_drop_up = 2131232092;
     public static final int mtrl_ic_cancel = 2131232093;
     public static final int mtrl_ic_error = 2131232094;
     public static final int mtrl_popupmenu_background = 2131232096;
     public static final int mtrl_popupmenu_background_dark = 2131232097;
     public static final int mtrl_tabs_default_indicator = 2131232098;
     /**
      * navigation_empty_icon at 2131232175 stands alone, 77 above the last mtrl_ value.
      */
     public static final int navigation_empty_icon = 2131232175;
     /**
      * Twelve constants, each one above the last, run from 2131232185 to 2131232196.
      * notification_bg_low and notification_bg_normal each precede their own extensions.
      * notify_panel_notification_icon_bg comes last because "notifi" sorts before "notify".
      */
     public static final int notification_action_background = 2131232185;
     public static final int notification_bg = 2131232186;
     public static final int notification_bg_low = 2131232187;
     public static final int notification_bg_low_normal = 2131232188;
     public static final int notification_bg_low_pressed = 2131232189;
     public static final int notification_bg_normal = 2131232190;
     public static final int notification_bg_normal_pressed = 2131232191;
     public static final int notification_icon_background = 2131232192;
     public static final int notification_template_icon_bg = 2131232193;
     public static final int notification_template_icon_low_bg = 2131232194;
     public static final int notification_tile_bg = 2131232195;
     public static final int notify_panel_notification_icon_bg = 2131232196;
     /**
      * The ten rect_ constants are widely spaced over 114 values, 2131232266 to 2131232379.
      * radius14 comes before radius8 because names compare character by character and '1' is below
      * '8', so digits in a name do not give numeric order.
      */
     public static final int rect_border_orange_radius6_2dp = 2131232266;
     public static final int rect_fill_white_radius14 = 2131232326;
     public static final int rect_fill_white_radius8 = 2131232327;
     public static final int rect_gray_border_radius6_1dp = 2131232333;
     /**
      * rect_orange is 2131232348, and its two radius extensions are 2131232352 and 2131232353,
      * with left8 before right8.
      */
     public static final int rect_orange = 2131232348;
     public static final int rect_orange_radius_left8 = 2131232352;
     public static final int rect_orange_radius_right8 = 2131232353;
     /**
      * The three rect_white_border_orange_ names are two apart, at 2131232375, 2131232377 and
      * 2131232379. That leaves 2131232376 and 2131232378 unnamed.
      */
     public static final int rect_white_border_orange_inset_left_right = 2131232375;
     public static final int rect_white_border_orange_radius_left8_inset = 2131232377;
     public static final int rect_white_border_orange_radius_right8_inset = 2131232379;
     /**
      * ripple_default_radius6 stands alone at 2131232405, 26 above the last rect_ value.
      */
     public static final int ripple_default_radius6 = 2131232405;
     /**
      * These five selector_ constants are consecutive from 2131232445 to 2131232449. The three
      * drop_down_arrow sizes run large, medium, small, the same order as the arrow icon sizes
      * above. The next selector_ value, radiobutton_primary, is 34 higher.
      */
     public static final int selector_cell_color_light_yellow_white = 2131232445;
     public static final int selector_cell_drop_down_arrow_large = 2131232446;
     public static final int selector_cell_drop_down_arrow_medium = 2131232447;
     public static final int selector_cell_drop_down_arrow_small = 2131232448;
     public static final int selector_checkbox_primary = 2131232449;
     public static final int selector_radiobutton_primary = 2131232483;
     /**
      * The three segment_controller_ values sort left, middle, right and take 2131232514 to
      * 2131232516. select_box then takes 2131232517 and text_box 2131232522.
      */
     public static final int selector_segment_controller_left = 2131232514;
     public static final int selector_segment_controller_middle = 2131232515;
     public static final int selector_segment_controller_right = 2131232516;
     public static final int selector_select_box = 2131232517;
     public static final int selector_text_box = 2131232522;
     /**
      * test_custom_background at 2131232539 is two below tooltip_frame_dark, so 2131232540 is
      * unused.
      */
     public static final int test_custom_background = 2131232539;
     public static final int tooltip_frame_dark = 2131232541;
     /**
      * This is the largest value in the class, 16251105 below Integer.MAX_VALUE (2147483647).
      * Adding more than that to it in int arithmetic wraps to a negative number.
      */
     public static final int tooltip_frame_light = 2131232542;

}
//@formatter:on
