/*
 * Binds one evaluation (a review with rating, photos, likes, an optional target event and its
 * first comment) into an inflated item layout, and handles that item's clicks. setData is the
 * entry point: it fills every section from an Evaluation and wires click listeners that capture
 * that same object. The review and the first comment each toggle between original and translated
 * text; a translation is fetched at most once per object and kept in its translateCache, so later
 * toggles and rebinding reuse it. Likes update the label at once and roll back if the request
 * fails.
 */
package com.kotlin.evaluation.ui.widget

import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.http.ApiServices
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResultModel
import com.kotlin.model.TranslatableInterface
import com.kotlin.model.TranslateRequest
import com.kotlin.util.DeepLinkHandler as CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.kotlin.util.DateFormats
import com.kotlin.util.LocaleUtils
import com.kotlin.view.BlindSimpleInfoView
import com.kotlin.view.PickedImageView
import com.kotlin.view.UnTouchableRecyclerView
import app.ui.widget.GridSpacingDecoration
import app.comment.translate.CommentTranslator
import java.util.Date

/**
 * The layout is inflated in init, so every findViewById below depends on init having run first.
 */
class RatingReviewDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created in init and attached to the photo grid; setData only swaps its list.
     */
    private val photoAdapter: PhotoAdapter?

    private class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        private var photos: List<String> = ArrayList()
        // Replaces the whole list and redraws every cell, so a rebind never keeps photos from an
        // earlier evaluation.
        fun setPhotos(photos: List<String>) {
            this.photos = photos
            notifyDataSetChanged()
        }

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: PickedImageView

            init {
                // The cast holds because onCreateViewHolder below always builds a PickedImageView
                // as the item view.
                imageView = itemView as PickedImageView
                imageView.setItemSize(3)
            }
        }

        override fun getItemCount(): Int {
            return photos.size
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            holder.imageView.setData(photos[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            // Builds the cell in code rather than inflating a layout, so the view holder receives
            // the PickedImageView itself.
            val imageView = PickedImageView(parent.context)
            return PhotoViewHolder(imageView)
        }
    }

    /**
     * Compared in openEvaluation; only EVENT_DETAIL adds an analytics event to the navigation.
     */
    private var origin: ReviewOrigin? = null
    /**
     * Goes through openEvaluation, so the EVENT_DETAIL analytics event also fires for comment-area
     * clicks.
     */
    private fun onCommentAreaClick(v: View, data: Evaluation) {
        openEvaluation(data.id)
    }

    /**
     * Calls the navigator directly, so unlike openEvaluation it sends no analytics event.
     */
    private fun onSeeAllCommentsClick(v: View, data: Evaluation) {
        actions.evaluationNavigator.openEvaluationDetail(data.id)
    }

    private fun bindDoctorInfo(data: Evaluation) {
        val doctorLayout = findViewById<RelativeLayout>(R.id.doctorLayout)
        // The section is hidden both when there is no doctor info and when the name is blank.
        if (data.doctorInfo == null || StringUtils2.isBlank(data.doctorInfo!!.name)) {
            doctorLayout.visibility = View.GONE
        } else {
            doctorLayout.visibility = View.VISIBLE
            val doctorName = findViewById<TextView>(R.id.doctorName)
            doctorName.text = data.doctorInfo!!.name
        }
    }

    private fun bindRating(rating: Float?) {
        try {
            // Null and zero both hide the bar. Otherwise the value is halved, so a stored 7 shows
            // as 3.5 stars.
            if (rating == null || rating == 0f) {
                findViewById<View>(R.id.ratingBar).visibility = View.GONE
            } else {
                (findViewById<View>(R.id.ratingBar) as AppCompatRatingBar).rating = rating / 2
                findViewById<View>(R.id.ratingBar).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // A failure here, such as the view not being an AppCompatRatingBar, is only logged and
            // the rest of setData carries on.
            CommonUtils.logException(e)
        }
    }

    private fun bindReview(data: Evaluation) {
        try {
            if (StringUtils2.isBlank(data.review)) {
                findViewById<View>(R.id.review).visibility = View.GONE
            } else {
                // The cached translation is shown only if the toggle flag is set and the text
                // exists, so a rebind keeps whatever state the user last chose.
                if (data.translateCache.hasTranslated && data.translateCache.translatedData != null) {
                    (findViewById<View>(R.id.review) as TextView).text = data.translateCache.translatedData
                } else {
                    (findViewById<View>(R.id.review) as TextView).text = data.review?.trim { it <= ' ' }
                }
                findViewById<View>(R.id.review).visibility = View.VISIBLE
            }
            // Writer name and date are set even when the review text is hidden.
            val writerNameTxt = findViewById<TextView>(R.id.writerNameTxt)
            writerNameTxt.text = data.writer?.getNickName()
            val reviewCreateTimeTxt = findViewById<TextView>(R.id.reviewCreateTimeTxt)
            reviewCreateTimeTxt.text = DateFormats.getYearMonthDateFormat().format(data.createTime)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    private fun showOriginalReview(data: Evaluation) {
        // Only the flag is cleared; translatedData stays cached, so toggling back reuses it
        // without a new request.
        data.translateCache.hasTranslated = false
        val reviewTranslateBtn = findViewById<TextView>(R.id.reviewTranslateBtn)
        reviewTranslateBtn.setText(R.string.view_translation_text)
        val review = findViewById<TextView>(R.id.review)
        review.text = data.review
    }

    private fun bindReviewTranslateButton(data: Evaluation) {
        // The button shows only when the review language is known and differs from the device
        // language, for example a review with lang "fr" on a device set to "en".
        if (data.lang != null && data.lang != LocaleUtils.getCurrentLocale().language) {
            val reviewTranslateBtn = findViewById<TextView>(R.id.reviewTranslateBtn)
            reviewTranslateBtn.text = getTranslateLabel(data)
            reviewTranslateBtn.visibility = View.VISIBLE
            // The listener captures this Evaluation, so toggles write into its translateCache and
            // survive a later rebind of the same object.
            reviewTranslateBtn.setOnClickListener { v: View? -> onReviewTranslateClick(v, data) }
        } else {
            val reviewTranslateBtn = findViewById<TextView>(R.id.reviewTranslateBtn)
            reviewTranslateBtn.visibility = View.GONE
        }
    }

    private fun onReviewTranslateClick(v: View?, data: Evaluation) {
        // The flag alone decides the direction of the toggle.
        if (data.translateCache.hasTranslated) {
            showOriginalReview(data)
        } else {
            translateReview(data)
        }
    }

    private fun refreshComment(comment: Comment) {
        // When the flag is set, translatedData was stored by a finished request or an earlier
        // cached toggle.
        if (comment.translateCache.hasTranslated) {
            showTranslatedComment(comment)
        } else {
            showOriginalComment(comment)
        }
    }

    private fun translateComment(comment: Comment) {
        val commentTranslateBtn = findViewById<TextView>(R.id.commentTranslateBtn)
        // The label switches to the original-text prompt before the request finishes;
        // onCommentTranslateError switches it back if the request fails.
        commentTranslateBtn.setText(R.string.view_original_text)
        // A request is made only the first time; after that the cached text is shown and the flag
        // is set directly.
        if (comment.translateCache.translatedData == null) {
            val type = EntityType.EVALUATION_COMMENT
            ApiServices.localeService.translate(TranslateRequest(type, comment.id))
                    .lift(CommentTranslator(type))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally({ markCommentTranslated(comment) })
                    .subscribe({ s -> onCommentTranslated(comment, s) }) { throwable ->
                        onCommentTranslateError(comment, throwable)
                    }
        } else {
            comment.translateCache.hasTranslated = true
            (findViewById<View>(R.id.commentTxt) as TextView).text = comment.translateCache.translatedData
        }

    }

    private fun markCommentTranslated(comment: Comment) {
        // The check keeps the flag from claiming a translation when none was received.
        if (comment.translateCache.translatedData != null) {
            comment!!.translateCache.hasTranslated = true
        }
    }

    private fun onCommentTranslated(comment: Comment, s: String?) {
        // Stores the text before displaying it, so the cache branch of translateComment and
        // refreshComment can reuse it.
        comment!!.translateCache.translatedData = s
        val commentTxt = findViewById<TextView>(R.id.commentTxt)
        commentTxt.text = s
    }

    private fun onCommentTranslateError(comment: Comment, throwable: Throwable) {
        onTranslateError(throwable, comment)
    }

    /**
     * Shared by review and comment failures: it reverts whichever object failed to its original
     * text and button label, then shows a translate_fail error toast.
     */
    private fun onTranslateError(throwable: Throwable, ti: TranslatableInterface?) {
        if (ti is Evaluation) {
            showOriginalReview(ti as Evaluation)
        } else {
            showOriginalComment(ti as Comment?)
        }
        CommonUtils.showErrorToast(throwable, R.string.translate_fail)
    }

    private fun translateReview(evaluation: Evaluation) {
        val reviewTranslateBtn = findViewById<TextView>(R.id.reviewTranslateBtn)
        reviewTranslateBtn.setText(R.string.view_original_text)
        // Same flow as translateComment with EntityType.EVALUATION; the request is sent only while
        // nothing is cached.
        if (evaluation.translateCache.translatedData == null) {
            val type = EntityType.EVALUATION
            ApiServices.localeService.translate(TranslateRequest(type, evaluation.id))
                    .lift(CommentTranslator(type))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally({ markReviewTranslated(evaluation) })
                    .subscribe({ s -> onReviewTranslated(evaluation, s) }) { throwable -> onTranslateError(throwable, evaluation) }
        } else {
            evaluation.translateCache.hasTranslated = true
            (findViewById<View>(R.id.review) as TextView).text = evaluation.translateCache.translatedData
        }
    }

    private fun markReviewTranslated(evaluation: Evaluation) {
        if (evaluation.translateCache.translatedData != null) {
            evaluation.translateCache.hasTranslated = true
        }
    }

    private fun onReviewTranslated(data: Evaluation, s: String?) {
        data.translateCache.translatedData = s
        val review = findViewById<TextView>(R.id.review)
        review.text = data.translateCache.translatedData
    }

    /**
     * Only EntityType.EVENT counts; null and every other type return false.
     */
    private fun isTargetEvent(entityType: EntityType?): Boolean {
        when (entityType) {
            EntityType.EVENT -> return true
            else -> {}
        }
        return false
    }

    private fun getTranslateLabel(ti: TranslatableInterface): String {
        // The view-original label needs both the flag and cached text, so a flag left set without
        // text still offers translation.
        return if (ti.translateCache.hasTranslated && ti.translateCache.translatedData != null) Resource.getString(R.string.view_original_text) else Resource.getString(R.string.view_translation_text)
    }

    /**
     * Assigned in init; used for every navigation in this view.
     */
    private val actions: AppRouter
    private fun onItemClick(v: View, data: Evaluation) {
        openEvaluation(data.id)
    }

    /**
     * Always opens the detail screen; the analytics event is sent only when origin is
     * EVENT_DETAIL.
     */
    private fun openEvaluation(data: Long) {
        actions.evaluationNavigator.openEvaluationDetail(data)
        if (origin != null && origin == ReviewOrigin.EVENT_DETAIL) {
            Analytics.sendEvent(CommunityEventLabels.rating,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.ratingSingleView)
        }
    }

    private fun onTargetEntityClick(v: View, data: Evaluation) {
        val entityType = data.targetEntityType
        // Only EVENT targets navigate; any other type ignores the click.
        when (entityType) {
            EntityType.EVENT -> actions.eventNavigator.openEventDetail(EventType.EVENT, data.targetEntityId)
            else -> {}
        }
    }

    private fun showOriginalComment(comment: Comment?) {
        // Clears the flag but keeps translatedData cached, matching showOriginalReview.
        comment!!.translateCache.hasTranslated = false
        val commentTranslateBtn = findViewById<TextView>(R.id.commentTranslateBtn)
        commentTranslateBtn.setText(R.string.view_translation_text)
        val commentTxt = findViewById<TextView>(R.id.commentTxt)
        commentTxt.text = comment.contents
    }

    private fun bindCommentTranslateButton(comment: Comment?) {
        // Same language rule as the review button, applied to the comment's own lang.
        if (comment!!.lang != null && comment!!.lang != LocaleUtils.getCurrentLocale().language) {
            val commentTranslateBtn = findViewById<TextView>(R.id.commentTranslateBtn)
            commentTranslateBtn.text = getTranslateLabel(comment)
            commentTranslateBtn.visibility = View.VISIBLE
            commentTranslateBtn.setOnClickListener { v: View? -> onCommentTranslateClick(v, comment) }
        } else {
            val commentTranslateBtn = findViewById<TextView>(R.id.commentTranslateBtn)
            commentTranslateBtn.visibility = View.GONE
        }
    }

    private fun onCommentTranslateClick(v: View?, comment: Comment?) {
        if (comment!!.translateCache.hasTranslated) {
            showOriginalComment(comment)
        } else {
            translateComment(comment)
        }
    }

    /**
     * Does not touch the flag; refreshComment calls it only when the flag is already true.
     */
    private fun showTranslatedComment(comment: Comment?) {
        val commentTranslateBtn = findViewById<TextView>(R.id.commentTranslateBtn)
        commentTranslateBtn.setText(R.string.view_original_text)
        val commentTxt = findViewById<TextView>(R.id.commentTxt)
        commentTxt.text = comment!!.translateCache.translatedData
    }

    private fun onLikeClick(v: View, data: Evaluation) {
        // The selected state blocks repeat taps while a request is pending or after a like has
        // succeeded.
        if (v.isSelected) {
            return
        }
        v.isSelected = true
        val likeBtn = findViewById<TextView>(R.id.likeBtn)
        // Optimistic label: a count of 4 shows 5 at once, while data.thumbUpCount itself stays 4.
        likeBtn.text = (data.thumbUpCount + 1).toString()
        ApiServices.evaluationService.addThumbUp(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onLikeResult(v, data, result) }, { throwable ->
                    restoreLike(v, data)
                    // The error path restores before logging, so the label returns to the stored
                    // count.
                    onLikeError(throwable)
                })
    }

    /**
     * A failed result restores the label from data.thumbUpCount, which was never incremented, and
     * clears the selection. A thrown error is restored the same way and logged by onLikeError.
     */
    private fun onLikeResult(v: View, data: Evaluation, result: ResultModel?) {
        // A null result makes the non-null assertion throw inside this success callback.
        if (!result!!.isSucceeded) {
            CommonUtils.showToast(result.reason)
            restoreLike(v, data)
        }
    }

    private fun restoreLike(v: View, data: Evaluation) {
        // Clearing the selection lets the user tap like again.
        v.isSelected = false
        findViewById<TextView>(R.id.likeBtn).text = data.thumbUpCount.toString()
    }

    private fun onLikeError(throwable: Throwable) {
        CommonUtils.logException(throwable)
    }

    fun setData(data: Evaluation?) {
        // A null evaluation leaves the view showing whatever was bound before.
        if (data == null) {
            return
        }
        // Any exception below is logged, and the sections after the failing step keep their
        // earlier content.
        try {
            // The blind notice appears only to the writer of a blinded evaluation, and only when
            // request details exist.
            if (data.isBlinded() && data.isMine() && data.blindRequestDTO != null) {
                findViewById<View>(R.id.blindSimpleInfoView).visibility = View.VISIBLE
                (findViewById<View>(R.id.blindSimpleInfoView) as BlindSimpleInfoView).setData(data.blindRequestDTO)
            } else {
                findViewById<View>(R.id.blindSimpleInfoView).visibility = View.GONE
            }
            // The writer's own review always gets the my_writing label, which takes precedence
            // over the eval process label.
            if (data.writerId == MemberManager.user!!.id) {
                val evalProcessTxt = findViewById<TextView>(R.id.evalProcessTxt)
                evalProcessTxt.visibility = View.VISIBLE
                evalProcessTxt.text = context.getString(R.string.my_writing)
            } else if (data.evalCategory.evalProcess != null) {
                val evalProcessTxt = findViewById<TextView>(R.id.evalProcessTxt)
                evalProcessTxt.visibility = View.VISIBLE
                val evalProcess: EvalProcess? = data.evalCategory.evalProcess
                // A process whose string resource resolves to empty text hides the label rather
                // than showing a blank one.
                if (evalProcess != null && StringUtils2.hasText(context.getString(evalProcess.strResId))) {
                    evalProcessTxt.setText(evalProcess.strResId)
                } else {
                    evalProcessTxt.visibility = View.GONE
                }
            } else {
                val evalProcessTxt = findViewById<TextView>(R.id.evalProcessTxt)
                evalProcessTxt.visibility = View.GONE
            }
            bindReview(data)
            bindRating(data.rating)
            // With no photos the grid is hidden and the adapter keeps its old list, which is
            // unseen while hidden.
            if (data.getPhotos() == null || data.getPhotos()!!.size == 0) {
                findViewById<View>(R.id.recyclerView).visibility = View.GONE
            } else {
                findViewById<View>(R.id.recyclerView).visibility = View.VISIBLE
                // A photo without an origin URL becomes an empty string, so every photo keeps its
                // grid cell.
                photoAdapter!!.setPhotos(data.getPhotos()!!
                        .map { x: Image -> x.originImageUrl ?: "" })
            }
            val likeBtn = findViewById<TextView>(R.id.likeBtn)
            likeBtn.text = data.thumbUpCount.toString()
            likeBtn.isSelected = data.hasThumbUp
            likeBtn.setOnClickListener { v: View -> onLikeClick(v, data) }
            // Tapping anywhere else on the item opens the detail screen through openEvaluation.
            setOnClickListener { v: View -> onItemClick(v, data) }
            bindReviewTranslateButton(data)
            // The target area needs a type, a name, the EVENT type and status 1; any failing
            // condition hides it.
            if (data.targetEntityType != null
                    && data.targetEntityName != null
                    && isTargetEvent(data.targetEntityType)) {
                if (data.status == 1) {
                    val targetEntityArea = findViewById<LinearLayout>(R.id.target_entity_area)
                    targetEntityArea.visibility = View.VISIBLE
                    val targetEntityName = findViewById<TextView>(R.id.target_entity_name)
                    targetEntityName.text = data.targetEntityName
                    val targetEntityImage = findViewById<ImageView>(R.id.target_entity_image)
                    // Clears the previous image first, so a target without an image shows nothing
                    // instead of an earlier bound image.
                    targetEntityImage.setImageDrawable(null)
                    if (data.targetEntityImage != null) {
                        // The URL is rewritten before loading, for example "a/b.jpg" becomes
                        // "a/b_m.jpg"; a URL without ".jpg" is loaded unchanged.
                        Glide.with(App.getContext())
                                .load(data.targetEntityImage!!.replace(".jpg", "_m.jpg"))
                                .into(targetEntityImage)
                    }
                    val area = findViewById<LinearLayout>(R.id.target_entity_area)
                    area.setOnClickListener { view: View -> onTargetEntityClick(view, data) }
                } else {
                    val targetEntityArea = findViewById<LinearLayout>(R.id.target_entity_area)
                    targetEntityArea.visibility = View.GONE
                }
            } else {
                val targetEntityArea = findViewById<LinearLayout>(R.id.target_entity_area)
                targetEntityArea.visibility = View.GONE
            }
            // Comments are hidden from other users when the evaluation is blinded, and hidden for
            // everyone when the list is null or empty.
            findViewById<View>(R.id.commentLayout).visibility = if ((data.isBlinded() && !data.isMine()) || data.comments == null || data.comments!!.isEmpty()) View.GONE else View.VISIBLE
            findViewById<View>(R.id.commentLayout).setOnClickListener { v: View -> onCommentAreaClick(v, data) }
            // Reading back the visibility just set makes the next block run only when comments are
            // shown.
            if (findViewById<View>(R.id.commentLayout).visibility == View.VISIBLE) {
                // Only the first comment is displayed.
                val comment: Comment? = data.comments?.getOrNull(0)
                if (comment != null) {
                    val hospitalCommentMarkTxt = findViewById<TextView>(R.id.hospitalCommentMarkTxt)
                    // The hospital mark appears only for a positive hospitalId, so 0 means no
                    // mark.
                    hospitalCommentMarkTxt.visibility = if (comment.hospitalId > 0) View.VISIBLE else View.GONE
                    val commenterName = findViewById<TextView>(R.id.commenterNameTxt)
                    commenterName.text = comment.writerName
                    val createTime = findViewById<TextView>(R.id.commentCreateTimeTxt)
                    // createTime is a millisecond timestamp wrapped in Date before formatting.
                    createTime.text = DateFormats.getYearMonthDateFormat().format(Date(comment.createTime))
                    // Text is set first, then the button label is computed from the same flag and
                    // cache, so both agree.
                    refreshComment(comment)
                    bindCommentTranslateButton(comment)
                    (findViewById<View>(R.id.seeAllCommentTxt) as TextView).text = context.getString(R.string.see_all_comment_format, data.commentCount)
                    val seeAllCommentLayout = findViewById<RelativeLayout>(R.id.seeAllCommentLayout)
                    // A count of 1 hides the see-all row because the single comment is already
                    // shown; 2 or more shows it.
                    seeAllCommentLayout.visibility = if (data.commentCount > 1) View.VISIBLE else View.GONE
                    seeAllCommentLayout.setOnClickListener { v: View -> onSeeAllCommentsClick(v, data) }
                }
            }
            bindDoctorInfo(data)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    /**
     * Sets the listener on the blind notice itself, replacing any listener it had before.
     */
    fun setOnClickBlindSimpleInfoClickListener(listener: View.OnClickListener?) {
        findViewById<View>(R.id.blindSimpleInfoView).setOnClickListener(listener)
    }

    /**
     * Value compared by openEvaluation when deciding whether to send analytics.
     */
    enum class ReviewOrigin {
        EVENT_DETAIL, EVAL_LIST
    }

    /**
     * The inflate call must come before any findViewById, and photoAdapter must exist before it is
     * attached to the grid.
     */
    init {
        actions = AppRouter(getContext())
        LayoutInflater.from(context).inflate(R.layout.rating_review_detail_item, this, true)
        photoAdapter = PhotoAdapter()
        // Photos are laid out in three columns, with 15dp spacing passed to the decoration for
        // both gaps.
        val layoutManager = GridLayoutManager(context, 3)
        (findViewById<View>(R.id.recyclerView) as UnTouchableRecyclerView).layoutManager = layoutManager
        (findViewById<View>(R.id.recyclerView) as UnTouchableRecyclerView).addItemDecoration(GridSpacingDecoration(3, CommonUtils.dpToPx(15), CommonUtils.dpToPx(15), false))
        (findViewById<View>(R.id.recyclerView) as UnTouchableRecyclerView).adapter = photoAdapter
    }
}
