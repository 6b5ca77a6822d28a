/*
 * Runs the account withdrawal screen. bind() fills the options from the ACCOUNT_DEL_REASON codes
 * and subscribes to option, reason text, agreement and withdraw-click streams. Every change to an
 * input re-runs validateInput without messages to set whether the button is selected. A click
 * validates again with messages, then shows a confirm dialog whose action calls withdraw(). A
 * successful withdrawal disposes every subscription, logs the user out and shows a completion
 * dialog. The checked option index is used as a position in reasonCodes, so the order given to
 * setOptions must match.
 */
package com.kotlin.presenter

import android.view.View
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.kotlin.enumeration.CodeType
import com.kotlin.extension.subscribeInBackground
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.Code
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.model.member.MemberWithdrawRequest
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler
import com.valravo.sister.App
import com.valravo.sister.util.AppRouter
import com.kotlin.util.UserSessionManager
import app.view.contract.SelectionView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import community.strings.CommunityMiscLabels

class WithdrawPresenter(private val memberId: Long, private val view: SelectionView) : BasePresenter() {

    /**
     * Loaded once on first use, normally by bind's setOptions, so option indexes and code
     * positions stay aligned.
     */
    private val reasonCodes: List<Code> by lazy {
        CodeRepository.getCodesByType(CodeType.ACCOUNT_DEL_REASON)
    }

    /**
     * Its button finishes every activity in the task's affinity and opens the main screen with a
     * cleared task.
     */
    private val completeDialog: DialogSimpleWindow by lazy {
        val title = Resource.getString(R.string.member_withdrawal_finished)
        val prompt = Resource.getString(R.string.app_will_be_closed)
        val label = Resource.getString(R.string.confirm)
        val click = View.OnClickListener {
            view.finishAffinity()
            AppRouter.openMainClearTask(App.appContext)
        }
        DialogSimpleWindow(
            title = title,
            description = prompt,
            positiveTxt = label,
            positiveClickListener = click,
            cancelable = false
        )
    }

    private fun refreshButton() {
        view.setWithdrawButtonSelected(validateInput(false))
    }

    /**
     * When the checked index lies outside reasonCodes, no request is sent.
     */
    fun withdraw() {
        val code =
            getCodeAt(view.getCheckedOption().index)?.code ?: return
        val completable = ApiServices.userService
            .withdrawMember(
                memberId,
                MemberWithdrawRequest(code, view.getReasonText())
            )
            .subscribeInBackground()
            .doOnSubscribe(this::showProgress)
            .doFinally(this::hideProgress)
        // Disposing the shared disposables ends every input and click subscription from bind
        // before the session is logged out.
        completable.subscribeSuccess {
            disposables.dispose()
            UserSessionManager.logOut()
            view.showWithdrawCompleteDialog(completeDialog, view.getCheckedOption().value)
        }
    }

    /**
     * For example, index 3 with three codes returns null.
     */
    private fun getCodeAt(index: Int): Code? {
        if (index !in reasonCodes.indices) return null
        return reasonCodes[index]
    }

    /**
     * The checks run in order, and the first one that fails decides the result and its message;
     * messages appear only when showError is true. The ETC code needs at least 20 characters of
     * text, so ETC with a 15-character reason shows the ETC hint even when agreement is also
     * unchecked.
     */
    private fun validateInput(showError: Boolean): Boolean {
        val selectedCode = getCodeAt(view.getCheckedOption().index)
        val text = view.getReasonText()
        val checked = view.isAgreeChecked()
        return when {
            selectedCode == null -> {
                if (showError) view.showMessageRes(R.string.member_withdrawal_reason_question)
                false
            }

            selectedCode.code == "ETC" && text.length < 20 -> {
                if (showError) view.showMessageRes(R.string.member_withdrawal_etc_hint)
                false
            }

            !checked -> {
                if (showError) view.showMessageRes(R.string.member_withdrawal_agree_please)
                false
            }

            else -> {
                true
            }
        }
    }

    private fun bindInputs(
        optionsObservable: Array<Observable<Unit>>,
        textObservable: Observable<CharSequence>,
        checkedObservable: Observable<Boolean>
    ) {
        // An empty options array creates no subscription; otherwise an emission from any option
        // refreshes the button.
        optionsObservable
            .takeIf { it.isNotEmpty() }
            ?.let { Observable.mergeArray(*it) }
            ?.subscribe({ onAgreementChanged(it) }, ::onBindError)
            ?.let(disposables::add)
        textObservable
            .subscribe({ onReasonTextChanged(it) }, ::onTextError)
            .let(disposables::add)
        checkedObservable
            .subscribe({ onCheckedChanged(it) }, ::onCheckedError)
            .let(disposables::add)
    }

    private fun onAgreementChanged(it: Unit) {
        refreshButton()
    }

    private fun onReasonTextChanged(it: CharSequence) {
        refreshButton()
    }

    private fun onCheckedChanged(it: Boolean) {
        refreshButton()
    }

    private fun bindWithdrawClick(
        withdrawClickObservable: Observable<Unit>
    ) {
        // Each click is validated with messages shown, and the confirm dialog appears only when
        // every check passes.
        withdrawClickObservable
            .subscribe({
                if (validateInput(true))
                    view.showWithdrawConfirmDialog { withdraw() }
            }, ::onClickError)
            .let(disposables::add)
    }

    /**
     * The Disposable parameter only fits the doOnSubscribe signature, and the progress message is
     * empty.
     */
    private fun showProgress(d: Disposable) {
        view.showProgress("")
    }

    private fun hideProgress() {
        view.hideLoading()
    }

    /**
     * Errors end the stream that raised them and are otherwise ignored.
     */
    private fun onBindError(error: Throwable) {
    }

    private fun onTextError(error: Throwable) {
    }

    private fun onCheckedError(error: Throwable) {
    }

    private fun onClickError(error: Throwable) {
    }

    /**
     * Options must be set before the streams are bound so that indexes reported by the view refer
     * to the loaded codes.
     */
    fun bind() {
        view.setOptions(reasonCodes.map {
            it.codeName
        })

        bindInputs(
            optionsObservable = view.getSelectionObservables(),
            textObservable = view.observeTextInput(),
            checkedObservable = view.observeChecked()
        )

        bindWithdrawClick(
            withdrawClickObservable = view.observeWithdrawClicks()
        )
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Only records the screen view in Analytics.
     */
    fun openHelp() {
        Analytics.trackScreen(CommunityMiscLabels.accountWithdraw)
    }
}
