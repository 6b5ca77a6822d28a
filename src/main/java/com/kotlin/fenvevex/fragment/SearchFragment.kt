/*
 * Shows community search results in the list inherited from SearchTabFragment, using its own
 * CommunityViewModel and a lazily built SearchResultAdapter. In onViewCreated the adapter's click
 * listeners forward the tapped item to the view model. The view model's LiveData streams flow back
 * into the adapter as full results, appended communities, removals, alias settings and keyword
 * changes. Every stream carries OneShot events, and each handler acts only when take() returns a
 * value. A follow-status event opens the community detail screen through AppRouter instead.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.databinding.FenveVexBinding
import app.search.model.FenveVexCommunityData
import app.state2.OneShot
import com.valravo.sister.util.AppRouter
import com.kotlin.community.data.model.response.Community
import com.kotlin.fenvevex.adapter.SearchResultAdapter
import com.kotlin.fenvevex.util.DividerDecorations
import com.kotlin.fenvevex.viewmodel.CommunityViewModel
import com.kotlin.model.featuresurvey.FeatureSurvey

class SearchFragment : SearchTabFragment() {

    /**
     * Built on the first read of searchAdapter and reused after that.
     */
    private val searchAdapterLazy = lazy { SearchResultAdapter() }
    /**
     * The view model lives in this fragment's own store and is built from the shared view model's
     * fenveVexManager on first access.
     */
    private val viewModelLazy =  createViewModelLazy(
        CommunityViewModel::class,
        { viewModelStore },
    ) {
        createViewModelFactory {
            CommunityViewModel(sharedViewModel.fenveVexManager)
        }
    }

    override val searchAdapter: SearchResultAdapter
        get() = searchAdapterLazy.value
    override val viewModel: CommunityViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAdapter.run {
            // A null from getItemAt drops the click without calling the view model.
            setCommunityClickListener { position: Int, isFollow: Boolean ->
                getItemAt<Community>(position)?.let {
                    viewModel.communityClickHandler(it, position, isFollow)
                }
            }
            setSurveyClickListener { position: Int, answer: Boolean ->
                getItemAt<FeatureSurvey>(position)?.let {
                    viewModel.surveyClickHandler(it, position, answer)
                }
            }
            // refreshAction is passed straight in as the helper row's handler, not wrapped in a
            // position lookup like the two listeners above.
            setHelperClickListener(viewModel.refreshAction)
            // The observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again on the next onViewCreated.
            viewModel.surveyPosition.observe(viewLifecycleOwner, ::onItemRemoved)
            viewModel.communities.observe(viewLifecycleOwner, ::onCommunitiesLoaded)
            viewModel.searchResult.observe(viewLifecycleOwner, ::onSearchResultsChanged)
            viewModel.isAliasSearch.observe(viewLifecycleOwner, ::onAliasEnabledChanged)
            viewModel.alias.observe(viewLifecycleOwner, ::onKeywordChanged)
            viewModel.followStatus.observe(viewLifecycleOwner, ::onCommunityDetailRequested)
        }
        with(binding) {
            listView.run {
                adapter = this@SearchFragment.searchAdapter
                // The view model's searchHelper receives the list's scroll events.
                addOnScrollListener(viewModel.searchHelper)
                // The divider gets the adapter's helper, community and survey view types so it can
                // pick rows by type.
                addItemDecoration(
                    DividerDecorations.createLightGrayDivider(
                        searchAdapter.getHelperViewType(),
                        searchAdapter.getCommunityViewType(),
                        searchAdapter.getSurveyViewType()
                    )
                )
            }
        }
    }

    private fun onKeywordChanged(event: OneShot<String>?) {
        event?.take()?.let {
            searchAdapter.setKeyword(it)
        }
    }

    fun openCommunityDetail(communityId: Long, isFollow : Boolean) {
        AppRouter.openCommunityDetail(requireContext(), communityId,null,isFollow)
    }

    private fun onCommunityDetailRequested(event: OneShot<Pair<Long, Boolean>>?) {
        // The pair is destructured as community id first, then the follow flag.
        event?.take()?.let { (id, isFollow) ->
            openCommunityDetail(id, isFollow)
        }
    }


    /**
     * Removes whatever row position the view model reports on surveyPosition.
     */
    private fun onItemRemoved(event: OneShot<Int>?) {
        event?.take()?.let {
            searchAdapter.removeItem(it)
        }
    }

    /**
     * Loaded communities go to appendCommunities, while onSearchResultsChanged hands a full result
     * set to setSearchResults.
     */
    private fun onCommunitiesLoaded(event: OneShot<List<Community>>?) {
        event?.take()?.let {
            searchAdapter.appendCommunities(it)
        }
    }

    /**
     * Alias, data list and survey list all come from the one event and are passed together.
     */
    private fun onSearchResultsChanged(event: OneShot<FenveVexCommunityData>?) {
        event?.take()?.let {
            searchAdapter.setSearchResults(it.searchAlias, it.data, it.survey)
        }
    }

    private fun onAliasEnabledChanged(event: OneShot<Boolean>?) {
        event?.take()?.let {
            searchAdapter.setAliasEnabled(it)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets all its data from its view models.
         */
        fun create(): SearchFragment = SearchFragment()
    }
}
