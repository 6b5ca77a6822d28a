/*
 * Collects a nickname, gender and birth year for sign-up as the view of ProfileSettingPresenter.
 * The presenter subscribes to the input, gender, keyboard and submit streams, and writes back the
 * button state, input states and field values through the setters. Sign-up parameters and any
 * existing member come from intent extras each time they are read. A terms-consent dialog builder
 * is made once in onCreate and shown when the presenter calls showConsentDialog; accepting it
 * reports back through onAgreeTermsAccepted. Back clears the presenter's sign-up cache, and
 * destroy disposes its subscriptions.
 */
package com.kotlin.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.widget.Button
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.dialog.ConsentDialog
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.Gender
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.extension.scaleRect
import com.kotlin.interfaces.InputBoxView
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.model.Member
import com.kotlin.presenter.ProfileSettingPresenter
import com.kotlin.util.KakaoLoginHelper
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.component.inputset.InputNormalView
import com.kotlin.view.component.uicontroller.SegmentControllerView
import app.view.contract.SignUpView
import app.animation.SequenceTransformFilter
import app.clicks.clicks
import io.reactivex.Observable
import logging.Logger2
import com.jakewharton.rxbinding3.InitialValueObservable

class ProfileSettingActivity : BaseActivity(), SignUpView {

    private lateinit var presenter: ProfileSettingPresenter

    /**
     * Built once in onCreate and reused for every showConsentDialog call.
     */
    private lateinit var consentDialogBuilder: ConsentDialog.Builder

    override fun onBackPressed() {
        // The cache is cleared before the default back handling finishes the activity.
        presenter.clearSignUpCache()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_setting_activity)

        // The presenter gets a login helper tied to this activity alongside the view.
        presenter = ProfileSettingPresenter(this, KakaoLoginHelper(this))
        presenter.bindView()

        // 회원가입 약관동의 다이얼로그 생성 (재사용)
        consentDialogBuilder = ConsentDialog.Builder(this)
            .setTitle(getString(R.string.terms_consent))
            .setDescription(getString(R.string.require_consent))
            .setAcceptType(if (signUpParam is EmailSignUpParam) MemberAcceptanceType.JOIN_EMAIL else MemberAcceptanceType.JOIN)
            .setCompleteBtnText(getString(R.string.consent_join_done_text))
            .setOnCompleteClick {
                // The value from the dialog's complete click is handed unchanged to the presenter.
                presenter.onAgreeTermsAccepted(it)
            }
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the base teardown runs.
        presenter.disposeSubscriptions()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onDetach()
    }

    override fun showLoading() {
        showDefaultProgress()
    }

    override fun focusNickNameInput() {
        findViewById<InputNormalView>(ViewIds.nickNameInput).requestInputFocus()
    }

    override fun openMarketingFunnel() {
        AppRouter.openMarketingFunnel(this)
    }

    override fun setNextEnabled(result: Boolean) {
        Logger2.log("result: $result")
        // Only the selected look is toggled; the button stays clickable, so observeSubmit emits
        // whatever the result.
        findViewById<Button>(ViewIds.startBtn).isSelected = result
    }

    override fun showConsentDialog() {
        consentDialogBuilder.show()
    }

    override fun setupInputFilters() {
        findViewById<InputNormalView>(ViewIds.nickNameInput).apply {
            // The same nickNameMaxLength feeds both the hint and the length filter; with a maximum
            // of 10, the hint shows 10 and an 11th character is rejected.
            setHint(getString(R.string.please_input_max_character_format, presenter.nickNameMaxLength))
            setTextFilter(
                arrayOf(
                    InputFilter.LengthFilter(presenter.nickNameMaxLength),
                    SequenceTransformFilter(),
                ),
            )
        }

        findViewById<InputNormalView>(ViewIds.birthYearInput).apply {
            setTextFilter(
                arrayOf(
                    InputFilter.LengthFilter(4),
                    SequenceTransformFilter(),
                ),
            )
        }
    }

    override fun setButtonType(type: BottomButtonType) {
        val layoutChange = type.layoutChangeFunction
        // The type supplies the layout change; the button gets a margin rect of left 8, top 0,
        // right 8 and bottom 8 after scaleRect, and null as the third argument.
        layoutChange(findViewById<Button>(ViewIds.startBtn), Rect(8, 0, 8, 8).scaleRect(), null)
    }

    override fun setNickName(nickName: String) {
        findViewById<InputNormalView>(ViewIds.nickNameInput).setText(nickName)
    }

    override fun setNickNameInputState(state: InputBoxView.InputBoxState, message: String?) = findViewById<InputNormalView>(ViewIds.nickNameInput).setInputBoxState(state, message)

    override fun setGender(gender: Gender) {
        when (gender) {
            // Female maps to index 0 and male to index 1, matching the gender getter; any other
            // value leaves the current selection unchanged.
            Gender.FEMALE -> findViewById<SegmentControllerView>(ViewIds.genderSegment).selectedIndex = 0
            Gender.MALE -> findViewById<SegmentControllerView>(ViewIds.genderSegment).selectedIndex = 1
            else -> return
        }
    }

    override fun setBirthYear(birthYear: String) {
        findViewById<InputNormalView>(ViewIds.birthYearInput).setText(birthYear)
    }

    override fun setBirthYearInputState(state: InputBoxView.InputBoxState, message: String?) = findViewById<InputNormalView>(ViewIds.birthYearInput).setInputBoxState(state, message)

    override fun observeSubmit(): Observable<Unit> = findViewById<Button>(ViewIds.startBtn).clicks()

    /**
     * An InitialValueObservable, so it emits the current text on subscribe and then each change.
     */
    override fun observeNickName(): InitialValueObservable<CharSequence> = findViewById<InputNormalView>(ViewIds.nickNameInput).inputTextChanges()

    override fun observeBirthYear(): InitialValueObservable<CharSequence> = findViewById<InputNormalView>(ViewIds.birthYearInput).inputTextChanges()

    /**
     * Emits the clicked segment index, which must be read with the same 0/1 mapping as the gender
     * getter.
     */
    override fun observeGender(): Observable<Int> = findViewById<SegmentControllerView>(ViewIds.genderSegment).itemClickObservable

    override fun observeKeyboard(): Observable<KeyboardStatus> {
        // Keyboard status is observed for a window in adjust-resize mode.
        return KeyboardUtil.observeKeyboardStatus(
            this,
            WindowSoftInputMode.ADJUST_RESIZE,
        )
    }

    override val nickName: String get() = findViewById<InputNormalView>(ViewIds.nickNameInput).getInputText()

    override val birthYear: String get() = findViewById<InputNormalView>(ViewIds.birthYearInput).getInputText()

    /**
     * Null when the extra is missing.
     */
    override val signUpParam get() = intent?.getParcelableExtra<BaseSignUpParam>(KEY_SIGN_UP_PARAM)

    override val member get() = intent?.getParcelableExtra<Member>(KEY_OLD_USER_DATA)

    override val gender: Gender?
        get() =
            when (findViewById<SegmentControllerView>(ViewIds.genderSegment).selectedIndex) {
                // Index 0 is female and 1 is male; any other index, including no selection, gives
                // null.
                0 -> Gender.FEMALE
                1 -> Gender.MALE
                else -> null
            }

    companion object {
        /**
         * Intent extra keys read by signUpParam and member.
         */
        internal const val KEY_SIGN_UP_PARAM = "KEY_SIGN_UP_PARAM"
        internal const val KEY_OLD_USER_DATA = "KEY_OLD_USER_DATA"
    }
}
