/*
 * Hosts the event tab of search results: it binds a shared SearchResultAdapter to the page's
 * RecyclerView and wires it to an EventSearchViewModel taken from the shared search model's tab
 * list. Each LiveData the view model exposes carries a one-shot wrapper, and the adapter is
 * changed only when take() returns a value: the keyword, the alias display, the full result set,
 * appended pages and single removals. Row clicks go to the view model, which answers through
 * eventClickV1 or eventClickV2 to open event detail through the matching navigator. The impression
 * scanner is rebuilt for each view so it follows the current view lifecycle.
 */
package com.kotlin.search.fragment

import android.os.Bundle
import android.view.View
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.search.adapter.SearchResultAdapter
import com.kotlin.search.util.SearchItemDecorations
import com.kotlin.search.viewmodel.EventSearchViewModel
import app.databinding.SearchFilterPageBinding
import androidx.recyclerview.widget.RecyclerView.INVALID_TYPE

class EventTabFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {
	companion object {
		/**
		 * The two callbacks are kept as plain fields rather than fragment arguments, so an
		 * instance built any other way leaves them null and the filter buttons then do nothing.
		 */
		fun newInstance(onShowFilterActivityClicked: () -> Unit, onShowSearchFilterBottomSheetDialogClick: () -> Unit): EventTabFragment = EventTabFragment().apply {
			this.onShowFilterActivityClicked = onShowFilterActivityClicked
			this.onShowSearchFilterBottomSheetDialogClick = onShowSearchFilterBottomSheetDialogClick
		}
	}

	private var onShowFilterActivityClicked: (() -> Unit)? = null
	private var onShowSearchFilterBottomSheetDialogClick: (() -> Unit)? = null
	private val adapter by lazy { SearchResultAdapter() }
	/**
	 * Resolved on first access from whatever tab view models the shared model holds at that
	 * moment; first() throws if none of them is an EventSearchViewModel.
	 */
	private val searchViewModel by lazy {
		sharedViewModel
			.tabViewModels
			.value
			.filterIsInstance<EventSearchViewModel>()
			.first()
	}

	/**
	 * Created in onViewCreated for each new view, so it uses the lifecycle owner of the current view.
	 */
	private lateinit var impressionScanner: ImpressionScannerForRecycler

	override val searchAdapter: SearchResultAdapter get() = adapter

	override val viewModel: EventSearchViewModel get() = searchViewModel

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.filterView.setOnShowFilterActivityClicked {
			onShowFilterActivityClicked?.invoke()
		}

		binding.filterView.setOnShowSearchFilterBottomSheetDialogClick {
			onShowSearchFilterBottomSheetDialogClick?.invoke()
		}

		binding.recyclerView.also { recyclerView ->
			with(searchAdapter) {
				// The impression event is recorded only when the clicked view is an ItemHolder and
				// both indices and event are present, but the view model's click handler runs
				// whenever the row's data is non-null.
				itemClickListener = { view, position, indices, event ->
					(getItemData(position) as Event?)?.also {
						if (view is ItemHolder && event != null && indices != null) impressionScanner.recordEvent(view.makeEvent(indices.placementOrderInPage, indices.itemOrderInPlacement, indices.itemOrderInPage, event))
						viewModel.eventClickListener(it, position)
					}
				}
				helperClickListener = viewModel.refreshAction
				with(viewModel) {
					queryLiveData.observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { setKeyword(it) }
					}
					filterLiveData.observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { showAlias = it }
					}
					// Each pair holds the event type first and an id second, which is widened to
					// Long before navigation.
					eventClickV1.observe(viewLifecycleOwner) { oneShot ->
						oneShot
							?.take()
							?.let {
								trackEventClickV1(it.first, it.second.toLong())
							}
					}
					eventClickV2.observe(viewLifecycleOwner) { oneShot ->
						oneShot
							?.take()
							?.let {
								trackEventClickV2(it.first, it.second.toLong())
							}
					}
					searchDataLiveData.observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { setSearchResults(it.searchAlias, it.data, it.advertisement) }
					}
					eventListLiveData.observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { appendEvents(it) }
					}
					// The delivered value is used as an adapter position to remove one row.
					countLiveData.observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { removeItemAt(it) }
					}
				}
				recyclerView.adapter = searchAdapter
				// Two scroll listeners are attached, one from the tab view model and one shared
				// across tabs, so both see every scroll of this list.
				recyclerView.addOnScrollListener(viewModel.tabViewModel)
				recyclerView.addOnScrollListener(sharedViewModel.scrollListener)
				recyclerView.addItemDecoration(
					SearchItemDecorations.searchResultDecoration(
						viewTypeHelper,
						viewTypeEvent,
						viewTypeJapanEvent,
						viewTypeTitle,
						// This list has no row of the other types.
						INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE, INVALID_TYPE
					)
				)
			}
			// Created only after the click listener is set; the listener reads this field only
			// when a click fires, by which time it is assigned.
			impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
			impressionScanner.setUpWith(recyclerView)
		}
	}

	fun trackEventClickV2(eventType: EventType, eventId:Long){
		navi.eventNavigator2.goEventDetail(eventType, eventId)
	}
	fun trackEventClickV1(eventType: EventType, eventId:Long){
		navi.eventNavigator.openEventDetail(eventType, eventId)
	}
}
