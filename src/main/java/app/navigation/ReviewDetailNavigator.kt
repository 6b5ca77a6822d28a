/*
 * Opens the review writing and review detail screens. openReviewDetail,
 * openReviewDetailWithComment and openReviewDetailWithSave each fix one more flag to false and end
 * in goReviewDetail. That method builds the detail intent, stores ScreenTracker's current screen
 * name, and starts it for a result from the stored context. Review writing instead uses the
 * context passed on each call, cast to BaseActivity, and applies a custom transition.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.kotlin.activity.WriteReviewActivity
import com.kotlin.activity.review.ReviewDetailActivity
import com.kotlin.util.ScreenTracker

/**
 * 리뷰 상세 관련 화면 전환을 담당하는 Navigator 클래스
 */
class ReviewDetailNavigator(private val context: Context) {

    companion object
    
    /**
     * 리뷰 작성 화면으로 이동
     */
    private fun startWriteReview(context: Context, reviewId: Long) {
        // This context is the method parameter, which shadows the class field.
        val intent = Intent(context, WriteReviewActivity::class.java)
        intent.putExtra("KEY_TARGET_REVIEW_ID", reviewId)
        (context as BaseActivity?)?.let { activity ->
            activity.startActivityForResult(intent, 12121)
            // This follows startActivityForResult so that it applies to that transition. It runs
            // only when the cast value is non-null.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_stay)
        }
    }

    fun openWriteReview(context: Context, reviewId: Long) {
        startWriteReview(context, reviewId)
    }

    /**
     * 리뷰 상세 화면으로 이동 (기본)
     */
    fun openReviewDetail(reviewId: Long) {
        openReviewDetailWithComment(reviewId, showCommentKeyboard = false)
    }

    /**
     * 리뷰 상세 화면으로 이동 (댓글 키보드 표시 여부 지정)
     */
    fun openReviewDetailWithComment(reviewId: Long, showCommentKeyboard: Boolean) {
        openReviewDetailWithSave(reviewId, showCommentKeyboard, saveReview = false)
    }

    /**
     * 리뷰 상세 화면으로 이동 (리뷰 저장 여부 지정)
     */
    fun openReviewDetailWithSave(reviewId: Long, showCommentKeyboard: Boolean, saveReview: Boolean) {
        // A null scroll target is passed, so SCROLL_TO_COMMENT_ID is never set along this chain of
        // overloads.
        goReviewDetail(reviewId, showCommentKeyboard, saveReview, null)
    }

    /**
     * 리뷰 상세 화면으로 이동 (모든 옵션 포함)
     */
    fun goReviewDetail(
        reviewId: Long,
        showCommentKeyboard: Boolean = false,
        saveReview: Boolean = false,
        scrollToCommentId: Long? = null
    ) {
        val intent = Intent(context, ReviewDetailActivity::class.java)
        intent.putExtra("REVIEW_ID", reviewId)
        intent.putExtra("SHOW_COMMENT_KEYBOARD", showCommentKeyboard)
        intent.putExtra("SAVE_REVIEW", saveReview)
        // The value ScreenTracker.getCurrentScreen returns when the intent is built is what gets
        // stored.
        intent.putExtra("PREVIOUS_SCREEN_NAME", ScreenTracker.getCurrentScreen())
        // Only positive ids are sent. For example, 42 adds the key, while null, 0 or -5 leave it
        // absent.
        if (scrollToCommentId != null && scrollToCommentId > 0L) {
            intent.putExtra("SCROLL_TO_COMMENT_ID", scrollToCommentId)
        }
        (context as Activity).startActivityForResult(intent, 12123)
    }
    
}
