/*
 * Builds the header of a single evaluation's detail screen. setData stores the Evaluation in a
 * field, then sets each section from it: blind info, author or process label, linked event,
 * helpful count, like and dislike state, review text, rating, photos and doctor name. Any
 * exception during that pass is caught and logged, and the remaining steps are skipped. setEvent
 * wires the like and dislike buttons, whose listeners read the stored field with `!!` at click
 * time, so setData must have received a non-null evaluation before either is clicked. The
 * translate button toggles between original and translated text through the evaluation's
 * translateCache, which updateReviewText, translateReview and showOriginalReview all read and
 * write.
 */
package com.kotlin.evaluation.ui.widget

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.kotlin.dialog.ReportDialog as DialogReport
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.http.ApiServices
import com.kotlin.model.Evaluation
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResultModel
import com.kotlin.model.TranslateRequest
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.SkipTimeChecker
import com.kotlin.view.BlindSimpleInfoView
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import eventbus.BookmarkRepository
import eventbus.BookmarkEvent
import app.comment.translate.CommentTranslator
import app.analytics2.AnalyticsEvents
import app.analytics5.AmplitudeLogger
import decoration.DividerItemDecoration

/**
 * 평가 상세 화면의 헤더 영역을 구성하는 뷰입니다.
 */
class EvalSingleDetailHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Router used for the event-detail navigation when the linked target area is tapped.
     */
    private val actionHelper: AppRouter
    /**
     * Holds the last value given to setData, including null; setEvent's listeners read this field
     * when clicked instead of capturing an evaluation.
     */
    private var evaluation: Evaluation? = null
    /**
     * Created once in init and attached to the recycler; setData only swaps the list it holds.
     */
    private var photoAdapter: PhotoAdapter

    init {
        actionHelper = AppRouter(context)
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and
        // every later findViewById searches it.
        LayoutInflater.from(context).inflate(R.layout.eval_single_detail_header_view, this, true)
        photoAdapter = PhotoAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(ViewIds.recycler_view).layoutManager = layoutManager
        // The transparent 10dp divider drawable only adds vertical spacing between stacked photos.
        findViewById<RecyclerView>(ViewIds.recycler_view).addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_10dp)))
        findViewById<RecyclerView>(ViewIds.recycler_view).adapter = photoAdapter
    }

    /**
     * 평가 데이터를 화면에 표시합니다.
     */
    fun setData(evaluation: Evaluation?) {
        // Assigned before the null check, so a null argument clears the field while the views keep
        // whatever an earlier call displayed.
        this.evaluation = evaluation

        if (evaluation == null) return

        try {
            // The blind info box appears only when all three hold: the evaluation is blinded, it
            // is the user's own, and blindRequestDTO is non-null. Failing any one of them hides
            // it.
            if (!evaluation.isBlinded() || !evaluation.isMine() || evaluation.blindRequestDTO == null) {
                findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility = View.GONE
            } else {
                findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).visibility = View.VISIBLE
                findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setData(evaluation.blindRequestDTO)
                findViewById<BlindSimpleInfoView>(ViewIds.blind_simple_info_view).setOnClickListener {
                    AnalyticsEvents.logButtonClick("BLIND", "BLIND_INFO_BOX")
                    AppRouter.openBlindGuide(context, evaluation.writerId, evaluation.blindRequestDTO)
                }
            }

            // getUser() is asserted non-null. Without a user, the exception lands in the outer
            // catch and every later section is left unset. The user's own post takes priority over
            // the process label.
            if (evaluation.writerId == MemberManager.getUser()!!.id) {
                findViewById<TextView>(ViewIds.evalprocess).setVisibility(View.VISIBLE)
                findViewById<TextView>(ViewIds.evalprocess).setText(context.getString(R.string.my_writing))

            } else if (evaluation.evalCategory.evalProcess != null) {
                findViewById<TextView>(ViewIds.evalprocess).setVisibility(View.VISIBLE)
                // The label is shown only when the process's string resource has text; otherwise
                // it is hidden again despite the VISIBLE just above.
                if (evaluation.evalCategory.evalProcess != null && StringUtils2.hasText(context.getString(evaluation.evalCategory.evalProcess!!.strResId))) {
                    findViewById<TextView>(ViewIds.evalprocess).setText(evaluation.evalCategory.evalProcess!!.strResId)
                } else {
                    findViewById<TextView>(ViewIds.evalprocess).setVisibility(View.GONE)
                }

            } else {
                findViewById<TextView>(ViewIds.evalprocess).setVisibility(View.GONE)
            }

            // The linked area needs type, id and name all present, the type to be EVENT via
            // isEventType, and status exactly 1.
            if (evaluation.targetEntityType != null && evaluation.targetEntityId != null &&
                    evaluation.targetEntityName != null && isEventType(evaluation.targetEntityType!!) && evaluation.status == 1) {
                findViewById<LinearLayout>(ViewIds.target_entity_area).setVisibility(View.VISIBLE)
                findViewById<TextView>(ViewIds.target_entity_name).setText(evaluation.targetEntityName)
                // Cleared first so a reused view never shows an earlier image while the new load
                // is pending or when there is no image URL.
                findViewById<ImageView>(ViewIds.target_entity_image).setImageDrawable(null)
                if (evaluation.targetEntityImage != null) {
                    // Every ".jpg" in the URL becomes "_m.jpg", e.g. "p/a.jpg" loads "p/a_m.jpg".
                    // Glide is given the application context, so the request follows the
                    // application lifecycle, not this view's.
                    Glide.with(App.applicationContext).load(evaluation.targetEntityImage!!.replace(".jpg", "_m.jpg")).into(findViewById<ImageView>(ViewIds.target_entity_image))
                }
                findViewById<LinearLayout>(ViewIds.target_entity_area).setOnClickListener {
                    // Only EVENT opens a screen; any other type does nothing, and the isEventType
                    // check above already admits only EVENT.
                    when (evaluation.targetEntityType) {
                        EntityType.EVENT -> actionHelper.eventNavigator.openEventDetail(EventType.EVENT, evaluation.targetEntityId!!)
                        else -> {
                        }
                    }
                }
            } else {
                findViewById<LinearLayout>(ViewIds.target_entity_area).setVisibility(View.GONE)
            }

            updateTranslateButton(evaluation)

            // Example: a thumbUpCount of 0 hides the label, while 3 shows it formatted with 3.
            val helpfulCount = evaluation.thumbUpCount
            findViewById<TextView>(ViewIds.helpful_to).setVisibility(if (helpfulCount > 0) View.VISIBLE else View.GONE)
            findViewById<TextView>(ViewIds.helpful_to).setText(context.getString(R.string.helpful_to_format, helpfulCount))

            // Every emitted bookmark event shows helpfulCount + 1 (3 becomes 4), whatever the
            // event holds. The like handler in setEvent posts such an event after a successful
            // thumb-up, and this subscription is what raises the count.
            BookmarkRepository.getInstance().observe(context)
                    .subscribe({ event ->
                        findViewById<TextView>(ViewIds.helpful_to).setVisibility(View.VISIBLE)
                        findViewById<TextView>(ViewIds.helpful_to).setText(context.getString(R.string.helpful_to_format, helpfulCount + 1))
                    }
                    ) { onError -> DeepLinkHandler.logError(onError) }
            // The report dialog is built on each tap; an exception while creating or showing it is
            // logged rather than thrown.
            findViewById<TextView>(ViewIds.report_btn).setOnClickListener(OnClickListener {
                try {
                    DialogReport(context, EntityType.EVALUATION, evaluation.id, evaluation.writer?.id, evaluation.writer?.getNickName()).show()
                } catch (e: Exception) {
                    DeepLinkHandler.logError(e)
                }
            })
            // isUseless means the user has not given a thumb-up yet. isOpen is keyed by the
            // evaluation id string, the same key the dislike handler passes to postponeFor.
            val isUseless = !evaluation.hasThumbUp
            val isOpen = SkipTimeChecker.isTimeToShowFor(SkipTimeType.EVENT_EVALUATION_DISLIKE, evaluation.id.toString())
            // 이미 평가했다면 도움 여부 버튼을 비활성화하고 오버레이로 덮습니다.
            val overlayVisibility = if (isUseless && isOpen) {
                View.GONE
            } else {
                // Unless both isUseless and isOpen hold, both buttons are disabled and covered by
                // the overlay. setData never re-enables them.
                findViewById<LinearLayout>(ViewIds.likeLayout).setEnabled(false)
                findViewById<LinearLayout>(ViewIds.dislikeLayout).setEnabled(false)
                View.VISIBLE
            }
            findViewById<View>(ViewIds.helpLayoutOverlay).setVisibility(overlayVisibility)
            // The outline thumbs-up shows while no thumb-up exists, and a check mark shows after
            // one. mutate() gives the drawable its own state, so changes to it do not spread to
            // other users of the same resource.
            if (isUseless) {
                val upIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_thumsup)
                findViewById<ImageView>(ViewIds.likeIcon).setImageDrawable(upIcon!!.mutate())
            } else {
                findViewById<ImageView>(ViewIds.likeIcon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vector_check))
            }
            // The dislike icon shows a check mark whenever the skip-time check is not open for
            // this evaluation id.
            if (isOpen) {
                val downIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_thumsdown)
                findViewById<ImageView>(ViewIds.dislikeIcon).setImageDrawable(downIcon!!.mutate())
            } else {
                findViewById<ImageView>(ViewIds.dislikeIcon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vector_check))
            }
            // commentCount is inserted into reply_bracket_format.
            findViewById<TextView>(ViewIds.comment_count).setText(context.getString(R.string.reply_bracket_format, evaluation.commentCount))
            updateReviewText(evaluation)
            updateRating(evaluation.rating)

            // A null or empty photo list hides the recycler. Otherwise each photo with a null
            // origin URL maps to "", so the adapter keeps one row per photo.
            if (evaluation.getPhotos() == null || evaluation.getPhotos()!!.size == 0) {
                findViewById<RecyclerView>(ViewIds.recycler_view).setVisibility(View.GONE)
            } else {
                findViewById<RecyclerView>(ViewIds.recycler_view).setVisibility(View.VISIBLE)
                photoAdapter.setPhotos(evaluation.getPhotos()!!.map { it.originImageUrl ?: "" })
            }
            // This is the final step, so an exception in any earlier section leaves the doctor row
            // unchanged.
            updateDoctorInfo(evaluation)
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * 의료진 정보를 업데이트합니다.
     */
    private fun updateDoctorInfo(evaluation: Evaluation?) {
        // Only called from setData after its null check, so the `!!` holds there. The row is
        // hidden when doctorInfo is null or its name is blank.
        if (evaluation!!.doctorInfo == null || StringUtils2.isBlank(evaluation.doctorInfo.name)) {
            findViewById<RelativeLayout>(ViewIds.doctorLayout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(ViewIds.doctorLayout).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.doctorName).text = evaluation.doctorInfo.name
        }
    }

    /**
     * 도움이 돼요/안 돼요 버튼의 클릭 이벤트를 연결합니다.
     */
    fun setEvent(action: OperationType?) {
        // Calling this again replaces both listeners. action is asserted non-null only when a
        // button is tapped, where it goes to the analytics call.
        findViewById<LinearLayout>(ViewIds.likeLayout).setOnClickListener { view ->
            AmplitudeLogger.trackHelpfulEval(evaluation!!.amplitudeService.getEvaluation(), action!!)
            // The request runs on the io scheduler and its result is handled on the main thread.
            // On success: check icon, a BookmarkEvent(id, true) that setData's subscription turns
            // into a higher count, overlay shown, both buttons locked. On failure: the server's
            // reason as a toast and the outline icon back. A thrown error is only logged.
            ApiServices.evaluationService.addThumbUp(evaluation!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { model: ResultModel ->
                            if (model.isSucceeded) {
                                val upIcon = ContextCompat.getDrawable(context, R.drawable.vector_check)
                                findViewById<ImageView>(ViewIds.likeIcon).setImageDrawable(upIcon)
                                BookmarkRepository.getInstance().post(BookmarkEvent(evaluation!!.id, true))
                                findViewById<View>(ViewIds.helpLayoutOverlay).setVisibility(View.VISIBLE)
                                findViewById<LinearLayout>(ViewIds.likeLayout).setEnabled(false)
                                findViewById<LinearLayout>(ViewIds.dislikeLayout).setEnabled(false)
                            } else {
                                DeepLinkHandler.showToast(model.reason)
                                val upIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_thumsup)
                                findViewById<ImageView>(ViewIds.likeIcon).setImageDrawable(upIcon!!.mutate())
                            }
                        }
                    ) { throwable -> DeepLinkHandler.logError(throwable) }
        }
        // Dislike makes no server call. It records the postponement under the evaluation id, shows
        // the check mark and locks both buttons immediately.
        findViewById<LinearLayout>(ViewIds.dislikeLayout).setOnClickListener { view ->
            AmplitudeLogger.trackUselessEval(evaluation!!.amplitudeService.getEvaluation(), action!!)
            findViewById<ImageView>(ViewIds.dislikeIcon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vector_check))
            SkipTimeChecker.postponeFor(SkipTimeType.EVENT_EVALUATION_DISLIKE, evaluation!!.id.toString())
            findViewById<View>(ViewIds.helpLayoutOverlay).setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(ViewIds.likeLayout).setEnabled(false)
            findViewById<LinearLayout>(ViewIds.dislikeLayout).setEnabled(false)
        }
    }

    /**
     * 리뷰 본문, 작성자, 작성 시간을 표시합니다.
     */
    private fun updateReviewText(evaluation: Evaluation?) {
        try {
            // When the review is blank only the review view is hidden; the writer name and time
            // below are still set.
            if (StringUtils2.isBlank(evaluation!!.review)) {
                findViewById<TextView>(ViewIds.review).setVisibility(View.GONE)
            } else {
                findViewById<TextView>(ViewIds.review).visibility = View.VISIBLE
                // A cached translation is shown when one exists and was the last choice, so
                // rebinding keeps the language the user picked.
                if (evaluation.translateCache.hasTranslated && evaluation.translateCache.translatedData != null) {
                    findViewById<TextView>(ViewIds.review).text = evaluation.translateCache.translatedData
                } else {
                    // Trimming drops leading and trailing characters up to ' ', i.e. spaces and
                    // control characters. showOriginalReview sets the untrimmed review instead.
                    findViewById<TextView>(ViewIds.review).text = evaluation.review?.trim { it <= ' ' }
                }
            }
            findViewById<TextView>(ViewIds.nameTxt).text = evaluation.writer?.getNickName()
            // createTime is formatted with the year-month-date pattern from DateFormats.
            findViewById<TextView>(ViewIds.time).text = DateFormats.getYearMonthDateFormat().format(evaluation.createTime)
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * 별 평가 표시를 업데이트합니다.
     * @param rating 10점 만점 기준 점수
     */
    private fun updateRating(rating: Float?) {
        try {
            // Null or 0 shows no stars. Otherwise the 10-point score is halved to stars, e.g. 7.0
            // becomes 3.5.
            if (rating == null || rating == 0F) {
                findViewById<AppCompatRatingBar>(ViewIds.ratingbar).rating = 0f
            } else {
                val valueRate = rating / 2
                findViewById<AppCompatRatingBar>(ViewIds.ratingbar).rating = valueRate
            }
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * 번역하는 버튼을 업데이트 합니다.
     * [evaluation] 평가
     */
    private fun updateTranslateButton(evaluation: Evaluation?) {
        // Shown only when lang is set and differs from the current locale's language code, e.g.
        // lang "en" on a "ko" device. The tap branch reads hasTranslated at click time, so
        // repeated taps alternate between the two texts.
        if (evaluation?.lang != null && evaluation.lang != LocaleUtils.getCurrentLocale().getLanguage()) {
            findViewById<TextView>(ViewIds.reviewTranslateBtn).setText(getTranslateButtonText(evaluation))
            findViewById<TextView>(ViewIds.reviewTranslateBtn).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.reviewTranslateBtn).setOnClickListener {
                if (evaluation.translateCache.hasTranslated) {
                    showOriginalReview(evaluation)
                } else {
                    translateReview(evaluation)
                }
            }
        } else {
            findViewById<TextView>(ViewIds.reviewTranslateBtn).setVisibility(View.GONE)
        }
    }

    /**
     * 번역 버튼에 표시할 텍스트를 가져옵니다.
     */
    private fun getTranslateButtonText(evaluation: Evaluation): String {
        // "View original" only when a translation is both flagged and stored; in every other case
        // the label offers translation.
        return if (evaluation.translateCache.hasTranslated && evaluation.translateCache.translatedData != null) {
            Resource.getString(R.string.view_original_text)
        } else {
            Resource.getString(R.string.view_translation_text)
        }
    }

    /**
     * 번역된 데이터를 표시합니다.
     * 캐시된 번역이 없으면 번역을 요청합니다.
     */
    private fun translateReview(evaluation: Evaluation?) {
        // The label switches to "view original" before the request completes, and the error path
        // resets it.
        findViewById<TextView>(ViewIds.reviewTranslateBtn).setText(R.string.view_original_text)
        // A network fetch happens only when nothing is cached. doFinally sets hasTranslated only
        // if text was stored, so after a failed first request the flag stays false and the next
        // tap fetches again. The error handler restores the original text and label.
        if (evaluation!!.translateCache.translatedData == null) {
            ApiServices.localeService.translate(TranslateRequest(EntityType.EVALUATION, evaluation.id))
                    .lift(CommentTranslator(EntityType.EVALUATION))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { if (evaluation.translateCache.translatedData != null) evaluation.translateCache.hasTranslated = true }
                    .subscribe(
                        { s: String ->
                            evaluation.translateCache.translatedData = s
                            findViewById<TextView>(ViewIds.review).text = evaluation.translateCache.translatedData
                        }
                    ) { error ->
                        showOriginalReview(evaluation)
                        DeepLinkHandler.showError(error, R.string.translate_fail)
                    }
        } else {
            // A cached translation is shown without a request, and the flag is set directly.
            evaluation.translateCache.hasTranslated = true
            findViewById<TextView>(ViewIds.review).text = evaluation.translateCache.translatedData
        }
    }

    /**
     * 원문 리뷰를 표시합니다.
     */
    private fun showOriginalReview(evaluation: Evaluation?) {
        // Clearing the flag sends the next tap to translateReview, which reuses translatedData if
        // it is already cached.
        evaluation!!.translateCache.hasTranslated = false
        findViewById<TextView>(ViewIds.reviewTranslateBtn).setText(R.string.view_translation_text)
        findViewById<TextView>(ViewIds.review).text = evaluation.review
    }

    /**
     * 대상 엔티티가 이벤트인지 확인합니다.
     */
    private fun isEventType(type: EntityType): Boolean {
        // Only EVENT counts as an event type here.
        return when (type) {
            EntityType.EVENT -> true
            else -> false
        }
    }

    /**
     * 리뷰 사진 목록 어댑터입니다.
     */
    private class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        /**
         * Image URLs, replaced as a whole by setPhotos; the list starts empty.
         */
        private var photos: List<String> = ArrayList()

        /**
         * 이미지 데이터를 업데이트합니다.
         */
        fun setPhotos(photos: List<String>) {
            this.photos = photos
            // notifyDataSetChanged rebinds every row, since the old and new lists are not
            // compared.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = photos.size
        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            // Glide is given the application context, so loads follow the application lifecycle,
            // not the hosting screen's.
            Glide.with(App.applicationContext).load(photos[position]).into(holder.imageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            // Each row is an ImageView made in code: full width, with its height following the
            // loaded image.
            val imageView = ImageView(App.applicationContext)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PhotoViewHolder(imageView)
        }

        inner class PhotoViewHolder(imageView: View) : RecyclerView.ViewHolder(imageView) {
            val imageView: ImageView

            init {
                // The cast matches onCreateViewHolder, the only place here that builds a holder,
                // which always passes an ImageView.
                this.imageView = imageView as ImageView
            }
        }
    }
}
