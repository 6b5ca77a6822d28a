/*
 * Immutable widget data holding a list of parsed cards of type T and the widget's display fields,
 * plus mutable pager position state. The pager index is set through the PagerIndexTarget override.
 */
package com.kotlin.localmodel

import com.kotlin.home.data.model.enumeration.WidgetType
import app.category.PagerIndexTarget

data class ParsedWidget<out T>(
    val id: Long,
    val status: Int,

    val title: String?,
    val widgetType: WidgetType,

    val originCardId: Long,
    val parsedCardList: List<T>,

    val cardSearchType: String?,
    val summary: String?,
    val moreApiFullUri: String?,
    val hasRank: Boolean?,
    val label: String?,
    val actionButtonTitle: String?
): PagerIndexTarget {

    /**
     * The renamed JVM setter keeps the generated setter from clashing with the setViewPagerIndex
     * override below.
     */
    @set:JvmName("storeViewPagerIndex")
    var viewPagerIndex: Int = 0
    var currentIndex: Int = 0

    override fun setViewPagerIndex(index: Int) {
        viewPagerIndex = index
    }

}
