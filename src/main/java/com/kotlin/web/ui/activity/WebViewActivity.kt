/*
 * Hosts a web page in a custom WebView and turns the page's messages into native screens, dialogs
 * and toolbar actions. setBinding reads the WebViewParam from the intent, builds the view model,
 * connects a JavascriptManager to it, and observes both the WebView's LiveData and the view
 * model's outputs. Most outputs arrive wrapped in OneShot and are read with take(), and a null
 * result is ignored. Consultation, chat and purchase requests each pass through a consent dialog
 * before navigating. The wish toolbar item posts a toggle message to the page, and the wish state
 * the page reports then drives the icon, a first-time nudge and a confirmation snackbar.
 */
package com.kotlin.web.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeProgress
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.ConsentDialog
import com.kotlin.dialog.WebViewBottomSheetDialog
import com.kotlin.dialog.web.CallRequestDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.enumeration.ShareType
import com.kotlin.event.normal.ui.ChattingHistoryDialog
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventCollector
import com.kotlin.extension.onClickThrottleWithView
import com.kotlin.facebook.FacebookTracker
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Resource
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import com.kotlin.util.ScreenUtil
import com.kotlin.util.ShareManager
import com.kotlin.web.data.manager.JavascriptManager
import com.kotlin.web.data.model.WebViewMessage
import com.kotlin.web.data.model.WebViewMessageType
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import com.kotlin.web.viewmodel.WebViewActivityViewModel
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.databinding.WebViewBinding
import app.databinding.ZzimDoneNudgeToastBinding
import org.koin.android.ext.android.getKoin
import app.navigation.WebViewLauncher
import app.remoteconfig.RemoteConfigRepository
import app.state2.OneShot
import app.ui.widget.ScreenUtils
import consultation.navigation.ConsultationNavigator
import logging.Logger2
import purchase.navigation.PurchaseNavigator
import permissions.dispatcher.PermissionRequest
import java.io.Serializable

class WebViewActivity : BaseActivity<WebViewBinding>() {
    override val layoutResId: Int = R.layout.activity_web_view
    /**
     * Assigned only in setBinding after the intent parameter is found, so anything that reads it,
     * such as the consent dialogs, must run after onCreate has completed.
     */
    lateinit var viewModel: WebViewActivityViewModel

    private val shareHelper = ShareManager(this)

    val consultationHelper = PurchaseNavigator(this)

    val chattingHelper = ConsultationNavigator(this)

    private val eventCollector = ApplicationEventCollector(this)

    /**
     * Null means the page has not reported a wish state yet; updateWishState uses this to tell the
     * first report from later ones.
     */
    private var isWished: Boolean? = null

    /**
     * A single Intent is reused for every closeAction, so extras build up across calls and a
     * repeated key overwrites the earlier value.
     */
    private val resultIntent = Intent()

    private val navigator = WebViewLauncher(this)

    /**
     * ViewModelProvider calls the factory only when this activity has no stored instance, so after
     * a configuration change the existing view model and its original param are kept.
     */
    private fun createViewModel(param: WebViewParam) =
        run {
            val remoteConfigRepository: RemoteConfigRepository = getKoin().get()
            ViewModelProvider(this, viewModelFactory { WebViewActivityViewModel(param, remoteConfigRepository) }).get(
                WebViewActivityViewModel::class.java
            )
        }

    /**
     * Re-read from the intent on every access; it is null when no extra is stored under the
     * class-name key.
     */
    private val webViewParam: WebViewParam? get() = intent.getParcelableExtra(WebViewParam::class.java.name)

