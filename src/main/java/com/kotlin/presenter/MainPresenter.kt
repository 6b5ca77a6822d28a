/*
 * Drives the main screen by routing toolbar, bottom-tab, tab-reselect and pager events to MainView
 * and logging analytics for them. On each resume it walks an ordered gate (permissions, a pending
 * password-reset deep link, a token with no loaded member, a missing token, profile, then country)
 * and opens the first unmet screen. Only when every check passes does it set up the tabs, refresh
 * member properties and re-run the current tab's handler. Each emission of
 * MemberManager.propertySubject updates the app-review dialog and two badge dots. The Japan login
 * gate runs as a coroutine kept in loginGateJob, which cleanUp cancels.
 */
package com.kotlin.presenter

import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.RemoteConfigStore
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.util.DeepLink
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.enumeration.WriteEnterType
import com.kotlin.enumeration.toolbar.MainToolbarType
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberProperty
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.LocaleUtils
import com.kotlin.util.PermissionChecker
import com.kotlin.util.ScreenTracker
import com.kotlin.util.SkipTimeChecker
import app.view.contract.MainView
import app.event.DeepLinkRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger2
import app.remoteconfig.RemoteConfigRepository

/**
 * toolbarListener and showCurrentTab keep no tab state of their own; they read the current tab
 * back from view.getTabIndex() through MainBottomTabType.getTabType.
 */
