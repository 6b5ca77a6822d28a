/*
 * Runs the Japanese sign-in screen, which offers Kakao, Facebook and LINE login above an image
 * banner carousel that scrolls by itself. onCreate creates the delegates and the three login
 * handlers, then setupViews binds JpSnsLoginViewModel, subscribes to its events, configures the
 * provider SDK buttons and observes the banner URL list. A provider navigation event logs the
 * click and starts that provider's flow. The provider callbacks build a SignUpValidateRequest for
 * checkEmailEquality. Activity results, creation and destruction are passed on to every handler,
 * and view model timer ticks advance the banner pager.
 */
package com.kotlin.login.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import com.facebook.login.LoginResult
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.kotlin.amplitude.login.SignUpType
import com.kotlin.banner.BannerViewPager
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeFirebase
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.login.viewmodel.JpSnsLoginViewModel
import com.kotlin.model.DefaultSnsPayload
import com.kotlin.model.LinePayload
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.FacebookLoginHelper
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.LineLoginHandler
import com.kotlin.util.LocaleUtils
import com.kotlin.util.ScreenUtil
import com.kotlin.view.Toolbar
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.widget.LoginButton
import app.databinding.LoginBinding2 as LoginBinding
import app.analytics6.UserPropertyTracker
import app.analytics6.AnalyticsRouter
import app.analytics6.NavigationRouter
import dialog.DialogDelegate
import dialog.DialogType
import app.state2.Navigation
import app.state2.OneShot
import java.util.Locale
import com.linecorp.linesdk.Scope
import app.category.ActivityLifecycleHandler
import app.analytics3.NavigationEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.login.adapter.ImagePagerAdapter
import login.model.SignUpRequest2 as SignUpTypeProperty
import app.analytics2.AnalyticsEvents

class JapanLoginActivity : BaseActivity<LoginBinding>() {
    /**
     * Posted 1500 ms after the banner pages are set up. It starts the view model timer, whose tick
     * emissions are handled by onTick.
     */
    private val autoScrollRunnable = Runnable {
        (binding.loginViewModel as JpSnsLoginViewModel).startTimer()
    }

    /**
     * This delegate and the three below are lateinit. They are assigned in onCreate before
     * setupViews registers the observers that call them.
     */
    private lateinit var navigationDelegate: NavigationRouter

    private lateinit var dialogDelegate: DialogDelegate

    private lateinit var amplitudeDelegate: AnalyticsRouter

    private lateinit var firebaseAnalyticsDelegate: UserPropertyTracker

    /**
     * This must be lazy because the callback properties it captures (onBannerPageSelected,
     * onKakaoLogin and the others) are declared further down. An eager initializer would read them
     * before they are set. The list order matters: index 0 is cast to KakaoLoginHelper in
     * onLoginNavigation.
     */
    private val loginHandlers by lazy {
        listOf<ActivityLifecycleHandler>(
            KakaoLoginHelper(this, onBannerPageSelected, onKakaoLogin),
            FacebookLoginHelper(
                { callbackManager, callback -> findViewById<com.facebook.login.widget.LoginButton>(ViewIds.facebookLoginReal).registerCallback(callbackManager, callback) },
                { facebookCallbackManager -> findViewById<com.facebook.login.widget.LoginButton>(ViewIds.facebookLoginReal).unregisterCallback(facebookCallbackManager) },
                onBannerPageSelected,
                onFacebookLogin
            ),
            LineLoginHandler(
                onBannerPageSelected,
                onLineLogin
            )
        )
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            val viewPager = findViewById<BannerViewPager>(ViewIds.viewPager)

            // Looks up the page by a tag made of the class simple name plus the position, for
            // example the tag for page 2 ends in "2". If no view has that tag, nothing is
            // refreshed.
            val itemView = viewPager.findViewWithTag<JapanLoginImageItemView?>(JapanLoginImageItemView::class.java.simpleName + position)
            // The shared focused position changes even when the tagged view is not found.
            JapanLoginImageItemView.setFocusedPosition(position)

            itemView?.apply {
                // Asks the adapter to refresh 380 ms later, after the focused position has already
                // changed.
                postDelayed({
                    (viewPager.adapter)?.notifyDataSetChanged()
                }, 380)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }
    }

