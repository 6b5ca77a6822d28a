/*
 * Lists a hospital's events in a swipe-to-refresh RecyclerView driven by
 * HospitalEventListPresenter, with this fragment acting as its EventCollectView. The adapter and
 * presenter are created in onCreate and live until onDestroy disposes the presenter. The binding,
 * scroll listener and impression scanner are rebuilt for each view. Each new view attaches the
 * presenter as refresh listener and scroll loader and asks it for the next page. The presenter
 * calls back to toggle the empty container, the refresh indicator and event-detail navigation.
 */
package com.kotlin.hospital.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.fragment.BaseFragment
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.enumeration.EventType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.extension.hide
import com.kotlin.extension.show
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.model.hospital.Hospital
import com.kotlin.presenter.HospitalEventListPresenter
import com.kotlin.util.dp
import com.kotlin.view.EventItemViewV2
import app.view.contract.EventCollectView
import app.databinding.SwipeRefreshListBinding
import ui.decoration2.VerticalSpacingDecoration

class HospitalEventFragment : BaseFragment(), EventCollectView {
    private lateinit var presenter: HospitalEventListPresenter
    private lateinit var adapter: GenericListAdapter<Event>
    private lateinit var binding: SwipeRefreshListBinding
    /**
     * Created in onViewCreated for each new view, so it uses the lifecycle owner of the current
     * view.
     */
    private lateinit var impressionScanner: ImpressionScannerForRecycler

    private fun getImpressionScanner(): ImpressionScannerForRecycler {
        return impressionScanner
    }

    /**
     * Null events are dropped; the scanner exists only after onViewCreated, so a call before then
     * fails on the lateinit.
     */
    override fun recordEvent(event: ApplicationEvent?) {
        event?.let { getImpressionScanner().recordEvent(it) }
    }

    override fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding.containerLayout.show()
        } else {
            binding.containerLayout.hide()
        }
    }

    override fun onHospitalSelected(data: Hospital) {
        val arguments = Bundle()
        arguments.putLong("hospitalId", data.id)
        setArguments(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a fragment created without arguments; onHospitalSelected must run before
        // onCreate to supply a real id.
        val hospitalId = if (arguments != null) requireArguments().getLong("hospitalId") else -1L
        adapter = GenericListAdapter<Event>(
            { holder, position, _ ->
                holder.impressionData = EventPlacement.병원상세_이벤트탭_노출
                holder.startIndex = -1
                holder.endIndex = -1
                // The index is one-based, so position 0 binds index 1; the start and end indices
                // are both set to -1.
                holder.index = position + 1
            },
            { context -> EventItemViewV2(context).apply { setCCTVIconVisible(true) } }
        )
        presenter = HospitalEventListPresenter(this, adapter, adapter, hospitalId)
        presenter.attachClickListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.hospital_event_renew_fragment, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter belongs to the fragment, not to the view, so it is disposed only when the
        // fragment itself is destroyed.
        presenter.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(presenter)
        binding.recycler.adapter = adapter
        binding.recycler
            .addItemDecoration(
                VerticalSpacingDecoration(
                    dp(20),
                    dp(16),
                    dp(16)
                )
            )
        binding.recycler.addOnScrollListener(presenter.loader)

        impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
        getImpressionScanner().setUpWith(binding.recycler)
        // The first page is requested only after the adapter, scroll listener and impression
        // scanner are attached.
        presenter.loadNextPage()
    }

    override fun openEventDetail(eventType: EventType, eventId: Long) {
        // A new AppRouter is made from the current context on every call.
        AppRouter(requireContext()).eventNavigator2.goEventDetail(eventType, eventId)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }
}
