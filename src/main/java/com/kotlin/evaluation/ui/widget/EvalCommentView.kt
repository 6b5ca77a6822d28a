/*
 * Renders one evaluation comment from an inflated layout and lets the viewer translate it or, if
 * they wrote it, delete it. setData binds the writer, date, content, delete button and translate
 * button from a Comment, and the click handlers in the companion object call back into the
 * instance. Translation state lives on the Comment's translateCache, so a comment that is bound
 * again keeps both its on/off state and any fetched translation. Deletion sends whatever id
 * setEvalId stored at the moment of the click. Only a successful server result reaches the
 * listener from setOnCommentDeleteListener.
 */
package com.kotlin.evaluation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.reactivex.android.schedulers.AndroidSchedulers

import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.DataSetter
import com.kotlin.enumeration.EntityType
import com.kotlin.http.ApiServices
import com.kotlin.model.Comment
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.TranslateRequest
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils

import app.comment.translate.CommentTranslator

import callback.Callback

import io.reactivex.schedulers.Schedulers

class EvalCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr),
    DataSetter<Comment> {

    /**
     * Sent as the evaluation id in the delete request. It is read when delete is clicked, so it
     * can be set before or after setData.
     */
    private var evalId: Long? = null
    /**
     * Called with null, and only after the server reports that the deletion succeeded.
     */
    private var commentDeleteListener: Callback<Any?>? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.eval_comment_view, this, true)
    }

    fun setEvalId(evalId: Long?) {
        this.evalId = evalId
    }

    fun setOnCommentDeleteListener(commentDeleteListener: Callback<Any?>?) {
        this.commentDeleteListener = commentDeleteListener
    }

    /**
     * Offers the original text only while a translation is both switched on and cached. In every
     * other case it offers translation.
     */
    private fun getTranslateButtonText(comment: Comment): String {
        return if (comment.translateCache.hasTranslated && comment.translateCache.translatedData != null) Resource.getString(
            R.string.view_original_text
        ) else Resource.getString(R.string.view_translation_text)
    }

    override fun setData(data: Comment?) {
        // A null comment leaves whatever was bound before on screen.
        if (data == null) return
        // Any exception here is only logged, so binding stops partway.
        try {
            data.hospitalId

            val replyTxt = findViewById<TextView>(R.id.reply_txt)
            replyTxt.visibility = View.VISIBLE

            // Shows delete only when a user is logged in and their id equals the writer id. A null
            // user takes the else branch and hides it.
            if (MemberManager.getUser()?.let { data.writerId == it.id } == true) {
                val deleteComment = findViewById<TextView>(R.id.delete_eval_comment)
                deleteComment.visibility = View.VISIBLE
                deleteComment.setOnClickListener { onDeleteClick(this, data, it) }
            } else {
                findViewById<TextView>(R.id.delete_eval_comment).visibility = View.GONE
            }

            bindTranslateButton(data)

            findViewById<TextView>(R.id.writer_name).text = data.writerName
            findViewById<TextView>(R.id.commented_at).text =
                DateFormats.getYearMonthDateFormat().format(data.createTime)

            // Checks both flags, so a comment marked as translated but with no cached text falls
            // back to its original contents.
            if (data.translateCache.hasTranslated && data.translateCache.translatedData != null) {
                findViewById<TextView>(R.id.content).text = data.translateCache.translatedData
            } else {
                // Trims every leading and trailing character up to and including the space character
                findViewById<TextView>(R.id.content).text = data.contents?.trim { it <= ' ' }
            }
        } catch (e: Exception) {
            DeepLinkHandler.printError(e)
        }
    }

    private fun bindTranslateButton(data: Comment) {
        // Hides the button when the comment has no language or already matches the device
        // language. For example, lang "en" under an English locale gets no button.
        if (data.lang == null || data.lang == LocaleUtils.getCurrentLocale().language) {
            findViewById<TextView>(R.id.commentTranslateBtn).visibility = GONE
        } else {
            findViewById<TextView>(R.id.commentTranslateBtn).text =
                getTranslateButtonText(
                    data
                )
            findViewById<TextView>(R.id.commentTranslateBtn).visibility = VISIBLE
            findViewById<TextView>(R.id.commentTranslateBtn).setOnClickListener {
                onTranslateClick(
                    data,
                    this,
                    it
                )
            }
        }
    }

    /**
     * Sets the button label to original text before any request completes. A cached translation is
     * reused without calling the service again.
     */
    private fun translateComment(comment: Comment) {
        findViewById<TextView>(R.id.commentTranslateBtn).setText(R.string.view_original_text)
        if (comment.translateCache.translatedData == null) {
            val view = this
            ApiServices.localeService.translate(
                TranslateRequest(
                    EntityType.EVALUATION_COMMENT, comment.id
                )
            )
                .lift(CommentTranslator(EntityType.EVALUATION_COMMENT))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs once the request ends either way, so hasTranslated ends true only if a
                    // translation was stored on the comment.
                    comment.translateCache.hasTranslated = comment.translateCache.translatedData != null
                }.subscribe({
                    // Caching the text on the comment lets a later toggle take the else branch and
                    // skip the network.
                    comment.translateCache.translatedData = it
                    onTranslated(view, it)
                }, ({ e -> onTranslateError(view, comment, e) }))
        } else {
            comment.translateCache.hasTranslated = true
            // The null check in the enclosing if makes the non-null assertion hold.
            onTranslated(this, comment.translateCache.translatedData!!)
        }
    }

    private fun showOriginalText(comment: Comment) {
        comment.translateCache.hasTranslated = false
        findViewById<TextView>(R.id.commentTranslateBtn).setText(R.string.view_translation_text)
        // Unlike setData, this sets the contents without trimming.
        findViewById<TextView>(R.id.content).text = comment.contents
    }

    companion object {
        private fun onTranslateClick(
            comment: Comment,
            evalCommentView: EvalCommentView,
            _ignored: View
        ) {
            // hasTranslated picks the direction of the toggle. A click while translated restores
            // the original, and any other click requests or reuses a translation.
            if (comment.translateCache.hasTranslated) {
                evalCommentView.showOriginalText(comment)
            } else {
                evalCommentView.translateComment(comment)
            }
        }

        private fun onTranslated(
            evalCommentView: EvalCommentView,
            translatedData: String
        ) {
            evalCommentView.findViewById<TextView>(R.id.content).text = translatedData
        }

        private fun onTranslateError(
            evalCommentView: EvalCommentView,
            comment: Comment,
            e: Throwable
        ) {
            // Puts back the original text and label and clears hasTranslated before showing the
            // failure message.
            evalCommentView.showOriginalText(comment)
            DeepLinkHandler.showError(e, R.string.translate_fail)
        }

        private fun onDeleteClick(
            evalCommentView: EvalCommentView,
            comment: Comment,
            ignored: View
        ) {
            // A transport failure is only logged by onDeleteError, so the view and listener stay
            // unchanged.
            ApiServices.instance.evaluationCommentService()
                .deleteEvaluationComment(evalCommentView.evalId, comment.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeleteResult(evalCommentView, it) }, { onDeleteError(it) })
        }

        private fun onDeleteResult(evalCommentView: EvalCommentView, model: ResultModel) {
            // A response that arrives but is marked unsuccessful shows its reason as a toast, and
            // the listener is not called.
            if (!model.isSucceeded) {
                DeepLinkHandler.showToast(model.reason)
            } else {
                evalCommentView.commentDeleteListener?.onResult(null)
            }
        }

        private fun onDeleteError(e: Throwable) {
            DeepLinkHandler.printError(e)
        }
    }
}
