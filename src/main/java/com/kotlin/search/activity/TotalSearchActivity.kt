/*
 * Runs the total search screen: a search toolbar, a keyword panel, a category area and a
 * ViewPager2 of result tabs, all driven by a GlobalSearchViewModel that is built with one child
 * view model per tab. onCreate hands the toolbar's event streams and the panel listeners to that
 * view model, binds the pager and its tabs, and only then calls initialize with the intent
 * parameter and bindNavigation. bindNavigation subscribes to the view model's LiveData so that it
 * can toggle panels, slide the bottom bar, open sort and filter dialogs and navigate. Most of
 * those events are wrappers read through take(), and a null result skips the update. A separate
 * SearchCategoryViewModel supplies the category list and sub-category navigation.
 */
package com.kotlin.search.activity

import app.analytics5.AmplitudeLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.category.navigation.CategoryNavigation
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.extension.getSortTypesForTab
import com.kotlin.fenvevex.japan.data.model.SearchStage
import com.kotlin.model.MemberManager
import com.kotlin.model.category.CategoryItem
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.search.adapter.SearchTabPagerAdapter
import com.kotlin.search.fragment.SearchDialogFragment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.util.TabMediator
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.view.SearchFilterDialog
import com.kotlin.search.viewmodel.BaseSearchViewModel
import com.kotlin.search.viewmodel.EventSearchViewModel
import com.kotlin.search.viewmodel.GlobalSearchViewModel
import com.kotlin.search.viewmodel.HospitalSearchViewModel
import com.kotlin.search.viewmodel.SearchAllViewModel
import com.kotlin.search.viewmodel.SearchCategoryViewModel
import com.kotlin.search.viewmodel.SearchCommunityViewModel
import com.kotlin.search.viewmodel.SearchDoctorViewModel
import com.kotlin.search.viewmodel.SearchEvaluationTabViewModel
import com.kotlin.search.viewmodel.SearchReviewViewModel
import com.kotlin.searchfilter.fragment.SearchFilterBottomSheetDialogFragment
import com.kotlin.searchfilter.model.TreatmentList
import com.kotlin.util.KeyboardUtil
import com.kotlin.util.ScreenTracker
import app.analytics2.RemoteConfigStore
import app.databinding.SearchBindingBase
import app.search2.SearchDialogKind as DialogType
import com.kotlin.localmodel.RecentSearchKeywordManager
import app.analytics3.NavigationEvent as NavigationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import evaluation.repository.EvaluationRepository
import app.category.Displayable
import app.searchfilter.SearchFilterType as SearchTabClickSource

class TotalSearchActivity : BaseActivity<SearchBindingBase>() {
    private val settings: EvaluationRepository by inject<EvaluationRepository>(EvaluationRepository::class.java)

    private val translateRepository: TranslateRepository by inject<TranslateRepository>(TranslateRepository::class.java)

    /**
     * The child list is wrapped in lazy, so createChildViewModels runs only when the list is first
     * read, after this delegate has produced the parent instance that every child receives.
     */
    private val mainViewModel: GlobalSearchViewModel by viewModel {
        parametersOf(lazy { createChildViewModels(mainViewModel) })
    }

    private val listViewModel: SearchCategoryViewModel by viewModels()

    override val layoutResId = R.layout.total_search_activity

    /**
     * Builds seven child view models that all share the parent. Only the evaluation tab also gets
     * the evaluation and translate repositories.
     */
    private fun createChildViewModels(viewModel: GlobalSearchViewModel): List<BaseSearchViewModel> =
        listOf(
            SearchAllViewModel(viewModel),
            SearchEvaluationTabViewModel(settings, translateRepository, viewModel),
            SearchReviewViewModel(viewModel),
            EventSearchViewModel(viewModel),
            SearchCommunityViewModel(viewModel),
            HospitalSearchViewModel(viewModel),
            SearchDoctorViewModel(viewModel),
        )

