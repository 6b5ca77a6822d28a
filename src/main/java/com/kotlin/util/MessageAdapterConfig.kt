/*
 * Sets up polymorphic Gson handling for MessageRequest through the JSON "type" field. When
 * reading, IMAGE selects ImageMessageRequest and TEXT selects TextMessageRequest. When writing,
 * the field is filled in from the registered subclass.
 */
package com.kotlin.util

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.kotlin.enumeration.MessageType
import com.kotlin.model.ImageMessageRequest
import com.kotlin.model.MessageRequest
import com.kotlin.model.TextMessageRequest

object MessageAdapterConfig {
    fun registerMessageTypes(gsonBuilder: GsonBuilder) {
        gsonBuilder.registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(MessageRequest::class.java, "type")
                .registerSubtype(ImageMessageRequest::class.java, MessageType.IMAGE.name)
                .registerSubtype(TextMessageRequest::class.java, MessageType.TEXT.name)
        )
    }
}
