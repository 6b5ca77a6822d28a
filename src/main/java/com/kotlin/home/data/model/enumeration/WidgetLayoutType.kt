/*
 * Layout choice carried by page-group and zzim widgets; the repository forces CLEAN_CLINIC for
 * clean-clinic page groups.
 */
package com.kotlin.home.data.model.enumeration

enum class WidgetLayoutType {
    BOOK, // 책
    HORIZONTAL,
    BANNER,
    CAROUSEL,
    CLEAN_CLINIC; // 클린클리닉용 레이아웃
}
