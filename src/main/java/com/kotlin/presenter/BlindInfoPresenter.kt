/*
 * Drives a detail screen that shows a page in a web view and offers a restore request for a blind
 * entry. start sets up and loads the page, then subscribes to the view's click streams, adding
 * each subscription to the shared disposables so that stop can drop them all. The optional
 * blindInfo is read by restore clicks and updated by onActivityResult, so a completed request
 * changes what the next restore click does.
 */
package com.kotlin.presenter

import android.app.Activity
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.BlindInfo
import com.kotlin.model.MemberManager
import app.view.contract.DetailView
import io.reactivex.Observable
import app.analytics2.AnalyticsEvents

class BlindInfoPresenter(
        private val view: DetailView,
        private val url: String,
        private val blindId: Long,
        private val blindInfo: BlindInfo?) : CoroutinePresenter() {

    private fun bindRestoreClicks(observable: Observable<Unit>) {
        disposables.add(observable.subscribe {
            // With no blindInfo, restore clicks are ignored and not even logged.
            if (blindInfo != null) {
                AnalyticsEvents.logButtonClick("BLIND", "BLIND_RESTORE")
                // A positive registration time means a request already exists; onActivityResult
                // sets it, so a click after a successful request shows the toast instead of
                // reopening the form.
                if (blindInfo.restoreRegistedTime > 0) {
                    view.showMessageRes(R.string.toast_already_restore_requested)
                } else {
                    view.openRestoreRequest(blindInfo.id)
                }
            }
        })
    }

    private fun bindDetailClicks(observable: Observable<Unit>) {
        disposables.add(observable.subscribe {
            AnalyticsEvents.logButtonClick("BLIND", "BLIND_INFO_SEE_DETAIL")
            view.showDetail()
        })
    }

    private fun updateOwnerState() {
        val user = MemberManager.getUser()
        // The restore option is visible only to a logged-in user whose id equals blindId; a null
        // user hides it.
        view.setRestoreRequestVisible(user != null && user.id == blindId)
    }

    private fun bindDismissClicks(observable: Observable<Unit>) {
        disposables.add(observable.subscribe {
            view.closeScreen()
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The restore request went through; remember when it was registered
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            if (blindInfo != null) {
                blindInfo.restoreRegistedTime = System.currentTimeMillis()
            }
        }
    }

    fun start() {

        view.setupWebView()
        view.loadPage(url)
        view.setTrackedScreen(ActivityType.BLIND_INFORMATION)
        updateOwnerState()
        bindDetailClicks(view.observeSeeDetailClicks())
        bindRestoreClicks(view.observeRestoreRequestClicks())
        // observeCloseClicks may return null, in which case no dismiss handler is bound.
        view
                .observeCloseClicks()
                ?.let { bindDismissClicks(it) }
    }

    fun stop() {
        // clear leaves the container usable, so a later start can subscribe again.
        disposables.clear()
    }

    fun onHidden() {

    }
}
