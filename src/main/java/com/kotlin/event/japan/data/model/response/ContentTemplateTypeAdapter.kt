/*
 * Turns a JSON array into content templates whose content objects have the concrete class named by
 * each template's type, so code such as JapanEvent can test content with is-checks.
 */
package com.kotlin.event.japan.data.model.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.kotlin.localmodel.GsonSingleTon
import java.lang.reflect.Type
import model.ContentTemplate

class ContentTemplateTypeAdapter : JsonDeserializer<List<ContentTemplate>> {

    // Re-parses the raw content into the class given by the template type
    private fun reparseTemplate(template: ContentTemplate): ContentTemplate =
        ContentTemplate(
            template.title,
            template.type,
            template.seq,
            GsonSingleTon.fromJson(GsonSingleTon.toJsonTree(template.content), template.type.parsingClass)
        )

    /**
     * The first pass through GsonSingleTon and the list token gives generic templates. Then map
     * rebuilds each one, keeping title, type and seq, and parses its content again into
     * type.parsingClass. The type and context arguments are unused.
     */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): List<ContentTemplate> =
        GsonSingleTon.fromJson<ArrayList<ContentTemplate>>(json, ContentTemplateListToken().type).map(::reparseTemplate)
}
