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

class EventTabFragment : BaseSearchTabFragment<SearchFilterPageBinding>() {
	companion object {
		fun newInstance(onShowFilterActivityClicked: () -> Unit, onShowSearchFilterBottomSheetDialogClick: () -> Unit): EventTabFragment = EventTabFragment().apply {
			this.onShowFilterActivityClicked = onShowFilterActivityClicked
			this.onShowSearchFilterBottomSheetDialogClick = onShowSearchFilterBottomSheetDialogClick
		}
	}

	private var onShowFilterActivityClicked: (() -> Unit)? = null
	private var onShowSearchFilterBottomSheetDialogClick: (() -> Unit)? = null
	private val adapter by lazy { SearchResultAdapter() }
	/**
	 * first() throws if the shared tab view models hold no EventSearchViewModel.
	 */
	private val searchViewModel by lazy {
		sharedViewModel
			.getTabViewModels()
			.value
			.filterIsInstance<EventSearchViewModel>()
			.first()
	}

	/**
	 * Uses viewLifecycleOwner, so this must first be read only while the view exists.
	 */
	private val impressionScanner: ImpressionScannerForRecycler by lazy { ImpressionScannerForRecycler(viewLifecycleOwner) }

	override fun getSearchAdapter(): SearchResultAdapter = adapter

	override fun getViewModel(): EventSearchViewModel = searchViewModel

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.filterView.setOnShowFilterActivityClicked {
			onShowFilterActivityClicked?.invoke()
		}

		binding.filterView.setOnShowSearchFilterBottomSheetDialogClick {
			onShowSearchFilterBottomSheetDialogClick?.invoke()
		}

		binding.recyclerView.also { recyclerView ->
			with(getSearchAdapter()) {
				setItemClickListener { view, position, indices, event ->
					(getItemData(position) as Event?)?.also {
						// The impression is recorded only when the holder, indices and event are
						// all present. The click is forwarded to the view model either way.
						if (view is ItemHolder && event != null && indices != null) impressionScanner.recordEvent(view.makeEvent(indices.placementOrderInPage, indices.itemOrderInPlacement, indices.itemOrderInPage, event))
						getViewModel().getEventClickListener()(it, position)
					}
				}
				setHelperClickListener(getViewModel().getRefreshAction())
				with(getViewModel()) {
					// Each observer passes a value on only when take() returns non-null, so a null
					// yields no adapter update.
					getQueryLiveData().observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { setKeyword(it) }
					}
					getFilterLiveData().observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { setShowAlias(it) }
					}
					getEventClickV1().observe(viewLifecycleOwner) { oneShot ->
						oneShot
							?.take()
							?.let {
								// The position is widened to Long to match the tracker signatures.
								trackEventClickV1(it.first, it.second.toLong())
							}
					}
					getEventClickV2().observe(viewLifecycleOwner) { oneShot ->
						oneShot
							?.take()
							?.let {
								trackEventClickV2(it.first, it.second.toLong())
							}
					}
					getSearchDataLiveData().observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { setSearchResults(it.searchAlias, it.data, it.advertisement) }
					}
					getEventListLiveData().observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { appendEvents(it) }
					}
					getCountLiveData().observe(viewLifecycleOwner) { event ->
						event
							?.take()
							?.also { removeItemAt(it) }
					}
				}
				recyclerView.adapter = getSearchAdapter()
				// Two scroll listeners are attached: one from the tab's view model and one from
				// the shared view model used by the filter.
				recyclerView.addOnScrollListener(getViewModel().getStartIndex())
				recyclerView.addOnScrollListener(sharedViewModel.scrollListener)
				recyclerView.addItemDecoration(
					SearchItemDecorations.searchResultDecoration(
						getViewTypeHelper(),
						getViewTypeEvent(),
						getViewTypeJapanEvent(),
						getViewTypeTitle()
					)
				)
			}
			// The scanner is attached after the adapter and decorations are in place.
			impressionScanner.setUpWith(recyclerView)
		}
	}

	fun trackEventClickV2(eventType: EventType, eventId:Long){
		getEventTracker().clickLoggerV2.sendEvent(eventType, eventId)
	}
	fun trackEventClickV1(eventType: EventType, eventId:Long){
		getEventTracker().clickLoggerV1.logEvent(eventType, eventId)
	}
}
