/*
 * Data-binding adapter that fills a RecyclerView with a doctor's details, reviews and first video
 * once all three are loaded.
 */
package com.kotlin.doctor

import app.doctor.adapter.DoctorDetailAdapter
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.doctor.viewmodel.DoctorViewModel
import com.kotlin.model.Resource
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.viewutil.ConditionalDividerDecoration

@BindingAdapter(
        "app:viewModel",
        "app:doctor",
        "app:reviewList",
        "app:videoList"
)
fun RecyclerView.bindDoctorLists(
        viewModel: DoctorViewModel,
        doctor: Doctor?,
        reviews: List<Review>?,
        videos: List<VideoModel>?
) {
    // Any null argument means data is still loading, so nothing is bound until the last of them
    // arrives.
    if (doctor == null || reviews == null || videos == null) return

    // On later bindings the existing adapter is updated in place and fully redrawn, which also
    // keeps the divider decoration from being added a second time.
    val doctorDetailAdapter = adapter as? DoctorDetailAdapter
    if (doctorDetailAdapter != null) {
        doctorDetailAdapter.apply {
            this.doctor = doctor
            this.reviewList = reviews
            video = videos.getOrNull(0)
            this.notifyDataSetChanged()
        }
    }
    if (doctorDetailAdapter == null) {
        val newAdapter = DoctorDetailAdapter(doctor, reviews, videos.getOrNull(0), viewModel)
        // Draws the section divider below the item whose position equals the new adapter's
        // videoType.
        addItemDecoration(
                ConditionalDividerDecoration.newBuilder()
                        .addBottomDivider(
                                Resource.getDrawable(R.drawable.divider_section_dp24)!!
                        ) { _, _, adapterPosition ->
                            adapterPosition == newAdapter.videoType
                        }
                        .build()
        )
        adapter = newAdapter
    }
}
