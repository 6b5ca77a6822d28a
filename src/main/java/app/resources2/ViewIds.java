/*
 * Maps names to int identifiers. Most fields take a compile-time literal, while nineteen, from
 * checkbox to toolbarShadow, are blank finals filled in by the single static block at the end. The
 * class has no methods and no instance state; callers only read the fields. Literal fields are
 * compiled into the classes that use them, whereas the blank finals are read at run time after
 * class initialization has run the static block. A new blank final must therefore be given exactly
 * one assignment there.
 */
package app.resources2;

/**
 * Final, so it cannot be extended, but with no declared constructor Java gives it a public
 * no-argument one. Creating an instance is pointless, as every field is static and nothing is
 * stored per object.
 */
public final class ViewIds {
    /**
     * Upper-case names come first and carry the smallest values, from BOTTOM_END at 2131361796 to
     * TOP_START at 2131361881. Both are below the first lower-case name, accelerate, at
     * 2131361894.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * NO_DEBUG at 2131361850 is 53 above BOTTOM_START at 2131361797, which shows that the numbers
     * are sparse. No field's value can be computed from a neighbour's.
     */
    public static final int NO_DEBUG = 2131361850;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold consecutive values 2131361865, 2131361866 and
     * 2131361867, in the same order as their names.
     */
    public static final int SHOW_ALL = 2131361865;
    public static final int SHOW_PATH = 2131361866;
    public static final int SHOW_PROGRESS = 2131361867;
    public static final int TOP_END = 2131361880;
    public static final int TOP_START = 2131361881;
    public static final int accelerate = 2131361894;
    public static final int accessibility_action_clickable_span = 2131361902;
    /**
     * These 32 fields, suffixes 0 through 31, take the consecutive values 2131361903 to
     * 2131361934, assigned in string order of the names rather than numeric order of the suffix.
     * For example, _1 is 2131361904 but _10 is 2131361905. Code that turns an index n into one of
     * these ids cannot use 2131361903 plus n and needs an explicit table of the fields.
     */
    public static final int accessibility_custom_action_0 = 2131361903;
    public static final int accessibility_custom_action_1 = 2131361904;
    public static final int accessibility_custom_action_10 = 2131361905;
    public static final int accessibility_custom_action_11 = 2131361906;
    public static final int accessibility_custom_action_12 = 2131361907;
    public static final int accessibility_custom_action_13 = 2131361908;
    public static final int accessibility_custom_action_14 = 2131361909;
    public static final int accessibility_custom_action_15 = 2131361910;
    public static final int accessibility_custom_action_16 = 2131361911;
    public static final int accessibility_custom_action_17 = 2131361912;
    public static final int accessibility_custom_action_18 = 2131361913;
    public static final int accessibility_custom_action_19 = 2131361914;
    /**
     * Suffix 2 lands at 2131361915, right after suffix 19 at 2131361914. The naive sum 2131361903
     * + 2 = 2131361905 would instead give the value held by accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_2 = 2131361915;
    public static final int accessibility_custom_action_20 = 2131361916;
    public static final int accessibility_custom_action_21 = 2131361917;
    public static final int accessibility_custom_action_22 = 2131361918;
    public static final int accessibility_custom_action_23 = 2131361919;
    public static final int accessibility_custom_action_24 = 2131361920;
    public static final int accessibility_custom_action_25 = 2131361921;
    public static final int accessibility_custom_action_26 = 2131361922;
    public static final int accessibility_custom_action_27 = 2131361923;
    public static final int accessibility_custom_action_28 = 2131361924;
    public static final int accessibility_custom_action_29 = 2131361925;
    public static final int accessibility_custom_action_3 = 2131361926;
    public static final int accessibility_custom_action_30 = 2131361927;
    public static final int accessibility_custom_action_31 = 2131361928;
    public static final int accessibility_custom_action_4 = 2131361929;
    public static final int accessibility_custom_action_5 = 2131361930;
    public static final int accessibility_custom_action_6 = 2131361931;
    public static final int accessibility_custom_action_7 = 2131361932;
    public static final int accessibility_custom_action_8 = 2131361933;
    /**
     * Suffix 9 sorts last in the group and so holds its highest value, 2131361934. The next field,
     * action, continues at 2131361935.
     */
    public static final int accessibility_custom_action_9 = 2131361934;
    public static final int action = 2131361935;
    /**
     * After action at 2131361935 the sequence skips to 2131361940 here, a step of five. Gaps like
     * this recur through the table, for example action_mode_bar at 2131361955 follows
     * action_menu_presenter at 2131361953.
     */
    public static final int action_bar = 2131361940;
    public static final int action_bar_activity_content = 2131361941;
    public static final int action_bar_container = 2131361942;
    public static final int action_bar_root = 2131361943;
    public static final int action_bar_spinner = 2131361944;
    public static final int action_bar_subtitle = 2131361945;
    public static final int action_bar_title = 2131361946;
    public static final int action_container = 2131361948;
    public static final int action_context_bar = 2131361949;
    public static final int action_divider = 2131361950;
    public static final int action_image = 2131361951;
    public static final int action_menu_divider = 2131361952;
    public static final int action_menu_presenter = 2131361953;
    public static final int action_mode_bar = 2131361955;
    public static final int action_mode_bar_stub = 2131361956;
    public static final int action_mode_close_button = 2131361957;
    public static final int action_text = 2131361958;
    public static final int actions = 2131361959;
    public static final int activity_chooser_view_content = 2131361960;
    public static final int add = 2131361963;
    public static final int alertTitle = 2131361983;
    public static final int aligned = 2131361984;
    public static final int animateToEnd = 2131362001;
    public static final int animateToStart = 2131362002;
    public static final int asConfigured = 2131362029;
    public static final int async = 2131362030;
    public static final int auto = 2131362032;
    public static final int autoComplete = 2131362033;
    public static final int autoCompleteToEnd = 2131362034;
    public static final int autoCompleteToStart = 2131362035;
    public static final int base = 2131362062;
    public static final int baseline = 2131362063;
    public static final int blocking = 2131362101;
    public static final int bottom = 2131362107;
    public static final int bottomSpacing = 2131362119;
    public static final int bounce = 2131362127;
    public static final int buttonPanel = 2131362155;
    public static final int cancel_button = 2131362195;
    public static final int center = 2131362225;
    public static final int chain = 2131362233;
    /**
     * Blank final: it gets 2131362253 in the static block, which places it between chain at
     * 2131362233 and checked at 2131362254. Because it is not a constant variable, it cannot be
     * used as a case label in a switch over ids.
     */
    public static final int checkbox;
    public static final int checked = 2131362254;
    /**
     * chip through chip3 take consecutive values 2131362258 to 2131362261. chip_group then follows
     * at 2131362263, two higher.
     */
    public static final int chip = 2131362258;
    public static final int chip1 = 2131362259;
    public static final int chip2 = 2131362260;
    public static final int chip3 = 2131362261;
    public static final int chip_group = 2131362263;
    public static final int chronometer = 2131362267;
    public static final int clear_text = 2131362274;
    public static final int closeBtn = 2131362279;
    public static final int column = 2131362287;
    public static final int column_reverse = 2131362288;
    public static final int confirm_button = 2131362444;
    public static final int container = 2131362458;
    public static final int content = 2131362459;
    public static final int contentPanel = 2131362464;
    /**
     * Blank final assigned 2131362481, one below coordinator at 2131362482. Reading it from
     * another class forces this class's static initialization to run first, unlike the literal
     * fields, which javac inlines and which need no initialization.
     */
    public static final int controllerLayout;
    public static final int coordinator = 2131362482;
    public static final int correct = 2131362486;
    public static final int cos = 2131362487;
    public static final int custom = 2131362516;
    public static final int customPanel = 2131362517;
    public static final int cut = 2131362519;
    public static final int dataBinding = 2131362523;
    public static final int date_picker_actions = 2131362528;
    public static final int decelerate = 2131362529;
    public static final int decelerateAndComplete = 2131362530;
    public static final int decimal = 2131362531;
    public static final int decor_content_parent = 2131362532;
    public static final int default_activity_button = 2131362533;
    public static final int deltaRelative = 2131362539;
    /**
     * Blank final set to 2131362548 in the static block, one below design_bottom_sheet at
     * 2131362549.
     */
    public static final int descriptionTxt;
    public static final int design_bottom_sheet = 2131362549;
    public static final int design_menu_item_action_area = 2131362550;
    public static final int design_menu_item_action_area_stub = 2131362551;
    public static final int design_menu_item_text = 2131362552;
    public static final int design_navigation_view = 2131362553;
    public static final int dialog_button = 2131362561;
    public static final int dragDown = 2131362653;
    public static final int dragEnd = 2131362654;
    public static final int dragLeft = 2131362655;
    public static final int dragRight = 2131362656;
    public static final int dragStart = 2131362657;
    public static final int dragUp = 2131362658;
    public static final int dropdown_menu = 2131362661;
    public static final int easeIn = 2131362663;
    public static final int easeInOut = 2131362664;
    public static final int easeOut = 2131362665;
    public static final int edit_query = 2131362673;
    public static final int email = 2131362677;
    public static final int end = 2131362699;
    public static final int error = 2131362707;
    /**
     * Blank final set to 2131362710, a little above error at 2131362707.
     */
    public static final int errorTxt;
    public static final int expand_activities_button = 2131362772;
    public static final int expanded_menu = 2131362773;
    public static final int fade = 2131362779;
    public static final int fill = 2131362785;
    public static final int filled = 2131362788;
    /**
     * Blank final set to 2131362793, while secondBtn gets 2131363844 and thirdBtn 2131364116. The
     * three are far apart, so one cannot be derived from another by offset.
     */
    public static final int firstBtn;
    public static final int fixed = 2131362801;
    public static final int flex_end = 2131362802;
    public static final int flex_start = 2131362803;
    public static final int flip = 2131362805;
    public static final int floating = 2131362808;
    public static final int forever = 2131362814;
    public static final int fragment_container_view_tag = 2131362818;
    public static final int ghost_view = 2131362835;
    public static final int ghost_view_holder = 2131362836;
    public static final int gone = 2131362855;
    public static final int gray = 2131362860;
    public static final int group_divider = 2131362862;
    public static final int home = 2131362898;
    public static final int honorRequest = 2131362901;
    public static final int horizontal = 2131362902;
    public static final int horizontalScroll = 2131362904;
    public static final int icon = 2131362969;
    public static final int icon_group = 2131362972;
    public static final int ignore = 2131362977;
    public static final int ignoreRequest = 2131362978;
    public static final int image = 2131362981;
    public static final int info = 2131363024;
    public static final int invisible = 2131363055;
    public static final int italic = 2131363058;
    public static final int item_touch_helper_previous_elevation = 2131363066;
    public static final int jumpToEnd = 2131363072;
    public static final int jumpToStart = 2131363073;
    public static final int labeled = 2131363078;
    public static final int large = 2131363082;
    public static final int layout = 2131363084;
    public static final int left = 2131363086;
    /**
     * line1 at 2131363109 and line3 at 2131363110 are adjacent numbers even though their suffixes
     * differ by two.
     */
    public static final int line1 = 2131363109;
    public static final int line3 = 2131363110;
    public static final int linear = 2131363116;
    public static final int list = 2131363119;
    public static final int listMode = 2131363121;
    public static final int list_item = 2131363122;
    /**
     * Blank final assigned 2131363164, so like every field filled in by the static block it is
     * read from this class at run time, never copied into the calling class.
     */
    public static final int mainInput;
    public static final int masked = 2131363177;
    public static final int medium = 2131363202;
    /**
     * Blank final assigned 2131363208 in the static block, between medium at 2131363202 and
     * message at 2131363216.
     */
    public static final int menuTxt;
    public static final int message = 2131363216;
    public static final int middle = 2131363224;
    public static final int mini = 2131363226;
    public static final int month_grid = 2131363230;
    public static final int month_navigation_bar = 2131363231;
    public static final int month_navigation_fragment_toggle = 2131363232;
    public static final int month_navigation_next = 2131363233;
    public static final int month_navigation_previous = 2131363234;
    public static final int month_title = 2131363235;
    public static final int motion_base = 2131363239;
    /**
     * From mtrl_calendar_day_selector_frame at 2131363243 to mtrl_picker_title_text at 2131363263
     * the values rise by one per line, 21 constants without a gap.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131363243;
    public static final int mtrl_calendar_days_of_week = 2131363244;
    public static final int mtrl_calendar_frame = 2131363245;
    public static final int mtrl_calendar_main_pane = 2131363246;
    public static final int mtrl_calendar_months = 2131363247;
    public static final int mtrl_calendar_selection_frame = 2131363248;
    public static final int mtrl_calendar_text_input_frame = 2131363249;
    public static final int mtrl_calendar_year_selector_frame = 2131363250;
    public static final int mtrl_card_checked_layer_id = 2131363251;
    public static final int mtrl_child_content_container = 2131363252;
    public static final int mtrl_internal_children_alpha_tag = 2131363253;
    public static final int mtrl_motion_snapshot_view = 2131363254;
    public static final int mtrl_picker_fullscreen = 2131363255;
    public static final int mtrl_picker_header = 2131363256;
    public static final int mtrl_picker_header_selection_text = 2131363257;
    public static final int mtrl_picker_header_title_and_selection = 2131363258;
    public static final int mtrl_picker_header_toggle = 2131363259;
    public static final int mtrl_picker_text_input_date = 2131363260;
    public static final int mtrl_picker_text_input_range_end = 2131363261;
    public static final int mtrl_picker_text_input_range_start = 2131363262;
    public static final int mtrl_picker_title_text = 2131363263;
    public static final int multiply = 2131363266;
    public static final int navigation_header_container = 2131363311;
    public static final int none = 2131363355;
    public static final int normal = 2131363356;
    public static final int notification_background = 2131363372;
    public static final int notification_main_column = 2131363373;
    public static final int notification_main_column_container = 2131363374;
    public static final int nowrap = 2131363375;
    public static final int off = 2131363377;
    public static final int on = 2131363384;
    public static final int onAttachStateChangeListener = 2131363385;
    public static final int onDateChanged = 2131363386;
    public static final int orange = 2131363432;
    public static final int outline = 2131363441;
    public static final int packed = 2131363449;
    public static final int parallax = 2131363462;
    public static final int parent = 2131363463;
    public static final int parentPanel = 2131363465;
    public static final int parentRelative = 2131363466;
    public static final int parent_matrix = 2131363467;
    public static final int password = 2131363479;
    public static final int password_toggle = 2131363484;
    public static final int path = 2131363485;
    public static final int pathRelative = 2131363486;
    public static final int percent = 2131363491;
    public static final int pin = 2131363518;
    public static final int position = 2131363529;
    public static final int postLayout = 2131363533;
    public static final int primary = 2131363551;
    /**
     * Blank final assigned 2131363552, one above primary at 2131363551.
     */
    public static final int primaryBtn;
    public static final int progress_circular = 2131363578;
    public static final int progress_horizontal = 2131363579;
    public static final int radio = 2131363607;
    public static final int rectangles = 2131363671;
    /**
     * Blank final set to 2131363673 in the static block, between rectangles at 2131363671 and
     * reverseSawtooth at 2131363728.
     */
    public static final int recyclerView;
    public static final int reverseSawtooth = 2131363728;
    public static final int right = 2131363751;
    /**
     * Blank final set to 2131363755, between right at 2131363751 and right_icon at 2131363759.
     */
    public static final int rightMenuItem;
    public static final int right_icon = 2131363759;
    public static final int right_side = 2131363760;
    /**
     * Blank final set to 2131363771, between right_side at 2131363760 and rounded at 2131363779.
     */
    public static final int root;
    public static final int rounded = 2131363779;
    public static final int row = 2131363783;
    public static final int row_index_key = 2131363784;
    public static final int row_reverse = 2131363785;
    public static final int save_non_transition_alpha = 2131363797;
    public static final int save_overlay_view = 2131363798;
    public static final int sawtooth = 2131363799;
    public static final int scale = 2131363800;
    public static final int screen = 2131363804;
    public static final int scrollIndicatorDown = 2131363807;
    public static final int scrollIndicatorUp = 2131363808;
    public static final int scrollView = 2131363809;
    public static final int scrollable = 2131363811;
    public static final int search_badge = 2131363833;
    public static final int search_bar = 2131363834;
    public static final int search_button = 2131363835;
    public static final int search_close_btn = 2131363837;
    public static final int search_edit_frame = 2131363838;
    public static final int search_go_btn = 2131363839;
    public static final int search_mag_icon = 2131363840;
    public static final int search_plate = 2131363841;
    public static final int search_src_text = 2131363842;
    public static final int search_voice_btn = 2131363843;
    /**
     * Blank final set to 2131363844, between search_voice_btn at 2131363843 and secondary at
     * 2131363850.
     */
    public static final int secondBtn;
    public static final int secondary = 2131363850;
    public static final int section = 2131363851;
    public static final int seeMoreTxt;
    public static final int select_dialog_listview = 2131363875;
    public static final int selected = 2131363876;
    public static final int shortcut = 2131363917;
    public static final int sin = 2131363924;
    public static final int slide = 2131363929;
    public static final int small = 2131363930;
    public static final int snackbar_action = 2131363933;
    public static final int snackbar_text = 2131363934;
    public static final int space = 2131363955;
    public static final int space_around = 2131363956;
    public static final int space_between = 2131363957;
    public static final int space_evenly = 2131363958;
    public static final int spacer = 2131363959;
    public static final int spacing = 2131363960;
    public static final int spline = 2131363966;
    public static final int split_action_bar = 2131363967;
    public static final int spread = 2131363969;
    public static final int spread_inside = 2131363970;
    public static final int square = 2131363972;
    public static final int src_atop = 2131363973;
    public static final int src_in = 2131363974;
    public static final int src_over = 2131363975;
    public static final int standard = 2131363976;
    public static final int start = 2131363977;
    public static final int startHorizontal = 2131363979;
    public static final int startVertical = 2131363981;
    public static final int staticLayout = 2131363983;
    public static final int staticPostLayout = 2131363985;
    public static final int stop = 2131363988;
    public static final int stretch = 2131363989;
    public static final int submenuarrow = 2131363997;
    public static final int submit_area = 2131363999;
    public static final int tabMode = 2131364038;
    /**
     * From here the values rise by one from 2131364056 to 2131364062. The next field,
     * tag_screen_reader_focusable, then sits at 2131364064, a step of two, before the run resumes
     * up to 2131364069.
     */
    public static final int tag_accessibility_actions = 2131364056;
    public static final int tag_accessibility_clickable_spans = 2131364057;
    public static final int tag_accessibility_heading = 2131364058;
    public static final int tag_accessibility_pane_title = 2131364059;
    public static final int tag_on_apply_window_listener = 2131364060;
    public static final int tag_on_receive_content_listener = 2131364061;
    public static final int tag_on_receive_content_mime_types = 2131364062;
    public static final int tag_screen_reader_focusable = 2131364064;
    public static final int tag_state_description = 2131364065;
    public static final int tag_transition_group = 2131364066;
    public static final int tag_unhandled_key_event_manager = 2131364067;
    public static final int tag_unhandled_key_listeners = 2131364068;
    public static final int tag_window_insets_animation_callback = 2131364069;
    public static final int tertiary = 2131364083;
    /**
     * Blank final set to 2131364084, one above tertiary at 2131364083.
     */
    public static final int tertiaryBtn;
    public static final int test_checkbox_android_button_tint = 2131364085;
    public static final int test_checkbox_app_button_tint = 2131364086;
    public static final int test_radiobutton_android_button_tint = 2131364087;
    public static final int test_radiobutton_app_button_tint = 2131364088;
    /**
     * text is 2131364089 and text2 is 2131364091. The blank final textCountTxt later takes
     * 2131364093 in the static block.
     */
    public static final int text = 2131364089;
    public static final int text2 = 2131364091;
    public static final int textCountTxt;
    public static final int textSpacerNoButtons = 2131364095;
    public static final int textSpacerNoTitle = 2131364096;
    public static final int textWatcher = 2131364105;
    public static final int text_input_end_icon = 2131364106;
    public static final int text_input_start_icon = 2131364108;
    public static final int textinput_counter = 2131364109;
    public static final int textinput_error = 2131364110;
    public static final int textinput_helper_text = 2131364111;
    public static final int textinput_placeholder = 2131364112;
    public static final int textinput_prefix_text = 2131364113;
    public static final int textinput_suffix_text = 2131364114;
    /**
     * Blank final set to 2131364116, a few above time at 2131364124's predecessor, text_input
     * fields ending at 2131364114.
     */
    public static final int thirdBtn;
    public static final int time = 2131364124;
    public static final int tiny = 2131364134;
    public static final int title = 2131364135;
    public static final int titleDividerNoCustom = 2131364138;
    /**
     * Blank final set to 2131364145, between titleDividerNoCustom at 2131364138 and title_template
     * at 2131364151.
     */
    public static final int titleTxt;
    public static final int title_template = 2131364151;
    /**
     * toolbarLayout and the next field, toolbarShadow, are both blank finals and get the adjacent
     * values 2131364156 and 2131364157.
     */
    public static final int toolbarLayout;
    public static final int toolbarShadow;
    public static final int top = 2131364161;
    public static final int topPanel = 2131364166;
    public static final int touch_outside = 2131364190;
    public static final int transition_current_scene = 2131364193;
    public static final int transition_layout_save = 2131364194;
    public static final int transition_position = 2131364195;
    public static final int transition_scene_layoutid_cache = 2131364196;
    public static final int transition_transform = 2131364197;
    public static final int triangle = 2131364208;
    public static final int unchecked = 2131364219;
    public static final int uniform = 2131364221;
    public static final int unlabeled = 2131364223;
    public static final int up = 2131364225;
    public static final int view_offset_helper = 2131364273;
    public static final int visible = 2131364279;
    public static final int visible_removing_fragment_view_tag = 2131364280;
    public static final int withinBounds = 2131364325;
    public static final int wrap = 2131364328;
    public static final int wrap_content = 2131364329;
    public static final int wrap_reverse = 2131364331;
    public static final int yellow = 2131364342;
    /**
     * The largest value here, 16119301 below Integer.MAX_VALUE, so adding more than that to it
     * overflows into a negative int.
     */
    public static final int zero_corner_chip = 2131364346;

    static {
        // Runs once, when the class is first actively used. Java requires each blank final
        // declared above to be assigned exactly once here, so leaving one out or assigning it
        // twice is a compile error. No line reads another field, so the order of these assignments
        // does not matter.
        checkbox = 2131362253;
        controllerLayout = 2131362481;
        descriptionTxt = 2131362548;
        errorTxt = 2131362710;
        firstBtn = 2131362793;
        mainInput = 2131363164;
        menuTxt = 2131363208;
        primaryBtn = 2131363552;
        recyclerView = 2131363673;
        rightMenuItem = 2131363755;
        // root is given 2131363771 here. Like every value set in this block, it also lies between
        // the literal values of its alphabetical neighbours.
        root = 2131363771;
        secondBtn = 2131363844;
        seeMoreTxt = 2131363866;
        tertiaryBtn = 2131364084;
        textCountTxt = 2131364093;
        thirdBtn = 2131364116;
        titleTxt = 2131364145;
        toolbarLayout = 2131364156;
        // The last blank final assigned. A new blank final field added to this class needs its own
        // assignment in this block.
        toolbarShadow = 2131364157;
    }
}
