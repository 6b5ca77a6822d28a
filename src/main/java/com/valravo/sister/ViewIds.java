/*
 * Declares 2556 int constants in one final class that has no methods and no instance fields, so
 * there is no shared state and no call order to keep. Each field is public static final and starts
 * from an int literal, which makes it a constant variable: javac copies the number into every
 * class that reads it, and the name can serve as a switch case label. The first field holds
 * 2131361792 and the last holds 2131364347, a span of 2555. Each field is one above the field
 * before it, so the 2556 values fill that range with no gap and no repeat.
 */
package com.valravo.sister;

/** Resource ids of the app's views. */
public final class ViewIds {

  /**
   * AFRIKAANS opens a block of 102 fields that ends at Wave (2131361893), since 2131361893 -
   * 2131361792 = 101. The names in this block begin with a capital letter. Capitals have lower
   * character codes than lowercase letters, which is why the block comes before accelerate
   * (2131361894).
   */
  public static final int AFRIKAANS = 2131361792;

  /**
   * ALT is 2131361792 + 1 = 2131361793, one above AFRIKAANS. The values are consecutive, so there
   * is no free number between two neighbouring fields. A field added in the middle cannot take a
   * value that sits between them.
   */
  public static final int ALT = 2131361793;

  /**
   * The value is a compile-time constant, so a class that reads ARABIC stores 2131361794 in its
   * own bytecode. If this number changes, callers that are not recompiled go on using the old one.
   */
  public static final int ARABIC = 2131361794;

  /**
   * Two case labels with the same constant value in one switch are a compile error. Because these
   * values are all distinct, a caller can switch over any mix of these fields, for example BENGALI
   * (2131361795) next to ENGLISH (2131361815).
   */
  public static final int BENGALI = 2131361795;

  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * BOTTOM_START (2131361797) comes just before BaseQuickAdapter_databinding_support (2131361798).
   * At the second character, 'O' (79) sorts before 'a' (97). The four fields with this prefix take
   * 2131361798 through 2131361801.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361798;

  public static final int BaseQuickAdapter_dragging_support = 2131361799;

  public static final int BaseQuickAdapter_swiping_support = 2131361800;

  public static final int BaseQuickAdapter_viewholder_support = 2131361801;

  /**
   * CENTER (2131361802) and center (2131362225, further down) differ only in letter case. Java
   * treats them as two separate fields whose values are 423 apart, so a reference with the wrong
   * case still compiles and silently reads the other number.
   */
  public static final int CENTER = 2131361802;

  public static final int CHINESE_SIMPLIFIED = 2131361803;

  public static final int CHINESE_TRADITIONAL = 2131361804;

  public static final int CTRL = 2131361805;

  public static final int CZECH = 2131361806;

  /**
   * Mixed-case names fall among the all-capital ones by character code. CZECH (2131361806) comes
   * before ChasingDots (2131361807) because 'Z' is 90 and 'h' is 104, and Circle (2131361808)
   * follows because 'a' (97) is below 'i' (105).
   */
  public static final int ChasingDots = 2131361807;

  public static final int Circle = 2131361808;

  public static final int CropOverlayView = 2131361809;

  public static final int CropProgressBar = 2131361810;

  public static final int CubeGrid = 2131361811;

  public static final int DANISH = 2131361812;

  public static final int DUTCH = 2131361813;

  public static final int DoubleBounce = 2131361814;

  public static final int ENGLISH = 2131361815;

  public static final int FARSI = 2131361816;

  /**
   * FIXED_LINE (2131361817) is a prefix of FIXED_LINE_OR_MOBILE (2131361818). A name that is a
   * prefix of another sorts first, so the shorter name gets the lower value.
   */
  public static final int FIXED_LINE = 2131361817;

  public static final int FIXED_LINE_OR_MOBILE = 2131361818;

  public static final int FRENCH = 2131361819;

  public static final int FUNCTION = 2131361820;

  public static final int FadingCircle = 2131361821;

  public static final int FoldingCube = 2131361822;

  public static final int GERMAN = 2131361823;

  public static final int GREEK = 2131361824;

  public static final int GUJARATI = 2131361825;

  public static final int HEBREW = 2131361826;

  public static final int HINDI = 2131361827;

  public static final int INDONESIA = 2131361828;

  public static final int ITALIAN = 2131361829;

  /**
   * ImageView_image (2131361830) sits between ITALIAN and JAPANESE. 'T' (84) in ITALIAN is below
   * 'm' (109), and 'I' is below 'J', which places this mixed-case name inside the capital block.
   */
  public static final int ImageView_image = 2131361830;

  public static final int JAPANESE = 2131361831;

  public static final int KAZAKH = 2131361832;

  public static final int KOREAN = 2131361833;

  /**
   * LEFT is 2131361834, while the lowercase left further down is 2131363086, 1252 higher. Only the
   * letter case tells the two names apart, and the compiler accepts either one wherever an int is
   * expected.
   */
  public static final int LEFT = 2131361834;

  /**
   * The five LOCALE_ fields take 2131361835 through 2131361839 in order. LOCALE_NETWORK comes
   * before LOCALE_NETWORK_SIM because the shorter name is a prefix of the longer one, and
   * LOCALE_ONLY comes before LOCALE_SIM because 'O' (79) is below 'S' (83).
   */
  public static final int LOCALE_NETWORK = 2131361835;

  public static final int LOCALE_NETWORK_SIM = 2131361836;

  public static final int LOCALE_ONLY = 2131361837;

  public static final int LOCALE_SIM = 2131361838;

  public static final int LOCALE_SIM_NETWORK = 2131361839;

  public static final int MARATHI = 2131361840;

  public static final int META = 2131361841;

  public static final int MOBILE = 2131361842;

  public static final int MultiplePulse = 2131361843;

  public static final int MultiplePulseRing = 2131361844;

  /**
   * The five NETWORK_ fields run from 2131361845 to 2131361849. They follow the same prefix-first
   * order as the LOCALE_ group above: NETWORK_LOCALE (…845), NETWORK_LOCALE_SIM (…846),
   * NETWORK_ONLY (…847), NETWORK_SIM (…848), NETWORK_SIM_LOCALE (…849).
   */
  public static final int NETWORK_LOCALE = 2131361845;

  public static final int NETWORK_LOCALE_SIM = 2131361846;

  public static final int NETWORK_ONLY = 2131361847;

  public static final int NETWORK_SIM = 2131361848;

  public static final int NETWORK_SIM_LOCALE = 2131361849;

  public static final int NO_DEBUG = 2131361850;

  /**
   * PAGER is 2131361851, and the lowercase pager further down is 2131363460, so the two are 1609
   * apart. Code that compares an id against one of them does not match the other.
   */
  public static final int PAGER = 2131361851;

  public static final int PERSONAL_NUMBER = 2131361852;

  public static final int POLISH = 2131361853;

  public static final int PORTUGUESE = 2131361854;

  public static final int PREMIUM_RATE = 2131361855;

  public static final int PUNJABI = 2131361856;

  public static final int Pulse = 2131361857;

  public static final int PulseRing = 2131361858;

  /**
   * RIGHT (2131361859) and the lowercase right (2131363751) are 1892 apart. As with LEFT and left,
   * a change of case in a reference changes the number it reads without any compile error.
   */
  public static final int RIGHT = 2131361859;

  public static final int RUSSIAN = 2131361860;

  public static final int RotatingCircle = 2131361861;

  public static final int RotatingPlane = 2131361862;

  public static final int SHARED_COST = 2131361863;

  public static final int SHIFT = 2131361864;

  public static final int SHOW_ALL = 2131361865;

  public static final int SHOW_PATH = 2131361866;

  public static final int SHOW_PROGRESS = 2131361867;

  /**
   * The five SIM_ fields take 2131361868 through 2131361872. SIM_LOCALE and SIM_LOCALE_NETWORK
   * come first, then SIM_NETWORK and SIM_NETWORK_LOCALE, then SIM_ONLY, since 'L' (76) is below
   * 'N' (78) and 'N' is below 'O' (79).
   */
  public static final int SIM_LOCALE = 2131361868;

  public static final int SIM_LOCALE_NETWORK = 2131361869;

  public static final int SIM_NETWORK = 2131361870;

  public static final int SIM_NETWORK_LOCALE = 2131361871;

  public static final int SIM_ONLY = 2131361872;

  public static final int SLOVAK = 2131361873;

  public static final int SLOVENIAN = 2131361874;

  public static final int SPANISH = 2131361875;

  public static final int SWEDISH = 2131361876;

  public static final int SYM = 2131361877;

  public static final int TAGALOG = 2131361878;

  public static final int TOLL_FREE = 2131361879;

  public static final int TOP_END = 2131361880;

  public static final int TOP_START = 2131361881;

  public static final int TURKISH = 2131361882;

  public static final int ThreeBounce = 2131361883;

  public static final int UAN = 2131361884;

  public static final int UKRAINIAN = 2131361885;

  /**
   * UNKNOWN is 2131361886, and the lowercase unknown near the end is 2131364222, 2336 higher.
   * These are separate constants even though the names spell the same word.
   */
  public static final int UNKNOWN = 2131361886;

  public static final int URDU = 2131361887;

  public static final int UZBEK = 2131361888;

  public static final int VIETNAMESE = 2131361889;

  public static final int VOICEMAIL = 2131361890;

  public static final int VOIP = 2131361891;

  public static final int WanderingCubes = 2131361892;

  /**
   * Wave (2131361893) is the last field of the capital block. The next field, accelerate, starts
   * the lowercase names at 2131361894.
   */
  public static final int Wave = 2131361893;

  /**
   * From accelerate onward the names begin with lowercase letters. Because the numbering continues
   * without a break, the first lowercase value is exactly one above the last capital value:
   * 2131361893 + 1 = 2131361894.
   */
  public static final int accelerate = 2131361894;

  public static final int acceptAllCheckBox = 2131361895;

  public static final int acceptContentsSharableCheckBox = 2131361896;

  public static final int acceptDataAnalysisCheckBox = 2131361897;

  public static final int acceptanceLayer = 2131361898;

  public static final int acceptanceViewBarrier = 2131361899;

  public static final int accessTitleTxt = 2131361900;

  public static final int accessTxt = 2131361901;

  public static final int accessibility_action_clickable_span = 2131361902;

  /**
   * The numbered fields accessibility_custom_action_0 through _31 are 32 fields from 2131361903 to
   * 2131361934. They are in character order, not numeric order, so _0 is 2131361903, _1 is
   * 2131361904 and _10 is 2131361905. A value therefore cannot be computed as the _0 value plus
   * the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131361903;

  public static final int accessibility_custom_action_1 = 2131361904;

  /**
   * _10 (2131361905) sits directly after _1 because "10" is compared one character at a time. Its
   * first character '1' equals the '1' of _1, and a longer name sorts after its prefix.
   */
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
   * _2 is 2131361915, twelve above _0 (2131361903), because _1 and all of _10 through _19 come
   * before it. Adding 2 to the _0 value would give 2131361905, which is _10.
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

  /**
   * _30 (2131361927) and _31 (2131361928) follow _3 (2131361926) by the same prefix rule. _4 at
   * 2131361929 then resumes the single-digit suffixes.
   */
  public static final int accessibility_custom_action_30 = 2131361927;

  public static final int accessibility_custom_action_31 = 2131361928;

  public static final int accessibility_custom_action_4 = 2131361929;

  public static final int accessibility_custom_action_5 = 2131361930;

  public static final int accessibility_custom_action_6 = 2131361931;

  public static final int accessibility_custom_action_7 = 2131361932;

  public static final int accessibility_custom_action_8 = 2131361933;

  /**
   * _9 is 2131361934, the last of the group. 2131361934 - 2131361903 = 31 confirms that the group
   * holds 32 fields, _0 through _31.
   */
  public static final int accessibility_custom_action_9 = 2131361934;

  /**
   * action (2131361935), action0, actionDown, actionDownUp and actionUp (2131361939) run in a row.
   * The bare name comes first as a prefix of the rest, and '0' (48) sorts before 'D' (68).
   */
  public static final int action = 2131361935;

  public static final int action0 = 2131361936;

  public static final int actionDown = 2131361937;

  public static final int actionDownUp = 2131361938;

  public static final int actionUp = 2131361939;

  /**
   * action_bar (2131361940) comes after actionUp (2131361939) because '_' (95) is above 'U' (85).
   * Names that continue with an underscore come after the camel-case names that share their stem.
   */
  public static final int action_bar = 2131361940;

  public static final int action_bar_activity_content = 2131361941;

  public static final int action_bar_container = 2131361942;

  public static final int action_bar_root = 2131361943;

  public static final int action_bar_spinner = 2131361944;

  public static final int action_bar_subtitle = 2131361945;

  public static final int action_bar_title = 2131361946;

  public static final int action_broker = 2131361947;

  public static final int action_container = 2131361948;

  public static final int action_context_bar = 2131361949;

  public static final int action_divider = 2131361950;

  public static final int action_image = 2131361951;

  public static final int action_menu_divider = 2131361952;

  public static final int action_menu_presenter = 2131361953;

  public static final int action_message = 2131361954;

  public static final int action_mode_bar = 2131361955;

  public static final int action_mode_bar_stub = 2131361956;

  public static final int action_mode_close_button = 2131361957;

  public static final int action_text = 2131361958;

  public static final int actions = 2131361959;

  public static final int activity_chooser_view_content = 2131361960;

  public static final int adIdTxt = 2131361961;

  public static final int adaptBtn = 2131361962;

  public static final int add = 2131361963;

  public static final int addImage = 2131361964;

  public static final int addTxt = 2131361965;

  public static final int address = 2131361966;

  public static final int addressCopyBtn = 2131361967;

  public static final int addressInfoDivider = 2131361968;

  public static final int addressInput = 2131361969;

  public static final int addressTitleTxt = 2131361970;

  public static final int addressTxt = 2131361971;

  public static final int adjust_height = 2131361972;

  public static final int adjust_width = 2131361973;

  public static final int afterImgCardView = 2131361974;

  public static final int afterImgLayout = 2131361975;

  public static final int afterLabel = 2131361976;

  public static final int ageSelectDropdownView = 2131361977;

  public static final int agree = 2131361978;

  public static final int alarmItem = 2131361979;

  public static final int alarm_on_off = 2131361980;

  public static final int alarm_switch = 2131361981;

  public static final int alarm_title = 2131361982;

  public static final int alertTitle = 2131361983;

  public static final int aligned = 2131361984;

  public static final int all = 2131361985;

  public static final int allBtn = 2131361986;

  public static final int allChk = 2131361987;

  public static final int allStates = 2131361988;

  /**
   * all_block_desc (2131361989) comes after allStates (2131361988). At the fourth character, 'S'
   * (83) is below '_' (95).
   */
  public static final int all_block_desc = 2131361989;

  public static final int all_block_title = 2131361990;

  public static final int always = 2131361991;

  /**
   * The five fields with this prefix take 2131361992 through 2131361996. Within them, "btn" sorts
   * before "iv" and "iv" before "tv", by their first letters.
   */
  public static final int amp_eeInfo_btn_copyDeviceId = 2131361992;

  public static final int amp_eeInfo_btn_copyUserId = 2131361993;

  public static final int amp_eeInfo_iv_close = 2131361994;

  public static final int amp_eeInfo_tv_deviceId = 2131361995;

  public static final int amp_eeInfo_tv_userId = 2131361996;

  public static final int anchorView = 2131361997;

  public static final int androidx_compose_ui_view_composition_context = 2131361998;

  public static final int anesthesiaInfo = 2131361999;

  public static final int anesthesiaTitle = 2131362000;

  public static final int animateToEnd = 2131362001;

  public static final int animateToStart = 2131362002;

  public static final int animationView = 2131362003;

  public static final int announceTitle = 2131362004;

  public static final int announcement = 2131362005;

  public static final int answerButton = 2131362006;

  public static final int answerCount = 2131362007;

  public static final int answerLayout = 2131362008;

  public static final int answerMarkImg = 2131362009;

  public static final int answerTxt = 2131362010;

  public static final int antiClockwise = 2131362011;

  public static final int anticipate = 2131362012;

  public static final int anyTimeBtn = 2131362013;

  public static final int appBarLayout = 2131362014;

  public static final int appInfoTitle = 2131362015;

  public static final int appVersionCodeTxt = 2131362016;

  public static final int appVersionNameTxt = 2131362017;

  public static final int app_bar = 2131362018;

  public static final int app_download_banner = 2131362019;

  public static final int appboy_content_cards_swipe_container = 2131362020;

  public static final int appboy_feed_swipe_container = 2131362021;

  public static final int applianceTitleTxt = 2131362022;

  public static final int applianceTxt = 2131362023;

  public static final int apply = 2131362024;

  public static final int applyBtn = 2131362025;

  public static final int applyBtnStack = 2131362026;

  public static final int arc = 2131362027;

  public static final int arrowImg = 2131362028;

  public static final int asConfigured = 2131362029;

  public static final int async = 2131362030;

  public static final int authTokenTxt = 2131362031;

  public static final int auto = 2131362032;

  public static final int autoComplete = 2131362033;

  public static final int autoCompleteToEnd = 2131362034;

  public static final int autoCompleteToStart = 2131362035;

