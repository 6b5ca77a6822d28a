/*
 * Backs a RecyclerView of event search results that mixes an optional alias helper row, section
 * titles, advertised and regular events, and feature surveys, each wrapped in an IndexedObject
 * that may carry impression indices. setSearchResults rebuilds the list and numbers every event,
 * and appendEvents continues that numbering from the last row. getItemViewType, onCreateViewHolder
 * and onBindViewHolder turn each wrapped content into a view. During binding, each event holder
 * receives its row's indices, which it later reports as an impression slot and passes to the click
 * listener. Listener properties are read when holders are created.
 */
package com.kotlin.fenvevex.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.analytics.remoteconfig.ControlAbVariant
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.IndexedObject
import com.kotlin.eventcollector.Indices
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.removeAtOrNull
import com.kotlin.impression.SlotSource
import com.kotlin.fenvevex.util.NthMatchFinder
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias
import com.kotlin.view.EventItemView
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.view.TotalCategorySearchEventTitleView
import com.kotlin.viewholder.PlaceholderViewHolder
import app.analytics2.RemoteConfigStore

class SearchResultAdapter2 : SearchBaseAdapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((View, Int, Indices?, EventPlacement) -> Unit)? = null

    var onSurveyResultListener: ((position: Int, answer: Boolean) -> Unit)? = null

    var onHelperClickListener: (() -> Unit)? = null

    var keyword: String = ""
    var showAlias: Boolean = true

    /**
     * Every row is wrapped; only event rows built by setSearchResults or appendEvents get indices,
     * while helper, title and survey rows carry none.
     */
    private val items = mutableListOf<IndexedObject>()
    val viewTypeEvent = 1
    val viewTypeTitle = 2
    val viewTypeSurvey = 3
    val viewTypeHelper = 4
    val viewTypeJapanEvent = 5

    fun removeItemAt(position: Int) {
        if (items.removeAtOrNull(position) != null) {
            notifyItemRemoved(position)
        }
    }

    fun setSearchResults(
        searchAlias: SearchAlias,
        data: List<Event>,
        advertisement: List<Event>,
        surveys: List<FeatureSurvey>?
    ) {
        items.clear()
        if (!searchAlias.alias.isNullOrBlank() && showAlias) {
            items.add(IndexedObject(Pair(searchAlias.alias, searchAlias.keyword)))
        }
        // Running count across both event groups, used as itemOrderInPage; it is incremented
        // before use, so the first event on the page is 1.
        var order = 0
        if (advertisement.isNotEmpty()) {
            // 광고, 전체 탭 구분 타이틀, 넣고 광고 이벤트 넣어주기
            items.add(IndexedObject(EventTitleData(isAdvertisement = true)))
            // Ads are placement 1 and regular events placement 2, each numbered from 1 within its
            // group: with 2 ads and 3 events the indices are (1,1,1), (1,2,2), then (2,1,3),
            // (2,2,4), (2,3,5).
            items.addAll(advertisement.mapIndexed { index, event ->
                IndexedObject(event, indices = Indices(1, index + 1, ++order))
            })
        }

        if (data.isNotEmpty()) {
            // 이전 타이틀도 있고 이벤트도 있으면 지금껏 쌓인것들 넣어주고, 이후 다른 이벤트들을 넣기위한 구분 타이틀 하나 추가
            if (items.any { it.content is EventTitleData })
                items.add(IndexedObject(EventTitleData(isAdvertisement = false)))

            items.addAll(data.mapIndexed { index, event ->
                IndexedObject(event, indices = Indices(2, index + 1, ++order))
            })
        }

        // SearchEventPredicate counts only Event rows, so titles and the helper row do not change
        // where surveys land; the inserted survey rows carry no indices.
        NthMatchFinder.findNthMatchingIndex(items, surveys, SearchEventPredicate)?.let { itemPosition ->
            items.addAll(itemPosition, surveys!!.map { IndexedObject(it) })
        }

        notifyDataSetChanged()
    }

    fun appendEvents(data: List<Event>) {
        val last = items.size
        // New events continue from the last row's indices: if it holds (2,3,5), two appended
        // events get (2,4,6) and (2,5,7).
        val lastIndexes = items.lastOrNull()?.indices
        // When the last row is a title, helper or survey, or the list is empty, the appended
        // events get no indices, and their holders then report no impression slots.
        if (lastIndexes != null) {
            items.addAll(data.mapIndexed { index, event ->
                IndexedObject(event, Indices(
                    lastIndexes.placementOrderInPage,
                    lastIndexes.itemOrderInPlacement + index + 1,
                    lastIndexes.itemOrderInPage + index + 1,
                ))
            })
        } else {
            // 마지막 항목에 노출 인덱스가 없으면 인덱스 없이 추가
            items.addAll(data.map { IndexedObject(it) })
        }
        // The range starts at the old size, so existing rows keep their positions.
        notifyItemRangeInserted(last, data.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)?.content
        return when {
            item is Event -> {
                // The user's language is read on every call, so the same event can map to a
                // different view type if that value changes between layouts.
                if (MemberManager.user.isJapanese) {
                    viewTypeJapanEvent
                } else {
                    viewTypeEvent
                }
            }
            item is EventTitleData -> {
                viewTypeTitle
            }
            item is FeatureSurvey -> {
                viewTypeSurvey
            }
            // The helper Pair is recognised by shape: a String or null first and a String second.
            item is Pair<*, *> && (item.first == null || item.first is String) && item.second is String -> {
                viewTypeHelper
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition
        when (getItemViewType(adapterPosition)) {

            viewTypeHelper -> {
                val data = getItemAt<Pair<String, String>>(position) ?: return
                (holder as SearchHelperViewHolder).searchHelperView.setData(data.first, data.second)
            }

            viewTypeEvent -> {
                val item = getItemAt<Event>(adapterPosition) ?: return
                // Both event view types use EventViewHolder, so the itemView cast picks which view
                // is bound, and a mismatch silently skips binding.
                val vh = holder as? EventViewHolder ?: return
                val eventItemView = holder.itemView as? EventItemView ?: return
                // Indices are set before the view is bound, so any later impression report or
                // click sees this row's numbering, not the one left from the holder's previous
                // row.
                vh.impressionInfo = getImpressionAt(adapterPosition)
                eventItemView.setData(item, keyword)
                // ABTest) CCTV icon
                eventItemView.setCCTVIconVisible(this.isCctvIconEnabled())
            }

            viewTypeJapanEvent -> {
                val item = getItemAt<Event>(adapterPosition) ?: return
                val vh = holder as? EventViewHolder ?: return
                val japanEventItemView = holder.itemView as? JapanEventItemView ?: return
                vh.impressionInfo = getImpressionAt(adapterPosition)
                japanEventItemView.setData(item, keyword)
            }

            viewTypeTitle -> {
                // A missing title item falls back to the non-advertisement title.
                val data = getItemAt<EventTitleData>(adapterPosition)
                (holder as EventTitleViewHolder).titleView.setData(data?.isAdvertisement ?: false)
            }

            viewTypeSurvey -> {
                (holder as SearchSurveyViewHolder).searchSurveyView.setData(
                    getItemAt(holder.adapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            viewTypeEvent -> {
                val view = EventItemView(parent.context)
                EventViewHolder(view, this.onItemClickListener)
            }
            viewTypeJapanEvent -> {
                val view = JapanEventItemView(parent.context)
                EventViewHolder(view, this.onItemClickListener)
            }
            viewTypeTitle -> {
                val view = TotalCategorySearchEventTitleView(parent.context)
                EventTitleViewHolder(view)
            }
            viewTypeSurvey -> {
                val view = SearchSurveyView(parent.context)
                SearchSurveyViewHolder(view, this.onSurveyResultListener)
            }
            viewTypeHelper -> {
                val view = SearchHelperView(parent.context)
                SearchHelperViewHolder(view, onHelperClickListener)
            }
            else -> PlaceholderViewHolder(parent.context)
        }
    }

    override fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getItemAt(position: Int): T? {
        // The cast is unchecked because of type erasure, so a caller must ask for the content type
        // that getItemViewType reported for that position.
        return items.getOrNull(position)?.content as T?
    }

    private object SearchEventPredicate : (Any) -> Boolean {
        override fun invoke(it: Any): Boolean {
            return it is Event
        }
    }

    /**
     * The icon is shown only when the remote config group is variant A and a user is present and
     * Korean; a null user gives false.
     */
    private object CctvIconEnabledProvider : () -> Boolean {
        override fun invoke(): Boolean {
            return RemoteConfigStore.getCctvSearchGroup() == ControlAbVariant.A &&
                MemberManager.safeGetUser()?.isKorean == true
        }
    }

    /**
     * Evaluated once per adapter, on the first bind of a non-Japanese event row, so later remote
     * config or user changes are not seen by this adapter.
     */
    private val cctvIconVisible: Boolean by lazy(CctvIconEnabledProvider)

    private fun isCctvIconEnabled(): Boolean {
        return this.cctvIconVisible
    }

    /**
     * Serves both EventItemView and JapanEventItemView rows; impressionInfo is written on every
     * bind by onBindViewHolder.
     */
    private class EventViewHolder(val eventView: View, private val callback: ((View, Int, Indices?, EventPlacement) -> Unit)?) :
        RecyclerView.ViewHolder(eventView), SlotSource {

        var impressionInfo: Indices? = null

        init {
            // The listener is set once per holder, and the callback captured at creation is the
            // one used for every later row this holder shows.
            eventView.setOnClickListener { handleItemClick(callback, this, it) }
        }

        private fun handleItemClick(
            callback: ((View, Int, Indices?, EventPlacement) -> Unit)?,
            holder: EventViewHolder,
            view: View,
        ) {
            // The position is read at click time, so it reflects any removals or insertions made
            // since the row was bound.
            callback?.invoke(
                holder.eventView,
                holder.adapterPosition,
                holder.impressionInfo,
                EventPlacement.검색_이벤트탭_클릭,
            )
        }

        /**
         * Returns a single slot only when the view implements ItemHolder and the row has indices;
         * otherwise it returns an empty list, so unnumbered rows produce no impression.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val slots = mutableListOf<ApplicationEventSlotInfo>()
            val itemViewHolder = eventView as? ItemHolder ?: return slots
            val impressionInfo = impressionInfo ?: return slots
            slots.add(
                ApplicationEventSlotInfo(
                    eventPlacement = EventPlacement.검색_이벤트탭_노출,
                    itemHolder = itemViewHolder,
                    eventView,
                    placementOrderInPage = impressionInfo.placementOrderInPage,
                    itemOrderInPlacement = impressionInfo.itemOrderInPlacement,
                    itemOrderInPage = impressionInfo.itemOrderInPage,
                )
            )
            return slots
        }

    }

    private class EventTitleViewHolder(val titleView: TotalCategorySearchEventTitleView) :
        RecyclerView.ViewHolder(titleView)

    /**
     * The flag tells the title view whether to show the advertisement heading or the regular one.
     */
    private data class EventTitleData(val isAdvertisement: Boolean)

    /**
     * Returns null for out-of-range positions and for rows that were added without indices.
     */
    private fun getImpressionAt(position: Int): Indices? {
        return items.getOrNull(position)?.indices
    }
}
