/*
 * Maps a JSON string to the WebViewMessageType with exactly the same name, and falls back to
 * unknown instead of throwing.
 */
package com.kotlin.web.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class WebViewMessageTypeAdapter : JsonDeserializer<WebViewMessageType> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
    ): WebViewMessageType {
        // Objects, arrays and JSON null give unknown. A number such as 3 is read as "3" and
        // matches no name.
        return if (json?.isJsonPrimitive == true) {
            val name = json.asString

            // 이름이 일치하는 값이 없으면 unknown
            WebViewMessageType.values().find {
                it.name == name
            } ?: WebViewMessageType.unknown
        } else {
            return WebViewMessageType.unknown
        }
    }
}