    /**
     * Routes a tab's filter click by tab type. REVIEW and EVALUATION share the gender and city
     * filter screen, EVENT gets the cost range and city list, and every other type passes just its
     * type to the generic filter.
     */
    private fun onTabSelected(type: SearchTabType) {
        when (type) {
            SearchTabType.REVIEW, SearchTabType.EVALUATION -> {
                navi.searchNavigator.goTotalSearchReviewFilter(
                    mainViewModel.genderFilter,
                    mainViewModel.cityFilterList
                )
            }

            SearchTabType.EVENT -> {
                navi.searchNavigator.goTotalSearchPageFilter(
                    mainViewModel.costRange,
                    mainViewModel.cityFilterList
                )
            }

            else -> {
                navi.searchNavigator.goTotalSearchFilter(type)
            }
        }
    }

    /**
     * Reads the "intentParam" extra and returns null when it is absent. onCreate passes the result
     * straight to the view model's initialize.
     */
    fun getIntentParam(): SearchIntentParam? {
        return intent.getParcelableExtra("intentParam")
    }

    override val activityType = ActivityType.TOTAL_SEARCH_KEYWORD

    @Suppress("UNUSED_PARAMETER")
    fun onActivityTypeSelectedNoop(activityType: ActivityType) {
    }

    fun onActivityTypeSelected(activityType: ActivityType) {
        // Only an explicit false turns tracking off. A null value, as before the LiveData is first
        // set, still tracks the screen.
        if (mainViewModel.screenLoggingEnabled.value == false) {
            return
        }

        ScreenTracker.trackScreen(this, activityType.faScreen)
    }

    fun hideKeyboard() {
        // When nothing has focus, a new View of this activity stands in as the view passed to the
        // keyboard utility.
        KeyboardUtil.hideKeyboardFromView(currentFocus ?: View(this))
    }

    /**
     * The category area and the search area are mutually exclusive. The categoryAreaVisibleEvent
     * observer picks one of these two methods.
     */
    fun showCategoryArea() {
        binding.categoryArea.isVisible = true
        binding.searchArea.isVisible = false
    }

    fun showSearchArea() {
        binding.categoryArea.isVisible = false
        binding.searchArea.isVisible = true

        // The tag starts unset, so getTag returns null, which is not true. Setting it marks this
        // pager so that the rebuild runs only on the first switch to the search area.
        if (binding.viewPager.getTag(R.id.refreshed) != true) {
            binding.viewPager.setTag(R.id.refreshed, true)

            val view = binding.viewPager
            // Re-apply the adapter once before the first draw so the pages are rebuilt
            view.doOnPreDraw {
                val viewPager = binding.viewPager
                val current = viewPager.currentItem
                // Assigning the same adapter again makes ViewPager2 rebuild its pages. That also
                // resets the position, which is why the position is saved first and restored on
                // the next line.
                viewPager.adapter = viewPager.adapter
                viewPager.currentItem = current
            }
        }
    }

