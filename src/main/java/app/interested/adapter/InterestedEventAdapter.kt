/*
 * Shows a list of Event rows, choosing one of two row layouts from the signed-in user's Japanese
 * flag rather than from the row itself. Each bind sends the event to the holder's EventTracker and
 * fills the data-binding variables. It then starts a Glide load of the event's middle title image.
 * Impression tracking for a row turns on only when that image has actually loaded. Both holder
 * types expose the same slot placement and forward every ItemHolder call to their own tracker, so
 * the tracking code treats the two layouts alike.
 */
package app.interested.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventRatingBinding
import app.databinding.InterestedEventBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.SlotSource
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.view.DummyView
import com.kotlin.viewholder.ItemViewHolder

class InterestedEventAdapter(
    private val viewModel: InterestedEventViewModel,
    items: List<Event>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call one of
     * RecyclerView's notify methods afterwards or the rows will not match the data.
     */
    var items: List<Event> = items

    override fun getItemCount(): Int = items.size

    // Japanese users get the JP item layout
    override fun getItemViewType(position: Int): Int {
        // The position is ignored, so every row in the list has the same type. For example,
        // isJapanese true gives 2 for all rows, and false gives 1.
        return resolveViewType(MemberManager.user.isJapanese)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = items[position]
        // Using adapterPosition here instead of position gives the same type, because
        // resolveViewType never reads the position.
        when (getItemViewType(holder.adapterPosition)) {
            VIEW_TYPE_EVENT -> (holder as InterestedEventViewHolder).run {
                bindEvent(event)
                binding.setImpression(this)
                binding.setViewModel(viewModel)
                binding.setCount(position)
                binding.setEvent(event)
                val imageUrl = event.getTitleImage().middleImgUrl
                // Keeps the tracked URL only if this holder already loaded this exact image.
                // Otherwise it resets the URL to null, which turns tracking off until the new load
                // finishes. Example: a recycled holder showing A is bound to B, so it goes A to
                // null (tracking off), then to B in onResourceReady (tracking on).
                bindImageUrl(if (imageUrl == this.imageUrl) this.imageUrl else null)
                // With no image URL, no request is made and the holder stays at null, so this row
                // is never tracked.
                if (imageUrl != null) {
                    with(Glide.with(binding.root.context)) {
                        asDrawable()
                            .load(imageUrl)
                            .centerCrop()
                            .listener(object : RequestListener<Drawable> {
                                // Returning false leaves the failure to Glide's normal handling.
                                // The holder's URL stays null, so a failed image never turns
                                // tracking on.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                // Marks the image as loaded, which enables tracking. It then
                                // returns false so Glide still sets the drawable into the view.
                                // The lambda captures this bind's imageUrl, not the holder's
                                // field.
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = bindImageUrl(imageUrl).run { false }
                            })
                            .into(binding.thumbnail)
                    }
                }
            }
            // Same bind, reset and load sequence as the standard layout. It uses the JP binding's
            // own variable names and loads into imageView.
            VIEW_TYPE_EVENT_JP -> (holder as InterestedJpEventViewHolder).run {
                bindEvent(event)
                binding.setImpression(this)
                binding.setInterestedViewModel(viewModel)
                binding.setRating(position)
                binding.setEvent(event)
                val imageUrl = event.getTitleImage().middleImgUrl
                bindImageUrl(if (imageUrl == this.imageUrl) this.imageUrl else null)
                if (imageUrl != null) {
                    with(Glide.with(binding.root.context)) {
                        asDrawable()
                            .load(imageUrl)
                            .centerCrop()
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = bindImageUrl(imageUrl).run { false }
                            })
                            .into(binding.imageView)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Any unknown view type gets an empty DummyView holder. onBindViewHolder's else branch then
     * leaves that holder untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_EVENT -> InterestedEventViewHolder(parent)
            VIEW_TYPE_EVENT_JP -> InterestedJpEventViewHolder(parent)
            else -> ItemViewHolder(DummyView(parent.context))
        }

    private fun resolveViewType(japanese: Boolean): Int =
        if (japanese) VIEW_TYPE_EVENT_JP else VIEW_TYPE_EVENT

    companion object {
        /**
         * Both the create and bind steps switch on these two values. A new layout needs a branch
         * in each, plus a case in resolveViewType.
         */
        private const val VIEW_TYPE_EVENT = 1
        private const val VIEW_TYPE_EVENT_JP = 2
    }

    /**
     * Row holder for the standard layout. It implements SlotSource and ItemHolder by reporting its
     * own slot and forwarding every ItemHolder member to a per-holder EventTracker.
     */
    internal class InterestedEventViewHolder(parent: ViewGroup) :
        BindingViewHolder<InterestedEventBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.interested_event_item_view, parent, false)
        ), SlotSource, ItemHolder
    {
        // Each holder keeps one tracker for its whole life across recycling. bindEvent points it
        // at the new event on each bind.
        private val eventCollector = EventTracker()
        // The URL whose image has finished loading into this row, or null. Only bindImageUrl
        // changes it, which keeps it in step with the tracker's active state.
        var imageUrl: String? = null
            private set

        // Built on every read, so itemOrderInPage follows the holder's current position. A row
        // at position 3 gives 4, and a detached holder gives 0.
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> =
            listOf(
                ApplicationEventSlotInfo(
                eventPlacement = EventPlacement.마이페이지_관심시술_노출,
                itemHolder = this,
                view = itemView,
                placementOrderInPage = -1,
                itemOrderInPlacement = -1,
                itemOrderInPage = adapterPosition + 1)
            )


        // Tracking is active only while a loaded image URL is bound
        fun bindImageUrl(imageUrl: String?) {
            // Skips the tracker when the value is unchanged. Rebinding null over null, or the same
            // URL over itself, never calls setActive again.
            if (this.imageUrl != imageUrl) {
                this.imageUrl = imageUrl
                setTracking(imageUrl != null)
            }
        }

        // These members pass their arguments to the tracker unchanged and add no logic of their
        // own.
        override fun makeEvent(
            pageOrder: Int,
            groupOrder: Int,
            itemOrder: Int,
            eventPlacement: EventPlacement
        ): ApplicationEvent? =
            eventCollector.makeEvent(pageOrder, groupOrder, itemOrder, eventPlacement)

        override fun formatPageKey(pageKey: String?, groupOrder: Int?, itemOrder: Int?): String? =
            eventCollector.formatPageKey(pageKey, groupOrder, itemOrder)

        override val eventName: String? get() = eventCollector.eventName

        fun bindEvent(event: Event) = eventCollector.bindEvent(event)

        fun setTracking(tracking: Boolean) {
            eventCollector.setActive(tracking)
        }

        override val isTracked: Boolean get() = eventCollector.isTracked

    }

    /**
     * Holder for the JP layout. Apart from the layout and binding class, its fields and tracking
     * behaviour mirror the standard holder.
     */
    internal class InterestedJpEventViewHolder(parent: ViewGroup) :
        BindingViewHolder<EventRatingBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.interested_jp_event_item_view, parent, false)
        ), SlotSource, ItemHolder
    {

        private val eventCollector = EventTracker()

        var imageUrl: String? = null
            private set

        // Reports the same placement as the standard holder, with a one-based page order from
        // adapterPosition. Impressions from both layouts are therefore counted under one slot.
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> =
            listOf(
                ApplicationEventSlotInfo(
                    eventPlacement = EventPlacement.마이페이지_관심시술_노출,
                    itemHolder = this,
                    view = itemView,
                    placementOrderInPage = -1,
                    itemOrderInPlacement = -1,
                    itemOrderInPage = adapterPosition + 1)
            )


        // Tracking is active only while a loaded image URL is bound
        fun bindImageUrl(imageUrl: String?) {
            // As in the standard holder, an unchanged value never reaches setActive, and a
            // non-null URL turns tracking on.
            if (this.imageUrl != imageUrl) {
                this.imageUrl = imageUrl
                setTracking(imageUrl != null)
            }
        }

        override fun makeEvent(
            pageOrder: Int,
            groupOrder: Int,
            itemOrder: Int,
            eventPlacement: EventPlacement
        ): ApplicationEvent? =
            eventCollector.makeEvent(pageOrder, groupOrder, itemOrder, eventPlacement)

        override fun formatPageKey(pageKey: String?, groupOrder: Int?, itemOrder: Int?): String? =
            eventCollector.formatPageKey(pageKey, groupOrder, itemOrder)

        override val eventName: String? get() = eventCollector.eventName

        fun bindEvent(event: Event) = eventCollector.bindEvent(event)

        fun setTracking(tracking: Boolean) {
            eventCollector.setActive(tracking)
        }

        override val isTracked: Boolean get() = eventCollector.isTracked

    }

}
