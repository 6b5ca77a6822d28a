/*
 * Runs a review detail screen: it loads one review with its comments, plus related events for
 * users who are not Japanese, and turns view and adapter clicks into network calls and navigation.
 * onAttach must run first. It binds throttled click streams and adapter callbacks, then calls
 * loadReview, which zips parallel requests and pushes the results into adapterModel and view on
 * the main thread. The last loaded review is kept in `review`, while many handlers read
 * adapterModel.review instead. Likes, subscriptions and comment likes change local state before
 * the request and roll back on failure, and each Rx subscription is added to disposables, which
 * onDetach releases.
 */
package com.kotlin.presenter

import app.model.review.PhotoAction
import ui.view.ClickListenerView
import ui.view.ReviewCommentView
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.FirebaseTracker
import android.app.Activity
import android.text.SpannableStringBuilder
import androidx.compose.runtime.internal.StabilityInferred
import analytics.BrazeTracker
import app.event.EventBus
import app.event.LikeEvent
import app.event.SubscribeEvent
import com.valravo.sister.R
import com.valravo.sister.localmodel.CommentReplyData
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ShareType
import com.kotlin.enumeration.SortTypeBasic
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.addColorSpanFromResourceRange
import com.kotlin.extension.isNullOrLessThan
import com.kotlin.extension.joinJsonStrings
import com.kotlin.extension.nullToEmpty
import com.kotlin.extension.orDefault
import com.kotlin.extension.subscribeObservable
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.extension.toggleSubscribed
import com.kotlin.extension.toggleThumbUp
import com.kotlin.http.ApiServices
import com.kotlin.model.Comment
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.TranslateRequest
import com.kotlin.model.member.MemberAgreeReviewEventRecommendRequest
import com.kotlin.model.paging.OrderType
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.DeepLinkHandler
import app.view.contract.FeedContentView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.treatment.mapper.toPhoto
import eventbus.CommentEvent
import eventbus.ReactionRepository
import comment.Comment as CommentRequest
import transform.CommentChildReorderOperator
import app.comment.translate.CommentTranslator

/**
 * The constructor flags steer the first load. showCommentInput opens the keyboard on attach,
 * needsSubscribeCheck triggers a one-time subscribe of an unsubscribed review, and a positive
 * scrollToCommentId is scrolled to once after comments load, then reset to 0.
 */
