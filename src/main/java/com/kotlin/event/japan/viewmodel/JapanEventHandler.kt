/*
 * Sends conversion events to BrazeTracker. Only VIEW_JAPAN_EVENT is logged, and its data must be a
 * JapanEvent. Every other type is ignored.
 */
package com.kotlin.event.japan.viewmodel

import analytics.BrazeTracker
import com.kotlin.event.japan.data.model.response.JapanEvent
import app.analytics3.ConversionEvent

class JapanEventHandler {
    fun dispatch(type: ConversionEvent, data: Any?) {
        when (type) {
            // The JapanEvent goes through toDetailModel and then toEventData before
            // BrazeTracker.logViewEvent receives it.
            ConversionEvent.VIEW_JAPAN_EVENT -> BrazeTracker.logViewEvent((data as JapanEvent).toDetailModel().toEventData())
            else -> return
        }
    }
}
