package app.analytics3

/**
 * These names also exist in UserActionEvent, but as a separate type they never compare equal.
 */
enum class ConversionEvent {
    COMPLETE_SIGN_UP, // 약관이 포함된 회원가입 완료 여부
    VIEW_JAPAN_EVENT, // 일본시술 조회
    VIEW_HOSPITAL // 한국병원상세 조회 컨버전
}