  public static final int autoHeightViewPager = 2131362036;

  public static final int automatic = 2131362037;

  public static final int award_date = 2131362038;

  public static final int award_title = 2131362039;

  public static final int backButton = 2131362040;

  public static final int backgroundImg = 2131362041;

  /**
   * backgroundImgA (2131362042) sits between backgroundImg (2131362041) and backgroundImgCardView
   * (2131362043). The prefix comes first, and 'A' sorts below 'C'.
   */
  public static final int backgroundImgA = 2131362042;

  public static final int backgroundImgCardView = 2131362043;

  public static final int backgroundView = 2131362044;

  public static final int badBtn = 2131362045;

  public static final int badTxt = 2131362046;

  public static final int badge = 2131362047;

  public static final int badgeRecycler = 2131362048;

  public static final int badgeStack = 2131362049;

  public static final int badgeStackView = 2131362050;

  public static final int badgeTxt = 2131362051;

  public static final int badgeView = 2131362052;

  public static final int badge_icon = 2131362053;

  public static final int badge_title = 2131362054;

  public static final int badgesBarrier = 2131362055;

  public static final int balloonLayout = 2131362056;

  public static final int bannerImg = 2131362057;

  public static final int bannerPager = 2131362058;

  public static final int bannerView = 2131362059;

  public static final int banner_image = 2131362060;

  public static final int barrier = 2131362061;

  public static final int base = 2131362062;

  public static final int baseline = 2131362063;

  public static final int basementDivider = 2131362064;

  /**
   * basement_divider (2131362065) is directly after basementDivider (2131362064). At the ninth
   * character, 'D' (68) is below '_' (95), and no other field sorts between them, so these two
   * different names hold adjacent numbers.
   */
  public static final int basement_divider = 2131362065;

  public static final int beauty_recycler_view = 2131362066;

  public static final int beforeAfterTag = 2131362067;

  public static final int beforeImgCardView = 2131362068;

  public static final int beforeImgLayout = 2131362069;

  public static final int beforeLabel = 2131362070;

  public static final int beginOnFirstDraw = 2131362071;

  public static final int beginning = 2131362072;

  public static final int bestChoice = 2131362073;

  public static final int bid_alarm = 2131362074;

  public static final int birthYearClearBtn = 2131362075;

  public static final int birthYearEditText = 2131362076;

  public static final int birthYearError = 2131362077;

  public static final int birthYearErrorTxt = 2131362078;

  public static final int birthYearInput = 2131362079;

  /**
   * birthYearInputA (2131362080) is followed by birthYearInputALayout (2131362081) and
   * birthYearInputView (2131362082). Each longer name follows its prefix, and 'A' sorts below 'V'.
   */
  public static final int birthYearInputA = 2131362080;

  public static final int birthYearInputALayout = 2131362081;

  public static final int birthYearInputView = 2131362082;

  public static final int birthYearTitle = 2131362083;

  public static final int birthYearTitleTxt = 2131362084;

  public static final int blindContentOverlay = 2131362085;

  public static final int blindInfoView = 2131362086;

  public static final int blindMent = 2131362087;

  public static final int blindMsg = 2131362088;

  public static final int blindOpacityOverlayView = 2131362089;

  public static final int blindSimpleInfo = 2131362090;

  public static final int blindSimpleInfoView = 2131362091;

  /**
   * blind_opacity_overlay_view (2131362092) and blindOpacityOverlayView (2131362089) are 3 apart,
   * and blind_simple_info_view (2131362093) pairs in the same way with blindSimpleInfoView
   * (2131362091). Swapping the underscore and camel-case spellings gives another valid but
   * different int.
   */
  public static final int blind_opacity_overlay_view = 2131362092;

  public static final int blind_simple_info_view = 2131362093;

  public static final int blindedTitle = 2131362094;

  public static final int blockCheckBox = 2131362095;

  public static final int blockDescription = 2131362096;

  public static final int block_release_btn = 2131362097;

  public static final int block_switch = 2131362098;

  public static final int block_title = 2131362099;

  public static final int blocked_user_title = 2131362100;

  public static final int blocking = 2131362101;

  public static final int blurBgBtn = 2131362102;

  public static final int blurEyeBtn = 2131362103;

  public static final int blurLipBtn = 2131362104;

  public static final int blurNoseBtn = 2131362105;

  public static final int borderFrame = 2131362106;

  public static final int bottom = 2131362107;

  public static final int bottomBtn = 2131362108;

  public static final int bottomButtonShadow = 2131362109;

  public static final int bottomController = 2131362110;

  public static final int bottomDivider = 2131362111;

  public static final int bottomFloatingBtn = 2131362112;

  public static final int bottomJapanHospitalInfoView = 2131362113;

  public static final int bottomLayout = 2131362114;

  public static final int bottomLine = 2131362115;

  public static final int bottomNavigationView = 2131362116;

  public static final int bottomSheet = 2131362117;

  public static final int bottomSpace = 2131362118;

  public static final int bottomSpacing = 2131362119;

  public static final int bottomView = 2131362120;

  /**
   * bottom_divider (2131362121) and bottomDivider (2131362111) are 10 apart. Each camel-case
   * bottom… name sorts before the underscore forms, so the gap grows with the number of camel-case
   * names in between.
   */
  public static final int bottom_divider = 2131362121;

  public static final int bottom_layout = 2131362122;

  /**
   * bottom_sheet is 2131362123 and bottomSheet is 2131362117, 6 apart. Code that looks up one by
   * mistake gets a different value, and the compiler still accepts it.
   */
  public static final int bottom_sheet = 2131362123;

  public static final int bottom_text = 2131362124;

  public static final int bottom_title = 2131362125;

  public static final int bottom_to_top = 2131362126;

  public static final int bounce = 2131362127;

  public static final int bounceBoth = 2131362128;

  public static final int bounceEnd = 2131362129;

  public static final int bounceStart = 2131362130;

  public static final int boxLayout = 2131362131;

  public static final int box_count = 2131362132;

  public static final int browser_actions_header_text = 2131362133;

  public static final int browser_actions_menu_item_icon = 2131362134;

  public static final int browser_actions_menu_item_text = 2131362135;

  public static final int browser_actions_menu_items = 2131362136;

  public static final int browser_actions_menu_view = 2131362137;

  public static final int btnDivider = 2131362138;

  public static final int btnImg = 2131362139;

  public static final int bundleInfoImg = 2131362140;

  public static final int bundleItemTxt = 2131362141;

  public static final int bundleListLayout = 2131362142;

  public static final int bundleName = 2131362143;

  public static final int bundleNameTxt = 2131362144;

  public static final int bundlePriceTxt = 2131362145;

  public static final int bundleRecycler = 2131362146;

  public static final int bundleScoreCountTxt = 2131362147;

  public static final int bundleScoreImage = 2131362148;

  public static final int bundleScoreLayout = 2131362149;

  public static final int bundleScoreTxt = 2131362150;

  public static final int bundleSelect = 2131362151;

  public static final int button = 2131362152;

  public static final int buttonDivider = 2131362153;

  public static final int buttonLayout = 2131362154;

  public static final int buttonPanel = 2131362155;

  public static final int buttonStack = 2131362156;

  public static final int buttonStackA = 2131362157;

  public static final int buttonStackB = 2131362158;

  public static final int buttonText = 2131362159;

  /**
   * button_divider (2131362160) and buttonDivider (2131362153) are 7 apart. The six button… names
   * from buttonLayout to buttonText sit between the two spellings.
   */
  public static final int button_divider = 2131362160;

  public static final int button_negative = 2131362161;

  public static final int button_positive = 2131362162;

  public static final int button_vertical_divider = 2131362163;

  public static final int button_view = 2131362164;

  public static final int buttonsContainer = 2131362165;

  public static final int buttonsLayout = 2131362166;

  public static final int buyerInfoTitle = 2131362167;

  public static final int buyerNameInput = 2131362168;

  public static final int buyerNameTitle = 2131362169;

  public static final int buyerPhoneInput = 2131362170;

  public static final int buyerPhoneTitle = 2131362171;

  public static final int cache_measures = 2131362172;

  public static final int callBtn = 2131362173;

  public static final int callBtnB = 2131362174;

  public static final int callIconBtnB = 2131362175;

  public static final int callImg = 2131362176;

  public static final int callLayout = 2131362177;

  public static final int callTimeTitle = 2131362178;

  public static final int callTxt = 2131362179;

  public static final int calloutParent = 2131362180;

  public static final int cameraBtn = 2131362181;

  public static final int camera_btn = 2131362182;

  public static final int cancel = 2131362183;

  /**
   * cancelBtn (2131362184), cancel_btn (2131362194) and cancel_button (2131362195) are three
   * separate constants. cancel_btn precedes cancel_button because after "cancel_b", 't' (116) is
   * below 'u' (117).
   */
  public static final int cancelBtn = 2131362184;

  public static final int cancelDateTitle = 2131362185;

  public static final int cancelDateTxt = 2131362186;

  public static final int cancelDescription = 2131362187;

  public static final int cancelInfoLayout = 2131362188;

  public static final int cancelLayout = 2131362189;

  public static final int cancelPriceTitle = 2131362190;

  public static final int cancelPriceTxt = 2131362191;

  public static final int cancelTimeLayout = 2131362192;

  public static final int cancel_action = 2131362193;

  public static final int cancel_btn = 2131362194;

  public static final int cancel_button = 2131362195;

  public static final int cancellationPolicySeeDetail = 2131362196;

  public static final int cannot_edit_msg = 2131362197;

  public static final int cardBack = 2131362198;

  public static final int cardFront = 2131362199;

  public static final int cardItemView = 2131362200;

  public static final int carryVelocity = 2131362201;

  public static final int categoryArea = 2131362202;

  public static final int categoryBtn = 2131362203;

  public static final int categoryDivider = 2131362204;

  public static final int categoryDot = 2131362205;

  public static final int categoryForSearchTitle = 2131362206;

  public static final int categoryIcon = 2131362207;

  public static final int categoryNameTxt = 2131362208;

  public static final int categoryRecycler = 2131362209;

  public static final int categoryRecyclerView = 2131362210;

  public static final int categoryTab = 2131362211;

  public static final int categoryTabRecycler = 2131362212;

  public static final int categoryTitleTxt = 2131362213;

  public static final int categoryWithCountsTxt = 2131362214;

  public static final int category_divider = 2131362215;

  public static final int category_layout = 2131362216;

  public static final int category_scrollview = 2131362217;

  public static final int category_with_time = 2131362218;

  public static final int cctvCheckbox = 2131362219;

  public static final int cctvEventBtn = 2131362220;

  public static final int cctvFilterLayout = 2131362221;

  public static final int cctvIcon = 2131362222;

  public static final int cctvToggle = 2131362223;

  public static final int cellTest = 2131362224;

  public static final int center = 2131362225;

  public static final int centerCrop = 2131362226;

  public static final int centerGuideLine = 2131362227;

  public static final int centerInside = 2131362228;

  public static final int center_horizontal = 2131362229;

  public static final int center_vertical = 2131362230;

  public static final int certificationBtn = 2131362231;

  public static final int certificationLayout = 2131362232;

  public static final int chain = 2131362233;

  public static final int chains = 2131362234;

  public static final int changePhoneNumBtn = 2131362235;

  public static final int chattingBtn = 2131362236;

  public static final int chattingBtnLayout = 2131362237;

  public static final int chattingLayout = 2131362238;

  public static final int chattingUnReadCountBadgeTxt = 2131362239;

  public static final int checkAnimationView = 2131362240;

  /**
   * checkBox (2131362241) and checkbox (2131362253) differ only in the case of the 'b' but are 12
   * apart. Every name from checkBoxLayout through check_violence sorts between them, because 'B'
   * (66) is far below 'b' (98).
   */
  public static final int checkBox = 2131362241;

  public static final int checkBoxLayout = 2131362242;

  public static final int checkBtn = 2131362243;

  public static final int checkImageView = 2131362244;

  public static final int checkImg = 2131362245;

  public static final int check_commercial = 2131362246;

  public static final int check_etc = 2131362247;

  public static final int check_privacy = 2131362248;

  public static final int check_repeat = 2131362249;

  public static final int check_sexual = 2131362250;

  public static final int check_skip = 2131362251;

  public static final int check_violence = 2131362252;

  /**
   * checkbox is 2131362253. A reference that uses it where checkBox (2131362241) was meant still
   * compiles and yields a different number.
   */
  public static final int checkbox = 2131362253;

  public static final int checked = 2131362254;

  public static final int childLayout = 2131362255;

  public static final int childViewPadding = 2131362256;

  public static final int chineseBtn = 2131362257;

  public static final int chip = 2131362258;

  /**
   * chip1, chip2 and chip3 are 2131362259, 2131362260 and 2131362261. For single-digit suffixes in
   * one run, the character order matches the numeric order, so chip3 = chip1 + 2 holds here.
   */
  public static final int chip1 = 2131362259;

  public static final int chip2 = 2131362260;

  public static final int chip3 = 2131362261;

  public static final int chipRecyclerView = 2131362262;

  public static final int chip_group = 2131362263;

  public static final int chip_root = 2131362264;

  public static final int chip_text = 2131362265;

  public static final int chips_recycler_view = 2131362266;

  public static final int chronometer = 2131362267;

  public static final int circle_center = 2131362268;

  public static final int clamp = 2131362269;

  public static final int cleanClinicCallout = 2131362270;

  public static final int clearBtn = 2131362271;

  public static final int clearWelveVikTxt = 2131362272;

  public static final int clearSearch = 2131362273;

  public static final int clear_text = 2131362274;

  public static final int clip_horizontal = 2131362275;

  public static final int clip_vertical = 2131362276;

  public static final int clockwise = 2131362277;

  public static final int close = 2131362278;

  public static final int closeBtn = 2131362279;

  public static final int closeImageBtn = 2131362280;

  /**
   * close_btn (2131362281) comes two places after closeBtn (2131362279), with closeImageBtn
   * (2131362280) between them. 'B' and 'I' sort before '_'.
   */
  public static final int close_btn = 2131362281;

  public static final int closedEventBtn = 2131362282;

  public static final int closest = 2131362283;

  public static final int collapseActionView = 2131362284;

  public static final int collapsingToolbarLayout = 2131362285;

  public static final int collapsing_toolbar = 2131362286;

  public static final int column = 2131362287;

  public static final int column_reverse = 2131362288;

  /**
   * This field opens a run of 107 fields that share its first two name segments, from 2131362289
   * up to 2131362395, since 2131362395 - 2131362289 = 106. The run's internal order follows the
   * same character-code rule as the rest of the list.
   */
  public static final int com_appboy_banner_image_card_imageview_stub = 2131362289;

  public static final int com_appboy_captioned_image_card_domain = 2131362290;

  public static final int com_appboy_captioned_image_card_image = 2131362291;

  public static final int com_appboy_captioned_image_card_imageview_stub = 2131362292;

  public static final int com_appboy_captioned_image_card_title_container = 2131362293;

  public static final int com_appboy_captioned_image_description = 2131362294;

  public static final int com_appboy_captioned_image_title = 2131362295;

  public static final int com_appboy_content_cards = 2131362296;

  public static final int com_appboy_content_cards_action_hint = 2131362297;

  public static final int com_appboy_content_cards_banner_image_card_image = 2131362298;

  public static final int com_appboy_content_cards_captioned_image_card_image = 2131362299;

  public static final int com_appboy_content_cards_captioned_image_card_image_container = 2131362300;

  public static final int com_appboy_content_cards_captioned_image_description = 2131362301;

  public static final int com_appboy_content_cards_captioned_image_title = 2131362302;

  public static final int com_appboy_content_cards_network_unavailable = 2131362303;

  public static final int com_appboy_content_cards_pinned_icon = 2131362304;

  public static final int com_appboy_content_cards_recycler = 2131362305;

  public static final int com_appboy_content_cards_short_news_card_description = 2131362306;

  public static final int com_appboy_content_cards_short_news_card_image = 2131362307;

  public static final int com_appboy_content_cards_short_news_card_image_container = 2131362308;

  public static final int com_appboy_content_cards_short_news_card_title = 2131362309;

  public static final int com_appboy_content_cards_text_announcement_card_description = 2131362310;

  public static final int com_appboy_content_cards_text_announcement_card_title = 2131362311;

  public static final int com_appboy_content_cards_unread_bar = 2131362312;

  public static final int com_appboy_feed = 2131362313;

  public static final int com_appboy_feed_empty_feed = 2131362314;

  public static final int com_appboy_feed_loading_spinner = 2131362315;

  public static final int com_appboy_feed_network_error = 2131362316;

  public static final int com_appboy_feed_root = 2131362317;

  public static final int com_appboy_feed_transparent_full_bounds_container_view = 2131362318;

  public static final int com_appboy_inappmessage_button_background_ripple_internal_gradient = 2131362319;

  /**
   * com_appboy_inappmessage_full (2131362320) comes before its longer variants, which end at
   * 2131362334, by the prefix rule. The html fields then follow at 2131362335 because 'f' sorts
   * below 'h'.
   */
  public static final int com_appboy_inappmessage_full = 2131362320;

  public static final int com_appboy_inappmessage_full_all_content_parent = 2131362321;

