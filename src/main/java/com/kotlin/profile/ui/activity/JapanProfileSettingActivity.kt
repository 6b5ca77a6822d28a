/*
 * Hosts the Japan variant of the profile-setting sign-up screen and wires its
 * ProfileSettingViewModel to the layout and to several delegates. onCreate first binds the
 * ViewModel, which registers observers. Those observers route analytics events to the Amplitude,
 * Braze and Firebase delegates, send navigation and dialog events to their handlers, and turn
 * completion into a Kakao sign-up call. onCreate then builds the delegates and schedules the title
 * animation and the fade-in of the gender, birth-year and nationality inputs. A back press opens a
 * confirmation whose Yes logs the user out and finishes the activity.
 */
package com.kotlin.profile.ui.activity

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProfileSettingBinding
import app.dialog2.DialogManager
import app.navigation2.NavigationHandler
import app.profile.binding.ProfileBindingAdapters
import app.state2.OneShot
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeBraze
import com.kotlin.base.observeDialog
import com.kotlin.base.observeDialogResult
import com.kotlin.base.observeFinishAffinity
import com.kotlin.base.observeFirebase
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeProgress
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import com.kotlin.profile.ui.widget.JapanProfileSettingBirthYearInputView
import com.kotlin.profile.ui.widget.JapanProfileSettingGenderInputView
import com.kotlin.profile.ui.widget.JapanProfileSettingNationalityInputView
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.KeyboardUtil as SoftKeyboardHelper
import com.kotlin.util.UserSessionManager
import java.util.Locale
import signup.SignUpField
import signup.TermsItem

class JapanProfileSettingActivity : BaseActivity<ProfileSettingBinding>() {

    /**
     * Read from the launching intent on every access, so it is null when no parcelable is stored
     * under KEY_SIGN_UP_PARAM.
     */
    private val signUpParam: BaseSignUpParam?
        get() = intent?.getParcelableExtra("KEY_SIGN_UP_PARAM")

    /**
     * Assigned in initializeDelegates after bindViewModel has registered the observers that use
     * them, so no observed event may arrive before that method returns.
     */
    private lateinit var navigationDelegate: NavigationHandler
    private lateinit var dialogDelegate: DialogManager
    private lateinit var amplitudeDelegate: AmplitudeDelegate
    private lateinit var brazeDelegate: BrazeDelegate
    private lateinit var firebaseDelegate: FirebaseDelegate

    override val layoutResId get() = R.layout.activity_japan_profile_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDelegates()
    }

    private fun initializeDelegates() {
        bindViewModel()

        navigationDelegate = NavigationHandler(this)
        // getViewModel resolves the activity-scoped instance, so the dialog manager shares the
        // ViewModel bound to the layout.
        dialogDelegate = DialogManager(this, getViewModel<ProfileSettingViewModel>())
        amplitudeDelegate = AmplitudeDelegate()
        brazeDelegate = BrazeDelegate()
        firebaseDelegate = FirebaseDelegate()

        findViewById<ConstraintLayout>(ViewIds.titleLayout).let { titleLayout ->
            titleLayout.post {
                requestNicknameFocus(titleLayout)
            }
        }
        // Whenever a layout transition starts in the input layout, the gender, birth-year and
        // nationality inputs fade in; the end of a transition is not handled.
        findViewById<ConstraintLayout>(ViewIds.inputLayout).layoutTransition.addTransitionListener(object :
            LayoutTransition.TransitionListener {

            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                findViewById<JapanProfileSettingGenderInputView>(ViewIds.genderInputView).fadeIn()
                findViewById<JapanProfileSettingBirthYearInputView>(ViewIds.birthYearInputView).fadeIn()
                findViewById<JapanProfileSettingNationalityInputView>(ViewIds.nationalityInputView).fadeIn()
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }
        })
    }

    override val activityType: ActivityType get() {
        return ActivityType.SIGN_UP_PROFILE
    }

    /**
     * Back never finishes directly; it asks for confirmation first.
     */
    override fun onBackPressed() {
        showExitConfirmDialog()
    }

    private fun requestNicknameFocus(titleLayout: ConstraintLayout) {
        ProfileBindingAdapters.animateTitleLayout(titleLayout, SignUpField.NICKNAME)
    }

    private fun bindViewModel() {
        val binding = binding

        val profileSettingViewModel = getViewModel<ProfileSettingViewModel>()
        profileSettingViewModel.apply {
            // The sign-up param, which may be null, is handed over before the nickname request.
            setSignUpParam(signUpParam)
            // Recommendations are requested with the Japanese locale on every onCreate, so a
            // recreated activity asks again.
            nicknameInputDelegate.requestRecommendedNickname(Locale.JAPAN)
            val keyboardStatusFlow = SoftKeyboardHelper.observeKeyboardStatus(
                this@JapanProfileSettingActivity,
                WindowSoftInputMode.ADJUST_RESIZE
            )
            // The ViewModel receives keyboard visibility changes measured under adjust-resize
            // input mode.
            bindKeyboardStatus(keyboardStatusFlow)

            observeAmplitude(this@JapanProfileSettingActivity) {
                amplitudeDelegate.handleEvent(it.type, it.data)
            }

            observeBraze(this@JapanProfileSettingActivity) {
                brazeDelegate.handleEvent(it.type, it.data)
            }

            observeFirebase(this@JapanProfileSettingActivity) {
                firebaseDelegate.handleEvent(it.type, it.data)
            }

            observeFinishAffinity(this@JapanProfileSettingActivity)

            observeNavigation(this@JapanProfileSettingActivity) {
                navigationDelegate.handle(it.type, it.data)
            }

            observeProgress(this@JapanProfileSettingActivity)

            observeDialog(this@JapanProfileSettingActivity) {
                // Both dialog show and dismiss events are cast to TermsItem, so any other type
                // throws.
                dialogDelegate.showDialog(it.type as TermsItem, it.data)
            }

            observeDialogResult(this@JapanProfileSettingActivity) {
                dialogDelegate.dismissDialog(it.type as TermsItem)
            }

            // Completion events go to showCompletionDialog, which starts the Kakao sign-up.
            completeEvent.observe(this@JapanProfileSettingActivity) {
                showCompletionDialog(this@JapanProfileSettingActivity, it)
            }
        }

        binding.apply {
            // The ViewModel is set on the binding only after all observers are registered.
            setViewModel(profileSettingViewModel)
        }
    }

    private fun showCompletionDialog(
        activity: JapanProfileSettingActivity,
        it: OneShot<Unit>?
    ) {
        // Continues only when the event is non-null and take() yields a value. No dialog is shown;
        // the event hands off to KakaoLoginHelper.signup.
        it?.take() ?: return
        val kakaoLoginHelper = KakaoLoginHelper(activity)
        kakaoLoginHelper.signup()
    }

    private fun showExitConfirmDialog() {
        // Yes logs out and then finishes; No only closes the dialog, leaving the screen and the
        // entered data as they are.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.wait_please))
            .setMessage(getString(R.string.entered_info_will_be_deleted))
            .setPositiveButton(R.string.yes) { dialog, which ->
                UserSessionManager.logOut()
                this@JapanProfileSettingActivity.finish()
            }
            .setNegativeButton(R.string.no) { dialog, which ->
            }
            .show()
    }
}
