/*
 * Shows a dialog listing the events related to a given event id. showConsultResult fetches them
 * off the main thread and builds the dialog only when the result succeeds and is non-empty.
 * onCreate then inflates the layout, attaches ResultAdapter to a horizontal RecyclerView, fills
 * the texts and sets up the banner. Each item click logs to Amplitude, Analytics and Firebase and
 * then opens that event's detail screen. Errors in loading, binding and setup are caught and
 * logged through DeepLinkHandler instead of being thrown.
 */
package app.event.consult

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeLogger
import app.dialog.ResizableDialog
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.kotlin.event.ui.PageItemVerticalView
import com.kotlin.http.ApiServices
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.MarketingBanner
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels

class ConsultResultDialog(
    context: Context,
    private val pages: List<Event>
) : ResizableDialog(context) {

    private lateinit var adapter: ResultAdapter
    private val helper = AppRouter(context)

    init {
        setSizeRatios(1f, 1f)
        setDimAmount(0.8f)
    }

    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * The indexed assignment expands to outRect.set(5dp, 0, 5dp, 0). There is no vertical
         * inset, and neighbouring items end up 10dp apart because each adds 5dp on its own side.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 5dp gap on the left and right of every item
            outRect[DeepLinkHandler.dpToPx(5), 0, DeepLinkHandler.dpToPx(5)] = 0
        }

    }

    /**
     * Sends a Firebase click_item event with the tapped event's id, title, type name, hospital id
     * and list index. A null model sends nothing.
     */
    private fun trackItemClick(model: Event?, index: Int) {
        if (model == null) return
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", model.id)
            .putString("item_name", model.title)
            .putString("item_category", model.eventType.name)
            .putLong("item_hospital_id", model.hospitalInfo?.id)
            .putInt("item_idx_in_list", index)
            .send()
    }


    private inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {

        private val items: MutableList<Event> = ArrayList()

        /**
         * Replaces the whole list; a null list leaves it empty. notifyDataSetChanged then rebinds
         * every visible row.
         */
        fun setItems(dataList: List<Event>?) {
            items.clear()
            if (dataList != null) items.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            // Out-of-range positions return without binding, so the row keeps whatever it showed
            // before.
            if (position < 0) return

            try {
                if (position >= itemCount) return
                val event = items[position]

                holder.itemView.setData(event)
                // The listener is set on every bind, so a recycled view's listener refers to the
                // event currently bound to it.
                holder.itemView.setOnClickListener {
                    // Amplitude receives the position captured at bind time, while trackItemClick
                    // below reads adapterPosition at the moment of the click.
                    AmplitudeLogger.trackEventAfterConsultation(event.amplitudeService.getEvent(position), event.eventType)
                    helper.eventNavigator2.goEventDetail(event.eventType, event.id)
                    Analytics.sendEvent(
                            CommunityEventLabels.relatedEventRecommend,
                            ClickEventLabels.buttonPressed,
                            event.id.toString()
                    )
                    trackItemClick(model = event, index = holder.adapterPosition)
                }
            } catch (e: Exception) {
                DeepLinkHandler.logError(e)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            return ResultViewHolder(PageItemVerticalView(context))
        }

        protected inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemView: PageItemVerticalView = view as PageItemVerticalView

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One catch covers the whole setup. A failure at any step, such as a null
        // MemberManager.user, is logged and the remaining steps are skipped.
        try {
            setContentView(R.layout.dialog_page_consult_result)

            adapter = ResultAdapter()
            findViewById<RecyclerView>(ViewIds.recycler_view)!!.adapter = adapter
            findViewById<RecyclerView>(ViewIds.recycler_view)!!.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(ViewIds.recycler_view)!!.addItemDecoration(SpaceItemDecoration())
            adapter.setItems(pages)

            findViewById<ImageView>(ViewIds.delete_img)!!.setOnClickListener {
                dismiss()
            }

            findViewById<TextView>(ViewIds.title).setText(R.string.event_consultation_request_completed)
            findViewById<TextView>(ViewIds.sub_title)!!.text = context.getString(R.string.event_consult_result_subtitle)

            // A null name becomes "", so the template is formatted with an empty string and the
            // bold span below covers nothing.
            val name = if (MemberManager.user!!.name == null) "" else MemberManager.user!!.name!!
            val builder = SpannableStringBuilder(context.getString(R.string.event_consult_result_ment, name))
            val bss = StyleSpan(Typeface.BOLD)
            // Bolds the first name.length characters of the formatted text, for example characters
            // 0 to 3 for a three-letter name.
            builder.setSpan(bss, 0, name.length, 0)
            findViewById<TextView>(ViewIds.ment)!!.text = builder

            setupBanner()
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }

    }

    /**
     * Visibility is read from MarketingBanner before hideMarketingBanner runs at the end, so this
     * dialog shows the banner only if it was needed on entry. The image is loaded and the click
     * handler is set either way.
     */
    private fun setupBanner() {
        findViewById<ImageView>(ViewIds.bannerImg).visibility =
            if (MarketingBanner.isMarketingBannerNeeded()) View.VISIBLE else View.GONE
        Glide.with(context).load(context.getString(R.string.consultation_marketing_banner_image_url))
            .into(findViewById<ImageView>(ViewIds.bannerImg))

        findViewById<ImageView>(ViewIds.bannerImg).setOnClickListener {
            DeepLinkHandler.openDeepLink(context, "hbeauty:///post/125")
        }
        MarketingBanner.hideMarketingBanner()
    }

    companion object {

        /** Loads the events related to [eventId] and shows them in the dialog if there are any. */
        fun showConsultResult(context: Context, eventId: Long) {
            try {
                // The request runs on the io scheduler, and the result is handled on the main
                // thread, where the dialog is created and shown.
                ApiServices.eventService.getRelatedEventsRx(eventId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ model ->
                            val data = model.data
                            // A failed or empty response shows nothing and logs nothing; only
                            // stream errors reach logError.
                            if (model.isSucceeded && data != null && data.size != 0) {

                                val dialog = ConsultResultDialog(context, data)
                                dialog.show()

                            }
                        }, {e ->
                            DeepLinkHandler.logError(e)
                        })

            } catch (e: Exception) {
                // Catches only exceptions thrown while building the subscription; errors after
                // that go to the onError lambda.
                DeepLinkHandler.logError(e)
            }

        }

    }
}
