/*
 * Builds the community screen as a tabbed pager: built-in tabs for all, best, a region and doctor
 * come first, then server categories, and each tab is backed by a CommunityListFragment. onResume
 * starts loading when no tabs exist yet. Categories come from the shared CommunityCategories cache
 * or, if that is empty, from an async fetch, and the views are built only after the list is
 * filled. The order of the categories list matches the pager's page positions, so tracking,
 * selection by id and refresh all index it by the current item. onDestroyView drops pending
 * fetches and empties the list so the next resume rebuilds everything.
 */
package com.kotlin.community.ui.fragment

import app.analytics5.AmplitudeLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Refreshable
import com.kotlin.base.ui.BindingFragment
import com.kotlin.community.data.model.response.CommunityCategory
import com.kotlin.community.ui.CommunityListFragment
import com.kotlin.community.ui.temp.CommunityCategoryViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.WriteEnterType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.model.MemberManager
import com.kotlin.util.ScreenTracker
import com.kotlin.view.FontTabLayout
import app.analytics2.RemoteConfigStore
import community.strings.CommunityCategories
import app.databinding.TabPagerBinding
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.animation.TabPagerAdapter
import community.category.FilterScope
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

class CommunityTabFragment : BindingFragment<TabPagerBinding>(), Refreshable {

    override fun getLayoutResId(): Int =
        R.layout.fragment_community_tab

    /**
     * Holds the category fetch subscription. It is cleared in onDestroyView, so a response that
     * arrives after the view is gone does not try to build tabs on it.
     */
    private val disposables = CompositeDisposable()

    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Tab list in page order: the index here equals the pager position and the adapter position.
     */
    private val categories = arrayListOf<CommunityCategory>()

    private fun loadCategories() {
        // A filled cache builds the tabs at once. An empty cache defers building until the fetch
        // succeeds.
        val categories = CommunityCategories.categories
        if (categories.isNotEmpty()) {
            applyCategories(categories)
            initViews()
        } else {
            fetchCategories()
        }
    }

    // The doctor tab follows the fixed tabs; Japanese users have one more fixed tab before it
    private fun addDoctorCategory() {
        val user = MemberManager.getUser()
        if (user != null && user.isJapanese) {
            categories.add(
                3, CommunityCategory(
                    id = -4,
                    name = getString(R.string.doctor),
                    communityTabType = FilterScope.DOCTOR,
                    analyticsScreenName = "의사"
                )
            )
        } else {
            // addCountryCategory has already run at this point. A non-Japanese user with a sido
            // tab gets all, best, doctor, sido, with the sido tab pushed to index 3. Without the
            // sido tab the list has two items, so index 2 appends.
            categories.add(
                2, CommunityCategory(
                    id = -4,
                    name = getString(R.string.doctor),
                    communityTabType = FilterScope.DOCTOR,
                    analyticsScreenName = "의사"
                )
            )
        }
    }

    /**
     * Adds the region tab right after best. Japanese users get a Japan tab named by
     * Locale.JAPAN.displayCountry in the device's display language. Everyone else gets the
     * remote-config sido tab, if one exists.
     */
    private fun addCountryCategory() {
        val user = MemberManager.getUser()
        if (user != null && user.isJapanese) {
            categories.add(
                CommunityCategory(
                    -3,
                    Locale.JAPAN.displayCountry,
                    communityTabType = FilterScope.JAPAN,
                    analyticsScreenName = "지역별"
                )
            )
        } else {
            addSidoCategory()
        }
    }

    private fun addSidoCategory() {
        val sidoTopic = RemoteConfigStore.memberSidoTopic
        // With no topic or no name data, no region tab is added, and the doctor tab then takes
        // index 2.
        if (sidoTopic == null || !sidoTopic.hasNameData()) return
        categories.add(
            CommunityCategory(
                id = RemoteConfigStore.memberSidoTopic!!.id,
                name = RemoteConfigStore.memberSidoTopic!!.name!!,
                communityTabType = FilterScope.SIDO,
                analyticsScreenName = "지역별"
            )
        )
    }

    /**
     * Needs categories filled and the view present. The write button opens the write screen and
     * logs a start-write event for the community tab entered from the bottom.
     */
    private fun initViews() {
        trackCategoryScreen()
        setupViewPager()

        with(requireView().findViewById<Button>(ViewIds.writeCommunityBtn)) {
            setOnClickListener {
                openWriteScreen()
                AmplitudeLogger.trackStartWrite(MainBottomTabType.COMMUNITY, WriteEnterType.BOTTOM)
            }
        }
    }

