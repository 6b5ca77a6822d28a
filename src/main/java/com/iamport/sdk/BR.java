/*
 * Gives each bindable variable or property name a fixed int id, which bindings use as the key in
 * place of the name string. A binding's setVariable receives an id and a value, compares the id
 * against these fields and passes the value to the setter whose id matches.
 * WebviewActivityBindingImpl, for example, tests only BR.vm and returns false for any other id.
 * The class holds nothing but static final ints, so it has no shared mutable state and needs no
 * call order.
 */
package com.iamport.sdk;

/**
 * Ids of the bindable names, one int per name. They are dense from 0 to 235 and follow name order,
 * with _all first. Because they are compile-time constants, their values are copied into any class
 * that reads them, so a renumbering only takes effect there once that class is recompiled. Code
 * should refer to these through the fields, never through the literal numbers, since inserting a
 * name renumbers every entry after it.
 */
public class BR {
  /**
   * Id 0 is reserved for "every property": notifying a change with _all makes each binding
   * observing the object re-read all its bindable values, not just one. No real property may take
   * this value.
   */
  public static final int _all = 0;

  /**
   * Every id from here on must stay unique. A binding's setVariable compares the id it is given
   * against these fields. Two names sharing a number would route a value to the wrong setter.
   */
  public static final int acceptType = 1;

  public static final int actionButtonTitle = 2;

  public static final int addListener = 3;

  public static final int afterImgUrl = 4;

  public static final int answer = 5;

  public static final int answerCount = 6;

  public static final int answerListener = 7;

  public static final int applicationEventItemHolder = 8;

  public static final int badge = 9;

  public static final int bannerUrl = 10;

  public static final int beforeAfterList = 11;

  public static final int beforeAfterTagSize = 12;

  public static final int beforeImgUrl = 13;

  public static final int birthYear = 14;

  public static final int birthYearList = 15;

  public static final int bundleRatingCount = 16;

  public static final int cardImage = 17;

  public static final int cardSearchType = 18;

  public static final int category = 19;

  public static final int categoryClickListener = 20;

  public static final int categoryType = 21;

  /**
   * A name that is a whole prefix of a longer name sorts ahead of it. So cctv takes 22 and
   * cctvToggleChecked takes 23, and a new name falling between them would push cctvToggleChecked
   * and every later id up by one.
   */
  public static final int cctv = 22;

  public static final int cctvToggleChecked = 23;

  /**
   * Names that differ only in prefix, such as checked and isChecked, are separate ids. A binding
   * answers only to the exact one it declares.
   */
  public static final int checked = 24;

  public static final int childIndex = 25;

  public static final int clearFilterClickListener = 26;

  public static final int clickBtnListener = 27;

  public static final int clickChattingBtn = 28;

  public static final int clickConsultationItem = 29;

  /**
   * The ordering is case-sensitive by character code. hasRank comes before hashtagNormal because
   * 'R' (82) is lower than 'h' (104), which gives hasRank 85 and hashtagNormal 86. A
   * case-insensitive order would swap these two and change both values.
   */
  public static final int clickEvalConsultationBtn = 30;

  public static final int clickEventSlot = 31;

  /**
   * clickListener (32) and onClickListener (130) are unrelated ids. A value set under one never
   * reaches a binding that declares only the other, so the id used must match the exact name in
   * the layout.
   */
  public static final int clickListener = 32;

  public static final int clickReservationItem = 33;

  public static final int clickWishEventNudgeListener = 34;

  public static final int colorDrawable = 35;

  public static final int comment = 36;

  public static final int completeBtnName = 37;

  public static final int concern = 38;

  public static final int concernBodyPart = 39;

  public static final int concernBodyPartClickListener = 40;

  public static final int concernBodyPartList = 41;

  public static final int concernClickListener = 42;

  public static final int concernList = 43;

  public static final int concernSearchFilter = 44;

  public static final int concernTreatmentFilterItemClickListener = 45;

  public static final int concernTreatmentFilterState = 46;

  public static final int concernTreatmentItemClickListener = 47;

  public static final int consultListener = 48;

  public static final int consultation = 49;

  /**
   * The uppercase run places onCCTVClick ahead of every onClick name, because 'C' (67) sorts below
   * 'l' (108). That is why it holds 125 and onClickBannerListener holds 126.
   */
  public static final int content = 50;

  public static final int contentList = 51;

  public static final int count = 52;

  public static final int createTime = 53;

  public static final int currentBundleName = 54;

