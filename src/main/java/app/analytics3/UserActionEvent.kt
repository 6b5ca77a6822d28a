package app.analytics3

/**
 * Constant order sets each ordinal and names set each name, so renaming an entry changes its name
 * and inserting or moving one shifts the ordinal of every entry after it.
 */
enum class UserActionEvent {
    VIEW_LOG_IN, // 로그인 페이지 클릭 여부
    SUCCESS_SIGN_UP, // 회원가입 버튼 클릭 여부
    SUCCESS_LOG_IN, // 로그인 버튼 클릭 여부
    SUCCESS_SIGN_UP_WITH_TERMS, // 약관이 포함된 회원가입 완료 수
    COMPLETE_SIGN_UP, // 회원가입 끝
    RENDER_PROFILE_SETTING, // 프로필 세팅 페이지 로드 여부
    FOCUS_PROFILE_SETTING_INPUT, // 프로필 세팅 인풋창 선택 여부
    CLICK_JAPAN_EVENT, // 일본 이벤트 클릭
    VIEW_JAPAN_EVENT, // 일본 이벤트 뷰
    CLICK_JAPAN_EVENT_PHONE_CALL_DIALOG, // 일본 이벤트 견적문의 클릭
    CLICK_JAPAN_EVENT_QNA, // 일본 이벤트 qna 보기
    SCROLL_JAPAN_EVENT, // 일본 이벤트 스크롤
    CLICK_JAPAN_EVENT_HOSPITAL, // 일본 이벤트 병원 더보기
    CLICK_EVENT_LIKE, // 관심 클릭
    CLICK_EVENT_ON_EVENT_GROUP_LIST, // 이벤트 리스트에서 클릭
    VIEW_HOSPITAL, // 한국 병원 뷰
    CLICK_HOSPITAL_V2_DETAIL_TAB, // 한국 병원 상세 탭 클릭 여부
    CLICK_HOSPITAL_V2_PHONE_CALL_DIALOG, // 바로예약 전화
    CLICK_HOSPITAL_LIST, // 병원 리스트 탭 클릭 여부
    COMPLETE_SEARCH_JAPAN, // 해외 병원 검색 횟수
    ENTER_EVALUATE_NONSURGICAL_CONSULTATION, // 비급여 가이드 평가 시트 진입
    SUBMIT_EVALUATE_NONSURGICAL_CONSULTATION, // 비급여 가이드 평가 제출
    CLICK_NEXT_EVALUATE_NONSURGICAL_CONSULTATION, // 다음 비급여 가이드 클릭
    /**
     * CLICK_USELESS_EVAL and CLICK_HELPFUL_EVAL are the two opposite votes on one review, so keep
     * them paired when editing.
     */
    CLICK_USELESS_EVAL, // 아마존 리뷰 도움 안되요 클릭
    CLICK_HELPFUL_EVAL, // 아마존 리뷰 도움 되요 클릭
    VIEW_EVALUATION_REVIEW_LIST, // 아마존 리뷰 리스트 조회 완료
    CLICK_EVALUATION_REVIEW_SORT, // 아마존 리뷰 tab sort 변경
    CLICK_JAPAN_REVIEW, // 아마존 리뷰 상세 클릭
    CLICK_JAPAN_REVIEW_LIKE, // 아마존 리뷰 상세 좋아요 클릭
    CLICK_JAPAN_REVIEW_COMMENT, // 아마존 리뷰 상세 상담톡 클릭
    CLICK_JAPAN_REVIEW_SAVE, // 아마존 리뷰 상세 저장 클릭
    CLICK_TV_MORE_ON_WIDGET, // 한국 탭 TV 더보기 클릭
    CLICK_TV_ON_WIDGET, // 한국 탭 TV 클릭
    CLICK_GANG_UN_PICK_MAIN_IMAGE, // 한국 탭 픽 메인화면 클릭
    CLICK_GANG_UN_PICK_THUMBNAIL, // 한국 탭 픽 썸네일 클릭
    CLICK_GANG_UN_PICK_REVIEW_OPERATION_TAG, // 한국 탭 픽 큐레이션 시술 태그 클릭
    CLICK_MORE_ON_WIDGET, // 한국 탭 리스트 더보기 클릭
    CLICK_CONCERN_ON_CONCERN_NAVI_WIDGET, // 한국 탭 고민 항목 클릭
    CLICK_COMMUNITY_NOTICE_BANNER, // 커뮤니티 공지사항 클릭
    CLICK_COMMUNITY_LIST_ITEM, // 커뮤니티 리스트 아이템 클릭
    VIEW_DOCTOR_DETAIL, // 원장님 상세 페이지 진입
    CLICK_GANG_UN_TV, // TV 클릭

    CLICK_HOSPITAL_CONSULT_REQUEST, //병원정보 견적요청 클릭
    CLICK_MY_PAGE_BANNER, //마이페이지 배너 클릭
    HOME_START_SCROLL, //홈 스크롤 첫 시작 개수
}
