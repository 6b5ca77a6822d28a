/*
 * Shows a stack of notice popups as cards that flip in 3D from one card to the next. onCreate
 * takes the notice list from ObjectCache, turns each action into a Uri, builds one card view per
 * notice and prepares the flip animators. Two containers, cardFront and cardBack, take turns
 * holding the visible card. A tap on the visible card logs analytics, may open its link, flips to
 * the next card and drops the notice; the screen finishes once no notices remain. onResume may
 * also check whether a sign-up reward was granted and show a dialog.
 */
package com.kotlin.noticepopup.activity

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.ObjectCache
import com.valravo.sister.view.RatioImageView
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.handle
import com.kotlin.dialog.PushNudgeDialog
import com.kotlin.dialog.SignUpRewardDialog
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventCollector
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.ImpressionScanner
import com.kotlin.member.data.model.MemberPointEventCode
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import com.kotlin.util.PushNudgeManager
import app.analytics5.AmplitudeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.analytics2.RemoteConfigStore
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels

class NoticePopupActivity : BaseActivity() {

    /**
     * Remaining notices. An entry is removed each time its card is acted on, and when the list is
     * empty the screen closes. cardViews keeps its original positions, so indexes into it do not
     * shift.
     */
    private var notices: MutableList<Notice>? = null
    private var flipInAnimator: AnimatorSet? = null
    private var flipOutAnimator: AnimatorSet? = null
    /**
     * True while cardBack holds the visible card, and false while cardFront does. showNextCard
     * flips it on each step.
     */
    private var showingBack: Boolean = false
    /**
     * Position of the visible card in cardViews. Click handlers compare it with their own card
     * position so that only the visible card reacts.
     */
    private var currentIndex: Int = 0

    private var pushNudgeDialog: PushNudgeDialog? = null
    private val cardViews = ArrayList<View>()
    private val eventCollector = ApplicationEventCollector(this)
    /**
     * Exposure events from ad notices are scanned through this tracker and passed to
     * eventCollector.
     */
    private val impressionTracker = ImpressionScanner(lifecycleScope, eventCollector, 0L)
    private val memberRepository: MemberRepository by inject()

    private fun setupCameraDistance() {
        // The distance is scaled by screen density so the flip looks the same across screens. For
        // example, a density of 3 gives 24000. Both containers get the same value because each one
        // rotates during a flip.
        val distance = resources.displayMetrics.density * 8000
        findViewById<FrameLayout>(ViewIds.cardFront)!!.cameraDistance = distance
        findViewById<FrameLayout>(ViewIds.cardBack)!!.cameraDistance = distance
    }

    /**
     * Builds the impression slot for an ad notice's image. Page orders are -1 because the popup is
     * not part of a list. The event name and page key are both the title and uri joined by "_".
     * noticeId and the action string are added to the event body.
     */
    private fun createExposureEvent(notice: Notice, view: View) = ApplicationEventSlotInfo(
        eventPlacement = EventPlacement.공지팝업_노출,
        itemHolder = object : ItemHolder {
            override fun makeEvent(
                placementOrder: Int,
                itemOrderInPlacement: Int,
                itemOrder: Int,
                eventPlacement: EventPlacement
            ): ApplicationEvent? =
                ApplicationEvent.makeApplicationEvent(
                    eventPlacement = EventPlacement.공지팝업_노출,
                    serviceOfferType = notice.serviceOfferType,
                    serviceOfferId = notice.serviceOfferId,
                    fromWebView = false,
                    adId = notice.adId,
                    placementOrderInPage = placementOrder,
                    itemOrderInPlacement = itemOrderInPlacement,
                    itemOrderInPage = itemOrder,
                    price = notice.eventPrice,
                    hospitalId = null,
                )

            override val isTracked: Boolean
                get() = true
            override val eventName: String?
                get() = notice.title + "_" + notice.uri

            override fun formatPageKey(pageKey: String?, placementOrder: Int?, itemOrder: Int?): String? {
                return notice.title + "_" + notice.uri
            }
        },
        view = view,
        placementOrderInPage = -1,
        itemOrderInPlacement = -1,
        itemOrderInPage = -1,
        extraBodyFieldCreator = { obj ->
            obj.addProperty("noticeId", notice.id)
            obj.addProperty("noticeAction", notice.uri?.toString())
        }
    )

