package app.analytics3

/**
 * SUCCESS_LOG_IN and the community clicks share names with UserActionEvent constants but are
 * separate values.
 */
enum class MemberEvent {
    LAST_USE_MEMBER,
    V1_MEMBER_ENTER, //1.0 사용자가 2.0 화면 보고있는 여부 A/B 테스트
    SUCCESS_LOG_IN, //로그인 성공
    ENTER_PROFILE_SETTING_SCREEN, //마이 페이지 진입 여부

    JOIN_SUCCESS, //회원가입 종료여부
    ACCEPT_THE_TERMS, //회원가입 동의 여부

    CLICK_COMMUNITY_NOTICE_BANNER, // 커뮤니티 공지사항 클릭
    CLICK_COMMUNITY_HEADER_ITEM, // 커뮤니티 헤더 아이템 클릭
    CLICK_COMMUNITY_LIST_ITEM, // 커뮤니티 리스트 아이템 클릭

}
