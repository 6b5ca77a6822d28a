package com.kotlin.http

import com.kotlin.eventcollector.ApplicationEventBody
import pricing.Unit2
import retrofit2.http.Body
import retrofit2.http.POST

interface EventCollectorApi {
    /**
     * The body is serialized by the registered converter, and the reply is read as Unit2.
     */
    @POST("event-collector/commands/emit-events/execute")
    suspend fun emitEvents(
        @Body body: ApplicationEventBody
    ): Unit2
}
