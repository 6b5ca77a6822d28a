package app.analytics3

/**
 * Adding a constant forces every exhaustive when over this enum to handle it.
 */
enum class EventViewEvent {
    VIEW_EVENT, //이벤트 리스트 조회 위 이벤트 추가
}
