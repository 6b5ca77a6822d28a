/*
 * Forwards an application event body to the injected EventCollectorApi; the call's result is
 * discarded, so sendEvent returns Unit.
 */
package com.kotlin.repository

import com.kotlin.eventcollector.ApplicationEventBody
import com.kotlin.http.EventCollectorApi
import retrofit2.http.Body

class EventRepository(private val service: EventCollectorApi): BaseRepository() {
    suspend fun sendEvent(@Body body: ApplicationEventBody) {
        service.emitEvents(body)
    }
}
