/*
 * Adds SNS id entry to a user-auth presenter. onStart() registers this presenter with the view.
 * bindInputs() subscribes the two shared id-button streams: either button clears and shows the id
 * input, while each one also selects its own type and sets its own hint. Each country-code change
 * clears the selection and the input, hides the keyboard and hides the input again. The info
 * listener hides the keyboard and shows a dialog about the id. All subscriptions go into the
 * inherited disposables.
 */
package com.kotlin.presenter

import android.view.View
import com.valravo.sister.R
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import io.reactivex.Observable
import logging.Logger
import app.view.contract.SnsView

abstract class SnsIdPresenter(private val view: SnsView) : AbsUserAuthPresenter(view) {
    override fun onStart() {
        super.onStart()
        view.attachSnsIdPresenter(this)
    }

    override fun bindCountryCodeChanges(phoneCountryCodeChanges: Observable<CharSequence>) {
        // super binds its own handling first, then this adds a second subscriber to the same
        // stream.
        super.bindCountryCodeChanges(phoneCountryCodeChanges)

        disposables.add(phoneCountryCodeChanges.subscribe { onSnsAuthSubscribed(it) })
    }

    private fun onSnsAuthSubscribed(it: CharSequence) {
        Logger.log("subscribe user auth with sns")
        view.unselectSnsIdTypes()
        view.hideKeyboard()
        view.clearSnsIdInput()
        view.setSnsIdInputVisibility(View.GONE)
    }

    override fun bindInputs() {
        super.bindInputs()
        subscribeSnsIdClicks(kakaoIdBtnClicks, lineIdBtnClicks)
    }

    private fun subscribeSnsIdClicks(kakaoIdClicks: Observable<String>, lineClicks: Observable<String>) {
        // The merged subscription is made first, so on each click the shared stream clears and
        // shows the input before the per-button handler selects the type and sets the hint.
        disposables.add(Observable.merge(kakaoIdClicks, lineClicks).subscribe { onSnsIdButtonClicked(it) })

        disposables.add(kakaoIdClicks.subscribe { onKakaoIdInputHint(it) })
        disposables.add(lineClicks.subscribe { onLineIdInputHint(it) })
    }

    private fun onSnsIdButtonClicked(it: String?) {
        view.clearSnsIdInput()
        view.setSnsIdInputVisibility(View.VISIBLE)
    }

    private fun onKakaoIdInputHint(kakaoIdInputs: String) {
        view.setKakaoIdSelected(true)
        view.setSnsIdHint(Resource.getString(R.string.sns_id_input_for_kakao_hint))
    }

    private fun onLineIdInputHint(lineIdInputs: String) {
        view.setLineIdSelected(true)
        view.setSnsIdHint(Resource.getString(R.string.sns_id_input_for_lined_hint))
    }

    val snsIdInfoClickListener = View.OnClickListener { onSnsIdInfoClicked(it) }
    private fun onSnsIdInfoClicked(it: View?) {
        view.hideSoftKeyboard()
        view.showSnsDialog(createSnsIdInfoDialog())
    }

    private fun createSnsIdInfoDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            title = Resource.getString(R.string.sns_id_info_dialog_title),
            description = Resource.getString(R.string.sns_id_info_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_confirm)
        )
    }

    /**
     * share() lets the merged stream and the per-button subscriber use one upstream subscription.
     * Because the property is lazy, the view's observe method is first called when bindInputs
     * reads it.
     */
    protected val kakaoIdBtnClicks: Observable<String> by lazy {
        view.observeKakaoIdClicks().share()
    }
    protected val lineIdBtnClicks: Observable<String> by lazy {
        view.observeLineIdClicks().share()
    }
    protected val phoneCountryCodes: Observable<CharSequence> by lazy {
        view.observeSnsIdChanges()
    }
}
