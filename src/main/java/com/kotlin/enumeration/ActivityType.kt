/*
 * Enumerates the app's screens, with each constant pairing a toolbar title with a second string,
 * faScreen, that names the screen. Most titles come from Resource.getString with an R.string id,
 * and some are literal empty strings. faScreen is always a literal: sometimes empty, sometimes
 * shared by several constants, and in three entries holding a %s placeholder. Enum constants are
 * built when the class is first initialized, so every Resource.getString call here runs once at
 * that moment, and its result stays fixed for the life of the process.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * Both properties are read-only and set per constant. Declaration order fixes each ordinal and the
 * order of values(), so inserting a constant in the middle shifts the ordinals of every constant
 * after it; name and valueOf depend only on the identifiers, not on these strings.
 */
enum class ActivityType(val toolbarTitle: String, val faScreen: String) {
    /**
     * The five hospital detail tabs share one title id and differ only in faScreen, so the title
     * alone cannot tell these tabs apart.
     */
    HOSPITAL_DETAIL_MENU_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_상세_메뉴탭"),
    HOSPITAL_DETAIL_INFO_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_상세_정보탭"),
    HOSPITAL_DETAIL_EVENT_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_상세_이벤트탭"),
    HOSPITAL_DETAIL_REVIEW_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_상세_시술후기탭"),
    HOSPITAL_DETAIL_EVAL_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_상세_평가탭"),
    HOSPITAL_LIST(Resource.getString(R.string.hospital_list_toolbar_title), "병원_목록"),
    HOSPITAL_MAP_DETAIL(Resource.getString(R.string.blank_toolbar_title), "병원지도_상세"),
    HOSPITAL_CURATION_LIST(Resource.getString(R.string.blank_toolbar_title), "병원_큐레이션_목록"),
    /**
     * The V2 detail tabs reuse the same title id as the earlier detail tabs; only their faScreen
     * values, which include V2, keep them distinct from the older tabs.
     */
    HOSPITAL_V2_DETAIL_INFO_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_V2_상세_정보탭"),
    HOSPITAL_V2_DETAIL_EVENT_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_V2_이벤트_정보탭"),
    HOSPITAL_V2_DETAIL_MENU_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_V2_메뉴_정보탭"),
    HOSPITAL_V2_DETAIL_REVIEW_TAB(Resource.getString(R.string.hospital_detail_toolbar_title), "병원_V2_시술후기_정보탭"),
    HOSPITAL_TAB(Resource.getString(R.string.hospital), "병원탭"),
    /**
     * Uses the R.string.empty resource rather than a literal empty string as the search tabs below
     * do, so this title still goes through Resource.getString during enum initialization.
     */
    HOSPITAL_CONSULTATION_RESULT(Resource.getString(R.string.empty), "병원_상담신청_결과"),

