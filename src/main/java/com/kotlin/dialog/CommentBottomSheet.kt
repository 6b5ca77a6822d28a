/*
 * Shows a comment action sheet with reply, like, report and delete entries. Each tap closes the
 * sheet first and then runs the matching callback, if one was given; with no callback, the tap
 * only closes the sheet. Callers display the sheet through updateActions, which first sets whether
 * delete is visible and which label the like entry shows, then calls show.
 */
package com.kotlin.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class CommentBottomSheet (
    context: Context,
    private val onReply: (() -> Unit)? = null,
    private val onLike: (() -> Unit)? = null,
    private val onReport: (() -> Unit)? = null,
    private val onDelete: (() -> Unit)? = null
) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    init {
        // The cast throws unless the dialog is created with an Activity context.
        val view = (context as Activity).layoutInflater.inflate(R.layout.comment_bottom_sheet, null)
        attachPeekHeightAdjuster(view)
        setContentView(view)

        findViewById<TextView>(ViewIds.sheetReply)!!.setOnClickListener {
            // Dismiss comes first, so the sheet is already closing when the callback runs.
            dismiss(); onReply?.invoke()
        }
        findViewById<TextView>(ViewIds.sheetLike)!!.setOnClickListener {
            dismiss(); onLike?.invoke()
        }
        findViewById<TextView>(ViewIds.sheetReport)!!.setOnClickListener {
            dismiss(); onReport?.invoke()
        }
        findViewById<TextView>(ViewIds.sheetDelete)!!.setOnClickListener {
            dismiss(); onDelete?.invoke()
        }
    }

    fun updateActions(showDelete: Boolean, isLiked: Boolean) {
        // Because this runs on every call, the same sheet can be reused for different comments.
        findViewById<TextView>(ViewIds.sheetDelete)!!.visibility = if (showDelete) View.VISIBLE else View.GONE
        findViewById<TextView>(ViewIds.sheetLike)!!.text =
            context.getString(if (isLiked) R.string.cancel_like else R.string.like_it)

        show()
    }
}
