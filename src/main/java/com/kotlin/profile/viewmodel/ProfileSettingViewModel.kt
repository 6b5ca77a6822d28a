/*
 * Runs a profile form of four fields (nickname, gender, birth year, nationality) followed by terms
 * consent, used both for a new sign-up and for editing an existing member. Each field's value and
 * validity live in its own input delegate, which receives this view model at construction.
 * moveToNextStep reveals the next field through inputVisibilityMap and moves currentStep, and then
 * recomputes canProceed from all four delegates. onFocusChanged records per-step focus analytics
 * and opens pickers through sendDialog. After consent, signUp builds requests from the delegates'
 * current values and either signs up or sends separate member updates, depending on whether
 * setSignUpParam supplied a non-null parameter.
 */
package com.kotlin.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.RemoteConfigStore
import app.analytics3.MemberEvent
import app.analytics3.UserActionEvent
import io.reactivex.rxkotlin.addTo
import app.state2.AmplitudeEvent
import app.state2.FirebaseEvent
import app.state2.OneShot
import app.state2.PendingAction
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.data.repository.ProfileSettingRepository
import io.reactivex.Observable
import java.util.EnumMap
import signup.SignUpField
import signup.SignUpStep
import signup.TermsItem
import ui.profile.BirthYearSelectionModel
import ui.profile.NationalitySelectionModel
import ui.profile.ProfileSettingFocusAmplitudeModel