    COMMUNITY_WRITE(Resource.getString(R.string.document_toolbar_title), "수다글_작성"),
    DOCUMENT_DETAIL(Resource.getString(R.string.document_toolbar_title), "수다글_상세"),
    /**
     * DOCUMENT_TAB, REVIEW_TAB and EVENT_TAB are the only constants whose faScreen holds a %s
     * placeholder. The stored value is therefore a format pattern that needs one argument before
     * it names a specific tab.
     */
    DOCUMENT_TAB(Resource.getString(R.string.document_toolbar_title), "수다방탭_%s탭"),
    CATEGORY_TAB(Resource.getString(R.string.category), "카테고리탭"),
    /**
     * CATEGORY_TAB, CATEGORY_SUB and CATEGORY_END all share the category title and are
     * distinguished only by faScreen.
     */
    CATEGORY_SUB(Resource.getString(R.string.category), "카테고리_페이지리스트_op"),
    CATEGORY_END(Resource.getString(R.string.category), "카테고리_페이지리스트_sub"),
    REVIEW_WRITE_PHOTO(Resource.getString(R.string.review_write_photo_toolbar_title), "시술후기_작성_이미지내용첨부"),
    REVIEW_WRITE_INFO(Resource.getString(R.string.review_write_info_toolbar_title), "시술후기_작성_정보첨부"),
    REVIEW_TAB(Resource.getString(R.string.review), "시술후기탭_%s탭"),
    REVIEW_DETAIL(Resource.getString(R.string.review_toolbar_title), "시술후기_상세"),
    /**
     * The seven TOTAL_SEARCH_*_TAB constants pass a literal empty title, so no resource is read
     * for them. Their faScreen values are ASCII camel-case names, unlike most other entries.
     */
    TOTAL_SEARCH_ALL_TAB("", "TotalSearchAllTab"),
    TOTAL_SEARCH_REVIEW_TAB("", "TotalSearchReviewTab"),
    TOTAL_SEARCH_EVENT_TAB("", "TotalSearchEventTab"),
    TOTAL_SEARCH_COMMUNITY_TAB("", "TotalSearchCommunityTab"),
    TOTAL_SEARCH_HOSPITAL_TAB("", "TotalSearchHospitalTab"),
    TOTAL_SEARCH_DOCTOR_TAB("", "TotalSearchDoctorTab"),
    TOTAL_SEARCH_EVALUATION_TAB("", "TotalSearchEvaluationTab"),
    TOTAL_SEARCH_KEYWORD(Resource.getString(R.string.blank_toolbar_title), "통합검색_검색어"),
    TOTAL_SEARCH_SUBWAY_FILTER(Resource.getString(R.string.blank_toolbar_title), "통합검색_필터_위치필터_지하철"),
    TOTAL_SEARCH_SIGUNGU_FILTER(Resource.getString(R.string.blank_toolbar_title), "통합검색_필터_위치필터_지역"),
    /**
     * Both strings are empty literals, so nothing but the constant's name distinguishes it from
     * the other all-empty entries further down.
     */
    TOTAL_SEARCH_LOCATION_FILTER("", ""),
    USER_AUTH(Resource.getString(R.string.user_auth_toolbar_title), "번호인증"),
    CONSULTATION_REQUEST(Resource.getString(R.string.consultation_request_toolbar_title), "상담신청"),
    REALMODEL_REQUEST(Resource.getString(R.string.realmodel_request_toolbar_title), "리얼모델 신청서"),
    CONSULTATION_LIST(Resource.getString(R.string.consultation_status_toolbar_title), "MY_상담신청내역"),
    SURGICAL_CONSULTATION_PROGRESS_CONS_TAB(Resource.getString(R.string.surgical_consultation_status_detail_toolbar_title), "상담신청_상세_상담신청탭"),
    SURGICAL_CONSULTATION_PROGRESS_CALL_TAB(Resource.getString(R.string.surgical_consultation_status_detail_toolbar_title), "상담신청_상세_전화상담탭"),
    SURGICAL_CONSULTATION_PROGRESS_VISIT_TAB(Resource.getString(R.string.surgical_consultation_status_detail_toolbar_title), "상담신청_상세_내원상담탭"),
    SURGICAL_CONSULTATION_PROGRESS_OPERATION_TAB(Resource.getString(R.string.surgical_consultation_status_detail_toolbar_title), "상담신청_상세_수술탭"),
    NONSURGICAL_CONSULTATION_STATUS_DETAIL(Resource.getString(R.string.nonsurgical_consultation_status_detail_toolbar_title), "시술_상담신청상세"),
    EVALUATE_NONSURGICAL_CONSULTATION(Resource.getString(R.string.evaluate_nonsurgical_consultation_toolbar_title), "시술_평가화면"),
    /**
     * Four EVAL_CONSULTATION_* constants have distinct title ids but the same faScreen value.
     * faScreen is therefore not unique and cannot be mapped back to a single constant; use the
     * constant or its name for that.
     */
    EVAL_CONSULTATION_CALLED(Resource.getString(R.string.evaluate_called_toolbar_title), "평가_작성"),
    EVAL_CONSULTATION_VISITED(Resource.getString(R.string.evaluate_visited_toolbar_title), "평가_작성"),
    EVAL_CONSULTATION_OPERATED(Resource.getString(R.string.evaluate_operated_toolbar_title), "평가_작성"),
    EVAL_CONSULTATION_ALL(Resource.getString(R.string.evaluate_consultation_toolbar_title), "평가_작성"),
    EVALUATION_DETAIL(Resource.getString(R.string.blank_toolbar_title), "평가_상세"),
    EVALUATION_LIST(Resource.getString(R.string.blank_toolbar_title), "평가_목록"),
    MY_PAGE(Resource.getString(R.string.my_page_toolbar_title), "마이페이지"),
    MYPAGE_SETTING(Resource.getString(R.string.mypage_setting_toolbar_title), "MY_내정보수정"),
    MESSAGE_DETAIL(Resource.getString(R.string.blank_toolbar_title), "쪽지대화방"),


    CHATTING_CONSULTATION_REQUEST(Resource.getString(R.string.chatting_consultation_request_toolbar_title), "채팅상담신청"),
    /**
     * Like HOSPITAL_CONSULTATION_RESULT, this takes its title from R.string.empty rather than from
     * the blank toolbar title resource used by many other entries.
     */
    CHATTING_CONSULTATION(Resource.getString(R.string.empty), "채팅상담_상세"),


