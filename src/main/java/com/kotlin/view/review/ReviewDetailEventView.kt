/*
 * Shows recommended events for a review screen, or a separate layout instead when the current user
 * has not agreed to event recommendations. The constructor inflates the layout and attaches a
 * ReviewEventAdapter to the RecyclerView. setData picks what is visible from MemberManager.user
 * and hands the events to that adapter. The two listener setters pass item clicks and button
 * clicks on to the caller.
 */
package com.kotlin.view.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.ReviewEventAdapter
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import decoration.DrawableDividerDecoration

class ReviewDetailEventView: ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)

        LayoutInflater.from(context).inflate(R.layout.review_detail_event_view, this, true)

        // eventAdapter is declared below, but Kotlin runs property initializers before a secondary
        // constructor's body, so the adapter already exists here.
        findViewById<RecyclerView>(ViewIds.eventRecyclerView).run {
            adapter = eventAdapter
            addItemDecoration(DrawableDividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_12dp), 2))
        }
    }

    private val eventAdapter = ReviewEventAdapter()

    fun setData(events: ArrayList<Event>) {

        // MemberManager.user must be non-null before setData runs, because !! throws otherwise. A
        // null flag and a false flag both count as not agreed, which shows hideLayout and hides
        // the title and the list.
        findViewById<ConstraintLayout>(ViewIds.hideLayout).visibility = if (MemberManager.user!!.agreeReviewEventRecommend == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        findViewById<TextView>(ViewIds.titleTxt).visibility = if (MemberManager.user!!.agreeReviewEventRecommend == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<RecyclerView>(ViewIds.eventRecyclerView).visibility = if (MemberManager.user!!.agreeReviewEventRecommend == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Events reach the adapter even while the list is hidden.
        eventAdapter.setEvents(events)
    }

    fun setOnClickEventItem(listener: (Int) -> Unit) {
        eventAdapter.setOnEventClickListener(listener)
    }

    fun setOnClickShowEventList(listener: () -> Unit) {
        findViewById<Button>(ViewIds.seeEventBtn).setOnClickListener {
            listener()
        }
    }
}
