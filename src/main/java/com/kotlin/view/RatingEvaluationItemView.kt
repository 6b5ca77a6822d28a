/*
 * Renders one rating review card from an Evaluation, covering the blind notice, the status label,
 * the review text with its translate toggle, the star rating, photos, the like count, the first
 * hospital or other comment, and the doctor name. setData runs one private binder per section.
 * Each binder either hides its views or fills them, so a recycled card is fully reset by every
 * call. Translated versus original text is chosen from each item's translateCache, and the
 * translate button label is switched to match. The photo list adapter is created once and
 * configured in init, then reused for each bind.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.kotlin.adapter.PhotoViewAdapter
import com.kotlin.model.BlindInfo
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.locale.DefaultTranslateRepository
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.ScreenUtil
import ui.decoration2.HorizontalSpacingDecoration
import java.util.Date
import io.reactivex.disposables.CompositeDisposable

class RatingEvaluationItemView(context: Context) : ConstraintLayout(context) {
    var evaluationItemClickCallback: ((Long) -> Unit)? = null
    var blindSimpleInfoClickCallback: ((Long?, BlindInfo?) -> Unit)? = null
    var likeClickCallback: ((Int, Long?) -> Unit)? = null
    var reviewTranslateBtnClickCallback: ((Int, Long?) -> Unit)? = null
    var commentTranslateBtnClickCallback: ((Int, Long?) -> Unit)? = null
    private val imageAdapter: PhotoViewAdapter = PhotoViewAdapter()

    init {
        // The layout is attached to this view, so the findViewById lookups below search only this
        // card's own children.
        LayoutInflater.from(context).inflate(R.layout.rating_review_item, this, true)

        with(findViewById<UnTouchableRecyclerView>(R.id.recyclerView)) {

            // The adapter is limited to at most three photos, with horizontal spacing between
            // items.
            imageAdapter.editable = true
            imageAdapter.columnCount = ScreenUtil.dpToPx(72)
            imageAdapter.maxCount = 3
            adapter = imageAdapter
            addItemDecoration(HorizontalSpacingDecoration(DeepLinkHandler.dpToPx(16)))
        }
    }


    private fun updateSeeAllComment(evaluation: Evaluation) {
        findViewById<TextView>(R.id.seeAllCommentTxt).text =
            context.getString(R.string.see_all_comment_format, evaluation.commentCount)
        // The "see all" row appears only when there are at least two comments. With commentCount 1
        // the single comment is already shown, so the row stays hidden.
        findViewById<RelativeLayout>(R.id.seeAllCommentLayout).visibility = if (evaluation.commentCount > 1) VISIBLE else GONE

    }

    /**
     * Null or empty lists are ignored. Only the first comment's text is shown, either translated
     * or original depending on its cache.
     */
    private fun bindFirstComment(commentList: ArrayList<Comment>?) {
        if (commentList == null || commentList.isEmpty()) {
            return
        }
        val comment = commentList[0]

        if (comment.translateCache.hasTranslated) {
            showTranslatedComment(comment)
        } else {
            showUntranslatedComment(comment)
        }
    }

    private fun bindReviewText(evaluation: Evaluation) {
        if (evaluation.translateCache.hasTranslated) {
            showTranslatedReview(evaluation)
        } else {
            showUntranslatedReview(evaluation)
        }
    }

    private fun bindBlindInfo(evaluation: Evaluation) {
        // The blind details are shown only to the writer of a blinded review, and only when
        // request data is present. Every other case hides the view.
        if (evaluation.isBlinded() && evaluation.isMine() && evaluation.blindRequestDTO != null) {
            findViewById<com.kotlin.view.BlindSimpleInfoView>(R.id.blindSimpleInfoView).visibility = VISIBLE
            findViewById<com.kotlin.view.BlindSimpleInfoView>(R.id.blindSimpleInfoView).setData(evaluation.blindRequestDTO)
        } else {
            findViewById<com.kotlin.view.BlindSimpleInfoView>(R.id.blindSimpleInfoView).visibility = GONE
        }
    }

    private fun bindComment(evaluation: Evaluation) {
        // Because && binds tighter than ||, the comment block is hidden when a blinded review
        // belongs to someone else, or when there are no comments at all.
        findViewById<RelativeLayout>(R.id.commentLayout).visibility =
            if (evaluation.isBlinded() && !evaluation.isMine() || evaluation.comments == null || evaluation.comments.isEmpty()) GONE else VISIBLE

        // The visibility just set decides the branch, so the !! below runs only after the comments
        // were found to be non-null and non-empty.
        if (findViewById<RelativeLayout>(R.id.commentLayout).visibility == VISIBLE) {
            val commentList = evaluation.comments!!
            val comment = commentList[0]
            findViewById<TextView>(R.id.hospitalCommentMarkTxt).visibility = if (comment.hospitalId > 0) VISIBLE else GONE
            findViewById<TextView>(R.id.commenterNameTxt).text = comment.writerName
            findViewById<TextView>(R.id.commentCreateTimeTxt).text = DateFormats.getYearMonthDateFormat().format(Date(comment.createTime))
            // The text and button label are set first. The button's visibility is set separately
            // from the comment's language.
            bindFirstComment(evaluation.comments)
            updateCommentTranslateButton(comment)
            updateSeeAllComment(evaluation)
        }
    }

    private fun showUntranslatedComment(comment: Comment) {
        findViewById<TextView>(R.id.commentTranslateBtn).setText(R.string.view_translation_text)
        findViewById<TextView>(R.id.commentTxt).text = comment.contents
    }

    private fun updateCommentTranslateButton(comment: Comment) {
        // The translate button appears only when the comment has a language and it differs from
        // the device locale's language. For example, a "ko" comment on an "en" device shows it.
        if (comment.lang != null && comment.lang != LocaleUtils.getCurrentLocale().language) {
            findViewById<TextView>(R.id.commentTranslateBtn).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.commentTranslateBtn).visibility = GONE
        }
    }

    private fun showTranslatedComment(comment: Comment) {
        findViewById<TextView>(R.id.commentTranslateBtn).setText(R.string.view_original_text)
        findViewById<TextView>(R.id.commentTxt).text = comment.translateCache.translatedData
    }

    private fun bindDoctorName(evaluation: Evaluation) {
        if (evaluation.doctorInfo == null || evaluation.doctorInfo.name == null ||
            evaluation.doctorInfo.name.isBlank()
        ) {
            findViewById<RelativeLayout>(R.id.doctorLayout).visibility = GONE
        } else {
            findViewById<RelativeLayout>(R.id.doctorLayout).visibility = VISIBLE
            findViewById<TextView>(R.id.doctorName).text = evaluation.doctorInfo.name
        }
    }

    private fun bindEvalProcess(evaluation: Evaluation) {
        val writerId = evaluation.writerId

        // The writer's own review is labelled "my writing", which takes priority over any process
        // category.
        if (writerId == MemberManager.user?.id) {
            findViewById<TextView>(R.id.evalProcessTxt).visibility = VISIBLE
            findViewById<TextView>(R.id.evalProcessTxt).text = context.getString(R.string.my_writing)
        } else if (evaluation.evalCategory.evalProcess != null) {
            findViewById<TextView>(R.id.evalProcessTxt).visibility = VISIBLE
            val processType = evaluation.evalCategory.evalProcess
            // A process whose string resource resolves to blank text hides the label instead of
            // showing an empty one.
            if (Resource.getString(processType.strResId).isNotBlank()) {
                findViewById<TextView>(R.id.evalProcessTxt).setText(processType.strResId)
            } else {
                findViewById<TextView>(R.id.evalProcessTxt).visibility = GONE
            }
        } else {
            findViewById<TextView>(R.id.evalProcessTxt).visibility = GONE
        }
    }

    private fun bindLikeCount(evaluation: Evaluation) {
        // A like made locally is not yet counted in thumbUpCount, so one is added. For example, 12
        // stored likes display as 13, and the button is forced into its selected state.
        if (evaluation.hasLocalThumbUp) {
            findViewById<TextView>(R.id.likeBtn).text = (evaluation.thumbUpCount + 1).toString()
            findViewById<TextView>(R.id.likeBtn).isSelected = true
        } else {
            findViewById<TextView>(R.id.likeBtn).text = evaluation.thumbUpCount.toString()
            findViewById<TextView>(R.id.likeBtn).isSelected = evaluation.hasThumbUp
        }
    }

    private fun bindPhotos(images: ArrayList<Image>) {
        if (images.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.recyclerViewLayout).visibility = GONE
        } else {
            findViewById<ConstraintLayout>(R.id.recyclerViewLayout).visibility = VISIBLE
            // Non-empty photo lists are handed to the adapter. Empty lists hide the whole photo
            // section instead.
            imageAdapter.images = images
        }
    }

    private fun bindRating(rating: Float) {
        // A rating of 0 means no score, so a "no evaluation" text replaces the bar. Other values
        // are halved for display, so a rating of 8 shows 4 stars.
        if (rating != 0F) {
            findViewById<TextView>(R.id.evalNotExistTxt).visibility = GONE
            findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = rating / 2.0F
            findViewById<AppCompatRatingBar>(R.id.ratingBar).visibility = VISIBLE
        } else {
            findViewById<TextView>(R.id.evalNotExistTxt).visibility = VISIBLE
            findViewById<AppCompatRatingBar>(R.id.ratingBar).visibility = GONE
        }
    }

    private fun bindReview(evaluation: Evaluation) {
        // A null or blank review hides the text. The writer name, date and translate button below
        // are still updated either way.
        if (evaluation.review == null || evaluation.review.isBlank()) {
            findViewById<TextView>(R.id.reviewTxt).visibility = GONE
        } else {
            findViewById<TextView>(R.id.reviewTxt).visibility = VISIBLE
            bindReviewText(evaluation)
        }
        findViewById<TextView>(R.id.writerNameTxt).text = evaluation.writer?.getNickName()
        findViewById<TextView>(R.id.reviewCreateTimeTxt).text = DateFormats.getYearMonthDateFormat().format(evaluation.createTime)
        updateReviewTranslateButton(evaluation)

    }

    private fun showUntranslatedReview(evaluation: Evaluation) {
        findViewById<TextView>(R.id.reviewTranslateBtn).setText(R.string.view_translation_text)
        findViewById<TextView>(R.id.reviewTxt).text = evaluation.review
    }

    private fun updateReviewTranslateButton(evaluation: Evaluation) {
        // Whether the button is shown is decided by the translate repository from the review's
        // language.
        findViewById<TextView>(R.id.reviewTranslateBtn).visibility = DefaultTranslateRepository.getTranslateBtnVisibility(evaluation.lang)
    }

    private fun showTranslatedReview(evaluation: Evaluation) {
        findViewById<TextView>(R.id.reviewTranslateBtn).setText(R.string.view_original_text)
        findViewById<TextView>(R.id.reviewTxt).text = evaluation.translateCache.translatedData
    }

    /**
     * The sections are bound in a fixed order. Each one resets its own views, so no earlier state
     * carries over when the card is reused.
     */
    fun setData(position: Int, data: Evaluation) {
        bindBlindInfo(data)
        bindEvalProcess(data)
        bindReview(data)
        bindRating(data.rating)
        bindPhotos(data.getPhotos())
        bindLikeCount(data)
        bindComment(data)
        bindDoctorName(data)
    }

    fun setCompositeDisposable(compositeDisposable: CompositeDisposable?) {
    }
}