    EVENT_DETAIL(Resource.getString(R.string.blank_toolbar_title), "이벤트_상세"),
    EVENT_TAB(Resource.getString(R.string.event), "이벤트탭_%s탭"),
    EVENT_CURATION_LIST(Resource.getString(R.string.blank_toolbar_title), "이벤트_큐레이션_목록"),
    EVENT_JAPAN_TAB(Resource.getString(R.string.event), "일본_이벤트_탭"),
    EVENT_JAPAN_DETAIL(Resource.getString(R.string.blank_toolbar_title), "일본_이벤트_상세"),
    /**
     * EVENT_JAPAN_GROUPS has a resource title but an empty faScreen. PURCHASE_DETAIL and
     * PURCHASE_INFO below follow the same pattern.
     */
    EVENT_JAPAN_GROUPS(Resource.getString(R.string.pagegroup), ""),
    EVENT_RANKING_OF_TREATMENT(Resource.getString(R.string.blank_toolbar_title), "관심부위_이벤트_랭킹"),
    ENTER_REQUEST_HOSPITAL_LIST(Resource.getString(R.string.hospital_list_toolbar_title), "일본_입점_가능_병원_목록"),
    ENTER_REQUEST_HOSPITAL_DETAIL(Resource.getString(R.string.blank_toolbar_title), "일본_입점_가능_병원_상세"),
    ENTER_REQUEST_HOSPITAL_FILTER(Resource.getString(R.string.enter_request_hospital_filter_toolbar_title), "일본_입점_가능_병원_필터"),

    SNS_LOGIN(Resource.getString(R.string.blank_toolbar_title), "LoginJoin_로그인회원가입"),
    SIGN_EMAIL_INPUT(Resource.getString(R.string.sign_email_input_toolbar_title), "LoginJoin_이메일입력"),
    SIGN_IN_EMAIL(Resource.getString(R.string.email_sign_in_toolbar_title), "LoginJoin_이메일로그인"),
    SNS_EMAIL_NOT_EQUAL(Resource.getString(R.string.sns_email_not_equal_toolbar_title), " LoginJoin_SNS로그인_불일치"),
    EMAIL_NOT_EQUAL(Resource.getString(R.string.email_not_equal_toolbar_title), "LoginJoin_이메일로그인_불일치"),
    MARKETING_FUNNEL(Resource.getString(R.string.marketing_funnel_toolbar_title), "LoginJoin_유입경로설문"),
    SIGN_UP_EMAIL(Resource.getString(R.string.email_sign_up_toolbar_title), "LoginJoin_이메일회원가입"),
    SIGN_UP_PROFILE(Resource.getString(R.string.profile_setting_toolbar_title), "LoginJoin_회원가입_프로필설정"),
    PASSWORD_FIND(Resource.getString(R.string.password_find_toolbar_title), "LoginJoin_비밀번호_찾기"),
    PASSWORD_RESET(Resource.getString(R.string.password_reset_toolbar_title), "LoginJoin_비밀번호_재설정"),


    /**
     * The bundle and product detail entries share the treatment_detail_info title and differ only
     * in faScreen.
     */
    TREATMENT_BUNDLE_DETAIL(Resource.getString(R.string.treatment_detail_info), "시술메뉴_번들상세"),
    TREATMENT_PRODUCT_DETAIL(Resource.getString(R.string.treatment_detail_info), "시술상품_상세"),
    TREATMENT_PRODUCT_QUESTION_DETAIL(Resource.getString(R.string.treatment_product_qna_detail), "시술상품_Q&A_상세"),
    TREATMENT_PRODUCT_WRITE_QUESTION(Resource.getString(R.string.treatment_product_write_question), "시술상품_Question_작성"),
    TREATMENT_PRODUCT_WRITE_ANSWER(Resource.getString(R.string.treatment_product_write_question), "시술상품_Answer_작성"),
    TREATMENT_PRODUCT_QUESTION_LIST(Resource.getString(R.string.treatment_product_question_list), "시술상품_Question_목록"),

    PURCHASE_DETAIL(Resource.getString(R.string.do_purchase), ""),
    /**
     * PAYMENT_HOST has neither a title nor a screen name, and it reads no resource.
     */
    PAYMENT_HOST("", ""),
    PURCHASE_INFO(Resource.getString(R.string.purchase_info), ""),

    HOME_TAB(Resource.getString(R.string.blank_toolbar_title), "홈탭"),
    IMAGE_DETAIL(Resource.getString(R.string.image_detail_toolbar_title), "이미지_큐레이션_상세"),
    WEB_VIEW(Resource.getString(R.string.blank_toolbar_title), "웹뷰"),
    SELECT_AREA_OF_CONCERN(Resource.getString(R.string.select_area_of_concern_toolbar_title), "고민부위"),
    PERSONALIZED_REVIEW_OPTAG(Resource.getString(R.string.blank_toolbar_title), "맞춤형후기_부위선택"),
    /**
     * The two notification tabs share one title id and are told apart only by faScreen.
     */
    NOTIFICATION_MESSAGE_TAB(Resource.getString(R.string.notification_toolbar_title), "알림_쪽지탭"),
    NOTIFICATION_ACTIVITY_TAB(Resource.getString(R.string.notification_toolbar_title), "알림_활동탭"),

