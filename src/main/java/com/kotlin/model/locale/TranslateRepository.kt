package com.kotlin.model.locale

import com.kotlin.model.ResponseModel

/**
 * Translates a review, document, comment or evaluation and reports the result.
 */
abstract class TranslateRepository {
    abstract suspend fun requestTranslate(translate: Translate): ResponseModel<Translate>
}