  public static final int com_appboy_inappmessage_full_button_dual_one = 2131362322;

  public static final int com_appboy_inappmessage_full_button_dual_two = 2131362323;

  public static final int com_appboy_inappmessage_full_button_layout_dual = 2131362324;

  public static final int com_appboy_inappmessage_full_button_layout_single = 2131362325;

  public static final int com_appboy_inappmessage_full_button_single_one = 2131362326;

  public static final int com_appboy_inappmessage_full_close_button = 2131362327;

  public static final int com_appboy_inappmessage_full_frame = 2131362328;

  public static final int com_appboy_inappmessage_full_header_text = 2131362329;

  public static final int com_appboy_inappmessage_full_imageview = 2131362330;

  public static final int com_appboy_inappmessage_full_message = 2131362331;

  public static final int com_appboy_inappmessage_full_scrollview = 2131362332;

  public static final int com_appboy_inappmessage_full_text_and_button_content_parent = 2131362333;

  public static final int com_appboy_inappmessage_full_text_layout = 2131362334;

  public static final int com_appboy_inappmessage_html = 2131362335;

  public static final int com_appboy_inappmessage_html_full = 2131362336;

  public static final int com_appboy_inappmessage_html_full_webview = 2131362337;

  public static final int com_appboy_inappmessage_html_webview = 2131362338;

  public static final int com_appboy_inappmessage_modal = 2131362339;

  public static final int com_appboy_inappmessage_modal_button_dual_one = 2131362340;

  public static final int com_appboy_inappmessage_modal_button_dual_two = 2131362341;

  public static final int com_appboy_inappmessage_modal_button_layout_dual = 2131362342;

  public static final int com_appboy_inappmessage_modal_button_layout_single = 2131362343;

  public static final int com_appboy_inappmessage_modal_button_single_one = 2131362344;

  public static final int com_appboy_inappmessage_modal_close_button = 2131362345;

  public static final int com_appboy_inappmessage_modal_container = 2131362346;

  public static final int com_appboy_inappmessage_modal_frame = 2131362347;

  public static final int com_appboy_inappmessage_modal_graphic_bound = 2131362348;

  public static final int com_appboy_inappmessage_modal_header_text = 2131362349;

  public static final int com_appboy_inappmessage_modal_icon = 2131362350;

  public static final int com_appboy_inappmessage_modal_image_layout = 2131362351;

  public static final int com_appboy_inappmessage_modal_imageview = 2131362352;

  public static final int com_appboy_inappmessage_modal_message = 2131362353;

  public static final int com_appboy_inappmessage_modal_scrollview = 2131362354;

  public static final int com_appboy_inappmessage_modal_text_and_button_layout = 2131362355;

  public static final int com_appboy_inappmessage_modal_text_layout = 2131362356;

  public static final int com_appboy_inappmessage_slideup = 2131362357;

  public static final int com_appboy_inappmessage_slideup_chevron = 2131362358;

  public static final int com_appboy_inappmessage_slideup_container = 2131362359;

  public static final int com_appboy_inappmessage_slideup_icon = 2131362360;

  public static final int com_appboy_inappmessage_slideup_image_layout = 2131362361;

  public static final int com_appboy_inappmessage_slideup_imageview = 2131362362;

  public static final int com_appboy_inappmessage_slideup_message = 2131362363;

  public static final int com_appboy_inline_image_push_app_icon = 2131362364;

  public static final int com_appboy_inline_image_push_app_name_text = 2131362365;

  public static final int com_appboy_inline_image_push_content_text = 2131362366;

  public static final int com_appboy_inline_image_push_header_text_divider = 2131362367;

  public static final int com_appboy_inline_image_push_layout = 2131362368;

  public static final int com_appboy_inline_image_push_side_image = 2131362369;

  public static final int com_appboy_inline_image_push_text_area = 2131362370;

  public static final int com_appboy_inline_image_push_text_area_header_layout = 2131362371;

  public static final int com_appboy_inline_image_push_time_text = 2131362372;

  public static final int com_appboy_inline_image_push_title_text = 2131362373;

  public static final int com_appboy_inline_image_title_content_layout = 2131362374;

  public static final int com_appboy_newsfeed_item_read_indicator_image_switcher = 2131362375;

  public static final int com_appboy_short_news_card_description = 2131362376;

  public static final int com_appboy_short_news_card_domain = 2131362377;

  public static final int com_appboy_short_news_card_image = 2131362378;

  public static final int com_appboy_short_news_card_imageview_stub = 2131362379;

  public static final int com_appboy_short_news_card_title = 2131362380;

  public static final int com_appboy_story_button_next = 2131362381;

  public static final int com_appboy_story_button_previous = 2131362382;

  public static final int com_appboy_story_full_layout = 2131362383;

  public static final int com_appboy_story_image_view = 2131362384;

  public static final int com_appboy_story_relative_layout = 2131362385;

  public static final int com_appboy_story_text_view = 2131362386;

  public static final int com_appboy_story_text_view_container = 2131362387;

  public static final int com_appboy_story_text_view_small = 2131362388;

  public static final int com_appboy_story_text_view_small_container = 2131362389;

  public static final int com_appboy_stubbed_feed_image_view = 2131362390;

  public static final int com_appboy_stubbed_feed_image_view_parent = 2131362391;

  public static final int com_appboy_text_announcement_card_description = 2131362392;

  public static final int com_appboy_text_announcement_card_domain = 2131362393;

  public static final int com_appboy_text_announcement_card_title = 2131362394;

  public static final int com_appboy_webview_activity_webview = 2131362395;

  /**
   * This field starts a shorter run of ten fields sharing one prefix, from 2131362396 to
   * 2131362405. It follows the 107-field run directly, because the earlier run's second segment
   * sorts lower.
   */
  public static final int com_facebook_body_frame = 2131362396;

  public static final int com_facebook_button_xout = 2131362397;

  public static final int com_facebook_device_auth_instructions = 2131362398;

  public static final int com_facebook_fragment_container = 2131362399;

  public static final int com_facebook_login_fragment_progress_bar = 2131362400;

  public static final int com_facebook_smart_instructions_0 = 2131362401;

  public static final int com_facebook_smart_instructions_or = 2131362402;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362403;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362404;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362405;

  /**
   * comment (2131362406) precedes the camel-case comment… names. The underscore forms
   * comment_button (2131362418) to comment_recycler_view (2131362422) come after commentTxt
   * (2131362417), since '_' (95) is above 'T' (84).
   */
  public static final int comment = 2131362406;

  public static final int commentCountTxt = 2131362407;

  public static final int commentCreateTimeTxt = 2131362408;

  public static final int commentDivider = 2131362409;

  public static final int commentEditText = 2131362410;

  public static final int commentImage = 2131362411;

  public static final int commentLayout = 2131362412;

  public static final int commentRecyclerView = 2131362413;

  public static final int commentReplyImg = 2131362414;

  public static final int commentSend = 2131362415;

  public static final int commentTranslateBtn = 2131362416;

  public static final int commentTxt = 2131362417;

  public static final int comment_button = 2131362418;

  public static final int comment_count = 2131362419;

  public static final int comment_img = 2131362420;

  public static final int comment_layout = 2131362421;

  public static final int comment_recycler_view = 2131362422;

  public static final int commented_at = 2131362423;

  public static final int commenterNameTxt = 2131362424;

  public static final int communityTab = 2131362425;

  public static final int communityTabViewPager = 2131362426;

  public static final int complete = 2131362427;

  public static final int completeBtn = 2131362428;

  public static final int completeCardView = 2131362429;

  public static final int completeDescription = 2131362430;

  public static final int completeLayout = 2131362431;

  public static final int completeTitle = 2131362432;

  public static final int composeConsultationStatus = 2131362433;

  public static final int composeEvalLayout = 2131362434;

  public static final int compose_view_saveable_id_tag = 2131362435;

  public static final int compound_button_group_tag_key = 2131362436;

  public static final int concernBodyPartRecyclerView = 2131362437;

  public static final int concernSurveyWebViewTxt = 2131362438;

  public static final int confettiImg = 2131362439;

  public static final int configNameTxt = 2131362440;

  /**
   * confirm, confirmBtn, confirm_btn and confirm_button take 2131362441 through 2131362444.
   * confirmBtn precedes confirm_btn because 'B' (66) is below '_' (95).
   */
  public static final int confirm = 2131362441;

  public static final int confirmBtn = 2131362442;

  public static final int confirm_btn = 2131362443;

  public static final int confirm_button = 2131362444;

  public static final int confirmation_code = 2131362445;

  public static final int consentBtn = 2131362446;

  public static final int constraint = 2131362447;

  public static final int constraintLayout = 2131362448;

  public static final int consultBtn = 2131362449;

  public static final int consultationButtonsView = 2131362450;

  public static final int consultationCntInfoView_B = 2131362451;

  public static final int consultationCntTxt = 2131362452;

  public static final int consultationDateTxt = 2131362453;

  public static final int consultationProcessImgView = 2131362454;

  public static final int consultationStatusTxt = 2131362455;

  public static final int contact = 2131362456;

  public static final int contactTitle = 2131362457;

  public static final int container = 2131362458;

  public static final int content = 2131362459;

  public static final int contentCntTxt = 2131362460;

  public static final int contentInput = 2131362461;

  public static final int contentInputScroll = 2131362462;

  public static final int contentLayout = 2131362463;

  public static final int contentPanel = 2131362464;

  public static final int contentTitle = 2131362465;

  public static final int contentTxt = 2131362466;

  public static final int contentTxtA = 2131362467;

  public static final int contentView = 2131362468;

  public static final int contents = 2131362469;

  public static final int contentsCardView = 2131362470;

  public static final int contentsCountTxt = 2131362471;

  public static final int contentsInput = 2131362472;

  public static final int contentsLayout = 2131362473;

  public static final int contentsRecyclerView = 2131362474;

  public static final int contentsTitleTxt = 2131362475;

  public static final int contentsTxt = 2131362476;

  public static final int contents_input = 2131362477;

  public static final int contiguous = 2131362478;

  public static final int continueBtn = 2131362479;

  public static final int continuousVelocity = 2131362480;

  public static final int controllerLayout = 2131362481;

  /**
   * coordinator (2131362482), coordinatorLayout (2131362483) and coordinator_layout (2131362484)
   * are three adjacent numbers under names that differ only in an underscore and a capital letter.
   */
  public static final int coordinator = 2131362482;

  public static final int coordinatorLayout = 2131362483;

  public static final int coordinator_layout = 2131362484;

  public static final int copyBtn = 2131362485;

  public static final int correct = 2131362486;

  public static final int cos = 2131362487;

  public static final int costIcon = 2131362488;

  public static final int countText = 2131362489;

  public static final int countTitleTxt = 2131362490;

  public static final int countTxt = 2131362491;

  public static final int counterclockwise = 2131362492;

  public static final int countryCodeHolder = 2131362493;

  public static final int countryCodeInput = 2131362494;

  public static final int countryCodeInputLayout = 2131362495;

  public static final int countryCodeTxt = 2131362496;

  public static final int countryFlagImg = 2131362497;

  public static final int countryNameTxt = 2131362498;

  public static final int countrySelectView = 2131362499;

  public static final int countryTitleTxt = 2131362500;

  /**
   * countsText (2131362501), countsTxt (2131362502) and counts_text (2131362503) are adjacent. 'e'
   * (101) in Text is compared with 'x' (120) in Txt only after the shared "countsT", so countsText
   * sorts first.
   */
  public static final int countsText = 2131362501;

  public static final int countsTxt = 2131362502;

  public static final int counts_text = 2131362503;

  /**
   * createTime (2131362504), createTimeTxt (2131362505) and create_time (2131362506) run in a row.
   * The camel-case prefix comes first, then its extension, then the underscore form.
   */
  public static final int createTime = 2131362504;

  public static final int createTimeTxt = 2131362505;

  public static final int create_time = 2131362506;

  public static final int creditCardBarrier = 2131362507;

  public static final int creditCardTitleTxt = 2131362508;

  public static final int creditCardTxt = 2131362509;

  public static final int cropImageView = 2131362510;

  public static final int crop_image_menu_crop = 2131362511;

  public static final int currencyChangeToggle = 2131362512;

  public static final int currencyChangeToggleLayout = 2131362513;

  public static final int currentPasswordInput = 2131362514;

  public static final int currentState = 2131362515;

  public static final int custom = 2131362516;

  public static final int customPanel = 2131362517;

  public static final int customerCertificationLogo = 2131362518;

  public static final int cut = 2131362519;

  public static final int dark = 2131362520;

  public static final int dash = 2131362521;

  public static final int data = 2131362522;

  public static final int dataBinding = 2131362523;

  public static final int dataClearTxt = 2131362524;

  public static final int date = 2131362525;

  public static final int dateAndLikeTxt = 2131362526;

  public static final int dateTxt = 2131362527;

  public static final int date_picker_actions = 2131362528;

  public static final int decelerate = 2131362529;

  public static final int decelerateAndComplete = 2131362530;

  public static final int decimal = 2131362531;

  public static final int decor_content_parent = 2131362532;

  public static final int default_activity_button = 2131362533;

  public static final int delete = 2131362534;

  public static final int deleteBtn = 2131362535;

  public static final int deleteStateContent = 2131362536;

  public static final int delete_eval_comment = 2131362537;

  public static final int delete_img = 2131362538;

  public static final int deltaRelative = 2131362539;

  public static final int demote_common_words = 2131362540;

  public static final int demote_rfc822_hostnames = 2131362541;

  public static final int dependency_ordering = 2131362542;

  public static final int desc = 2131362543;

  public static final int desc_view = 2131362544;

  public static final int description = 2131362545;

  public static final int descriptionLayout = 2131362546;

  public static final int descriptionText = 2131362547;

  public static final int descriptionTxt = 2131362548;

  public static final int design_bottom_sheet = 2131362549;

  public static final int design_menu_item_action_area = 2131362550;

  public static final int design_menu_item_action_area_stub = 2131362551;

  public static final int design_menu_item_text = 2131362552;

  public static final int design_navigation_view = 2131362553;

  public static final int detailLayout = 2131362554;

  public static final int detailTmpLayout = 2131362555;

  public static final int detail_tmp = 2131362556;

  public static final int devMode = 2131362557;

  public static final int deviceIdTxt = 2131362558;

  public static final int deviceInfoTitle = 2131362559;

  public static final int deviceInfoTxt = 2131362560;

  public static final int dialog_button = 2131362561;

  public static final int dimensions = 2131362562;

  public static final int direct = 2131362563;

  public static final int directBtn = 2131362564;

  public static final int directPurchaseBtn = 2131362565;

  public static final int directPurchaseTitle = 2131362566;

  public static final int directPurchaseView = 2131362567;

  public static final int disableHome = 2131362568;

  public static final int disableIntraAutoTransition = 2131362569;

  public static final int disablePostScroll = 2131362570;

  public static final int disableScroll = 2131362571;

  public static final int discountDescriptionBadge = 2131362572;

  public static final int discountPercent = 2131362573;

  public static final int discountPercentTxt = 2131362574;

  public static final int discountPointTitle = 2131362575;

  public static final int discountPointTxt = 2131362576;

  public static final int discountPrice = 2131362577;

  public static final int discountPriceLayout = 2131362578;

  public static final int discountPriceTaxTxt = 2131362579;

  public static final int discountPriceTitle = 2131362580;

  public static final int discountPriceTitleTxt = 2131362581;

  public static final int discountPriceTxt = 2131362582;

  public static final int discountedPriceTxt = 2131362583;

  public static final int disjoint = 2131362584;

  public static final int dislikeIcon = 2131362585;

  public static final int dislikeLayout = 2131362586;

  public static final int display_always = 2131362587;

  public static final int dissatis_cnt = 2131362588;

  public static final int dissatis_progress = 2131362589;

  public static final int dissatisfactionCntTxt = 2131362590;

  public static final int dissatisfactionProgressBar = 2131362591;

  public static final int dissatisfactionTxt = 2131362592;

  public static final int dissatisfaction_txt = 2131362593;

  public static final int district = 2131362594;

  public static final int districtName = 2131362595;

  public static final int districtPlaceHolder = 2131362596;

  public static final int districtSelectDropdownView = 2131362597;

  public static final int districtTxt = 2131362598;

  public static final int divider = 2131362599;

  /**
   * divider1 to divider3 are 2131362600 to 2131362602, so divider3 = divider1 + 2. dividerBottom
   * (2131362603) follows because digits (48–57) sort below capital letters.
   */
  public static final int divider1 = 2131362600;

  public static final int divider2 = 2131362601;

  public static final int divider3 = 2131362602;

  public static final int dividerBottom = 2131362603;

  public static final int dividerDot1 = 2131362604;

  public static final int dividerDot2 = 2131362605;

  public static final int dividerPlaceHolder = 2131362606;

  public static final int dividerTop = 2131362607;

  /**
   * divider_dot_1 (2131362608) and dividerDot1 (2131362604) are 4 apart, and the _2 and Dot2 forms
   * keep that gap (2131362609 and 2131362605).
   */
  public static final int divider_dot_1 = 2131362608;

  public static final int divider_dot_2 = 2131362609;

  public static final int doNextBtn = 2131362610;

  public static final int do_first_eval_Layout = 2131362611;

