/*
 * Shows a before/after image comparison for a list of reviews, with a thumbnail list for picking
 * which review is shown. setData hands the list to ReviewThumbnailAdapter and, if nothing is
 * selected yet, selects the first item and binds it. bindReview fills the compare view, tag switch
 * and badge stack from one review, and the remote config group decides whether tags and badges
 * show. The click setters report the adapter's current selection, so they stay silent until a
 * review is selected, and thumbnails rebind only after setOnThumbnailClickListener has been
 * called.
 */
package com.kotlin.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.kotlin.adapter.ReviewThumbnailAdapter
import com.kotlin.analytics.remoteconfig.ThreeWayAbGroup
import com.kotlin.model.Review
import com.kotlin.util.ScreenUtil
import com.kotlin.view.ImageCompareView
import app.analytics2.RemoteConfigStore
import decoration.SpacingItemDecoration
import ui.listener.BeforeAfterClickListener

/**
 * These mappings let layouts set app:data and the four click attributes through data binding, each
 * routed to the named setter below.
 */
@BindingMethods(
    BindingMethod(
        type = GangUnPickView::class,
        attribute = "app:onMainImageClick",
        method = "setOnMainImageClickListener"
    ),
    BindingMethod(
        type = GangUnPickView::class,
        attribute = "app:onThumbnailClick",
        method = "setOnThumbnailClickListener"
    ),
    BindingMethod(
        type = GangUnPickView::class,
        attribute = "app:onTagClick",
        method = "setOnTagClickListener"
    ),
    BindingMethod(
        type = GangUnPickView::class,
        attribute = "app:onReviewOperationTagClick",
        method = "setOnReviewOperationTagClickListener"
    ),
    BindingMethod(
        type = GangUnPickView::class,
        attribute = "app:data",
        method = "setData"
    )
)
class GangUnPickView : RelativeLayout {

    /**
     * One adapter serves the RecyclerView, the initial load and every click setter, so they all
     * read the same selected position.
     */
    private val adapter by lazy { ReviewThumbnailAdapter() }

    /**
     * Both colors are resolved once, when the view is built, and are then only swapped between the
     * two labels.
     */
    private val highlightColor = ContextCompat.getColor(context, R.color.confident_orange)
    private val dimColor = ContextCompat.getColor(context, R.color.ash)

    /**
     * All three constructors run the same setup, so a change to one must be copied to the other
     * two.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.gangun_pick_view, this, true)
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                ScreenUtil.dp8,
                0
            )
        )
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).adapter = adapter
        // Label colors follow the slider from the first move, with no data bound yet.
        findViewById<ImageCompareView>(ViewIds.imageCompareView).subscribePosition { position ->
            onCompareProgress(position)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gangun_pick_view, this, true)
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                ScreenUtil.dp8,
                0
            )
        )
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).adapter = adapter
        findViewById<ImageCompareView>(ViewIds.imageCompareView).subscribePosition { position ->
            onCompareProgress(position)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.gangun_pick_view, this, true)
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                ScreenUtil.dp8,
                0
            )
        )
        findViewById<RecyclerView>(ViewIds.imageCompareRecycler).adapter = adapter
        findViewById<ImageCompareView>(ViewIds.imageCompareView).subscribePosition { position ->
            onCompareProgress(position)
        }
    }

    // Highlights the after label once the compare slider passes the midpoint
    private fun onCompareProgress(position: Float) {
        // The test is strict, so at exactly 0.5 the before label stays highlighted, while 0.51
        // switches the highlight to the after label.
        if (position > 0.5f) {
            findViewById<TextView>(ViewIds.beforeLabel).setTextColor(dimColor)
            findViewById<TextView>(ViewIds.afterLabel).setTextColor(highlightColor)
        } else {
            findViewById<TextView>(ViewIds.beforeLabel).setTextColor(highlightColor)
            findViewById<TextView>(ViewIds.afterLabel).setTextColor(dimColor)
        }
    }

    /**
     * The list is handed over first, so the check that follows sees the new contents.
     */
    fun setData(reviewList: ArrayList<Review>) {
        adapter.setReviews(reviewList)
        loadInitialReview()
    }

