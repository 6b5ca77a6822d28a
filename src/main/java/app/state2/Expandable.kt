package app.state2

/**
 * Expandable 아이템을 위한 공통 인터페이스
 */
interface Expandable {
    /** 아이템이 확장된 상태인지 여부 */
    var isExpanded: Boolean

    /**
     * 확장 상태를 토글하는 유틸리티 함수
     */
    fun ToggleExpandable() {
        // Flips the current state, so two calls restore the original value.
        isExpanded = !isExpanded
    }
}
