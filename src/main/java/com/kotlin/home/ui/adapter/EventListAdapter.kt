/*
 * Shows events, each paired with a text label, and reports clicks, likes and click tracking for
 * them. The adapter keeps the RecyclerView it is attached to, so onCurrentListChanged can scroll
 * back to the top when a new list starts with a different event or arrives into an empty one. The
 * row layout is chosen per holder from the member's isJapanese flag, and binding branches on the
 * holder's class.
 */
package com.kotlin.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Event
import com.kotlin.model.MemberManager

@Suppress("UNCHECKED_CAST")
class EventListAdapter(
    private val onEventClick: ItemClickListener<Event>,
    private val onEventLike: (Event) -> Unit,
    private val impressionScanner: ImpressionScannerForRecycler?
) :
    ListAdapter<Pair<Event, String>, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Pair<Event, String>>() {

        override fun areContentsTheSame(
            oldItem: Pair<Event, String>,
            newItem: Pair<Event, String>
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by event id. areContentsTheSame compares the whole pair, so a changed
         * label rebinds the row.
         */
        override fun areItemsTheSame(
            oldItem: Pair<Event, String>,
            newItem: Pair<Event, String>
        ): Boolean {
            return oldItem.first.id == newItem.first.id
        }

    }) {

    // Set on attach and cleared on detach, so scrolling does nothing while the adapter is not
    // attached.
    private var recyclerView: RecyclerView? = null

    // Scroll back to the top when the first event changes or the list gets its first items
    override fun onCurrentListChanged(
        previousList: MutableList<Pair<Event, String>>,
        currentList: MutableList<Pair<Event, String>>
    ) {
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList.first().first.id != currentList.first().first.id) {
            recyclerView?.scrollToPosition(0)
        } else if (previousList.isEmpty() && currentList.isNotEmpty()) {
            recyclerView?.run {
                // When the view is laid out with no layout pending, it scrolls at once. Otherwise
                // the scroll waits for the next layout pass so that it applies to the new rows.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    scrollToPosition(0)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so it fires only once. It reads
                            // the field again, so a detach before layout skips the scroll.
                            v.removeOnLayoutChangeListener(this)
                            recyclerView?.scrollToPosition(0)
                        }

                    })
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The flag is read when each holder is created, so rows made before a change keep their
        // earlier layout.
        return if (MemberManager.user.isJapanese) {
            RankingEventViewHolder(parent)
        } else {
            RankingEventViewHolder2(parent)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankingEventViewHolder2) {
            val binding = holder.binding
            val data = getItem(position)
            val event = data.first
            binding.eventItem.run {
                showLikeButton = true
                setData(event, "", true)
                // The callback may pass null, and onEventLike only runs for a non-null event.
                likeClickCallback = { it?.let(onEventLike) }
                setOnClickListener {
                    onEventClick.onItemClick(event)
                    // position + 1 reports a 1-based rank taken at bind time. makeEvent may return
                    // null, and the event is recorded only when it is non-null and a scanner was
                    // given.
                    binding.eventItem.makeEvent(
                        -1,
                        -1,
                        position + 1,
                        EventPlacement.고민설문위젯_목록_클릭
                    )?.let {
                        impressionScanner?.recordEvent(it)
                    }
                }
            }
            // The label goes to setText here but to setName in the other layout.
            binding.setText(data.second)
        } else if (holder is RankingEventViewHolder) {
            val binding = holder.binding
            val data = getItem(position)
            val event = data.first
            binding.itemView.run {
                setData(event)
                setOnClickListener {
                    onEventClick.onItemClick(event)
                    binding.itemView.makeEvent(
                        -1,
                        -1,
                        position + 1,
                        EventPlacement.고민설문위젯_목록_클릭
                    )?.let {
                        impressionScanner?.recordEvent(it)
                    }
                }
            }
            binding.setName(data.second)
        }
    }
}
