/*
 * Shows reviews as tabbed lists in a ViewPager, with an extra Japan tab when the signed-in user is
 * Japanese. Outside callers ask for a tab through selectDefaultTab or selectRecommendTab. The
 * switch happens at once if enough pages are attached; otherwise it is parked in PendingRunnable
 * and run at the end of onCreateView. Each page change resets the write button, sends analytics
 * and tracks the screen. The write button opens the review writer and subscribes to the value
 * event bus, and a matching event jumps to the first tab and ends that subscription.
 */
package com.valravo.sister.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics5.AmplitudeLogger
import app.databinding.ReviewTabBinding
import app.event.ValueEvent
import app.event.ValueEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.material.tabs.TabLayout
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.PendingRunnable
import com.valravo.sister.util.Refreshable
import com.valravo.sister.util.StringUtils2
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.WriteEnterType
import com.kotlin.model.MemberManager
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ScreenTracker
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import io.reactivex.disposables.Disposable
import callback.BackPressListener
import java.util.Locale

class ReviewTabFragment : BaseFragment(), Refreshable, BackPressListener {

    private lateinit var pagerAdapter: ReviewPagerAdapter

    /**
     * getItem returns one of these when it is non-null and otherwise creates a new fragment of the
     * matching list type.
     */
    private var allFragment: ReviewListFragment? = null
    private var japanFragment: ReviewListFragment? = null
    private var bestFragment: ReviewListFragment? = null
    private var recommendFragment: ReviewListFragment? = null
    private var maleFragment: ReviewListFragment? = null

    private lateinit var binding: ReviewTabBinding

    /**
     * Holds the bus subscription from subscribeReviewResults; it is disposed before a new
     * subscription, after a matching result and in onDestroy.
     */
    private var mDisposable: Disposable? = null


    /**
     * Lets public methods check the binding without touching the lateinit property, which would
     * throw before onCreateView.
     */
    fun hasBinding(): Boolean {
        return ::binding.isInitialized
    }