    /**
     * retry(2) re-subscribes after an error, allowing up to three attempts. Fetching and parsing
     * happen on the io scheduler, and the result is handled on the main thread because it touches
     * views.
     */
    private fun fetchCategories() {
        ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            CommunityCategoryViewModel::class,
            null
        )
            .fetchCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(2)
            .subscribeSuccess {
                // An empty response builds nothing. Because categories stays empty, the next
                // onResume tries to load again.
                if (it.data.isNotEmpty()) {
                    CommunityCategories.categories.clear()
                    // Keeps only positive ids because the built-in tabs use -1 to -4, so
                    // selectCategoryById cannot match a server category to a built-in tab.
                    CommunityCategories.categories.addAll(it.data.filter {
                        it.name.isNotBlank()
                                && it.id > 0
                    })
                    applyCategories(CommunityCategories.categories)
                    initViews()
                }
            }.addTo(disposables)
    }

    /**
     * Japanese users start on page 2, the Japan tab, and that page change fires onPageSelected,
     * which logs the subtab. Page 0 is already current, so ViewPager fires no selection event for
     * it, and the subtab log is sent here directly.
     */
    private fun selectInitialTab() {
        val user = MemberManager.getUser()
        if (user != null && user.isJapanese) {
            requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager).setCurrentItem(2);
        } else {
            requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager).setCurrentItem(0);
            pagerAdapter?.getPageTitle(0)?.let { AmplitudeLogger.trackSubtabOnDocument(0, it) }
        }

    }

    private fun applyCategories(items: List<CommunityCategory>) {
        Logger2.d("document category data: $items")
        // The list is cleared first so repeated calls do not stack duplicate tabs.
        categories.clear()
        categories.add(
            CommunityCategory(
                -1,
                getString(R.string.all), communityTabType = FilterScope.ALL
            )
        )
        categories.add(
            CommunityCategory(
                -2,
                getString(R.string.best),
                communityTabType = FilterScope.BEST
            )
        )
        addCountryCategory()
        addDoctorCategory()
        categories.addAll(items)
    }

    private fun setupViewPager() {
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        // Keeps up to 10 pages on each side of the current one alive rather than recreating their
        // list fragments when swiping.
        requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager).offscreenPageLimit = 10
        with(requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager)) {
            pagerAdapter?.apply {
                // Adds one list fragment per category in list order, which keeps adapter positions
                // aligned with categories.
                categories.forEach {
                    addFragment(
                        it.name, CommunityListFragment.newInstance(
                            it.getCommunityTabType(), it.id,
                            it.name
                        )
                    )
                }
            }
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // On each page change, logs the new screen, slides the write button back into
                // place and logs the tab title with its position.
                override fun onPageSelected(position: Int) {
                    trackCategoryScreen()
                    animateWriteButtonIn()
                    pagerAdapter?.getPageTitle(position)?.let {
                        AmplitudeLogger.trackSubtabOnDocument(position, it)
                    }
                }
            })
        }
        // The tab strip takes its titles from the adapter's page titles.
        requireView().findViewById<FontTabLayout>(ViewIds.tabLayout)
            .setupWithViewPager(requireView().findViewById(ViewIds.communityTabViewPager))

        selectInitialTab()
    }

    /**
     * Refreshes only the visible page. This is a no-op before the adapter exists or when the page
     * is not a CommunityListFragment.
     */
    override fun refresh() {
        ((pagerAdapter?.getItem(
            requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager).currentItem
        ) as? CommunityListFragment)?.refresh())
    }

    fun hasView(): Boolean {
        return view != null;
    }

    fun selectCategoryById(id: Long) {
        if (view == null || requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager) == null || pagerAdapter == null) {
            return;
        }

        val pager = requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager);

        // indexOfFirst returns -1 for an unknown id, and ViewPager clamps a negative item to 0, so
        // the all tab is shown.
        pager.currentItem = categories.indexOfFirst { it.id == id };
    }

    fun trackCategoryScreen() {
        // Returns early before the tabs exist, as on the first onResume, to avoid indexing an
        // empty list.
        if (categories.isEmpty()) {
            return
        }
        val screenName = categories[requireView().findViewById<ViewPager>(ViewIds.communityTabViewPager).currentItem].getAnalyticsScreenName()

        // Fills the DOCUMENT_TAB screen template with the tab's analytics name, formatted with the
        // Korean locale.
        ScreenTracker.trackScreen(
            context,
            String.format(Locale.KOREA, ActivityType.DOCUMENT_TAB.faScreen, screenName)
        )
    }

    /**
     * Resets translationY to 0, undoing moveWriteButtonAboveBottom.
     */
    fun animateWriteButtonIn() {
        requireView().findViewById<Button>(ViewIds.writeCommunityBtn).animate()
            .translationY(0F).start()
    }

    fun openWriteScreen() {
        navi.communityNavigator.openWrite(null)
    }

    companion object {}

    // Child fragments hosted by the pager do not receive results on their own
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in childFragmentManager.fragments) {
            // Only fragments still attached receive the result.
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        // Emptied so the next onResume builds the tabs again on the new view.
        categories.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackCategoryScreen()
        // An empty list means a first resume or a rebuilt view, so the tabs are loaded again.
        if (categories.isEmpty()) {
            loadCategories()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shifts the button down by its bottom margin plus its height. With a margin of 16 px and a
     * height of 48 px, translationY becomes 64 px. animateWriteButtonIn brings it back.
     */
    fun moveWriteButtonAboveBottom() {
        val margin =
            (requireView().findViewById<Button>(ViewIds.writeCommunityBtn).layoutParams as ConstraintLayout.LayoutParams).bottomMargin;
        requireView().findViewById<Button>(ViewIds.writeCommunityBtn).animate()
            .translationY(margin.toFloat() + requireView().findViewById<Button>(ViewIds.writeCommunityBtn).height)
            .start()
    }

}
