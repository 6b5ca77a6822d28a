/*
 * Runs the social sign-in screen as a passive view for SnsLoginPresenter, which is built in
 * onCreate from a Kakao helper and two repositories that Koin injects. The presenter drives the
 * screen through callbacks: it adds or removes login buttons in the social button container,
 * clicks the Facebook and LINE SDK buttons in code, shows update dialogs and opens follow-up
 * screens. User clicks go back to it as RxBinding observables. Lifecycle events and activity
 * results are forwarded so the presenter can start, receive SDK results and release resources. The
 * reward tooltip loads its amount image with Glide and picks its text by a remote-config A/B
 * variant.
 */
package com.kotlin.activity.login

import app.analytics2.RemoteConfigStore
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.analytics.remoteconfig.SignUpRewardTooltipPayload
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.UpdateDialogs
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.addImageSpan
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import com.kotlin.presenter.login.SnsLoginPresenter
import com.kotlin.util.DeviceInfo
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.ScreenUtil
import com.linecorp.linesdk.auth.LineAuthenticationParams
import app.signup.view.SocialLoginView
import app.databinding.LoginScreenBinding
import io.reactivex.Observable
import app.member.BaseMemberRepository
import org.koin.android.ext.android.inject
import app.remoteconfig.RemoteConfigRepository

class SNSLoginActivity : BaseActivity<LoginScreenBinding>(), SocialLoginView {
	/**
	 * Assigned in onCreate before any presenter callback can run; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var presenter: SnsLoginPresenter

	override val activityType = ActivityType.SNS_LOGIN
	override val layoutResId = R.layout.sns_login_activity

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The menu is inflated before the presenter exists, so customerServiceEvents can find the
		// menu_cs item whenever the presenter asks for it.
		binding.toolbar.inflateMenu(R.menu.menu_start_activity)
		// These are lazy Koin delegates, resolved on first read, which here is the constructor
		// call below.
		val snsService: RemoteConfigRepository by inject()
		val authService: BaseMemberRepository by inject()

		presenter = SnsLoginPresenter(
			kakaoOAuthManager = KakaoLoginHelper(this),
			view = this,
			loginRepository = authService,
			remoteConfigRepository = snsService,
		)
		presenter.onCreate()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not only the first, so the presenter restarts each time the screen
		// returns to the foreground.
		this.presenter.onStart()
	}

	override fun onBackPressed() {
		// super is not called, so the default finish does not happen and the presenter alone
		// decides how the screen closes.
		presenter.closeAllScreens()
	}

	override fun openEmailSignEmailInput() {
		AppRouter.openEmailSignEmailInput(this)
	}

	override fun addEmailButton() {
		val loginContainer = binding.socialButtonContainer
		// addView throws if the view already has a parent, so buttons can only be added again
		// after removeLoginButtons has emptied the container.
		loginContainer.addView(binding.emailSign)
	}

	override fun addFacebookButton() {
		val loginContainer = binding.socialButtonContainer
		loginContainer.addView(binding.facebookLoginBtn)
	}

	override fun unregisterFacebookCallback(callbackManager: CallbackManager) {
		binding.facebookLoginButton.unregisterCallback(callbackManager)
	}

	override fun setLineAuthenticationParams(params: LineAuthenticationParams) {
		binding.lineLoginButton.setAuthenticationParams(params)
	}

	override fun addLineButton() {
		val loginContainer = binding.socialButtonContainer
		loginContainer.addView(binding.lineLoginBtn)
	}

	override fun showSoftUpdateDialog() {
		val dialog = UpdateDialogs.createSoftUpdateDialog(this)
		dialog?.show()
	}

	override fun showForceUpdateDialog() {
		val dialog = UpdateDialogs.createForceUpdateDialog(this)
		dialog?.show()
	}

	/**
	 * Detaches every button, which lets the add*Button callbacks rebuild the container in a new
	 * order without a parent conflict.
	 */
	override fun removeLoginButtons() {
		val loginContainer = binding.socialButtonContainer
		loginContainer.removeAllViews()
	}


	override fun performLineLogin() {
		// A click in code starts the LINE SDK flow with the channel and params set earlier through
		// setUpLoginButtons and setLineAuthenticationParams.
		binding.lineLoginButton.performClick()
	}

	override fun performFacebookLogin() {
		binding.facebookLoginButton.performClick()
	}

	override fun fadeInRewardText() {
		val rewardText = binding.rewardText
		val fadeInAnimation: Animation = createFadeInAnimation(rewardText)
		rewardText.startAnimation(fadeInAnimation)
	}

	override fun openSnsEmailNotEqual() {
		navi.signUpNavigator.openSnsEmailNotEqual()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// SDK login results arrive here and are passed to the presenter unchanged, after the base
		// class has handled them.
		presenter.onActivityResult(requestCode, resultCode, data)
	}

	override val appDeviceId: String
		get() = DeviceInfo.getDeviceId(this)

	override fun setUpLoginButtons() {
		// Asks Facebook for the email permission on top of the default profile access.
		binding.facebookLoginButton.setPermissions("email")
		val lineLoginButton = binding.lineLoginButton
		lineLoginButton.setChannelId(getString(R.string.LINE_OAUTH_CHANNEL_ID))
		// Lets LINE sign in through the installed LINE app.
		lineLoginButton.enableLineAppAuthentication(true)
	}

