/*
 * Serializes an ApplicationEvent into JSON in two passes. First, a shared Gson that writes only
 * @Expose fields builds the tree. Then the keys of the event's web object are merged into that
 * object.
 */
package com.kotlin.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.kotlin.eventcollector.ApplicationEvent
import java.lang.reflect.Type

class ApplicationEventSerializer : JsonSerializer<ApplicationEvent> {
    override fun serialize(
        src: ApplicationEvent?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // This uses the companion Gson instead of context, so the @Expose filter applies and this
        // serializer is not called again on the same value. A null src gives JsonNull, which skips
        // the merge and is returned as is.
        val json = gson.toJsonTree(src)
        if (json.isJsonObject && src != null) {
            // Copies web event fields that the @Expose-only serialization did not already write
            src.eventObjectFromWeb?.let { eventObject ->
                eventObject.keySet().forEach {
                    if (!json.asJsonObject.has(it)) {
                        json.asJsonObject.add(it, eventObject.get(it))
                    }
                }
            }
        }
        return json
    }
    companion object {
        /**
         * Built lazily on first use and shared by every serializer instance.
         */
        private val gson: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }
    }
}