  public static final int do_first_eval_button = 2131362612;

  public static final int do_first_eval_title = 2131362613;

  public static final int do_nexttime_btn = 2131362614;

  public static final int docHeaderTitle = 2131362615;

  public static final int docViewPager = 2131362616;

  public static final int doc_view_parent = 2131362617;

  public static final int doctorBadge = 2131362618;

  public static final int doctorChangedHospitalTxt = 2131362619;

  public static final int doctorChipsEditView = 2131362620;

  public static final int doctorCntTxt = 2131362621;

  public static final int doctorCommentBadge = 2131362622;

  public static final int doctorImage = 2131362623;

  public static final int doctorImg = 2131362624;

  public static final int doctorImgPlaceHolder = 2131362625;

  public static final int doctorInfoDivider = 2131362626;

  public static final int doctorInput = 2131362627;

  public static final int doctorLastDivider = 2131362628;

  public static final int doctorLayout = 2131362629;

  public static final int doctorMajorTxt = 2131362630;

  public static final int doctorName = 2131362631;

  public static final int doctorNameTxt = 2131362632;

  public static final int doctorRecyclerView = 2131362633;

  public static final int doctorSeeAllBtn = 2131362634;

  public static final int doctorTitle = 2131362635;

  public static final int doctorTitleTxt = 2131362636;

  public static final int doctor_area = 2131362637;

  public static final int doctor_badge = 2131362638;

  public static final int doctor_comment_badge = 2131362639;

  public static final int doctor_parent = 2131362640;

  public static final int doneBtn = 2131362641;

  public static final int dontKnowPartPriceCheckBox = 2131362642;

  public static final int dot = 2131362643;

  /**
   * dot1 through dot4 take 2131362644 through 2131362647 in order, so dot4 = dot1 + 3 holds within
   * this single-digit run.
   */
  public static final int dot1 = 2131362644;

  public static final int dot2 = 2131362645;

  public static final int dot3 = 2131362646;

  public static final int dot4 = 2131362647;

  public static final int dotImage = 2131362648;

  public static final int dotImg = 2131362649;

  public static final int doveImage = 2131362650;

  public static final int dragAnticlockwise = 2131362651;

  public static final int dragClockwise = 2131362652;

  public static final int dragDown = 2131362653;

  public static final int dragEnd = 2131362654;

  public static final int dragLeft = 2131362655;

  public static final int dragRight = 2131362656;

  public static final int dragStart = 2131362657;

  public static final int dragUp = 2131362658;

  public static final int drmIdTxt = 2131362659;

  public static final int dropDownImg = 2131362660;

  public static final int dropdown_menu = 2131362661;

  public static final int dummy = 2131362662;

  public static final int easeIn = 2131362663;

  public static final int easeInOut = 2131362664;

  public static final int easeOut = 2131362665;

  public static final int east = 2131362666;

  public static final int edit = 2131362667;

  public static final int editBtn = 2131362668;

  public static final int editMyInfoTxt = 2131362669;

  public static final int editText_search = 2131362670;

  public static final int editTitle = 2131362671;

  public static final int edit_btn = 2131362672;

  public static final int edit_query = 2131362673;

  public static final int edit_text = 2131362674;

  public static final int edit_user_image = 2131362675;

  public static final int elastic = 2131362676;

  public static final int email = 2131362677;

  public static final int emailChk = 2131362678;

  public static final int emailInput = 2131362679;

  public static final int emailList = 2131362680;

  public static final int emailLogin = 2131362681;

  public static final int emailLoginTitle = 2131362682;

  public static final int emailSign = 2131362683;

  public static final int email_alarm = 2131362684;

  public static final int email_divider = 2131362685;

  public static final int email_layout = 2131362686;

  public static final int email_layout_item = 2131362687;

  public static final int emojiImg = 2131362688;

  public static final int emojiTxt = 2131362689;

  public static final int emptyImage = 2131362690;

  public static final int emptyImg = 2131362691;

  public static final int emptyLayout = 2131362692;

  public static final int emptyTxt = 2131362693;

  /**
   * The five empty_… fields from empty_image_view (2131362694) to empty_view (2131362698) sit
   * after the camel-case empty… names, since '_' sorts above any capital letter.
   */
  public static final int empty_image_view = 2131362694;

  public static final int empty_state_msg = 2131362695;

  public static final int empty_text = 2131362696;

  public static final int empty_text_view = 2131362697;

  public static final int empty_view = 2131362698;

  public static final int end = 2131362699;

  public static final int endToStart = 2131362700;

  public static final int end_padder = 2131362701;

  public static final int englishBtn = 2131362702;

  public static final int enterAlways = 2131362703;

  public static final int enterAlwaysCollapsed = 2131362704;

  public static final int enterRequestCntTxt = 2131362705;

  public static final int enterRequestHospitalSearchView = 2131362706;

  public static final int error = 2131362707;

  public static final int errorLayout = 2131362708;

  public static final int errorMsg = 2131362709;

  public static final int errorTxt = 2131362710;

  public static final int error_view = 2131362711;

  public static final int et_nickname = 2131362712;

  public static final int etcEditText = 2131362713;

  public static final int etcRadioButton = 2131362714;

  public static final int evalCompletedInfoTxt = 2131362715;

  public static final int evalGuideTxt = 2131362716;

  public static final int evalImg = 2131362717;

  public static final int evalLayout = 2131362718;

  public static final int evalNotExistTxt = 2131362719;

  public static final int evalNoti = 2131362720;

  public static final int evalProcessTxt = 2131362721;

  public static final int evalRatingImage = 2131362722;

  public static final int evalRatingTxt = 2131362723;

  public static final int evalRecyclerView = 2131362724;

  public static final int evalReviewInfoTxt = 2131362725;

  public static final int evalRootView = 2131362726;

  public static final int evalTab = 2131362727;

  public static final int evalTabTxt = 2131362728;

  public static final int evalTotalImg = 2131362729;

  public static final int evalprocess = 2131362730;

  public static final int evaluationInfoTxt = 2131362731;

  public static final int evaluationInput = 2131362732;

  public static final int evaluationLengthTxt = 2131362733;

  public static final int eventBadgeLayout = 2131362734;

  public static final int eventBarrier = 2131362735;

  public static final int eventBoxImg = 2131362736;

  public static final int eventCardImage = 2131362737;

  public static final int eventCardView = 2131362738;

  public static final int eventCntTxt = 2131362739;

  public static final int eventCount = 2131362740;

  public static final int eventDateBannerLayout = 2131362741;

  public static final int eventDivider = 2131362742;

  public static final int eventDownTimeTxt = 2131362743;

  public static final int eventEndOverlay = 2131362744;

  public static final int eventImage = 2131362745;

  public static final int eventImg = 2131362746;

  public static final int eventImgLayout = 2131362747;

  public static final int eventInfoLayout = 2131362748;

  public static final int eventInfoTxt = 2131362749;

  public static final int eventItemView = 2131362750;

  public static final int eventLayout = 2131362751;

  public static final int eventNameTxt = 2131362752;

  public static final int eventNestView = 2131362753;

  public static final int eventPriceCautionTxt = 2131362754;

  public static final int eventRecycler = 2131362755;

  public static final int eventRecyclerView = 2131362756;

  public static final int eventReviewInfoTxt = 2131362757;

  public static final int eventStatsRecyclerView = 2131362758;

  public static final int eventSummary = 2131362759;

  public static final int eventTab = 2131362760;

  public static final int eventTitle = 2131362761;

  public static final int eventTitleTxt = 2131362762;

  public static final int eventTypeTxt = 2131362763;

  public static final int eventViewPager = 2131362764;

  public static final int event_alarm = 2131362765;

  public static final int event_count = 2131362766;

  public static final int exit = 2131362767;

  public static final int exitBtn = 2131362768;

  public static final int exitUntilCollapsed = 2131362769;

  public static final int exit_btn = 2131362770;

  public static final int expandBtn = 2131362771;

  public static final int expand_activities_button = 2131362772;

  public static final int expanded_menu = 2131362773;

  public static final int extraServiceBadgeStack = 2131362774;

  public static final int extraServiceBarrier = 2131362775;

  public static final int extraServiceTitleTxt = 2131362776;

  public static final int facebookLoginBtn = 2131362777;

  public static final int facebookLoginReal = 2131362778;

  public static final int fade = 2131362779;

  public static final int fastscroll = 2131362780;

  public static final int femaleBtn = 2131362781;

  public static final int fifteenToNineteenBtn = 2131362782;

  public static final int fifteenToNineteenBtnText = 2131362783;

  public static final int fifthContentBTxt = 2131362784;

  public static final int fill = 2131362785;

  public static final int fill_horizontal = 2131362786;

  public static final int fill_vertical = 2131362787;

  public static final int filled = 2131362788;

  public static final int filterBtn = 2131362789;

  public static final int filterInput = 2131362790;

  public static final int filterLayout = 2131362791;

  public static final int filterScrollView = 2131362792;

  public static final int firstBtn = 2131362793;

  public static final int firstButton = 2131362794;

  public static final int firstContentBTxt = 2131362795;

  public static final int firstDivider = 2131362796;

  public static final int firstItem = 2131362797;

  public static final int firstItemView = 2131362798;

  public static final int fitCenter = 2131362799;

  public static final int fitToContents = 2131362800;

  public static final int fixed = 2131362801;

  public static final int flex_end = 2131362802;

  public static final int flex_start = 2131362803;

  public static final int flexbox_layout = 2131362804;

  public static final int flip = 2131362805;

  public static final int flipper_skip_empty_view_group_traversal = 2131362806;

  public static final int flipper_skip_view_traversal = 2131362807;

  public static final int floating = 2131362808;

  public static final int footerDivider = 2131362809;

  public static final int foreignConsultationButtonsView = 2131362810;

  public static final int foreignMemberAcceptanceView = 2131362811;

  public static final int foreignPrivacyConsentView = 2131362812;

  public static final int foreignUserView = 2131362813;

  public static final int forever = 2131362814;

  public static final int forgotPassword = 2131362815;

  public static final int fourthContentBTxt = 2131362816;

  public static final int fragmentWrapper = 2131362817;

  public static final int fragment_container_view_tag = 2131362818;

  public static final int frame = 2131362819;

  public static final int freeTagChipListView = 2131362820;

  public static final int frequentlyFoundTitle = 2131362821;

  public static final int frost = 2131362822;

  public static final int funnelRecycler = 2131362823;

  public static final int gangUnTvLayout = 2131362824;

  public static final int gangUnTvTitleTxt = 2131362825;

  public static final int gangUnTvView = 2131362826;

  public static final int gangunOperationTime = 2131362827;

  public static final int genderFemale = 2131362828;

  public static final int genderInputView = 2131362829;

  public static final int genderMale = 2131362830;

  public static final int genderSegment = 2131362831;

  public static final int genderSelectView = 2131362832;

  public static final int genderTitle = 2131362833;

  public static final int genderTitleTxt = 2131362834;

  public static final int ghost_view = 2131362835;

  public static final int ghost_view_holder = 2131362836;

  public static final int gif_mark = 2131362837;

  public static final int glide_custom_view_target_tag = 2131362838;

  public static final int goChannelTalkBtn = 2131362839;

  public static final int goChattingBtn = 2131362840;

  public static final int goChattingTxt = 2131362841;

  public static final int goConcernSurveyBtn = 2131362842;

  public static final int goConsultBtn = 2131362843;

  public static final int goConsultationDetailBtn = 2131362844;

  public static final int goConsultationStatusBtn = 2131362845;

  public static final int goDetailBtn = 2131362846;

  public static final int goEvalConsultationBtn = 2131362847;

  public static final int goHomeBtn = 2131362848;

  public static final int goInterestedItemBtn = 2131362849;

  public static final int goLocationSelect = 2131362850;

  public static final int goNotiSettingBtn = 2131362851;

  public static final int goPersonalInfoSettingBtn = 2131362852;

  public static final int goSaveListBtn = 2131362853;

  public static final int go_setting = 2131362854;

  public static final int gone = 2131362855;

  public static final int goodBtn = 2131362856;

  public static final int goodTxt = 2131362857;

  public static final int graph = 2131362858;

  public static final int graph_wrap = 2131362859;

  public static final int gray = 2131362860;

  public static final int gridRoot = 2131362861;

  public static final int group_divider = 2131362862;

  public static final int grouping = 2131362863;

  public static final int groups = 2131362864;

  public static final int guMarkImg = 2131362865;

  public static final int guide = 2131362866;

  public static final int guideLayout = 2131362867;

  public static final int guideline = 2131362868;

  public static final int handle = 2131362869;

  public static final int handleLayout = 2131362870;

  public static final int hardware = 2131362871;

  public static final int header = 2131362872;

  public static final int headerDivider = 2131362873;

  public static final int headerInfoDescriptionTxt = 2131362874;

  public static final int headerInfoLayout = 2131362875;

  public static final int headerInfoTitleTxt = 2131362876;

  public static final int headerLayout = 2131362877;

  public static final int headerLayoutA = 2131362878;

  public static final int headerView = 2131362879;

  public static final int headerViewLayout = 2131362880;

  public static final int header_title = 2131362881;

  public static final int header_view = 2131362882;

  public static final int helpCount = 2131362883;

  public static final int helpLayout = 2131362884;

  public static final int helpLayoutOverlay = 2131362885;

  public static final int helpTxt = 2131362886;

  public static final int helpfulBtn = 2131362887;

  public static final int helpfulImg = 2131362888;

  public static final int helpfulInfoTxt = 2131362889;

  public static final int helpfulLayout = 2131362890;

  public static final int helpful_to = 2131362891;

  public static final int hideLayout = 2131362892;

  public static final int hide_in_inspector_tag = 2131362893;

  public static final int hideable = 2131362894;

  public static final int high = 2131362895;

  public static final int hintTxt = 2131362896;

  public static final int historyTxt = 2131362897;

  public static final int home = 2131362898;

  public static final int homeAsUp = 2131362899;

  public static final int homeTab = 2131362900;

  public static final int honorRequest = 2131362901;

  public static final int horizontal = 2131362902;

  public static final int horizontalRecyclerView = 2131362903;

  public static final int horizontalScroll = 2131362904;

  public static final int horizontal_divider = 2131362905;

  public static final int horizontal_only = 2131362906;

  public static final int hospitalAdditionalInfoLayout = 2131362907;

  public static final int hospitalAssessmentImg = 2131362908;

  public static final int hospitalCertifiedAndLocationTxt = 2131362909;

  public static final int hospitalCertifiedBadgeLayout = 2131362910;

  public static final int hospitalCertifiedIconImg = 2131362911;

  public static final int hospitalCertifiedInfoTxt = 2131362912;

  public static final int hospitalCertifiedTooltipIconImg = 2131362913;

  public static final int hospitalCertifiedTxt = 2131362914;

  public static final int hospitalClickNudgeTxt = 2131362915;

  public static final int hospitalCntTxt = 2131362916;

  public static final int hospitalCommentMarkTxt = 2131362917;

  public static final int hospitalCount = 2131362918;

  public static final int hospitalDetailInfoLayout = 2131362919;

  public static final int hospitalDialLayout = 2131362920;

  public static final int hospitalDivider = 2131362921;

  public static final int hospitalDoctorLayout = 2131362922;

  public static final int hospitalDot = 2131362923;

  public static final int hospitalEnterRequestBtn = 2131362924;

  public static final int hospitalEnterRequestTxt = 2131362925;

  public static final int hospitalEnterRequestView = 2131362926;

  public static final int hospitalEvalLayout = 2131362927;

  public static final int hospitalImage = 2131362928;

  public static final int hospitalImg = 2131362929;

  public static final int hospitalImgLayout = 2131362930;

  public static final int hospitalInfo = 2131362931;

  public static final int hospitalInfoDivider = 2131362932;

  public static final int hospitalInfoLayout = 2131362933;

  public static final int hospitalInput = 2131362934;

  public static final int hospitalLayout = 2131362935;

  public static final int hospitalLocationAndName = 2131362936;

  public static final int hospitalLocationPlaceHolder = 2131362937;

  public static final int hospitalLocationTxt = 2131362938;

  public static final int hospitalName = 2131362939;

  public static final int hospitalNameAndReviewCountDotTxt = 2131362940;

  public static final int hospitalNameLayout = 2131362941;

  public static final int hospitalNamePlaceHolder = 2131362942;

  public static final int hospitalNameTxt = 2131362943;

  public static final int hospitalReviewDividerView = 2131362944;

  public static final int hospitalScoreLayout = 2131362945;

  public static final int hospitalScoreTxt = 2131362946;

  public static final int hospitalStatsRecyclerView = 2131362947;

  public static final int hospitalTab = 2131362948;

  public static final int hospital_name = 2131362949;

  public static final int hospital_single_result_model = 2131362950;

  public static final int hot_item_root = 2131362951;

  public static final int html = 2131362952;

  public static final int hybrid = 2131362953;

  public static final int ibBack = 2131362954;

  public static final int ibMessage = 2131362955;

  public static final int ibMyPage = 2131362956;

  public static final int ibRightMenuSend = 2131362957;

  public static final int ibRightMenuSend1 = 2131362958;

  public static final int ibSearch = 2131362959;

  public static final int ibSearch2 = 2131362960;

