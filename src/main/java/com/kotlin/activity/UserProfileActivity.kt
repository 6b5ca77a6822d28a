/*
 * Builds the profile screen in onCreate. A view model keyed by the member id feeds the nickname,
 * the picture and two paged lists, each with its own RowAdapter. One RecyclerView is shared, and
 * the tab listener swaps its adapter, so both lists keep loading while only one shows. The
 * listener is attached before the tabs are added, so adding the first tab selects it and already
 * sets the reviews adapter.
 */
package com.kotlin.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.Identity
import com.kotlin.model.Review
import com.kotlin.viewmodels.MemberProfileViewModel
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import comment.ReviewComment

/**
 * A member's profile (UserProfileNavigator.goUserProfile): picture and nickname of the member in
 * the "memberId" extra, and a tab each for the member's reviews and review comments, loaded by
 * MemberProfileViewModel; the "userProfileTabType" extra REVIEW_COMMENT opens on the comments.
 * A row opens its review.
 */
class UserProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_activity)
        // A missing extra gives memberId 0, which is still passed to the factory.
        val memberId = intent.getLongExtra("memberId", 0L)
        val viewModel = ViewModelProvider(this, MemberProfileViewModel.MemberProfileViewModelFactory(memberId))
            .get(MemberProfileViewModel::class.java)
        viewModel.memberData.observe(this) { member ->
            findViewById<TextView>(ViewIds.nickname).text = member.getNickName()
            Glide.with(this).load(member.profileImage).into(findViewById<ImageView>(ViewIds.profileImage))
        }
        // Reviews show the title over the contents and open by their own id.
        val reviews = RowAdapter<Review>({ it.title to it.contents }) { navigator.reviewDetailNavigator.openReviewDetail(it.id) }
        // Comments have no second line (null) and open the review they belong to through reviewId,
        // not through the comment's id.
        val comments = RowAdapter<ReviewComment>({ it.contents to null }) { navigator.reviewDetailNavigator.openReviewDetail(it.reviewId) }
        // Each emission replaces the adapter's paged list, even for the tab not on screen.
        viewModel.ownReviews.observe(this, reviews::submitList)
        viewModel.reviewComments.observe(this, comments::submitList)
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 0 is the reviews tab and any other position is the comments tab, which
            // depends on the order of the addTab calls below.
            override fun onTabSelected(tab: TabLayout.Tab) { list.adapter = if (tab.position == 0) reviews else comments }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.addTab(tabs.newTab().setText(R.string.review))
        // The second argument selects this tab when the extra equals REVIEW_COMMENT, which fires
        // onTabSelected and swaps in the comments. Otherwise the first tab stays selected.
        tabs.addTab(tabs.newTab().setText(R.string.comment),
            intent.getSerializableExtra("userProfileTabType") == UserProfileTabType.REVIEW_COMMENT)
    }

    /** A two-line row (title, text) for each item of a paged list; a tap hands the item to [open]. */
    private class RowAdapter<T : Identity>(
        private val row: (T) -> Pair<String?, String?>,
        private val open: (T) -> Unit
    ) : PagedListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Rows count as the same item when their Identity ids match, and as unchanged when they
         * are equal.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {
        // Every row uses the platform two-line layout, with text1 for the title and text2 for the
        // text.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A paged list can hold null placeholders for items not yet loaded. Such a row keeps
            // whatever text and click listener it last had.
            val item = getItem(position) ?: return
            val (title, text) = row(item)
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = text
            // The listener captures this item, so rebinding the holder for another position
            // replaces it.
            holder.itemView.setOnClickListener { open(item) }
        }
    }
}
