package com.kotlin.eventcollector

import com.google.gson.annotations.Expose

/**
ApplicationEvent 목록을 담는 Request Body
Fields:
 events: Array of com.kotlin.eventcollector.ApplicationEvent
 */
data class ApplicationEventBody(
    @Expose
    val events: List<com.kotlin.eventcollector.ApplicationEvent>
)
