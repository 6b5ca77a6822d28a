/*
 * Supplies ViewPager2 with one fragment per SearchTab in the current tab list. setTabs replaces
 * the list only when its contents change, so repeated calls with equal tabs leave the existing
 * pages alone. Item IDs come from each tab's enum ordinal, and containsItem checks the same
 * ordinals. This lets the pager keep a tab's fragment when the tab only moves and drop it when the
 * tab is gone.
 */
package com.kotlin.fenvevex.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.kotlin.fenvevex.fragment.AllTabFragment
import com.kotlin.fenvevex.fragment.DoctorSearchFragment2
import com.kotlin.fenvevex.fragment.EventSearchFragment
import com.kotlin.fenvevex.fragment.ReviewSearchFragment
import com.kotlin.fenvevex.fragment.SearchFragment
import com.kotlin.fenvevex.fragment.SearchResultFragment
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.fenvevex.viewmodel.GlobalSearchViewModel
import com.kotlin.model.Resource

class SearchTabPagerAdapter(
    fm: FragmentActivity,
    globalSearchViewModel: GlobalSearchViewModel
) : FragmentStateAdapter(fm) {

    private var tabs = mutableListOf<SearchTab>()
    /**
     * Compares element by element in order, so the same tabs in a different order count as
     * different.
     */
    private fun sameTabs(list1 : List<SearchTab>, list2 : List<SearchTab>) : Boolean{
        if(list1.size == list2.size){
            for((index, item) in list1.withIndex()){
                if(list2.getOrNull(index) != item){
                    return false
                }
            }
            return true
        }
        return false
    }
    fun setTabs(data : List<SearchTab>){
        val newTabs = sameTabs(tabs, data)
        if(!newTabs){
            // Copied, so later changes to the caller's list cannot alter the pages without a
            // notify.
            tabs = data.toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Any tab other than the cases handled here throws IllegalStateException through error.
        return when (tabs[position]) {
            SearchTab.ALL -> AllTabFragment.newInstance()
            SearchTab.REVIEW -> ReviewSearchFragment.create()
            SearchTab.EVENT -> EventSearchFragment.newInstance()
            SearchTab.COMMUNITY -> SearchFragment.create()
            SearchTab.HOSPITAL -> SearchResultFragment.create()
            SearchTab.DOCTOR -> DoctorSearchFragment2.newInstance()
            else -> error("일본향 평가탭 없음")
        }
    }

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = tabs[position].ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.ordinal.toLong() == itemId }

    /**
     * Falls back to the first page when the tab is not in the list.
     */
    fun getTabPosition(searchTabType: SearchTab): Int =
        tabs.indexOf(searchTabType).takeIf { it >= 0 } ?: 0

    /**
     * Unlike getTabAt, this throws for a position outside the list.
     */
    fun getTabTitle(position: Int): String = Resource.getString(tabs[position].tabNameResId)

    /**
     * Returns ALL for an out-of-range position even when ALL is not among the current tabs.
     */
    fun getTabAt(position: Int): SearchTab = tabs.getOrNull(position) ?: SearchTab.ALL
}
