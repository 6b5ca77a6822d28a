/*
 * Shows a bottom sheet in one of three AppReviewType states, and bindContent swaps between them in
 * place. Each state sets the emoji, the text, both button labels and what each button does. From
 * either later state, the left button postpones the prompt and closes the sheet. The right button
 * posts the review status for userId, closes the sheet and opens the store listing or
 * webViewLauncher.openChannelTalk. Closing the sheet by any path disposes the shared
 * CompositeDisposable.
 */
package com.kotlin.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.bottomsheet.BottomSheetHeaderCenter
import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.Resource
import com.kotlin.model.ResultModel
import com.kotlin.util.SkipTimeChecker
import com.phillipcalvin.iconbutton.IconButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.Logger2

/**
 * 앱 리뷰 유도 다이얼로그
 */
class AppReviewDialog(
    context: Context,
    type: AppReviewType,
    private val userId: Long,
    private val userName: String?
) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    private val disposables = CompositeDisposable()
    private val reviewNavigator = AppRouter(context)

    /**
     * For the left button, CAN_REVIEW only rebinds to BAD_REVIEW and keeps the sheet open. Either
     * later state defers the prompt.
     */
    private val leftButtonAction: (AppReviewType) -> Unit = {
        when (it) {
            AppReviewType.CAN_REVIEW -> bindContent(AppReviewType.BAD_REVIEW)
            AppReviewType.REVIEW_LEFT, AppReviewType.BAD_REVIEW -> skipForNow()
        }
    }

    /**
     * For the right button, CAN_REVIEW only rebinds to REVIEW_LEFT. Only the two later states send
     * the status and leave the sheet.
     */
    private val rightButtonAction: (AppReviewType) -> Unit = {
        when (it) {
            AppReviewType.CAN_REVIEW -> bindContent(AppReviewType.REVIEW_LEFT)
            AppReviewType.REVIEW_LEFT -> onReviewLeft()
            AppReviewType.BAD_REVIEW -> onBadReview()
        }
    }

    init {
        // The cast needs an Activity context, and any other Context throws ClassCastException
        // here.
        val contentView = (context as Activity).layoutInflater.inflate(R.layout.app_review_bottom_sheet, null)

        attachPeekHeightAdjuster(contentView)

        // The view must be set before bindContent, because every findViewById!! below looks inside
        // it and throws if a view is missing.
        setContentView(contentView)

        bindContent(type)

        findViewById<BottomSheetHeaderCenter>(R.id.headerView)!!.apply { setCloseBtnClickListener { dismiss() } }

        setOnDismissListener { onDismiss(it) }
    }

    private fun getContentText(type: AppReviewType) = when (type) {
        AppReviewType.CAN_REVIEW -> canReviewText()
        AppReviewType.REVIEW_LEFT -> Resource.getString(R.string.review_left_content)
        AppReviewType.BAD_REVIEW -> Resource.getString(R.string.bad_review_content)
    }

    private fun getIconRes(type: AppReviewType) = when (type) {
        AppReviewType.CAN_REVIEW -> R.drawable.popup_heart
        AppReviewType.REVIEW_LEFT -> R.drawable.popup_high_five
        AppReviewType.BAD_REVIEW -> R.drawable.popup_sad
    }

    private fun getLeftButtonText(type: AppReviewType) = Resource.getString(
        when (type) {
            AppReviewType.CAN_REVIEW -> R.string.can_review_left_btn
            AppReviewType.REVIEW_LEFT -> R.string.review_left_left_btn
            AppReviewType.BAD_REVIEW -> R.string.bad_review_left_btn
        }
    )

    private fun getRightButtonText(type: AppReviewType) = Resource.getString(
        when (type) {
            AppReviewType.CAN_REVIEW -> R.string.can_review_right_btn
            AppReviewType.REVIEW_LEFT -> R.string.review_left_right_btn
            AppReviewType.BAD_REVIEW -> R.string.bad_review_right_btn
        }
    )

    /**
     * The status is posted first, then the sheet is dismissed, and only then is the store listing
     * launched.
     */
    private fun onReviewLeft() {
        saveReviewStatus(userId)
        dismiss()
        AppRouter.openStoreListing(context)
    }

    private fun onBadReview() {
        saveReviewStatus(userId)
        dismiss()
        reviewNavigator.webViewLauncher.openChannelTalk()
    }

    private fun saveReviewStatus(userId: Long) {
        ApiServices.userService.postAppReview(userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess(ResultHandler)
    }

    private fun bindContent(type: AppReviewType) {
        findViewById<BottomSheetHeaderCenter>(R.id.headerView)!!.apply {
            setEmoji(getIconRes(type))
            setContent(getContentText(type))
        }

        setLeftButtonText(getLeftButtonText(type))

        setRightButtonText(getRightButtonText(type))

        // Listeners are replaced on every bind, so each tap acts on the type now shown. For
        // example, tapping right in CAN_REVIEW rebinds to REVIEW_LEFT, and the next right tap
        // calls onReviewLeft.
        findViewById<IconButton>(R.id.leftBtn)!!.setOnClickListener { leftButtonAction(type) }

        findViewById<IconButton>(R.id.rightBtn)!!.setOnClickListener { rightButtonAction(type) }
    }

    private fun setLeftButtonText(text: String) {
        findViewById<IconButton>(R.id.leftBtn)!!.text = text
    }

    private fun setRightButtonText(text: String) {
        findViewById<IconButton>(R.id.rightBtn)!!.text = text
    }

    private fun skipForNow() {
        // This is reached only from REVIEW_LEFT or BAD_REVIEW. It records a two-month postponement
        // under SkipTimeType.APP_REVIEW and sends no status to the server.
        SkipTimeChecker.postponeByMonths(2, SkipTimeType.APP_REVIEW)
        dismiss()
    }

    private fun onDismiss(dialogInterface: DialogInterface) {
        // This runs on every close, whether it comes from the header close button or from a button
        // action.
        disposables.dispose()
    }

    private fun canReviewText(): String {
        // A null or empty userName falls back to the generic text. Otherwise the name fills the
        // format string.
        return if (userName.isNullOrEmpty()) {
            Resource.getString(R.string.can_review_content)
        } else {
            String.format(Resource.getString(R.string.can_review_content_with_user_name), userName)
        }
    }

    /**
     * The handler only logs the result, and nothing in the dialog changes when the post completes.
     */
    private object ResultHandler : (ResultModel) -> Unit {
        override fun invoke(result: ResultModel) {
            Logger2.log(result)
        }
    }
}
