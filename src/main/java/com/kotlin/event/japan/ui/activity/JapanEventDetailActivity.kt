/*
 * Shows one Japan event's detail screen, identified by an event id and EventType from the
 * launching intent. On creation it builds four helper objects, then obtains JapanEventViewModel,
 * starts its loads and routes its navigation, dialog, analytics and Braze streams to those
 * helpers. A scroll listener swaps the toolbar title in once the event title has scrolled past,
 * and sends one scroll analytics event each time 50% or 80% is reached. Returning from the
 * consultation web view refreshes the event, and pressing back hands the wish state to the caller
 * as the activity result.
 */
package com.kotlin.event.japan.ui.activity

import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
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
import com.airbnb.lottie.LottieAnimationView
import com.valravo.sister.R
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeBraze
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EventType
import com.kotlin.event.japan.viewmodel.JapanEventHandler
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import com.kotlin.event.japan.viewmodel.dialog.JapanEventDialogManager
import com.kotlin.event.japan.viewmodel.dialog.JapanEventDialogType
import com.kotlin.util.ScreenUtil
import com.kotlin.view.toolbar.EventDetailToolbar
import com.kotlin.web.data.model.WebViewCloseActionType
import app.databinding.EventDetailBinding3
import app.event.model.EventScrollEventModel
import eventtracking.EventTrackingDispatcher
import app.navigation.WebViewLauncher
import app.hospital.navigation.HospitalActionHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel

class JapanEventDetailActivity : BaseActivity<EventDetailBinding3>() {
    /**
     * The binding's viewModel stays null until setupViewModel runs, so later accesses go through
     * ?. on it.
     */
    override val activityType: ActivityType = ActivityType.EVENT_JAPAN_DETAIL

    override val layoutResId: Int = R.layout.activity_japan_event_detail

    private lateinit var navigationDelegate: HospitalActionHandler
    private lateinit var dialogDelegate: JapanEventDialogManager
    private lateinit var amplitudeDelegate: EventTrackingDispatcher
    private lateinit var brazeDelegate: JapanEventHandler

    // Result returned to the caller when the wish state may have changed
    private val wishIntent by lazy { Intent() }

    // Scroll percentages whose analytics event has already been sent
    private val amplitudeScrollCheckMap = hashMapOf(
        50 to false,
        80 to false,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything else is set up here, so the helpers and listeners exist before any scroll,
        // result or back press arrives.
        initDelegates()
    }

