package app.analytics3

/**
 * 내부 페이지 이동 이벤트.
 */
enum class NavigationEvent {
    /**
     * Entries cover both screens inside the app and hand-offs outside it, such as the dialer,
     * camera and maps.
     */
    GO_BANNER, // 배너클릭
    GO_NAVI, // 팻말 클릭
    GO_GANG_UN_TV, // TV 화면 진입
    GO_GANG_UN_PICK, // pick 진입
    GO_GANG_UN_TV_DETAIL, // TV 상세 화면 진입 비디오, 일반
    GO_PHONE_CALL, // 전화걸기 다이얼로그 외부
    GO_CAMERA, // 카메라 화면 전환
    GO_GOOGLE_MAP, // 병원 위치 확인
    /**
     * Deep links can force entry to the main screen, and GO_YOUTUBE_DETAIL is the other
     * deep-link-driven entry.
     */
    GO_MAIN_WITH_DEEP_LINK, // 딥링크 기반 강제 메인 화면 진입
    GO_CS, // 상담 화면 전환 (고객센터)
    GO_CHATTING_ROOM, // 상세 채팅방 전환
    GO_YOUTUBE_DETAIL, // 딥링크 -> 상세 과정 입장
    GO_LOCATION_FILTER, // 위치 필터 진입
    GO_LINE_LOGIN, // 라인 로그인
    GO_FACEBOOK_LOGIN, // 페북 로그인
    GO_KAKAO_LOGIN, // 카카오 로그인
    GO_EMAIL_LOGIN, // 이메일 로그인
    GO_SNS_EMAIL_NOT_EQUAL, // SNS와 이메일이 불일치
    GO_USER_PROFILE_SETTING, // 유저 프로필 세팅 페이지
    GO_MIGRATION_NO_EMAIL_NOTI, // 2.0 로그인 화면 진입
    GO_MIGRATION_EMAIL_NOTI, // 2.0 로그인 화면 진입
    GO_MARKETING_FUNNEL, // 퍼널 화면 진입
    GO_CONCERN_SURVEY_PROCESS, // 고민 설문 화면 진입
    GO_MY_POINT, // 포인트 화면 진입
    GO_CHANNEL_TALK, // 채널톡 화면 진입
    GO_TREATMENT_BUNDLE_RESERVATION, // 시술번들 예약 화면 진입
    GO_DIRECT_RESERVATION, // 바로예약 화면 진입
    GO_CHATTING, // 채팅톡 화면 진입
    GO_CONSULTATION_STATUS, // 비급여케어 화면 진입
    GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL, // 비급여케어 예약현황 진입
    GO_TREATMENT_BUNDLE_V2_RESERVATION, // 시술번들 v2 예약 화면 진입
    GO_RESERVATION_STATUS_DETAIL, // 예약 현황 상세 화면 진입

    /**
     * From here on most entries have no description, so the constant name is the only record of
     * its target screen.
     */
    GO_TOTAL_SEARCH, // 통합 검색 화면 진입
    GO_EVALUATION_DETAIL,
    GO_EVALUATION_LIST,
    GO_EVALUATION_REVIEW_LIST,
    GO_EVALUATE_NONSURGICAL_CONSULTATION,
    GO_EVENT_TAB,
    GO_EVENT_DETAIL,
    GO_EVENT_CURATION,
    GO_EVENT_GROUP_DETAIL, // 이벤트 그룹 상세로 이동
    GO_JAPAN_EVENT_DETAIL,
    GO_EVENT_RANKING_TREATMENT,
    GO_COMMUNITY_DETAIL, // 커뮤니티 상세
    GO_REVIEW_DETAIL, // 후기 상세
    GO_ENTER_REQUEST_HOSPITAL_DETAIL,
    GO_HOSPITAL_DETAIL, // 병원 상세로 이동
    GO_ENTER_REQUEST_HOSPITAL_FILTER,
    GO_JP_HOSPITAL_DETAIL, // 일본 병원 상세 이동
    GO_DOCTOR_LIST, // 원장님 검색 결과 화면
    GO_DOCTOR_DETAIL, // 원장님 상세 화면 이동
    GO_ENTER_REQUEST_HOSPITAL_FILTER_APPLY,

    /**
     * Developer-mode entries share this enum with user-facing routes, so any exhaustive when must
     * handle them too.
     */
    GO_DEVELOPER_MODE, // 개발자 모드 진입
    GO_DEVELOPER_MODE_REMOTE_CONFIG, // 리모트 컨피그 진입
    GO_DEVELOPER_MODE_DEVICE_INFO, // 기기정보 진입
    GO_DEVELOPER_MODE_WEB_VIEW,
    GO_DEVELOPER_MODE_CONCERN_SURVEY_WEB_VIEW, // 설문조사 진입
    GO_DEVELOPER_MODE_CELL_TEST, // 셀 테스트 진입
    GO_NATIONALITY_SELECTION, // 국가 선택 화면 진입

    GO_EDIT_USER_INFO,
    GO_USER_PROFILE,
    GO_USER_CONSULTATION,
    GO_USER_INTERESTED_ITEM,
    GO_EDIT_EXTRA_USER_INFO,

    GO_CATEGORY_SUB,
    GO_CATEGORY_END,

    GO_PHOTO_VIEW,    // 사진 보기
    GO_WEB_VIEW,      // 웹뷰 보기

    GO_CHANNEL_TALK_PURCHASE, // 채널톡 문의

    GO_LOCATION_SELECT, // 병원 위치 선택
    GO_SEARCH_FILTER, // 상세 필터 화면 진입

    GO_TREATMENT_PRODUCT_DETAIL, // 시술 번들 상세 화면 진입
    /**
     * This shares its description with GO_TREATMENT_PRODUCT_DETAIL but is a distinct route, so
     * choose by name.
     */
    GO_TREATMENT_BUNDLE_V2_DETAIL, // 시술 번들 상세 화면 진입
    GO_TREATMENT_PRODUCT_QUESTION_DETAIL, // 시술 번들 문의 상세 화면 진입
    GO_TREATMENT_PRODUCT_QUESTION_DETAIL_PRODUCT_SHORTCUT, // 시술 번들 문의 숏컷 화면 진입
    GO_TREATMENT_PRODUCT_WRITE_QUESTION, // 시술 번들 문의 쓰기 화면 진입
    GO_TREATMENT_PRODUCT_EDIT_QUESTION, // 시술 번들 문의 화면 진입
    GO_TREATMENT_PRODUCT_QNA_LIST, // 시술 번들 문의 리스트 화면 진입
    GO_TREATMENT_PRODUCT_WRITE_ANSWER, // 시술 번들 답변 쓰기 화면 진입

    GO_PURCHASE_DETAIL, // 구매내역 디테일
    GO_PAYMENT_HOST, // 인트로페이 호스트 진입
    GO_PURCHASE_INFO, // 결제 정보 화면 초입
    GO_PUMKIN_REQUEST, // 결제

}