@StabilityInferred(parameters = 0)
class ReviewDetailPresenter(
    private val view: FeedContentView,
    private val adapterView: ClickListenerView,
    private val adapterModel: ReviewCommentView,
    private val reviewId: Long,
    private val showCommentInput: Boolean,
    private var needsSubscribeCheck: Boolean,
    private var scrollToCommentId: Long
) : CoroutinePresenter() {

    /**
     * Set only after a successful review response, so it stays null until the first success. The
     * load handlers use that null to send view analytics once per presenter; report, comment
     * delete and comment post paths also read it.
     */
    private var review: Review? = null
    /**
     * Reply target stored when a comment's reply button is tapped; splitCalleeReply compares it
     * with the input text at posting time.
     */
    private var cachedCommentReply: CommentReplyData? = null
    /**
     * Becomes true once the edit screen returns RESULT_OK. From then on every successful load
     * reports the fresh review through setReviewResult with UPDATE.
     */
    private var reviewUpdated = false
    /**
     * One-shot callback that sets itself to null after sending the "view_review" event, so
     * refreshes and reloads skip it. A birth year of 0 is sent as null, and the cost is dropped
     * when isNullOrLessThan(1L) holds; for example, a cost of 0 is sent as null.
     */
    private var onReviewLoaded: ((Review) -> Unit)? = { review ->
        FirebaseTracker.newEvent("view_review")
            .putLong("item_id", review.id)
            .putString("sex", review.writerSex)
            .putInt("birthYear", review.writerBirthYear.takeIf { it != 0 })
            .putLong("cost", review.money.cost.takeUnless { it.isNullOrLessThan(1L) })
            .putLong("item_hospital_id", review.hospital?.id)
            .putLong("item_member_id", review.writerId)
            .putString("opTagList", review.amplitudeTreatmentInfo?.opTagList.joinJsonStrings())
            .putString("operationTagList",
                review.amplitudeTreatmentInfo?.operationTagList.joinJsonStrings())
            .send()
        onReviewLoaded = null
    }

    /**
     * Built once and shared by every comments request: sorted by creation time, ascending, with
     * length -1. Callers pass toMutableMap(), which hands each request its own copy, so the shared
     * map is never changed.
     */
    private val defaultQueryParams by lazy {
        PagingModel(length = -1).apply {
            setSort(SortTypeBasic.createTime.sortQuery)
            setOrder(OrderType.ASC)
        }.toMap()
    }

    /**
     * Listeners are attached before loadReview, so clicks and pull-to-refresh are already wired
     * when the first results arrive.
     */
    fun onAttach() {
        view.setTrackedScreen(ActivityType.REVIEW_DETAIL)
        view.setupRecycler()

        // Each toolbar stream below keeps only the first click in any 500 ms window and handles it
        // on the main thread.
        view.observeEditClicks().bindEditClick()
        view.observeDeleteClicks().bindDeleteClick()
        view.observeShareClicks().bindKakaoShareClick()
        view.observeReportClicks().bindReportClick()
        view.observeClicks().bindPostCommentClick()

        adapterView.setOnWriterClickListener(onWriterClick)
        adapterView.setOnItemClickListener(onPhotoClick)
        adapterView.setOnSelectClickListener(onTagClick)
        adapterView.setOnLikeClickListener(onThumbUpClick)
        adapterView.setOnSubscribeClickListener(onSubscribeClick)
        adapterView.setOnTranslateClickListener(onTranslateClick)
        adapterView.setOnShowEventListClickListener(onAgreeRecommendClick)
        adapterView.setOnEventClickListener(onEventClick)
        adapterView.setOnCommentReplyClickListener(onReplyClick)
        adapterView.setOnCommentLikeClickListener(onCommentLikeClick)
        adapterView.setOnCommentReportClickListener(onCommentReportClick)
        adapterView.setOnDeleteClickListener(onCommentDeleteClick)
        adapterView.setOnCommentWriterClickListener(onCommentWriterClick)
        adapterView.setOnBlindInfoClickListener(onBlindInfoClick)
        adapterView.setOnBlindedCommentClickListener(onBlindedCommentClick)

        // Pulling to refresh reloads the review and comments through the same path as the first
        // load.
        view.setOnRefreshListener(this::loadReview)

        // The request runs on the io scheduler, so this returns before the review or comments are
        // applied.
        loadReview()

        // The keyboard opens at once and does not wait for the load to finish.
        if (showCommentInput) {
            view.setCommentKeyboardVisible(true)
        }

        // `review` is filled only by a finished load, so this block runs only when an earlier load
        // on this presenter has already succeeded.
        review?.let {
            AmplitudeLogger.trackViewReview(
                it.getAmplitudeService().getReview()
            )

            EventLogger.logViewReview(it)
        }
    }

    /**
     * Opens the write-review screen for the same reviewId.
     */
    private fun Observable<Unit>.bindEditClick() {
        throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.openWriteReview(reviewId)
            }
            .addTo(disposables)
    }

    /**
     * Only shows the confirm dialog; deleteReview runs from onDeleteClick after the user confirms.
     */
    private fun Observable<Unit>.bindDeleteClick() {
        throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.showDeleteConfirmDialog(onDeleteClick)
            }
            .addTo(disposables)
    }

    /**
     * Shares adapterModel.review, so clicks before the adapter holds a review do nothing.
     */
    private fun Observable<Unit>.bindKakaoShareClick() {
        throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                adapterModel.review?.let {
                    view.shareReview(it, ShareType.KAKAOTALK)
                }
            }
            .addTo(disposables)
    }

    /**
     * Uses the presenter's `review`, so the writer id and nickname are passed as null until a load
     * has succeeded.
     */
    private fun Observable<Unit>.bindReportClick() {
        throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.openReport(EntityType.REVIEW, reviewId, review?.writerId, review?.writerNickName)
            }
            .addTo(disposables)
    }

    /**
     * A blank input shows a prompt and posts nothing; valid text goes to postComment unchanged,
     * including any reply prefix.
     */
    private fun Observable<Unit>.bindPostCommentClick() {
        throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isCommentInputValid(view.commentText, true)) {
                    postComment(view.commentText)
                }
            }
            .addTo(disposables)
    }

    /**
     * Stops every click binding and pending request added with addTo(disposables), including
     * requests whose results would otherwise update the view.
     */
    fun onDetach() {
        disposables.dispose()
    }

    fun onDestroy() {

    }

    /**
     * Only request code 12121 with RESULT_OK reacts. It marks the review as updated so later loads
     * report it back, then reloads. Every other result is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when {
            requestCode == 12121
                    && resultCode == Activity.RESULT_OK -> {
                reviewUpdated = true
                loadReview()
            }
        }
    }

    /**
     * Opens the written-review tab of the review writer's profile.
     */
    private val onWriterClick: () -> Unit = {
        adapterModel.review?.let {
            view.openProfileTab(it.writerId, UserProfileTabType.WRITTEN_REVIEW)
        }
    }

    /**
     * Maps every review photo with toPhoto and opens the viewer at the tapped one. A position
     * outside the list gives an empty selected URL rather than an error; for example, position 5
     * with 3 photos passes "".
     */
    private val onPhotoClick: (Int) -> Unit = { position: Int ->
        adapterModel.review?.let { review ->
            val photoList = review.getAllPhoto().mapTo(ArrayList(), Image::toPhoto)
            val selectedPhotoUrl = photoList.getOrNull(position)?.url ?: ""

            view.showPhotos(photoList, selectedPhotoUrl)
        }
    }

    /**
     * Looks up the tapped tag in getOperationListWithFreeTag(true). A treatment with a positive id
     * searches by that treatment, while an id of 0 or less searches by its name as a keyword. Both
     * start the search at once.
     */
    private val onTagClick: (Int) -> Unit = { position: Int ->
        adapterModel.review?.let { review ->
            val operationList = review.getOperationListWithFreeTag(true)

            operationList?.getOrNull(position)?.let { treatment ->
                if (treatment.id > 0L) {
                    view.openSearch(
                        SearchIntentParam()
                            .withSearchInstantly(true)
                            .withTreatmentList(listOf(treatment))
                            .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
                    )
                } else {
                    view.openSearch(
                        SearchIntentParam()
                            .withSearchInstantly(true)
                            .withKeyword(treatment.name)
                            .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
                    )
                }
            }
        }
    }

    private val onThumbUpClick = {
        toggleReviewLike()
    }

    private val onSubscribeClick = {
        subscribeReview()
    }

    /**
     * The first tap with no cached translation calls the API. Later taps only flip hasTranslated
     * and reuse translatedData, so switching back and forth makes no new request. Row 0 is redrawn
     * to show the chosen text.
     */
    private val onTranslateClick: () -> Unit = {
        adapterModel.review?.let { review ->
            if (!review.translateCache.hasTranslated && review.translateCache.translatedData == null) {
                translateReview(review)
            } else {
                review.translateCache.hasTranslated = !review.translateCache.hasTranslated

                adapterModel.notifyItemChanged(0)
            }
        }
    }

    /**
     * The dialog's confirm action runs agreeReviewEventRecommend.
     */
    private val onAgreeRecommendClick = {
        view.showReceiveEventDialog(this::agreeReviewEventRecommend)
    }

    /**
     * Reads the event at the tapped index from adapterModel.events, logs it with that position,
     * then opens it.
     */
    private val onEventClick: (Int) -> Unit = { position: Int ->
        adapterModel.events?.let {
            val event = it[position]

            AmplitudeLogger.trackEventInReviewDetail(
                event.amplitudeService.getEvent(position)
            )

            view.showEvent(it[position])
        }
    }

    private val onDeleteClick = {
        deleteReview()
    }

    /**
     * Stores the reply target and fills the input with the callee prefix from
     * comment_input_callee_format followed by two spaces. The color span covers the whole text,
     * spaces included. splitCalleeReply recognises a reply only if the text still starts with that
     * exact prefix, so editing it posts a top-level comment.
     */
    private val onReplyClick: (Int) -> Unit = { position: Int ->
        (adapterModel.getData(position) as? Comment)?.let { comment ->
            cachedCommentReply = comment.makeReplyData()

            val callee = cachedCommentReply!!.calleeNickName
            val calleeName = Resource.getString(R.string.comment_input_callee_format, callee)

            SpannableStringBuilder(calleeName).apply {
                append("  ")
                addColorSpanFromResourceRange(0, length, R.color.confident_orange)
            }.also {
                view.setInputText(it)
            }
        }
    }

    private val onCommentLikeClick = { position: Int ->
        toggleCommentLike(position)
    }

    /**
     * Deletion goes through a confirm dialog and is not sent immediately.
     */
    private val onCommentDeleteClick = { position: Int ->
        showDeleteCommentDialog(position)
    }

    /**
     * The report targets the comment's own id and writer, with entity type REVIEW_COMMENT.
     */
    private val onCommentReportClick: (Int) -> Unit = { position: Int ->
        (adapterModel.getData(position) as? Comment)?.let { comment ->
            view.openReport(
                EntityType.REVIEW_COMMENT,
                comment.id,
                comment.writerId,
                comment.writerNickName
            )
        }
    }

    private val onCommentWriterClick: (Int) -> Unit = { position: Int ->
        (adapterModel.getData(position) as? Comment)?.let { comment ->
            view.openProfileTab(comment.writerId, UserProfileTabType.REVIEW_COMMENT)
        }
    }

    /**
     * Logs the blind info button, then opens the blind guide for that comment.
     */
    private val onBlindInfoClick: (Int) -> Unit = { position: Int ->
        (adapterModel.getData(position) as? Comment)?.let { comment ->
            AnalyticsEvents.logButtonClick("BLIND","BLIND_INFO_BOX")
            view.openBlindGuide(comment)
        }
    }

    /**
     * Same guide as onBlindInfoClick but logged under a different button name, so the two taps
     * stay apart in analytics.
     */
    private val onBlindedCommentClick: (Int) -> Unit = { position: Int ->
        (adapterModel.getData(position) as? Comment)?.let { comment ->
            AnalyticsEvents.logButtonClick("BLIND","OTHERS_BLINDED_COMMENT")
            view.openBlindGuide(comment)
        }
    }

    /**
     * Picks subscribe or unsubscribe from the current flag. On subscribe it flips the flag locally
     * and posts a SubscribeEvent, and doFinally posts again with the final state. On failure the
     * flag is flipped back before doFinally runs, so the second event carries the rolled-back
     * state.
     */
    private fun subscribeReview() {
        adapterModel.review?.let { review ->

            if (!review.hasSubscribed) {
                // Logged only in the subscribing direction, before the request is made.
                AmplitudeLogger.trackGetReviewDetail(
                    review.getAmplitudeService()
                        .getReview()
                )
            }

            (if (review.hasSubscribed) {
                ApiServices.reviewService.unsubscribeReview(review.id)
            } else {
                ApiServices.reviewService.subscribeReview(review.id)
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    review.toggleSubscribed()
                    EventBus.post(SubscribeEvent(review.id, review.hasSubscribed, review.subscriberCount.toInt()))
                }
                .doFinally {
                    EventBus.post(SubscribeEvent(review.id, review.hasSubscribed, review.subscriberCount.toInt()))
                }
                .subscribeSuccessOrElse({
                    if (review.hasSubscribed) {
                        view.showReviewSavedMessage()
                        EventLogger.logSubscribeReview(review)
                        BrazeTracker.logZzimReview(review.getBrazeService().toBrazeReview())
                        AnalyticsEvents.logSubscribeReviewEvent(reviewId)

                    }

                    view.setReviewResult(review, PhotoAction.UPDATE)
                }, {
                    review.toggleSubscribed()
                })
                .addTo(disposables)
        }
    }

    /**
     * The response goes through CommentTranslator for this entity type. On success the text is
     * cached on the review and shown at once; on failure row 0 is redrawn and a translate_fail
     * error is shown.
     */
    private fun translateReview(review: Review) {
        val entityType = getEntityType()

        ApiServices.localeService.translate(TranslateRequest(entityType, review.id))
            .lift(CommentTranslator(entityType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    review.translateCache.apply {
                        hasTranslated = true
                        translatedData = it
                    }

                    adapterModel.notifyItemChanged(0)
                },
                {
                    adapterModel.notifyItemChanged(0)
                    DeepLinkHandler.showErrorToast(it, R.string.translate_fail)
                }
            )
            .addTo(disposables)
    }

    /**
     * The comment and position are captured when the dialog opens. After a successful delete, the
     * review's commentCount drops by one, the caller gets UPDATE, and the row at that same
     * position is removed.
     */
    private fun showDeleteCommentDialog(position: Int) {
        val comment = adapterModel.getData(position) as? Comment ?: return

        view.createDialog(DialogSimpleWindow(
            description = Resource.getString(R.string.delete_comment_confirm),
            positiveTxt = Resource.getString(R.string.dialog_yes),
            positiveClickListener = {
                ApiServices.commentService.deleteComment(
                    getEntityType().name.lowercase(),
                    reviewId,
                    comment.id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSuccess {
                        review!!.commentCount--
                        view.setReviewResult(review, PhotoAction.UPDATE)
                        adapterModel.remove(position)
                    }
                    .addTo(disposables)
            },
            cancelTxt = Resource.getString(R.string.dialog_no)
        )).show()
    }

    /**
     * Progress shows while the request runs and is hidden in doFinally. On success the caller gets
     * DELETE with the last loaded review, then the screen closes.
     */
    private fun deleteReview() {
        ApiServices.reviewService.deleteNewReview(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showProgressRes(R.string.deleting_review)
            }
            .doFinally {
                view.hideLoading()
            }
            .subscribeSuccess {
                view.showMessageRes(R.string.review_has_been_deleted)
                view.setReviewResult(review, PhotoAction.DELETE)
                view.closeScreen()
            }
            .addTo(disposables)
    }

    /**
     * For example, if the cached callee formats to prefix P and the message is P plus "  hi", the
     * result is "  hi" paired with the reply, because the two spaces added in onReplyClick stay in
     * the content. Without a cached reply or without the prefix, the message is returned whole
     * with null.
     */
    private fun splitCalleeReply(message: String): Pair<String, CommentReplyData?> {
        cachedCommentReply?.let { reply ->
            val formerPrefix = Resource.getString(R.string.comment_input_callee_format, reply.calleeNickName)

            if (message.startsWith(formerPrefix)) {
                return message.removePrefix(formerPrefix) to reply
            }
        }

        return message to null
    }

    /**
     * Empty or whitespace-only text is invalid; alertIfInvalid decides whether the user is told.
     */
    private fun isCommentInputValid(message: String, alertIfInvalid: Boolean): Boolean {
        val isCommentInvalid = message.isBlank()

        if (isCommentInvalid && alertIfInvalid) {
            view.showMessageRes(R.string.please_input_comment)
        }

        return !isCommentInvalid
    }

    /**
     * Saves the old flag and count, applies the change locally and redraws before the request.
     * Success adopts the server's flag and count; failure restores the saved values, so the row
     * never stays in a state the server rejected.
     */
    private fun toggleCommentLike(position: Int) {
        val comment = adapterModel.getData(position) as? Comment ?: return
        val wasThumbUp = comment.hasThumbUp
        val previousThumbUpCount = comment.thumbUpCount
        val request =
            if (comment.hasThumbUp) {
                comment.likeCountDown()
                ApiServices.commentService.deleteCommentLike(comment.id, EntityType.REVIEW_COMMENT)
            } else {
                comment.likeCountUp()
                ApiServices.commentService.likeComment(comment.id, EntityType.REVIEW_COMMENT)
            }

        adapterModel.notifyItemChanged(position)

        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccessOrElse({ response ->
                comment.hasThumbUp = response.data.hasThumbUp
                comment.thumbUpCount = response.data.thumbUpCount

                adapterModel.notifyItemChanged(position)
            }, {
                comment.hasThumbUp = wasThumbUp
                comment.thumbUpCount = previousThumbUpCount

                adapterModel.notifyItemChanged(position)
            })
            .addTo(disposables)
    }

    /**
     * The request is chosen from the state before toggleThumbUp. LikeEvent is posted on subscribe
     * and again in doFinally. Success overwrites the flag and count with server values, and
     * failure toggles them back before the final event.
     */
    private fun toggleReviewLike() {
        adapterModel.review?.let { review ->
            val request = if (!review.hasThumbUp) {
                ApiServices.reviewService.thumbUpReview(reviewId)
            } else {
                ApiServices.reviewService.cancelReviewThumbUp(reviewId)
            }

            review.toggleThumbUp()

            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    EventBus.post(LikeEvent(review.id, review.hasThumbUp, review.thumbUpCount))
                }
                .doFinally {
                    EventBus.post(LikeEvent(review.id, review.hasThumbUp, review.thumbUpCount))
                }
                .subscribeSuccessOrElse({ response ->
                    view.setReviewResult(review, PhotoAction.UPDATE)
                    review.hasThumbUp = response.data.hasThumbUp
                    review.thumbUpCount = response.data.thumbUpCount

                    // Analytics fire only when the server confirms the review is liked.
                    if (response.data.hasThumbUp) {

                        AmplitudeLogger.trackLikeInReview(
                            review.getAmplitudeService()
                                .getReview()
                        )
                    }
                }, {
                    review.toggleThumbUp()
                })
                .addTo(disposables)
        }
    }

    /**
     * Creates the comment, then emits two responses in order: a reloaded comment list and the
     * create response. subscribeObservable handles each one by its type.
     */
    private fun postComment(message: String) {
        val (content, reply) = splitCalleeReply(message)

        ApiServices.commentService.createComment(
            getEntityType().name.lowercase(), reviewId, content, reply?.parentCommentId, reply?.calleeId
        ).flatMapPublisher { created ->
            Single.concat(ApiServices.commentService.getComments(getEntityType().name.lowercase(), reviewId, null, defaultQueryParams.toMutableMap()).lift(CommentChildReorderOperator()),
                Single.just(created))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgressRes(R.string.on_posting_comment) }
            .doFinally { view.hideLoading() }
            .subscribeObservable {
                // Runs once for each of the two emissions, so the caller gets UPDATE twice per
                // post.
                view.setReviewResult(review, PhotoAction.UPDATE)

                when (it) {
                    is ResponseListModel<*> -> {
                        // Only the list response reaches this branch; it replaces the whole
                        // comment list.
                        @Suppress("UNCHECKED_CAST")
                        val comments = (it as ResponseListModel<Comment>).data
                        adapterModel.setComments(comments)
                    }
                    is ResponseModel<*> -> {
                        val response = it as ResponseModel<*>

                        view.clearCommentInput()
                        view.showMessageRes(R.string.comment_post_finished)

                        // Inserts the new comment and takes its position so the view can point at
                        // it. A non-Comment payload is passed as null.
                        val position = adapterModel.insertComment(response.data as? Comment)

                        // Scrolls to the row where the new comment was inserted.
                        view.scrollToComment(position)
                        // The count rises only after the create response arrives, and the new
                        // count goes out in the CommentEvent below.
                        review!!.commentCount++

                        ReactionRepository.getInstance().post(CommentEvent(reviewId, true, response.data as? Comment, review!!.commentCount.toInt()))

                        review?.let { review ->
                            AmplitudeLogger.trackCompleteWriteCommentInReview(
                                review.getAmplitudeService()
                                    .getReview()
                            )
                        }

                        // The writer type is null if no review has loaded.
                        AmplitudeLogger.trackCompleteWriteComment(
                            CommentRequest(
                                reviewId,
                                getEntityType(),
                                review?.writer?.type
                            )
                        )

                        AnalyticsEvents.logPostReviewComment(reviewId)
                    }
                }
            }.addTo(disposables)

    }

    /**
     * Sends an agree value of true for the current member; on success the member info is reloaded
     * so row 0 can reflect it.
     */
    private fun agreeReviewEventRecommend() {
        ApiServices.userService.agreeReviewEventRecommend(MemberManager.user!!.id, MemberAgreeReviewEventRecommendRequest(true).agree)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                refreshMemberInfo()
            }
            .addTo(disposables)
    }

    /**
     * Japanese members get review and comments only; others also get related events.
     */
    private fun loadReview() {
        if (MemberManager.user.isJapanese) {
            loadReviewForJapanese()
        } else {
            loadReviewData()
        }
    }

    /**
     * Zip emits only when both requests succeed. Any error fails the pair and shows a retry or
     * close dialog with the network error text.
     */
    private fun loadReviewForJapanese() {
        val getReviewRequest = ApiServices.reviewService.getReview(reviewId, true)
        val getCommentsRequest = ApiServices.commentService
            .getComments(getEntityType().name.lowercase(), reviewId, null, defaultQueryParams.toMutableMap())
            .lift(CommentChildReorderOperator())

        // Both requests start together; the refresh indicator covers the whole zip.
        Single.zip(getReviewRequest, getCommentsRequest) { review, comments ->
            review to comments
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.setRefreshing(true) }
            .doFinally { view.setRefreshing(false) }
            .subscribe({ (reviewResponse, commentsResponse) ->
                applyReviewOnly(reviewResponse)
                applyCommentList(reviewResponse, commentsResponse)
            }, {
                showError(Resource.getString(R.string.network_error_message))
            })
            .addTo(disposables)
    }

    /**
     * Three requests run in parallel. A failure of any one fails the zip and goes to the network
     * error dialog.
     */
    private fun loadReviewData() {
        val getReviewRequest = ApiServices.reviewService.getReview(reviewId, true)
        val getEventsRequest = ApiServices.eventService.getReviewRelatedEvents(reviewId)
        val getCommentsRequest = ApiServices.commentService
            .getComments(getEntityType().name.lowercase(), reviewId, null, defaultQueryParams.toMutableMap())
            .lift(CommentChildReorderOperator())

        Single.zip(getReviewRequest, getEventsRequest, getCommentsRequest) { review, events, comments ->
            Triple(review, events, comments)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.setRefreshing(true) }
            .doFinally { view.setRefreshing(false) }
            .subscribe({ (reviewResponse, eventsResponse, commentsResponse) ->
                applyReviewWithEvents(reviewResponse, eventsResponse)
                applyCommentList(reviewResponse, commentsResponse)
            }, {
                showError(Resource.getString(R.string.network_error_message))
            })
            .addTo(disposables)
    }

    /**
     * A failed review response clears the comment list. Succeeded comments replace the list;
     * failed comments keep the current list and show the server reason, or the network error text
     * when the reason is null.
     */
    private fun applyCommentList(reviewResponse: ResponseModel<Review>, commentsResponse: ResponseListModel<Comment>) {
        if (!reviewResponse.isSucceeded) {
            adapterModel.setComments(listOf())
        } else if (commentsResponse.isSucceeded) {
            adapterModel.setComments(commentsResponse.data)

            // The one-time scroll target is reset to 0 so later refreshes do not jump again.
            if (scrollToCommentId > 0L) {
                val position = adapterModel.getCommentPositionById(scrollToCommentId)

                view.scrollToComment(position)

                scrollToCommentId = 0L
            }
        } else {
            view.showMessage(
                commentsResponse.reason.orDefault(Resource.getString(R.string.network_error_message))
            )
        }
    }

    /**
     * A review failure is checked first, then an event failure; either one shows the retry or
     * close dialog instead of updating anything.
     */
    private fun applyReviewWithEvents(reviewResponse: ResponseModel<Review>, eventsResponse: ResponseListModel<Event>) {
        if (!reviewResponse.isSucceeded) {
            showError(reviewResponse.reason.nullToEmpty())
        } else if (!eventsResponse.isSucceeded) {
            showError(eventsResponse.reason.nullToEmpty())
        } else {
            val data = reviewResponse.data
            // Runs only on the first successful load, so refreshes do not log repeat views.
            if (review == null) {
                AmplitudeLogger.trackViewReview(
                    data.getAmplitudeService()
                        .getReview()
                )

                BrazeTracker.logViewReview(data.getBrazeService().toBrazeReview())
                EventLogger.logViewReview(data)
            }

            review = data

            // A non-empty event list binds the review with its events; a null or empty list shows
            // the review alone.
            eventsResponse.data?.takeUnless(List<Event>::isEmpty)?.let { events ->
                adapterModel.bindReview(data, events)
            } ?: adapterModel.setReview(data)

            view.setShareVisible(data.canShare())
            // Edit and delete controls are shown only when the current member wrote the review.
            view.setEditDeleteVisible(data.writerId == MemberManager.user!!.id)

            // Subscribes once when the review is not yet subscribed and clears the flag first. If
            // the review is already subscribed, the flag stays set and is checked again on the
            // next load.
            if (needsSubscribeCheck && !data.hasSubscribed) {
                needsSubscribeCheck = false
                saveReviewToHistory()
            }

            if (reviewUpdated) {
                view.setReviewResult(data, PhotoAction.UPDATE)
            }

            // Sends the view_review event only on the first successful load, because the callback
            // clears itself.
            onReviewLoaded?.invoke(data)
        }
    }

    /**
     * Same steps as applyReviewWithEvents without events; a failed review shows the error dialog.
     */
    private fun applyReviewOnly(reviewResponse: ResponseModel<Review>) {
        if (reviewResponse.isSucceeded) {
            val data = reviewResponse.data
            if (review == null) {
                AmplitudeLogger.trackViewReview(
                    data.getAmplitudeService()
                        .getReview()
                )

                BrazeTracker.logViewReview(data.getBrazeService().toBrazeReview())
                EventLogger.logViewReview(data)
            }

            review = data
            adapterModel.setReview(data)
            view.setShareVisible(data.canShare())
            view.setEditDeleteVisible(data.writerId == MemberManager.user!!.id)

            if (needsSubscribeCheck && !data.hasSubscribed) {
                needsSubscribeCheck = false
                saveReviewToHistory()
            }

            if (reviewUpdated) {
                view.setReviewResult(data, PhotoAction.UPDATE)
            }

            onReviewLoaded?.invoke(data)
        } else {
            showError(reviewResponse.reason.nullToEmpty())
        }
    }

    /**
     * Replaces the stored member info, then redraws row 0.
     */
    private fun refreshMemberInfo() {
        ApiServices.userService.getMyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                MemberManager.setMemberInfo(it.data)

                adapterModel.notifyItemChanged(0)
            }
            .addTo(disposables)
    }

    /**
     * Uses adapterModel.review, which the load handler has just set. It flips the flag on
     * subscribe and restores it on failure. Only doFinally posts a SubscribeEvent, so other
     * screens get one event with the final state.
     */
    private fun saveReviewToHistory() {
        adapterModel.review?.let { review ->
            ApiServices.reviewService.subscribeReview(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    review.toggleSubscribed()
                }
                .doFinally {
                    EventBus.post(SubscribeEvent(review.id, review.hasSubscribed, review.subscriberCount.toInt()))
                }
                .subscribeSuccessOrElse({
                    view.setReviewResult(review, PhotoAction.UPDATE)
                    adapterModel.notifyItemChanged(0)

                    view.showReviewSavedMessage()

                    AnalyticsEvents.logSubscribeReviewEvent(reviewId)
                }, {
                    review.toggleSubscribed()
                })
                .addTo(disposables)
        }
    }

    /**
     * Every comment endpoint here receives this type's lowercase name as a string.
     */
    private fun getEntityType() = EntityType.REVIEW

    private fun showError(message: String) {
        // A blank reason falls back to the generic loading error. Confirming retries the whole
        // load, and the other action closes the screen.
        view.showConfirm(
            message.takeIf { it.isNotBlank() } ?: Resource.getString(R.string.loading_error_message),
            { loadReview() },
            { view.closeScreen() }
        )
    }
}
