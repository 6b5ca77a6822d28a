/*
 * Fetches a server translation for a review, document, evaluation or comment, and switches a
 * Translate between showing its original text and its translated text. requestTranslate calls the
 * locale service only when no translated text is held yet and no request is running. Later calls
 * just toggle the status, which Translate.value reads to choose the string to show. A failure
 * shows an error and leaves the status at TRANSLATED, so the original text stays visible.
 */
package com.kotlin.model.locale

import android.view.View
import com.valravo.sister.R
import com.google.gson.JsonElement
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.TranslateRequest
import com.kotlin.util.DeepLinkHandler as ErrorUtil
import com.kotlin.util.LocaleUtils
import kotlin.coroutines.cancellation.CancellationException

class DefaultTranslateRepository : TranslateRepository() {

    private fun getReview(json: JsonElement): Review =
        GsonSingleTon.fromJson(json, Review::class.java)

    private fun getDocument(json: JsonElement): Community =
        GsonSingleTon.fromJson(json, Community::class.java)

    private fun getComment(json: JsonElement): Comment =
        GsonSingleTon.fromJson(json, Comment::class.java)

    private fun getEvaluation(json: JsonElement): Evaluation =
        GsonSingleTon.fromJson(json, Evaluation::class.java)

    /**
     * Picks the field to read by entity type: evaluations carry their text in review, and the
     * other listed types in contents. Any other entity type gives null, which leaves translatedStr
     * null.
     */
    private fun parseTranslateModel(entityType: EntityType, json: JsonElement): String? {
        return when (entityType) {
            EntityType.REVIEW -> getReview(json).contents
            EntityType.DOCUMENT -> getDocument(json).contents
            EntityType.EVALUATION -> getEvaluation(json).review
            EntityType.DOCU_COMMENT,
            EntityType.REVIEW_COMMENT,
            EntityType.EVALUATION_COMMENT -> getComment(json).contents
            else -> null
        }
    }

    // 성공여부와 서버에서 내려받은 번역문들을 반환한다.
    override suspend fun requestTranslate(translate: Translate): ResponseModel<Translate> {
        return try {
            // Guards against duplicate requests: while the status is TRANSLATING, a second call
            // falls to the else branch and returns without changing anything.
            if (translate.translatedStr == null && translate.translateStatus != TranslationStatus.TRANSLATING) {
                // Set before the network call, so the in-progress label can be shown and repeated
                // taps are ignored.
                translate.translateStatus = TranslationStatus.TRANSLATING
                val response = (ApiServices.localeService.translateCoroutine(
                    TranslateRequest(
                        entityType = translate.entityType,
                        entityId = translate.id
                    )
                ))
                if (response.isSucceeded) {
                    translate.translatedStr = parseTranslateModel(translate.entityType, response.data)
                    // ORIGINAL means the translation is shown and the toggle offers the original,
                    // because Translate.value returns translatedStr only in this status.
                    translate.translateStatus = TranslationStatus.ORIGINAL
                    ResponseModel(true, translate)
                } else {
                    ErrorUtil.showError(TranslationFailException(), R.string.translate_fail)
                    translate.translateStatus = TranslationStatus.TRANSLATED
                    ResponseModel(false, translate, response.msgCode, response.reason)
                }
            } else {
                // Translated text is already held, so this only toggles between TRANSLATED and
                // ORIGINAL, with no server call.
                when (translate.translateStatus) {
                    TranslationStatus.TRANSLATED -> {
                        translate.translateStatus = TranslationStatus.ORIGINAL
                        ResponseModel(true, translate)
                    }
                    TranslationStatus.ORIGINAL -> {
                        translate.translateStatus = TranslationStatus.TRANSLATED
                        ResponseModel(true, translate)
                    }
                    else -> {
                        // do nothing in status of translating
                        ResponseModel(true, translate)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Catching CancellationException before Exception resets TRANSLATING, so a later call
            // can retry. Rethrowing it keeps coroutine cancellation working instead of reporting
            // it as a translation error.
            translate.translateStatus = TranslationStatus.TRANSLATED
            throw e
        } catch (e: Exception) {
            ErrorUtil.showError(e, R.string.translate_fail)
            translate.translateStatus = TranslationStatus.TRANSLATED
            ResponseModel(false, translate)
        }
    }

    companion object {
        /**
         * Hides the translate button when the content language is null or matches the current
         * locale's language. For example, lang "en" under an English locale gives GONE.
         */
        @JvmStatic
        fun getTranslateBtnVisibility(lang: String?): Int {
            return if (lang == null || lang == LocaleUtils.getCurrentLocale().language) View.GONE
            else View.VISIBLE
        }
    }
}