class MainPresenter(
    private val view: MainView,
    private val permissionManager: PermissionChecker,
    private val remoteConfigRepository: RemoteConfigRepository,
) : BasePresenter() {

    /**
     * The current tab is resolved on each call, so the same button acts per tab. For example,
     * WRITE on REVIEW starts a review, on COMMUNITY refreshes the community, and on any other tab
     * does nothing and logs nothing.
     */
    val toolbarListener: ((MainToolbarType) -> Unit) = { type ->
        val currentTabType = MainBottomTabType.getTabType(view.getTabIndex())

        when (type) {
            MainToolbarType.MY_PAGE -> {
                AmplitudeLogger.trackMypageTab(currentTabType)
                view.showMyPage()
            }

            MainToolbarType.ALARM -> view.openNotifications()

            MainToolbarType.WRITE -> when (currentTabType) {
                MainBottomTabType.REVIEW -> {
                    AmplitudeLogger.trackStartWrite(currentTabType, WriteEnterType.RIGHT_TOP)
                    view.startWriteReview()
                }
                MainBottomTabType.COMMUNITY -> {
                    AmplitudeLogger.trackStartWrite(currentTabType, WriteEnterType.RIGHT_TOP)
                    view.refreshCommunity()
                }
                else -> Unit
            }
            MainToolbarType.SEARCH -> {
                var searchTabType = SearchTabType.ALL
                // Tabs with no mapping, such as HOME, keep ALL. REVIEW gives EVALUATION only when
                // both remote config values equal variant A; order group A with an effective state
                // of B gives REVIEW.
                searchTabType = when (currentTabType) {
                    MainBottomTabType.HOSPITAL -> SearchTabType.HOSPITAL
                    MainBottomTabType.REVIEW -> if (RemoteConfigStore.evaluationSearchOrderGroup == MultiWayAbVariant.A && RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A) {
                        SearchTabType.EVALUATION
                    } else {
                        SearchTabType.REVIEW
                    }
                    MainBottomTabType.JP_EVENT, MainBottomTabType.EVENT -> SearchTabType.EVENT
                    MainBottomTabType.COMMUNITY -> SearchTabType.COMMUNITY
                    // CATEGORY opens the EVENT search, the same as both event tabs.
                    MainBottomTabType.CATEGORY -> SearchTabType.EVENT
                    else -> searchTabType
                }

                AmplitudeLogger.trackSearchIcon(currentTabType)
                view.openSearchTab(searchTabType)
            }
            else -> Unit
        }
    }

    /**
     * The tab action runs first, then showTabPage and the Amplitude click log. Both of these run
     * for every tab type, including unhandled ones.
     */
    val tabSelectedListener: ((MainBottomTabType) -> Unit) = { type ->
        Logger2.log("tab selected: $type")

        when (type) {
            MainBottomTabType.HOME -> view.onHomeTabSelected()
            MainBottomTabType.HOSPITAL -> view.onHospitalTabSelected()
            MainBottomTabType.REVIEW -> {
                view.onReviewTabSelected()
                AnalyticsEvents.logViewTabReview()
            }
            MainBottomTabType.EVENT -> view.onEventTabSelected()
            MainBottomTabType.COMMUNITY -> view.onCommunityTabSelected()
            MainBottomTabType.CATEGORY -> view.onCategoryTabSelected()
            MainBottomTabType.JP_EVENT -> view.onJapanEventTabSelected()
            else -> Unit
        }

        view.showTabPage(type)
        logTabClick(type)
    }

    /**
     * Unlike tabSelectedListener, this neither switches the page nor logs anything; it only asks
     * the view to refresh the given tab.
     */
    val tabClickListener: ((MainBottomTabType) -> Unit) = {
        view.refreshTab(it)
    }

    /**
     * The pager position is used directly as a tab index, so pager order must match getTabType's
     * mapping for the toolbar title, bottom tab and toolbar tab to agree.
     */
    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val tabType = MainBottomTabType.getTabType(position)

            view.setToolbarTitle(tabType.toolbarTitle)
            view.setTab(tabType)
            view.setToolbarTab(tabType)
        }
    }

    /**
     * The toolbar and tab listeners are set up before subscribing. The subscription is held in
     * disposables.
     */
    fun subscribeMemberProperty() {
        view.setupToolbarAndTabs()

        disposables.add(
            MemberManager.propertySubject.subscribe {
                applyMemberProperty(it)
            }
        )
    }

    /**
     * Repeats the tab actions of tabSelectedListener but skips showTabPage, the click logging and
     * the REVIEW view event, so returning to the screen is not counted as a tab click.
     */
    private fun showCurrentTab() {
        val type = MainBottomTabType.getTabType(view.getTabIndex())

        when (type) {
            MainBottomTabType.HOME -> view.onHomeTabSelected()
            MainBottomTabType.HOSPITAL -> view.onHospitalTabSelected()
            MainBottomTabType.REVIEW -> view.onReviewTabSelected()
            MainBottomTabType.EVENT -> view.onEventTabSelected()
            MainBottomTabType.COMMUNITY -> view.onCommunityTabSelected()
            MainBottomTabType.CATEGORY -> view.onCategoryTabSelected()
            MainBottomTabType.JP_EVENT -> view.onJapanEventTabSelected()
            else -> Unit
        }
    }

    /**
     * Holds at most one login-gate coroutine. A resume that reaches the Japan branch cancels and
     * replaces it, and cleanUp cancels it.
     */
    private var loginGateJob: Job? = null

    fun onResume() {
        // Computed once because it decides both whether the container is shown and whether the
        // splash branch is taken. With a token but no loaded member, the container stays hidden.
        val tokenReadyButMissingMember = isTokenReadyButMissingMember()
        if (!tokenReadyButMissingMember) {
            view.showContainer()
            view.updateStatusBarColor()
        }

        when {
            // The first true condition wins and the later checks are skipped. For example, without
            // permissions even a pending password-reset link waits for a later resume.
            !permissionManager.hasRequiredPermissions() -> view.openPermission()
            // hasDeepLink is true only for a pending password-reset Uri; any other pending value
            // falls through to the token checks.
            hasDeepLink() -> registerDeepLinkValue()
            tokenReadyButMissingMember -> view.openSplash(LocaleUtils.getCurrentLocale())
            isTokenMissing() -> {
                if (LocaleUtils.isJapan()) {
                    loginGateJob?.cancel()
                    // Main.immediate keeps the view calls on the main thread. The coroutine
                    // ignores false emissions, shows the gate on the first true one, and then
                    // cancel() ends it, so the gate appears once per job.
                    loginGateJob = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()).launch {
                        remoteConfigRepository.getActivatedState().collect { isFetched ->
                            if (isFetched) {
                                view.showLoginGate()
                                cancel()
                            }
                        }
                    }
                } else view.openSnsLogin()
            }
            // This branch is reached only with a non-blank token and a loaded member, so
            // hasProfile's null fallback does not apply here.
            !hasProfile() -> view.openProfileSetting()
            !isCountrySetUp() -> view.openNationalitySelection()
            else -> {
                view.setupTabs()
                // isJapaneseUser reads MemberManager.user, which throws with no member; the
                // earlier branches guarantee a member is loaded at this point.
                view.setHospitalTabVisible(isJapaneseUser())
                view.setCategoryTabVisible(isFeatureEnabled())

                MemberManager.refreshMemberProperty()

                showCurrentTab()
            }
        }
    }

    /**
     * Cancelling the job stops a pending remote-config wait from opening the login gate later.
     */
    fun cleanUp() {
        loginGateJob?.cancel()
        ScreenTracker.clearHistory()
    }

    /**
     * launch시 딥링크 존재 유무 체크 (디바이스 권환으로 인해 패스 상황이 아닌 상태)
     */
    private fun hasDeepLink(): Boolean {
        // A missing entry or a value that is not a Uri passes null to isPasswordReset.
        val pending = DeepLinkRegistry.getPendingValue(DeepLinkRegistry.DeepLinkKey.DeepLink)
        val value = pending?.first
        return DeepLink.isPasswordReset(value as? Uri)
    }

    private fun hasProfile(): Boolean {
        return MemberManager.safeGetUser()?.isProfileSet() ?: false
    }

    // 국가 설정
    private fun isCountrySetUp(): Boolean {
        // Under the join-type test, a Korea or Japan locale passes; otherwise only Korea passes.
        // Any other locale needs a registered country. For example, a Japan locale with no country
        // passes only under the join-type test.
        if (RemoteConfigStore.isAbJoinType()) {
            if (LocaleUtils.isKoreaOrJapan()) return true
            if (!LocaleUtils.isKoreaOrJapan() && (MemberManager.safeGetUser()?.hasRegisteredCountry() ?: false)) return true
        } else {
            if (LocaleUtils.isKorea()) return true
            if (!LocaleUtils.isKorea() && (MemberManager.safeGetUser()?.hasRegisteredCountry() ?: false)) return true
        }
        return false
    }

    /**
     * This always returns false, so setCategoryTabVisible always receives false.
     */
    private fun isFeatureEnabled() = false

    private fun isJapaneseUser() = MemberManager.user.isJapanese

    private fun registerDeepLinkValue() {
        // Called only from onResume when a password-reset link is pending.
        DeepLinkRegistry.updateEvent(DeepLinkRegistry.DeepLinkKey.DeepLink, null, Any())
    }

    private fun logTabClick(type: MainBottomTabType) {
        when (type) {
            MainBottomTabType.HOME -> AmplitudeLogger.trackKey(AmplitudeEvent.click_home_tab)

            MainBottomTabType.EVENT, MainBottomTabType.JP_EVENT -> AmplitudeLogger.trackKey(AmplitudeEvent.click_event_tab)

            MainBottomTabType.REVIEW -> AmplitudeLogger.trackKey(AmplitudeEvent.click_review_tab)

            MainBottomTabType.COMMUNITY -> AmplitudeLogger.trackKey(AmplitudeEvent.click_document_tab)

            MainBottomTabType.CATEGORY -> AmplitudeLogger.trackKey(AmplitudeEvent.click_category_tab_bottom_menu)

            MainBottomTabType.HOSPITAL -> AmplitudeLogger.trackKey(AmplitudeEvent.click_hospital_tab)

            else -> Unit
        }
    }

    /**
     * Runs for every propertySubject emission, so the dialog check and both badges follow the
     * latest property.
     */
    private fun applyMemberProperty(property: MemberProperty) {
        checkAppReview(property.appReviewType)
        view.setAlarmDotVisibility(notificationBadgeVisibility(property))
        view.setMyPageDotVisibility(consultationBadgeVisibility(property))
    }

    private fun checkAppReview(state: AppReviewType?) {
        Logger2.log("check app review state: $state")
        // A dialog is shown only for a non-null state once the skip time has passed. MemberManager.user
        // throws if no member is loaded.
        if (state != null && SkipTimeChecker.isTimeToShow(SkipTimeType.APP_REVIEW)) {
            view.showReviewDialog(state, MemberManager.user.id, MemberManager.user.name)
        }
    }

    /**
     * A blank token counts as missing, so this check and isTokenMissing are never both true.
     */
    private fun isTokenReadyButMissingMember() = !AuthTokenStore.getToken().isBlank() && MemberManager.safeGetUser() == null

    private fun isTokenMissing() = AuthTokenStore.getToken().isBlank()

    /**
     * INVISIBLE keeps the dot's layout space. A new message with no new notification still shows
     * the dot.
     */
    private fun notificationBadgeVisibility(property: MemberProperty) = if (property.hasNewNotification() || property.hasNewMessage()) View.VISIBLE else View.INVISIBLE

    private fun consultationBadgeVisibility(property: MemberProperty) = if (property.hasNewConsultation()) View.VISIBLE else View.INVISIBLE
}
