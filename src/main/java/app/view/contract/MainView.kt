/*
 * Standalone contract, not extending BaseView, for the main tabbed screen. The caller chooses tabs
 * by MainBottomTabType through setTab, setToolbarTab, showTabPage and refreshTab, and reads the
 * current one with getTabIndex. The per-tab on…TabSelected hooks and the open methods lead to
 * other screens, and separate setters control tab visibility and badge dots.
 */
package app.view.contract

import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.search.value.SearchTabType
import java.util.Locale

interface MainView {
    fun openSplash(locale: Locale)
    fun setTab(page: MainBottomTabType)
    fun setToolbarTab(tab: MainBottomTabType)
    fun onHospitalTabSelected()
    fun showLoginGate()
    fun openNationalitySelection()
    fun openNotifications()
    fun openSnsLogin()
    /**
     * The dot setters take an Int visibility, while the tab visibility setters take a Boolean.
     */
    fun setAlarmDotVisibility(visibility: Int)
    /**
     * content is nullable, while type and id are required.
     */
    fun showReviewDialog(type: AppReviewType, id: Long, content: String?)
    fun showContainer()
    fun getTabIndex(): Int
    fun onReviewTabSelected()
    fun updateStatusBarColor()
    fun showMyPage()
    /**
     * Separate from setToolbarTab and refreshTab. All three tab methods must be implemented.
     */
    fun showTabPage(tab: MainBottomTabType)
    fun onJapanEventTabSelected()
    fun startWriteReview()
    fun setupTabs()
    fun onHomeTabSelected()
    fun setMyPageDotVisibility(visibility: Int)
    /**
     * Both setHospitalTabVisible and setupToolbarAndTabs are declared, so implementors must keep
     * the two consistent.
     */
    fun setHospitalTabVisible(visible: Boolean)
    fun onCommunityTabSelected()
    fun refreshTab(tab: MainBottomTabType)
    fun openPermission()
    fun openProfileSetting()
    fun onCategoryTabSelected()
    fun onEventTabSelected()
    fun setupToolbarAndTabs()
    fun refreshCommunity()
    /**
     * Accepts a null title.
     */
    fun setToolbarTitle(title: String?)
    fun openSearchTab(type: SearchTabType)
    fun setCategoryTabVisible(visible: Boolean)
}
