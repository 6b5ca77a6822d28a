/*
 * Contract for HomeWidget list entries: implementers must override equals, and each
 * amplitudeService access builds a new service around the item.
 */
package com.kotlin.model

import com.kotlin.amplitude.home.AmplitudeHomeWidgetService
import com.kotlin.home.data.model.enumeration.WidgetType

interface HomeModel {

    override fun equals(other: Any?): Boolean

    val id: Long

    val title: String

    var widgetType: WidgetType

    val label: String?

    val amplitudeService: AmplitudeHomeWidgetService
        get() = AmplitudeHomeWidgetService(this)

}
