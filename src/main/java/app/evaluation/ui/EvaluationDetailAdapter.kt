/*
 * Shows an evaluation detail screen as one header row followed by one row per comment, so
 * commentList index i sits at adapter position i + 1. The header binds the view model's current
 * event, loads its title image with Glide, and takes part in exposure tracking through its own
 * EventTracker. Exposure is switched on only once the image for the current URL has loaded.
 * onBindViewHolder clears the holder's imageUrl when the URL changes, and DetailImageLoadListener
 * sets it again on success. The imageUrl setter turns each of these changes into a setActive call.
 */
package app.evaluation.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.SlotSource
import com.kotlin.model.Comment
import com.kotlin.model.Event
import app.databinding.CommentBinding2
import app.databinding.EvaluationEventBinding

class EvaluationDetailAdapter(
    private val vm: EvaluationDetailViewModel,
    var commentList: List<Comment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 1
    private val commentViewType = 2

    /**
     * Maps an adapter position back to a comment by skipping the header row. getOrNull yields null
     * instead of throwing when the index is out of range; for example, RecyclerView.NO_POSITION
     * (-1) gives index -2 and so null.
     */
    private fun getComment(holder: RecyclerView.ViewHolder): Comment? {
        return commentList.getOrNull(holder.adapterPosition - 1)
    }

    /**
     * One extra row for the header, so an empty commentList still shows the header (count 1).
     */
    override fun getItemCount() = commentList.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) headerViewType else commentViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EvaluationHeaderViewHolder -> holder.binding.run {
                this.setEvaluationViewModel(this@EvaluationDetailAdapter.vm)
                // The header holder also serves as the binding's event collector.
                this.setEventCollector(holder)

                // While the view model has no event, nothing event-specific is bound and no image
                // load starts; the binding still receives the view model above.
                vm.event.value?.also {
                    holder.bindEvent(it)

                    // Example: with imageUrl "a" and a new URL "b", imageUrl becomes null and
                    // tracking stops until the "b" load succeeds. Rebinding with "a" keeps
                    // imageUrl, so tracking stays on.
                    val originImageUrl = it.getTitleImage().originImageUrl

                    // Keep the loaded URL only while it still matches; otherwise clear it until the new image is ready
                    holder.imageUrl = if (originImageUrl == holder.imageUrl) holder.imageUrl else null
                    // A null URL leaves imageUrl null, so exposure stays disabled and Glide is not
                    // asked to load anything.
                    if (originImageUrl != null) {
                        Glide.with(summaryLayout.context)
                            .load(originImageUrl)
                            .centerCrop()
                            .listener(DetailImageLoadListener(holder, originImageUrl))
                            .into(photoImage)
                    }
                }
            }
            is CommentViewHolder -> {
                // getComment returns null for an out-of-range position, so the binding may receive
                // null.
                holder.binding.setComment(getComment(holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Any view type other than the header type gets a comment row.
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_detail_header_view, parent, false)
            holder = EvaluationHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.evaluation_comment_view, parent, false)
            holder = CommentViewHolder(view)
        }

        return holder
    }

    /**
     * Records the URL on the header holder once its image is ready. The holder must be an
     * EvaluationHeaderViewHolder, or the cast in onResourceReady throws a ClassCastException.
     */
    class DetailImageLoadListener(
            private val holder: RecyclerView.ViewHolder,
            private val originImageUrl: String
    ) : RequestListener<Drawable> {

        /**
         * Returning false lets Glide carry on with its own failure handling. imageUrl is left
         * untouched, so exposure remains off after a failed load.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Remembering the loaded URL enables exposure tracking for the header
            (holder as EvaluationHeaderViewHolder).imageUrl = originImageUrl
            // Returning false lets Glide still deliver the drawable into photoImage.
            return false
        }
    }

    inner class EvaluationHeaderViewHolder(view: View) :
        BindingViewHolder<EvaluationEventBinding>(view),
        SlotSource,
        ItemHolder {
        
        /**
         * Reports a single slot anchored to binding.photoLayout, with this holder as its item.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
                val eventLayout = binding.photoLayout

                return listOf(
                    ApplicationEventSlotInfo(
                        EventPlacement.평가상세_노출,
                        this,
                        eventLayout,
                        -1,
                        -1,
                        -1
                    )
                )
            }

        /**
         * Both tracking properties are read from the holder's EventTracker rather than stored
         * here.
         */
        override val eventName: String? get() = eventLogger.eventName
        override val isTracked: Boolean get() = eventLogger.isTracked

        private val eventLogger = EventTracker()

        /**
         * Called on each header bind with the view model's current event.
         */
        fun bindEvent(event: Event) = eventLogger.bindEvent(event)

        fun setExposureEnabled(enabled: Boolean) = eventLogger.setActive(enabled)

        override fun makeEvent(
            placementOrder: Int,
            itemOrderInPlacement: Int,
            itemOrderInPage: Int,
            eventPlacement: EventPlacement
        ): ApplicationEvent? =
            eventLogger.makeEvent(
                placementOrder,
                itemOrderInPlacement,
                itemOrderInPage,
                eventPlacement
            )

        override fun formatPageKey(
            pageKey: String?,
            placementOrder: Int?,
            itemOrder: Int?
        ): String? = eventLogger.formatPageKey(pageKey, placementOrder, itemOrder)
        
        /**
         * Assigning the value the property already holds does nothing, so setActive runs only on a
         * real change. A non-null value enables exposure and null disables it.
         */
        var imageUrl: String? = null
            set (value) {
                if (field != value) {
                    field = value
                    setExposureEnabled(value != null)
                }
            }
    }

    private class CommentViewHolder(view: View) : BindingViewHolder<CommentBinding2>(view)

}
