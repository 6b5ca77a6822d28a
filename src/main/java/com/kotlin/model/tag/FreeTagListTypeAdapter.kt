/*
 * Converts a JSON array of strings to a list of Treatment and back with Gson, for tags that are
 * never looked up. Each primitive element becomes a new Treatment marked TagType.ETC, and
 * serialize writes each Treatment's name. Unlike AbsTagListTypeAdapter, no string element is
 * dropped.
 */
package com.kotlin.model.tag

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.kotlin.enumeration.TagType
import com.kotlin.model.treatment.Treatment
import java.lang.reflect.Type

class FreeTagListTypeAdapter : JsonDeserializer<ArrayList<Treatment>>, JsonSerializer<ArrayList<Treatment>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<Treatment> {
        val list = ArrayList<Treatment>()

        if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            // Objects, arrays and JSON null elements are discarded, while numbers and booleans
            // pass as primitives and are read as strings.
            val innerList: List<JsonElement> = array.mapNotNull {
                if (it.isJsonPrimitive) it
                else null
            }
            innerList.forEach {
                val tag =
                    Treatment(
                        0L,
                        it.asString,
                        it.asString,
                        null,
                    )
                // tagType is set after construction, so every entry is ETC whatever the input was.
                tag.tagType = TagType.ETC
                list += tag
            }
        }
        return list
    }

    override fun serialize(
        src: ArrayList<Treatment>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val array = JsonArray()
        src?.forEach {
            array.add(it.name)
        }
        return array
    }
}
