/*
 * Shows community search results in a SearchFilterPageBinding list, using the
 * SearchCommunityViewModel held by the shared search view model. After the base setup,
 * onViewCreated registers adapter click listeners that look up the item at the clicked position
 * and pass it to the view model. It also observes view-model events that remove, append or replace
 * rows, toggle the alias row, set the keyword and open a community's detail screen through
 * AppRouter. The RecyclerView receives the adapter, a scroll listener and a divider decoration.
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import app.databinding.SearchFilterPageBinding
import com.valravo.sister.util.AppRouter
import com.kotlin.community.data.model.response.Community
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.search.adapter.SearchResultAdapter2
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.SearchCommunityViewModel

class SearchTabFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {

    // The community tab's view model is held by the shared search view model.
    override val viewModel: SearchCommunityViewModel by lazy {
        // Resolved lazily on first access, which happens during the base onViewCreated. first()
        // throws NoSuchElementException if tabViewModels holds no SearchCommunityViewModel at that
        // point.
        sharedViewModel.tabViewModels.value.filterIsInstance<SearchCommunityViewModel>().first()
    }

    override val searchAdapter: SearchResultAdapter2 by lazy {
        SearchResultAdapter2()
    }

    fun openCommunity(id: Long, followState: Boolean) {
        AppRouter.openCommunityDetail(requireContext(), id, null, followState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(searchAdapter) {
            // The click is ignored when getItem finds no Community at that position. The survey
            // listener below does the same for a FeatureSurvey.
            setOnCommunityClickListener { position, isFromMenu ->
                getItem<Community>(position)?.let {
                    viewModel.communityClickHandler(it, position, isFromMenu)
                }
            }
            setOnSurveyClickListener { position, isFromMenu ->
                getItem<FeatureSurvey>(position)?.let {
                    viewModel.surveyClickHandler(it, position, isFromMenu)
                }
            }
            // A helper-row click runs the view model's refreshAction directly.
            setOnHelperClickListener(viewModel.refreshAction)
        }

        // The survey row at the emitted position is removed from the adapter.
        viewModel.surveyPosition.observe(viewLifecycleOwner) {
            it?.take()?.let { position ->
                searchAdapter.removeItemAt(position)
            }
        }

        // This event appends a page of communities, while communityData below replaces the results
        // with the alias, data and survey.
        viewModel.communityList.observe(viewLifecycleOwner) {
            it?.take()?.let { list ->
                searchAdapter.appendCommunities(list)
            }
        }

        viewModel.communityData.observe(viewLifecycleOwner) {
            it?.take()?.let { data ->
                searchAdapter.setSearchResults(data.searchAlias, data.data, data.survey)
            }
        }

        viewModel.hasNextPage.observe(viewLifecycleOwner) {
            it?.take()?.let { hasNext ->
                searchAdapter.setShowAlias(hasNext)
            }
        }

        viewModel.aliasValue.observe(viewLifecycleOwner) {
            it?.take()?.let { alias ->
                searchAdapter.setKeyword(alias)
            }
        }

        // The pair's first value is the community id and its second is the follow state passed to
        // AppRouter.
        viewModel.followState.observe(viewLifecycleOwner) {
            it?.take()?.let {
                openCommunity(it.first, it.second)
            }
        }

        binding.recyclerView.apply {
            adapter = searchAdapter
            // The tab view model's tabViewModel receives the list's scroll callbacks.
            addOnScrollListener(viewModel.tabViewModel)
            // The divider is configured with the adapter's helper, community and survey view
            // types.
            addItemDecoration(
                SearchItemDecorations.lightGrayDivider(
                    searchAdapter.helperViewType,
                    searchAdapter.communityViewType,
                    searchAdapter.surveyViewType
                )
            )
        }
    }

    companion object {
        fun create(): SearchTabFragment = SearchTabFragment()
    }
}
