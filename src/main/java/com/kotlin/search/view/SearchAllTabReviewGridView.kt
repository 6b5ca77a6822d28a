/*
 * A ConstraintLayout that shows a title label above a RecyclerView of review search results. Init
 * inflates the layout into this view, attaches one ReviewSearchAdapter2 that starts with an empty
 * list, and adds a spacing item decoration. After that, setEvaluationData and setReviewData both
 * swap the adapter's items in place. The click listener is handed to the adapter, and the
 * CompositeDisposable is disposed when the view leaves the window.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Evaluation
import com.kotlin.model.Review
import com.kotlin.search.adapter.ReviewSearchAdapter2
import com.kotlin.util.dpToPx
import io.reactivex.disposables.CompositeDisposable
import decoration.SpacingItemDecoration

class SearchAllTabReviewGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val reviewAdapter = ReviewSearchAdapter2(listOf())
    private val reviewDisposer = CompositeDisposable()

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.search_all_tab_review_grid_view, this, true)

        findViewById<RecyclerView>(ViewIds.reviewRecyclerView).adapter = reviewAdapter
        findViewById<RecyclerView>(ViewIds.reviewRecyclerView)
            .addItemDecoration(SpacingItemDecoration(0, 0, 8.dpToPx, 0))
    }

    /**
     * The cast fails with an exception if the RecyclerView has no layout manager or has a
     * different kind, so the layout must give it a LinearLayoutManager.
     */
    val reviewLayoutManager: LinearLayoutManager
        get() = findViewById<RecyclerView>(ViewIds.reviewRecyclerView).layoutManager as LinearLayoutManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // added after a detach and re-attach would not run.
        reviewDisposer.dispose()
        super.onDetachedFromWindow()
    }

    fun setEvaluationData(data: List<Evaluation>) {
        reviewAdapter.setItems(data)
        // Every setter forces a full rebind of all rows, with no diffing.
        reviewAdapter.notifyDataSetChanged()
    }

    fun setOnClickReviewListener(l: (Int) -> Unit) {
        this.reviewAdapter.setReviewClickListener(l)
    }

    fun setReviewData(data: List<Review>) {
        reviewAdapter.setItems(data)
        reviewAdapter.notifyDataSetChanged()
    }

    fun setTitleText(title: String) {
        // A blank title hides the label. The other branch sets the text and shows the label
        // again.
        if (title.isBlank()) {
            findViewById<TextView>(ViewIds.titleTxt).visibility = GONE
        } else {
            findViewById<TextView>(ViewIds.titleTxt).text = title
            findViewById<TextView>(ViewIds.titleTxt).visibility = VISIBLE
        }
    }
}
