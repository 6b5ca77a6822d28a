/*
 * Lets the user pick operation tags from a grid and saves the choice to the signed-in member's
 * profile. onViewCreated builds the adapter and its grid in setupRecyclerView, then
 * refreshCompleteButton preselects the member's existing tags, so the adapter must exist before
 * that call. Tags come from TagRepository or, when none are cached yet, from a refresh-complete
 * event whose subscription is disposed in onDestroyView. Each selection change toggles the
 * complete button, and pressing it sends the selected names to the member API. On success the
 * fragment stores the returned member, marks the review list for refresh and closes the activity.
 */
package com.kotlin.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.FirebaseTracker
import app.event.TagRefreshCompleteEvent
import app.event.TagRefreshCompleteEventBus
import app.tags.TagGroup
import com.bumptech.glide.Glide
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.fragment.BaseListFragment
import com.valravo.sister.fragment.ReviewRecommendFragment
import com.valravo.sister.util.Analytics
import com.kotlin.adapter.OldTagAdapter
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.FbUserProperty
import com.kotlin.enumeration.TagType
import com.kotlin.extension.mapToList
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import callback.Callback
import com.kotlin.model.tag.OldTag
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.MarkerInterface
import com.kotlin.util.TagRepository
import com.makeramen.roundedimageview.RoundedImageView
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UserInterestedPartFragment : BaseFragment(), MarkerInterface {
    /**
     * These getters look views up again on every access through requireView(), so they work only
     * between onViewCreated and onDestroyView and throw outside that window.
     */
    private val part_recyclerview get() = requireView().findViewById<RecyclerView>(R.id.part_recyclerview)
    private val do_nexttime_btn get() = requireView().findViewById<View>(R.id.do_nexttime_btn)
    private val input_complete get() = requireView().findViewById<View>(R.id.input_complete)

    /**
     * Passed to the OldTagAdapter constructor; the GridLayoutManager below sets its own column
     * count of 3.
     */
    private val spanCount = 5

    // Image shown for each operation tag, keyed by tag id
    private val tagImageUrls = mapOf(
        25L to "https://images.example/images/direct/1521011531007_88fe8e768b274647aff167a01c34edef.png",
        38L to "https://images.example/images/direct/1521011533229_53369b4044c2443f9726b09ee0da45e6.png",
        31L to "https://images.example/images/direct/1521011531065_a1f192267cfa46fcb7ab97a0aaac2771.png",
        24L to "https://images.example/images/direct/1521011530979_d3b9b5c00f6c484590193796bf0601a2.png",
        28L to "https://images.example/images/direct/1521011531041_1473b8c5a83b4e26b9307d6c8075eda7.png",
        37L to "https://images.example/images/direct/1521011531136_8df0f3bf2f2e430ca17836363c4067e9.png",
        40L to "https://images.example/images/direct/1521011533306_22e61b7007e5426a95c005ae3c8d8f34.png",
        30L to "https://images.example/images/direct/1521011531057_f0daa31681304c149801b9f0e8fc62bf.png",
        39L to "https://images.example/images/direct/1521011531075_5838dfb52be1413fa12548ce779ece73.png",
        26L to "https://images.example/images/direct/1521011531013_5346f1e7565e4baea986eb1953072280.png",
        34L to "https://images.example/images/direct/1521011531081_63b17589080f4ee3b3b15445732d6b05.png",
        35L to "https://images.example/images/direct/1521011531147_5bdb64b031db42efa28b9e4db0a1bd09.png",
        32L to "https://images.example/images/direct/1521011530990_b49a44c896d44f459615a9a4c50b666c.png"
    )

    /**
     * Assigned only in setupRecyclerView; refreshCompleteButton, saveOpTags and onOpTagsLoaded
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: OldTagAdapter

    /**
     * Stays null when tags were already cached, since no subscription is made then.
     */
    private var tagRefreshDisposable: Disposable? = null

    /**
     * Returns without changes when no user is signed in; any exception, including one from an
     * uninitialised adapter, is logged and swallowed.
     */
    private fun refreshCompleteButton() {
        try {
            val member = MemberManager.safeGetUser() ?: return
            val selectedTags = member.opTagList.mapToList { it.tag }

            adapter.selectTags(selectedTags)

            // Checks the adapter's own selection rather than the member's list, so tags the
            // adapter could not match do not enable the button.
            if (adapter.selectedTags.isNotEmpty()) {
                input_complete.isEnabled = true
                input_complete.setBackgroundResource(R.drawable.ripple_color_primary)
            } else {
                input_complete.isEnabled = false
                input_complete.setBackgroundResource(R.color.gray_old)
            }

        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = object : OldTagAdapter(context, spanCount) {
            // The image is keyed by the id of the group's first related tag, cast to OldTag; an id
            // missing from tagImageUrls gives Glide no URL, and a group with no related tags
            // throws here.
            override fun bindTag(holder: RecyclerView.ViewHolder, tagWrapper: TagGroup) {
                if (holder is TagViewHolder) {
                    Glide.with(this@UserInterestedPartFragment)
                        .load(tagImageUrls[(tagWrapper.relatedTags[0] as OldTag).id])
                        .into(holder.imageView)
                    // Mirrors the group's selected flag onto the image view, so the image's
                    // selected state follows the adapter.
                    holder.imageView.isSelected = tagWrapper.selected
                    holder.titleView.text = "#" + tagWrapper.nameToShow
                }
            }

            override fun createTagViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
                return TagViewHolder(inflater.inflate(R.layout.favor_tag_select_item, parent, false))
            }
        }

        // Fires as the user toggles tags, keeping the button in step with the live selection.
        adapter.setSelectionListener(Callback { selectedTags ->
            applyCompleteButtonState(selectedTags)
        })

        // Pads 27dp on every side; with clipToPadding off, items can scroll through the padded
        // area instead of being cut at it.
        part_recyclerview.clipToPadding = false
        part_recyclerview.setPadding(DeepLinkHandler.dpToPx(27), DeepLinkHandler.dpToPx(27), DeepLinkHandler.dpToPx(27), DeepLinkHandler.dpToPx(27))

        part_recyclerview.layoutManager = GridLayoutManager(this.context, 3, RecyclerView.VERTICAL, false)

        // With 8dp added on each side of every item, adjacent items end up 16dp apart and outer
        // items sit 35dp from the list's edges.
        part_recyclerview.addItemDecoration(ItemSpacingDecoration())
        part_recyclerview.adapter = adapter

        do_nexttime_btn.setOnClickListener { v -> finishActivity(v) }

        input_complete.setOnClickListener { v -> saveOpTags(v) }

        // An empty result is taken to mean the tags are not loaded yet, which triggers the event
        // subscription instead.
        val tags = TagRepository.getTagsByType(TagType.OP_TAG)
        if (tags.isNotEmpty()) {
            adapter.setTags(tags)
        } else {
            // Tags are not cached yet: wait for the refresh to complete
            tagRefreshDisposable = TagRefreshCompleteEventBus.getObservable(this.context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tagRefreshCompleteEvent -> onOpTagsLoaded(tagRefreshCompleteEvent) }, DeepLinkHandler::reportError)
        }
    }

    /**
     * Same enable and background rule as refreshCompleteButton, but driven by the list the
     * selection listener passes in.
     */
    private fun applyCompleteButtonState(selectedTags: List<OldTag>) {
        if (selectedTags.isNotEmpty()) {
            input_complete.isEnabled = true
            input_complete.setBackgroundResource(R.drawable.ripple_color_primary)
        } else {
            input_complete.isEnabled = false
            input_complete.setBackgroundResource(R.color.gray_old)
        }
    }

    /**
     * Closes the host activity without saving anything.
     */
    private fun finishActivity(v: View) {
        activity?.finish()
    }

    /**
     * Does nothing when no tag is selected. getUser()!! throws if no one is signed in, and the
     * catch below logs that. The loading indicator appears on subscribe and is hidden after
     * success or error.
     */
    private fun saveOpTags(v: View) {
        try {
            val opTagsArray = adapter.selectedTagNames
            if (opTagsArray.isEmpty()) {
                return
            }

            Analytics.sendEvent(CommunityEventLabels.procedureReviewCustomized,
                    ClickEventLabels.interestArea, CommunityScreenLabels.procedureAreaSelectDone)

            val body = HashMap<String, Any>()
            body["opTagList"] = opTagsArray
            ApiServices.instance.oldUserService()
                    .putMember(MemberManager.getUser()!!.id, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { d -> showLoading(d) }
                    .doAfterTerminate { hideLoading() }
                    .subscribe(
                            { responseModel -> handleSaveResult(responseModel) },
                            DeepLinkHandler::logError
                    )

            // Set right after the request starts, not after it succeeds; for example, the names
            // "a" and "b" become "a,b".
            FirebaseTracker.setUserProperty(FbUserProperty.opTags, opTagsArray.joinToString(","))
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * Casts the context to BaseActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private fun showLoading(d: Disposable) {
        (context as BaseActivity).showDefaultProgress()
    }

    override fun hideLoading() {
        (context as BaseActivity).hideLoading()
    }

    /**
     * On failure the reason is shown and the screen stays open so the user can retry; on success
     * the returned member replaces the cached one before the activity closes.
     */
    private fun handleSaveResult(responseModel: ResponseModel<Member>) {
        if (!responseModel.isSucceeded) {
            DeepLinkHandler.showMessage(responseModel.reason)
            return
        }
        MemberManager.setMember(responseModel.data as Member)
        // Flags ReviewRecommendFragment so its list reloads with the new tags.
        BaseListFragment.setNeedsRefresh(ReviewRecommendFragment::class.java, true)
        activity?.finish()
    }

    /**
     * Events that report an incomplete refresh are ignored, and the subscription stays active so a
     * later completed event still loads the tags.
     */
    private fun onOpTagsLoaded(tagRefreshCompleteEvent: TagRefreshCompleteEvent) {
        if (!tagRefreshCompleteEvent.isRefreshCompleted) {
            return
        }

        val tags = TagRepository.getTagsByType(TagType.OP_TAG)
        adapter.setTags(tags)
    }


    /**
     * Inflated with a null parent, so the layout params of the layout's root are not applied from
     * the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.user_interested_part_input_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run first because refreshCompleteButton uses the adapter it
        // creates.
        setupRecyclerView(view.context)
        refreshCompleteButton()
        setTrackedScreen(ActivityType.PERSONALIZED_REVIEW_OPTAG)
    }

    override fun onDestroyView() {
        // Disposes any pending refresh subscription so no event reaches onOpTagsLoaded after the
        // view is gone.
        tagRefreshDisposable?.dispose()
        tagRefreshDisposable = null
        super.onDestroyView()
    }

    /**
     * Both views are looked up on each access rather than cached in fields.
     */
    class TagViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imageView: RoundedImageView
            get() = itemView.findViewById(R.id.image_view) as RoundedImageView

        val titleView: TextView
            get() = itemView.findViewById(R.id.title_view)
    }

    /**
     * Adds a uniform 8dp on all four sides of every item, whatever its position in the grid.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(DeepLinkHandler.dpToPx(8), DeepLinkHandler.dpToPx(8), DeepLinkHandler.dpToPx(8), DeepLinkHandler.dpToPx(8))
        }
    }
}