  public static final int currentTab = 55;

  public static final int data = 56;

  public static final int day = 57;

  public static final int deleteListener = 58;

  public static final int descString = 59;

  public static final int doctor = 60;

  public static final int editListener = 61;

  /**
   * The three photo names take three separate ids. photoList (150) sorts before photos (151)
   * because 'L' (76) is below 's' (115), and photo (149) comes first as the shared prefix.
   */
  public static final int equipmentList = 62;

  public static final int eval = 63;

  public static final int evalInfo = 64;

  public static final int evalList = 65;

  public static final int evalReview = 66;

  public static final int evalReviewInfoDescription = 67;

  public static final int evalReviewItemListener = 68;

  public static final int evaluationId = 69;

  public static final int evaluationItem = 70;

  public static final int evaluationItemGroup = 71;

  public static final int event = 72;

  public static final int eventGroup = 73;

  public static final int eventGroupId = 74;

  public static final int eventList = 75;

  public static final int eventName = 76;

  public static final int filterCount = 77;

  public static final int filterType = 78;

  public static final int fixedRatio = 79;

  public static final int globalSearchViewModel = 80;

  public static final int goDetailListener = 81;

  public static final int goHospitalListener = 82;

  public static final int goQnaDetailListener = 83;

  public static final int groups = 84;

  public static final int hasRank = 85;

  public static final int hashtagNormal = 86;

  public static final int hashtagSelected = 87;

  public static final int helpfulListener = 88;

  public static final int hideConsent = 89;

  public static final int holder = 90;

  public static final int hospital = 91;

  public static final int hospitalInfoType = 92;

  public static final int hospitalName = 93;

  /**
   * Short names get no reserved slot. id sits at 94 only because of its place in the order,
   * between hospitalName (93) and image (95), and it is distinct from evaluationId, eventGroupId
   * and widgetId.
   */
  public static final int id = 94;

  public static final int image = 95;

  public static final int imageViewSize = 96;

  public static final int imgUrl = 97;

  public static final int impressionScannerForRecycler = 98;

  public static final int index = 99;

  public static final int isChecked = 100;

  public static final int isFocused = 101;

  public static final int isPurchasable = 102;

  public static final int isSelected = 103;

  public static final int item = 104;

  public static final int itemClickListener = 105;

  public static final int key = 106;

  public static final int keyword = 107;

  public static final int label = 108;

  public static final int likeClickCallback = 109;

  public static final int likeClickListener = 110;

  public static final int list = 111;

  public static final int listener = 112;

  public static final int locale = 113;

  public static final int member = 114;

  public static final int memberPoint = 115;

  public static final int name = 116;

  public static final int nationality = 117;

  public static final int nationalitySelectionModel = 118;

  public static final int navi = 119;

  public static final int nicknameCallText = 120;

  public static final int nonSurgicalEvaluation = 121;

  public static final int nonSurgicalEvaluationList = 122;

  public static final int notHelpfulListener = 123;

  public static final int onApplyButtonClickListener = 124;

  public static final int onCCTVClick = 125;

  public static final int onClickBannerListener = 126;

  public static final int onClickBundle = 127;

  public static final int onClickCloseBtnListener = 128;

  public static final int onClickContinueListener = 129;

  public static final int onClickListener = 130;

  public static final int onClickOpTagFilterListener = 131;

  public static final int onClickRcmdOrRecentListener = 132;

  public static final int onClickReason = 133;

  public static final int onClickRecentRemoveListener = 134;

  public static final int onClickRemoveAllListener = 135;

  public static final int onClickSeeDetailListener = 136;

  public static final int onMenuItemClickListener = 137;

  /**
   * onSortClick (138) has nothing to do with sort (189) or sortType (190). Its position comes from
   * its on prefix, not from the word sort inside it.
   */
  public static final int onSortClick = 138;

  public static final int onTreatmentGroupClickListener = 139;

  public static final int onTreatmentGroupItemClickListener = 140;

  public static final int operation = 141;

  public static final int operationDetail = 142;

  public static final int operationFlowList = 143;

  public static final int operationTime = 144;

  public static final int optionalLayout = 145;

  public static final int pagerData = 146;

  public static final int parentIndex = 147;

  public static final int parentPosition = 148;

  public static final int photo = 149;

  public static final int photoList = 150;

  public static final int photos = 151;

  public static final int position = 152;

  public static final int purchase = 153;

  public static final int purchaseListener = 154;

  public static final int qnaList = 155;

  public static final int queryInterface = 156;

