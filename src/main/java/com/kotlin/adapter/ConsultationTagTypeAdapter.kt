/*
 * Gson deserializer that turns a JSON string into a consultation target type. It matches enum
 * constant names exactly, trying ConsultationTargetType first and JpConsultationTargetType second.
 */
package com.kotlin.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.ConsultationTargetTypeInterface
import com.kotlin.enumeration.JpConsultationTargetType
import java.lang.reflect.Type

class ConsultationTagTypeAdapter: JsonDeserializer<ConsultationTargetTypeInterface> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ConsultationTargetTypeInterface? {
         return when {
            element == null || !element.isJsonPrimitive -> null
            // A name present in both enums resolves to ConsultationTargetType. Unknown names give
            // null rather than the exception that valueOf alone would throw.
            ConsultationTargetType.values().any { it.name ==  element.asString} -> ConsultationTargetType.valueOf(element.asString)
            JpConsultationTargetType.values().any { it.name == element.asString } -> JpConsultationTargetType.valueOf(element.asString)
            else -> null
        }
    }

}
