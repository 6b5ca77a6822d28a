/*
 * Lists translation states, each holding a view label that is read from resources once, when the
 * enum class first initializes.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class TranslationStatus(val message: String) {
    ORIGINAL(Resource.getString(R.string.view_original_text)),
    TRANSLATING(Resource.getString(R.string.view_translating_text)),
    TRANSLATED(Resource.getString(R.string.view_translation_text));
}
