package com.kotlin.home.data.model.enumeration

/**
 * isSupportedWidget matches the server's widgetType string against these constant names exactly,
 * so renaming a constant silently drops widgets of that type.
 */
enum class WidgetType {
    BEST_BANNER, // 베스트 배너
    REVIEWS, // 후기
    BUTTONS, // 버튼 네비
    VIDEO, // 비디오
    PAGE_GROUPS, // 이벤트 그룹
    PAGES, // 이벤트 리스트

    NOTICE_BANNER, // 공지 배너
    MY_CONSULTATION, // 나의 상담 내역
    OPERATION_GROUPS, // 시술 그룹
    EVALUATIONS, // 평가
    SPECIAL_OFFERS_PER_FAVORITE_TREATMENT, // 관심 시술 할인 목록
    ZZIMS, // 찜 리스트
    CONCERN_NAVIGATOR // 고민 네비게이터
}
