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

    override val viewModel: EventSearchViewModel by viewModels { createViewModelFactory { EventSearchViewModel(sharedViewModel.fenveVexManager) } }
    /**
     * First access must come after the view exists. The lazy value keeps the lifecycle owner from
     * the view present at that first access.
     */
    private val impressionScanner by lazy { ImpressionScannerForRecycler(viewLifecycleOwner) }

    /**
     * Lazy on the fragment, so one adapter instance outlives view recreation.
     */
    override val searchAdapter by lazy { SearchResultAdapter2() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchAdapter.apply {
            setOnItemClickListener { itemView, position, indices, placement ->
                (getItemAt(position) as Event?)?.run {
                    // The impression event is recorded only for ItemHolder rows that have both
                    // placement and indices. The click still reaches the view model either way.
                    if (itemView is ItemHolder && placement != null && indices != null) {

                        // Argument order: placement order in page, item order in placement, item
                        // order in page, then placement.
                        val event = itemView.makeEvent(
                            indices.placementOrderInPage,
                            indices.itemOrderInPlacement,
                            indices.itemOrderInPage,
                            placement
                        )
                        impressionScanner.recordEvent(event)
                    }
                    viewModel.eventClick(this, position)
                }
            }
            setOnSurveyResultListener { position, isUseful ->
                (getItemAt(position) as FeatureSurvey?)?.run {
                    viewModel.sendSurvey(this, position, isUseful)
                }
            }
            setOnHelperClickListener(viewModel.refreshAction)
        }

        viewModel.apply {
            queryText.observe(viewLifecycleOwner) { searchText ->
                searchText?.take()?.let { text ->
                    searchAdapter.setKeyword(text)
                }
            }
            filterOn.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { filter ->
                    searchAdapter.setShowAlias(filter)
                }
            }
            // Version-one clicks go to the event tracker and version-two clicks to the impression
            // tracker, each with an event type and target index.
            versionOneClickEvent.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { pair ->
                    trackEvent(pair.first, pair.second)
                    // eventTracker
                }
            }
            versionTwoClickEvent.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { pair ->
                    trackImpression(pair.first, pair.second)
                }
            }

            // Results hold two item lists, regular and Japan, plus the keyword and whether another
            // page exists.
            searchResult.observe(viewLifecycleOwner) { searchResult ->
                searchResult?.take()?.let { data ->
                    searchAdapter.setSearchResults(data.items, data.japanItems, data.keyword, data.hasNext)
                }
            }
            eventList.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { events ->
                    searchAdapter.appendEvents(events)
                }
            }
            // Removes the survey row at the index the view model reports after an answer.
            surveyAnswerIndex.observe(viewLifecycleOwner) { oneShot ->
                oneShot?.take()?.let { removeIndex ->
                    searchAdapter.removeItemAt(removeIndex)
                }
            }
        }

        (binding as FenveVexBinding).recyclerView.apply {
            adapter = searchAdapter
            addOnScrollListener(viewModel.searchHelper)
            addOnScrollListener(sharedViewModel.scrollListener)
            // Spacing is keyed on five view types, including the Japan event and title rows.
            addItemDecoration(
                DividerDecorations.createFiveTypeSpacing(
                    searchAdapter.viewTypeHelper,
                    searchAdapter.viewTypeEvent,
                    searchAdapter.viewTypeJapanEvent,
                    searchAdapter.viewTypeTitle,
                    searchAdapter.viewTypeSurvey
                )
            )

            // This is normally the scanner's first access, so viewLifecycleOwner is already
            // available here.
            impressionScanner.setUpWith(this)
        }
    }

    fun trackImpression(eventType: EventType, targetIndex: Long) {
        navi.impressionTracker.track(eventType, targetIndex)
    }

    fun trackEvent(eventType: EventType, targetIndex: Long) {
        navi.eventTracker.track(eventType, targetIndex)
    }

    companion object {
        fun newInstance() = EventSearchFragment()
    }
}