  public static final int queryString = 157;

  public static final int question = 158;

  public static final int questionCount = 159;

  public static final int ranking = 160;

  public static final int rating = 161;

  public static final int ratioTransformEnabled = 162;

  public static final int realValue = 163;

  public static final int reason = 164;

  public static final int recommendData = 165;

  public static final int region = 166;

  public static final int regionItemClickListener = 167;

  public static final int remoteConfigKey = 168;

  public static final int reportListener = 169;

  public static final int result = 170;

  public static final int resultCallback = 171;

  public static final int review = 172;

  public static final int reviewList = 173;

  public static final int scrollToTypeListener = 174;

  public static final int searchFilterInterface = 175;

  public static final int searchTabType = 176;

  public static final int seeAllEvalListener = 177;

  public static final int seeMoreState = 178;

  public static final int seeMoreStateList = 179;

  public static final int selected = 180;

  public static final int selectedBirthYear = 181;

  public static final int selectedConcernBodyPart = 182;

  public static final int selectedConcernTreatmentSearchFilter = 183;

  public static final int showCCTV = 184;

  public static final int showCCTVIcon = 185;

  public static final int showChatButtonSeperately = 186;

  public static final int showLikeButton = 187;

  public static final int showSkip = 188;

  public static final int sort = 189;

  /**
   * sort and sortType follow the prefix rule, so sortType is exactly one above sort. Setting sort
   * never updates a binding that declares sortType, and setting sortType never updates one that
   * declares sort.
   */
  public static final int sortType = 190;

  public static final int stat = 191;

  public static final int state = 192;

  public static final int subOperations = 193;

  public static final int summary = 194;

  public static final int summaryTitle = 195;

  public static final int tabPosition = 196;

  /**
   * A name ending in ViewModel gets no special handling. Passing tabViewModel's 197 to
   * WebviewActivityBindingImpl.setVariable returns false and leaves its view model as it was,
   * because that method matches vm (227) alone.
   */
  public static final int tabViewModel = 197;

  public static final int tag = 198;

  public static final int targetUserNickname = 199;

  /**
   * Apart from _all, no name is reserved. test takes an ordinary slot at 200 and must stay unique
   * like every other id.
   */
  public static final int test = 200;

  public static final int title = 201;

  public static final int titleClickListener = 202;

  public static final int titleString = 203;

  public static final int titleValue = 204;

  public static final int toggleInterface = 205;

  /**
   * totalCnt and totalCount are independent ids despite their similar meaning. At their first
   * difference, 'n' (110) sorts below 'o' (111), which puts totalCnt at 206 and totalCount at 207.
   */
  public static final int totalCnt = 206;

  public static final int totalCount = 207;

  public static final int totalImgCnt = 208;

  public static final int trackable = 209;

  public static final int trackableViewContainer = 210;

  public static final int translate = 211;

  public static final int translateList = 212;

  public static final int translateStatus = 213;

  public static final int treatment = 214;

  public static final int treatmentCategory = 215;

  public static final int treatmentFilterGroupViewModel = 216;

  public static final int treatmentGroup = 217;

  public static final int treatmentGroupFilterData = 218;

  public static final int treatmentPageRelations = 219;

  public static final int treatmentSummary = 220;

  public static final int url = 221;

  public static final int useVatBadge = 222;

  public static final int value = 223;

  public static final int video = 224;

  public static final int videoItemClickListener = 225;

  public static final int videoUrl = 226;

  /**
   * The one id WebviewActivityBindingImpl.setVariable accepts. Passing any other id there leaves
   * its view model untouched and returns false.
   */
  public static final int vm = 227;

  public static final int votedHelpful = 228;

  public static final int votedNotHelpful = 229;

  /**
   * webViewParam (230) is not the id that WebviewActivityBindingImpl checks. Calling setVariable
   * there with it returns false, even though the name mentions the web view.
   */
  public static final int webViewParam = 230;

  public static final int widgetFavoriteTreatment = 231;

  /**
   * widgetId lands between widgetFavoriteTreatment (231) and widgetType (233) because 'F' < 'I' <
   * 'T'. Adding another widget name that sorts among these would shift the later ones.
   */
  public static final int widgetId = 232;

  public static final int widgetType = 233;

  public static final int wishEventAnimationVisible = 234;

  /**
   * Highest id. A new name sorting after it would become 236. One sorting earlier shifts this and
   * every later value up by one.
   */
  public static final int writeQuestionListener = 235;
}
