/*
 * Parses the data of a ResponseModel into the model class chosen by entityType and passes its body
 * text downstream as a String, as a SingleOperator used through lift. apply wraps the downstream
 * observer in TranslationObserver. TranslationObserver checks isSucceeded and then calls
 * extractText with the translator's entityType. A failed response, an unsupported type or missing
 * text all become a TranslationFailException, while errors and the subscription pass straight
 * through.
 */
package app.comment.translate

import com.google.gson.JsonElement
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.EntityType
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.locale.TranslationFailException
import io.reactivex.SingleObserver
import io.reactivex.SingleOperator
import io.reactivex.disposables.Disposable

/**
 * [ResponseModel]의 [JsonElement]를 엔터티 종류에 맞게 파싱하여 본문 텍스트를 꺼내는 클래스입니다.
 *
 * 현재 {문서|리뷰|평가}와 해당 댓글만 지원합니다.
 *
 * @property entityType 파싱할 엔터티 종류입니다.
 * */

class CommentTranslator(val entityType: EntityType) :
    SingleOperator<String, ResponseModel<JsonElement>> {

    private fun parseComment(jsonElement: JsonElement): Comment =
        GsonSingleTon.fromJson(jsonElement, Comment::class.java)

    private fun parseCommunity(jsonElement: JsonElement): Community =
        GsonSingleTon.fromJson(jsonElement, Community::class.java)

    private fun parseEvaluation(jsonElement: JsonElement): Evaluation =
        GsonSingleTon.fromJson(jsonElement, Evaluation::class.java)

    private fun parseReview(jsonElement: JsonElement): Review =
        GsonSingleTon.fromJson(jsonElement, Review::class.java)

    /**
     * Uses the entityType argument, not the property. All three comment kinds share the Comment
     * model, and EVALUATION reads review rather than contents. An unlisted type yields null, and
     * so does a parsed model whose text field is null.
     */
    fun extractText(entityType: EntityType, data: JsonElement) : String? = when (entityType) {
        EntityType.DOCUMENT -> parseCommunity(data).contents
        EntityType.DOCU_COMMENT,
        EntityType.REVIEW_COMMENT,
        EntityType.EVALUATION_COMMENT -> parseComment(data).contents
        EntityType.REVIEW -> parseReview(data).contents
        EntityType.EVALUATION -> parseEvaluation(data).review
        else -> null
    }

    override fun apply(observer: SingleObserver<in String>)
            : SingleObserver<in ResponseModel<JsonElement>> =
        TranslationObserver(observer = observer, translator = this@CommentTranslator)

    class TranslationObserver(private val observer: SingleObserver<in String>,
                              private val translator: CommentTranslator
    ) : SingleObserver<ResponseModel<JsonElement>> {

        override fun onSuccess(t: ResponseModel<JsonElement>) {
            if (t.isSucceeded) {
                // A null from extractText falls to the elvis branch, while onSuccess returns Unit
                // and so skips it, so the downstream observer gets exactly one onSuccess or
                // onError for each response.
                translator.extractText(translator.entityType, t.data)?.let {
                    observer.onSuccess(it)
                } ?: observer.onError(TranslationFailException())
            } else {
                observer.onError(TranslationFailException())
            }
        }

        override fun onError(e: Throwable) = observer.onError(e)

        override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
    }
}
