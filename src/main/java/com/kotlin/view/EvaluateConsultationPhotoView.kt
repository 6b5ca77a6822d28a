/*
 * Shows a list of photos through a PhotoReviewAdapter that this view creates and keeps for its
 * whole life. The constructor inflates the layout, then attaches the adapter and a 10 dp spacing
 * decoration. setPhotoEvaluation replaces the adapter's images in order and then asks for one full
 * redraw.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.PhotoReviewAdapter
import com.kotlin.model.PhotoEvaluation
import com.kotlin.util.dpToPx
import ui.decoration2.HorizontalSpacingDecoration

class EvaluateConsultationPhotoView(context: Context) : FrameLayout(context) {
    private val adapter =
        PhotoReviewAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_photo, this, true)

        // Must run after inflate, because it looks up the RecyclerView from the inflated layout.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(HorizontalSpacingDecoration(dpToPx(10)))
    }

    fun getAdapter(): PhotoReviewAdapter {
        return adapter
    }

    fun setPhotoEvaluation(photoEvaluation: PhotoEvaluation) {
        // Clearing first makes each call replace the images rather than append to them.
        adapter.clearImages()
        photoEvaluation.images.forEach {
            getAdapter().addImage(it)
        }
        // One full refresh after all adds, instead of one per image.
        adapter.notifyDataSetChanged()
    }
}
