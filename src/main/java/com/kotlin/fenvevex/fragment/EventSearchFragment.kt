/*
 * Wires an event search list between SearchResultAdapter2 and a fragment-scoped
 * EventSearchViewModel. Adapter callbacks pass the tapped event or survey answer with its position
 * to the view model, and event taps with full placement data are also recorded through an
 * impression scanner. The view model answers through one-shot LiveData observers that update the
 * adapter's keyword, alias flag, results and appended events, remove an answered survey, or choose
 * one of two navigators for the event detail. The list view is given the adapter, two scroll
 * listeners, a spacing decoration for five row types and the scanner. The scanner is assigned near
 * the end of onViewCreated, before any row can be tapped.
 */
package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.fenvevex.adapter.SearchResultAdapter2
import com.kotlin.fenvevex.util.DividerDecorations
import com.kotlin.fenvevex.viewmodel.EventSearchViewModel
import com.kotlin.model.Event
import com.kotlin.model.featuresurvey.FeatureSurvey
import app.databinding.FenveVexBinding

class EventSearchFragment : SearchTabFragment() {

    /**
     * The view model is built from the shared view model's fenveVexManager and scoped to this
     * fragment.
     */
    override val viewModel: EventSearchViewModel by viewModels { createViewModelFactory { EventSearchViewModel(sharedViewModel.fenveVexManager) } }
    /**
     * Created in onViewCreated for each new view, so it uses the lifecycle owner of the current
     * view.
     */
    private lateinit var impressionScanner: ImpressionScannerForRecycler

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new list view.
     */
    override val searchAdapter by lazy { SearchResultAdapter2() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAdapter.apply {
            onItemClickListener = { itemView, position, indices, placement ->
                (getItemAt(position) as Event?)?.run {
                    // An event is recorded only when the row view is an ItemHolder and both
                    // placement and indices are present. Otherwise the tap still reaches
                    // eventClickHandler below.
                    if (itemView is ItemHolder && placement != null && indices != null) {

                        // The event carries three orderings (placement in page, item in placement,
                        // item in page) plus the placement itself.
                        val event = itemView.makeEvent(
                            indices.placementOrderInPage,
                            indices.itemOrderInPlacement,
                            indices.itemOrderInPage,
                            placement
                        )
                        // The scanner is already assigned here because clicks can only arrive
                        // after onViewCreated has set it.
                        impressionScanner.recordEvent(event)
                    }
                    viewModel.eventClickHandler(this, position)
                }
            }
            onSurveyResultListener = { position, isUseful ->
                (getItemAt(position) as FeatureSurvey?)?.run {
                    // The answer flag and position go to the view model, which later emits
                    // surveyAnswerIndex to remove that row.
                    viewModel.surveyAnswerHandler(this, position, isUseful)
                }
            }
            // The helper row's click runs the view model's refreshAction directly.
            onHelperClickListener = viewModel.refreshAction
        }

        viewModel.apply {
            // The keyword is stored on the adapter, separately from the results set by
            // searchResult.
            queryText.observe(viewLifecycleOwner) { searchText ->
                searchText?.take()?.let { text ->
                    searchAdapter.keyword = text
                }
            }
            filterOn.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { filter ->
                    searchAdapter.showAlias = filter
                }
            }
            // Version-one clicks open the Japanese event detail and version-two clicks the event
            // detail, each with an event type and event id.
            versionOneClickEvent.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { pair ->
                    openJapanEvent(pair.first, pair.second)
                }
            }
            versionTwoClickEvent.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { pair ->
                    openEvent(pair.first, pair.second)
                }
            }

            // One emission carries the alias, results, advertisement and survey, and they replace
            // the adapter's content in a single call.
            searchResult.observe(viewLifecycleOwner) { searchResult ->
                searchResult?.take()?.let { data ->
                    searchAdapter.setSearchResults(data.searchAlias, data.data, data.advertisement, data.survey)
                }
            }
            // Events are appended to the existing rows, unlike searchResult, which replaces them.
            eventList.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { events ->
                    searchAdapter.appendEvents(events)
                }
            }
            surveyAnswerIndex.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { removeIndex ->
                    searchAdapter.removeItemAt(removeIndex)
                }
            }
        }

        (binding as FenveVexBinding).listView.apply {
            adapter = searchAdapter
            addOnScrollListener(viewModel.searchHelper)
            addOnScrollListener(sharedViewModel.scrollListener)
            // Spacing is chosen per view type: helper, event, Japanese event, title and survey.
            addItemDecoration(
                DividerDecorations.createFiveTypeSpacing(
                    searchAdapter.viewTypeHelper,
                    searchAdapter.viewTypeEvent,
                    searchAdapter.viewTypeJapanEvent,
                    searchAdapter.viewTypeTitle,
                    searchAdapter.viewTypeSurvey
                )
            )

            // A new scanner is made for each view, so it uses the current viewLifecycleOwner.
            impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
            // Binds the new scanner to this list view so it can observe its rows.
            impressionScanner.setUpWith(this)
        }
    }

    fun openEvent(eventType: EventType, targetIndex: Long) {
        // The version-two route uses eventNavigator2 with the event type and id.
        navi.eventNavigator2.goEventDetail(eventType, targetIndex)
    }

    fun openJapanEvent(eventType: EventType, targetIndex: Long) {
        // The version-one route opens the Japanese event detail through eventNavigator.
        navi.eventNavigator.openEventDetail(eventType, targetIndex)
    }

    companion object {
        fun newInstance() = EventSearchFragment()
    }
}