  public static final int ibServer = 2131362961;

  public static final int ibTalk = 2131362962;

  public static final int ibTalk2 = 2131362963;

  public static final int ic_flip_24 = 2131362964;

  public static final int ic_flip_24_horizontally = 2131362965;

  public static final int ic_flip_24_vertically = 2131362966;

  public static final int ic_rotate_left_24 = 2131362967;

  public static final int ic_rotate_right_24 = 2131362968;

  public static final int icon = 2131362969;

  public static final int iconBarrier = 2131362970;

  public static final int iconImg = 2131362971;

  public static final int icon_group = 2131362972;

  public static final int icon_only = 2131362973;

  public static final int icon_uri = 2131362974;

  public static final int icon_view = 2131362975;

  public static final int ifRoom = 2131362976;

  public static final int ignore = 2131362977;

  public static final int ignoreRequest = 2131362978;

  public static final int illustError = 2131362979;

  public static final int illustImg = 2131362980;

  public static final int image = 2131362981;

  /**
   * image1 through image6 are 2131362982 to 2131362987, so image4 = 2131362982 + 3 = 2131362985.
   * This arithmetic holds only because the suffixes stay single digits.
   */
  public static final int image1 = 2131362982;

  public static final int image2 = 2131362983;

  public static final int image3 = 2131362984;

  public static final int image4 = 2131362985;

  public static final int image5 = 2131362986;

  public static final int image6 = 2131362987;

  public static final int imageCompareCardView = 2131362988;

  public static final int imageCompareRecycler = 2131362989;

  public static final int imageCompareView = 2131362990;

  public static final int imageLayout = 2131362991;

  public static final int imageNestView = 2131362992;

  public static final int imagePlaceHolder = 2131362993;

  public static final int imageProgressBar = 2131362994;

  public static final int imageRecycler = 2131362995;

  public static final int imageRecyclerView = 2131362996;

  public static final int imageView = 2131362997;

  /**
   * imageView1 through imageView6 run from 2131362998 to 2131363003. imageView3 lands on
   * 2131363000, which is just the next integer, and imageView_arrow (2131363004) follows the
   * digits because '_' is above '9'.
   */
  public static final int imageView1 = 2131362998;

  public static final int imageView2 = 2131362999;

  public static final int imageView3 = 2131363000;

  public static final int imageView4 = 2131363001;

  public static final int imageView5 = 2131363002;

  public static final int imageView6 = 2131363003;

  public static final int imageView_arrow = 2131363004;

  public static final int image_card_view = 2131363005;

  public static final int image_flag = 2131363006;

  public static final int image_layout = 2131363007;

  public static final int image_recycler_view = 2131363008;

  public static final int image_view = 2131363009;

  public static final int imagesContainer = 2131363010;

  public static final int imagesPager = 2131363011;

  public static final int imgCardView = 2131363012;

  public static final int imgLayout = 2131363013;

  public static final int img_clear_query = 2131363014;

  public static final int img_dismiss = 2131363015;

  public static final int immediateStop = 2131363016;

  public static final int impressionTest = 2131363017;

  public static final int included = 2131363018;

  public static final int indexDisplay = 2131363019;

  public static final int indexText = 2131363020;

  public static final int indexTxt = 2131363021;

  public static final int index_entity_types = 2131363022;

  public static final int indicator = 2131363023;

  public static final int info = 2131363024;

  public static final int infoDescriptionTxt = 2131363025;

  public static final int infoDivider1 = 2131363026;

  public static final int infoIconImg = 2131363027;

  public static final int infoItemView = 2131363028;

  public static final int infoLayout = 2131363029;

  public static final int infoMsgTxt = 2131363030;

  public static final int infoTitle = 2131363031;

  public static final int infoTitleTxt = 2131363032;

  public static final int infoTxt = 2131363033;

  public static final int info_button = 2131363034;

  public static final int initialize = 2131363035;

  public static final int initializeBtn = 2131363036;

  public static final int inline = 2131363037;

  public static final int input = 2131363038;

  public static final int inputBox = 2131363039;

  public static final int inputLayout = 2131363040;

  public static final int inputLine = 2131363041;

  public static final int inputPoint = 2131363042;

  public static final int inputTitle = 2131363043;

  public static final int input_complete = 2131363044;

  public static final int input_layout = 2131363045;

  public static final int inspection_slot_table_set = 2131363046;

  public static final int instant_message = 2131363047;

  public static final int intent_action = 2131363048;

  public static final int intent_activity = 2131363049;

  public static final int intent_data = 2131363050;

  public static final int intent_data_id = 2131363051;

  public static final int intent_extra_data = 2131363052;

  public static final int introTitleTxt = 2131363053;

  public static final int introTxt = 2131363054;

  public static final int invisible = 2131363055;

  public static final int inward = 2131363056;

  public static final int isRequireTxt = 2131363057;

  public static final int italic = 2131363058;

  public static final int itemBtn = 2131363059;

  public static final int itemNameText = 2131363060;

  public static final int itemNameTxt = 2131363061;

  public static final int itemPriceTxt = 2131363062;

  public static final int itemTxt = 2131363063;

  public static final int item_image = 2131363064;

  public static final int item_recycler_view = 2131363065;

  public static final int item_touch_helper_previous_elevation = 2131363066;

  public static final int japanHospitalInfoView = 2131363067;

  public static final int japanNotificationTxt = 2131363068;

  public static final int japaneseBtn = 2131363069;

  public static final int japaneseNoticeTxt = 2131363070;

  public static final int join = 2131363071;

  public static final int jumpToEnd = 2131363072;

  public static final int jumpToStart = 2131363073;

  public static final int kakaoIdLayout = 2131363074;

  public static final int kakaoIdTxt = 2131363075;

  public static final int kakaoLoginBtn = 2131363076;

  public static final int keyword = 2131363077;

  public static final int labeled = 2131363078;

  public static final int languageBadgeView = 2131363079;

  public static final int languageDivider = 2131363080;

  public static final int languageTxt = 2131363081;

  public static final int large = 2131363082;

  public static final int large_icon_uri = 2131363083;

  public static final int layout = 2131363084;

  public static final int leave = 2131363085;

  public static final int left = 2131363086;

  public static final int leftBtn = 2131363087;

  public static final int leftToRight = 2131363088;

  public static final int left_arrow = 2131363089;

  public static final int left_before_after = 2131363090;

  public static final int left_to_right = 2131363091;

  public static final int legacy = 2131363092;

  public static final int level = 2131363093;

  public static final int levelTxt = 2131363094;

  public static final int level_text = 2131363095;

  public static final int light = 2131363096;

  public static final int like = 2131363097;

  public static final int likeBtn = 2131363098;

  public static final int likeCountTxt = 2131363099;

  public static final int likeIcon = 2131363100;

  public static final int likeImage = 2131363101;

  public static final int likeLayout = 2131363102;

  public static final int likeText = 2131363103;

  public static final int like_button = 2131363104;

  public static final int like_comment = 2131363105;

  public static final int like_count = 2131363106;

  public static final int like_layout = 2131363107;

  public static final int line = 2131363108;

  /**
   * line (2131363108), line1 (2131363109), line3 (2131363110) and lineA (2131363111) are
   * consecutive. With no field named line2, line3 is line1 + 1, not line1 + 2.
   */
  public static final int line1 = 2131363109;

  public static final int line3 = 2131363110;

  public static final int lineA = 2131363111;

  public static final int lineIdLayout = 2131363112;

  public static final int lineIdTxt = 2131363113;

  public static final int lineLoginBtn = 2131363114;

  public static final int lineLoginReal = 2131363115;

  public static final int linear = 2131363116;

  public static final int linear_flag_border = 2131363117;

  public static final int linear_flag_holder = 2131363118;

  public static final int list = 2131363119;

  public static final int listLayout = 2131363120;

  public static final int listMode = 2131363121;

  public static final int list_item = 2131363122;

  public static final int llBack = 2131363123;

  public static final int load_more_load_end_view = 2131363124;

  public static final int load_more_load_fail_view = 2131363125;

  public static final int load_more_loading_view = 2131363126;

  public static final int loading = 2131363127;

  public static final int loading_progress = 2131363128;

  public static final int loading_text = 2131363129;

  public static final int loanBarrier = 2131363130;

  public static final int loanTitleTxt = 2131363131;

  public static final int loanTxt = 2131363132;

  public static final int localeNameTxt = 2131363133;

  public static final int locationAndHospital = 2131363134;

  public static final int locationAndHospitalTxt = 2131363135;

  public static final int locationBadge = 2131363136;

  public static final int locationBtn = 2131363137;

  public static final int locationFilterLayout = 2131363138;

  public static final int locationLayout = 2131363139;

  public static final int locationRecycler = 2131363140;

  public static final int locationSelectBtn = 2131363141;

  public static final int locationSelectTooltip = 2131363142;

  public static final int locationSelectTxt = 2131363143;

  public static final int locationSubTitle = 2131363144;

  public static final int locationText = 2131363145;

  public static final int locationTitle = 2131363146;

  public static final int locationTitleTxt = 2131363147;

  public static final int locationTxt = 2131363148;

  public static final int logFCMToken = 2131363149;

  public static final int loginBtn = 2131363150;

  public static final int logoImg = 2131363151;

  public static final int logout_layout = 2131363152;

  public static final int lottie_layer_name = 2131363153;

  public static final int low = 2131363154;

  public static final int lower_line = 2131363155;

  public static final int mainArrowImg = 2131363156;

  public static final int mainHospitalCertifiedBadgeLayout = 2131363157;

  public static final int mainHospitalCertifiedIconImg = 2131363158;

  public static final int mainHospitalCertifiedTxt = 2131363159;

  public static final int mainImg = 2131363160;

  public static final int mainInfoArea = 2131363161;

  public static final int mainInfoRecyclerView = 2131363162;

  public static final int mainInfoTxt = 2131363163;

  public static final int mainInput = 2131363164;

  public static final int mainLayout = 2131363165;

  public static final int mainNameTxt = 2131363166;

  public static final int mainTxt = 2131363167;

  public static final int maleBtn = 2131363168;

  public static final int map = 2131363169;

  public static final int mapStaticImg = 2131363170;

  public static final int mapTitle = 2131363171;

  public static final int map_title = 2131363172;

  public static final int map_wrapper = 2131363173;

  public static final int marketingChk = 2131363174;

  public static final int marketingChkGuideLine = 2131363175;

  public static final int marketingSeeDetailTxt = 2131363176;

  public static final int masked = 2131363177;

  public static final int match_constraint = 2131363178;

  public static final int match_global_nicknames = 2131363179;

  public static final int match_parent = 2131363180;

  public static final int material_clock_display = 2131363181;

  public static final int material_clock_face = 2131363182;

  public static final int material_clock_hand = 2131363183;

  public static final int material_clock_period_am_button = 2131363184;

  public static final int material_clock_period_pm_button = 2131363185;

  public static final int material_clock_period_toggle = 2131363186;

  public static final int material_hour_text_input = 2131363187;

  public static final int material_hour_tv = 2131363188;

  public static final int material_label = 2131363189;

  public static final int material_minute_text_input = 2131363190;

  public static final int material_minute_tv = 2131363191;

  public static final int material_textinput_timepicker = 2131363192;

  public static final int material_timepicker_cancel_button = 2131363193;

  public static final int material_timepicker_container = 2131363194;

  public static final int material_timepicker_edit_text = 2131363195;

  public static final int material_timepicker_mode_button = 2131363196;

  public static final int material_timepicker_ok_button = 2131363197;

  public static final int material_timepicker_view = 2131363198;

  public static final int material_value_index = 2131363199;

  public static final int maxSelectDescription = 2131363200;

  public static final int media_actions = 2131363201;

  public static final int medium = 2131363202;

  public static final int memberAcceptanceView = 2131363203;

  public static final int member_withdrawal = 2131363204;

  public static final int ment = 2131363205;

  public static final int menuItem = 2131363206;

  public static final int menuLayout = 2131363207;

  public static final int menuTxt = 2131363208;

  public static final int menu_cart = 2131363209;

  public static final int menu_cs = 2131363210;

  public static final int menu_delete = 2131363211;

  public static final int menu_edit = 2131363212;

  public static final int menu_reply = 2131363213;

  public static final int menu_send = 2131363214;

  public static final int menu_share = 2131363215;

  public static final int message = 2131363216;

  public static final int messageInput = 2131363217;

  public static final int messageTxt = 2131363218;

  public static final int message_alarm = 2131363219;

  public static final int message_edit_text = 2131363220;

  public static final int message_root = 2131363221;

  public static final int messenger_send_button = 2131363222;

  public static final int methodTxt = 2131363223;

  public static final int middle = 2131363224;

  public static final int middleDivider = 2131363225;

  public static final int mini = 2131363226;

  public static final int mirror = 2131363227;

  public static final int modelNameTxt = 2131363228;

  public static final int modifyEvalConsultationBtn = 2131363229;

  public static final int month_grid = 2131363230;

  public static final int month_navigation_bar = 2131363231;

  public static final int month_navigation_fragment_toggle = 2131363232;

  public static final int month_navigation_next = 2131363233;

  public static final int month_navigation_previous = 2131363234;

  public static final int month_title = 2131363235;

  public static final int more = 2131363236;

  public static final int moreTxt = 2131363237;

  public static final int more_doctor = 2131363238;

  public static final int motion_base = 2131363239;

  public static final int moveBtn = 2131363240;

  public static final int msg = 2131363241;

  /**
   * This field opens a run of 23 fields sharing its prefix, from 2131363242 to 2131363264, in
   * character order within the run.
   */
  public static final int mtrl_anchor_parent = 2131363242;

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

  public static final int mtrl_view_tag_bottom_padding = 2131363264;

  public static final int multiSelectDesc = 2131363265;

  public static final int multiply = 2131363266;

  public static final int myPageItem = 2131363267;

  public static final int nameAndPhoneTxt = 2131363268;

  public static final int nameInput = 2131363269;

  public static final int nameTitle = 2131363270;

  public static final int nameTxt = 2131363271;

  public static final int name_item = 2131363272;

  public static final int name_layout = 2131363273;

  public static final int nationalityInput = 2131363274;

  public static final int nationalityInputView = 2131363275;

  public static final int nationalityItem = 2131363276;

  public static final int nationalitySelectionLayout = 2131363277;

  public static final int nationalitySelectionTxt = 2131363278;

  public static final int nationalityTitleTxt = 2131363279;

  /**
   * This field opens a run of 27 fields sharing its prefix, from 2131363280 to 2131363306. Because
   * the values are consecutive, a range check from the first to the last value covers exactly
   * these 27 fields and nothing else.
   */
  public static final int navermap_bar = 2131363280;

  public static final int navermap_compass = 2131363281;

  public static final int navermap_compass_icon = 2131363282;

  public static final int navermap_connection = 2131363283;

  public static final int navermap_container = 2131363284;

  public static final int navermap_copyright = 2131363285;

  public static final int navermap_indoor_level_picker = 2131363286;

  public static final int navermap_level = 2131363287;

  public static final int navermap_location_button = 2131363288;

  public static final int navermap_location_icon = 2131363289;

  public static final int navermap_location_icon_progress_overlay = 2131363290;

  public static final int navermap_logo = 2131363291;

  public static final int navermap_map_controls = 2131363292;

  public static final int navermap_map_view = 2131363293;

  public static final int navermap_menu_title = 2131363294;

  public static final int navermap_open_source_license = 2131363295;

  public static final int navermap_progress = 2131363296;

  public static final int navermap_recycler_view = 2131363297;

  public static final int navermap_scale_bar = 2131363298;

  public static final int navermap_scale_container = 2131363299;

  public static final int navermap_unit = 2131363300;

  public static final int navermap_value = 2131363301;

  public static final int navermap_version = 2131363302;

  public static final int navermap_zero = 2131363303;

  public static final int navermap_zoom_control = 2131363304;

  public static final int navermap_zoom_in = 2131363305;

  public static final int navermap_zoom_out = 2131363306;

  public static final int navigation_bar_item_icon_view = 2131363307;

  public static final int navigation_bar_item_labels_group = 2131363308;

  public static final int navigation_bar_item_large_label_view = 2131363309;

  public static final int navigation_bar_item_small_label_view = 2131363310;

  public static final int navigation_header_container = 2131363311;

  public static final int needed_permission = 2131363312;

  public static final int needed_permission_title = 2131363313;

  public static final int negativeBtn = 2131363314;

  public static final int nestedContentLayoutB = 2131363315;

  public static final int nestedScrollView = 2131363316;

  public static final int nested_scroll_view = 2131363317;

  public static final int neutralBtn = 2131363318;

  public static final int neutralTxt = 2131363319;

  public static final int never = 2131363320;

  public static final int neverCompleteToEnd = 2131363321;

  public static final int neverCompleteToStart = 2131363322;

  public static final int never_display = 2131363323;

  public static final int newBadge = 2131363324;

  public static final int newEventIconImg = 2131363325;

  public static final int newEventLayout = 2131363326;

  public static final int newEventTxt = 2131363327;

  public static final int newHospitalDividerView = 2131363328;

  public static final int newHospitalIconImg = 2131363329;

  public static final int newLocationFilterBtn = 2131363330;

