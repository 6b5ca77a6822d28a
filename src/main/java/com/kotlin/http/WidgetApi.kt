/*
 * Declares one suspend call that pages through the widgets for a target, with paging taken from
 * the map.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import home.widget2.Widget
import widget.WidgetTarget
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WidgetApi {
    @GET("widget/v4")
    suspend fun getWidget(
        @Query("target") target: WidgetTarget,
        @QueryMap paging: Map<String, String>
    ): ResponseListModel<Widget>
}