    private fun initDelegates() {
        navigationDelegate = HospitalActionHandler(this)
        dialogDelegate = JapanEventDialogManager(context = this)
        amplitudeDelegate = EventTrackingDispatcher()
        brazeDelegate = JapanEventHandler()
        // This must follow the four assignments above, because the observer lambdas use these
        // lateinit fields and would throw if one fired first.
        setupViewModel()
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            updateToolbarTitle(scrollY)

            // Percent of the scrollable range: with a content height of 3000,
            // ScreenUtil.contentHeight of 2000 and scrollY 500, this gives 500 / 1000 * 100 = 50.
            val currentPercent = scrollY.toFloat() / (view.getChildAt(0).height - ScreenUtil.contentHeight) * 100

            trackScrollMilestone(currentPercent, 50)
            trackScrollMilestone(currentPercent, 80)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from the consultation web view are handled; other request codes and non-OK
        // results are ignored.
        if (requestCode == WebViewLauncher.channelTalkRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    when (data?.getSerializableExtra(PARAM_KEY_ACTION_TYPE)) {
                        WebViewCloseActionType.JAPAN_CONSULTATION_COMPLETE -> {
                            // Both close actions pass the same id back to the view model to
                            // refresh the event; only a completed consultation also opens the
                            // consultation status screen.
                            binding.viewModel?.updateEventId(getEventId())
                            navigationDelegate.goDetail(NavigationEvent.GO_CONSULTATION_STATUS)
                        }

                        WebViewCloseActionType.JAPAN_CONSULTATION_CLOSE -> {
                            binding.viewModel?.updateEventId(getEventId())
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }

    private fun setupViewModel() {
        binding.apply {
            // Starts the reservation, evaluation and detail loads for the id and type from the
            // intent, then registers observers tied to this activity's lifecycle.
            viewModel = getViewModel<JapanEventViewModel>().apply {
                getReservationProcess(eventId = getEventId())
                loadEvaluationInfo(
                    entityType = getEventType().toEntityType(),
                    entityId = getEventId()
                )
                loadEventDetail(getEventType(), getEventId())

                observeToast(this@JapanEventDetailActivity)
                observeNavigation(this@JapanEventDetailActivity) { test ->
                    navigationDelegate.goDetail(test.type, test.data)
                }
                observeDialog(this@JapanEventDetailActivity) { test ->
                    dialogDelegate.showDialog(test.type as JapanEventDialogType, test.data)
                }
                observeAmplitude(this@JapanEventDetailActivity) { test ->
                    amplitudeDelegate.track(test.type, test.data)
                }
                observeBraze(this@JapanEventDetailActivity) { test ->
                    brazeDelegate.dispatch(test.type, test.data)
                }

                getNudgeVisible().observe(this@JapanEventDetailActivity) { visible ->
                    if (visible) {
                        // Each time the nudge flag turns true, the animation plays again on the
                        // nudge text.
                        findViewById<TextView>(R.id.wishEventNudgeTxt).startAnimation(createWishAnimation())
                    }
                }
            }
        }
    }

    /**
     * Slides the nudge text up from 8dp below its place while fading it in, both over 500 ms;
     * fillAfter keeps the fade at full opacity after the animation ends.
     */
    private fun createWishAnimation() = AnimationSet(false).apply {
        val translate = TranslateAnimation(
            0f,
            0f,
            ScreenUtil.dp8.toFloat(),
            0f
        ).apply {
            duration = 500
        }

        addAnimation(translate)

        addAnimation(
            AlphaAnimation(0f, 1f).apply {
                duration = 500
                fillAfter = true
            }
        )

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The text is made visible only when the animation starts, so it never shows at
                // full opacity before the fade.
                findViewById<TextView>(R.id.wishEventNudgeTxt).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The Lottie animation starts only after the nudge text has finished appearing.
                findViewById<LottieAnimationView>(R.id.wishEventAnimationView).playAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    private fun updateToolbarTitle(scrollY: Int) {
        // Nothing changes until event data with a title is loaded; before then, the toolbar keeps
        // whatever title it already has.
        binding.viewModel?.getEventData()?.value?.title?.let { title ->
            val shouldShowTitle = findViewById<ConstraintLayout>(R.id.eventInfoLayout).y + findViewById<TextView>(R.id.eventTitleTxt).y <= scrollY

            if (shouldShowTitle) {
                findViewById<EventDetailToolbar>(R.id.toolbar).title = title
            } else {
                findViewById<EventDetailToolbar>(R.id.toolbar).title = ""
            }
        }
    }

    private fun trackScrollMilestone(currentPercent: Float, targetScrollPercent: Int) {
        // Only 50 and 80 are keys in the map, so any other target makes the !! throw.
        val isSent = amplitudeScrollCheckMap[targetScrollPercent]!!
        // Reports the milestone only on the first crossing after it was last reset.
        if (currentPercent >= targetScrollPercent && !isSent) {
            amplitudeDelegate.track(
                UserActionEvent.SCROLL_JAPAN_EVENT,
                EventScrollEventModel(
                    event = binding.viewModel?.getEventData()?.value!!,
                    percent = targetScrollPercent
                )
            )
            amplitudeScrollCheckMap[targetScrollPercent] = true
        } else if (currentPercent < targetScrollPercent) {
            // Resetting the flag after scrolling back above the milestone lets the event be sent
            // again the next time it is crossed.
            amplitudeScrollCheckMap[targetScrollPercent] = false
        }
    }

    /**
     * Returns -1 when the intent carries no event id.
     */
    private fun getEventId() = intent.getLongExtra(PARAM_KEY_EVENT_ID, -1L)

    /**
     * The cast throws if the launching intent has no EventType extra, so callers must always
     * supply one.
     */
    private fun getEventType() = intent.getSerializableExtra(PARAM_KEY_EVENT_TYPE) as EventType

    private fun setWishResult() {
        // No result is set while the view model has no event id, so the caller then receives its
        // default result.
        if (binding.viewModel?.eventId != null) {
            setResult(Activity.RESULT_OK, wishIntent.apply {
                putExtra(PARAM_KEY_CHANGED_EVENT_ID, binding.viewModel?.eventId)
                // The wish flag may be null if its data has not loaded yet.
                putExtra(PARAM_KEY_RESULT, binding.viewModel?.getHasWishEventData()?.value)
            })
        }
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setWishResult()
        super.onBackPressed()
    }

    companion object {
        /**
         * The first two keys are read from the launching intent, the next two are written into the
         * result intent, and the action key is read from the web view's result data.
         */
        private const val PARAM_KEY_EVENT_ID = "eventId"
        private const val PARAM_KEY_EVENT_TYPE = "eventType"

        private const val PARAM_KEY_CHANGED_EVENT_ID = "wishStatusChangedEventId"
        private const val PARAM_KEY_RESULT = "hasWishEvent"

        private const val PARAM_KEY_ACTION_TYPE = "action"
    }
}
