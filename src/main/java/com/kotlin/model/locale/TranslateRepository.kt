package com.kotlin.model.locale

import com.kotlin.model.ResponseModel

abstract class TranslateRepository {
    abstract suspend fun requestTranslate(translate: Translate): ResponseModel<Translate>
}
