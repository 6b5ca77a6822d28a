/*
 * Feeds a RecyclerView with a mixed list of widgets, single events and event groups, choosing a
 * view type per item and building a different holder and view for each. getItemViewType looks at
 * each item's runtime class and, for ParsedWidget, its widgetType, then picks a Japanese or
 * regular variant from MemberManager.user.isJapanese. onCreateViewHolder wires each holder to one
 * of the private click lambdas, and onBindViewHolder pushes the item into the view. The click
 * lambdas read back into the shared items list by position, send Amplitude, Firebase and Analytics
 * logs, and open a detail or curation screen through navigation. Items change only through
 * replaceItems and appendItems, and each ends with a full notifyDataSetChanged.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeLogger
import app.animation.BaseViewHolder
import app.databinding.JapanEventListBinding
import app.tags.ImageTagGroup
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.DataSetter
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.event.japan.ui.widget.JapanEventListItemView
import com.kotlin.event.japan.ui.widget.OnEventClickListener
import com.kotlin.event.japan.ui.widget.OnEventTrackListener
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.addAllNonNull
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.impression.NestedRecyclerHolder
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.TitleValue
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView
import com.kotlin.util.ScreenUtil
import com.kotlin.view.BestBannerWidgetView
import com.kotlin.view.EmptyView
import com.kotlin.view.EventListItemView
import com.kotlin.view.HomeEventGroupWidgetView
import com.kotlin.view.PageView
import com.kotlin.viewholder.BestBannerViewHolder
import com.kotlin.viewholder.EventListViewHolder
import com.kotlin.viewholder.HomeEventGroupViewHolder
import com.kotlin.viewholder.OperationTagViewHolder
import com.kotlin.viewholder.PageViewHolder
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import java.util.Locale
import ui.view.CountedListUpdatable

/**
 * Generic in DATA, but the code recognises only ParsedWidget, Event and EventGroup values;
 * anything else gets view type -1 and an empty view. The context is used only to build the
 * AppRouter, while holder views are created from the parent's context.
 */
