/*
 * Builds a doctor detail screen as a RecyclerView list whose rows are chosen once, when the
 * adapter is constructed. The init block fills itemTypes in a fixed order from the doctor, the
 * reviews and the video. getItemViewType reads that list, and onCreateViewHolder maps each type to
 * its own view and holder. onBindViewHolder then pushes the current doctor, reviews or video into
 * the matching holder.
 */
package app.doctor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.RemoteConfigStore
import com.kotlin.doctor.viewmodel.DoctorViewModel
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.util.ScreenUtil
import com.kotlin.view.DummyView
import com.kotlin.view.GangUnTVView
import com.kotlin.view.doctor.DoctorHistoryView
import com.kotlin.view.doctor.DoctorInfoView
import com.kotlin.view.doctor.DoctorOperationView
import com.kotlin.view.doctor.DoctorReviewView

class DoctorDetailAdapter(var doctor: Doctor,
                          var reviewList: List<Review>,
                          var video: VideoModel?,
                          private val viewModel: DoctorViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val infoType = 1

    private val reviewType = 2

    private val operationType = 3

    private val historyType = 4

    val videoType = 5

    /**
     * Row types by position. The list is not rebuilt if doctor, reviewList or video are reassigned
     * later, so those changes show only when existing rows are rebound.
     */
    private val itemTypes: MutableList<Int> = mutableListOf()

    init {
        // The video row comes first, and only when a video exists and the remote-config check
        // passes. Example: no video, no reviews, a non-empty tag list and a history of "  " give
        // [1, 3], so two rows.
        if (video != null && RemoteConfigStore.isAbGnsTvShow()) {
            itemTypes.add(videoType)
        }

        itemTypes.add(infoType)

        if (!reviewList.isEmpty()) {
            itemTypes.add(reviewType)
        }

        val treatmentCategoryTagList = doctor.treatmentCategoryTagList
        if (treatmentCategoryTagList?.isNotEmpty() == true) {
            itemTypes.add(operationType)
        }

        // A null history counts as empty, and a history of only whitespace also leaves the row
        // out.
        val history = doctor.history ?: ""
        if (history.isNotBlank()) {
            itemTypes.add(historyType)
        }
    }

    /**
     * The count follows itemTypes, so there is always at least the info row.
     */
    override fun getItemCount() = itemTypes.size

    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoHolder) {
            holder.view.setData(video)
            // The listener reads video at click time, so a video that is null then does nothing.
            holder.view.setOnClickListener {
                video?.also { viewModel.onVideoClicked(it) }
            }
        } else if (holder is DoctorInfoHolder) {
            holder.view.setData(doctor)
        } else if (holder is DoctorReviewHolder) {
            holder.view.setData(doctor, reviewList)
        } else if (holder is DoctorOperationHolder) {
            holder.view.setData(doctor)
        } else if (holder is DoctorHistoryHolder) {
            holder.view.setData(doctor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            videoType -> VideoHolder(GangUnTVView(parent.context).apply {
                val screenUtil = ScreenUtil
                setPadding(screenUtil.dp16, screenUtil.dp24, screenUtil.dp16, screenUtil.dp24)
            })
            infoType -> DoctorInfoHolder(DoctorInfoView(parent.context))
            reviewType -> DoctorReviewHolder(DoctorReviewView(parent.context))
            operationType -> DoctorOperationHolder(DoctorOperationView(parent.context))
            historyType -> DoctorHistoryHolder(DoctorHistoryView(parent.context))
            else -> DummyHolder(DummyView(parent.context))
        }
    }

    private class VideoHolder(val view: GangUnTVView) : RecyclerView.ViewHolder(view)

    private class DoctorInfoHolder(val view: DoctorInfoView) : RecyclerView.ViewHolder(view)

    private class DoctorReviewHolder(val view: DoctorReviewView) : RecyclerView.ViewHolder(view)

    private class DoctorOperationHolder(val view: DoctorOperationView) : RecyclerView.ViewHolder(view)

    private class DoctorHistoryHolder(val view: DoctorHistoryView) : RecyclerView.ViewHolder(view)

    private class DummyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
