/*
 * Hosts the event tab's pager. It always has a category page, plus an event-group page for
 * non-Japanese users. The adapter is created lazily and filled only while it is empty, so the same
 * pages are reused when the view is created again. Each page selection logs a screen name built
 * from the current page title. refresh forwards to the current page, and selectTab switches pages
 * after logging. The tab strip is hooked up and shown only when the adapter has more pages than
 * the isGreater(1) check allows.
 */
package com.kotlin.event.ui.fragment

import app.animation.TabPagerAdapter
import app.analytics5.AmplitudeLogger
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.util.Refreshable
import com.kotlin.base.ui.BindingFragment
import com.kotlin.category.ui.CategoryTabFragment
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.isGreater
import com.kotlin.fragment.EventGroupFragment
import com.kotlin.model.MemberManager
import com.kotlin.util.ScreenTracker
import app.databinding.FontTabBinding
import java.util.Locale

class EventTabFragment : BindingFragment<FontTabBinding>(), Refreshable {

    /**
     * Lazy so that childFragmentManager is first used after the fragment is attached; the adapter
     * then outlives view re-creation.
     */
    private val pagerAdapterLazy = lazy { TabPagerAdapter(childFragmentManager) }
    private val pagerAdapter: TabPagerAdapter get() = pagerAdapterLazy.value

    override fun getLayoutResId(): Int {
        return R.layout.fragment_event_tab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    private fun initialize() {
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewPager.offscreenPageLimit = 1

        val pagerAdapter = pagerAdapter
        // This guard stops the pages from being added again each time onViewCreated runs.
        if (pagerAdapter.count == 0) {
            pagerAdapter.addFragment(getString(R.string.category), CategoryTabFragment())
            if (!MemberManager.user.isJapanese) {
                pagerAdapter.addFragment(getString(R.string.pagegroup), EventGroupFragment())
            }
        }
        val viewPager = binding.viewPager
        viewPager.adapter = pagerAdapter
        // Logs only on page changes, so the page shown first is not logged here.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                sendScreenLog()
            }
        })
        if (viewPager.adapter?.let { it.count.isGreater(1) } == true) {
            binding.tabLayout.setupWithViewPager(viewPager)
            binding.tabLayout.visibility = View.VISIBLE
        }
    }

    override fun refresh() {
        // Before the tab shell's pager has added this tab (a deep link at launch) there is nothing to refresh.
        if (!isAdded) return
        // Only the two known page types are refreshed; any other fragment returned is ignored.
        val fragment = pagerAdapter.getItem(binding.viewPager.currentItem)
        if (fragment is CategoryTabFragment) {
            fragment.refresh()
        } else if (fragment is EventGroupFragment) {
            fragment.refresh()
        }
    }

    fun sendScreenLog() {
        // Needs the fragment attached, because it reads the binding and the context.
        if (!isAdded) return
        // faScreen is used as the format pattern, with the current page title as its argument, and
        // Locale.KOREA keeps the formatting fixed.
        val screen = String.format(
            Locale.KOREA,
            ActivityType.EVENT_TAB.faScreen,
            pagerAdapter.getPageTitle(binding.viewPager.currentItem)
        )
        ScreenTracker.trackScreen(
            context,
            screen
        )
    }

    fun selectTab(position: Int) {
        // Positions below 0 or at or above count return without logging or switching.
        if (position < 0 || position >= pagerAdapter.count) return
        // The tab is logged before the switch. A real page change then also fires onPageSelected,
        // which sends the screen log.
        AmplitudeLogger.trackSubtabInEventTab(pagerAdapter.getPageTitle(position))
        binding.viewPager.setCurrentItem(position, true)
    }

}