class EventListAdapter<DATA>(context: Context,
                             private val impressionScannerForRecycler: ImpressionScannerForRecycler) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CountedListUpdatable<DATA> {

    /**
     * Backing list shared by the view-type lookup, the binder and every click handler; positions
     * passed to the handlers are used as indexes into it.
     */
    private val items: MutableList<DATA> = ArrayList()
    /**
     * Public router that exposes both eventNavigator and eventNavigator2; the handlers choose
     * between them by event version or by hospital country.
     */
    val navigation: AppRouter = AppRouter(context)
    /**
     * When true, position 0 is the header row and getItemCount reports one more row than items
     * holds.
     */
    private var hasHeader = false
    /**
     * Callback that receives the indexed tag group from header tag clicks, forwarded by
     * onTagClick.
     */
    private var tagClickListener: ((IndexedValue<ImageTagGroup>) -> Unit)? = null


    /**
     * Example: five items with hasHeader true gives six rows, the extra one being the header at
     * position 0.
     */
    override fun getItemCount() = if (hasHeader) items.size + 1 else items.size

    /**
     * Checks run in order: header first, then ParsedWidget by widgetType, then Event, then
     * EventGroup. The first match wins, and anything else, including a lookup past the end of
     * items, yields -1.
     */
    override fun getItemViewType(position: Int): Int = when {
        hasHeader && position == 0 -> VIEW_TYPE_HEADER
        // For the four region-dependent kinds, the user's isJapanese flag picks the type, so the
        // same item maps to VIEW_TYPE_PAGE_GROUPS (1) or VIEW_TYPE_JAPAN_PAGE_GROUPS (10). The
        // flag is read on every call, so the type reported for a position follows the flag's
        // current value.
        items.getOrNull(position) is ParsedWidget<*> && (items.getOrNull(position) as ParsedWidget<*>).widgetType == WidgetType.PAGE_GROUPS -> getPageGroupsViewType(MemberManager.user.isJapanese)
        // ZZIMS and BEST_BANNER widgets have no Japanese variant.
        items.getOrNull(position) is ParsedWidget<*> && (items.getOrNull(position) as ParsedWidget<*>).widgetType == WidgetType.ZZIMS -> VIEW_TYPE_ZZIMS_CURATION
        items.getOrNull(position) is ParsedWidget<*> && (items.getOrNull(position) as ParsedWidget<*>).widgetType == WidgetType.PAGES -> getPagesViewType(MemberManager.user.isJapanese)
        items.getOrNull(position) is ParsedWidget<*> && (items.getOrNull(position) as ParsedWidget<*>).widgetType == WidgetType.BEST_BANNER -> VIEW_TYPE_BEST_BANNER
        items.getOrNull(position) is Event -> getEventViewType(MemberManager.user.isJapanese)
        items.getOrNull(position) is EventGroup -> getEventGroupViewType(MemberManager.user.isJapanese)
        else -> -1
    }


    /**
     * The item and its type are looked up again from vh.adapterPosition rather than from the
     * position argument. When adapterPosition has no item, for example NO_POSITION (-1), binding
     * stops. The header and the -1 type have no branch, so those rows are left unbound.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(vh.adapterPosition) ?: return

        when(getItemViewType(vh.adapterPosition)){
            VIEW_TYPE_EVENT -> {(vh.itemView as PageView).setData(item as? Event)}
            VIEW_TYPE_PAGES -> {(vh.itemView as EventListItemView).setData(item as? ParsedWidget<Event>)}
            VIEW_TYPE_PAGE_GROUPS -> {(vh.itemView as HomeEventGroupWidgetView).setData(item as? ParsedWidget<Event>)}
            VIEW_TYPE_EVENT_GROUP -> {
                // The group holder gets its row position and the group's id before the view is
                // filled; a non-EventGroup item leaves serviceOfferGroupId null.
                val vh = (vh as HomeEventGroupViewHolder).apply {
                    widgetPosition = position
                    serviceOfferGroupId = (item as? EventGroup)?.id
                }
                (vh.itemView as HomeEventGroupWidgetView).setData(item as? EventGroup)
            }
            VIEW_TYPE_BEST_BANNER -> {(vh.itemView as BestBannerWidgetView).setData(item as? ParsedWidget<Event>)}
            VIEW_TYPE_ZZIMS_CURATION -> {(vh.itemView as HomeEventGroupWidgetView).setData(item as? ParsedWidget<Event>)}
            VIEW_TYPE_JAPAN_WIDGET_PAGES -> {(vh.itemView as JapanEventListItemView).setData(item as? ParsedWidget<Event>)}
            // The hard cast holds because getItemViewType returns this type only for Event items.
            VIEW_TYPE_JAPAN_WIDGET_EVENTS -> {(vh.itemView as JapanEventItemView).setData(item as Event)}
            // Both Japanese group types share EventGroupViewHolder and are filled through data
            // binding by bindWidget or bindEventGroup, which also receive the position argument.
            VIEW_TYPE_JAPAN_PAGE_GROUPS -> bindWidget(vh as EventGroupViewHolder, position, item as? ParsedWidget<Event>)
            VIEW_TYPE_JAPAN_EVENT_GROUP -> bindEventGroup(vh as EventGroupViewHolder, position, item as? EventGroup)
        }
    }


    /**
     * Views are built from the parent's context through with. Each branch pairs a view with the
     * click lambdas it needs, and any unknown type, including -1, gets a BaseViewHolder over an
     * EmptyView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder = with(parent.context){
        when (viewType) {
            // PageViewHolder and the Japanese EventItemHolder both use onJapanEventClick, so
            // regular and Japanese event rows share one click path.
            VIEW_TYPE_EVENT -> PageViewHolder(PageView(this), onJapanEventClick)
            VIEW_TYPE_PAGES -> {
                EventListViewHolder(
                    v = EventListItemView(this),
                    onClickTitleListener = onEventTitleClick,
                    onClickItemListener = onEventItemClick)
            }
            // The three HomeEventGroupViewHolder uses differ only in their lambdas: page-group
            // widgets, event groups and ZZIMS widgets each get their own title and item handlers.
            VIEW_TYPE_PAGE_GROUPS -> HomeEventGroupViewHolder(HomeEventGroupWidgetView(this), onWidgetMoreClick, onPageGroupItemClick)
            VIEW_TYPE_EVENT_GROUP -> HomeEventGroupViewHolder(HomeEventGroupWidgetView(this), onGroupTitleClick, onGroupItemClick)
            // The header view observes a fixed tag id list and forwards tag clicks
            // to tagClickListener.
            VIEW_TYPE_HEADER -> OperationTagViewHolder(OperationTagHorizontalListView(this).run{initTabData(listOf(33L)); this}, onTagClick)
            VIEW_TYPE_BEST_BANNER -> BestBannerViewHolder(BestBannerWidgetView(this), onBannerTitleClick, onBannerItemClick)
            VIEW_TYPE_ZZIMS_CURATION -> HomeEventGroupViewHolder(HomeEventGroupWidgetView(this), onZzimsMoreClick, onZzimsItemClick)
            VIEW_TYPE_JAPAN_WIDGET_PAGES -> {
                JapanEventListItemHolder(
                    v = JapanEventListItemView(this),
                    onClickTitleListener = onEventTitleClick,
                    onClickItemListener = onEventItemClick)
            }
            VIEW_TYPE_JAPAN_WIDGET_EVENTS -> {
                EventItemHolder(v = JapanEventItemView(this), onClickItemListener = onJapanEventClick)
            }
            // Data-binding holder inflated from the layout. Its click behaviour is set at bind
            // time by bindWidget or bindEventGroup, not at creation.
            VIEW_TYPE_JAPAN_PAGE_GROUPS -> EventGroupViewHolder(parent)
            VIEW_TYPE_JAPAN_EVENT_GROUP -> EventGroupViewHolder(parent)
            else -> BaseViewHolder<Any>(EmptyView(this))
        }

    }

    /**
     * Only itemId is required; every other field defaults to null and is passed as is to the put
     * calls. hospitalIndex is sent as item_parent_idx_in_list and index as item_idx_in_list, so
     * callers pass the row position as hospitalIndex and the card index as index.
     */
    private fun sendClickItemLog(itemId: Long,
                                 itemName: String? = null,
                                 itemCategory: String? = null,
                                 hospitalIndex: Int? = null,
                                 index: Int? = null,
                                 parentId: Long? = null,
                                 parentName: String? = null,
                                 parentCategory: String? = null,
                                 hospitalId: Long? = null,
                                 memberId: Long? = null,
                                 label: String? = null) {
        FirebaseTracker.newEvent("click_item")
                .putLong("item_id", itemId)
                .putString("item_name", itemName)
                .putString("item_category", itemCategory)
                .putInt("item_idx_in_list", index)
                .putLong("item_parent_id", parentId)
                .putString("item_parent_name", parentName)
                .putString("item_parent_category", parentCategory)
                .putInt("item_parent_idx_in_list", hospitalIndex)
                .putLong("item_hospital_id", hospitalId)
                .putLong("item_member_id", memberId)
                .putString("label", label)
                .send()
    }

    /**
     * Logs which part of a widget was tapped (one of the title or more labels, or the item label),
     * together with the widget's type name, title and row index.
     */
    private fun sendClickWidgetLog(clickTargetName: String,
                                   widget: ParsedWidget<*>,
                                   position: Int) {
        FirebaseTracker.newEvent("click_widget")
                .putString("click_target_name", clickTargetName)
                .putString("widget_type", widget.widgetType.name)
                .putString("widget_name", widget.title)
                .putInt("widget_idx", position)
                .send()
    }

    /**
     * Handles taps on cards inside a Japanese page-groups widget bound by bindWidget; it holds the
     * widget so that the widget's label can go into the Amplitude data.
     */
    inner class WidgetClickListener(private val widget: ParsedWidget<Event>) :
            OnEventClickListener {
        override fun onEventClicked(
            itemHolder: ItemHolder?,
            categoryId: Long,
            categoryName: String,
            groupId: Long,
            groupIndex: Int,
            eventIndex: Int,
            event: Event,
            baseCardCategory: WidgetType?
        ) {
            // The widget type is reported as PAGE_GROUPS here regardless of the baseCardCategory
            // the callback receives.
            AmplitudeLogger.trackEventOnWidget(
                    event.amplitudeService.buildEventWidgetDataWithType(WidgetType.PAGE_GROUPS,
                            categoryName,
                            categoryId,
                            eventIndex,
                            widget.label))
            // Version 1 opens through eventNavigator2 and version 2 through eventNavigator; any
            // other version logs the tap but opens nothing.
            when (event.version) {
                1 -> navigation.eventNavigator2.goEventDetail(event.eventType, event.id)
                2 -> navigation.eventNavigator.openEventDetail(event.eventType, event.id)
            }
        }
    }


    /**
     * Passes adapterPosition read when the click happens, not a value captured at creation; the
     * title callback also forwards the boolean supplied by the view.
     */
    class JapanEventListItemHolder(v: JapanEventListItemView, onClickTitleListener: (position: Int, isTitle: Boolean) -> Unit, onClickItemListener: (position: Int, index: Int) -> Unit) : BaseViewHolder<DataSetter<out ParsedWidget<Any>>>(v){
        init {
            v.setOnClickTitleMoreListener {
                onClickTitleListener.invoke(adapterPosition, it)
            }
            v.setOnItemClickListener {
                onClickItemListener.invoke(adapterPosition, it)
            }
        }
    }

    /**
     * Hosts a nested RecyclerView for one Japanese group row and, as a NestedRecyclerHolder,
     * reports slot information for each visible inner card.
     */
    class EventGroupViewHolder(parent: ViewGroup) : BindingViewHolder<JapanEventListBinding>
                                (LayoutInflater.from(parent.context).inflate(R.layout.japan_event_group_widget_view, parent, false)),
                                NestedRecyclerHolder {
        override val recyclerView: RecyclerView get() = binding.recyclerView
        /**
         * Builds a fresh list on each call from the children currently attached to the inner
         * RecyclerView, not from adapter data, so only laid-out cards appear.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> = ArrayList<ApplicationEventSlotInfo>().apply{
            // binding.count holds the outer row position written by setCount at bind time; when it
            // is null or negative, the result is an empty list.
            val position = binding.count ?: return@apply
            if(position < 0) return@apply
            val rv = (binding.recyclerView)
            // A do-while over child indexes 0 to childCount-1. The childCount check around it
            // ensures that an empty inner list adds nothing.
            var i=0
            val childCount = rv.childCount
            if(childCount > 0) {
                while (true) {
                    val index = i
                    i++
                    val child = rv.getChildAt(index)
                    val innerHolder = rv.getChildViewHolder(child)

                    // Children without an adapter position, reported as -1, are skipped.
                    val innerPosition = innerHolder.adapterPosition
                    if (innerPosition >= 0) {
                        // Inner holders that do not implement ItemHolder produce no slot.
                        val holder = innerHolder as? ItemHolder
                        if (holder != null) {
                            // Positions are made 1-based: outer row 3 and inner card 0 become 4
                            // and 1. The last argument is fixed at -1, as in the makeEvent calls
                            // for clicks.
                            add(ApplicationEventSlotInfo(EventPlacement.이벤트탭_기획전_노출, holder, child, position + 1, innerPosition + 1, -1))
                        }
                    }
                    if (i >= childCount) break
                }
            }
        }
    }

    /**
     * Holder for Japanese single-event rows; the whole view is clickable and passes
     * adapterPosition read when the click happens.
     */
    private class EventItemHolder(v: JapanEventItemView, onClickItemListener: (position: Int) -> Unit) : RecyclerView.ViewHolder(v){
        init {
            // Applies horizontal padding of ScreenUtil.dp16 on each side when the holder is
            // created.
            v.setPadding(ScreenUtil.dp16, 0, ScreenUtil.dp16, 0)
            v.setOnClickListener { onClickItemListener.invoke(adapterPosition) }
        }
    }

    /**
     * Clears, refills from newItems through addAllNonNull, and then rebinds every row; an empty
     * newItems leaves the adapter empty.
     */
    override fun replaceItems(newItems: List<DATA>) {
        with(items) {
            clear()
            addAllNonNull(newItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Adds to the end without removing anything, yet still calls notifyDataSetChanged, so every
     * visible row rebinds instead of only the new range.
     */
    override fun appendItems(newItems: List<DATA>) {
        with(items) {
            addAllNonNull(newItems)
        }
        notifyDataSetChanged()
    }


    /**
     * Used by event-group rows. Title and more clicks behave alike because isTitle is not read,
     * and a position that does not hold an EventGroup does nothing.
     */
    private val onGroupTitleClick: (position: Int, isTitle: Boolean) -> Unit = { position, isTitle ->
        (items.getOrNull(position) as? EventGroup)?.let {
            navigation.eventNavigator2.goEventGroup(it.id)
        }
    }

    /**
     * groupIndex is an index into items and eventIndex an index into the group's eventList; if
     * either lookup fails, the handler does nothing.
     */
    private val onGroupItemClick: (v: View, groupIndex: Int, eventIndex: Int) -> Unit = { v, groupIndex, eventIndex ->
        (items.getOrNull(groupIndex) as? EventGroup)?.let { group ->
            group.eventList.getOrNull(eventIndex)?.let { event ->

                AmplitudeLogger.trackEventOnPagegroup(event.amplitudeService.buildEventGroupData(group.title ?: "", group.id, eventIndex))
                navigation.eventNavigator2.goEventDetail(event.eventType, event.id)
                // Logs with the fixed parent category label passed here, the group's row as the
                // parent index, and the event's hospital id.
                sendClickItemLog(event.id, event.title, event.eventType.name, groupIndex, eventIndex, group.id, group.title, "기획전", event.hospitalInfo.id)
                if(v is ItemHolder){
                    // Only views that implement ItemHolder produce an impression click event.
                    // Indexes are made 1-based, and the group id is added to the body before
                    // recording.
                    val e = v.makeEvent(groupIndex+1, eventIndex+1, -1, EventPlacement.이벤트탭_기획전_클릭)?.apply { body.addProperty("serviceOfferGroupId", group.id) }
                    impressionScannerForRecycler.recordEvent(e)
                }
            }
        }
    }


        /**
         * Requires a non-null group; the !! on the first binding call throws otherwise. Fields are
         * copied into the binding, the row position goes into count for getSlotInfos, and new
         * listener objects are created on every bind.
         */
        private fun bindEventGroup(c: EventGroupViewHolder, position: Int, group: EventGroup?){
        c.binding.run {
            setTimestamp(group!!.id)
            setTitle(TitleValue(group.title ?: "", group.title ?: ""))
            setFooterText(group.label)
            setEventId(group.id)
            setRegionName(group.summary)
            setEvents(group.eventList)
            // getSlotInfos reads this count as the outer row position.
            setCount(position)
            // Category taps open the event group through eventNavigator, passing groupIndex as the
            // argument.
            setCategory(object : OnEventTrackListener {
                override fun onEventTracked(categoryId: Long, categoryName: String, searchType: String, groupIndex: Long, cardNo: Int, optionSearchType: String, defaultSearchType: String) {
                    navigation.eventNavigator.openEventGroup(groupIndex)
                }
            })
            setSortOption(object : OnEventClickListener {
                override fun onEventClicked(itemHolder: ItemHolder?,
                                            categoryId: Long,
                                            categoryName: String,
                                            groupId: Long,
                                            groupIndex: Int,
                                            eventIndex: Int,
                                            event: Event,
                                            baseCardCategory: WidgetType?) {

                    AmplitudeLogger.trackEventOnPagegroup(event.amplitudeService.buildEventGroupData(categoryName, categoryId, eventIndex))
                    // Same version rule as WidgetClickListener: 1 uses eventNavigator2, 2 uses
                    // eventNavigator, and other versions only log.
                    if (event.version == 1) navigation.eventNavigator2.goEventDetail(event.eventType, event.id)
                    else if (event.version == 2) navigation.eventNavigator.openEventDetail(event.eventType, event.id)

                    // The impression event is recorded only when an ItemHolder was given and
                    // makeEvent returns non-null. Each price field is added only when eventPrice,
                    // its discount and that particular value are all present.
                    itemHolder?.makeEvent(groupIndex+1, eventIndex+1, -1, EventPlacement.이벤트탭_기획전_클릭)?.let { impEvent ->
                        impEvent.body.addProperty("serviceOfferGroupId", groupId)
                        (event.eventPrice)?.let {
                            (it.discount)?.amount?.let { impEvent.body.addProperty("sellingPriceAmount", it) }
                            (it.discount)?.currency?.name?.let { impEvent.body.addProperty("sellingPriceCurrency", it) }
                        }
                        impressionScannerForRecycler.recordEvent(impEvent)
                    }
                }
            })
        }
    }

    /**
     * Widget counterpart of bindEventGroup. It also requires a non-null widget, additionally fills
     * the search keyword and header text, and hands card clicks to a new WidgetClickListener.
     */
    private fun bindWidget(c: EventGroupViewHolder, position: Int, widget: ParsedWidget<Event>?){
        c.binding.run {
            setTimestamp(widget!!.id)
            setTitle(TitleValue(widget.title ?: "", widget.title ?: ""))
            setFooterText(widget.label)
            setEventId(widget.originCardId)
            setRegionName(widget.summary)
            setSearchKeyword(widget.moreApiFullUri)
            setHeaderText(widget.cardSearchType)
            // Copies parsedCardList into a new ArrayList before handing it to the binding.
            setEvents(widget.parsedCardList.toCollection(ArrayList()))
            setCount(position)
            setCategory(object : OnEventTrackListener {
                override fun onEventTracked(categoryId: Long,
                                            categoryName: String,
                                            searchType: String,
                                            groupIndex: Long,
                                            cardNo: Int,
                                            optionSearchType: String,
                                            defaultSearchType: String) {

                    // Only the exact string "FIXED" opens the event group by groupIndex. Any other
                    // value opens the curation screen, which requires defaultSearchType.
                    if (optionSearchType == "FIXED") navigation.eventNavigator.openEventGroup(groupIndex)
                    else navigation.eventNavigator2.goEventCuration(categoryId, categoryName, defaultSearchType!!)
                }
            })
            setSortOption(WidgetClickListener(widget))
        }
    }


    /**
     * Same shape as onZzimsMoreClick, onEventTitleClick and onBannerTitleClick: isTitle picks
     * which of the two labels goes into the widget log. The curation screen needs the widget's
     * title and moreApiFullUri to be non-null, or the !! throws.
     */
    private val onWidgetMoreClick: (position: Int, isTitle: Boolean) -> Unit = { position, isTitle ->
        val widget = items.getOrNull(position) as? ParsedWidget<*>
        widget?.let {
            val eventCategory = if(isTitle) "타이틀" else "더보기"
            navigation.eventNavigator2.goEventCuration(it.id, it.title!!, it.moreApiFullUri!!)
            sendClickWidgetLog(eventCategory, widget, position)
        }
    }

    private val onZzimsMoreClick: (position: Int, isTitle: Boolean) -> Unit = { position, isTitle ->
        (items.getOrNull(position) as? ParsedWidget<*>)?.let {
            val eventCategory = if(isTitle) "타이틀" else "더보기"
            navigation.eventNavigator2.goEventCuration(it.id, it.title!!, it.moreApiFullUri!!)
            sendClickWidgetLog(eventCategory, it, position)
        }
    }

    /**
     * widgetPosition indexes items and itemPosition indexes the widget's parsedCardList. Calls run
     * in this order: Amplitude, navigation, the order log with itemPosition, then the widget log
     * and the item log.
     */
    private val onPageGroupItemClick: (v: View, widgetPosition: Int, itemPosition: Int) -> Unit = { _, widgetPosition, itemPosition ->
        val widget = (items.getOrNull(widgetPosition) as? ParsedWidget<*>)
        widget?.let {
            val curation = it.parsedCardList.getOrNull(itemPosition) as? Event
            curation?.let { card ->
                AmplitudeLogger.trackEventOnWidget(card.amplitudeService.buildEventWidgetDataWithType(WidgetType.PAGE_GROUPS, it.title!!, it.id, itemPosition, it.label))
                navigation.eventNavigator2.goEventDetail(card.eventType, card.id)
                Analytics.sendEvent(CommunityEventLabels.eventTabTopBanner, ClickEventLabels.orderLog, "$itemPosition")
                sendClickWidgetLog("아이템", it, widgetPosition)
                sendClickItemLog(card.id, card.title, card.eventType.name, widgetPosition, itemPosition, it.id, it.title, "WIDGET", card.hospitalInfo.id)
            }
        }
    }

    /**
     * Same flow as onPageGroupItemClick, except that the Amplitude widget type is ZZIMS.
     */
    private val onZzimsItemClick: (v: View, widgetPosition: Int, itemPosition: Int) -> Unit = { _, widgetPosition, itemPosition ->
        val widget = (items.getOrNull(widgetPosition) as? ParsedWidget<*>)
        widget?.let {
            val card = it.parsedCardList.getOrNull(itemPosition) as? Event
            card?.let { ev ->
                AmplitudeLogger.trackEventOnWidget(ev.amplitudeService.buildEventWidgetDataWithType(WidgetType.ZZIMS, it.title!!, it.id, itemPosition, it.label))
                navigation.eventNavigator2.goEventDetail(ev.eventType, card.id)
                Analytics.sendEvent(CommunityEventLabels.eventTabTopBanner, ClickEventLabels.orderLog, "$itemPosition")
                sendClickWidgetLog("아이템", it, widgetPosition)
                sendClickItemLog(ev.id, ev.title, ev.eventType.name, widgetPosition, itemPosition, it.id, it.title, "WIDGET", ev.hospitalInfo.id)
            }
        }
    }

    private val onEventTitleClick: (position: Int, isTitle: Boolean) -> Unit = { position, isTitle ->
        val widget = items.getOrNull(position) as? ParsedWidget<*>
        widget?.let {
            val eventCategory = if(isTitle) "타이틀" else "더보기"
            navigation.eventNavigator2.goEventCuration(it.id, it.title!!, it.moreApiFullUri!!)
            sendClickWidgetLog(eventCategory, widget, position)

        }
    }

    /**
     * Here groupIndex is the card index within the widget's parsedCardList, and position is the
     * widget's row in items.
     */
    private val onEventItemClick: (position: Int, groupIndex: Int) -> Unit = { position, groupIndex ->
        val widget = (items.getOrNull(position) as? ParsedWidget<*>)

        widget?.let {
            val event = (it.parsedCardList.getOrNull(groupIndex) as? Event)
            event?.let { _event ->
                AmplitudeLogger.trackEventOnWidget(_event.amplitudeService.buildEventWidgetDataWithType(WidgetType.PAGES, it.title!!, it.id, groupIndex, it.label))
                // Cards whose hospital country equals Locale.JAPAN's country code open through
                // eventNavigator; all others open through eventNavigator2.
                if(_event.hospitalInfo.country == Locale.JAPAN.country) navigation.eventNavigator.openEventDetail( _event.eventType,  _event.id)
                else navigation.eventNavigator2.goEventDetail( _event.eventType,  _event.id)
                sendClickWidgetLog("아이템", it, position)
                // The label tells the first card (groupIndex 0) apart from every later card.
                sendClickItemLog(_event.id, _event.title, _event.eventType.name, position, groupIndex, it.id, it.title, "WIDGET", _event.hospitalInfo.id, label = if(groupIndex ==0)"큰이벤트" else "작은이벤트")
            }
        }
    }

    /**
     * Serves both regular and Japanese single-event rows; position is an index into items.
     */
    private val onJapanEventClick: (position: Int) -> Unit = { position ->
        val event = items.getOrNull(position) as? Event
        event?.let {
            AmplitudeLogger.trackEventOnList(it.amplitudeService.getEvent(position))

            if(it.hospitalInfo.country == Locale.JAPAN.country) navigation.eventNavigator.openEventDetail(it.eventType, it.id)
            else navigation.eventNavigator2.goEventDetail(it.eventType, it.id)

            // Counts position from the first Event in items. With items [widget, widget, event,
            // event], tapping position 3 finds index 2 and gives a curationPosition of 1. The
            // handler runs only when the item is an Event, so index is never -1 here.
            val index = items.indexOfFirst { item -> item is Event }
            val curationPosition = position - index
            Analytics.sendEvent(CommunityEventLabels.eventTabEvent, ClickEventLabels.orderLog, "$curationPosition")
            sendClickItemLog(it.id, it.title, it.eventType.name, null, curationPosition, hospitalId = it.hospitalInfo.id)
        }

    }

    /**
     * The first argument is dropped. Nothing happens while tagClickListener is null.
     */
    private val onTagClick: (Int, IndexedValue<ImageTagGroup>) -> Unit = { _, indexedValue ->
        tagClickListener?.invoke(indexedValue)
    }

    /**
     * Unlike the other handlers, this one indexes and casts directly, so position must point at a
     * ParsedWidget or the call throws.
     */
    private val onBannerTitleClick: (position: Int, isTitle: Boolean) -> Unit = { position, isTitle ->
        val widget = items[position] as ParsedWidget<*>
        val eventCategory = if(isTitle) "타이틀" else "더보기"
        navigation.eventNavigator2.goEventCuration(widget.id, widget.title!!, widget.moreApiFullUri!!)
        sendClickWidgetLog(eventCategory, widget, position)
    }

    /**
     * Banner item taps send no Amplitude event; otherwise the flow matches the other widget item
     * handlers.
     */
    private val onBannerItemClick: (widgetPosition: Int, position: Int) -> Unit = { widgetPosition, position ->
        val widget = (items.getOrNull(widgetPosition) as? ParsedWidget<*>)
        widget?.let {
            val event = (it.parsedCardList.getOrNull(position) as? Event)
            event?.let { e ->
                navigation.eventNavigator2.goEventDetail(e.eventType, e.id)
                Analytics.sendEvent(CommunityEventLabels.eventTabTopBanner, ClickEventLabels.orderLog, "$position")
                sendClickWidgetLog("아이템", it, widgetPosition)
                sendClickItemLog(e.id, e.title, e.eventType.name, widgetPosition, position, it.id, it.title, "WIDGET", e.hospitalInfo.id)
            }
        }
    }

    /**
     * Each helper maps one item kind to its Japanese or regular view type.
     */
    private fun getPagesViewType(isJapan: Boolean): Int = if (isJapan) VIEW_TYPE_JAPAN_WIDGET_PAGES else VIEW_TYPE_PAGES
    private fun getPageGroupsViewType(isJapan: Boolean): Int = if (isJapan) VIEW_TYPE_JAPAN_PAGE_GROUPS else VIEW_TYPE_PAGE_GROUPS
    private fun getEventGroupViewType(isJapan: Boolean): Int = if (isJapan) VIEW_TYPE_JAPAN_EVENT_GROUP else VIEW_TYPE_EVENT_GROUP
    private fun getEventViewType(isJapan: Boolean): Int = if (isJapan) VIEW_TYPE_JAPAN_WIDGET_EVENTS else VIEW_TYPE_EVENT


    /**
     * Each value selects a holder in onCreateViewHolder, so the values must stay distinct.
     * getItemViewType returns -1 for unknown items, so -1 must not be reused here.
     * VIEW_TYPE_HEADER is the only public constant.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 6
        private const val VIEW_TYPE_EVENT_GROUP = 5
        private const val VIEW_TYPE_PAGES = 2
        private const val VIEW_TYPE_PAGE_GROUPS = 1
        private const val VIEW_TYPE_BEST_BANNER = 7
        private const val VIEW_TYPE_ZZIMS_CURATION = 12
        private const val VIEW_TYPE_JAPAN_WIDGET_PAGES = 8
        private const val VIEW_TYPE_JAPAN_WIDGET_EVENTS = 9
        private const val VIEW_TYPE_JAPAN_PAGE_GROUPS = 10
        private const val VIEW_TYPE_JAPAN_EVENT_GROUP = 11
        private const val VIEW_TYPE_EVENT = 3
    }
}
