/*
 * Defines how a page item builds its own ApplicationEvent for a placement and position, plus a
 * helper that joins position parts into a key.
 */
package com.kotlin.eventcollector

/**
 * 페이지 아이템에서 ApplicationEvent 를 만들기 위한 인터페이스.
 */
interface ItemHolder {

    val eventName: String?

    val isTracked: Boolean

    fun makeEvent(
        placementOrderInPage: Int,
        itemOrderInPlacement: Int,
        itemOrderInPage: Int,
        eventPlacement: EventPlacement
    ): ApplicationEvent?

    fun formatPageKey(pageName: String?, parentIndex: Int?, index: Int?): String?

    companion object {
        // Example: ("home", 0, 3, 7) gives "pageName_home_parentIndex_0_index_3_id_7", and any
        // null part is written as "null".
        fun buildPageKey(pageName: String?, parentIndex: Int?, index: Int?, id: Long?): String {
            return "pageName_${pageName}_parentIndex_${parentIndex}_index_${index}_id_${id}"
        }
    }
}
