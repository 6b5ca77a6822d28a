/*
 * Shows a hospital's reviews in a RecyclerView, either as review rows or as a single empty-message
 * row. The view type is the item's index in HospitalRenewalItem's sealed subclass list, and
 * onCreateViewHolder maps that index back to a holder. Each review row's click listeners read the
 * review currently bound to its ReviewView. They then route through the shared
 * GlobalNavigationDelegate to the review detail, the writer's profile or a search.
 */
package com.kotlin.hospital.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.hospital.detail.HospitalDetailEmptyViewHolder
import com.valravo.sister.R
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.GlobalNavigationDelegate
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.hospital.bindingadapter.EmptyItem
import com.kotlin.hospital.bindingadapter.HospitalRenewalItem
import com.kotlin.hospital.bindingadapter.ReviewItem
import com.kotlin.model.Review
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.view.review.ReviewView

/**
 * ReviewItems count as the same item when their review ids match, so an edited review is rebound
 * in place rather than removed and re-added; any other pair, such as the EmptyItem singleton, is
 * compared by equality.
 */
class HospitalReviewAdapter(context: Context): ListAdapter<HospitalRenewalItem, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<HospitalRenewalItem>() {
    override fun areItemsTheSame(oldItem: HospitalRenewalItem, newItem: HospitalRenewalItem): Boolean {
        return if (oldItem is ReviewItem && newItem is ReviewItem) {
            oldItem.data.id == newItem.data.id
        } else {
            oldItem == newItem
        }
    }

    /**
     * ReviewItem is a data class, so this compares the wrapped Review objects by their equals.
     */
    override fun areContentsTheSame(oldItem: HospitalRenewalItem, newItem: HospitalRenewalItem): Boolean {
        return oldItem == newItem
    }
}) {


    private val router: GlobalNavigationDelegate = GlobalNavigationDelegate(context)
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder indexes the same sealed subclass list, so both lookups must agree; a
        // class not in the list would give -1.
        return HospitalRenewalItem::class.sealedSubclasses.indexOf(getItem(position)::class)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only review rows need binding; the empty row's message is fixed when its holder is
        // created.
        if (holder is ReviewViewHolder) {
            val data = (item as ReviewItem).data
            holder.reviewView.setData(data, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (HospitalRenewalItem::class.sealedSubclasses[viewType]) {
            ReviewItem::class -> ReviewViewHolder(parent)
            EmptyItem::class -> HospitalDetailEmptyViewHolder(parent, R.string.hospital_review_empty_msg)
            else -> {
                // Reached for a sealed subclass that has no holder mapped here.
                throw IllegalArgumentException("must provide HospitalRenewalItem inheritance")
            }
        }
    }

    inner class ReviewViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(ReviewView(parent.context)) {
        val reviewView = itemView as ReviewView
        init {
            // Turning off nested scrolling for the review's image list lets the outer list handle
            // scroll gestures.
            reviewView.setImageRecyclerNestedScrollingEnabled(false)
            reviewView.setOnRootClickListener {
                // The review is read at click time, so listeners set once in init follow whatever
                // item is bound later; a view with no review ignores the click.
                reviewView.review?.let {
                    AmplitudeLogger.trackReviewOnList(it.getAmplitudeService().getReview(adapterPosition))
                    router.navigate(NavigationEvent.GO_REVIEW_DETAIL, it.id to false)
                }
            }
            reviewView.setOnWriterProfileClickListener {
                reviewView.review?.let {
                    router.navigate(NavigationEvent.GO_USER_PROFILE, it.writerId to UserProfileTabType.WRITTEN_REVIEW)
                }
            }
            reviewView.setOnClickTagListener { review: Review?, position: Int ->
                review?.run {
                    val treatments: List<Treatment> = getOperationListWithFreeTag(true)
                    // Tag indexes outside the treatment list are ignored rather than throwing.
                    if (position >= 0 && position < treatments.size) {
                        val treatment = treatments[position]
                        // A positive id searches by that treatment; otherwise, for example id 0,
                        // the search uses the treatment's name as a keyword.
                        if (treatment.id > 0) {
                            router.navigate(NavigationEvent.GO_TOTAL_SEARCH, SearchIntentParam()
                                .withSearchInstantly(true)
                                .withTreatmentList(listOf(treatment))
                                .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
                            )
                        } else {
                            router.navigate(NavigationEvent.GO_TOTAL_SEARCH, SearchIntentParam()
                                .withSearchInstantly(true)
                                .withKeyword(treatment.name)
                                .withSearchOrigin(SearchOrigin.LINK_REVIEW_TAG)
                            )
                        }
                    }
                }
            }
        }
    }
}