    /**
     * Passes every result to all three login handlers first, then to the view model's
     * email-mismatch and email-login result handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        loginHandlers.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }

        binding.loginViewModel?.apply {
            onEmailNotEqualActivityResult(
                requestCode,
                resultCode,
                data
            )

            onEmailLoginActivityResult(
                requestCode,
                resultCode
            )
        }
    }

    /**
     * Back does not return to an earlier screen. It moves the task to the background and finishes
     * this activity along with those below it that share its affinity.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationDelegate = NavigationRouter(this)
        dialogDelegate = DialogDelegate(this)
        amplitudeDelegate = AnalyticsRouter()
        firebaseAnalyticsDelegate = UserPropertyTracker()
        // Handlers are created after the delegates and before any view or observer is set up.
        loginHandlers.forEach {
            it.onCreate()
        }

        setupViews()
    }

    private fun setupViews() {
        findViewById<Toolbar>(ViewIds.toolbar)
            .apply {
                inflateMenu(R.menu.menu_start_activity)

                // The customer-service menu item works only through its action view's click
                // listener.
                findMenuItem(R.id.menu_cs)?.apply {
                    actionView?.setOnClickListener {
                        binding.loginViewModel?.goCustomerService()
                    }
                }
            }

        observeViewModel()
        setupLoginButtons()
        observeBanners()
    }

    /**
     * observeViewModel
     */
    private fun observeViewModel() {
        // The view model is stored on the binding first, because every provider callback and the
        // menu action read it from binding.loginViewModel.
        binding.loginViewModel = getViewModel<JpSnsLoginViewModel>()
        val viewModel = (binding.loginViewModel as JpSnsLoginViewModel)
            .apply {
                // Initialised before the progress and tick streams are observed.
                initViewModel()
                // Every login result emission signs out all login handlers.
                getProgressEvent().onLoginResult()
                getTickEvent.onTick()
            }

        viewModel.observeToast(this)
        viewModel.observeFinishActivity(this)
        viewModel.observeDialog(
            this
        ) {
            // The dialog event's type is cast to DialogType before it reaches the delegate.
            dialogDelegate.show(it.type as DialogType)
        }

        viewModel.observeNavigation(this, onLoginNavigation)
        viewModel.observeFirebase(this) {
            firebaseAnalyticsDelegate.route(it.type, it.data)
        }
        viewModel.observeAmplitude(this) {
            amplitudeDelegate.route(it.type, it.data)
        }
    }

    /**
     * observe banners
     */
    private fun observeBanners() {
        // Each emission of the logs list of banner URLs is passed to setupBannerPages.
        with(getViewModel<JpSnsLoginViewModel>()) {
            logs.observe(this@JapanLoginActivity) { banners ->
                banners.setupBannerPages()
            }
        }
    }

    /**
     * setup buttons
     */
    private fun setupLoginButtons() {
        findViewById<com.facebook.login.widget.LoginButton>(ViewIds.facebookLoginReal).apply {
            // The Facebook button requests only the email permission.
            setPermissions("email")
        }

        findViewById<com.linecorp.linesdk.widget.LoginButton>(ViewIds.lineLoginReal).apply {
            // The LINE button gets the channel id from resources, allows authentication through
            // the LINE app, and uses the scopes and bot prompt built by createLineAuthParams.
            setChannelId(getString(R.string.LINE_OAUTH_CHANNEL_ID))
            enableLineAppAuthentication(true)
            setAuthenticationParams(createLineAuthParams())
        }
    }

