/*
 * Builds the search result list as one flat list of IndexedObject entries: an optional alias
 * helper row, then an advertisement section and a regular event section, with title rows between
 * them when ads exist. setSearchResults rebuilds the list and numbers events with Indices, and
 * appendEvents continues that numbering for later pages. removeItemAt and clearItems shrink the
 * list. getItemViewType picks a row type from each entry's content, onCreateViewHolder makes the
 * matching view, and onBindViewHolder fills it. Event rows keep their Indices, so click callbacks
 * and impression slots report where the event sat on the page.
 */
package com.kotlin.search.adapter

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
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.view.EventItemViewV2
import com.kotlin.view.SearchHelperView
import com.kotlin.view.TotalCategorySearchEventTitleView
import com.kotlin.viewholder.PlaceholderViewHolder
import app.analytics2.RemoteConfigStore

/**
 * 검색 결과 어댑터
 */
class SearchResultAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {

    private var itemClickHandler: ((View, Int, Indices?, EventPlacement) -> Unit)? = null
    private var helperClickAction: (() -> Unit)? = null

    /**
     * Passed to each event view's setData together with the event, so set it with setKeyword
     * before results are bound.
     */
    private var keyword = ""

    /**
     * When false, setSearchResults leaves out the alias helper row even if the alias is not blank.
     */
    var showAlias = true

    /**
     * Backing list for every row; entries for events added through setSearchResults, or through
     * appendEvents after an indexed row, also carry Indices.
     */
    private val items: MutableList<IndexedObject> = mutableListOf()

    /**
     * Row type ids returned by getItemViewType; any other content gets -1, which
     * onCreateViewHolder turns into a PlaceholderViewHolder.
     */
    val viewTypeEvent = 1
    val viewTypeTitle = 2
    val viewTypeHelper = 4
    val viewTypeJapanEvent = 5

    /**
     * ShouldShowCCTVIcon runs once, on first use, and its result is kept for this adapter's
     * lifetime, so later config or user changes do not alter it.
     */
    private val koreanCheck by lazy(ShouldShowCCTVIcon)

    /**
     * Public access to itemClickHandler. Holders receive the value in onCreateViewHolder, so
     * setting it after holders exist does not update them.
     */
    var itemClickListener: ((View, Int, Indices?, EventPlacement) -> Unit)?
        get() = this.itemClickHandler
        set(value) {
            this.itemClickHandler = value
        }

    /**
     * Same pattern for the helper row's click action, handed to SearchHelperViewHolder when it is
     * created.
     */
    var helperClickListener: (() -> Unit)?
        get() = this.helperClickAction
        set(value) {
            this.helperClickAction = value
        }

    /**
     * Looks up the Indices stored for a position; null for an out-of-range position or a row added
     * without indices.
     */
    private fun Int.impressionAt(): Indices? {
        return items.getOrNull(this)?.indices
    }

    private fun shouldShowCctvIcon() = koreanCheck

    /**
     * Sends notifyItemRemoved only when removeAtOrNull hands back a removed entry, so the adapter
     * is told only about a removal that happened.
     */
    fun removeItemAt(position: Int) {
        var shouldNotifyItemRemoved = false

        items.removeAtOrNull(position)?.let {
            shouldNotifyItemRemoved = true
        }

        if (shouldNotifyItemRemoved) {
            notifyItemRemoved(position)
        }
    }

    fun setSearchResults(
        searchAlias: SearchAlias,
        data: List<Event>,
        advertisement: List<Event>,
    ) {

        items.clear()

        // Counts events across both sections, giving the position in the whole page: 2 ads and 3
        // events give Indices(1,1,1), (1,2,2), then (2,1,3), (2,2,4), (2,3,5).
        var currentOrder = 0

        // The helper row is a Pair of alias and keyword, the shape getItemViewType treats as a
        // helper row.
        searchAlias.alias?.let {
            if (it.isNotBlank() && showAlias) items.add(IndexedObject(Pair(searchAlias.alias, searchAlias.keyword)))
        }

        if (advertisement.isNotEmpty()) {
            items.add(IndexedObject(EventTitleData(true)))

            val collected = advertisement.mapIndexed { index, event ->
                IndexedObject(event, Indices(1, index + 1, ++currentOrder))
            }

            items.addAll(collected)
        }

        // With no ads there are no title rows at all, so the first event gets Indices(2,1,1).
        if (data.isNotEmpty()) {
            // 광고 타이틀이 있을 때만 일반 이벤트 타이틀을 추가합니다.
            if (items.any { it.content is EventTitleData }) items.add(IndexedObject(EventTitleData(false)))

            val collected = data.mapIndexed { index, event ->
                IndexedObject(event, Indices(2, index + 1, ++currentOrder))
            }
            items.addAll(collected)
        }

        notifyDataSetChanged()
    }

    fun setKeyword(value: String) {
        this.keyword = value
    }

