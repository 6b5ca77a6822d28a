package com.kotlin.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.kotlin.localmodel.TranslateCacheData
import java.lang.reflect.Type

/**
 * Reads a translation the server already sent along with the content: a string becomes the
 * cached translated text, anything else leaves no cache.
 */
class TranslateResultAdapter : JsonDeserializer<TranslateCacheData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TranslateCacheData? {
        if (json == null || !json.isJsonPrimitive) return null
        return TranslateCacheData(true, json.asString)
    }
}