	override fun addKakaoButton() {
		binding.socialButtonContainer.addView(binding.kakaoLoginBtn)
	}

	private fun buildRewardText(
		treatment: String?,
		amountText: String,
		bitmap: Bitmap,
		imageOffset: Int,
	): SpannableStringBuilder {
		// A null or blank variant text gives an empty builder, so the empty-text check in
		// showRewardTooltip hides the tooltip.
		if (treatment.isNullOrBlank()) return SpannableStringBuilder("")

		return SpannableStringBuilder(treatment)
			.addImageSpan(this, amountText, bitmap, imageOffset)
	}

	override fun openMigrationNoEmailNoti() {
		navi.signUpNavigator.openMigrationNoEmailNoti()
	}

	override fun showRewardTooltip(payload: SignUpRewardTooltipPayload) {
		// Glide decodes the image at 78 by 21 dp, converted to pixels, so the inline icon has a
		// fixed size.
		val iconSize = ScreenUtil.dpToPx(78)
		val iconHeight = ScreenUtil.dpToPx(21)

		Glide
			.with(this)
			.asBitmap()
			.load(payload.amountImageUrl)
			.into(
				object : CustomTarget<Bitmap>(
					iconSize,
					iconHeight,
				) {
					override fun onResourceReady(
						resource: Bitmap,
						transition: Transition<in Bitmap>?,
					) {
						binding.rewardText.text =
							when (RemoteConfigStore.signUpPointNudgeGroup) {
								MultiWayAbVariant.A -> buildRewardText(
									treatment = payload.abTestText?.a,
									amountText = "${payload.amount}P",
									bitmap = resource,
									imageOffset = ScreenUtil.dp1,
								)

								MultiWayAbVariant.B -> buildRewardText(
									treatment = payload.abTestText?.b,
									amountText = "${payload.amount}P",
									bitmap = resource,
									imageOffset = ScreenUtil.dp2,
								)

								else -> buildRewardText(
									treatment = payload.abTestText?.control,
									amountText = "${payload.amount}P",
									bitmap = resource,
									imageOffset = ScreenUtil.dp2,
								)
							}


						// The text is only ever hidden here; it becomes visible when
						// fadeInRewardText starts its animation.
						if (binding.rewardText.text.isNullOrBlank())
						//리워드 문구가 비어 있으면 숨김처리
							binding.rewardText.visibility = View.GONE
					}

					override fun onLoadCleared(placeholder: Drawable?) = Unit
				}
			)
	}

	override fun signUpWithMember(param: BaseSignUpParam?, member: Member?) {
		AppRouter.openProfileSetting(this, param, member)
	}

	override fun lineEvents(): Observable<Unit> = binding.lineLoginBtn.clicks()

	override fun kakaoEvents(): Observable<Unit> = binding.kakaoLoginBtn.clicks()

	override fun emailEvents(): Observable<Unit> = binding.emailSign.clicks()

	/**
	 * Null when the toolbar has no menu_cs item or that item has no action view, so the presenter
	 * gets no event stream.
	 */
	override fun customerServiceEvents(): Observable<Unit>? = binding.toolbar.findMenuItem(R.id.menu_cs)?.actionView?.clicks()

	override fun facebookEvents(): Observable<Unit> = binding.facebookLoginBtn.clicks()

	override fun registerFacebookCallback(
		callbackManager: CallbackManager,
		callback: FacebookCallback<LoginResult>,
	) = binding.facebookLoginButton.registerCallback(callbackManager, callback)


	override fun showMessage(messageRes: Int) {
		// Only debug builds show the toast; release builds drop the message.
		if (App.isDebug()) Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()
	}

	override fun showError(message: String) {
		if (App.isDebug()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
	}

	override fun openChannelTalkLogin() {
		navi.webViewLauncher.openChannelTalkLogin()
	}

	override fun openMigrationEmailNoti(userList: String) {
		navi.signUpNavigator.openMigrationEmailNoti(userList)
	}

	override fun onDestroy() {
		// The presenter is released before the base class tears the activity down, so its work
		// stops while the views still exist.
		presenter.releaseResources()

		super.onDestroy()
	}

	private fun createFadeInAnimation(view: View): Animation {
		// Passing false keeps each child animation's own interpolator. The view slides up from 8
		// dp below its place to rest while fading from 0 to 1, both over 700 ms. Only the alpha
		// keeps its end state.
		val animationSet = AnimationSet(false)
		val translateX = 0.0f
		val translateY = ScreenUtil.dp8.toFloat()
		val translateAnimation: Animation = TranslateAnimation(translateX, 0.0f, translateY, 0.0f)
		translateAnimation.duration = 700L
		animationSet.addAnimation(translateAnimation)
		val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
		alphaAnimation.duration = 700L
		alphaAnimation.fillAfter = true
		animationSet.addAnimation(alphaAnimation)
		animationSet.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationRepeat(animation: Animation?) {}
			override fun onAnimationEnd(animation: Animation?) {}
			override fun onAnimationStart(animation: Animation?) {
				// The view is made visible at the start, so a view that begins hidden can still
				// fade in.
				view.visibility = View.VISIBLE
			}
		})
		return animationSet
	}
}
