/*
 * Keeps the nickname step's input state in four LiveData fields and turns edits, submissions and
 * recommendation results into input-box states. Typed or submitted text goes through
 * validateNickname: blank text resets the box to NORMAL; other text starts a duplication check on
 * the IO dispatcher. A result that still matches the current text sets ERROR or CORRECT and asks
 * the ProfileSettingActions owner to refresh whether it can proceed. Launches run in the supplied
 * coroutineContext, so cancelling that context stops pending checks and recommendation requests.
 */
package com.kotlin.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.ViewEventSink as DelegateInterface
import com.kotlin.base.coroutine.handle
import com.kotlin.interfaces.InputBoxView
import com.kotlin.profile.data.repository.ProfileSettingRepository
import signup.SignUpField
import translation.RecommendedNicknameRequest
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JapanProfileSettingNicknameInputDelegate(
    override val coroutineContext: CoroutineContext,
    private val delegateInterface: DelegateInterface,
    private val profileSettingViewModelInterface: ProfileSettingActions,
    private val repository: ProfileSettingRepository
) : CoroutineScope {

    /**
     * Current input text. validateNickname reads it with !!, so it must never be set to null.
     */
    private val nickName = MutableLiveData("")

    private val inputStatus = MutableLiveData(InputBoxView.InputBoxState.NORMAL)

    /**
     * Recommended nickname. Only a successful requestRecommendedNickname sets it, and canComplete
     * is compared against it.
     */
    private val originalNickname = MutableLiveData("")

    private val canComplete = MutableLiveData(false)


    /**
     * A true flag means the name is taken, which gives ERROR; false gives CORRECT.
     * updateCanProceed runs after the state changes so the owner sees the new isNicknameValid.
     */
    private fun applyDuplicationResult(
        possibleNameToNameChanged: Boolean,
        withCompleteBtnClick: Boolean
    ) {
        if (possibleNameToNameChanged) {
            inputStatus.value = InputBoxView.InputBoxState.ERROR
        } else {
            inputStatus.value = InputBoxView.InputBoxState.CORRECT
        }
        profileSettingViewModelInterface.updateCanProceed()

        if (withCompleteBtnClick) profileSettingViewModelInterface.moveToNextStep(SignUpField.NICKNAME)
    }

    private fun validateNickname(
        possibleNameToNameChanged: String,
        withCompleteBtnClick: Boolean
    ) {
        // Blank text skips the server check. NORMAL keeps isNicknameValid false, yet a submit
        // still moves to the next step.
        if (possibleNameToNameChanged.isBlank()) {
            inputStatus.value = InputBoxView.InputBoxState.NORMAL
            profileSettingViewModelInterface.updateCanProceed()
            if (withCompleteBtnClick) {
                profileSettingViewModelInterface.moveToNextStep(SignUpField.NICKNAME)
            }
            return
        }
        // Sends nickName.value rather than the parameter. Both callers first store the same text
        // in nickName, so the two agree.
        this.requestCheckNicknameDuplication(nickName.value!!, withCompleteBtnClick)
    }

    private fun requestCheckNicknameDuplication(possibleNameToNameChanged: String, withCompleteBtnClick: Boolean) =
        launch {
            handle(
                async(Dispatchers.IO) {
                    repository.checkNickname(possibleNameToNameChanged)
                }
            ) {
                // Drops stale replies. If "ab" then "abc" is typed, the "ab" reply arrives after
                // nickName is "abc" and is ignored, so an older result cannot mark newer text.
                if (possibleNameToNameChanged == nickName.value) {
                    this@JapanProfileSettingNicknameInputDelegate.applyDuplicationResult(it.data, withCompleteBtnClick)
                }
            }
        }

    fun isNicknameValid(): Boolean {
        // True only for non-blank text whose last check set CORRECT. A pending check (NORMAL),
        // blank text or ERROR all give false.
        return !(nickName.value.isNullOrBlank() || inputStatus.value != InputBoxView.InputBoxState.CORRECT)
    }

    fun onNicknameTextChanged(text: String) {
        nickName.value = text
        // Reset before checking, so the text counts as invalid until the reply arrives.
        inputStatus.value = InputBoxView.InputBoxState.NORMAL
        // With recommendation "Taro", typing "Taro2" gives true and typing "Taro" gives false.
        // With no recommendation yet, the result is always false.
        canComplete.value = !originalNickname.value.isNullOrBlank() &&
                originalNickname.value != text
        validateNickname(text, false)
    }
    fun onRecommendedNicknameSelected(recommendedNickname: String) {
        delegateInterface.setProgressVisible(true)
        // Stores the text without running validateNickname, so the input status keeps its previous
        // value.
        nickName.value = recommendedNickname
        canComplete.value = false
    }

    fun onNicknameSubmitted(text: String) {
        nickName.value = text
        validateNickname(text, true)
    }

    fun onCloseClicked() {
        profileSettingViewModelInterface.requestStep(SignUpField.NICKNAME)
    }

    fun requestRecommendedNickname(locale: Locale) =
        launch {
            // The 300 ms delay runs inside the IO async, before the fetch.
            val result = async(Dispatchers.IO) {
                // Short pause before asking for a recommended nickname
                delay(300)
                repository.fetchUserInfo(
                    RecommendedNicknameRequest(locale.language)
                )
            }
            handle(
                source = result,
                onSuccess = {
                    val name = it.data.nickname
                    if (name.isBlank()) {
                        // A blank recommendation leaves both nickname fields unchanged.
                        delegateInterface.setProgressVisible(true)
                    } else {
                        // postValue delivers later on the main thread. Setting nickName here does
                        // not run validateNickname, so the status is not rechecked.
                        originalNickname.postValue(name)
                        nickName.postValue(name)
                    }
                },
                onError = {
                    delegateInterface.setProgressVisible(false)
                }
            )
        }

    fun getNickname(): LiveData<String> {
        return nickName
    }

    fun getInputStatus(): LiveData<InputBoxView.InputBoxState> {
        return inputStatus
    }

    fun getOriginalNickname(): LiveData<String> {
        return originalNickname
    }

    fun getCanComplete(): LiveData<Boolean> {
        return canComplete
    }

    fun onCompleteClicked() {
        delegateInterface.setProgressVisible(true)
        profileSettingViewModelInterface.requestStep(SignUpField.NICKNAME)
        // Clears the text without validation or a status reset.
        nickName.value = ""
    }

    fun setLoadingVisible(visible: Boolean) {
        // Passes the flag to onFocusChanged for the NICKNAME field.
        profileSettingViewModelInterface.onFocusChanged(
            visible, SignUpField.NICKNAME
        )
    }


    // Members under the names the profile setting binding (ProfileSettingBinding2, Java) calls;
    // each forwards to the member above that does the same thing.

    fun getNicknameInputBoxState(): LiveData<InputBoxView.InputBoxState> = inputStatus

    /** The recommended nickname fetched for the member's locale. */
    fun getRecommendedDefaultText(): LiveData<String> = originalNickname

    /** Whether the recommended nickname chip can take focus: the text differs from it. */
    fun hasFocus(): LiveData<Boolean> = canComplete

    fun onTextChanged(text: String) = onNicknameTextChanged(text)

    fun onComplete(text: String) = onNicknameSubmitted(text)

    fun onRecommendedNicknameClick(recommendedNickname: String) =
        onRecommendedNicknameSelected(recommendedNickname)

    /** The clear button empties the input ([onCompleteClicked]). */
    fun onClearClick() = onCompleteClicked()

    /** Tapping the input asks for the nickname step ([onCloseClicked]). */
    fun onInputClick() = onCloseClicked()

    /** Reports the input's focus to the screen ([setLoadingVisible]). */
    fun onFocusChanged(hasFocus: Boolean) = setLoadingVisible(hasFocus)
}
