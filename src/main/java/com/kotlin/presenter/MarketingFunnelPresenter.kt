/*
 * Runs the install-survey screen where the user picks how they found the app. start() fills the
 * list with INSTALL_FUNNEL codes sorted by their orders value and subscribes to the start button.
 * Each click is limited to one per 500 ms and handled on the main thread. It is checked so that
 * the ADS_ETC code carries free text, then logs an install_survey event, opens the main screen,
 * closes this one, and stores the chosen channel in preferences and as a user property. stop()
 * clears the subscriptions, so start() must run again to rebind the button.
 */
package com.kotlin.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.PrefType
import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.view.contract.CodeListView
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeLogger

class MarketingFunnelPresenter(private val view: CodeListView) : CoroutinePresenter() {

    private fun bindClicks(inputs: Observable<Unit>) {
        // throttleFirst keeps the first click and drops any others within the next 500 ms, so a
        // double tap cannot run the join twice. An error goes to onJoinFailed and ends the
        // subscription.
        disposables.add(inputs
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onJoinClicked(it) },
                { onJoinFailed(it) }
            )
        )
    }

    private fun onJoinClicked(it: Unit) {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "JOIN_SURVEY")

        val selected = view.getSelectedCode()
        if (isInputValid(selected, true)) {
            // Blank free text falls back to the code's codeName. For example, a code with codeName
            // X and text "" gives X, while (ADS_ETC, "friend") gives "friend". With no code
            // selected and blank text, the channel is null.
            val marketingChannel = when {
                selected.second.isNullOrBlank() -> selected.first?.codeName
                else -> selected.second
            }

            sendInstallFunnelLog(selected)

            view.openMainClearTop()
            view.closeScreen()

            PrefsStore.putStringByType(PrefType.MARKETING_FUNNEL, marketingChannel)
            AnalyticsLogger.setUserProperties {
                AmplitudeLogger.trackMarketingChannelSurvey(marketingChannel)
            }
        }
    }

    private fun onJoinFailed(throwable: Throwable) {
        DeepLinkHandler.logError(throwable)
    }

    private fun sendInstallFunnelLog(selected: Pair<Code?, String?>) {
        // Nothing is sent when no code is picked. member_id comes from safeGetUser() and can be
        // null.
        if (selected.first == null) return

        FirebaseTracker.newEvent("install_survey")
            .putLong("member_id", MemberManager.safeGetUser()?.id)
            .putString("funnel_code", selected.first?.code)
            .putString("etc_contents", selected.second)
            .send()
    }


    /**
     * The wrapper's flag is true only for codes whose orders value equals 1.
     */
    private fun codeLists(): List<CodeWrapper> {
        return CodeRepository.copyCodes()
            .filter { it.codeType == CodeType.INSTALL_FUNNEL }
            .sortedWith(FunnelCodeComparator())
            .map { CodeWrapper(it, it.orders == 1)}
    }

    // "ADS_ETC" needs a free-text answer
    private fun isInputValid(selected: Pair<Code?, String?>, alert: Boolean): Boolean {
        val etc = selected.first?.code == "ADS_ETC"
        if (etc && selected.second.isNullOrBlank()) {
            // With alert false the check fails without a message; the only caller here passes
            // true.
            if (alert) view.showMessageRes(R.string.please_input)
            return false
        }
        return true
    }

    fun openMain() = view.openMainClearTop()

    fun start() {
        view.setTrackedScreen(ActivityType.MARKETING_FUNNEL)
        view.setupCodeList()
        view.setCodes(codeLists())
        bindClicks(view.observeStartClicks())
    }

    fun onResume() {
    }

    fun stop() {
        disposables.clear()
    }

    /**
     * Orders codes by ascending orders value. Equal values compare as 0, and sortedWith is stable,
     * so ties keep the order returned by the repository.
     */
    class FunnelCodeComparator : Comparator<Code> {
        private val comparator = compareBy<Code> { it.orders }
        override fun compare(o1: Code, o2: Code): Int {
            return comparator.compare(o1, o2)
        }

    }
}
