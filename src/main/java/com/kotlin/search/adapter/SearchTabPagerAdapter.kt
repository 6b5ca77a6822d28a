/*
 * Supplies the pages of a ViewPager2 of search tabs, one per SearchTabType, in the order given to
 * setTabs. Each page gets callbacks that tag the shared filter and bottom-sheet handlers with its
 * own tab type, so the host can tell which tab asked. The review and evaluation pages also get
 * lambdas that switch to each other through the shared GlobalSearchViewModel. A page's identity is
 * its tab type's ordinal, reported by getItemId and containsItem, which FragmentStateAdapter uses
 * to keep or drop fragments when the list changes.
 */
package com.kotlin.search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.kotlin.model.Resource
import com.kotlin.search.fragment.EventTabFragment
import com.kotlin.search.fragment.SearchDoctorFragment
import com.kotlin.search.fragment.SearchEvaluationTabFragment
import com.kotlin.search.fragment.SearchHospitalFragment
import com.kotlin.search.fragment.SearchReviewFragment
import com.kotlin.search.fragment.SearchResultFragment
import com.kotlin.search.fragment.SearchTabFragment
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.viewmodel.GlobalSearchViewModel

class SearchTabPagerAdapter(
    fm: FragmentActivity,
    private val globalSearchViewModel: GlobalSearchViewModel,
    private val onShowFilterActivityClicked: (SearchTabType) -> Unit,
    private val onShowSearchFilterBottomSheetDialogClick: (SearchTabType) -> Unit
) : FragmentStateAdapter(fm) {

    /**
     * Starts empty, so getItemCount is zero and no page is created until setTabs runs.
     */
    private var tabs: List<SearchTabType> = ArrayList<SearchTabType>()


    /**
     * The index is looked up when the lambda runs, not when the page is built, so it follows later
     * setTabs calls. The evaluation page gets this lambda so that its review sub-tab selects
     * REVIEW.
     */
    private val reviewTabRequest = {
        getViewModel().onTabSelected(SearchTabType.REVIEW, indexOfTab(SearchTabType.REVIEW))
    }

    /**
     * Given to the review page so that its evaluation sub-tab selects EVALUATION.
     */
    private val evaluationTabRequest = {
        getViewModel().onTabSelected(SearchTabType.EVALUATION, indexOfTab(SearchTabType.EVALUATION))
    }

    fun setTabs(data: List<SearchTabType>) {
        // The same types in the same order skip the refresh, so existing page fragments are not
        // rebuilt.
        if (!areTabsEqual(tabs, data)) {
            // Copies the caller's list, so later changes to that list do not change the pages.
            tabs = data.toList()
            notifyDataSetChanged()
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The when must cover every SearchTabType, and position must lie within tabs.
        return when (tabs[position]) {
            SearchTabType.ALL -> {
                SearchResultFragment.create {
                    onShowSearchFilterBottomSheetDialogClick(SearchTabType.ALL)
                }
            }
            SearchTabType.EVENT -> {
                EventTabFragment.newInstance(
                    onShowFilterActivityClicked = {
                        onShowFilterActivityClicked(SearchTabType.EVENT)
                    },
                    onShowSearchFilterBottomSheetDialogClick = {
                        onShowSearchFilterBottomSheetDialogClick(SearchTabType.EVENT)
                    }
                )
            }
            SearchTabType.COMMUNITY -> SearchTabFragment.create()
            SearchTabType.HOSPITAL -> {
                SearchHospitalFragment.create(
                    onShowFilterActivityClicked = {
                        onShowFilterActivityClicked(SearchTabType.HOSPITAL)
                    },
                    onShowSearchFilterBottomSheetDialogClick = {
                        onShowSearchFilterBottomSheetDialogClick(SearchTabType.HOSPITAL)
                    }
                )
            }
            SearchTabType.DOCTOR -> {
                SearchDoctorFragment.create(
                    onShowFilterActivityClicked = {
                        onShowFilterActivityClicked(SearchTabType.DOCTOR)
                    },
                    onShowSearchFilterBottomSheetDialogClick = {
                        onShowSearchFilterBottomSheetDialogClick(SearchTabType.DOCTOR)
                    }
                )
            }
            SearchTabType.REVIEW -> SearchReviewFragment.newInstance(
                onClickSubTabEvalListener =  evaluationTabRequest,
                onShowFilterActivityClicked =  { onShowFilterActivityClicked(SearchTabType.REVIEW) } ,
                onShowSearchFilterBottomSheetDialogClick =  {
                    onShowSearchFilterBottomSheetDialogClick(SearchTabType.REVIEW)
                }
            )
            SearchTabType.EVALUATION -> {
                SearchEvaluationTabFragment.newInstance(
                    onClickSubTabReviewListener =  reviewTabRequest,
                    onShowFilterActivityClicked =  { onShowFilterActivityClicked(SearchTabType.EVALUATION) } ,
                    onShowSearchFilterBottomSheetDialogClick =  {
                        onShowSearchFilterBottomSheetDialogClick(SearchTabType.EVALUATION)
                    }
                )
            }
        }
    }

    override fun getItemCount() = tabs.size

    /**
     * Each tab type yields one fixed ID, so a page keeps its fragment when it moves to another
     * position.
     */
    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    /**
     * Must agree with getItemId. IDs no longer in tabs are reported absent, and their fragments
     * are removed after a change.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.ordinal.toLong() == itemId }

    fun getViewModel(): GlobalSearchViewModel = globalSearchViewModel

    // Falls back to the first tab when the type is not present.
    fun indexOfTab(searchTabType: SearchTabType): Int {
        // Example: with tabs ALL and REVIEW, EVALUATION gives indexOf -1, takeIf turns that into
        // null, and the result is 0.
        return tabs.indexOf(searchTabType)
            .takeIf {
                it >= 0
            } ?: 0
    }

    /**
     * Unlike getTabType, an index outside tabs throws here.
     */
    fun getTabName(index: Int): String = Resource.getString(tabs[index].tabNameResId)

    /**
     * Any index outside tabs, including a negative one, yields ALL.
     */
    fun getTabType(index: Int) = tabs.getOrNull(index) ?: SearchTabType.ALL

    private fun areTabsEqual(
        old: List<SearchTabType>,
        new: List<SearchTabType>
    ): Boolean {
        // Compares by position, so the same types in another order count as changed. For example,
        // ALL, EVENT against ALL, HOSPITAL differs at index 1 and returns false.
        return with(old) {
            if (size != new.size) {
                false
            } else {
                forEachIndexed { index, searchTabType ->
                    if (new[index] != searchTabType) {
                        // Leaves the whole with block with false at the first mismatch.
                        return@with false
                    }
                }
                true
            }
        }
    }
}
