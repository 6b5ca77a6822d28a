/*
 * Shows one review and its comments as the view side of a presenter. onCreate builds a
 * ReviewDetailAdapter and a ReviewDetailPresenter from intent extras, then calls onAttach. From
 * then on the presenter drives the screen through the FeedContentView overrides and listens to the
 * click Observables exposed here. Every view is fetched with findViewById on each call rather than
 * kept in a field, so these methods only work after setContentView in onCreate. Lifecycle and
 * activity results are forwarded to the presenter.
 */
package com.kotlin.activity.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.clicks
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.ReviewDetailAdapter
import com.kotlin.dialog.DeleteConfirmDialog
import com.kotlin.dialog.FirstSubscribeOrSaveDialog
import com.kotlin.dialog.ReceiveReviewEventDialog
import com.kotlin.dialog.ReportDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ShareType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.Comment
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Photo
import com.kotlin.model.Review
import com.kotlin.presenter.ReviewDetailPresenter
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.KeyboardUtil
import com.kotlin.util.ScreenUtil
import com.kotlin.util.ShareManager
import com.kotlin.view.ReviewDetailHeaderView
import com.kotlin.view.toolbar.ReviewDetailToolbar
import app.view.contract.FeedContentView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import app.model.review.PhotoAction
import app.animation.CenteringSmoothScroller

class ReviewDetailActivity : BaseActivity(), FeedContentView {

    private lateinit var presenter: ReviewDetailPresenter
    private lateinit var adapter: ReviewDetailAdapter
    /**
     * Built only on first use through getShareController, so a screen that never shares never
     * creates a ShareManager.
     */
    private val shareController: Lazy<ShareManager> =
        lazy { ShareManager(this) }
    companion object {}
    /**
     * Each call looks the toolbar up again and returns that toolbar's own report-click stream; the
     * edit, delete and share observers below work the same way.
     */
    override fun observeReportClicks(): Observable<Unit> =
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .reportClicks

    override fun observeShareClicks(): Observable<Unit> =
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .shareClicks


    /**
     * The presenter's lambda is wrapped, so every swipe gesture simply calls listener() with no
     * arguments.
     */
    override fun setOnRefreshListener(listener: () -> Unit) {
        findViewById<SwipeRefreshCustom>(ViewIds.swipe)
            .setOnRefreshListener { listener() }
    }

    override fun observeDeleteClicks(): Observable<Unit> =
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .getDeleteClicks()

    override fun observeEditClicks(): Observable<Unit> =
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .getEditClicks()

    /**
     * A null Editable reads as an empty string, so callers never receive null.
     */
    override val commentText: String get() = findViewById<EditText>(ViewIds.commentEditText).text?.toString()
        .orEmpty()

    /**
     * Falls back to 0 when the extra is absent; the value is passed straight into the presenter's
     * constructor in onCreate.
     */
    open fun getScrollToCommentId(): Long = intent.getLongExtra("SCROLL_TO_COMMENT_ID", 0L)

    override fun setEditDeleteVisible(visible: Boolean) {
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .setEditDeleteVisibility(visible)
    }

    /**
     * Puts the cursor at the end of the new text: for a 12-character reply the selection becomes
     * (12, 12), a collapsed caret after the last character. The keyboard toggle is posted to run
     * 100 ms later on the view's queue instead of immediately.
     */
    override fun setInputText(replyText: Editable) {
        findViewById<EditText>(ViewIds.commentEditText).setText(replyText)
        findViewById<EditText>(ViewIds.commentEditText)
            .requestFocus()
        findViewById<EditText>(ViewIds.commentEditText)
            .setSelection(replyText.length, replyText.length)
        findViewById<EditText>(ViewIds.commentEditText).postDelayed({
            KeyboardUtil.toggleKeyboard(findViewById<EditText>(ViewIds.commentEditText))
        }, 100)
    }


    override fun setShareVisible(visible: Boolean) {
        findViewById<ReviewDetailToolbar>(ViewIds.toolbar)
            .setShareVisibility(visible)
    }

    override fun openWriteReview(id: Long) {
        navigator.reviewDetailNavigator.openWriteReview(this, id)
    }

    /**
     * Does nothing when the RecyclerView has no layout manager, because of the safe call.
     */
    override fun scrollToComment(position: Int) {
        findViewById<RecyclerView>(ViewIds.recycler)
            .layoutManager?.startSmoothScroll(CenteringSmoothScroller(position, 3F))
    }

    override fun clearCommentInput() {
        findViewById<EditText>(ViewIds.commentEditText).text?.clear()
    }

    override fun showReviewSavedMessage() {
        // The toast appears only when showIfFirst returns false, so the user sees either that
        // dialog or the saved message, never both.
        if (!FirstSubscribeOrSaveDialog.showIfFirst(this, true)) {
            showMessageRes(R.string.review_saved_toast)
        }
    }

    override fun showPhotos(list: ArrayList<Photo>, url: String) {
        AppRouter.openPhotoViewerPhotos(this, list, url)
    }

