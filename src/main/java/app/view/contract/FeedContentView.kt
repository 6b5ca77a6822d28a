/*
 * Contract between a feed detail screen and its controller. Input comes from the view through the
 * click streams and commentText. The controller answers with display calls for photos, events,
 * comments and review results, and with navigation to review writing, profile tabs, reports and
 * search.
 */
package app.view.contract

import android.text.Editable
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ShareType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.Comment
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Photo
import com.kotlin.model.Review
import com.kotlin.search.model.SearchIntentParam
import io.reactivex.Observable
import app.model.review.PhotoAction

/**
 * Feed screen contract. The observe streams emit Unit only as a signal. The dialog and
 * listener methods register callbacks and do not run them.
 */
interface FeedContentView : BaseView {
    fun setCommentKeyboardVisible(visible: Boolean)
    fun openWriteReview(id: Long)
    fun showPhotos(photos: ArrayList<Photo>, imageUrl: String)
    fun showEvent(event: Event)
    fun setEditDeleteVisible(visible: Boolean)
    fun setInputText(text: Editable)
    fun openBlindGuide(comment: Comment)
    /**
     * item is nullable, so a result can carry only a PhotoAction.
     */
    fun setReviewResult(item: Review?, action: PhotoAction)
    fun openProfileTab(memberIdx: Long, tab: UserProfileTabType)
    fun setupRecycler()
    fun setShareVisible(visible: Boolean)
    /**
     * Takes a list position to scroll to.
     */
    fun scrollToComment(position: Int)
    fun showReviewSavedMessage()
    fun clearCommentInput()
    /**
     * Declared here directly, because this contract extends BaseView and not RefreshableView.
     */
    fun setRefreshing(refreshing: Boolean)
    /**
     * Unlike the show methods, this one returns the built SimpleMessageDialog to the caller.
     */
    fun createDialog(dialog: DialogSimpleWindow): SimpleMessageDialog
    /**
     * targetMemberId and targetName are nullable, unlike targetId.
     */
    fun openReport(type: EntityType, targetId: Long, targetMemberId: Long?, targetName: String?)
    fun openSearch(param: SearchIntentParam)
    /**
     * Read-only property; the caller reads it after the click streams fire, and clearCommentInput
     * resets it.
     */
    val commentText: String
    fun observeReportClicks(): Observable<Unit>
    fun observeDeleteClicks(): Observable<Unit>
    fun observeClicks(): Observable<Unit>
    fun observeShareClicks(): Observable<Unit>
    fun observeEditClicks(): Observable<Unit>
    fun shareReview(review: Review, type: ShareType)
    fun setOnRefreshListener(handler: () -> Unit)
    fun showReceiveEventDialog(handler: () -> Unit)
    fun showDeleteConfirmDialog(handler: () -> Unit)
    /**
     * OK and cancel each get their own handler.
     */
    fun showConfirm(title: String, onOk: () -> Unit, onCancel: () -> Unit)
}
