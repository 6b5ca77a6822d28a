/*
 * Lets the member pick and save a country on a dialog-style screen. bindAdapter sends list item
 * taps to adapterModel's selection. countrySaveAction sends the selected locale's country to the
 * server, stores the returned member and shows a confirmation that leads to a cleared main screen.
 * checkCountry runs countryCheckAction, which either closes the screen or shows a dialog depending
 * on whether the stored member has a registered country.
 */
package com.kotlin.presenter

import io.reactivex.schedulers.Schedulers
import app.view.contract.DialogView
import com.valravo.sister.R
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.member.MemberCountryRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import ui.view.IntCallbackView
import ui.view.LocaleView

class NationalityPresenter : CoroutinePresenter {

    val view: DialogView
    private val adapterView: IntCallbackView
    val adapterModel: LocaleView
    /**
     * Sent to the server as the request's bypass value.
     */
    private val registrationRequired: Boolean

    private val itemSelectedAction: (Int) -> Unit = { adapterModel.selectNationalityAt(it) }

    /**
     * MemberManager.user throws if no member is stored. Without a registered country, a dialog offers to
     * close the app's task. Otherwise the screen refreshes.
     */
    val countryCheckAction: () -> Unit = {
        if (MemberManager.user.hasRegisteredCountry().not()) {
            // The dialog's confirm button calls view.finishAffinity, and its cancel button has
            // only text, with no listener of its own.
            view.showDialog(dialog = createCountryNotSelectedDialog())
        } else {
            view.closeScreen()
        }
    }

    /**
     * selectedLocale is read when the action runs, so the country selected at tap time is sent.
     */
    val countrySaveAction: () -> Unit = {
        requestCountryUpdate(countryCode = adapterModel.selectedLocale.country)
    }

    constructor(
        view: DialogView,
        adapterView: IntCallbackView,
        adapterModel: LocaleView,
        registrationRequired: Boolean
    ) {
        this.view = view
        this.adapterView = adapterView
        this.adapterModel = adapterModel
        this.registrationRequired = registrationRequired
    }

    fun checkCountry() {
        countryCheckAction()
    }

    fun bindAdapter() {
        view.bindListAndButtons()
        // Each selected index is forwarded to adapterModel.selectNationalityAt.
        adapterView.setCallback(itemSelectedAction)
    }

    private fun requestCountryUpdate(countryCode: String) {
        Logger.log("request api: $countryCode")
        // Progress is shown before the call, and doFinally hides it after success, error or
        // disposal.
        view.showProgress()
        // The member id is read from MemberManager.user when the call is built, so a member must
        // already be stored.
        disposables.add(
            Retro.userService
                .updateMemberCountry(
                    id = MemberManager.user.id,
                    body = MemberCountryRequest(
                        country = countryCode,
                        bypass = registrationRequired
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideLoading() }
                .subscribeSuccess {
                    Logger.log("success update")
                    // The stored member is replaced with the server's copy before the dialog
                    // opens, so later reads of MemberManager.user see the saved country.
                    MemberManager.setMember(it.data)
                    view.showDialog(dialog = createCountrySelectedDialog())
                }
        )
    }

    /**
     * Built only when the stored member has no registered country; its texts come from string
     * resources.
     */
    private fun createCountryNotSelectedDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.nationality_not_selected_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_confirm),
            positiveClickListener = { view.finishAffinity() },
            cancelTxt = Resource.getString(R.string.dialog_cancel)
        )
    }

    /**
     * Approving and dismissing both open the main screen on a cleared task, so closing this dialog
     * either way ends in the same state.
     */
    private fun createCountrySelectedDialog(): DialogSimpleWindow {
        // Shown only after a successful update, when the new member is already stored.
        return DialogSimpleWindow(
            title = Resource.getString(R.string.nationality_selected_dialog_title),
            description = Resource.getString(R.string.nationality_selected_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_confirm),
            positiveClickListener = { view.openMainClearTask() },
            onDismissListener = { view.openMainClearTask() }
        )
    }
}
