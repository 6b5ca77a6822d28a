/*
 * Shows a bottom sheet asking the user to agree to receive review-related event recommendations.
 * The confirm button closes the sheet and then runs the caller's onClickConfirm, while the
 * header's close button only dismisses, so the callback runs only on confirm. The header hides its
 * subtitle and emoji and shows fixed title and body text.
 */
package com.kotlin.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.bottomsheet.BottomSheetHeaderSubtitle
import com.kotlin.model.Resource

class ReceiveReviewEventDialog(
    context: Context,
    private val onClickConfirm: () -> Unit
) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    init {
        // The layout is inflated with a null parent and set as the content before any
        // findViewById, because each lookup searches inside it.
        val view = layoutInflater.inflate(R.layout.agree_review_event_recommend_bottom_sheet_dialog, null)
        attachPeekHeightAdjuster(view)
        setContentView(view)

        setupHeader()

        findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!.setCloseBtnClickListener { dismiss() }

        val checkBtn = findViewById<Button>(ViewIds.receiveRecommendBtn)!!
        checkBtn.setOnClickListener { onConfirmClick() }
    }

    /**
     * The sheet is dismissed before the caller's callback runs. Because the init listener reads
     * this field only when tapped, declaring it after init is fine.
     */
    private val onConfirmClick: () -> Unit = {
        dismiss()
        onClickConfirm()
    }

    private fun setupHeader() {
        val headerView = findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!

        // Only the subtitle and emoji are hidden; the close button stays, wired in init.
        headerView.findViewById<TextView>(ViewIds.subtitleTxt).visibility = View.GONE
        headerView.findViewById<ImageView>(ViewIds.emojiImg).visibility = View.GONE

        headerView.setTitle(Resource.getString(R.string.receive_review_related_event))
        headerView.setContent(Resource.getString(R.string.receive_review_related_event_content))
    }
}