  public static final int newMessageFab = 2131363331;

  public static final int newUser = 2131363332;

  public static final int newUserTitle = 2131363333;

  public static final int new_badge = 2131363334;

  public static final int new_image = 2131363335;

  public static final int next = 2131363336;

  public static final int nextBtn = 2131363337;

  public static final int nickNameInput = 2131363338;

  public static final int nickname = 2131363339;

  public static final int nicknameAndTime = 2131363340;

  public static final int nicknameCallView = 2131363341;

  public static final int nicknameClearBtn = 2131363342;

  public static final int nicknameErrorTxt = 2131363343;

  public static final int nicknameInput = 2131363344;

  public static final int nicknameInputView = 2131363345;

  public static final int nicknameTxt = 2131363346;

  public static final int nickname_item = 2131363347;

  public static final int nickname_layout = 2131363348;

  public static final int noBtn = 2131363349;

  public static final int noExtraChargeText = 2131363350;

  public static final int noExtraSelling = 2131363351;

  public static final int noScroll = 2131363352;

  public static final int noState = 2131363353;

  public static final int nonTouchableFrameLayout = 2131363354;

  public static final int none = 2131363355;

  public static final int normal = 2131363356;

  public static final int normalCntTxt = 2131363357;

  public static final int normalLayout = 2131363358;

  public static final int normalPriceLayout = 2131363359;

  public static final int normalProgressBar = 2131363360;

  public static final int normalTxt = 2131363361;

  public static final int normal_cnt = 2131363362;

  public static final int normal_layout = 2131363363;

  public static final int normal_progress = 2131363364;

  public static final int normal_txt = 2131363365;

  public static final int north = 2131363366;

  public static final int notHelpfulBtn = 2131363367;

  public static final int noti_image = 2131363368;

  public static final int notice = 2131363369;

  public static final int noticeTxt = 2131363370;

  public static final int notice_popup_background = 2131363371;

  public static final int notification_background = 2131363372;

  public static final int notification_main_column = 2131363373;

  public static final int notification_main_column_container = 2131363374;

  public static final int nowrap = 2131363375;

  public static final int numberTxt = 2131363376;

  /**
   * off is 2131363377 and on is 2131363384, 7 apart, with the six names from officeTimeTitleTxt
   * through omnibox_url_section between them. The two are not adjacent despite forming a pair in
   * meaning.
   */
  public static final int off = 2131363377;

  public static final int officeTimeTitleTxt = 2131363378;

  public static final int officeTimeTxt = 2131363379;

  public static final int oldUserList = 2131363380;

  public static final int oldUserTitle = 2131363381;

  public static final int omnibox_title_section = 2131363382;

  public static final int omnibox_url_section = 2131363383;

  public static final int on = 2131363384;

  public static final int onAttachStateChangeListener = 2131363385;

  public static final int onDateChanged = 2131363386;

  public static final int onTouch = 2131363387;

  public static final int onlyParticipantsCanWriteTxt = 2131363388;

  public static final int opTagBtn = 2131363389;

  public static final int opTagChipsEditView = 2131363390;

  public static final int opTagDivider = 2131363391;

  public static final int opTagFilterView = 2131363392;

  public static final int opTagHorizontalListView = 2131363393;

  public static final int opTagImg = 2131363394;

  public static final int opTagRecycler = 2131363395;

  public static final int opTagRecyclerView = 2131363396;

  public static final int opTagSelectDescription = 2131363397;

  public static final int opTagTxt = 2131363398;

  public static final int op_area = 2131363399;

  public static final int open_detail = 2131363400;

  public static final int open_graph = 2131363401;

  public static final int operateTime = 2131363402;

  public static final int operate_time = 2131363403;

  public static final int operating_time_title = 2131363404;

  public static final int operationBadgeView = 2131363405;

  public static final int operationContentsTxt = 2131363406;

  public static final int operationCost = 2131363407;

  public static final int operationCostLayout = 2131363408;

  public static final int operationImg = 2131363409;

  public static final int operationLayout = 2131363410;

  public static final int operationMainTagBadgeStack = 2131363411;

  public static final int operationMainTagSeeMoreTxt = 2131363412;

  public static final int operationNameTxt = 2131363413;

  public static final int operationRecyclerView = 2131363414;

  public static final int operationTag = 2131363415;

  public static final int operationTagAddBtn = 2131363416;

  public static final int operationTagChipEditView = 2131363417;

  public static final int operationTagPlaceHolder = 2131363418;

  public static final int operationTitle = 2131363419;

  public static final int operationTitleDivider = 2131363420;

  public static final int operationTxt = 2131363421;

  public static final int operationView = 2131363422;

  public static final int operation_tag_list = 2131363423;

  public static final int optionInput = 2131363424;

  public static final int optionNameTxt = 2131363425;

  public static final int optionRecycler = 2131363426;

  public static final int optionSelect = 2131363427;

  public static final int optionTitle = 2131363428;

  public static final int option_name = 2131363429;

  public static final int optionalBarrier = 2131363430;

  public static final int optionalLayoutParent = 2131363431;

  public static final int orange = 2131363432;

  public static final int originPrice = 2131363433;

  public static final int originPriceTxt = 2131363434;

  public static final int original = 2131363435;

  public static final int originalPriceLayout = 2131363436;

  public static final int originalPriceTaxTxt = 2131363437;

  public static final int originalPriceTitleTxt = 2131363438;

  public static final int originalPriceTxt = 2131363439;

  public static final int osVersionTxt = 2131363440;

  public static final int outline = 2131363441;

  public static final int outward = 2131363442;

  public static final int oval = 2131363443;

  public static final int overlay_root = 2131363444;

  public static final int overshoot = 2131363445;

  public static final int package_icon = 2131363446;

  public static final int package_list = 2131363447;

  public static final int package_name = 2131363448;

  public static final int packed = 2131363449;

  public static final int paddingView = 2131363450;

  public static final int page = 2131363451;

  public static final int pageCardRecyclerView = 2131363452;

  public static final int pageCardView = 2131363453;

  public static final int pageImageView = 2131363454;

  public static final int pageSummary = 2131363455;

  public static final int pageTitle = 2131363456;

  public static final int pageTitleTxt = 2131363457;

  public static final int pageViewRoot = 2131363458;

  public static final int page_title = 2131363459;

  /**
   * pager (2131363460) is the lowercase counterpart of PAGER (2131361851), 1609 lower. Only the
   * first character's case separates these two constants.
   */
  public static final int pager = 2131363460;

  public static final int paginationView = 2131363461;

  public static final int parallax = 2131363462;

  public static final int parent = 2131363463;

  public static final int parentLayout = 2131363464;

  public static final int parentPanel = 2131363465;

  public static final int parentRelative = 2131363466;

  public static final int parent_matrix = 2131363467;

  public static final int part_image = 2131363468;

  public static final int part_price = 2131363469;

  public static final int part_recyclerview = 2131363470;

  public static final int part_text = 2131363471;

  public static final int partner = 2131363472;

  public static final int parts = 2131363473;

  public static final int passBtn = 2131363474;

  public static final int passCodeInput = 2131363475;

  public static final int passCodeInputTimeTxt = 2131363476;

  public static final int passCodeLayout = 2131363477;

  public static final int passCodeTitle = 2131363478;

  public static final int password = 2131363479;

  public static final int passwordConfirmInput = 2131363480;

  public static final int passwordInput = 2131363481;

  public static final int password_reset_divider = 2131363482;

  public static final int password_reset_layout = 2131363483;

  public static final int password_toggle = 2131363484;

  public static final int path = 2131363485;

  public static final int pathRelative = 2131363486;

  public static final int payMethodRecycler = 2131363487;

  public static final int payMethodTitle = 2131363488;

  public static final int payMethodTxt = 2131363489;

  public static final int peekHeight = 2131363490;

  public static final int percent = 2131363491;

  public static final int performDoctor = 2131363492;

  public static final int periodInfo = 2131363493;

  public static final int periodInfoTxt = 2131363494;

  public static final int periodTitle = 2131363495;

  public static final int periodTxt = 2131363496;

  public static final int phoneNumInput = 2131363497;

  public static final int phoneNumLayout = 2131363498;

  public static final int phoneNumberDivider = 2131363499;

  public static final int phoneTitle = 2131363500;

  public static final int phone_number_item = 2131363501;

  public static final int phone_number_layout = 2131363502;

  public static final int photoBtn = 2131363503;

  public static final int photoCardView = 2131363504;

  public static final int photoDescriptionTxt = 2131363505;

  public static final int photoImg = 2131363506;

  public static final int photoLayout = 2131363507;

  public static final int photoListView = 2131363508;

  public static final int photoSetNormal = 2131363509;

  public static final int photoTitleTxt = 2131363510;

  public static final int photoView = 2131363511;

  public static final int photo_btn = 2131363512;

  public static final int photo_url = 2131363513;

  public static final int pickImage = 2131363514;

  public static final int pickSubTitle = 2131363515;

  public static final int pickTitle = 2131363516;

  public static final int pick_from_gallery = 2131363517;

  public static final int pin = 2131363518;

  public static final int plain = 2131363519;

  public static final int playInfoTxt = 2131363520;

  public static final int playTimeBadge = 2131363521;

  public static final int playTimeTxt = 2131363522;

  public static final int playVideoIconImg = 2131363523;

  public static final int pointImg = 2131363524;

  public static final int pointLayout = 2131363525;

  public static final int pointTxt = 2131363526;

  public static final int policy = 2131363527;

  public static final int policyInfoTxt = 2131363528;

  public static final int position = 2131363529;

  public static final int positiveBtn = 2131363530;

  public static final int postBtn = 2131363531;

  public static final int postEvaluateBtn = 2131363532;

  public static final int postLayout = 2131363533;

  public static final int postPhoto = 2131363534;

  public static final int prePhoto = 2131363535;

  public static final int preferenceDivider = 2131363536;

  public static final int pressed = 2131363537;

  public static final int price = 2131363538;

  public static final int priceCurrencyTxt = 2131363539;

  public static final int priceFooter = 2131363540;

  public static final int priceHeader = 2131363541;

  public static final int priceHelperLayout = 2131363542;

  public static final int priceInput = 2131363543;

  public static final int priceRangeTxt = 2131363544;

  public static final int priceSubTitle = 2131363545;

  public static final int priceText = 2131363546;

  public static final int priceTitle = 2131363547;

  public static final int priceTitleTxt = 2131363548;

  public static final int priceTxt = 2131363549;

  public static final int price_unit = 2131363550;

  public static final int primary = 2131363551;

  public static final int primaryBtn = 2131363552;

  public static final int privacy = 2131363553;

  public static final int privacyCollectionChk = 2131363554;

  public static final int privacyCollectionOptionalChk = 2131363555;

  public static final int privacyCollectionOptionalSeeDetailTxt = 2131363556;

  public static final int privacyCollectionSeeDetailTxt = 2131363557;

  public static final int privacyConsent = 2131363558;

  public static final int privacyConsentView = 2131363559;

  public static final int privacyPolicyChk = 2131363560;

  public static final int privacyPolicySeeDetailTxt = 2131363561;

  public static final int privacyProvideChk = 2131363562;

  public static final int privacyProvideSeeDetailTxt = 2131363563;

  public static final int privacySeeDetailTxt = 2131363564;

  public static final int productDesc = 2131363565;

  public static final int productDescription = 2131363566;

  public static final int productMinimumPrice = 2131363567;

  public static final int productMinimumPriceFrom = 2131363568;

  public static final int productName = 2131363569;

  public static final int productNameTxt = 2131363570;

  public static final int profileIcon = 2131363571;

  public static final int profileImage = 2131363572;

  public static final int profileImg = 2131363573;

  public static final int profile_image = 2131363574;

  public static final int progress = 2131363575;

  /**
   * progress (2131363575), progressBar (2131363576), progress_bar (2131363577), progress_circular
   * and progress_horizontal (2131363579) are five consecutive values. Camel case comes before
   * underscore, and 'c' sorts before 'h'.
   */
  public static final int progressBar = 2131363576;

  public static final int progress_bar = 2131363577;

  public static final int progress_circular = 2131363578;

  public static final int progress_horizontal = 2131363579;

  public static final int provinceRecyclerView = 2131363580;

  public static final int purchasableIcon = 2131363581;

  public static final int purchasableToggle = 2131363582;

  public static final int purchaseBtn = 2131363583;

  public static final int purchaseButtonView = 2131363584;

  public static final int purchaseCountTxt = 2131363585;

  public static final int purchaseDateTitle = 2131363586;

  public static final int purchaseDateTxt = 2131363587;

  public static final int purchaseFilter = 2131363588;

  public static final int purchaseInfoLayout = 2131363589;

  public static final int purchaseNumberTxt = 2131363590;

  public static final int purchaseStateTxt = 2131363591;

  public static final int purchaseStatusTxt = 2131363592;

  public static final int purchaseTimeLayout = 2131363593;

  public static final int pushChk = 2131363594;

  public static final int qText = 2131363595;

  public static final int qnaCount = 2131363596;

  public static final int quantityTitleTxt = 2131363597;

  public static final int quantityTxt = 2131363598;

  public static final int questionArea = 2131363599;

  public static final int questionContentsShareAcceptTxt = 2131363600;

  public static final int questionDataAnalysisAcceptTxt = 2131363601;

  public static final int questionLayout = 2131363602;

  public static final int questionMarkImg = 2131363603;

  public static final int questionText = 2131363604;

  public static final int questionTxt = 2131363605;

  public static final int radial = 2131363606;

  public static final int radio = 2131363607;

  public static final int radioBtnRecyclerView = 2131363608;

  public static final int radioButton = 2131363609;

  public static final int rankTxt = 2131363610;

  public static final int rankingText = 2131363611;

  public static final int rateCntDividerView = 2131363612;

  public static final int rateCntTxt = 2131363613;

  public static final int rateCount = 2131363614;

  public static final int rateTxt = 2131363615;

  public static final int ratingArea = 2131363616;

  public static final int ratingAvgLayout = 2131363617;

  public static final int ratingAvgTxt = 2131363618;

  public static final int ratingBar = 2131363619;

  public static final int ratingCnt = 2131363620;

  public static final int ratingCount = 2131363621;

  public static final int ratingCountTxt = 2131363622;

  public static final int ratingImage = 2131363623;

  public static final int ratingImg = 2131363624;

  public static final int ratingLayout = 2131363625;

  public static final int ratingOverlay = 2131363626;

  public static final int ratingPlaceHolder = 2131363627;

  public static final int ratingStar = 2131363628;

  public static final int ratingText = 2131363629;

  public static final int ratingTxt = 2131363630;

  public static final int rating_avg = 2131363631;

  public static final int rating_avg_layout = 2131363632;

  public static final int rating_layout = 2131363633;

  public static final int rating_not_yet = 2131363634;

  /**
   * ratingbar (2131363635) and ratingBar (2131363619) are 16 apart. All ratingC… through
   * rating_not_yet names fall between them, because 'B' (66) is below both '_' (95) and 'b' (98).
   */
  public static final int ratingbar = 2131363635;

  public static final int ratio = 2131363636;

  public static final int readMark = 2131363637;

  public static final int realModelRequestBtn = 2131363638;

  public static final int reasonDetail = 2131363639;

  public static final int reasonDetailLength = 2131363640;

  public static final int reasonFact = 2131363641;

  public static final int reasonLayout = 2131363642;

  public static final int reasonNoCopy = 2131363643;

  public static final int reasonNoDefame = 2131363644;

  public static final int reasonNoInsult = 2131363645;

  public static final int reasonPublicProfit = 2131363646;

  public static final int reasonTxt = 2131363647;

  public static final int reason_etc = 2131363648;

  public static final int receiptCaptionTxt = 2131363649;

  public static final int receiptCardView = 2131363650;

  public static final int receiptDescriptionTxt = 2131363651;

  public static final int receiptImg = 2131363652;

  public static final int receiptLayout = 2131363653;

  public static final int receiptOptionalTxt = 2131363654;

  public static final int receiptPhoto = 2131363655;

  public static final int receiptTitleTxt = 2131363656;

  public static final int receiptTxt = 2131363657;

  public static final int receiveRecommendBtn = 2131363658;

  public static final int receive_info_btn = 2131363659;

  public static final int recentHospitalEvalTitleTxt = 2131363660;

  public static final int recentKeywordRemoveBtn = 2131363661;

  public static final int recentKeywordTitleTxt = 2131363662;

  public static final int recentlyLocationTitle = 2131363663;

  public static final int recommendView = 2131363664;

  public static final int recoverInfo = 2131363665;

  public static final int recoverTitle = 2131363666;

  public static final int rectProfileImg = 2131363667;

  public static final int rectangle = 2131363668;

  public static final int rectangleHorizontalOnly = 2131363669;

  public static final int rectangleVerticalOnly = 2131363670;

  public static final int rectangles = 2131363671;

  public static final int recycler = 2131363672;

  /**
   * recyclerView (2131363673) and recycler_view (2131363676) are 3 apart. recyclerViewLayout
   * (2131363674) and recycler_countryDialog (2131363675) sit between, since '_c' sorts before
   * '_v'.
   */
  public static final int recyclerView = 2131363673;

  public static final int recyclerViewLayout = 2131363674;

