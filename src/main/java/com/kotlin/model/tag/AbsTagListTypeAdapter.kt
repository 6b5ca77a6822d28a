/*
 * Converts between a JSON array of tag strings and a list of OldTag with Gson. On reading, each
 * primitive element is looked up with TagRepository.findTag under the subclass's tagType, and
 * strings with no match are dropped. On writing, each tag's raw tag string is emitted, so
 * subclasses only supply tagType.
 */
package com.kotlin.model.tag

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.kotlin.enumeration.TagType
import com.kotlin.util.TagRepository
import java.lang.reflect.Type

abstract class AbsTagListTypeAdapter : JsonDeserializer<ArrayList<OldTag>>, JsonSerializer<ArrayList<OldTag>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<OldTag> {
        val list = ArrayList<OldTag>()

        // A null or non-array input yields an empty list instead of an error.
        if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            val innerList: List<JsonElement> = array.mapNotNull {
                if (it.isJsonPrimitive) it
                else null
            }
            innerList.forEach {
                var tag = TagRepository.findTag(it.asString, tagType)
                // Unmatched strings are skipped, so ["a","b"] with only "a" known gives one tag.
                if (tag != null) list += tag
            }
        }

        return list
    }

    abstract val tagType: TagType

    override fun serialize(
        src: ArrayList<OldTag>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val array = JsonArray()
        src?.forEach {
            array.add(it.tag)
        }
        return array
    }
}
