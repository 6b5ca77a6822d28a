/*
 * Shows one review as a card: a paged image strip, writer details, a contents text that can switch
 * between original and translated text, and like, comment and subscribe states with their counts.
 * setData stores the Review and draws it. Later clicks, network replies and event-bus events
 * change that same Review's flags and counts and then redraw through the small update methods,
 * which all read the stored review. Like, subscribe and comment event subscriptions start when the
 * view is attached and go into one CompositeDisposable that is cleared on detach. Like and
 * subscribe requests change the UI first and undo the change when the request fails.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import analytics.BrazeTracker
import com.bumptech.glide.Glide
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.DataSetter
import com.valravo.sister.util.StringUtils2
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.TranslateRequest
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.AppUtil
import com.kotlin.util.DateFormats
import com.kotlin.util.LocaleUtils as LocaleSettings
import com.phillipcalvin.iconbutton.IconButton
import eventbus.CommentEvent
import decoration.ClickGestureDetector
import app.event.Event2
import app.event.EventBus
import app.event.LikeEvent
import app.event.SubscribeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.roundToInt
import community.strings.ClickEventLabels
import community.strings.CommunityScreenLabels
import ui.listener.BeforeAfterClickListener
import eventbus.ReactionRepository
import app.analytics2.EventLogger
import app.comment.translate.CommentTranslator

class ReviewViewOld : RelativeLayout, View.OnClickListener, DataSetter<Review> {

	/**
	 * The Review last given to setData. Every update method does nothing while it is null, and
	 * clicks and events write their changes straight into this object.
	 */
	private var review: Review? = null
	private val intentHelper: AppRouter
	/**
	 * A new adapter is built on each setData call and replaces the pager's previous one.
	 */
	private var adapter: ReviewImagePagerAdapter? = null
	private var onItemClickAction: Runnable? = null
	/**
	 * Analytics events are sent only when this key is non-blank.
	 */
	private var trackingKey: String? = null
	/**
	 * Holds the event-bus subscriptions, translation requests and subscribe requests. It is
	 * cleared rather than disposed on detach, so it can take new subscriptions when the view is
	 * attached again.
	 */
	private val disposables: CompositeDisposable = CompositeDisposable()
	/**
	 * Each of these getters calls findViewById on every access, so nothing is cached between uses.
	 */
	private val pager get() = findViewById<ViewPager>(R.id.pager)
	private val userImage get() = findViewById<ImageView>(R.id.userImage)
	private val userNickName get() = findViewById<TextView>(R.id.userNickName)
	private val level get() = findViewById<TextView>(R.id.level)
	private val createTime get() = findViewById<TextView>(R.id.createTime)
	private val countryFlagImg get() = findViewById<ImageView>(R.id.countryFlagImg)
	private val certificationLayout get() = findViewById<View>(R.id.certificationLayout)
	private val badgeStackView get() = findViewById<TorroDexStack>(R.id.badgeStackView)
	private val contentsTxt get() = findViewById<MaxLineTextView>(R.id.contentsTxt)
	private val translateBtn get() = findViewById<TextView>(R.id.translateBtn)
	private val countsText get() = findViewById<TextView>(R.id.countsText)
	private val likeLayout get() = findViewById<View>(R.id.likeLayout)
	private val commentLayout get() = findViewById<View>(R.id.commentLayout)
	private val subscribeLayout get() = findViewById<View>(R.id.subscribeLayout)

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		intentHelper = AppRouter(context)
		LayoutInflater.from(context).inflate(R.layout.review_view_old, this, true)

		// Half the screen width is added as right padding; the page height follows the remaining page width
		pager.run {
			val params = layoutParams
			// For a 1080 px wide screen, imageSize is 540, so 540 px is added to the pager's right
			// padding.
			val imageSize = (context.resources.displayMetrics.widthPixels.toFloat() * 0.5f).roundToInt()
			setPadding(paddingLeft, paddingTop, (paddingRight + imageSize), paddingBottom)
			// This runs after setPadding, so paddingRight already includes imageSize. With no
			// padding in the layout and a 1080 px screen, height = 1080 - 0 - 540 + 0 + 0 = 540.
			val height = (context.resources.displayMetrics.widthPixels -paddingLeft -paddingRight +paddingTop +paddingBottom)
			params.height = height
			pageMargin = AppUtil.dpToPx(5)
		}

		// Only the profile views get this view as their click listener here. The like and
		// subscribe layouts are wired in setData, once a review exists.
		userImage.setOnClickListener(this)
		userNickName.setOnClickListener(this)
		level.setOnClickListener(this)

		contentsTxt.setMaxLineCount(3)
	}

	private fun updateCommentState() {
		review?.let { commentLayout.isSelected = it.hasComment }
	}

	private fun updateCounts() {
		// Fills the format string with three counts in this order: thumb-ups, comments,
		// subscribers.
		review?.let { countsText.text = context.getString(R.string.counts_format, StringUtils2.formatLong(it.thumbUpCount), StringUtils2.formatLong(it.commentCount), StringUtils2.formatLong(it.subscriberCount)) }
	}

	private fun updateLikeState() {
		review?.let { likeLayout.isSelected = it.hasThumbUp }
	}

	private fun updateSubscribeState() {
		review?.let { subscribeLayout.isSelected = it.hasSubscribed }
	}

	private fun subscribeLikeEvents() {
		// The filter reads the current review when each event arrives, so after setData binds
		// another review, only events for the new id get through. Matching events are handled on
		// the main thread.
		val disposable = EventBus.observe(LikeEvent::class.java)
			.filter {
				val targetId: Long = (it as LikeEvent).targetId
				val review: Review? = review
				review != null && targetId == review.id
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { event -> onLikeEvent(event) }
		disposable.addTo(disposables)
	}

	private fun onLikeEvent(event: Event2) {
		// Updates the count and redraw through updateLike, which uses the Review's own likeCountUp
		// and likeCountDown.
		updateLike((event as LikeEvent).isLike)
	}

	private fun subscribeSubscribeEvents() {
		// Same id filter as for like events. Errors are only logged.
		val disposable = EventBus.observe(SubscribeEvent::class.java)
			.filter {
				val id: Long = (it as SubscribeEvent).targetId
				val review: Review? = this.review
				review != null && id == review.id
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ event -> onSubscribeEvent(event) },
				{ th -> onSubscribeEventError(th) }
			)
		disposable.addTo(disposables)
	}

	private fun onSubscribeEvent(event: Event2) {
		if (event is SubscribeEvent) {
			// Unlike updateSubscribe, this takes the event's absolute subscriber count instead of
			// adding or removing one.
			applySubscribeState(event.hasSubscribed, event.subscriberCount.toLong())
		}
	}

	private fun onSubscribeEventError(error: Throwable) {
		AppUtil.logError(error)
	}

	private fun onCommentEvent(result: CommentEvent) {
		// The event is ignored when no review is bound, when its target or isAdd is null, or when
		// the target is a different review.
		val review: Review? = review
		if (review != null) {
			val targetId = result.targetId
			if (targetId != null) {
				val isAdd: Boolean? = result.isAdd
				if (isAdd != null) {
					val id: Long = review.id
					if (targetId == id) {
						val isAdd2 = result.isAdd
						// setCommented moves commentCount by one in the direction of isAdd.
						setCommented(isAdd2)
					}
				}
			}
		}
	}

	private fun onCommentEventError(error: Throwable) {
		AppUtil.logError(error)
	}

	private fun onUnlikeStart(disposable: Disposable) {
		// Unlike is drawn before the request runs, from doOnSubscribe. onUnlikeResult and
		// onUnlikeError restore the like when the request fails.
		updateLike(false)
	}

	private fun onUnlikeResult(result: ResultModel) {
		// A successful reply needs no action because the UI already shows the unliked state.
		if (result.isSucceeded) {
			return
		}
		AppUtil.showMessage(result.reason)
		updateLike(true)
	}

	private fun onUnlikeError(error: Throwable) {
		AppUtil.logError(error)
		// Unlike onLikeError, a network failure here also shows a message to the user.
		AppUtil.showMessageRes(R.string.network_error_message)
		updateLike(true)
	}

	private fun onUnsubscribeStart(disposable: Disposable) {
		updateSubscribe(false)
	}

	private fun onSubscribeStart(disposable: Disposable) {
		updateSubscribe(true)
	}

	private fun setContentsText(text: String?, highlight: String?) {
		// The second argument is passed through unchanged as the MaxLineTextView's highlight or
		// expand text.
		contentsTxt.setTextForMaxLine(text, highlight)
	}

	private fun onCommentClick(onCommentClick: (() -> Unit), view: View) {
		// The caller's callback runs first. Tracking follows only when a tracking key is set.
		onCommentClick.invoke()
		if (!trackingKey.isNullOrBlank()) {
			Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.writeComment)
		}
	}

	private fun onItemClick(onItemClick: (() -> Unit), view: View) {
		onItemClick.invoke()
		if (!trackingKey.isNullOrBlank()) {
			Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.selectRemainingPart)
		}
		// Runs after the listener and tracking, and only when an action has been set.
		onItemClickAction?.run()
	}

	private fun onGestureSingleTap(onItemClick: (() -> Unit)) {
		// Same steps as onItemClick, reached from single taps on the pager through the gesture
		// detector.
		onItemClick.invoke()
		if (!trackingKey.isNullOrBlank()) {
			Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.selectRemainingPart)
		}
		onItemClickAction?.run()
	}

	private fun onGestureTouch(gestureDetector: ClickGestureDetector, v: View, event: MotionEvent): Boolean {
		// Returning the detector's result lets it decide whether the pager still handles the touch
		// itself. A true result consumes the event.
		return gestureDetector.onTouchEvent(event)
	}

	private fun resetTranslation(contents: String?, text: String?) {
		// Clears only the flag. The cached translation stays, so the next toggle shows it without
		// another request.
		review?.translateCache?.hasTranslated = false
		translateBtn.setText(R.string.view_translation_text)
		setContentsText(contents, text)
	}

	private fun bindTranslateButton(review: Review, text: String?) {
		// The listener captures this review and text. Calling this again for another review
		// replaces the listener.
		translateBtn.setOnClickListener { view -> onTranslateClick(review, text, view) }
		// The label reads "view original" only when a translation is both flagged as shown and
		// cached.
		if (review.translateCache.hasTranslated && review.translateCache.translatedData != null) {
			translateBtn.setText(R.string.view_original_text)
		} else {
			translateBtn.setText(R.string.view_translation_text)
		}
		updateTranslateVisibility(review)
	}

	private fun onTranslateClick(review: Review, text: String?, view: View) {
		// Each click switches between the original text and the translation.
		if (review.translateCache.hasTranslated) {
			resetTranslation(review.contents, text)
		} else {
			translateReview(review, text)
		}
	}

	private fun updateTranslateVisibility(review: Review) {
		// Hidden when the review language is unknown or equals the current locale's language, for
		// example lang "ko" on a "ko" locale.
		translateBtn.visibility = if (review.lang == null || review.lang == LocaleSettings.getCurrentLocale().getLanguage()) View.GONE else View.VISIBLE
	}

	private fun updateCountryFlag(country: String?) {
		// A flag is shown only for a known country that differs from the logged-in user's country.
		// When no user is logged in, any non-null country shows a flag.
		if (country != null && country != MemberManager.user?.getCountry()) {
			val flagResId = LocaleSettings.getFlagResId(country)
			countryFlagImg.setImageDrawable(ContextCompat.getDrawable(context, flagResId))
			countryFlagImg.visibility = View.VISIBLE
			return
		}
		countryFlagImg.visibility = View.GONE
	}

	private fun translateReview(review: Review, text: String?) {
		// The label switches before the request finishes, so a failed request must reset it.
		// onTranslateError does this through bindTranslateButton.
		translateBtn.setText(R.string.view_original_text)
		if (review.translateCache.translatedData == null) {
			val entityType = EntityType.REVIEW
			disposables.add(ApiServices.localeService.translate(TranslateRequest(entityType, review.id))
				.lift(CommentTranslator(entityType))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally { this.markTranslated(review) }
				.subscribe(
					{ translateText -> onTranslateSuccess(review, text, translateText) },
					{ error -> onTranslateError(review, text, error) }
				))
			return
		}
		// The cached translation is reused without a network call.
		review.translateCache.hasTranslated = true
		setContentsText(review.translateCache.translatedData, text)
	}

	private fun markTranslated(review: Review) {
		review.translateCache.hasTranslated = review.translateCache.translatedData != null
	}

	private fun onTranslateSuccess(review: Review, text: String?, translateText: String) {
		review.translateCache.hasTranslated = true
		review.translateCache.translatedData = translateText
		setContentsText(translateText, text)
	}

	private fun onTranslateError(review: Review, text: String?, th: Throwable) {
		bindTranslateButton(review, text)
		AppUtil.handleError(th, R.string.translate_fail)
	}

	private fun setCommented(hasComment: Boolean) {
		review?.let {
			it.hasComment = hasComment
			// For example, commentCount 4 with hasComment true gives 5, and with false gives 3.
			val delta = if (it.hasComment) 1 else -1
			it.commentCount += delta
			updateCommentState()
			updateCounts()
		}
	}

	private fun updateLike(hasLike: Boolean) {
		review?.let {
			// The flag and count changes come from Review's likeCountUp and likeCountDown. This
			// method only calls them and redraws.
			if (hasLike) {
				it.likeCountUp()
			} else {
				it.likeCountDown()
			}
			updateLikeState()
			updateCounts()
		}
	}

	private fun updateSubscribe(hasSubscribed: Boolean) {
		review?.let {
			it.hasSubscribed = hasSubscribed
			// For example, subscriberCount 10 becomes 11 on subscribe and 9 on unsubscribe.
			val delta = if (hasSubscribed) 1 else -1
			it.subscriberCount += delta
			updateSubscribeState()
			updateCounts()
		}
	}

	private fun applySubscribeState(hasSubscribed: Boolean, subscriberCount: Long) {
		review?.let {
			it.hasSubscribed = hasSubscribed
			it.subscriberCount = subscriberCount
			updateSubscribeState()
			updateCounts()
		}
	}

	private fun likeReview() {
		// Does nothing when no review is bound. The like is drawn when the request is subscribed,
		// and onLikeResponse or onLikeError undo it on failure.
		val targetReview = this.review ?: return
		val service = ApiServices.instance.reviewService()
		service.likeReview(targetReview.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { disposable -> markLikeStarted(disposable) }
			.subscribe(
				{ response -> onLikeResponse(response) },
				{ error -> onLikeError(error) }
			)
	}

	private fun markLikeStarted(disposable: Disposable) {
		updateLike(true)
	}

	private fun onLikeResponse(response: ResponseModel<*>) {
		if (response.isSucceeded) {
			return
		}
		// A failed response shows the server's reason before the like is undone. A thrown error,
		// in onLikeError, is only logged.
		AppUtil.showMessage(response.reason)
		updateLike(false)
	}

	private fun onLikeError(error: Throwable) {
		AppUtil.logError(error)
		updateLike(false)
	}

	fun setBasementDividerVisible(visible: Boolean) {
		findViewById<View>(R.id.basementDivider).setVisibility(if (visible) View.VISIBLE else View.GONE)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Subscriptions are made on every attach. onDetachedFromWindow clears them, so repeated
		// attach and detach does not stack them.
		subscribeLikeEvents()
		subscribeSubscribeEvents()
		ReactionRepository.getInstance().observe(context)
			.subscribeOn(AndroidSchedulers.mainThread())
			.subscribe(  { result -> onCommentEvent(result) }, { t -> onCommentEventError(t) })
			.addTo(disposables)
	}

	override fun onClick(v: View) {
		// The whole handler runs inside try. Exceptions are logged, and a click with no bound
		// review does nothing.
		try {
			val review = this.review ?: return
			when (v.id) {
				R.id.level, R.id.userNickName -> {
					intentHelper.userProfileNavigator.goUserProfile(
						review.writerId,
						userImage to ImageScaleType.medium.toScaledUrl(review.writerProfile),
						UserProfileTabType.WRITTEN_REVIEW
					)
					if (StringUtils2.hasText(trackingKey)) {
						Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.profile)
					}
				}

				R.id.likeLayout -> {
					// The current hasThumbUp value decides whether this click likes or unlikes.
					if (!review.hasThumbUp) {
						likeReview()
						if (StringUtils2.hasText(trackingKey)) {
							Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.like)
						}
					} else {
						ApiServices.instance.reviewService().unlikeReview(review.id)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.doOnSubscribe { disposable -> onUnlikeStart(disposable) }
							.subscribe(
								{ result -> onUnlikeResult(result) },
								{ error -> onUnlikeError(error) }
							)
						if (StringUtils2.hasText(trackingKey)) {
							Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.likeCancel)
						}
					}
				}

				R.id.subscribeLayout -> {
					// Unsubscribe is drawn first and reverted to subscribed if the request fails.
					// Subscribe does the reverse.
					if (review.hasSubscribed) {
						ApiServices.reviewService.unsubscribeReview(review.id)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.doOnSubscribe { disposable -> onUnsubscribeStart(disposable) }
							.subscribeSuccessOrElse({ },  { updateSubscribe(true) })
							.addTo(disposables)
						if (StringUtils2.hasText(trackingKey)) {
							Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.receiveInfoCancel)
						}
					} else {
						// For subscribing, the tracking event is sent before the request starts.
						// For unsubscribing, it is sent after.
						if (StringUtils2.hasText(trackingKey)) {
							Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.receiveInfo)
						}
						ApiServices.reviewService.subscribeReview(review.id)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.doOnSubscribe { disposable -> onSubscribeStart(disposable) }
							.subscribeSuccessOrElse({
								// Checks the flag again at success time, because a SubscribeEvent
								// for this review may have changed it in the meantime.
								if (review.hasSubscribed) {
									EventLogger.logSubscribeReview(review)
									BrazeTracker.logZzimReview(review.getBrazeService().toBrazeReview())
								}
							},  { updateSubscribe(false) })
							.addTo(disposables)
					}
				}

				R.id.userImage -> {
					intentHelper.userProfileNavigator.goUserProfile(
						review.writerId,
						userImage to ImageScaleType.medium.toScaledUrl(review.writerProfile),
						UserProfileTabType.WRITTEN_REVIEW
					)
					if (StringUtils2.hasText(trackingKey)) {
						Analytics.sendEvent(trackingKey, ClickEventLabels.buttonPressed, CommunityScreenLabels.profileImage)
					}
				}
			}
		} catch (e: Exception) {
			AppUtil.logError(e)
		}
	}

	override fun onDetachedFromWindow() {
		// Cleared before the superclass detach.
		disposables.clear()
		super.onDetachedFromWindow()
	}

	fun setOnClickCommentListener(listener: (() -> Unit)) {
		// The comment layout is looked up as an IconButton here, although its field getter treats
		// it as a plain View.
		this.findViewById<IconButton>(R.id.commentLayout).setOnClickListener { view -> onCommentClick(listener, view) }
	}

	fun setOnClickItemListener(listener: (() -> Unit)) {
		// Pager touches go to the gesture detector, whose single tap follows the same tracking
		// path as a click on the whole card.
		this.setOnClickListener { view -> onItemClick(listener, view) }
		val customGestureDetector = ClickGestureDetector(context) { onGestureSingleTap(listener) }
		pager.setOnTouchListener { v, event -> onGestureTouch(customGestureDetector, v, event) }
	}

	override fun setData(model: Review) {
		setData(model, null)
	}

	fun setData(review: Review?, expandText: String?) {
		// A null review leaves the view as it was.
		if (review == null) {
			return
		}
		try {
			// The review must be stored before the update methods below run, because they read
			// this field.
			this.review = review
			// Old page views are cleared before the adapter is replaced. Every pager child is
			// treated as a ReviewImageItemView.
			val pageCount = pager.childCount
			for (i in 0 until pageCount) {
				(pager.getChildAt(i) as ReviewImageItemView).clear()
			}
			adapter = ReviewImagePagerAdapter(review.getAllPhoto())
			pager.setAdapter(adapter)
			pager.setCurrentItem(0, false)

			// The badges are drawn from getDisplayOperationListWithFreeTag(true). A clicked index
			// is then used to pick from getOperationListWithFreeTag(true).
			badgeStackView.setData(review.getDisplayOperationListWithFreeTag(true))
			badgeStackView.setOnItemClickListener(object : BeforeAfterClickListener {
				override fun onItemClick(index: Int) {
					val r = this@ReviewViewOld.review ?: return
					val operationList = r.getOperationListWithFreeTag(true)
					val item = operationList[index] as Treatment
					// A positive id searches by the treatment itself. Otherwise the treatment's
					// name is used as the search keyword.
					if (item.id  > 0) {
						AppRouter(context).searchNavigator.goTotalSearch(
							SearchIntentParam(
								treatmentList = arrayListOf(item),
								searchOrigin = SearchOrigin.LINK_REVIEW_TAG,
								doSearchInstantly = true
							)
						)
					} else {
						AppRouter(context).searchNavigator.goTotalSearch(
							SearchIntentParam(
								keyword = item.name,
								searchOrigin = SearchOrigin.LINK_REVIEW_TAG,
								doSearchInstantly = true
							)
						)
					}
				}
			})

			// When contents are null or blank, they are set as they are. Otherwise a cached
			// translation that is currently shown takes precedence over the original contents.
			if (!review.contents.isNullOrBlank()) {
				if (review.translateCache.hasTranslated && review.translateCache.translatedData != null) {
					setContentsText(review.translateCache.translatedData, expandText)
				} else {
					setContentsText(review.contents, expandText)
				}
			} else {
				setContentsText(review.contents, expandText)
			}

			userNickName.text = review.writerNickName
			// A fixed locale keeps the number format stable, so writerLevel 7 gives "Lv.7"
			// whatever the device locale is.
			level.text = String.format(Locale.KOREA, "Lv.%d", review.writerLevel)
			// A null certification flag counts as not certified.
			certificationLayout.visibility = if (review.isReceiptCertificated == true) View.VISIBLE else View.GONE
			createTime.text = DateFormats.getTimeAgoText(review.createTime)
			// Loads the medium scaled profile image and uses the unscaled URL as its thumbnail
			// request.
			Glide.with(context)
				.load(ImageScaleType.medium.toScaledUrl(review.writerProfile))
				.thumbnail(Glide.with(context).load(review.writerProfile))
				.into(userImage)
			// Like and subscribe clicks are only wired once a review has been bound.
			likeLayout.setOnClickListener(this)
			subscribeLayout.setOnClickListener(this)
			updateLikeState()
			updateCommentState()
			updateSubscribeState()
			updateCounts()
			// Runs after the contents are set, so the label matches whichever text was just shown.
			bindTranslateButton(review, expandText)
			updateCountryFlag(review.writerCountry)
		} catch (e: Exception) {
			AppUtil.logError(e)
		}
	}

	/**
	 * Pages come from the review's photo list. A null list gives an empty pager.
	 */
	private inner class ReviewImagePagerAdapter(photos: List<Image>?) : PagerAdapter() {

		private var photos: List<Image>? = null

		init {
			if (photos != null) {
				// notifyDataSetChanged runs during construction, before the adapter is set on the
				// pager.
				setPhotos(photos)
			}
		}

		fun setPhotos(photos: List<Image>) {
			this.photos = photos
			notifyDataSetChanged()
		}

		override fun getCount(): Int {
			return photos?.size ?: 0
		}

		override fun isViewFromObject(view: View, `object`: Any): Boolean {
			// Each page's key object is its view, as returned by instantiateItem.
			return `object` === view
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// A new ReviewImageItemView is built for every page. getOrNull below gives null data
			// for a position outside the list.
			val view = ReviewImageItemView(this@ReviewViewOld.context)
			view.foreground = null
			view.setData(photos?.getOrNull(position))
			container.addView(view)
			return view
		}

		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			(`object` as ReviewImageItemView).clear()
			container.removeView(`object` as View)
		}
	}
}