    fun appendEvents(data: List<Event>) {
        // The old size is the first inserted position reported to notifyItemRangeInserted.
        val previousItemCount = items.size
        val lastItemOrder = items.lastOrNull()?.indices
        // Continues from the last row's Indices: after Indices(2,5,8), two appended events get
        // (2,6,9) and (2,7,10). If the last row has none, for example an empty list or only the
        // helper row, events are added without Indices.
        lastItemOrder?.let {
            val collected = data.mapIndexed { index, event ->
                IndexedObject(event,
                    Indices(it.placementOrderInPage,
                        it.itemOrderInPlacement + (index + 1),
                        it.itemOrderInPage + (index + 1)))
            }

            items.addAll(collected)
        } ?: run {
            items.addAll(data.map { IndexedObject(it) })
        }

        notifyItemRangeInserted(previousItemCount, data.size)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Events split by the current user's isJapanese flag; a Pair counts as a helper only when
        // its first value is null or a String and its second is a String.
        return when (val item = items.getOrNull(position)?.content) {
            is Event -> {
                return if (MemberManager.user.isJapanese) viewTypeJapanEvent else viewTypeEvent
            }
            is EventTitleData -> viewTypeTitle
            is Pair<*, *> -> {
                if ((item.first == null || item.first is String) && item.second is String) {
                    viewTypeHelper
                } else {
                    -1
                }
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The event branches use safe casts and skip binding when the holder or view class does
        // not match the type.
        val viewType = getItemViewType(holder.adapterPosition)

        when (viewType) {
            viewTypeEvent -> {
                // The Indices stored on the holder here are what click callbacks and getSlotInfos
                // later report.
                getItemData<Event>(holder.adapterPosition)?.let {
                    (holder as? EventViewHolder)?.itemView?.let { view ->
                        if (view is EventItemViewV2) {
                            (holder as EventViewHolder).impression = holder.adapterPosition.impressionAt()
                            view.setData(it, keyword)
                            // Icon visibility comes from the cached koreanCheck result; the
                            // Japanese branch makes no such call.
                            view.setCCTVIconVisible(shouldShowCctvIcon())
                        }
                    }
                }
            }
            viewTypeJapanEvent -> {
                getItemData<Event>(holder.adapterPosition)?.let {
                    (holder as? EventViewHolder)?.itemView?.let { view ->
                        if (view is JapanEventItemView) {
                            (holder as EventViewHolder).impression = holder.adapterPosition.impressionAt()
                            view.setData(it, keyword)
                        }
                    }
                }
            }
            viewTypeTitle -> {
                // A missing entry shows as a non-advertisement title.
                val item = getItemData<EventTitleData>(holder.adapterPosition)
                (holder as TitleViewHolder).titleView.setData(item?.isAdvertisement ?: false)
            }
            viewTypeHelper -> {
                // The alias goes in as the first value and the keyword as the second; nothing is
                // bound if no entry is found.
                getItemData<Pair<String, String>>(position)?.let {
                    (holder as SearchHelperViewHolder).searchHelperView.setData(it.first, it.second)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        return when (viewType) {
            viewTypeEvent -> EventViewHolder(EventItemViewV2(context), itemClickListener)
            viewTypeJapanEvent -> EventViewHolder(JapanEventItemView(context), itemClickListener)
            viewTypeTitle -> TitleViewHolder(TotalCategorySearchEventTitleView(context))
            viewTypeHelper -> SearchHelperViewHolder(SearchHelperView(context), helperClickListener)
            else -> PlaceholderViewHolder(context)
        }
    }

    /**
     * Empties the list with a full refresh; event numbering starts over with the next
     * setSearchResults.
     */
    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getItemData(position: Int): T? {
        return items.getOrNull(position)?.content as? T
    }

    private object ShouldShowCCTVIcon : Function0<Boolean> {
        override fun invoke(): Boolean {
            // True only when the CCTV search group is variant A and a user exists whose isKorean
            // is set; a missing user counts as false.
            val available = RemoteConfigStore.getCctvSearchGroup() == ControlAbVariant.A
            return if (available) {
                MemberManager.safeGetUser()?.isKorean ?: false
            } else
                false
        }
    }

    private class TitleViewHolder(val titleView: TotalCategorySearchEventTitleView) : RecyclerView.ViewHolder(titleView)

    /**
     * Content of a section title row: true for the advertisement section, false for the regular
     * events section.
     */
    private data class EventTitleData(
        val isAdvertisement: Boolean,
    )

    private inner class EventViewHolder(
        v: View,
        callback: ((View, Int, Indices?, EventPlacement) -> Unit)?,
    ) : RecyclerView.ViewHolder(v), SlotSource {
        /**
         * Set on every bind; null before the first bind or for rows that carry no Indices.
         */
        var impression: Indices? = null

        val view: View
            get() {
                return this.itemView
            }

        init {
            // The handler reads adapterPosition and impression at click time, so a recycled holder
            // reports its current row.
            v.setOnClickListener { onItemClick(callback, this, it) }
        }

        private fun onItemClick(
            callback: ((View, Int, Indices?, EventPlacement) -> Unit)?,
            holder: EventViewHolder,
            view: View,
        ) {
            // Reports the click under placement 검색_이벤트탭_클릭; with no callback the click does
            // nothing.
            callback?.let { it ->
                it.invoke(holder.view, holder.adapterPosition, holder.impression, EventPlacement.검색_이벤트탭_클릭)
            }
        }

        /**
         * Gives at most one slot, under placement 검색_이벤트탭_노출 with the stored Indices; the list
         * stays empty when the item view is not an ItemHolder or no Indices are set.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val slotInfos = mutableListOf<ApplicationEventSlotInfo>()

            (itemView as? ItemHolder)?.let { holder ->
                impression?.let {
                    slotInfos.add(ApplicationEventSlotInfo(
                        EventPlacement.검색_이벤트탭_노출,
                        holder,
                        view,
                        it.placementOrderInPage,
                        it.itemOrderInPlacement,
                        it.itemOrderInPage
                    ))

                }
            }

            return slotInfos
        }


    }
}