    /**
     * Makes the title rise 8dp while fading in over 500 ms; AnimationSet(false) lets each child
     * keep its own interpolator, and fillAfter on the alpha keeps the title opaque afterwards.
     */
    private fun createSlideAnimation(): Animation {
        val animationSet = AnimationSet(false).apply {

            addAnimation(
                TranslateAnimation(0f, 0f, ScreenUtil.dp8.toFloat(), 0f).apply {
                    duration = 500L
                }
            )

            addAnimation(
                AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 500L
                    fillAfter = true
                }
            )

            // Makes the title visible when the slide starts, and plays the Lottie animation only
            // after the slide ends, so the two run one after the other.
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.titleText.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.lottieView.playAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })
        }
        return animationSet
    }

    /**
     * Expects eventId and hospitalName in the page's JSON; the chat request starts only after the
     * user completes the consent dialog.
     */
    private fun startChattingWithConsent(rootElement: JsonObject) {
        showTermsConsentDialog { membersConsent ->
            chattingHelper.goChattingConsultationRequestByChat(
                ConsultationTargetType.EVENT_CHAT,
                rootElement.get("eventId").asLong,
                rootElement.get("hospitalName").asString,
                membersConsent
            )
        }
    }

    /**
     * The callback always receives true; chosen marketing consents are stored only when the dialog
     * returns a non-null list.
     */
    private fun showTermsConsentDialog(navigate: (Boolean) -> Unit) {
        ConsentDialog.Builder(this)
            .setTitle(getString(R.string.terms_consent))
            .setDescription(getString(R.string.require_consent))
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let(viewModel::putMemberConsent)
                navigate(true)
            }
            .show()
    }

    /**
     * Same flow as the terms dialog, but uses the purchase acceptance type and a purchase-specific
     * button label.
     */
    private fun showPurchaseConsentDialog(navigate: (Boolean) -> Unit) {
        ConsentDialog.Builder(this)
            .setTitle(getString(R.string.terms_consent))
            .setDescription(getString(R.string.require_consent_purchase))
            .setAcceptType(MemberAcceptanceType.PURCHASE)
            .setCompleteBtnText(getString(R.string.purchase_after_consent))
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let(viewModel::putMemberConsent)
                navigate(true)
            }
            .show()
    }

    private fun setBinding() {
        // Without a parameter the activity finishes at once, and viewModel and every observer
        // below are never set up.
        val param = webViewParam ?: run {
            finish()
            return
        }
        viewModel = createViewModel(param).apply {
            // Registered as a lifecycle observer so the view model receives this activity's
            // lifecycle events.
            lifecycle.addObserver(this)
        }

        val vm = viewModel
        binding.let {
            it.webView.javascriptManager = JavascriptManager(vm)
            // The WebView stays invisible until progress reaches 100, which hides partially
            // rendered pages behind the progress bar.
            it.webView.progress.observe(this) { (progress, visibility) ->
                it.webView.visibility = if (progress == 100) View.VISIBLE else View.INVISIBLE
                it.progressBar.progress = progress
                it.progressBar.visibility = visibility
            }
            // Only an explicit true shows the error layout and hides every toolbar menu item;
            // false or null restores them.
            it.webView.loadFailed.observe(this) { loadFailed ->
                it.errorLayout.visibility = if (loadFailed == true) View.VISIBLE else View.GONE
                if (loadFailed == true) binding.toolbar.setAllMenuVisibility(false)
                else binding.toolbar.setAllMenuVisibility(true)
            }
            it.webView.captureEnabled.observe(this) { isCaptureEnabled ->
                requestCameraPermission(isCaptureEnabled)
            }
            it.webView.progress.observe(this) { (progress, visibility) ->
                it.progressBar.progress = progress
                it.progressBar.visibility = visibility
            }
            it.reloadBtn.setOnClickListener { _ ->
                it.webView.reload()
            }
            // Saving the flag makes updateWishState skip the nudge on later screens.
            it.setClickWishEventNudgeListener {
                PrefsStore.putBoolean("IS_FIRST_ZZIM_NUDGE_CLICK", true)
                binding.setWishEventAnimationVisible(false)
            }
            it.setParam(param)
        }
        vm.run {
            observeFinishActivity(this@WebViewActivity)
            observeProgress(this@WebViewActivity)
            observeToast(this@WebViewActivity)
            // Only phone-call navigation is handled here, and only when its data is a String.
            observeNavigation(this@WebViewActivity) { navigation ->
                if (navigation.type == NavigationEvent.GO_PHONE_CALL) {
                    AppRouter.run {
                        (navigation.data as? String)?.let {
                            dialPhone(this@WebViewActivity, it)
                        }
                    }
                }
            }

            shareTextList.observe(this@WebViewActivity) {
                shareUrl(it)
            }

            goWebViewUrl.observe(this@WebViewActivity) {
                openWebPage(it)
            }

            webScript.observe(this@WebViewActivity) {
                runJavascript(it)
            }

            deepLink.observe(this@WebViewActivity) {
                openExternalUrl(it)
            }

            completionEvent.observe(this@WebViewActivity) {
                setupWishMenu(vm, it)
            }

            zzimState.observe(this@WebViewActivity) {
                updateWishState(it)
            }

            shareText.observe(this@WebViewActivity) {
                setupShareMenu(it)
            }

            eventCollectorResult.observe(this@WebViewActivity) {
                logEvent(it)
            }

            callConsultationRequest.observe(this@WebViewActivity) {
                showEventDetailDialog(it)
            }


            // Registered during onCreate, before the activity is started, as the Activity Result
            // API requires.
            val consultationDoneLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Needs both a known event id and returned result data; the -1 default fills
                    // in only when the data lacks the extra.
                    val eventId = eventId.value ?: return@registerForActivityResult
                    val consultationId = result.data?.getLongExtra(
                        "consultationId",
                        -1L
                    )
                        ?: return@registerForActivityResult

                    // Example: eventId 12 and consultationId 34 give the done URL with eid=12 and
                    // cid=34 appended as query parameters.
                    val uriBuilder =
                        Uri.parse(Resource.getString(R.string.CONSULTATION_DONE_URL)).buildUpon().apply {
                            appendQueryParameter("eid", eventId.toString())
                            appendQueryParameter("cid", consultationId.toString())
                        }
                    navigator.launch(
                        WebViewParam(
                            uriBuilder.toString(),
                            WebViewType.CONSULTATION_DONE
                        )
                    )

                    // Closes this page once the done page is launched, so back navigation does not
                    // return to the event page.
                    this@WebViewActivity.finish()
                }
            }

            normalConsultationRequest.observe(this@WebViewActivity) {
                it.take()?.let { rootElement ->
                    showTermsConsentDialog { hideConsent ->
                        val eventId = rootElement.get("eventId").asLong
                        // launchWhenStarted holds the navigation until the activity is at least
                        // started, so the launcher is used only in a valid lifecycle state.
                        lifecycleScope.launchWhenStarted {
                            chattingHelper.goConsultationRequestForResult(
                                ConsultationTargetType.EVENT,
                                eventId,
                                rootElement.get("hospitalName").asString,
                                hideConsent,
                                consultationDoneLauncher
                            )
                        }
                    }
                }
            }

            chatConsultationRequest.observe(this@WebViewActivity) {
                it.take()?.let { rootElement ->
                    startChattingWithConsent(rootElement)
                }
            }

            checkChatConsultationRequest.observe(this@WebViewActivity) {
                it.take()?.let { rootElement ->
                    ChattingHistoryDialog(this@WebViewActivity, rootElement.get("createTime").asLong) {
                        if (it == 0) {
                            chattingHelper.goChattingConsultation(rootElement.get("previousConsultationId").asLong)
                        } else {
                            startChattingWithConsent(rootElement)
                        }
                    }.show()
                }

            }

            purchaseRequest.observe(this@WebViewActivity) {
                it.take()?.let { rootElement ->
                    showPurchaseConsentDialog {
                        // bundleIds must be a JSON array of numbers; each one is converted to a
                        // Long for the purchase screen.
                        consultationHelper.goPurchaseDetailWithItems(
                            rootElement.get("eventId").asLong,
                            rootElement.get("hospitalId").asLong,
                            rootElement.getAsJsonArray("bundleIds")
                                .map { it.asLong }
                        )
                    }
                }
            }

            bottomSheetUrl.observe(this@WebViewActivity) {
                showSimpleDialog(it)
            }

            closeAction.observe(this@WebViewActivity) {
                setResultFromPair(it)
            }
        }
    }

    /**
     * Runs the script in the page with no callback, so any return value is dropped.
     */
    private fun runJavascript(it: OneShot<String?>) {
        it.take()?.let { script ->
            binding.webView.evaluateJavascript(script, null)
        }
    }

    override val activityType: ActivityType get() = ActivityType.WEB_VIEW

    private fun init() {
        setBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun openExternalUrl(it: OneShot<String?>) {
        it.take()?.let { link ->
            DeepLinkHandler.openLink(this, link)
        }
    }

    /**
     * The menu is inflated each time completionEvent delivers a value, and a click only sends the
     * toggle; the icon changes when the page later reports its new state through zzimState.
     */
    private fun setupWishMenu(vm: WebViewActivityViewModel, it: OneShot<Unit?>) {
        it.take()?.let {
            binding.toolbar.inflateMenu(R.menu.menu_event_detail)
            binding.toolbar.findItem(R.id.wishItem)?.setOnMenuItemClickListener {
                val messageString = GsonSingleTon.toJson(
                    WebViewMessage(WebViewMessageType.toggleZzim),
                    WebViewMessage::class.java
                )
                // Wraps the serialized WebViewMessage as a postMessage call, which the page
                // receives as a toggleZzim message.
                val message = "postMessage($messageString)"
                Logger2.log("message : $message")
                binding.webView.evaluateJavascript(message, null)
                // Analytics fire only when the last known state is false (an add); a null state,
                // before the first report, logs nothing.
                if (isWished == false) {
                    vm.eventData.value?.let {
                        AmplitudeLogger.trackZzimEvent(it.amplitudeService.getEvent(), true)
                        FacebookTracker.logAddToCart(it)
                    }
                }
                true
            }
        }
    }

    /**
     * Example: a first report of false with the nudge flag unset shows the nudge; a later report
     * of true sets the icon on and shows the snackbar; a first report of true only sets the icon.
     */
    private fun updateWishState(it: OneShot<Boolean?>) {
        it.take()?.let {
            // Captured before isWished is overwritten, because both the nudge check and the
            // snackbar check depend on whether this is the first report.
            val isFirst = isWished == null
            // The nudge is shown only on the first state update, for an un-wished item, until it has been clicked once
            val showNudge =
                isFirst && it.not() && PrefsStore.getBoolean(
                    "IS_FIRST_ZZIM_NUDGE_CLICK",
                    false
                ).not()
            isWished = it
            binding.toolbar.findItem(R.id.wishItem)
                ?.setIcon(if (it) R.drawable.ic_like_on else R.drawable.ic_like_off)

            // The nudge sets wishEventAnimationVisible; clickWishEventNudgeListener later clears it
            // and stores IS_FIRST_ZZIM_NUDGE_CLICK, so the nudge is not shown again.
            if (showNudge) {
                binding.setWishEventAnimationVisible(true)
                binding.titleText.startAnimation(createSlideAnimation())
            }

            if (isFirst.not() && it)
                showZzimSnackbar()
        }
    }

    /**
     * Each new share text replaces the menu click listener, so a click always shares the most
     * recent text.
     */
    private fun setupShareMenu(it: OneShot<String?>) {
        it.take()?.let { shareText ->
            binding.toolbar.findItem(R.id.shareItem)?.setOnMenuItemClickListener {
                shareHelper.share(shareText, ShareType.URL)
                true
            }
        }
    }

    private fun logEvent(it: OneShot<ApplicationEvent?>) {
        it.take()?.let { applicationEvent ->
            eventCollector.addEvent(applicationEvent)
        }
    }

    private fun showEventDetailDialog(it: OneShot<JsonObject?>) {
        it.take()?.let {
            // The WebView reloads when the dialog invokes its callback, so the page can show the
            // updated request state.
            CallRequestDialog(this) {
                binding.webView.reload()
            }.setData(
                it.get("eventTitle").asString,
                productId = it.get("eventId").asLong,
                doctorId = it.get("hospitalId").asLong,
                hospitalName = it.get("hospitalName").asString,
                consultationType = ConsultationOrigin.EVENT
            ).show()
        }
    }

    private fun WebViewActivity.showSimpleDialog(it: OneShot<String?>) {
        it.take()?.let {
            // Passes the same JavascriptManager, so messages from the bottom-sheet page reach the
            // same view model.
            WebViewBottomSheetDialog(this, it, binding.webView.javascriptManager).show()
        }
    }

    /**
     * Values that match neither check, including null, are not stored, yet the result is still set
     * to RESULT_OK with whatever extras have built up.
     */
    private fun WebViewActivity.setResultFromPair(it: OneShot<Pair<String, Any?>?>) {
        it.take()?.let { result ->
            result.second.let { value ->
                if (value is Serializable) {
                    resultIntent.putExtra(result.first, value)
                } else if (value is Boolean) {
                    resultIntent.putExtra(result.first, value)
                }

                setResult(Activity.RESULT_OK, resultIntent)
            }

        }
    }

    private fun WebViewActivity.shareUrl(it: OneShot<String?>) {
        it.take()?.let {
            shareHelper.share(it, ShareType.URL)
        }
    }

    /**
     * Opens the URL in a new web page with its toolbar hidden; this activity stays on the back
     * stack.
     */
    private fun WebViewActivity.openWebPage(it: OneShot<String?>) {
        it.take()?.let {
            navigator.launch(WebViewParam(it, showToolbar = false))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also hands the request code and grant results to the two-argument overload, which
        // handles the camera permission outcome.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the WebView as well, so it can act on results from screens it
        // started.
        binding.webView.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super is not called, so the WebView alone decides whether to go back in its history or
        // close the screen.
        binding.webView.handleBackPressed()
    }


    private fun showZzimSnackbar() {
        val snackBarLayoutBinding = ZzimDoneNudgeToastBinding.inflate(LayoutInflater.from(this))

        // The empty text is never shown, because the snackbar's own children are replaced below
        // with the custom layout.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG).apply {
            // Padding of 6dp on the sides and 32dp on top, converted to pixels for the device
            // density.
            this.view.setPadding(
                ScreenUtils.dpToPx(this@WebViewActivity, 6f),
                ScreenUtils.dpToPx(this@WebViewActivity, 32f),
                ScreenUtils.dpToPx(this@WebViewActivity, 6f),
                0
            )

            (this.view as ViewGroup).run {
                removeAllViews()
                addView(snackBarLayoutBinding.root)
            }

            (this.view.layoutParams as? FrameLayout.LayoutParams)?.run {
                gravity = Gravity.TOP or Gravity.RIGHT
            }

            (this.view.layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                gravity = Gravity.TOP or Gravity.RIGHT
            }

            this.view.background = ContextCompat.getDrawable(this@WebViewActivity, R.drawable.transparent)
            animationMode = Snackbar.ANIMATION_MODE_SLIDE
            show()
        }

        // The throttled click opens the interested-events screen and then dismisses the snackbar
        // before its long timeout ends.
        snackBarLayoutBinding.button.onClickThrottleWithView {
            AppRouter.openInterestedEvents(this)
            snackbar.dismiss()
        }
    }

    /**
     * Called when camera permission is permanently denied; the WebView shows its own dialog about
     * it.
     */
    fun onCameraPermissionNeverAskAgain() {
        binding.webView.showNeverAskPermissionDialog()
    }

    /**
     * The capture flag from the page decides what the WebView offers when the user chooses between
     * camera and photo.
     */
    fun onCameraPermissionGranted(isCaptureEnabled: Boolean) {
        binding.webView.showCameraOrPhotoSelect(isCaptureEnabled)
    }

    /**
     * The WebView shows the rationale and lets the user continue or cancel the pending request.
     */
    fun showCameraPermissionRationale(request: PermissionRequest) {
        binding.webView.showRationaleForPermission(request)
    }
}
