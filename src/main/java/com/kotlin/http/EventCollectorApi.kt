package com.kotlin.http

import com.kotlin.eventcollector.ApplicationEventBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EventCollectorApi {
    /**
     * The body is serialized by the registered converter, and the reply is read as Unit.
     */
    @POST("event-collector/commands/emit-events/execute")
    suspend fun emitEvents(
        @Body body: ApplicationEventBody
    ): Unit
}
