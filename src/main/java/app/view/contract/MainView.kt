package app.view.contract

import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.search.value.SearchTabType
import java.util.Locale

/**
 * Does not extend BaseView, so it has no shared message, progress or result methods.
 */
interface MainView {
    fun setLocale(locale: Locale)
    fun setPage(page: MainBottomTabType)
    fun selectTab(tab: MainBottomTabType)
    fun onMainBack()
    fun showLoginGate()
    fun showInitialTab()
    fun setVisibleBottomButton()
    fun showPermission()
    fun setPageNumber(position: Int)
    fun showReviewAlertDialog(type: AppReviewType, id: Long, content: String)
    fun showReviewPrompt()
    fun getPageNumber(): Int
    fun viewReviewPage()
    fun goHome()
    fun goMyPage()
    /**
     * Separate from selectTab and selectTabAndRefresh. All three tab methods must be implemented.
     */
    fun reSelectTab(tab: MainBottomTabType)
    fun viewNoticeDialog()
    fun viewAppUpdateDialog()
    fun hideAppUpdateDialog()
    fun viewLogoutDialog()
    fun setBadgeCount(count: Int)
    /**
     * Both setBadgeVisible and hideBadge are declared, so implementors must keep the two
     * consistent.
     */
    fun setBadgeVisible(visible: Boolean)
    fun showSearchActivity()
    fun selectTabAndRefresh(tab: MainBottomTabType)
    fun viewMessageDialog()
    fun viewCouponDialog()
    fun viewLoginDialog()
    fun viewEventDialog()
    fun hideBadge()
    fun refreshCurrentTab()
    fun goExternalUrl(url: String)
    fun openSearchTabActivity(type: SearchTabType)
    fun setLoadingVisible(visible: Boolean)
}
