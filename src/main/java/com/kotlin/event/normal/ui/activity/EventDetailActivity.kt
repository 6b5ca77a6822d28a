/*
 * Shows the detail screen for one event, named by the intent extras eventId and eventType. It
 * wires a Koin EventViewModel to navigation, dialog and AppsFlyer handlers, a wish nudge animation
 * and a delayed page-viewed analytics event. onCreate calls initViews, which creates the router
 * and then calls bindViewModel. bindViewModel starts the loads and sets binding.viewModel, which
 * onActivityResult, onResume and back press read later. Results for the caller build up in one
 * shared Intent: a finished consultation adds hasStatusChanged, and back press adds the wish
 * extras.
 */
package com.kotlin.event.normal.ui.activity

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeAppsFlyer
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFirebase
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.event.normal.viewmodel.dialog.EventDialogController
import com.kotlin.event.normal.viewmodel.dialog.EventDialogType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator
import com.kotlin.eventcollector.ApplicationEventCollector
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.model.MemberManager
import com.kotlin.util.ScreenUtil
import com.kotlin.view.toolbar.EventDetailToolbar
import com.kotlin.web.data.model.WebViewCloseActionType
import consultation.navigation.ConsultationNavigator
import app.databinding.EventDetailBinding2
import events.EventRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.navigation.HospitalDetailNavigator
import app.navigation.WebViewLauncher
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EventDetailActivity : BaseActivity<EventDetailBinding2>() {
    override val layoutResId: Int = R.layout.activity_event_detail

    /**
     * Assigned in initViews before bindViewModel registers the AppsFlyer observer that calls
     * handle, so that order must hold.
     */
    private lateinit var appsFlyerDelegate: EventRouter

    /**
     * The controllers and the collector are built on first access, not when the activity is
     * constructed.
     */
    private val naviLazy = lazy { createNaviViewModel() }
    private val dialogLazy = lazy { createDialogViewModel() }
    private val intentLazy = lazy { Intent() }
    private val eventCollectorLazy = lazy { ApplicationEventCollector(this) }

    private val naviViewModel by naviLazy
    private val dialogViewModel by dialogLazy
    /**
     * One Intent is reused by every setResult call, so extras put by earlier results stay in later
     * ones.
     */
    private val result by intentLazy
    private val eventCollector by eventCollectorLazy

    /**
     * Holds the pending page-view job so that repeated visibility callbacks don't start duplicate
     * collections.
     */
    private var collectJob: Job? = null

    /**
     * Each read builds a new set. The text slides up from dp8 below its place to its place while
     * it fades in, both over 500 ms, and the two animations keep separate interpolators.
     */
    private val wishAnimation: Animation
        get() = AnimationSet(false).also {
            it.addAnimation(
                TranslateAnimation(
                    0F,
                    0F,
                    ScreenUtil.dp8.toFloat(),
                    0F
                ).also { translateAnimation ->
                    translateAnimation.duration = 500
                }
            )
            it.addAnimation(
                AlphaAnimation(
                    0F,
                    1F
                ).also { alphaAnimation ->
                    alphaAnimation.duration = 500
                    // Keeps alpha at 1 after the end, so the text stays shown instead of going
                    // back to its pre-animation state.
                    alphaAnimation.fillAfter = true
                }
            )
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // The nudge text becomes visible only once the animation starts.
                    findViewById<TextView>(ViewIds.wishEventNudgeTxt).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // Chains the Lottie effect so it plays after the slide and fade finish.
                    findViewById<LottieAnimationView>(ViewIds.wishEventAnimationView).playAnimation()
                }

                override fun onAnimationRepeat(p0: Animation?) = Unit
            })
        }

    /**
     * Gives -1 when the extra is absent.
     */
    private val eventId: Long
        get() = intent.getLongExtra("eventId", -1L)
    /**
     * The caller must supply an EventType under "eventType", because the non-null cast throws
     * otherwise.
     */
    private val eventType: EventType
        get() = intent.getSerializableExtra("eventType") as EventType

    override val activityType = ActivityType.EVENT_DETAIL

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ConsultationNavigator.REQUEST_CONSULTATION_REQUEST,
            ConsultationNavigator.REQUEST_CHATTING,
            ConsultationNavigator.REQUEST_REAL_MODEL -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Falls back to 0 when data or the extra is missing.
                    val consultationId = data?.getLongExtra("consultationId", 0) ?: 0
                    dialogViewModel.showDialog(EventDialogType.EVENT_RECOMMEND_DIALOG, eventId to consultationId)
                    // The shared result intent keeps this extra when a later setResult, such as
                    // the wish result on back press, adds its own extras.
                    result.apply {
                        putExtra("hasStatusChanged", true)
                        setResult(Activity.RESULT_OK, this)
                    }
                }
            }
            HospitalDetailNavigator.getRequestCode() -> {
                // Reloads the event whenever hospital detail returns, whatever the resultCode.
                binding.viewModel!!.loadEvent(eventType, eventId)
            }
            WebViewLauncher.channelTalkRequestCode -> {
                // Acts only when the web view closed with the EVENT_CONSULTATION action.
                if (resultCode == Activity.RESULT_OK &&
                    data?.getSerializableExtra("action") == WebViewCloseActionType.EVENT_CONSULTATION
                ) {
                    binding.viewModel?.run {
                        // Requires the event to be loaded already, because a null value throws
                        // here.
                        val eventState = event.value!!
                        openTreatmentBundleReservation(eventState)
                    }
                }
            }

        }
    }

    override fun onBackPressed() {
        // The wish result must be set before super finishes the activity, or the caller would not
        // receive it.
        onBackPressedWishSync()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        appsFlyerDelegate = EventRouter()
        bindViewModel()

        // Only the vertical offset is used, to toggle the toolbar title.
        findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            updateToolbarTitle(scrollY)
        }
    }

    private fun bindViewModel() {
        val vm = getViewModel<EventViewModel>()
        // Three requests start at once for the same type and id, with evaluation info keyed by the
        // entity type.
        vm.loadEvent(eventType, eventId)
        vm.loadEvaluationInfo(eventType.toEntityType(), eventId)
        vm.requestEventAndEvalAndBannerApi(eventType, eventId)
        // Registered with an empty handler.
        vm.observeFirebase(this) {}
        vm.observeNavigation(this) { navigation ->
            naviViewModel.navigate(navigation.type, navigation.data)
        }
        vm.observeDialog(this) { action ->
            dialogViewModel.showDialog(action.type as EventDialogType, action.data)
        }
        vm.observeAppsFlyer(this) { action ->
            appsFlyerDelegate.handle(action.type, action.data)
        }
        // A true value plays the nudge, and a false value does nothing.
        vm.isWishNudgeVisible.observe(this) {
            startNudgeAnimation(this, it)
        }
        binding.viewModel = vm

        // Page views are collected only when the visibility callback reports success and the event
        // is REALMODEL or the user is Japanese. Nothing happens before the event loads.
        binding.setVisibilityListener { succeed ->
            val event = getViewModel<EventViewModel>().event.value ?: return@setVisibilityListener
            val isRealModel = event.eventType == EventType.REALMODEL
            val isJapanese = MemberManager.safeGetUser()?.isJapanese == true
            if (isRealModel || isJapanese) {
                if (succeed) {
                    collectPageViewedEvent()
                }
            }
        }
    }

    private fun startNudgeAnimation(activity: EventDetailActivity, startAnimation: Boolean) {
        if (startAnimation) {
            activity.findViewById<TextView>(ViewIds.wishEventNudgeTxt).startAnimation(activity.wishAnimation)
        }
    }

    private fun collectPageViewedEvent() {
        // 만약 이미 Collecting 중이면 return
        if (collectJob != null && collectJob!!.isActive) return
        // launchWhenStarted pauses while the screen is stopped. The event is read again after the
        // one-second delay, so the latest data is logged. The event is skipped if it has no
        // serviceOfferType, or if the factory returns null.
        collectJob = lifecycleScope.launchWhenStarted {
            delay(1000)
            val event = getViewModel<EventViewModel>().event.value ?: return@launchWhenStarted
            val serviceOfferType = event.serviceOfferType ?: return@launchWhenStarted
            ApplicationEvent.makeServiceOfferPageViewedEvent(
                serviceOfferType = serviceOfferType,
                serviceOfferId = event.id,
                pageName = ApplicationEventCollector.EventScreen.event_detail.name,
                fromWebView = false,
                sellingPriceAmount = event.eventPrice?.discount?.amount,
                sellingPriceCurrency = event.eventPrice?.discount?.currency?.name,
                hospitalId = event.hospitalInfo.id
            )?.let(eventCollector::addEvent)
        }
    }

    private fun onBackPressedWishSync() {
        setWishResult()
    }

    private fun setWishResult() {
        // Sets a result only when the view model recorded a wish change. hasWishEvent carries the
        // current wished state.
        binding.viewModel?.wishChangedEventId?.let { eventId ->
            result.apply {
                putExtra("wishStatusChangedEventId", eventId)
                putExtra(
                    "hasWishEvent",
                    binding.viewModel?.isWished?.value
                )
                setResult(Activity.RESULT_OK, this)
            }
        }
    }

    /**
     * Navigation requests from the view model are carried out by this navigator.
     */
    private fun createNaviViewModel(): EventNavigator = EventNavigator(
        this,
        getViewModel<EventViewModel>()
    )

    /**
     * The first lambda runs the dialog's action after runAfterAuth, passing its auth flag. The
     * second lambda pushes event updates from dialogs back into the view model.
     */
    private fun createDialogViewModel(): EventDialogController = EventDialogController(
        this,
        { isAuthCheck, action -> runAfterAuth(isAuthCheck) { action?.invoke() } },
        {
            binding.viewModel?.updateEvent(it)
        },
        getViewModel<EventViewModel>()
    )

    override fun onResume() {
        super.onResume()
        // binding.viewModel is set in onCreate, so it is non-null here. On the first resume the
        // event may still be null, and then nothing is tracked.
        val event = binding.viewModel!!.event.value
        event?.let {
            AmplitudeLogger.trackViewEvent(it.amplitudeService.getEvent())
        }
    }

    private fun updateToolbarTitle(scrollY: Int) {
        val event = getViewModel<EventViewModel>().event.value ?: return
        val title = event.title ?: return
        // The title shows once the scroll passes the title's top. For example, if the layout is at
        // y 600 and the title is 40 inside it, the title appears from scrollY 640 and is cleared
        // below that.
        if (findViewById<ConstraintLayout>(ViewIds.eventInfoLayout).y + findViewById<TextView>(ViewIds.eventTitleTxt).y <= scrollY) {
            findViewById<EventDetailToolbar>(ViewIds.toolbar).title = title
        } else {
            findViewById<EventDetailToolbar>(ViewIds.toolbar).title = ""
        }
    }
}