    /**
     * The Best list sits at index 2 for Japanese users (after all and Japan) and at index 1 for
     * everyone else, so both branches select the same list.
     */
    fun selectDefaultTab() {
        try {
            // With fewer than two page views attached the target page may not exist yet, so the
            // switch is deferred until onCreateView has set up the pager.
            if (!hasBinding() || binding.viewPager.childCount < 2) {
                PendingRunnable.getInstance().setRunnable(Runnable { showDefaultTab() })
            } else {
                val me = MemberManager.safeGetUser()
                if (me?.isJapanese == true) {
                    binding.viewPager.setCurrentItem(2, true)
                } else {
                    binding.viewPager.setCurrentItem(1, true)
                }
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }

    }

    private fun showDefaultTab() {
        try {
            val me = MemberManager.safeGetUser()
            if (me?.isJapanese == true) {
                binding.viewPager.setCurrentItem(2, true)
            } else {
                binding.viewPager.setCurrentItem(1, true)
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }

    }

    /**
     * Recommend is index 3 with the Japan tab and index 2 without it, so three attached pages are
     * needed before switching directly.
     */
    fun selectRecommendTab() {
        try {
            if (!hasBinding() || binding.viewPager.childCount < 3) {
                PendingRunnable.getInstance().setRunnable(Runnable { showRecommendTab() })
            } else {
                val me = MemberManager.safeGetUser()
                if (me?.isJapanese == true) {
                    binding.viewPager.setCurrentItem(3, true)
                } else {
                    binding.viewPager.setCurrentItem(2, true)
                }
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }

    }

    private fun showRecommendTab() {
        try {
            val me = MemberManager.safeGetUser()
            if (me?.isJapanese == true) {
                binding.viewPager.setCurrentItem(3, true)
            } else {
                binding.viewPager.setCurrentItem(2, true)
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }

    }

    /**
     * Both lateinit properties are checked because this can be called before the view exists. An
     * out-of-range position gives an empty title, which skips Analytics, but ScreenTracker still
     * gets the formatted name.
     */
    fun logCurrentScreen() {
        if (::pagerAdapter.isInitialized && hasBinding()) {
            val pageTitle = pagerAdapter.getPageTitle(binding.viewPager.currentItem).toString()
            if (StringUtils2.hasText(pageTitle)) {
                Analytics.trackScreen(CommunityMiscLabels.procedureReview + pageTitle)
            }

            // faScreen is used as a format pattern with the page title as its only argument,
            // formatted with the Korean locale.
            val screenName = String.format(
                Locale.KOREA,
                ActivityType.REVIEW_TAB.faScreen,
                pageTitle
            )
            ScreenTracker.trackScreen(context, screenName)
        }
    }

    /**
     * Returning false tells the caller that no page consumed the back press.
     */
    override fun onBackPressed(): Boolean {
        if (currentPage is BackPressListener) {
            return (currentPage as BackPressListener).onBackPressed()
        } else {
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val viewPager: ViewPager
        // From here hasBinding is true, so later tab requests can act directly instead of being
        // parked.
        binding = ReviewTabBinding.inflate(inflater, container, false)
        rootView = binding.root


        viewPager = binding.viewPager
        pagerAdapter = ReviewPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter
        // Keeping three pages on each side alive means that, with four or five tabs, at most one
        // page beyond the limit is dropped and recreated.
        viewPager.offscreenPageLimit = 3
        // Tab labels come from the adapter's getPageTitle, so they follow the titles array order.
        binding.tabLayout.setupWithViewPager(viewPager)

        val me = MemberManager.safeGetUser()
        if (me?.isJapanese == true) {
            // Japanese users open on index 1, the Japan tab; others stay on the default index 0,
            // the all list.
            viewPager.setCurrentItem(1)
            // Scrollable, so five titles scroll instead of being squeezed to fit.
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Slides the write button back to rest in case hideBottomBar moved it off screen.
                showBottomBar()

                val pageTitle = pagerAdapter.getPageTitle(position).toString()
                AmplitudeLogger.trackSubtabOnReview(position, pageTitle)
                Analytics.sendEvent(
                    CommunityEventLabels.procedureReviewTabMove,
                    ClickEventLabels.tabPress,
                    pageTitle
                )
                logCurrentScreen()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        // Runs a tab switch parked by selectDefaultTab or selectRecommendTab now that the adapter
        // is attached.
        val pendingRunnable = PendingRunnable.getInstance().takeRunnable()
        pendingRunnable?.run()


        with(binding.confirmButton) {
            setOnClickListener { onReviewButtonClicked(it) }
        }


        return rootView
    }

    private fun onReviewButtonClicked(view: View) {
        // Subscribing here lets this fragment react when the writer reports a result through the
        // value event bus.
        subscribeReviewResults()
        AmplitudeLogger.trackStartWrite(MainBottomTabType.REVIEW, WriteEnterType.BOTTOM)
    }

    /**
     * Without a context, nothing is started or subscribed. The writer is opened before
     * subscribing, and any live earlier subscription is disposed first, so only one listener is
     * active at a time.
     */
    fun subscribeReviewResults() {
        val context = context ?: return
        AppRouter.startWriteReview(context)
        val disposable = mDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // subscribeOn makes the subscription happen on the Android main thread; errors go to
        // logError instead of crashing.
        ValueEventBus.getObservable(context)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onReviewResult(it) },
                { logError(it) }
            )
            .also {
                mDisposable = it
            }
    }

    private fun onReviewResult(event: ValueEvent) {
        // Events aimed at other targets are ignored. The first match selects the first tab, the
        // all list, and disposes the subscription, so each button press handles one result.
        if (!event.matchesTargetId(ReviewTabFragment::class.java.simpleName)) return
        binding.viewPager.currentItem = 0
        mDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    private fun logError(e: Throwable) {
        DeepLinkHandler.logException(e)
    }

    /**
     * Disposing here stops a pending subscription from calling onReviewResult after the fragment
     * is gone.
     */
    override fun onDestroy() {
        mDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        mDisposable = null
        super.onDestroy()
    }


    /**
     * Only a current page that implements Refreshable is refreshed; otherwise nothing happens.
     */
    override fun refresh() {
        if (currentPage is Refreshable) {
            (currentPage as Refreshable).refresh()
        }
    }

    fun showBottomBar() {
        binding.confirmButton.animate().translationY(0f).start()
    }

    /**
     * The offset is the button height plus its bottom margin. For example, a 120 px button with a
     * 24 px margin moves down 144 px, fully below its resting place. The cast requires the
     * button's parent to be a RelativeLayout.
     */
    fun hideBottomBar() {
        val layoutParams = binding.confirmButton.layoutParams as RelativeLayout.LayoutParams
        val margin = layoutParams.bottomMargin
        binding.confirmButton.animate().translationY((binding.confirmButton.height + margin).toFloat()).start()
    }

    inner class ReviewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Fixed when the adapter is built: five titles for Japanese users, four otherwise.
         * getCount and getPageTitle both read this array.
         */
        private val titles: Array<String>

        init {
            // Japanese users get an extra Japan tab after "all"
            val me = MemberManager.safeGetUser()
            if (me?.isJapanese == true) {
                titles = arrayOf(
                    getString(R.string.all),
                    Locale.JAPAN.getDisplayCountry(Locale.JAPAN),
                    getString(R.string.gangnamsisters_pick_no_space),
                    getString(R.string.customized_review),
                    getString(R.string.man_review)
                )
            } else {
                titles = arrayOf(
                    getString(R.string.all),
                    getString(R.string.gangnamsisters_pick_no_space),
                    getString(R.string.customized_review),
                    getString(R.string.man_review)
                )
            }
        }


        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Position-to-list mapping matches titles: 0 all, then Japan only for Japanese users, then
         * Best, Recommend and Male. The else branch also catches any position past Recommend.
         * Recommend pages are ReviewRecommendFragment instances, which setPrimaryItem checks for.
         */
        override fun getItem(position: Int): Fragment {
            // The user's nationality is read again on every call rather than taken from the titles
            // chosen in init.
            val me = MemberManager.safeGetUser()
            val fragment: ReviewListFragment
            if (me?.isJapanese == true) {
                when (position) {
                    0 -> fragment = allFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.All)
                    }
                    1 -> fragment = japanFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Japan)
                    }
                    2 -> fragment = bestFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Best)
                    }
                    3 -> fragment = recommendFragment ?: ReviewRecommendFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Recommend)
                    }
                    else -> fragment = maleFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Male)
                    }
                }
            } else {
                when (position) {
                    0 -> fragment = allFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.All)
                    }
                    1 -> fragment = bestFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Best)
                    }
                    2 -> fragment = recommendFragment ?: ReviewRecommendFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Recommend)
                    }
                    else -> fragment = maleFragment ?: ReviewListFragment().also {
                        it.setListType(ReviewListFragment.ReviewListType.Male)
                    }
                }
            }
            return fragment
        }

        /**
         * Positions outside the array give an empty title instead of throwing, which
         * logCurrentScreen treats as no title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            if (position >= 0 && position < titles.size) {
                return titles[position]
            }
            return ""
        }

        /**
         * setPrimaryItem is called repeatedly for the same page, so the identity check makes the
         * force-touch guide show only when the recommend page newly becomes the primary one.
         * currentPage always holds the visible page, which back press and refresh delegate to.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, oObject: Any) {
            super.setPrimaryItem(container, position, oObject)
            if (currentPage !== oObject) {
                currentPage = oObject
                if (oObject is ReviewRecommendFragment) {
                    oObject.showForceTouchGuide()
                }
            }
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page whenever the adapter's data
         * set changes, instead of keeping existing fragments.
         */
        override fun getItemPosition(oObject: Any): Int {
            return POSITION_NONE
        }
    }
}
