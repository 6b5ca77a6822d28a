/*
 * Shows a list of events in a RecyclerView, with one row layout for Japanese users and another for
 * all other users. Both row holders add their click subscriptions to one CompositeDisposable owned
 * by the adapter, which is cleared when the adapter leaves its RecyclerView. A tap runs the item
 * click callback with the row position and then records a click event carrying the curation title
 * and URL through impressionScanner. Each holder also exposes slot info for impression tracking,
 * with the same curation properties and a 1-based order. The click listeners are read only when a
 * holder is created, so they must be set before rows are first built; later changes do not reach
 * existing holders.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.impression.SlotSource
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.view.DummyView
import com.kotlin.view.EventItemView
import com.kotlin.viewholder.ItemViewHolder
import ui.view.EventListView
import ui.view.EventSelectView
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

// 이벤트 리스트
@StabilityInferred(parameters = 0)
class EventListAdapter3(private val impressionScanner: ImpressionScannerForRecycler, val curationTitle:String, val curationUrl:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EventSelectView, EventListView {
    /**
     * Backing list for every position. getData() returns this same instance, so edits made
     * directly on it skip the notify calls below.
     */
    val events = ArrayList<Event>()
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onLikeClickListener:((Event?) -> Unit)? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * A null list just empties the adapter. notifyDataSetChanged then rebinds every visible row.
     */
    override fun replaceEvents(list: List<Event>?) {
        events.clear()
        if (list != null) {
            events.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A null list returns early, so nothing is added and no change is notified.
     */
    override fun appendEvents(list: List<Event>?) {
        if (list == null) return
        // size 값을 미리 확보해 둔다.
        val startIndex = events.size
        events.addAll(list)
        // With 10 existing events and 5 appended, this notifies an insert of 5 rows starting at
        // position 10, so positions 10 through 14 are new.
        notifyItemRangeInserted(startIndex, list.size)
    }

    /**
     * getOrNull returns null for any index outside 0 until size, including a negative position,
     * instead of throwing.
     */
    override fun getData(position: Int): Event? {
        return events.getOrNull(position)
    }

    override fun getItemCount(): Int = events.size

    /**
     * The type depends only on the current user, not on the position, so every row in the list
     * uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return  if (MemberManager.user.isJapanese) {
            TYPE_EVENT_ITEM_JAPAN2
        }
        else {
            TYPE_EVENT_ITEM
        }

    }
    override fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    /**
     * Rows built by the fallback ItemViewHolder match neither branch and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            holder.getItemView().setData(events[position])
        }
        else if (holder is JapanEventViewHolder) {
            holder.getItemView().setData(events[position])
        }
    }

    /**
     * onItemClickListener and onLikeClickListener are read here, at holder creation, and passed
     * into the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_EVENT_ITEM -> {
                val eventItemView = EventItemView(parent.context)
                    .apply {
                        showLikeButton = true
                    }
                EventViewHolder(eventItemView, onItemClickListener, onLikeClickListener, compositeDisposable)
            }
            TYPE_EVENT_ITEM_JAPAN2 -> {
                val eventItemView = JapanEventItemView(parent.context)
                // This holder gets no like click listener, so the like callback applies only to
                // the non-Japan item.
                JapanEventViewHolder(eventItemView, onItemClickListener, compositeDisposable)
            }
            else -> {
                // Used only for a viewType other than the two constants. getItemViewType here
                // returns only those two.
                ItemViewHolder(DummyView(parent.context))
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // clear disposes every row's click subscription but keeps the container usable, so holders
        // created later can still add to it.
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }



    override fun setOnLikeClickListener(listener: ((Event?) -> Unit)?) {
        this.onLikeClickListener = listener
    }

    override fun getData(): ArrayList<Event> {
        return events
    }

    /**
     * Inner class, so the click and impression code can read curationTitle, curationUrl and
     * impressionScanner from the adapter.
     */
    inner class EventViewHolder(
            itemView: View,
            onItemClick: ((Int) -> Unit)?,
            onLikeClick: ((Event?) -> Unit)?,
            compositeDisposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(itemView), SlotSource {

        /**
         * onCreateViewHolder always passes an EventItemView here; any other view would make this
         * cast throw.
         */
        private val eventItemView = itemView as EventItemView

        /**
         * The click stream is subscribed once per holder, not on each bind, so a recycled holder
         * keeps a single subscription.
         */
        init {
            eventItemView.compositeDisposable = compositeDisposable
            eventItemView.likeClickCallback = onLikeClick
            // debounce emits only after 300 ms with no further taps, so a quick burst of taps
            // counts as one click. debounce runs on a background scheduler, which is why observeOn
            // moves the work back to the main thread before the callbacks run.
            compositeDisposable.add(
                itemView.clicks()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (onItemClick != null) {
                                onItemClick.invoke(adapterPosition)
                                // The order is 1-based: a tap on the row at position 2 is recorded
                                // with order 3. No event is recorded when no item click listener
                                // is set.
                                val event = eventItemView.makeEvent(-1, -1, adapterPosition + 1, EventPlacement.이벤트큐레이션상세_클릭)
                                // When makeEvent gives null, the item click callback has already
                                // run, but nothing is recorded.
                                if(event != null){
                                    event.body.addProperty("curationTitle",curationTitle)
                                    event.body.addProperty("curationUrl",curationUrl)
                                    impressionScanner.recordEvent(event)
                                }
                            }
                        }
            )
        }

        /**
         * The trailing lambda adds the same curation title and URL as the click event, so
         * impression and click records carry matching properties. itemOrderInPage uses the same
         * 1-based order as clicks.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo>
            {
                return listOf(
                    ApplicationEventSlotInfo(
                        EventPlacement.이벤트큐레이션상세_노출,
                        eventItemView,
                        eventItemView,
                        -1,
                        -1,
                        itemOrderInPage = adapterPosition + 1
                    ){
                        it.addProperty("curationTitle",curationTitle)
                        it.addProperty("curationUrl",curationUrl)
                    }
                )
            }

        fun getItemView(): EventItemView {
            return eventItemView
        }
    }

    /**
     * Same click and impression handling as EventViewHolder, but it does not hand the shared
     * disposable to its view.
     */
    inner class JapanEventViewHolder(
            itemView: View,
            onItemClick: ((Int) -> Unit)?,
            compositeDisposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(itemView), SlotSource {

        private val japanEventItemView = itemView as JapanEventItemView

        init {
            compositeDisposable.add(
                itemView.clicks()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (onItemClick != null) {
                                onItemClick.invoke(adapterPosition)
                                val event = japanEventItemView.makeEvent(-1, -1, adapterPosition + 1, EventPlacement.이벤트큐레이션상세_클릭)
                                if(event != null){
                                    event.body.addProperty("curationTitle",curationTitle)
                                    event.body.addProperty("curationUrl",curationUrl)
                                    impressionScanner.recordEvent(event)
                                }
                            }
                        }
            )
        }

        override fun getSlotInfos(): List<ApplicationEventSlotInfo>
            {
                return listOf(
                    ApplicationEventSlotInfo(
                        EventPlacement.이벤트큐레이션상세_노출,
                        japanEventItemView,
                        japanEventItemView,
                        -1,
                        -1,
                        itemOrderInPage = adapterPosition + 1
                    ){
                        it.addProperty("curationTitle",curationTitle)
                        it.addProperty("curationUrl",curationUrl)
                    }
                )
            }

        fun getItemView(): JapanEventItemView {
            return japanEventItemView
        }
    }
    /**
     * Arbitrary distinct values for the view types. Any other value falls through to the DummyView
     * holder.
     */
    companion object {
        private const val TYPE_EVENT_ITEM = 100
        private const val TYPE_EVENT_ITEM_JAPAN2 = 200
    }

}