    DOCTOR_LIST(Resource.getString(R.string.doctor_list), "의사_목록"),
    DOCTOR_DETAIL(Resource.getString(R.string.doctor_detail_toolbar_title), "의사_상세"),
    INTERESTED_EVENT(Resource.getString(R.string.interested_event_toolbar_title), "MY_관심상품_이벤트탭"),
    SETTING(Resource.getString(R.string.setting_toolbar_title), "더보기"),
    /**
     * The six ACTIVITY_HISTORY_* tabs all use the blank title, so faScreen is the only string that
     * separates them.
     */
    ACTIVITY_HISTORY_REVIEW_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_작성_후기탭"),
    ACTIVITY_HISTORY_REVIEW_SAVED_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_저장_후기탭"),
    ACTIVITY_HISTORY_DOCUMENT_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_작성_수다글탭"),
    ACTIVITY_HISTORY_DOCUMENT_SAVED_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_저장_수다글탭"),
    ACTIVITY_HISTORY_REVIEW_COMMENT_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_작성_후기댓글"),
    ACTIVITY_HISTORY_DOCUMENT_COMMENT_TAB(Resource.getString(R.string.blank_toolbar_title), "MY_활동저장내역_작성_수다방댓글"),
    GANGUN_TV_LIST(Resource.getString(R.string.gangun_tv_list_toolbar_title), "강언TV_목록"),
    GANGUN_TV_DETAIL(Resource.getString(R.string.blank_toolbar_title), "강언TV_상세"),
    PAGE_GROUP_DETAIL(Resource.getString(R.string.blank_toolbar_title), "기획전_상세"),


    /**
     * The three PERSONALIZED_INFO_* steps share the blank title and differ only in faScreen.
     */
    PERSONALIZED_INFO_BASIC(Resource.getString(R.string.blank_toolbar_title), "맞춤형정보수집_기본정보"),
    PERSONALIZED_INFO_OPTAG(Resource.getString(R.string.blank_toolbar_title), "맞춤형정보수집_관심부위"),
    PERSONALIZED_INFO_FINISH(Resource.getString(R.string.blank_toolbar_title), "맞춤형정보수집_완료"),

    NOTICE_LIST(Resource.getString(R.string.notice_toolbar_title), "공지사항_목록"),
    USER_WITHDRAWAL(Resource.getString(R.string.user_withdrawal_toolbar_title), "회원탈퇴"),
    /**
     * The lookups for SPLASH and PERMISSION, like every other Resource.getString call in this
     * class, run during enum initialization whichever constant is touched first. Reaching even
     * SPLASH therefore triggers every title lookup in the class.
     */
    SPLASH(Resource.getString(R.string.blank_toolbar_title), "스플래시"),
    PERMISSION(Resource.getString(R.string.blank_toolbar_title), "권한동의"),

    BLIND_INFORMATION(Resource.getString(R.string.temporal_blind_inform_toolbar_title), "블라인드_안내"),
    BLIND_RESTORE_REQUEST(Resource.getString(R.string.blind_restore_request_toolbar_title), "블라인드_복원신청서"),

    TERMS_CONSENT(Resource.getString(R.string.blank_toolbar_title), "약관동의"),

    OP_TAG_SELECT(Resource.getString(R.string.op_tag_select_toolbar_title), "시술부위선택"),
    OPERATION_TAG_SELECT(Resource.getString(R.string.operation_tag_select_toolbar_title), "시술명선택"),

    /**
     * VIDEO_DETAIL pairs an empty literal title with an ASCII faScreen, matching the total-search
     * tabs rather than the resource-backed entries.
     */
    VIDEO_DETAIL("", "VideoDetail"),

    /**
     * The five DEVELOPER_MODE* constants hold only empty literals, so they depend on no resource
     * and carry no screen name.
     */
    DEVELOPER_MODE("", ""),
    DEVELOPER_MODE_REMOTE_CONFIG("", ""),
    DEVELOPER_MODE_DEVICE_INFO("", ""),
    DEVELOPER_MODE_WEB_VIEW("", ""),
    DEVELOPER_MODE_CELL_TEST("", ""),
    /**
     * The two photo entries give an empty literal title but keep a faScreen, the reverse of
     * EVENT_JAPAN_GROUPS, which has a title and an empty faScreen.
     */
    PHOTO_EDITOR("", "사진편집"),
    /**
     * As the final constant it needs no trailing comma. Adding constants after it requires a comma
     * here, and giving the enum a body with members requires a semicolon after the last constant.
     */
    PHOTO_CROP("", "사진크롭회전")
}
