/*
 * Hosts a bottom bar of tab TextViews inflated from a layout, marks the chosen tab as selected and
 * reports each selection to callbacks supplied by the owner. A tap goes through the click handler,
 * which runs that tab's own select step and then hands off to selectTab. selectTab clears every
 * tab, applies the chosen one again and notifies the listeners. currentTab remembers the last
 * selection, so choosing the same tab again also fires the reselect callback. The hospital and
 * category tabs carry red dots, and whether a dot shows depends on a stored clicked flag that is
 * set when that tab is selected.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.PrefType
import com.kotlin.model.MemberManager
import com.kotlin.util.PrefsStore as PrefStore
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import logging.Logger

class BottomNavigationView(
    context: Context,
    attributeSet: AttributeSet,
) : FrameLayout(context, attributeSet) {
    
    /**
     * Both listeners stay null until the owner sets them, and selectTab skips a null one, so a
     * selection made before registration notifies nobody.
     */
    private var tabSelectedListener: ((MainBottomTabType) -> Unit)? = null
    private var tabReselectedListener: ((MainBottomTabType) -> Unit)? = null
    
    /**
     * Starts as HOME to match the selection made in init, so a first selectTab(HOME) counts as a
     * reselect: the selected listener gets HOME and then the reselected listener gets HOME as
     * well.
     */
    private var currentTab: MainBottomTabType = MainBottomTabType.HOME

    /**
     * Entry point for every tab tap wired in init. selectTab then clears all tabs and applies the
     * tab again, so the final highlight comes from selectTab.
     */
    private val tabClickHandler: (MainBottomTabType) -> Unit = { tabType ->
        Logger.log("click tab : $tabType")
        when (tabType) {
            MainBottomTabType.HOME -> selectHomeTab()
            MainBottomTabType.HOSPITAL -> selectHospitalTab()
            MainBottomTabType.EVENT, MainBottomTabType.JP_EVENT -> selectEventTab()
            MainBottomTabType.REVIEW -> selectReviewTab()
            MainBottomTabType.COMMUNITY -> selectCommunityTab()
            MainBottomTabType.CATEGORY -> selectCategoryTab()
            else -> {}
        }
        selectTab(tabType)
    }

    /**
     * Clears the selected state of all six tab TextViews; selectTab calls this first so that only
     * the newly chosen tab stays highlighted.
     */
    private fun deselectAllTabs() {
        val tabViewIds = listOf(
            ViewIds.homeTab,
            ViewIds.hospitalTab,
            ViewIds.eventTab,
            ViewIds.reviewTab,
            ViewIds.communityTab,
            ViewIds.categoryTab,
        )
        tabViewIds.forEach { id ->
            findViewById<TextView>(id).isSelected = false
        }
    }

    /**
     * Besides highlighting the tab, hides the category red dot and stores the CATEGORY_CLICKED
     * flag that setCategoryTabVisibility reads, so the dot stays hidden on later calls.
     */
    private fun selectCategoryTab() {
        findViewById<TextView>(ViewIds.categoryTab).isSelected = true
        findViewById<FrameLayout>(ViewIds.categoryDot).visibility = View.GONE
        PrefStore.putBoolean2("CATEGORY_CLICKED", true)
    }

    /**
     * The community, event, home and review steps each send one bottom-navigation button event
     * whose third label names the screen; the hospital and category steps handle red dots instead.
     */
    private fun selectCommunityTab() {
        findViewById<TextView>(ViewIds.communityTab).isSelected = true
        Analytics.sendEvent(
            CommunityEventLabels.bottomNavigation,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.chatRoomList
        )
    }

    private fun selectEventTab() {
        findViewById<TextView>(ViewIds.eventTab).isSelected = true
        Analytics.sendEvent(
            CommunityEventLabels.bottomNavigation,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.eventTab
        )
    }

    private fun selectHomeTab() {
        findViewById<TextView>(ViewIds.homeTab).isSelected = true
        Analytics.sendEvent(
            CommunityEventLabels.bottomNavigation,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.mainPage
        )
    }

    /**
     * Follows the same pattern as the category tab, but the clicked flag is stored under
     * PrefType.HOSPITAL_TAB_CLICKED.
     */
    private fun selectHospitalTab() {
        findViewById<TextView>(ViewIds.hospitalTab).isSelected = true
        findViewById<FrameLayout>(ViewIds.hospitalDot).visibility = View.GONE
        PrefStore.putBooleanByType(PrefType.HOSPITAL_TAB_CLICKED, true)
    }

    private fun selectReviewTab() {
        findViewById<TextView>(ViewIds.reviewTab).isSelected = true
        Analytics.sendEvent(
            CommunityEventLabels.bottomNavigation,
            ClickEventLabels.buttonPressed,
            CommunityScreenLabels.procedureReviewList
        )
    }

    /**
     * Read at click time, so the event tab follows the current user's isJapanese value; JP_EVENT
     * and EVENT both highlight the same event tab.
     */
    private fun getEventTabType(): MainBottomTabType = when (MemberManager.user.isJapanese) {
        true -> MainBottomTabType.JP_EVENT
        false -> MainBottomTabType.EVENT
    }

    init {
        // attachToRoot is true, so the tab views become children of this layout, and every
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.bottom_navigation, this, true)
        
        // Set initial selection
        findViewById<TextView>(ViewIds.homeTab).isSelected = true
        
        // Set up click listeners
        findViewById<TextView>(ViewIds.homeTab).setOnClickListener { tabClickHandler(MainBottomTabType.HOME) }
        findViewById<TextView>(ViewIds.hospitalTab).setOnClickListener { tabClickHandler(MainBottomTabType.HOSPITAL) }
        // The lambda calls getEventTabType on each tap rather than capturing one value when init
        // runs.
        findViewById<TextView>(ViewIds.eventTab).setOnClickListener { tabClickHandler(getEventTabType()) }
        findViewById<TextView>(ViewIds.reviewTab).setOnClickListener { tabClickHandler(MainBottomTabType.REVIEW) }
        findViewById<TextView>(ViewIds.communityTab).setOnClickListener { tabClickHandler(MainBottomTabType.COMMUNITY) }
        findViewById<TextView>(ViewIds.categoryTab).setOnClickListener { tabClickHandler(MainBottomTabType.CATEGORY) }
    }
    
    fun setOnTabReselectedListener(listener: (MainBottomTabType) -> Unit) {
        this.tabReselectedListener = listener
    }
    
    /**
     * The dot shows only while the tab is shown and the tab has never been selected. Example: with
     * the flag unset, isVisible true shows the dot; after one category tap the flag is true and
     * the next call hides the dot; isVisible false hides both the tab and the dot.
     */
    fun setCategoryTabVisibility(isVisible: Boolean) {
        findViewById<TextView>(ViewIds.categoryTab).visibility = if (isVisible) VISIBLE else GONE
        val isRedDotVisible = isVisible && !PrefStore.getBoolean2("CATEGORY_CLICKED", false)
        findViewById<FrameLayout>(ViewIds.categoryDot).visibility = if (isRedDotVisible) VISIBLE else GONE
    }
    
    fun setHospitalTabVisibility(isVisible: Boolean) {
        findViewById<TextView>(ViewIds.hospitalTab).visibility = if (isVisible) VISIBLE else GONE
        val isRedDotVisible = isVisible && !PrefStore.getBooleanByType(PrefType.HOSPITAL_TAB_CLICKED, false)
        findViewById<FrameLayout>(ViewIds.hospitalDot).visibility = if (isRedDotVisible) VISIBLE else GONE
    }
    
    fun setOnTabSelectedListener(listener: (MainBottomTabType) -> Unit) {
        this.tabSelectedListener = listener
    }
    
    fun selectTab(tabType: MainBottomTabType) {
        deselectAllTabs()
        
        when (tabType) {
            MainBottomTabType.HOME -> selectHomeTab()
            MainBottomTabType.HOSPITAL -> selectHospitalTab()
            MainBottomTabType.EVENT, MainBottomTabType.JP_EVENT -> selectEventTab()
            MainBottomTabType.REVIEW -> selectReviewTab()
            MainBottomTabType.COMMUNITY -> selectCommunityTab()
            MainBottomTabType.CATEGORY -> selectCategoryTab()
            else -> {}
        }
        
        // The selected listener fires on every call, including repeat selections of the current
        // tab.
        tabSelectedListener?.invoke(tabType)
        
        // Notify when the selected tab is already the current one
        if (tabType == currentTab) {
            tabReselectedListener?.invoke(tabType)
        }
        
        // Updated last so that the comparison above sees the previously selected tab.
        currentTab = tabType
    }
}