    /**
     * True focuses the input, moves the caret to its end and toggles the keyboard; false only
     * hides the keyboard and leaves the text and focus alone.
     */
    override fun setCommentKeyboardVisible(visible: Boolean) {
        when (visible) {
            true -> {
                findViewById<EditText>(ViewIds.commentEditText).requestFocus()
                findViewById<EditText>(ViewIds.commentEditText).setSelection(
                    findViewById<EditText>(ViewIds.commentEditText).length(),
                    findViewById<EditText>(ViewIds.commentEditText).length()
                )
                KeyboardUtil.toggleKeyboard(findViewById<EditText>(ViewIds.commentEditText))
            }
            else -> {
                KeyboardUtil.hideKeyboardFromView(findViewById<EditText>(ViewIds.commentEditText))
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshCustom>(ViewIds.swipe).setRefreshing(refreshing)
    }

    /**
     * Reads the lateinit adapter, so it must run after onCreate has assigned it. Every scroll
     * event rechecks the header through updateHeaderOnScroll.
     */
    override fun setupRecycler() {
        findViewById<RecyclerView>(ViewIds.recycler).also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateHeaderOnScroll()
                }
            })
        }
    }

    /**
     * The cast throws if the layout manager is missing or is not a LinearLayoutManager. Nothing
     * happens unless item 0 is the first visible item, and the header reset runs only when that
     * view exists and is a ReviewDetailHeaderView.
     */
    private fun updateHeaderOnScroll() {
        val layoutManager = findViewById<RecyclerView>(ViewIds.recycler).layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() != 0) return

        val firstView = layoutManager.findViewByPosition(0)
        (firstView as? ReviewDetailHeaderView)?.resetReviewInfo()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Retry or Cancel, and each button
     * runs its own callback.
     */
    override fun showConfirm(failReason: String, onClickRetry: () -> Unit, onClickCancel: () -> Unit) {
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(failReason)
                .setPositiveButton(R.string.retry) { _, _ -> onClickRetry() }
                .setNegativeButton(R.string.cancel) { _, _ -> onClickCancel() }
                .setCancelable(false)
                .show()
    }

    override fun openReport(entityType: EntityType, targetId: Long, targetMemberId: Long?, targetName: String?) {
        ReportDialog(this, entityType, targetId, targetMemberId, targetName).show()
    }

    /**
     * Clicks on the comment send button; the presenter reads commentText when it handles them.
     */
    override fun observeClicks(): Observable<Unit> = findViewById<TextView>(ViewIds.commentSend).clicks()

    open fun getShouldShowCommentKeyboard(): Boolean = intent.getBooleanExtra("SHOW_COMMENT_KEYBOARD", false)

    override fun showReceiveEventDialog(onClickConfirm: () -> Unit): Unit = ReceiveReviewEventDialog(this, onClickConfirm)
        .show()

    /**
     * Converts 78 dp to pixels for two of the four padding arguments and passes null for the other
     * two.
     */
    override fun showDeleteConfirmDialog(onClickConfirm: () -> Unit) {
        DeleteConfirmDialog(this).setPaddings(
            ScreenUtil.dpToPx(78), null, ScreenUtil.dpToPx(78), null
        ).setConfirmListener { _, _ -> onClickConfirm() }.show()
    }

    override fun shareReview(review: Review, shareType: ShareType) {
        getShareController().share(review, shareType)
    }

    override fun openBlindGuide(comment: Comment) {
        AppRouter.openBlindGuide(this, comment.writerId, comment.blindRequestDTO)
    }

    override fun openProfileTab(id: Long, firstShowTab: UserProfileTabType) {
        navigator.userProfileNavigator.goUserProfile(id, tabType = firstShowTab)
    }

    override fun showEvent(event: Event) {
        navigator.eventNavigator.openEventDetail(event.eventType, event.id)
    }

    /**
     * Only sets the result. The review extra may be null, and the activity is not finished here.
     */
    override fun setReviewResult(review: Review?, type: PhotoAction) {
        val intent = Intent()
        intent.putExtra("review", review)
        intent.putExtra("reviewUpdateType", type)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun openSearch(intentParam: SearchIntentParam) {
        navigator.searchNavigator.goTotalSearch(intentParam)
    }

    /**
     * Returns the dialog without showing it; the caller decides when to display it.
     */
    override fun createDialog(dialogSimpleWindow: DialogSimpleWindow) = SimpleMessageDialog(this, dialogSimpleWindow)

    /**
     * Only the request and result codes reach the presenter; the data Intent is not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode)
    }

    /**
     * Order matters. The layout must be set before any view lookup, and the adapter must exist
     * before the presenter, which receives that same instance in two constructor slots. onAttach
     * comes last, once every intent-derived argument has been read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.review_detail_activity)
        adapter = ReviewDetailAdapter()
        presenter = ReviewDetailPresenter(
            this,
            adapter,
            adapter,
            getReviewId(),
            getShouldShowCommentKeyboard(),
            shouldSaveReview(),
            getScrollToCommentId()
        )
        presenter.onAttach()
    }

    /**
     * The presenter is detached before the activity's own teardown and before the child views are
     * disposed.
     */
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
        // Runs after super.onDestroy(), so the views are still reachable here. Only views
        // currently attached as children of the RecyclerView are visited, and each one
        // implementing Disposable is disposed.
        findViewById<RecyclerView>(ViewIds.recycler).also { recyclerView ->
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                if (child is Disposable) {
                    child.dispose()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onDestroy()
    }

    /**
     * Defaults to false when the caller did not set the extra.
     */
    open fun shouldSaveReview(): Boolean = intent.getBooleanExtra("SAVE_REVIEW", false)

    private fun getShareController(): ShareManager = shareController.value

    /**
     * Returns 0 when the extra is missing; this id is what the presenter is built around.
     */
    open fun getReviewId(): Long = intent.getLongExtra("REVIEW_ID", 0L)
}
