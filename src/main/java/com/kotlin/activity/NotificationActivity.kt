/*
 * Shows notifications in a two-page pager: messages at position 0 and activity at position 1, with
 * a settings button visible only on the first page. onCreate inflates the binding, installs the
 * pager adapter, restores the last tab from PrefsStore (default 1), and only then adds a listener
 * that toggles the button and sends a tab-move event. finish writes the current tab back, so the
 * next visit reopens it. Per-tab screen tracking goes through AnalyticsScreenManager, bound to the
 * lifecycle, while onResume reports one screen label for the whole activity.
 */
package com.kotlin.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.fragment.NotificationListFragment
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.kotlin.analytics.AnalyticsScreenManager
import com.kotlin.enumeration.ActivityType
import com.kotlin.fragment.MessageListFragment
import com.kotlin.util.PrefsStore
import com.kotlin.util.ScreenTracker
import app.databinding.NotificationBinding
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels

class NotificationActivity : BaseActivity() {
    /**
     * Both fields start null; the pager adapter creates each fragment on its first request and
     * returns the cached instance after that.
     */
    private var noticeFragment: NotificationListFragment? = null
    private var messageFragment: MessageListFragment? = null

    private lateinit var binding: NotificationBinding

    private fun onSettingsClick(v: View) {
        // Opens message block management; this is reachable only while the button is shown, which
        // is when page 0 is selected.
        AppRouter.openMessageBlockManage(this)
    }

    private fun initPageTracking() {
        AnalyticsScreenManager.initWithViewPager(lifecycle, binding.viewPager) {
            // it is the selected page index: 0 maps to the message tab screen and any other index
            // to the activity tab screen.
            val screen = if (it == 0) {
                ActivityType.NOTIFICATION_MESSAGE_TAB
            } else {
                ActivityType.NOTIFICATION_ACTIVITY_TAB
            }

            ScreenTracker.trackScreen(this, screen.faScreen)
        }
    }

    override fun finish() {
        super.finish()
        // Runs right after super.finish(): 0 means no enter animation for the screen underneath,
        // and this activity leaves with exit_to_right.
        overridePendingTransition(0, R.anim.exit_to_right)

        // Remember the last selected tab for the next visit
        if (::binding.isInitialized) {
            // The isInitialized guard means a finish before onCreate assigned binding stores
            // nothing and reads no view.
            PrefsStore.putInt(
                "NOTIFICATION_RECENT_TAB_INDEX",
                binding.viewPager.currentItem
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar(getString(R.string.notification_title), true)
        // binding must be set here, before any code touches viewPager, tabLayout or finish's save
        // step.
        binding = NotificationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        rightMenuButton?.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_btn_setting_grey)
            setOnClickListener(::onSettingsClick)
        }

        binding.viewPager.apply {
            // With only two pages, a limit of 1 keeps the other tab's page alive while one is
            // shown.
            offscreenPageLimit = 1
            adapter = NotificationPagerAdapter(supportFragmentManager)
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The default of 1 makes a first visit open the activity tab; false jumps to the page
        // without a scroll animation.
        val lastTabIndex = PrefsStore.getInt("NOTIFICATION_RECENT_TAB_INDEX", 1)
        binding.viewPager.setCurrentItem(lastTabIndex, false)
        // No page-change listener is attached yet, so the button's visibility for the restored tab
        // has to be set here by hand.
        rightMenuButton?.visibility = if (binding.viewPager.currentItem == 0) View.VISIBLE else View.GONE

        // Registered after the initial setCurrentItem, so restoring the saved tab does not send a
        // tabMove event.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                rightMenuButton?.visibility = if (position == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The event label is the page title, for example the R.string.message text when
                // position is 0; it is null only if the pager has no adapter.
                Analytics.sendEvent(
                    CommunityEventLabels.notification,
                    ClickEventLabels.tabMove,
                    binding.viewPager.adapter?.getPageTitle(position)?.toString()
                )
            }
        })

        initPageTracking()
    }

    override fun onResume() {
        super.onResume()

        // This label is the same for both tabs; tab-specific screens are reported in
        // initPageTracking.
        Analytics.trackScreen(CommunityMiscLabels.notification)
    }

    /**
     * Declared inner so it can call getString and read and write the activity's cached fragment
     * fields.
     */
    inner class NotificationPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
        /**
         * The array size fixes the page count at 2, and its order must match the positions used in
         * getItem.
         */
        private val titles = arrayOf(getString(R.string.message), getString(R.string.activity_))

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(pos: Int): Fragment {
            // Only position 0 gets the message list; every other position returns the notification
            // list fragment.
            if (pos == 0) {
                if (messageFragment == null) {
                    messageFragment = MessageListFragment()
                }
                return messageFragment!!
            }
            if (noticeFragment == null) {
                noticeFragment = NotificationListFragment()
            }
            return noticeFragment!!
        }

        override fun getPageTitle(pos: Int): CharSequence {
            return titles[pos]
        }
    }
}