    override fun finish() {
        super.finish()
        // Paired with the call in onCreate, this makes both entering and leaving the screen run
        // without a transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from started activities are handed on unchanged, so the view model decides what
        // each request code means.
        mainViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        val vm = mainViewModel
        val pagerAdapter =
            SearchTabPagerAdapter(
                this,
                vm,
                { type ->
                    AmplitudeLogger.clickSearchFilter(type, SearchTabClickSource.All)
                    onTabSelected(type)
                },
                { type ->
                    AmplitudeLogger.clickSearchFilter(type, SearchTabClickSource.TreatmentCategoryTag)
                    showTreatmentFilter()
                },
            )

        binding.apply {
            viewPager.adapter = pagerAdapter
            setTabTypes(mainViewModel.pagerData)
            setSelectedTab(mainViewModel.currentTabLiveData)
            setConcernFilterState(mainViewModel.concernFilterState)
            // The toolbar's text changes, submits, clear taps and alias or input taps become
            // observables owned by the view model. The toolbar's back button takes the same path
            // as the system back press.
            mainViewModel.setTextChangeObservable(binding.searchToolbar.searchTextChanges())
            mainViewModel.setSearchActionObservable(binding.searchToolbar.searchSubmitEvents())
            mainViewModel.setClearClickObservable(binding.searchToolbar.clearClicks())
            mainViewModel.setLocationClickObservable(binding.searchToolbar.aliasOrInputTaps())
            binding.searchToolbar.backClicks().subscribe { onKeywordChanged() }

            setViewState(listViewModel)
            setCategoryResult(listViewModel.categoryList)

            setFilter(mainViewModel.concernFilterClick)
            setOpTagFilterListener(mainViewModel.opTagFilterListener)
            setRcmdOrRecentListener(mainViewModel.rcmdOrRecentListener)
            setRecentRemoveListener(mainViewModel.recentRemoveListener)
            setRemoveAllListener(mainViewModel.removeAllListener)
            setRcmdData(mainViewModel.autoCompleteItems)
            // Keeps up to seven pages on each side of the current one alive. That count matches
            // the seven child view models.
            viewPager.offscreenPageLimit = 7
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The adapter maps the pager position to its tab type, so the view model
                        // receives both the type and the raw position.
                        mainViewModel.onTabPageSelected(pagerAdapter.getTabType(position), position)
                    }
                },
            )

            bottomSearchBar.setOnClickListener { mainViewModel.onBottomSearchBarClick() }

            // Under variant A the tabs use TabMediator, which is attached from pagerData once a
            // suitable tab list arrives. Every other variant attaches a standard TabLayoutMediator
            // immediately, with plain tab names.
            if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A) {
                val mediator = TabMediator(
                    tabLayout,
                    viewPager,
                    tabConfigStrategy = { tab, position ->
                        bindTabText(
                            adapter = pagerAdapter,
                            tab = tab,
                            position = position,
                        )
                    },
                )

                mainViewModel.pagerData.observe(this@TotalSearchActivity) { types ->
                    syncTabs(mediator, types)
                }
            } else {
                TabLayoutMediator(
                    tabLayout,
                    viewPager,
                ) { tab, position ->
                    bindTabTextPlain(
                        adapter = pagerAdapter,
                        tab = tab,
                        position = position,
                    )
                }.attach()
            }
        }

        vm.initialize(getIntentParam())
        bindNavigation()
    }

    private fun syncTabs(mediator: TabMediator, types: List<SearchTabType>) {
        // Takes the earlier of the REVIEW and EVALUATION positions that are present (the two stand
        // side by side and share one tab). For [ALL, EVALUATION, REVIEW, EVENT] this is 1; with
        // neither present it is -1.
        val initialTabIndex = listOf(SearchTabType.REVIEW, SearchTabType.EVALUATION)
            .map(types::indexOf)
            .filter { it >= 0 }.minOrNull() ?: -1

        // Attaches at most once, and only when the list is non-empty and contains REVIEW or
        // EVALUATION. For example, [ALL, EVENT] gives -1 and leaves the tabs unbound until a later
        // emission contains one of the two.
        val needAttach =
            types.isNotEmpty() &&
                    initialTabIndex >= 0 &&
                    !mediator.isAttached()

        if (needAttach) {
            mediator.attach(TabMediator.TabPositionMapper(initialTabIndex, 2))
        }
    }

    private fun bindTabText(
        adapter: SearchTabPagerAdapter,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = adapter.getTabName(position)
    }

    private fun bindTabTextPlain(
        adapter: SearchTabPagerAdapter,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = adapter.getTabName(position)
    }

    private fun showTreatmentFilter() {
        // Requires at least one treatment tag, because first() throws on an empty list. The first
        // tag's id becomes the sheet's category.
        val categoryItem =
            mainViewModel.treatmentTags.first()

        // Collects the original ids of the treatments already chosen so the sheet opens with them
        // selected. A null selection becomes an empty list.
        val items =
            mainViewModel
                .filterState
                .treatmentItems
                ?.map { i -> i.itemOriginalId }
                ?: emptyList()

        SearchFilterBottomSheetDialogFragment(
            categoryItem.id,
            TreatmentList(items),
        )
            .show(
                supportFragmentManager,
                "javaClass",
            )
    }

    private fun onKeywordChanged() {
        // The view model decides what back means, using whether the keyword panel is showing, for
        // example closing the panel versus finishing.
        mainViewModel.onBackPressed(binding.keywordView.isShowing)
    }

    override fun onResume() {
        super.onResume()

        mainViewModel.onResume()
    }

    override fun onDestroy() {
        mainViewModel.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        mainViewModel.onBackPressed(binding.keywordView.isShowing)
    }

    private fun bindNavigation() {
        // The category list only acts on GO_CATEGORY_SUB with a CategoryItem payload. Any other
        // payload or type is ignored.
        listViewModel.observeNavigation(this) { navigation ->
            when (navigation.type) {
                NavigationType.GO_CATEGORY_SUB -> {
                    val item = navigation.data as? CategoryItem
                    if (item != null) {
                        CategoryNavigation.navigateToSubCategory(this@TotalSearchActivity, item)
                    }
                }

                else -> Unit
            }
        }

        val vm = mainViewModel
        vm.observeNavigation(this) { navigation ->
            when (navigation.type) {
                // Location selection opens the search's own location screen; every other navigation
                // type goes to the navigator.
                NavigationType.GO_LOCATION_SELECT -> navi.searchNavigator.goLocationSelect()
                else -> {
                    globalNavigationDelegate.navigate(navigation.type, navigation.data)
                }
            }
        }

        vm.observeDialog(this) { action ->
            val tabType = action.data as SearchTabType
            when (action.type) {
                DialogType.SEARCH_FILTER_DIALOG -> {
                    val dialog = SearchFilterDialog(
                        this@TotalSearchActivity,
                        SearchFilterDialog.SearchDialogWindow(
                            getString(R.string.sort),
                            buildSortOptions(tabType),
                        ) {
                            // The new sort is stored before the refresh, so the refresh for this
                            // tab already uses it. The event keyword is prepared between the two
                            // steps.
                            mainViewModel.setSortType(
                                tabType,
                                it as SortTypeTotalSearch,
                            )
                            mainViewModel.setKeywordForNewEventIfNeeded()
                            mainViewModel.refreshSearch(
                                tabType.sortType,
                            )
                        },
                    )
                    dialog.show()
                }

                else -> Unit
            }
        }

        vm.observeFinishActivity(this) {
            finish()
        }

        // VisibilityEvent
        vm.keywordPanelVisible.observe(this) { show ->
            if (show) {
                binding.keywordView.setVisible(true)
                if (RecentSearchKeywordManager.getRecentSearchKeywords().isNotEmpty()) {
                    binding.searchToolbar.requestKeywordEditorFocus()
                }

                if (MemberManager.user.isJapanese.not()) {
                    binding.searchToolbar.requestKeywordEditorFocus()
                }

                onActivityTypeSelectedNoop(ActivityType.TOTAL_SEARCH_KEYWORD)
            } else {
                binding.keywordView.setVisible(false)
                hideKeyboard()
                binding.searchToolbar.requestKeywordEditorFocus(false)
                vm.onKeywordPanelHidden()
            }
        }

        vm.recentKeywordDeleteEvent.observe(this) { e ->
            e ?: return@observe
            e.take() ?: return@observe
            // A consumed delete event refreshes the panel's empty-state text, and the event's
            // value itself is not used.
            binding.keywordView.setEmptyTextVisibility()
        }

        // SelectedRegionListEvent
        vm.selectedRegionListEvent.observe(this) { e ->
            e ?: return@observe
            // The same region list updates both the keyword panel and the bottom search bar, so
            // the two stay in sync.
            val list = e.take() ?: return@observe
            binding.keywordView.setSelectedRegionList(list)
            binding.bottomSearchBar.setSelectedRegionList(list)
        }

        // KeywordAliasText
        vm.keywordAlias.observe(this) { text ->
            binding.searchToolbar.setKeywordAlias(text)
        }

        // IsSearchEvent
        vm.searchEvent.observe(this) { e ->
            e ?: return@observe
            if (e.take() != null) {
                // The alias is shown only when the keyword panel is closed and the typed keyword
                // is not blank. A search typed while the panel is open leaves the alias hidden.
                binding.searchToolbar.setAliasVisible(
                    !binding.keywordView.isShowing && !binding.searchToolbar.getKeyword().isBlank(),
                )
            }
        }

        vm.searchButtonVisibleEvent.observe(this) { e ->
            e ?: return@observe
            val enabled = e.take() ?: return@observe
            binding.searchToolbar.setAliasVisible(enabled)
        }

        vm.categoryAreaVisibleEvent.observe(this) { event ->
            event ?: return@observe
            val isShow = event.take() ?: return@observe
            if (isShow) {
                showCategoryArea()
            } else {
                showSearchArea()
            }
        }

        vm.keywordUpdate.observe(this) { event ->
            if (binding.searchToolbar.getKeyword() != event.second) {
                binding.searchToolbar.setKeyword(event.second)
            }
        }

        vm.bottomSearchBarVisibility.observe(this) { event ->
            event ?: return@observe
            // The value is used directly as a View visibility constant. A null value leaves the
            // current visibility in place.
            binding.bottomSearchBar.visibility = event
        }

        // BottomSearchBarVisibilityEvent
        vm.bottomSearchBarShown.observe(this) { visible ->
            if (visible) {
                binding.bottomSearchBar
                    .animate()
                    .translationY(0f)
                    .start()
            } else {
                // The bar must sit in a ConstraintLayout for this cast. Sliding it down by its
                // height plus its bottom margin moves it fully below its resting place; for
                // example, 56 px plus 16 px gives a translation of 72.
                val params = binding.bottomSearchBar.layoutParams
                val bottomMargin = (params as ConstraintLayout.LayoutParams).bottomMargin
                binding.bottomSearchBar
                    .animate()
                    .translationY(
                        binding.bottomSearchBar.height
                            .toFloat() + bottomMargin,
                    )
            }
        }

        // The remaining subscriptions are split into helpers, which all register against this
        // activity's lifecycle.
        observeResult()
        observeOpenActivityType()
        observeOpenActivityTypeSecond()
        observeOpenFilterDialog()
    }

    private fun observeResult() {
        mainViewModel.searchResultEvent.observe(this) { e ->
            e ?: return@observe
            e.take() ?: return@observe
            // Each consumed search result opens the location filter at the RESULT stage.
            navi.searchNavigator.goLocationFilter(SearchStage.RESULT)
        }
    }

    private fun observeOpenActivityType() {
        mainViewModel.screenLogEvent.observe(this) { e ->
            e ?: return@observe
            val activityType = e.take() ?: return@observe
            // These events reach onActivityTypeSelected, which tracks the screen unless logging is
            // switched off.
            onActivityTypeSelected(
                activityType = activityType,
            )
        }
    }

    private fun observeOpenActivityTypeSecond() {
        mainViewModel.activityTypeEvent.observe(this) { e ->
            e ?: return@observe
            val activityType = e.take() ?: return@observe
            onActivityTypeSelectedNoop(
                activityType = activityType,
            )
        }
    }

    private fun observeOpenFilterDialog() {
        // The event's pair supplies the dialog's two arguments. The view model's tag listener
        // receives whatever filters the dialog applies.
        mainViewModel.treatmentTagDialogEvent.observe(this) { filters ->
            SearchDialogFragment.newInstance(
                filters.first,
                filters.second,
            ).apply {
                onFilterApplied = mainViewModel.tagSelectedListener
            }.show(supportFragmentManager, "javaClass")
        }
    }

    /**
     * Pairs each sort option allowed for the tab with whether it is the current sort, and a null
     * tab gives an empty list. For example, if a tab offers three sorts and the second is current,
     * the result is [(s1,false),(s2,true),(s3,false)].
     */
    private fun buildSortOptions(type: SearchTabType?): List<Pair<Displayable, Boolean>> {
        if (type == null) {
            return emptyList()
        }
        val current = mainViewModel.getSortType(type)
        return type.getSortTypesForTab().map { it to (it == current) }
    }

    companion object
}