    /**
     * The three provider events each log the click to two analytics loggers before starting that
     * provider's login. Every other event type goes to navigationDelegate.
     */
    private val onLoginNavigation: (Navigation) -> Unit = {
        when (it.type) {
            NavigationEvent.GO_KAKAO_LOGIN -> {
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_JOIN_KAKAO")
                AmplitudeLogger.trackSignUpAndLogin(AmplitudeEvent.click_via_kakao, SignUpTypeProperty(SignUpType.Kakao))
                // the Kakao helper is always the first login handler
                (loginHandlers[0] as KakaoLoginHelper).login()
            }

            NavigationEvent.GO_FACEBOOK_LOGIN -> {
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_JOIN_FB")
                AmplitudeLogger.trackSignUpAndLogin(AmplitudeEvent.click_via_facebook, SignUpTypeProperty(SignUpType.Facebook))
                // The Facebook and LINE flows start by clicking their SDK buttons
                // programmatically. The buttons were configured in setupLoginButtons.
                findViewById<com.facebook.login.widget.LoginButton>(ViewIds.facebookLoginReal).performClick()
            }

            NavigationEvent.GO_LINE_LOGIN -> {
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "LOGIN_JOIN_LINE")
                AmplitudeLogger.trackSignUpAndLogin(AmplitudeEvent.click_via_line, SignUpTypeProperty(SignUpType.Line))
                findViewById<com.linecorp.linesdk.widget.LoginButton>(ViewIds.lineLoginReal).performClick()
            }

            else -> navigationDelegate.route(it.type, it.data)
        }
    }

    /**
     * Observes the view model's progress event stream with this activity as the lifecycle owner.
     */
    private fun LiveData<OneShot<Unit>>.onLoginResult() {
        observe(this@JapanLoginActivity) {
            loginHandlers.forEach {
                it.signOut()
            }
        }
    }

    /**
     * Advances the banner by one page per tick and wraps to the start. For example, with 3 pages
     * the current item goes 0, 1, 2, 0. A tick before the adapter is set does nothing.
     */
    private fun LiveData<Unit>.onTick() {
        observe(this@JapanLoginActivity) {
            with(findViewById<BannerViewPager>(ViewIds.viewPager)) {
                if (adapter == null) return@observe

                if (currentItem < (adapter!!.count-1)) {
                    currentItem++
                } else {
                    currentItem = 0
                }
            }
        }
    }

    /**
     * An empty list leaves the pager untouched. The side padding centres a 160 dp page. For
     * example, a 1080 px screen with 160 dp equal to 480 px gives (1080 − 480) / 2 = 300 px on
     * each side, so neighbouring pages show at the edges.
     */
    private fun List<String>.setupBannerPages() {
        if (size > 0) {
            with(findViewById<BannerViewPager>(ViewIds.viewPager)) {
                val padding = (DeepLinkHandler.getScreenWidth(context) - ScreenUtil.dpToPx(160)) / 2

                adapter = ImagePagerAdapter(ArrayList(this@setupBannerPages))
                // Keeps every banner page alive, so the tag lookup in pageChangeListener can find
                // any of them.
                offscreenPageLimit = this@setupBannerPages.size
                clipToPadding = false
                // Starts on index 1 without animation, which matches the item view's initial
                // focused position of 1.
                setCurrentItem(1, false)
                setPadding(padding, 0, padding, 0)
                pageMargin = ScreenUtil.dp12
                postDelayed(autoScrollRunnable, 1500)
                // The listener is added after the pager is positioned, so this initial jump to
                // index 1 does not trigger it.
                addOnPageChangeListener(pageChangeListener)

                // banners only move by auto scroll, touches are swallowed
                setOnTouchListener { v, event -> true }
            }
        }
    }

    /**
     * Handlers are destroyed before super.onDestroy tears down the activity.
     */
    override fun onDestroy() {
        loginHandlers.forEach {
            it.onDestroy()
        }

        super.onDestroy()
    }

    /**
     * Identifies this screen to BaseActivity as the SNS login activity.
     */
    override val activityType: ActivityType get() {
        return ActivityType.SNS_LOGIN
    }

    /**
     * BaseActivity inflates and binds this layout.
     */
    override val layoutResId: Int get() {
        return R.layout.activity_japan_login
    }

    /**
     * Kakao sends the user id as a string, both access and refresh tokens, and the account email,
     * which may be null. The email goes both into the payload and into the request.
     */
    private val onKakaoLogin: (result: User, tokenInfo: OAuthToken) -> Unit = { result, tokenInfo ->
        binding.loginViewModel?.checkEmailEquality(
            SignUpValidateRequest(
                result.id.toString(),
                null,
                AuthType.SNS_KAKAO,
                DefaultSnsPayload(
                    tokenInfo.accessToken,
                    tokenInfo.refreshToken,
                    result.kakaoAccount?.email
                ),
                result.kakaoAccount?.email
            )
        )
    }

    /**
     * Facebook sends only the access token string, with null for the refresh token.
     */
    private val onFacebookLogin: (facebookId: String, email: String, result: LoginResult) -> Unit = { facebookId, email, result ->
        binding.loginViewModel?.checkEmailEquality(
            SignUpValidateRequest(
                facebookId,
                null,
                AuthType.SNS_FACEBOOK,
                DefaultSnsPayload(result.accessToken.token, null, email),
                email
            )
        )
    }

    /**
     * The LINE payload from the handler is passed on unchanged.
     */
    private val onLineLogin: (lineId: String, email: String, linePayLoad: LinePayload) -> Unit = { lineId, email, linePayLoad ->
        binding.loginViewModel?.checkEmailEquality(
            SignUpValidateRequest(
                lineId,
                null,
                AuthType.SNS_LINE,
                linePayLoad,
                email
            )
        )
    }

    /**
     * All three handlers receive this as their failure callback. It hides the progress indicator
     * and shows a toast for the given integer reason.
     */
    private val onBannerPageSelected: (lineLoginExceptionReason: Int) -> Unit = {
        binding.loginViewModel?.dismissProgress()
        DeepLinkHandler.showToast(it)
    }

    /**
     * Requests the email, OpenID and profile scopes. The aggressive bot prompt is added only when
     * the current locale equals Locale.JAPAN exactly, so a plain "ja" locale with no country gets
     * no prompt.
     */
    private fun createLineAuthParams(): LineAuthenticationParams {
        with(LineAuthenticationParams.Builder()) {
            scopes(
                listOf(
                    Scope.EMAIL,
                    Scope.OPENID,
                    Scope.PROFILE
                )
            )

            if (LocaleUtils.getCurrentLocale() == Locale.JAPAN) {
                botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
            }

            return build()
        }
    }
}