  public static final int recycler_countryDialog = 2131363675;

  public static final int recycler_view = 2131363676;

  public static final int redeemPointBtn = 2131363677;

  public static final int refreshLayout = 2131363678;

  public static final int refreshable_view_inner = 2131363679;

  public static final int refreshed = 2131363680;

  public static final int regionBadge = 2131363681;

  public static final int regionBtn = 2131363682;

  public static final int regionRecyclerView = 2131363683;

  public static final int registerBtn = 2131363684;

  public static final int reloadBtn = 2131363685;

  public static final int remainTimeTxt = 2131363686;

  public static final int remindLayout = 2131363687;

  public static final int remoteConfigTxt = 2131363688;

  public static final int remoteValue = 2131363689;

  public static final int repeat = 2131363690;

  public static final int reply_btn = 2131363691;

  public static final int reply_img = 2131363692;

  public static final int reply_txt = 2131363693;

  public static final int report = 2131363694;

  public static final int reportBtn = 2131363695;

  public static final int report_btn = 2131363696;

  public static final int report_desc = 2131363697;

  public static final int report_layout = 2131363698;

  public static final int report_title = 2131363699;

  public static final int requestBtn = 2131363700;

  public static final int requestCntTxt = 2131363701;

  public static final int requestImg = 2131363702;

  public static final int requestLayout = 2131363703;

  public static final int requestPumpkinBtn = 2131363704;

  public static final int requestRestore = 2131363705;

  public static final int requestTimeTitleTxt = 2131363706;

  public static final int requestTxt = 2131363707;

  public static final int requesterNickname = 2131363708;

  public static final int reselectTxt = 2131363709;

  public static final int reservationBtn = 2131363710;

  public static final int reservationBtnB = 2131363711;

  public static final int reservationNudgeLayout = 2131363712;

  public static final int reservationTimeTxt = 2131363713;

  public static final int reserveEnableTxt = 2131363714;

  public static final int reset = 2131363715;

  public static final int resetBtn = 2131363716;

  public static final int residentRegiNumberFront = 2131363717;

  public static final int residentRegiNumberRear = 2131363718;

  public static final int residentRegiNumberRearHide = 2131363719;

  public static final int restart = 2131363720;

  public static final int restoreReasonSubTitle = 2131363721;

  public static final int restoreReasonTitle = 2131363722;

  public static final int resultCntTxt = 2131363723;

  public static final int resultCountTxt = 2131363724;

  public static final int result_recycler_view = 2131363725;

  public static final int retryBtn = 2131363726;

  public static final int reverse = 2131363727;

  public static final int reverseSawtooth = 2131363728;

  public static final int review = 2131363729;

  public static final int reviewCntPlaceHolder = 2131363730;

  public static final int reviewCntTxt = 2131363731;

  public static final int reviewCount = 2131363732;

  public static final int reviewCountTxt = 2131363733;

  public static final int reviewCreateTimeTxt = 2131363734;

  public static final int reviewDetailEvent = 2131363735;

  public static final int reviewDetailInfo = 2131363736;

  public static final int reviewGridView = 2131363737;

  public static final int reviewImage = 2131363738;

  public static final int reviewImg = 2131363739;

  public static final int reviewLayout = 2131363740;

  public static final int reviewNestView = 2131363741;

  public static final int reviewRecyclerView = 2131363742;

  public static final int reviewTab = 2131363743;

  public static final int reviewTabTxt = 2131363744;

  public static final int reviewTabbarDivider = 2131363745;

  public static final int reviewTag = 2131363746;

  public static final int reviewTranslateBtn = 2131363747;

  public static final int reviewTxt = 2131363748;

  public static final int review_title = 2131363749;

  public static final int rfc822 = 2131363750;

  public static final int right = 2131363751;

  public static final int rightArrow = 2131363752;

  public static final int rightBtn = 2131363753;

  public static final int rightIcon = 2131363754;

  public static final int rightMenuItem = 2131363755;

  public static final int rightToLeft = 2131363756;

  public static final int right_arrow = 2131363757;

  public static final int right_before_after = 2131363758;

  public static final int right_icon = 2131363759;

  public static final int right_side = 2131363760;

  public static final int right_to_left = 2131363761;

  public static final int right_top_image = 2131363762;

  public static final int rippleOverlay = 2131363763;

  public static final int rlClickConsumer = 2131363764;

  public static final int rlMainBar = 2131363765;

  public static final int rlNoti = 2131363766;

  public static final int rlSearcgBar = 2131363767;

  public static final int rl_holder = 2131363768;

  public static final int rl_query_holder = 2131363769;

  public static final int rl_title = 2131363770;

  /**
   * root (2131363771) through root_view (2131363777) are seven adjacent constants. rootView
   * (2131363775) and root_view (2131363777) differ only in the underscore and capital and are 2
   * apart.
   */
  public static final int root = 2131363771;

  public static final int rootConstraint = 2131363772;

  public static final int rootContent = 2131363773;

  public static final int rootLayout = 2131363774;

  public static final int rootView = 2131363775;

  public static final int root_layout = 2131363776;

  public static final int root_view = 2131363777;

  public static final int rotateBtn = 2131363778;

  public static final int rounded = 2131363779;

  public static final int roundedImageView = 2131363780;

  public static final int roundedProfileImg = 2131363781;

  public static final int rounded_image = 2131363782;

  public static final int row = 2131363783;

  public static final int row_index_key = 2131363784;

  public static final int row_reverse = 2131363785;

  public static final int sBack = 2131363786;

  public static final int satellite = 2131363787;

  public static final int satis_progress = 2131363788;

  public static final int satisfactionCntTxt = 2131363789;

  public static final int satisfactionProgressBar = 2131363790;

  public static final int satisfactionTxt = 2131363791;

  public static final int satisfaction_cnt = 2131363792;

  public static final int satisfaction_txt = 2131363793;

  public static final int saveCountTxt = 2131363794;

  public static final int saveImage = 2131363795;

  public static final int saveLayout = 2131363796;

  public static final int save_non_transition_alpha = 2131363797;

  public static final int save_overlay_view = 2131363798;

  public static final int sawtooth = 2131363799;

  public static final int scale = 2131363800;

  public static final int scoreCountTxt = 2131363801;

  public static final int scoreImage = 2131363802;

  public static final int scoreTxt = 2131363803;

  public static final int screen = 2131363804;

  public static final int screen_image = 2131363805;

  public static final int scroll = 2131363806;

  public static final int scrollIndicatorDown = 2131363807;

  public static final int scrollIndicatorUp = 2131363808;

  public static final int scrollView = 2131363809;

  public static final int scroll_to_bottom = 2131363810;

  public static final int scrollable = 2131363811;

  public static final int search = 2131363812;

  public static final int searchAliasTxt = 2131363813;

  public static final int searchAndFilterLayout = 2131363814;

  public static final int searchArea = 2131363815;

  public static final int searchClear = 2131363816;

  public static final int searchClearBtn = 2131363817;

  public static final int searchConcernTreatmentFilterView = 2131363818;

  public static final int searchDivider = 2131363819;

  public static final int searchEditText = 2131363820;

  public static final int searchFilterView = 2131363821;

  public static final int searchHintTxt = 2131363822;

  public static final int searchImg = 2131363823;

  public static final int searchInput = 2131363824;

  public static final int searchInputHintText = 2131363825;

  public static final int searchItem = 2131363826;

  public static final int searchLayout = 2131363827;

  public static final int searchLocationFilterBtn = 2131363828;

  public static final int searchLocationFilterButton = 2131363829;

  public static final int searchResultRecyclerView = 2131363830;

  public static final int searchTextCheckBox = 2131363831;

  public static final int searchToolbar = 2131363832;

  public static final int search_badge = 2131363833;

  public static final int search_bar = 2131363834;

  public static final int search_button = 2131363835;

  public static final int search_clear = 2131363836;

  public static final int search_close_btn = 2131363837;

  public static final int search_edit_frame = 2131363838;

  public static final int search_go_btn = 2131363839;

  public static final int search_mag_icon = 2131363840;

  public static final int search_plate = 2131363841;

  public static final int search_src_text = 2131363842;

  public static final int search_voice_btn = 2131363843;

  public static final int secondBtn = 2131363844;

  public static final int secondButton = 2131363845;

  public static final int secondContentBTxt = 2131363846;

  public static final int secondDivider = 2131363847;

  public static final int secondItem = 2131363848;

  public static final int secondItemView = 2131363849;

  public static final int secondary = 2131363850;

  public static final int section = 2131363851;

  public static final int seeAll = 2131363852;

  public static final int seeAllBtn = 2131363853;

  public static final int seeAllCommentLayout = 2131363854;

  public static final int seeAllCommentTxt = 2131363855;

  public static final int seeAllEventGroupTxt = 2131363856;

  public static final int seeCancelPolicyBtn = 2131363857;

  public static final int seeDetail = 2131363858;

  public static final int seeDetailBtn = 2131363859;

  public static final int seeDetailTxt = 2131363860;

  public static final int seeEventBtn = 2131363861;

  public static final int seeMoreBtn = 2131363862;

  public static final int seeMoreDivider = 2131363863;

  public static final int seeMoreImg = 2131363864;

  public static final int seeMoreLayout = 2131363865;

  public static final int seeMoreTxt = 2131363866;

  public static final int seeOthersBtn = 2131363867;

  public static final int seePurchaseInfoBtn = 2131363868;

  public static final int see_all = 2131363869;

  public static final int seekBar = 2131363870;

  public static final int selectBtn = 2131363871;

  public static final int selectCountTxt = 2131363872;

  public static final int selectLocationBtn = 2131363873;

  public static final int selectOverlayImage = 2131363874;

  public static final int select_dialog_listview = 2131363875;

  public static final int selected = 2131363876;

  public static final int selectedRecycler = 2131363877;

  public static final int selectedRegionLayout = 2131363878;

  public static final int selectedRegionLayoutShadow = 2131363879;

  public static final int selectedRegionRecyclerView = 2131363880;

  public static final int selectedRegionTxt = 2131363881;

  public static final int selectedTagsView = 2131363882;

  public static final int selectedView = 2131363883;

  public static final int selected_recycler = 2131363884;

  public static final int selected_value = 2131363885;

  public static final int selection_type = 2131363886;

  public static final int send = 2131363887;

  public static final int sendBtn = 2131363888;

  public static final int sendBtnLayout = 2131363889;

  public static final int sendFailLayout = 2131363890;

  public static final int sendPhoneNumBtn = 2131363891;

  public static final int serviceChk = 2131363892;

  public static final int serviceSeeDetailTxt = 2131363893;

  public static final int sexAll = 2131363894;

  public static final int sexFemale = 2131363895;

  public static final int sexFemaleTxt = 2131363896;

  public static final int sexMale = 2131363897;

  public static final int sexMaleTxt = 2131363898;

  public static final int sexTitle = 2131363899;

  public static final int sexTitleTxt = 2131363900;

  public static final int share = 2131363901;

  public static final int shareInfoBtn = 2131363902;

  public static final int shareItem = 2131363903;

  public static final int sharedValueSet = 2131363904;

  public static final int sharedValueUnset = 2131363905;

  /**
   * sheetDelete (2131363906) and sheet_delete (2131363910) are 4 apart. The same gap holds for
   * sheetLike/sheet_like (2131363907/2131363911), sheetReply/sheet_reply and
   * sheetReport/sheet_report, because each set of four sorts in the same internal order.
   */
  public static final int sheetDelete = 2131363906;

  public static final int sheetLike = 2131363907;

  public static final int sheetReply = 2131363908;

  public static final int sheetReport = 2131363909;

  public static final int sheet_delete = 2131363910;

  public static final int sheet_like = 2131363911;

  public static final int sheet_reply = 2131363912;

  public static final int sheet_report = 2131363913;

  public static final int shimmerContentLayout = 2131363914;

  public static final int shimmerEventImgLayout = 2131363915;

  public static final int shimmerImgLayout = 2131363916;

  public static final int shortcut = 2131363917;

  public static final int showCustom = 2131363918;

  public static final int showHome = 2131363919;

  public static final int showTitle = 2131363920;

  public static final int sidoBadgeView = 2131363921;

  public static final int signUpPointNudgeTxt = 2131363922;

  public static final int simpleNameTxt = 2131363923;

  public static final int sin = 2131363924;

  public static final int singleTreatmentFilter = 2131363925;

  public static final int skipCollapsed = 2131363926;

  public static final int skipDesc = 2131363927;

  public static final int skipped = 2131363928;

  public static final int slide = 2131363929;

  public static final int small = 2131363930;

  public static final int smsChk = 2131363931;

  public static final int sms_alarm = 2131363932;

  public static final int snackbar_action = 2131363933;

  public static final int snackbar_text = 2131363934;

  public static final int snap = 2131363935;

  public static final int snapMargins = 2131363936;

  public static final int snsIdInfoImg = 2131363937;

  public static final int snsIdInput = 2131363938;

  public static final int snsIdTitle = 2131363939;

  public static final int snsLayout = 2131363940;

  public static final int snsLoginLayout = 2131363941;

  public static final int software = 2131363942;

  public static final int sortBtn = 2131363943;

  public static final int sortButton = 2131363944;

  public static final int sortCreateTimeTxt = 2131363945;

  public static final int sortDropDown = 2131363946;

  public static final int sortFilterBtn = 2131363947;

  public static final int sortHotRatingTxt = 2131363948;

  public static final int sortTxt = 2131363949;

  public static final int sortUpdateTimeTxt = 2131363950;

  /**
   * sort_create_time (2131363951), sort_ratings (2131363952) and sort_update (2131363953) come
   * after every camel-case sort… name, ending with sortUpdateTimeTxt at 2131363950.
   */
  public static final int sort_create_time = 2131363951;

  public static final int sort_ratings = 2131363952;

  public static final int sort_update = 2131363953;

  public static final int south = 2131363954;

  public static final int space = 2131363955;

  public static final int space_around = 2131363956;

  public static final int space_between = 2131363957;

  public static final int space_evenly = 2131363958;

  public static final int spacer = 2131363959;

  public static final int spacing = 2131363960;

  public static final int specialFilters = 2131363961;

  public static final int special_effects_controller_view_tag = 2131363962;

  public static final int spin_kit = 2131363963;

  public static final int splashImg = 2131363964;

  public static final int splashTextImg = 2131363965;

  public static final int spline = 2131363966;

  public static final int split_action_bar = 2131363967;

  public static final int sponsorImage = 2131363968;

  public static final int spread = 2131363969;

  public static final int spread_inside = 2131363970;

  public static final int spring = 2131363971;

  public static final int square = 2131363972;

  public static final int src_atop = 2131363973;

  public static final int src_in = 2131363974;

  public static final int src_over = 2131363975;

  public static final int standard = 2131363976;

  public static final int start = 2131363977;

  public static final int startBtn = 2131363978;

  public static final int startHorizontal = 2131363979;

  public static final int startToEnd = 2131363980;

  public static final int startVertical = 2131363981;

  public static final int stateTxt = 2131363982;

  public static final int staticLayout = 2131363983;

  public static final int staticMap = 2131363984;

  public static final int staticPostLayout = 2131363985;

  public static final int status_bar_latest_event_content = 2131363986;

  public static final int stepImg = 2131363987;

  public static final int stop = 2131363988;

  public static final int stretch = 2131363989;

  public static final int subInfoTxt = 2131363990;

  public static final int subKeyword = 2131363991;

  public static final int subOperationCostTxt = 2131363992;

  public static final int subTabLayout = 2131363993;

  public static final int subTabRoot = 2131363994;

  public static final int subTitleTxt = 2131363995;

  public static final int sub_title = 2131363996;

  public static final int submenuarrow = 2131363997;

  public static final int submitBtn = 2131363998;

  public static final int submit_area = 2131363999;

  public static final int subscribe = 2131364000;

  public static final int subscribeBtn = 2131364001;

  public static final int subscribeImage = 2131364002;

  public static final int subscribeLayout = 2131364003;

  public static final int subscribeText = 2131364004;

  public static final int subscribe_layout = 2131364005;

  public static final int subtitle = 2131364006;

  /**
   * subtitle1 through subtitle6 take 2131364007 to 2131364012, so subtitle6 = subtitle1 + 5.
   * subtitleTxt (2131364013) follows because digits sort below 'T'.
   */
  public static final int subtitle1 = 2131364007;

  public static final int subtitle2 = 2131364008;

  public static final int subtitle3 = 2131364009;

  public static final int subtitle4 = 2131364010;

  public static final int subtitle5 = 2131364011;

  public static final int subtitle6 = 2131364012;

  public static final int subtitleTxt = 2131364013;

  public static final int subwayName = 2131364014;

  public static final int subwayNumberContainer = 2131364015;

  public static final int summary = 2131364016;

  public static final int summaryLayout = 2131364017;

  public static final int summaryPlaceHolder = 2131364018;

  public static final int summaryTitleTxt = 2131364019;

  public static final int summaryTitleView = 2131364020;

  public static final int summaryTxt = 2131364021;

  public static final int summaryView = 2131364022;

  public static final int sunglass = 2131364023;

  public static final int supportScrollUp = 2131364024;

  public static final int supportingLangLayout = 2131364025;

  public static final int supportingLangTitle = 2131364026;