    /**
     * A notice is treated as an ad when itemContentType equals "AD" in any letter case. Both
     * exposure and click events depend on this check.
     */
    private fun isAdNotice(notice: Notice): Boolean = "AD".equals(notice.itemContentType, ignoreCase = true)

    /**
     * Records a click event only for ad notices. If makeApplicationEvent returns null, nothing is
     * sent. The event carries the same noticeId and noticeAction fields as the exposure event.
     */
    private fun sendClickEvent(notice: Notice) {
        if (isAdNotice(notice)) {
            val entity = ApplicationEvent.makeApplicationEvent(
                EventPlacement.공지팝업_클릭,
                notice.serviceOfferType,
                notice.serviceOfferId,
                false,
                notice.adId,
                -1,
                -1,
                -1,
                notice.eventPrice,
                null,
            )
            if (entity != null) {
                entity.body.addProperty("noticeId", notice.id)
                entity.body.addProperty("noticeAction", notice.uri?.toString())
                eventCollector.addEvent(entity)
            }
        }
    }

    private fun loadFlipAnimators() {
        // Both animators must be loaded before the first call to showNextCard, which dereferences
        // them with !!.
        flipInAnimator = AnimatorInflater.loadAnimator(this, R.animator.flip_in) as AnimatorSet
        flipOutAnimator = AnimatorInflater.loadAnimator(this, R.animator.flip_out) as AnimatorSet
    }

    /**
     * Finishes the screen when the list is empty or was never set. For example, after the last of
     * three notices is removed the size is 0 and finish() runs.
     */
    private fun removeNotice(notice: Notice) {
        notices?.remove(notice)
        if (notices?.isEmpty() != false)
            finish()
    }

