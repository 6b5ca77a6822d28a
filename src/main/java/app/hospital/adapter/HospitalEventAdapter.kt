/*
 * Binds a list of JapanEvent items to rows, each row holding its own EventTracker that is rebound
 * to the row's event on every bind. The title image is loaded with Glide, and tracking is switched
 * on only once that image has actually loaded, through the holder's url setter. The holder exposes
 * slot info, event building and the tracked state to the impression code by delegating to its
 * EventTracker, with a fixed placement and a 1-based order taken from the adapter position.
 */
package app.hospital.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.impression.SlotSource
import app.databinding.JapanEventBinding

@StabilityInferred(parameters = 0)
class HospitalEventAdapter(var items: List<JapanEvent>, val vm: HospitalViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Row ids come from the event itself, and RecyclerView uses them only when stable ids are
     * turned on.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EventViewHolder).apply {
            val item = items[position]
            // The tracker is given the new event before any change to the url, so enabling
            // tracking later applies to this event.
            holder.bindEvent(item)
            val imageUrl = item.eventImages?.titleImage
            if (imageUrl != null) {
                // Keep the url only if this image is already shown; the listener sets it once loaded
                holder.setImageUrl(if (imageUrl == holder.imageUrl) holder.imageUrl else null)

                // A row rebound from image A to image B was reset to null just above, so it stays
                // untracked until B's load completes and the listener stores B's url.
                Glide.with(holder.binding.thumbnailView.context).load(imageUrl).listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure as usual, and the url stays as
                    // set above.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning false still lets Glide put the drawable into the thumbnail view.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        holder.setImageUrl(imageUrl)
                        return false
                    }

                }).into(holder.binding.thumbnailView)
            }

            holder.binding.apply {
                setHospitalViewModel(vm)
                setJapanEvent(item)
                this.setPosition(position)
                // The holder itself is handed to the layout as the event collector, so the layout
                // reaches this row's tracker.
                setEventCollector(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(parent)
    }


    class EventViewHolder(parent: ViewGroup) : BindingViewHolder<JapanEventBinding>(LayoutInflater.from(parent.context).inflate(R.layout.hospital_v2_event_item_view, parent, false)), SlotSource, ItemHolder {

        /**
         * Reused across binds, so it always reflects the event most recently passed to bindEvent.
         */
        private val eventCollector = EventTracker()
        var imageUrl : String? = null
            private set

        // Tracking is enabled only while an image url is set
        fun setImageUrl(url : String?){
            if(imageUrl!=url) {
                imageUrl = url
                // setActive is called only when the url actually changes, so rebinding the same
                // loaded image does not toggle tracking.
                setTrackingEnabled(url!=null)
            }
        }


        override fun getSlotInfos() : List<ApplicationEventSlotInfo> {
            // adapterPosition is 0-based, so the third row reports order 3; an unbound holder
            // reports -1 and so gives 0.
            return listOf(ApplicationEventSlotInfo(eventPlacement = EventPlacement.병원상세_이벤트탭_노출, itemHolder = this, view = binding.root, -1, -1, itemOrderInPage = adapterPosition + 1))
        }

        override fun makeEvent(placementOrderInPage: Int, itemOrderInPlacement: Int, itemOrderInPage: Int, eventPlacement: EventPlacement): ApplicationEvent? {
            return eventCollector.makeEvent(placementOrderInPage, itemOrderInPlacement, itemOrderInPage, eventPlacement)
        }

        override fun formatPageKey(where1: String?, where2: Int?, where3: Int?): String? = eventCollector.formatPageKey(where1, where2, where3)

        override val eventName: String? get() = eventCollector.eventName

        fun bindEvent(japanEvent: JapanEvent) {
            eventCollector.bindJapanEvent(japanEvent)
        }

        fun setTrackingEnabled(enabled : Boolean) {
            eventCollector.setActive(enabled)
        }

        override val isTracked: Boolean get() {
            return eventCollector.isTracked
        }
    }
}