    private fun loadInitialReview() {
        // If the adapter still reports a selection after setReviews, nothing is rebound and the
        // views keep their earlier review.
        if (adapter.getSelectedItem() != null) return
        // When this returns null, nothing is bound and the views stay empty.
        adapter.selectItemSilently(0)?.let {
            bindReview(it.second)
        }
    }

    private fun bindReview(review: Review) {
        // The switch shows only when the review has operation tags and the group is not CONTROL.
        findViewById<SwitchCompat>(ViewIds.tagSwitch).visibility =
            if (
                review.postCardImageOperationTagList.isNullOrEmpty().not()
                && RemoteConfigStore.gangunPickTagGroup != ThreeWayAbGroup.CONTROL
            ) View.VISIBLE
            else View.GONE
        // Setting the listener on each bind replaces the one from the previous review rather than
        // stacking them.
        findViewById<SwitchCompat>(ViewIds.tagSwitch).setOnCheckedChangeListener { _, isChecked ->
            findViewById<ImageCompareView>(ViewIds.imageCompareView).setTagState(isChecked)
        }

        // Null URLs become empty strings, and under CONTROL an empty tag list is passed, so no
        // tags are drawn.
        findViewById<ImageCompareView>(ViewIds.imageCompareView).setImageUrls(
            beforeUrl = review.preCardImage ?: "",
            afterUrl = review.postCardImage ?: "",
            tags = if (RemoteConfigStore.gangunPickTagGroup != ThreeWayAbGroup.CONTROL)
                review.postCardImageOperationTagList else arrayListOf()
        )
        // Badges are hidden only for group A, so CONTROL gets badges without tags, A gets tags
        // without badges, and any other group gets both.
        findViewById<TorroDexStack>(ViewIds.badgeStackView).visibility =
            if (RemoteConfigStore.gangunPickTagGroup != ThreeWayAbGroup.A) {
                // Badge data is set here inside the if-expression, before VISIBLE is returned.
                findViewById<TorroDexStack>(ViewIds.badgeStackView).setData(
                    review.getDisplayOperationListWithFreeTag(
                        true
                    )
                )
                View.VISIBLE
            } else View.GONE
    }

    /**
     * This is the only place the adapter's selection listener is installed, so without it a tapped
     * thumbnail never rebinds the main views.
     */
    fun setOnThumbnailClickListener(clickListener: ImageClickListener) {
        adapter.setSelectionListener { position, review ->
            bindReview(review)
            // Binding runs first, so the callback sees views that already show the tapped review.
            clickListener.onClicked(position)
        }
    }

    fun setOnReviewOperationTagClickListener(clickListener: ReviewOperationTagClickListener) {
        // The lambda's it is the tapped tag, paired with the selected review's position, and the
        // tap is dropped when nothing is selected.
        findViewById<ImageCompareView>(ViewIds.imageCompareView).setOnTagClickListener {
            adapter.getSelectedItem()?.let { (position, _) ->
                clickListener.onReviewOperationTagClicked(position, it)
            }
        }
    }

    fun setOnMainImageClickListener(listener: ImageClickListener) {
        // This replaces any click listener already set on the compare view.
        findViewById<ImageCompareView>(ViewIds.imageCompareView).setOnClickListener {
            adapter.getSelectedItem()?.let { (position, _) ->
                listener.onClicked(position)
            }
        }
    }

    fun setOnTagClickListener(listener: TagClickListener) {
        findViewById<TorroDexStack>(ViewIds.badgeStackView).setOnItemClickListener(object :
            BeforeAfterClickListener {
            override fun onItemClick(position: Int) {
                // The badge position becomes tagIndex, and the selected review's index becomes
                // reviewIndex.
                adapter.getSelectedItem()?.let { (reviewIndex, _) ->
                    listener.onTagClicked(reviewIndex, position)
                }
            }
        })
    }

}