    /**
     * Inflates one card per notice, stores them in cardViews in list order, and shows card 0 in
     * the front container. At least one notice is expected, since cardViews[0] is read at the end.
     */
    private fun buildCards() {
        // The loop runs over a copy, so each handler keeps the pos and notice it was built with
        // even after later removals from notices.
        notices!!.toList().forEachIndexed { pos, notice ->
            LayoutInflater.from(this).inflate(R.layout.notice_popup, null).let {
                (it.findViewById<View>(R.id.tvDoNotSee) as TextView).setOnClickListener { view -> onDoNotSeeClicked(pos, notice, view) }
                (it.findViewById<View>(R.id.join) as TextView).setOnClickListener { view -> onJoinClicked(pos, notice, view) }
                (it.findViewById<View>(R.id.image) as RatioImageView).let { img ->
                    img.setOnClickListener { view -> onImageClicked(pos, notice, view) }
                    // Cards without a titleImage get no image load and send no exposure event.
                    if (notice.titleImage != null) {
                        Glide.with(this).load(notice.titleImage)
                            .listener(object : RequestListener<Drawable> {

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // An ad impression is scanned as soon as the image is ready,
                                    // and once more just before the card's next draw, when its
                                    // layout is settled.
                                    if (isAdNotice(notice)) {
                                        val eventInfo = createExposureEvent(notice, img)
                                        impressionTracker.scanImpression(eventInfo)
                                        OneShotPreDrawListener.add(it, Runnable {
                                            impressionTracker.scanImpression(eventInfo)
                                        })
                                    }
                                    // Returning false lets Glide place the image into the view as
                                    // usual.
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false leaves failure handling to Glide.
                                    return false
                                }
                            })
                            .into(img)
                    }
                }
                cardViews += it
            }
        }
        findViewById<FrameLayout>(ViewIds.cardFront)!!.addView(cardViews[0])
    }

    /**
     * A tap on the image logs a confirm event and a popup event, opens the notice link, records an
     * ad click, and advances to the next card. Taps on cards other than the current one are
     * ignored.
     */
    private fun onImageClicked(pos: Int, notice: Notice, view: View) {
        if (currentIndex == pos) {
            run {
                Analytics.sendEvent(
                    CommunityEventLabels.noticePopup,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.confirm
                )
            }

            AmplitudeLogger.trackPopup(notice.asViewModel().toPopUp())

            DeepLinkHandler.openLink(this, notice.uri?.toString())

            sendClickEvent(notice)

            // The flip starts before the notice is removed, so the next card is already being
            // shown if the list is not yet empty.
            showNextCard(pos)
            removeNotice(notice)
        }
    }

    /**
     * Marks the notice in PrefsStore under "notice" with its id and the value 50, then advances
     * without opening any link.
     */
    private fun onDoNotSeeClicked(pos: Int, notice: Notice, view: View) {
        if (currentIndex == pos) {
            run {
                Analytics.sendEvent(
                    CommunityEventLabels.noticePopup,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.hideAgain
                )
            }

            PrefsStore.putLongWithFlag("notice", notice.id, 50)
            showNextCard(pos)
            removeNotice(notice)
        }
    }

    /**
     * Behaves the same as an image tap, except that the analytics label is goView.
     */
    private fun onJoinClicked(pos: Int, notice: Notice, view: View) {
        if (currentIndex == pos) {
            run {
                Analytics.sendEvent(
                    CommunityEventLabels.noticePopup,
                    ClickEventLabels.buttonPressed,
                    CommunityScreenLabels.goView
                )
            }


            AmplitudeLogger.trackPopup(notice.asViewModel().toPopUp())

            DeepLinkHandler.openLink(this, notice.uri?.toString())

            sendClickEvent(notice)

            showNextCard(pos)
            removeNotice(notice)
        }
    }

    /**
     * Needs pushNudgeDialog to be set, which onCreate does before anything else.
     */
    private fun refreshDialogs() {
        PushNudgeManager.showNudgeIfNeeded(this, pushNudgeDialog!!)
        PushNudgeManager.dismissNudge(this, pushNudgeDialog!!)
    }

    // Flips to the next card, alternating between the front and back containers
    fun showNextCard(pos: Int) {
        // Advancing past the last card only updates currentIndex, with no flip. removeNotice then
        // closes the screen.
        currentIndex = pos + 1
        if (cardViews.size > currentIndex) {
            // Case chosen by which container holds the visible card. For example, tapping card 0
            // while showingBack is false adds card 1 to cardBack, flips cardFront out and cardBack
            // in, and sets showingBack to true.
            if (!showingBack) {
                findViewById<FrameLayout>(ViewIds.cardBack)!!.addView(cardViews[currentIndex])
                flipOutAnimator!!.setTarget(findViewById<FrameLayout>(ViewIds.cardFront));
                flipInAnimator!!.setTarget(findViewById<FrameLayout>(ViewIds.cardBack));
                flipOutAnimator!!.start();
                flipInAnimator!!.start();
                showingBack = true;
            } else {
                findViewById<FrameLayout>(ViewIds.cardFront)!!.addView(cardViews[currentIndex])
                flipOutAnimator!!.setTarget(findViewById<FrameLayout>(ViewIds.cardBack));
                flipInAnimator!!.setTarget(findViewById<FrameLayout>(ViewIds.cardFront));
                flipOutAnimator!!.start();
                flipInAnimator!!.start();
                showingBack = false;
            }
            // The listener removes itself once it ends, so one flip's handlers do not pile up on
            // the shared animator. Even positions sit in cardFront and odd ones in cardBack,
            // because the containers alternate starting with card 0 in front. That is why pos % 2
            // picks the container to clean up.
            flipOutAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (pos % 2 == 0) {
                        findViewById<FrameLayout>(ViewIds.cardFront)!!.removeView(cardViews[pos])
                    } else {
                        findViewById<FrameLayout>(ViewIds.cardBack)!!.removeView(cardViews[pos])
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Disables the container that is flipping away.
                override fun onAnimationStart(animation: Animator) {
                    if (pos % 2 == 0) {
                        findViewById<FrameLayout>(ViewIds.cardFront)!!.isEnabled = false
                    } else {
                        findViewById<FrameLayout>(ViewIds.cardBack)!!.isEnabled = false
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // When the flip ends, the container that now holds card pos + 1 is enabled again. For
            // example, pos 0 enables cardBack. The listener then removes itself.
            flipInAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (pos % 2 == 0) {
                        findViewById<FrameLayout>(ViewIds.cardBack)!!.isEnabled = true
                    } else {
                        findViewById<FrameLayout>(ViewIds.cardFront)!!.isEnabled = true
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

        }
    }

    /**
     * Logs a close event after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        dismissDialog2()
        Analytics.sendEvent(
            CommunityEventLabels.noticePopup,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.close
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates pushNudgeDialog before the early return below.
        pushNudgeDialog = PushNudgeDialog(this)

        // When the activity is recreated, nothing is rebuilt and no content view is set. pushNudgeDialog
        // is created above so that refreshDialogs in onResume still finds it.
        if (savedInstanceState != null) return

        // The zero transition values turn off the default activity animation.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_notice_popup)
        // The extra holds a key into ObjectCache, not the notices themselves. The screen closes if
        // the extra or the cached list is missing.
        if (intent.hasExtra("notice")) {
            notices = ObjectCache.take<MutableList<Notice?>>(
                intent.getStringExtra("notice")
            ) as MutableList<Notice>?
            if (notices == null) finish() else {
                notices!!.forEach {
                    // Notices with no action keep a null uri. If parsing throws, the error is
                    // logged and that notice keeps its previous uri.
                    if (it.action != null) {
                        try {
                            // The action is normalized before parsing so that bare paths become
                            // app-scheme links.
                            normalizeLink(it)
                            it.uri = Uri.parse(it.action)
                        } catch (e: Exception) {
                            DeepLinkHandler.logError(e)
                        }
                    }
                }

                // Order matters. Cards must exist before the first one is shown, and the animators
                // and camera distance must be set before any tap can call showNextCard.
                buildCards()
                loadFlipAnimators()
                setupCameraDistance()
            }
        } else finish()
    }

    override fun onResume() {
        super.onResume()
        refreshDialogs()
        // This flag requests a single check of sign-up reward points on the next resume.
        val needCallApi = PrefsStore.getBoolean2(
            "REQUEST_REWARDS_GET_API_AFTER_SIGN_UP",
            false
        )
        if (needCallApi) {
            lifecycleScope.launch(getExceptionHandler()) {

                // The point events are fetched on the IO dispatcher. handle receives the deferred
                // result and runs the block with the response.
                val result =
                    async(Dispatchers.IO) { memberRepository.getMemberPointEvent() }

                handle(result) { response ->
                    val amount = RemoteConfigStore.signUpRewardPopUpPayload?.amount
                    // A matching reward needs all of these: a configured amount, an event with
                    // exactly that amount, the Rewarded code, and a related event of type
                    // "membership:signup". For example, with a configured amount of 1000, only a
                    // Rewarded event of 1000 tied to a sign-up counts.
                    val isRewarded = response.data.pointEvents.firstOrNull {
                        amount != null && it.amount == amount
                                && it.type.code == MemberPointEventCode.Rewarded
                                && it.relatedRewardEvents.any { relatedEvent ->
                            relatedEvent.type == "membership:signup"
                        }
                    }
                    if (isRewarded != null) {
                        SignUpRewardDialog(this@NoticePopupActivity).show()
                    }
                }
            }

            // The flag is cleared right after the coroutine starts, without waiting for the
            // response. The check is therefore tried once per time the flag is set, even if the
            // request fails.
            PrefsStore.putBoolean2(
                "REQUEST_REWARDS_GET_API_AFTER_SIGN_UP",
                false
            )
        }

        // An entry event is logged on every resume, including returns from links opened by this
        // screen.
        run {
            Analytics.sendEvent(
                CommunityEventLabels.noticePopup,
                ClickEventLabels.entry,
                CommunityScreenLabels.entry
            )
        }
    }

    // Actions that are neither web links nor app links get the app scheme prefixed
    private fun normalizeLink(notice: Notice) {
        // Links are left alone if the action is null or already uses http, https or the app
        // scheme.
        val link = notice.action ?: return

        if (link.startsWith("http://") || link.startsWith("https://")) return

        else if (link.startsWith("hbeauty://")) return

        notice.action = "hbeauty://" + link
    }

}
