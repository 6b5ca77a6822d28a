/*
 * Converts a Gson element tree into org.json values, and offers a chainable setter that attaches
 * treatment info to any payload subtype.
 */
package app.analytics5

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.kotlin.model.treatment.AmplitudeTreatmentInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Recurses through arrays and objects; a null reference, JSON null or a primitive that is neither
 * boolean, number nor string yields null.
 */
internal fun JsonElement?.toJavaObject(): Any? {
    if (this == null) {
        return null
    } else if (isJsonNull) {
        return null
    } else if (isJsonArray) {
        val result = JSONArray()
        for (element in asJsonArray) {
            result.put(element.toJavaObject())
        }
        return result
    } else if (isJsonObject) {
        val result = JSONObject()
        val jsonObject: JsonObject = asJsonObject
        for (key in jsonObject.keySet()) {
            result.put(key, jsonObject.get(key).toJavaObject())
        }
        return result
    } else if (isJsonPrimitive) {
        val primitive = this as JsonPrimitive
        if (primitive.isBoolean) {
            return primitive.asBoolean
        } else if (primitive.isNumber) {
            return primitive.asNumber
        } else if (primitive.isString) {
            return primitive.asString
        }
    }

    return null
}

/**
 * Returns the same receiver typed as T, so a subclass payload keeps its type in a call chain.
 */
fun <T : AmplitudeEventPayload> T.withTreatmentInfo(treatmentInfo: AmplitudeTreatmentInfo?): T {
    setTreatmentInfo(treatmentInfo)
    return this
}