  public static final int surgicalLayout = 2131364027;

  public static final int surveyTitle = 2131364028;

  public static final int svBar = 2131364029;

  public static final int swipe = 2131364030;

  /**
   * swipeLayout (2131364031), swipeRefresh (2131364032), swipe_refresh (2131364033) and
   * swipe_refresh_layout (2131364034) are consecutive. The last is one above swipe_refresh because
   * it extends that name.
   */
  public static final int swipeLayout = 2131364031;

  public static final int swipeRefresh = 2131364032;

  public static final int swipe_refresh = 2131364033;

  public static final int swipe_refresh_layout = 2131364034;

  public static final int switchLoc = 2131364035;

  /**
   * tabLayout (2131364036) and tab_layout (2131364039) are 3 apart, with tabLayoutDivider and
   * tabMode sorting between them.
   */
  public static final int tabLayout = 2131364036;

  public static final int tabLayoutDivider = 2131364037;

  public static final int tabMode = 2131364038;

  public static final int tab_layout = 2131364039;

  public static final int tabbarDivider = 2131364040;

  public static final int tabbar_divider = 2131364041;

  public static final int tag = 2131364042;

  /**
   * tag1 through tag6 take 2131364043 to 2131364048. tag appears just before them at 2131364042,
   * since a name sorts before its own extensions.
   */
  public static final int tag1 = 2131364043;

  public static final int tag2 = 2131364044;

  public static final int tag3 = 2131364045;

  public static final int tag4 = 2131364046;

  public static final int tag5 = 2131364047;

  public static final int tag6 = 2131364048;

  public static final int tagImg = 2131364049;

  public static final int tagListView = 2131364050;

  public static final int tagNameTxt = 2131364051;

  public static final int tagNestView = 2131364052;

  public static final int tagRecycler = 2131364053;

  public static final int tagSwitch = 2131364054;

  public static final int tagTitleTxt = 2131364055;

  /**
   * The tag_ fields run from 2131364056 to 2131364069, fourteen values in character order.
   * tag_price_recycler (2131364063) falls among them between tag_on_receive_content_mime_types and
   * tag_screen_reader_focusable by its letters.
   */
  public static final int tag_accessibility_actions = 2131364056;

  public static final int tag_accessibility_clickable_spans = 2131364057;

  public static final int tag_accessibility_heading = 2131364058;

  public static final int tag_accessibility_pane_title = 2131364059;

  public static final int tag_on_apply_window_listener = 2131364060;

  public static final int tag_on_receive_content_listener = 2131364061;

  public static final int tag_on_receive_content_mime_types = 2131364062;

  public static final int tag_price_recycler = 2131364063;

  public static final int tag_screen_reader_focusable = 2131364064;

  public static final int tag_state_description = 2131364065;

  public static final int tag_transition_group = 2131364066;

  public static final int tag_unhandled_key_event_manager = 2131364067;

  public static final int tag_unhandled_key_listeners = 2131364068;

  public static final int tag_window_insets_animation_callback = 2131364069;

  public static final int take_default = 2131364070;

  public static final int take_picture = 2131364071;

  public static final int targetDescriptionTxt = 2131364072;

  public static final int targetImg = 2131364073;

  public static final int targetInfoLayout = 2131364074;

  public static final int targetTitleTxt = 2131364075;

  public static final int target_entity_area = 2131364076;

  public static final int target_entity_image = 2131364077;

  public static final int target_entity_name = 2131364078;

  public static final int telephoneImg = 2131364079;

  public static final int tenToTwelveBtn = 2131364080;

  public static final int tenToTwelveBtnText = 2131364081;

  public static final int terrain = 2131364082;

  public static final int tertiary = 2131364083;

  public static final int tertiaryBtn = 2131364084;

  /**
   * The four test_ fields are 2131364085 through 2131364088. The checkbox pair sorts before the
   * radiobutton pair, and within each pair "android" sorts before "app" because 'n' is below 'p'.
   */
  public static final int test_checkbox_android_button_tint = 2131364085;

  public static final int test_checkbox_app_button_tint = 2131364086;

  public static final int test_radiobutton_android_button_tint = 2131364087;

  public static final int test_radiobutton_app_button_tint = 2131364088;

  public static final int text = 2131364089;

  /**
   * text1 (2131364090) and text2 (2131364091) follow text (2131364089), and textArea (2131364092)
   * comes next because digits sort below capital letters.
   */
  public static final int text1 = 2131364090;

  public static final int text2 = 2131364091;

  public static final int textArea = 2131364092;

  public static final int textCountTxt = 2131364093;

  public static final int textEnd = 2131364094;

  public static final int textSpacerNoButtons = 2131364095;

  public static final int textSpacerNoTitle = 2131364096;

  public static final int textStart = 2131364097;

  public static final int textTop = 2131364098;

  public static final int textView = 2131364099;

  public static final int textView_code = 2131364100;

  public static final int textView_countryName = 2131364101;

  public static final int textView_noresult = 2131364102;

  public static final int textView_selectedCountry = 2131364103;

  public static final int textView_title = 2131364104;

  public static final int textWatcher = 2131364105;

  public static final int text_input_end_icon = 2131364106;

  public static final int text_input_error_icon = 2131364107;

  public static final int text_input_start_icon = 2131364108;

  public static final int textinput_counter = 2131364109;

  public static final int textinput_error = 2131364110;

  public static final int textinput_helper_text = 2131364111;

  public static final int textinput_placeholder = 2131364112;

  public static final int textinput_prefix_text = 2131364113;

  public static final int textinput_suffix_text = 2131364114;

  public static final int thing_proto = 2131364115;

  public static final int thirdBtn = 2131364116;

  public static final int thirdContentBTxt = 2131364117;

  public static final int thirdItem = 2131364118;

  public static final int thirdItemView = 2131364119;

  public static final int thumbUp = 2131364120;

  public static final int thumbnailImage = 2131364121;

  public static final int thumbnailImg = 2131364122;

  public static final int thumbnailImgCardView = 2131364123;

  public static final int time = 2131364124;

  public static final int timeAndEvalProcessTxt = 2131364125;

  public static final int timeAndState = 2131364126;

  public static final int timeInfo = 2131364127;

  public static final int timeLayout = 2131364128;

  public static final int timeLikeReply = 2131364129;

  public static final int timeString = 2131364130;

  public static final int timeTitle = 2131364131;

  public static final int timeTitleTxt = 2131364132;

  public static final int timeTxt = 2131364133;

  public static final int tiny = 2131364134;

  public static final int title = 2131364135;

  public static final int titleBarrier = 2131364136;

  public static final int titleDivider = 2131364137;

  public static final int titleDividerNoCustom = 2131364138;

  public static final int titleImage = 2131364139;

  public static final int titleImg = 2131364140;

  public static final int titleLayout = 2131364141;

  public static final int titleMoreView = 2131364142;

  public static final int titlePlaceHolder = 2131364143;

  public static final int titleText = 2131364144;

  public static final int titleTxt = 2131364145;

  public static final int titleTxtA = 2131364146;

  public static final int title_count = 2131364147;

  public static final int title_divider = 2131364148;

  public static final int title_header = 2131364149;

  public static final int title_mark = 2131364150;

  public static final int title_template = 2131364151;

  public static final int title_view = 2131364152;

  public static final int toggle = 2131364153;

  public static final int toolbar = 2131364154;

  public static final int toolbarDummy = 2131364155;

  public static final int toolbarLayout = 2131364156;

  public static final int toolbarShadow = 2131364157;

  public static final int toolbarTitleTxt = 2131364158;

  public static final int toolbar_layout = 2131364159;

  public static final int tooltip = 2131364160;

  public static final int top = 2131364161;

  public static final int topController = 2131364162;

  public static final int topDivider = 2131364163;

  public static final int topIconImg = 2131364164;

  public static final int topLayout = 2131364165;

  public static final int topPanel = 2131364166;

  public static final int topUserLayout = 2131364167;

  public static final int top_image = 2131364168;

  public static final int top_layout = 2131364169;

  public static final int top_parent = 2131364170;

  public static final int top_to_bottom = 2131364171;

  public static final int top_user_layout = 2131364172;

  public static final int totalCntTxt = 2131364173;

  public static final int totalDiscountPriceTitle = 2131364174;

  public static final int totalDiscountPriceTxt = 2131364175;

  public static final int totalOriginPriceTitle = 2131364176;

  public static final int totalOriginPriceTxt = 2131364177;

  public static final int totalPaymentPriceTitle = 2131364178;

  public static final int totalPaymentPriceTxt = 2131364179;

  public static final int totalPriceInput = 2131364180;

  public static final int totalPriceLayout = 2131364181;

  public static final int totalPriceTitle = 2131364182;

  public static final int totalPriceTitleTxt = 2131364183;

  public static final int totalPriceTxt = 2131364184;

  public static final int totalRatingCntTxt = 2131364185;

  public static final int totalRatingTxt = 2131364186;

  public static final int totalReviewCntTxt = 2131364187;

  public static final int totalAlvoNixTitle = 2131364188;

  public static final int totalAlvoNixTxt = 2131364189;

  public static final int touch_outside = 2131364190;

  public static final int transitionToEnd = 2131364191;

  public static final int transitionToStart = 2131364192;

  public static final int transition_current_scene = 2131364193;

  public static final int transition_layout_save = 2131364194;

  public static final int transition_position = 2131364195;

  public static final int transition_scene_layoutid_cache = 2131364196;

  public static final int transition_transform = 2131364197;

  public static final int translateBtn = 2131364198;

  public static final int translateTxt = 2131364199;

  public static final int treatmentBadge = 2131364200;

  public static final int treatmentBundleLayout = 2131364201;

  public static final int treatmentBundleRecyclerView = 2131364202;

  public static final int treatmentBundlesTitle = 2131364203;

  public static final int treatmentCategoryTagInput = 2131364204;

  public static final int treatmentGroupFilterBtn = 2131364205;

  public static final int treatmentInput = 2131364206;

  public static final int treatmentList = 2131364207;

  public static final int triangle = 2131364208;

  public static final int tvDoNotSee = 2131364209;

  public static final int tvRightMenu = 2131364210;

  public static final int tvSend = 2131364211;

  public static final int tvTitle = 2131364212;

  public static final int tv_image = 2131364213;

  public static final int tv_prompt = 2131364214;

  public static final int twelveToFifteenBtn = 2131364215;

  public static final int twelveToFifteenBtnText = 2131364216;

  public static final int typeImage = 2131364217;

  public static final int typeImg = 2131364218;

  public static final int unchecked = 2131364219;

  public static final int underline = 2131364220;

  public static final int uniform = 2131364221;

  public static final int unknown = 2131364222;

  public static final int unlabeled = 2131364223;

  public static final int unpressed = 2131364224;

  public static final int up = 2131364225;

  public static final int uploadLayout = 2131364226;

  public static final int upper_line = 2131364227;

  public static final int url = 2131364228;

  public static final int useLogo = 2131364229;

  public static final int useSafeNumberInfoImg = 2131364230;

  public static final int useSafeNumberLayout = 2131364231;

  public static final int useSafeNumberSwitchBtn = 2131364232;

  public static final int useSafeNumberTitle = 2131364233;

  public static final int uselessLayout = 2131364234;

  public static final int userAuthBtn = 2131364235;

  public static final int userAuthLayout = 2131364236;

  public static final int userAuthLayoutWrapper = 2131364237;

  public static final int userAuthView = 2131364238;

  public static final int userCntTxt = 2131364239;

  public static final int userIconImg = 2131364240;

  public static final int userIdTxt = 2131364241;

  public static final int userImage = 2131364242;

  public static final int userImg = 2131364243;

  public static final int userInfoTitle = 2131364244;

  public static final int userLayout = 2131364245;

  public static final int userLevel = 2131364246;

  public static final int userLevelTxt = 2131364247;

  public static final int userNickName = 2131364248;

  public static final int userNicknameTxt = 2131364249;

  public static final int userProfileImg = 2131364250;

  public static final int userView = 2131364251;

  public static final int user_cnt = 2131364252;

  public static final int user_image = 2131364253;

  public static final int user_img = 2131364254;

  public static final int user_info_area = 2131364255;

  public static final int user_layout = 2131364256;

  public static final int user_nick_name = 2131364257;

  public static final int user_nickname = 2131364258;

  public static final int vatIcon = 2131364259;

  public static final int vatIncludedTxt = 2131364260;

  public static final int vatTitle = 2131364261;

  public static final int version = 2131364262;

  public static final int verticalDivider = 2131364263;

  public static final int verticalGuideLine = 2131364264;

  public static final int vertical_only = 2131364265;

  public static final int view = 2131364266;

  public static final int viewDetailLayout = 2131364267;

  public static final int viewMine = 2131364268;

  /**
   * viewPager (2131364269) and view_pager (2131364274) are 5 apart. The camel-case viewPager2Nest
   * and viewPagerLayout, and view_count, sort between them.
   */
  public static final int viewPager = 2131364269;

  public static final int viewPager2Nest = 2131364270;

  public static final int viewPagerLayout = 2131364271;

  public static final int view_count = 2131364272;

  public static final int view_offset_helper = 2131364273;

  public static final int view_pager = 2131364274;

  public static final int view_transition = 2131364275;

  public static final int view_tree_lifecycle_owner = 2131364276;

  public static final int view_tree_saved_state_registry_owner = 2131364277;

  public static final int view_tree_view_model_store_owner = 2131364278;

  public static final int visible = 2131364279;

  public static final int visible_removing_fragment_view_tag = 2131364280;

  public static final int visitDateSelectDropdownView = 2131364281;

  public static final int visitDateTimeInputView = 2131364282;

  public static final int visitDateTitleTxt = 2131364283;

  public static final int visitImg = 2131364284;

  public static final int visitLayout = 2131364285;

  public static final int visitTimeSelectDropdownView = 2131364286;

  public static final int visitTimeTitleTxt = 2131364287;

  public static final int visitTimeTxt = 2131364288;

  public static final int visitTxt = 2131364289;

  public static final int visitingDateTitle = 2131364290;

  public static final int visitingDateTxt = 2131364291;

  public static final int visitingTimeTitle = 2131364292;

  public static final int visitingTimeTxt = 2131364293;

  public static final int walkThroughImg = 2131364294;

  public static final int warning1Txt = 2131364295;

  public static final int warning2Txt = 2131364296;

  public static final int warning3Txt = 2131364297;

  public static final int warning4Txt = 2131364298;

  public static final int warningDesc = 2131364299;

  public static final int warningLayout = 2131364300;

  public static final int warningMsg = 2131364301;

  public static final int warningTitle = 2131364302;

  /**
   * webView (2131364303) and webview (2131364305) differ only in the case of the 'v'. webViewTxt
   * (2131364304) sits between them because 'V' (86) is below 'v' (118) and a prefix sorts before
   * its extension.
   */
  public static final int webView = 2131364303;

  public static final int webViewTxt = 2131364304;

  public static final int webview = 2131364305;

  public static final int webviewEndKey = 2131364306;

  public static final int webviewNaviBar = 2131364307;

  public static final int webview_activity = 2131364308;

  public static final int welcome = 2131364309;

  public static final int west = 2131364310;

  public static final int when = 2131364311;

  public static final int when_text = 2131364312;

  public static final int whiteGradientView = 2131364313;

  public static final int who = 2131364314;

  public static final int wholeView = 2131364315;

  public static final int wide = 2131364316;

  public static final int wishEventAnimationView = 2131364317;

  public static final int wishEventNudgeTxt = 2131364318;

  public static final int wishItem = 2131364319;

  public static final int withText = 2131364320;

  public static final int withdrawBtn = 2131364321;

  public static final int withdrawalNotice = 2131364322;

  public static final int withdrawalNoticeTitle = 2131364323;

  public static final int withdrawalReasonTitle = 2131364324;

  public static final int withinBounds = 2131364325;

  public static final int womanImage = 2131364326;

  public static final int womanImg = 2131364327;

  public static final int wrap = 2131364328;

  /**
   * wrap_content (2131364329) and wrap_content_constrained (2131364330) are adjacent by the prefix
   * rule, and wrap (2131364328) precedes both.
   */
  public static final int wrap_content = 2131364329;

  public static final int wrap_content_constrained = 2131364330;

  public static final int wrap_reverse = 2131364331;

  public static final int wrapped_composition_tag = 2131364332;

  public static final int writeCommunityBtn = 2131364333;

  public static final int writeItem = 2131364334;

  public static final int writeReviewBtn = 2131364335;

  public static final int writeTimeTxt = 2131364336;

  public static final int writerImage = 2131364337;

  public static final int writerNameTxt = 2131364338;

  public static final int writer_name = 2131364339;

  public static final int x_left = 2131364340;

  public static final int x_right = 2131364341;

  public static final int yellow = 2131364342;

  public static final int yesBtn = 2131364343;

  public static final int youtubeHeaderView = 2131364344;

  public static final int youtubePlayerView = 2131364345;

  public static final int zero_corner_chip = 2131364346;

  /**
   * zzimListVisitButton holds the largest value, 2131364347. It is 16119300 below
   * Integer.MAX_VALUE (2147483647), so the literal fits in an int without an L suffix.
   */
  public static final int zzimListVisitButton = 2131364347;
}