class ProfileSettingViewModel(
    repository: ProfileSettingRepository,
) : BaseViewModel(),
        ProfileSettingActions {

    /**
     * Null selects the member-edit branch of signUp, and non-null selects the sign-up branch; it
     * is only set through setSignUpParam.
     */
    private var signUpParam: BaseSignUpParam? = null

    val nicknameInputDelegate = JapanProfileSettingNicknameInputDelegate(
        coroutineContext,
        this,
        this,
        repository,
    )

    val genderInputDelegate = GenderViewModel(
        this,
        this,
    )

    val birthYearInputDelegate = BirthYearViewModel(
        this,
        this,
    )

    val nationalityInputDelegate = NationalityViewModel(
        this,
        this,
    )

    /**
     * Builds the sign-up request and issues the sign-up, marketing consent, member and country
     * calls made from signUp.
     */
    private val signUpUseCase = JapanSignUpDelegate(
        coroutineContext,
        this,
        repository,
    )

    /**
     * Starts on NICKNAME; both moveToNextStep and onFocusChanged overwrite it.
     */
    private val _currentStep = MutableLiveData(SignUpField.NICKNAME)
    val currentStep: LiveData<SignUpField>
        get() = _currentStep

    /**
     * Holds the fields revealed so far, and entries are only ever set to true. The number of true
     * entries is the progress counter that moveToNextStep compares against 1, 2 and 3.
     */
    val inputVisibilityMap = MutableLiveData<EnumMap<SignUpField, Boolean>>(EnumMap(SignUpField::class.java))

    private val _canProceed = MutableLiveData(false)
    val canProceed: LiveData<Boolean>
        get() = _canProceed

    private val _bottomButtonType = MutableLiveData<BottomButtonType>()
    val bottomButtonType: LiveData<BottomButtonType>
        get() = _bottomButtonType

    /**
     * Emitted by requestStep, and by onFocusChanged for NICKNAME and, under the remote config
     * flag, for BIRTH_YEAR.
     */
    val stepEvent = MutableLiveData<OneShot<SignUpField>>()

    val completeEvent: LiveData<OneShot<Unit>> = MutableLiveData()

    /**
     * Per-step number of times the step gained focus, sent with each focus analytics event.
     */
    private val focusCounts = HashMap<SignUpStep, Int>()

    /**
     * Revealing NICKNAME here makes countSelectedInputs start at 1, which is the value
     * moveToNextStep expects on the first nickname step.
     */
    init {
        updateInputVisibility(SignUpField.NICKNAME, true)
        sendFirebase(FirebaseEvent(MemberEvent.ENTER_PROFILE_SETTING_SCREEN))
        sendAmplitude(AmplitudeEvent(UserActionEvent.RENDER_PROFILE_SETTING))
    }

    /**
     * A missing key starts at 1, and an existing one is incremented; the third focus on GENDER
     * stores 3.
     */
    private fun increaseFocusCount(step: SignUpStep) {
        if (focusCounts[step] == null) {
            focusCounts[step] = 1
        } else {
            focusCounts[step] = focusCounts[step]!!.plus(1)
        }
    }

    /**
     * The count is increased before sending, so the first focus on a step reports 1, not null.
     */
    private fun trackFocus(step: SignUpStep) {
        increaseFocusCount(step)
        sendFocusInputEvent(step)
    }

    /**
     * 데이터 입력 여부 카운트
     */
    private fun countSelectedInputs(): Int {
        // Counts revealed fields, not filled ones: with NICKNAME and GENDER revealed it returns 2
        // even if no gender is chosen yet.
        return inputVisibilityMap.value!!.values.filter { it }.size
    }

    /**
     * Reads the delegates' current values. Every value must be non-null, and the birth year must
     * be numeric text for toInt, so this is only safe once all fields hold values.
     */
    private fun buildMemberProfileRequest(): MemberProfileRequest {
        return MemberProfileRequest(
            nickName = nicknameInputDelegate.getNickname().value!!,
            birthYear = birthYearInputDelegate.getBirthYear().value!!.toInt(),
            sex = genderInputDelegate.getGender().value!!,
        )
    }

    private fun sendFocusInputEvent(stepName: SignUpStep) {
        sendAmplitude(
            AmplitudeEvent(
                UserActionEvent.FOCUS_PROFILE_SETTING_INPUT,
                ProfileSettingFocusAmplitudeModel(stepName, focusCounts[stepName]),
            ),
        )
    }

    /**
     * Mutates the existing map and assigns it back so LiveData observers are notified; if the
     * value were null, null would be reassigned.
     */
    private fun updateInputVisibility(step: SignUpField, isEnabled: Boolean) {
        val map = inputVisibilityMap.value
        map?.set(step, isEnabled)
        inputVisibilityMap.value = map
    }

    /**
     * An opened keyboard gives a full-width button, and any other status gives a round one. The
     * subscription is added to disposables so it ends with the view model.
     */
    fun bindKeyboardStatus(observable: Observable<KeyboardStatus>) {
        observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                val type = if (status == KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH else BottomButtonType.ROUND
                _bottomButtonType.postValue(type)
            }
            .addTo(disposables)
    }

    /**
     * Does nothing until canProceed is true; otherwise it logs a TERMS focus and opens the terms
     * dialog.
     */
    fun submitTerms() {
        if (canProceed.value == true) {
            trackFocus(SignUpStep.TERMS)
            sendDialog(PendingAction(TermsItem.ACCEPT_THE_TERMS))
        }
    }

    /**
     * The Firebase event fires even when the required terms are declined. The consent view gives
     * no request (null) while its required items are unchecked; that counts as declined.
     */
    fun signUp(terms: Boolean, request: MemberMarketingConsentRequest?) {
        sendFirebase(FirebaseEvent(MemberEvent.ACCEPT_THE_TERMS))
        if (terms && request != null) {
            // Built before the branch because the Amplitude event below needs it in both cases,
            // although only the sign-up branch submits it.
            val signUpRequest = signUpUseCase.createSignUpRequest(signUpParam, buildMemberProfileRequest(), request)

            setDialogResult(PendingAction(TermsItem.ACCEPT_THE_TERMS))
            sendAmplitude(AmplitudeEvent(UserActionEvent.SUCCESS_SIGN_UP_WITH_TERMS, signUpRequest.getAmplitudeService().toSignUpInfo()))

            if (signUpParam != null) { // 회원가입
                signUpUseCase.signUpAndPutMarketingParams(signUpRequest, nationalityInputDelegate.getNationality().value!!)
            } else { // 회원정보수정
                // In the edit branch the consent, profile and country updates are three separate
                // calls, and buildMemberProfileRequest is evaluated a second time for putMember.
                signUpUseCase.putMemberMarketingConsent(request)
                signUpUseCase.putMember(buildMemberProfileRequest())
                signUpUseCase.putMemberCountry(nationalityInputDelegate.getNationality().value!!.country)
            }
        } else {
            // Reached when terms is false or the consent view gave no request.
            sendMessageResId(R.string.please_consent_essential_terms)
        }
    }

    /**
     * True only when all four delegates report a valid or present value. It is re-run at the end
     * of every moveToNextStep.
     */
    override fun updateCanProceed() {
        _canProceed.value = (
                nicknameInputDelegate.isNicknameValid() &&
                    genderInputDelegate.hasGender() &&
                    birthYearInputDelegate.isValid() &&
                    nationalityInputDelegate.hasNationality()
                )
    }

    override fun requestStep(step: SignUpField) {
        stepEvent.value = OneShot(step)
    }

    /**
     * Chooses what follows from the step just finished plus how many fields are revealed. For
     * example, a valid nickname with count 1 reveals GENDER and moves to it. With count 2 and no
     * gender, it moves back to GENDER without revealing anything. With count 3, a gender and an
     * invalid birth year, it moves to BIRTH_YEAR.
     */
    override fun moveToNextStep(step: SignUpField) {
        when (step) {
            SignUpField.NICKNAME -> {
                if (nicknameInputDelegate.isNicknameValid() && countSelectedInputs() == 1) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.GENDER
                    updateInputVisibility(SignUpField.GENDER, true)
                } else if (nicknameInputDelegate.isNicknameValid() && !genderInputDelegate.hasGender() && countSelectedInputs() == 2) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.GENDER
                } else if (nicknameInputDelegate.isNicknameValid() && genderInputDelegate.hasGender() && !birthYearInputDelegate.isValid() && countSelectedInputs() == 3) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.BIRTH_YEAR
                } else {
                    setProgressVisible(false)
                }
            }

            // Unlike the other steps, this branch has no else, so the progress indicator is left
            // unchanged when neither condition holds.
            SignUpField.GENDER -> {
                if (genderInputDelegate.hasGender() && countSelectedInputs() == 2) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.BIRTH_YEAR
                    updateInputVisibility(SignUpField.BIRTH_YEAR, true)
                } else if (nicknameInputDelegate.isNicknameValid() && genderInputDelegate.hasGender() && !birthYearInputDelegate.isValid() && countSelectedInputs() == 3) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.BIRTH_YEAR
                }
            }

            // Revealing NATIONALITY here raises the count to 4, so none of the count checks in the
            // earlier branches match afterwards.
            SignUpField.BIRTH_YEAR -> {
                if (genderInputDelegate.hasGender() && birthYearInputDelegate.isValid() && countSelectedInputs() == 3) {
                    setProgressVisible(false)
                    _currentStep.value = SignUpField.NATIONALITY
                    updateInputVisibility(SignUpField.NATIONALITY, true)
                } else {
                    setProgressVisible(false)
                }
            }

            SignUpField.NATIONALITY -> {
                // 최초 1회만 처리
                if (!nationalityInputDelegate.isUserSelected()) {
                    if (nicknameInputDelegate.isNicknameValid() && genderInputDelegate.hasGender() && birthYearInputDelegate.isValid() && nationalityInputDelegate.hasNationality()) {
                        trackFocus(SignUpStep.TERMS)
                        sendDialog(PendingAction(TermsItem.ACCEPT_THE_TERMS))
                    } else if (nicknameInputDelegate.isNicknameValid() && genderInputDelegate.hasGender() && !birthYearInputDelegate.isValid() && nationalityInputDelegate.hasNationality()) {
                        _currentStep.value = SignUpField.BIRTH_YEAR
                    } else if (!nicknameInputDelegate.isNicknameValid() && genderInputDelegate.hasGender() && birthYearInputDelegate.isValid() && nationalityInputDelegate.hasNationality()) {
                        _currentStep.value = SignUpField.NICKNAME
                    }
                    nationalityInputDelegate.setUserSelected(true)
                }
            }

            else -> {
            }
        }
        // Runs for every step, including the empty else branch, so canProceed reflects the latest
        // delegate state.
        updateCanProceed()
    }


    /**
     * Focus loss is ignored. On gain, currentStep moves to the focused field even when it is not
     * one of the four handled below.
     */
    override fun onFocusChanged(hasFocus: Boolean, step: SignUpField) {
        if (hasFocus) {
            _currentStep.value = step
            when (step) {
                SignUpField.NICKNAME -> {
                    stepEvent.value = OneShot(SignUpField.NICKNAME)
                    trackFocus(SignUpStep.NICKNAME)
                    setProgressVisible(true)
                }

                SignUpField.GENDER -> {
                    trackFocus(SignUpStep.GENDER)
                    setProgressVisible(false)
                }

                SignUpField.BIRTH_YEAR -> {
                    trackFocus(SignUpStep.BIRTH_YEAR)
                    // The remote config flag chooses between inline input, which sends a step
                    // event and shows progress, and a picker dialog seeded with the current birth
                    // year.
                    if (RemoteConfigStore.isAbJoinBirthInputType()) {
                        stepEvent.value = OneShot(SignUpField.BIRTH_YEAR)
                        setProgressVisible(true)
                    } else {
                        sendDialog(PendingAction(TermsItem.BIRTH_YEAR, BirthYearSelectionModel(selectedBirthYear = birthYearInputDelegate.getBirthYear().value)))
                        setProgressVisible(false)
                    }
                }

                SignUpField.NATIONALITY -> {
                    trackFocus(SignUpStep.NATIONALITY)
                    // isEnabled() is read before setEnabled(false) below, so the dialog receives
                    // the state from before this focus.
                    sendDialog(PendingAction(TermsItem.NATIONALITY, NationalitySelectionModel(selectedNationality = nationalityInputDelegate.getNationality().value!!, isFirstNationalityInputVisible = nationalityInputDelegate.isEnabled())))
                    setProgressVisible(false)
                    nationalityInputDelegate.setEnabled(false)
                }

                else -> {
                }
            }
        }
    }

    fun emitComplete() {
        // Wrapped in OneShot like stepEvent; it is only fired when emitComplete is called.
        completeEvent.updateValue(OneShot(Unit))
    }

    fun setSignUpParam(param: BaseSignUpParam?) {
        signUpParam = param
    }

    // Members under the names the profile setting binding (ProfileSettingBinding2, Java) reads;
    // each returns or calls the member above that holds or does the same thing.

    fun getNicknameDelegate(): JapanProfileSettingNicknameInputDelegate = nicknameInputDelegate

    fun getGenderViewModel(): GenderViewModel = genderInputDelegate

    fun getBirthYearViewModel(): BirthYearViewModel = birthYearInputDelegate

    fun getNationalityViewModel(): NationalityViewModel = nationalityInputDelegate

    fun getButtonType(): LiveData<BottomButtonType> = bottomButtonType

    /** The step whose title and subtitle the header shows. */
    fun getTitleType(): LiveData<SignUpField> = currentStep

    fun getInputVisibility(): LiveData<EnumMap<SignUpField, Boolean>> = inputVisibilityMap

    /** Selects the bottom button: true once every field is valid ([canProceed]). */
    fun isNicknameValid(): LiveData<Boolean> = canProceed

    fun isProgress(): LiveData<Boolean> = getLoading()

    /**
     * Has no effect until canProceed is true, because submitTerms checks it first.
     */
    fun onBottomButtonClick() = submitTerms()
}
