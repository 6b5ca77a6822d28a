/*
 * Maps a Region to and from JSON for Gson as its bare title string, so a region appears as a plain
 * string rather than an object.
 */
package com.kotlin.hospital.enter.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import app.region.Region

class RegionTypeAdapter : JsonDeserializer<Region>, JsonSerializer<Region> {

    override fun serialize(
        region: Region?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(region?.title)

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Region {
        // asJsonPrimitive throws if the element is an object or array; the title is then looked up
        // through Region.findByTitle.
        val primitive = element?.asJsonPrimitive
        return Region.findByTitle(primitive?.asString)
    }
}
