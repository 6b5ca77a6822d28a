/*
 * Main screen top bar built from its own layout plus a menu of search, alarm, my-page and write
 * items. Each item is an action view with a root and an icon, and the alarm and my-page items also
 * have a dot. Every constructor sets the black icons and applies the HOME tab layout, and the
 * attribute constructors then call applyAttributes. setMainBottomTabType reshapes the bar for each
 * bottom tab: HOME gets a 56 dp bar with an inline search box and no title, while other tabs get a
 * 48 dp bar with a title and a search menu item. Clicks on any entry point are reported as a
 * MainToolbarType.
 */
package com.kotlin.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar as AppCompatToolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.RemoteConfigStore
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.toolbar.MainToolbarType
import com.kotlin.model.Resource
import com.kotlin.util.ScreenUtil
import com.kotlin.view.Toolbar

class MainToolbar : Toolbar {

    /**
     * Order matters: the icon fields look up items in the toolbar menu on first access, so they
     * are touched only after inflateMenu.
     */
    constructor(context: Context) : super(context) {
        inflateMenu(R.menu.menu_main)
        searchIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_search_black))
        alarmIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_alert_black))
        myPageIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_mypage_black))
        writeIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_plus_black))

        setMainBottomTabType(MainBottomTabType.HOME)
    }

    /**
     * Same setup as the one-argument constructor, with applyAttributes running after the defaults
     * above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateMenu(R.menu.menu_main)
        searchIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_search_black))
        alarmIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_alert_black))
        myPageIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_mypage_black))
        writeIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_plus_black))

        setMainBottomTabType(MainBottomTabType.HOME)

        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateMenu(R.menu.menu_main)
        searchIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_search_black))
        alarmIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_alert_black))
        myPageIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_mypage_black))
        writeIcon.setImageDrawable(Resource.getDrawable(R.drawable.ic_action_topbar_plus_black))

        setMainBottomTabType(MainBottomTabType.HOME)

        applyAttributes(context, attrs)
    }

    /**
     * Each lazy view is found once through the menu item's action view and then cached. The item
     * and its action view must exist at first access, or the chained calls fail.
     */
    private val myPageRoot: LinearLayout by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.myPageItem)
            .actionView.findViewById<LinearLayout>(R.id.rootView)
    }
    private val searchRoot: LinearLayout by lazy {
        searchMenuItem.actionView.findViewById<LinearLayout>(R.id.rootView)
    }
    private val searchIcon: ImageView by lazy {
        searchMenuItem.actionView.findViewById<ImageView>(R.id.menuItem)
    }
    private val alarmRoot: LinearLayout by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.alarmItem)
            .actionView.findViewById<LinearLayout>(R.id.rootView)
    }
    private val alarmIcon: ImageView by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.alarmItem)
            .actionView.findViewById<ImageView>(R.id.menuItem)
    }
    private val alarmDot: ImageView by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.alarmItem)
            .actionView.findViewById<ImageView>(R.id.dot)
    }
    private val myPageIcon: ImageView by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.myPageItem)
            .actionView.findViewById<ImageView>(R.id.menuItem)
    }
    private val myPageDot: ImageView by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.myPageItem)
            .actionView.findViewById<ImageView>(R.id.dot)
    }
    private val writeRoot: LinearLayout by lazy {
        writeMenuItem.actionView.findViewById<LinearLayout>(R.id.rootView)
    }
    private val writeIcon: ImageView by lazy {
        writeMenuItem.actionView.findViewById<ImageView>(R.id.menuItem)
    }
    private val searchMenuItem: MenuItem by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.searchItem)
    }
    private val writeMenuItem: MenuItem by lazy {
        findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.writeItem)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setAlarmDotVisibility(visibility: Int) {
        alarmDot.visibility = visibility
    }

    fun setMyPageDotVisibility(visibility: Int) {
        myPageDot.visibility = visibility
    }

    /**
     * Attaches toolbar_main directly to this view, then sets the search hint, which needs the hint
     * text view from that layout.
     */
    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.toolbar_main, this, true)
        setHintText()
    }

    /**
     * Replaces earlier handlers rather than adding to them, because each view holds one
     * OnClickListener. Both the HOME search box and the search menu item report SEARCH, so the
     * caller gets the same event whichever tab layout is showing.
     */
    fun setOnMenuItemClickListener(listener: (MainToolbarType) -> Unit) {
        findViewById<ConstraintLayout>(ViewIds.searchLayout).setOnClickListener {
            listener(MainToolbarType.SEARCH)
        }

        searchRoot.setOnClickListener {
            listener(MainToolbarType.SEARCH)
        }
        alarmRoot.setOnClickListener {
            listener(MainToolbarType.ALARM)
        }
        myPageRoot.setOnClickListener {
            listener(MainToolbarType.MY_PAGE)
        }
        writeRoot.setOnClickListener {
            listener(MainToolbarType.WRITE)
        }
    }

    /**
     * Each step reads the same tab. For example, COMMUNITY gives a 48 dp bar with no search box, a
     * visible title, and visible search and write items.
     */
    fun setMainBottomTabType(type: MainBottomTabType) {
        applyToolbarHeight(type = type)
        applySearchLayoutVisibility(type = type)
        applyTitleVisibility(type = type)
        applySearchItemVisibility(type = type)
        applyWriteItemVisibility(type = type)
    }

    private fun applySearchLayoutVisibility(type: MainBottomTabType) {
        val visibility = when (type) {
            MainBottomTabType.HOME -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<ConstraintLayout>(ViewIds.searchLayout).visibility = visibility
    }

    private fun applyTitleVisibility(type: MainBottomTabType) {
        val visibility = when (type) {
            MainBottomTabType.HOME -> View.GONE
            else -> View.VISIBLE
        }
        findViewById<TextView>(ViewIds.titleTxt).visibility = visibility
    }

    private fun applySearchItemVisibility(type: MainBottomTabType) {
        searchMenuItem.isVisible = when (type) {
            MainBottomTabType.HOME -> false
            else -> true
        }
    }

    /**
     * Reassigning layoutParams makes the new height take effect at the next layout. dpToPx turns
     * 56 or 48 dp into pixels for the current screen.
     */
    private fun applyToolbarHeight(type: MainBottomTabType) {
        val toolbar = findViewById<AppCompatToolbar>(ViewIds.toolbarLayout)
        toolbar.layoutParams = toolbar.layoutParams.apply {
            height = ScreenUtil.dpToPx(
                when (type) {
                    MainBottomTabType.HOME -> 56
                    else -> 48
                }
            )
        }
    }

    /**
     * Unlike the other rules, which split HOME from the rest, this one shows the write item only
     * for REVIEW and COMMUNITY.
     */
    private fun applyWriteItemVisibility(type: MainBottomTabType) {
        val isVisible = when (type) {
            MainBottomTabType.REVIEW,
            MainBottomTabType.COMMUNITY -> true
            else -> false
        }
        writeMenuItem.isVisible = isVisible
    }

    // Shows the remotely configured placeholder if present, otherwise the default hint
    fun setHintText() {
        val text = if (RemoteConfigStore.searchPlaceholderText != null) {
            // The A/B flag picks the "a" variant; otherwise the control variant is shown.
            if (RemoteConfigStore.abSearchPlaceholderText) {
                RemoteConfigStore.searchPlaceholderText!!.a.displayText
            } else {
                RemoteConfigStore.searchPlaceholderText!!.control.displayText
            }
        } else {
            Resource.getString(R.string.type_keyword_hint)
        }
        // Runs from inflateLayout, so the hint is set once per inflation. Calling it again picks
        // up newer remote config values.
        findViewById<TextView>(ViewIds.searchHintTxt).text = text
    }

}
