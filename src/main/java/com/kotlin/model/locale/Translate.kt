/*
 * Holds one entity's original text, its fetched translation and a status that decides which text
 * value returns and which toggle label is shown. The repository writes translatedStr and
 * translateStatus. setTranslatedValueIfNeeded can prefill both from a cached translation.
 */
package com.kotlin.model.locale

import com.valravo.sister.R
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.model.Resource
import com.kotlin.model.TranslatableInterface

data class Translate(
    val id: Long,
    val entityType: EntityType,
    private val originalStr: String?
) {
    var translatedStr: String? = null
    /**
     * Starts at TRANSLATED, so value returns the original text and the toggle offers the
     * translation.
     */
    var translateStatus = TranslationStatus.TRANSLATED

    val value: String?
        get() = if (translateStatus == TranslationStatus.ORIGINAL) translatedStr else originalStr

    /**
     * A non-null cached translation switches straight to showing it, so no server request is
     * needed.
     */
    fun setTranslatedValueIfNeeded(translatable: TranslatableInterface): Translate {
        if (translatable.translateCache.translatedData != null) {
            translateStatus = TranslationStatus.ORIGINAL
            translatedStr = translatable.translateCache.translatedData
        }
        return this
    }

    fun getTranslationText() = when (translateStatus) {
        TranslationStatus.ORIGINAL -> Resource.getString(R.string.view_original_text)
        TranslationStatus.TRANSLATED -> Resource.getString(R.string.view_translation_text)
        TranslationStatus.TRANSLATING -> Resource.getString(R.string.view_translating_text)
    }
    override fun toString() = "original: $originalStr, translated: $translatedStr"

    /**
     * translatedStr and translateStatus are body properties, which the data-class copy() and
     * equals() ignore, so they are copied by hand here.
     */
    fun copyWholeData() = Translate(id, entityType, originalStr).apply {
        translatedStr = this@Translate.translatedStr
        translateStatus = this@Translate.translateStatus
    }
}
