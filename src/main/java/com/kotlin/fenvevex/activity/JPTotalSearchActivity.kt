/*
 * Connects a keyword field, a tab strip and a pager to the shared GlobalSearchViewModel. Tab
 * changes and the search key go to the model. In the other direction, the activity observes the
 * model's LiveData to rebuild the tabs, move the pager, hide the keyboard, and open the sort
 * dialog or the filter screens. Each one-shot signal acts only when take() gives a value. The
 * intent is read into the model only on first creation, and every activity result is forwarded to
 * it.
 */
package com.kotlin.fenvevex.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valravo.sister.R
import com.kotlin.base.ui.RawBaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.extension.getSortTypes
import com.kotlin.fenvevex.adapter.SearchTabPagerAdapter
import com.kotlin.fenvevex.japan.data.model.SearchStage
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.fenvevex.view.SearchFilterDialog
import com.kotlin.fenvevex.viewmodel.GlobalSearchViewModel
import com.kotlin.util.KeyboardUtil

/**
 * Total search for Japanese users: a keyword field over one page per [SearchTab]. The pages share
 * [GlobalSearchViewModel], which holds the keyword and filters they search with.
 */
class JPTotalSearchActivity : RawBaseActivity() {
    override val activityType = ActivityType.TOTAL_SEARCH_KEYWORD

    override val layoutResId = R.layout.jp_activity_total_search

    private val viewModel: GlobalSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animation ids turn off the opening transition; finish turns off the closing one the
        // same way.
        overridePendingTransition(0, 0)
        val keywordInput = findViewById<EditText>(R.id.keywordInput)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val pagerAdapter = SearchTabPagerAdapter(this, viewModel)
        viewPager.adapter = pagerAdapter
        // Every tab page stays alive, so a filter change reaches each of them.
        viewPager.offscreenPageLimit = SearchTab.values().size
        // The mediator builds one tab per pager page and takes each tab's title from the adapter.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), viewPager) { tab, position ->
            tab.text = pagerAdapter.getTabTitle(position)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires for swipes and tab taps alike, so the model's current tab stays in step
                // with the pager.
                viewModel.onTabSelected(pagerAdapter.getTabAt(position))
            }
        })
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
        // Returning true only for the search action consumes it; any other action is left to the
        // default handling.
        keywordInput.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { search ->
                if (search) {
                    KeyboardUtil.hideKeyboardFromView(view)
                    viewModel.search(view.text.toString())
                }
            }
        }

        viewModel.tabs.observe(this) { pagerAdapter.setTabs(it) }
        // A tab asked for elsewhere (the all tab's "see more") is shown; a page the pager moves to already is.
        viewModel.currentTabType.observe(this) {
            val position = pagerAdapter.getTabPosition(it)
            // Jumps without smooth scrolling, so no page in between is passed through.
            if (viewPager.currentItem != position) viewPager.setCurrentItem(position, false)
        }
        viewModel.keyboardHidden.observe(this) { it?.take()?.let { KeyboardUtil.hideKeyboardFromView(keywordInput) } }
        viewModel.sortDialog.observe(this) { it?.take()?.let(::showSortDialog) }
        viewModel.locationFilter.observe(this) { it?.take()?.let { navi.searchNavigator.goLocationFilter(SearchStage.RESULT) } }
        viewModel.detailFilter.observe(this) { it?.take()?.let(::openDetailFilter) }

        // A recreated activity keeps its view model, so only a first creation reads the intent.
        if (savedInstanceState == null) {
            // When the extra is missing, intentParam is null and initialize receives null as well.
            val intentParam = intent.getParcelableExtra<FenveVexIntentParam>("intentParam")
            keywordInput.setText(intentParam?.keyword)
            viewModel.initialize(intentParam)
        }
    }

    private fun showSortDialog(tab: SearchTab) {
        val current = viewModel.fenveVexManager.getSortType(tab)
        // The dialog lists the tab's sort types, each paired with true only for the one now in
        // use.
        SearchFilterDialog(
            this,
            SearchFilterDialog.SearchDialogWindow(getString(R.string.sort), tab.getSortTypes().map { it to (it == current) }) {
                // The sort is stored before the refresh, so the refresh searches with it.
                viewModel.fenveVexManager.setSortType(tab, it as SortTypeTotalSearch)
                viewModel.fenveVexManager.forceRefresh(tab.sortType)
            }
        ).show()
    }

    /**
     * Reviews filter by gender and location, events by price and location, hospitals and doctors by
     * location and language.
     */
    private fun openDetailFilter(tab: SearchTab) {
        val manager = viewModel.fenveVexManager
        // Only REVIEW and EVENT pass the manager's current values to their filter screens; any
        // other tab passes just itself.
        when (tab) {
            SearchTab.REVIEW -> navi.searchNavigator.goTotalSearchReviewFilter(manager.gender, manager.locations)
            SearchTab.EVENT -> navi.searchNavigator.goJPTotalSearchPageFilter(manager.costRange, manager.locations)
            else -> navi.searchNavigator.goJPTotalSearchFilter(tab)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first; the model then gets every result, whatever the
        // request code.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so that the closing transition is also none.
        overridePendingTransition(0, 0)
    }
}
