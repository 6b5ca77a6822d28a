/*
 * Shows a bottom sheet with the chat reservation checklist title and content, with the subtitle
 * hidden. The check button dismisses the sheet and then runs the confirm listener. The header
 * close button only dismisses, so confirmation happens only through the check button.
 */
package com.kotlin.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.bottomsheet.BottomSheetHeaderSubtitle
import com.kotlin.extension.getStringRes
import com.phillipcalvin.iconbutton.IconButton

class RealModelChecklistDialog2(
    context: Context
) : PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    /**
     * Null until setConfirmListener is called; a later call replaces the earlier listener, and it
     * is read only at click time.
     */
    private var confirmListener: (() -> Unit)? = null
    /**
     * Dismisses first, then confirms, so the listener runs after the sheet has begun closing.
     */
    private val closeListener: (() -> Unit) = {
        dismiss()
        confirmListener?.invoke()
    }

    init {
        val view = layoutInflater.inflate(R.layout.realmodel_checklist_bottom_sheet, null)
            .also(::attachPeekHeightAdjuster)

        setContentView(view)
        setupHeader()
        findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!
            .setCloseBtnClickListener { dismiss() }
        findViewById<IconButton>(ViewIds.checkBtn)!!.setOnClickListener(::onCheckClick)
    }

    private fun onCheckClick(view: View) {
        closeListener.invoke()
    }

    private fun setupHeader() {
        findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!.apply {
            // The subtitle view is looked up on the dialog, not the header, and hidden because
            // only title and content are shown.
            this@RealModelChecklistDialog2.findViewById<TextView>(ViewIds.subtitleTxt)!!.visibility = View.GONE
            setTitle(getStringRes(R.string.chat_reservation_checklist_title))
            setContent(getStringRes(R.string.chat_reservation_checklist_content))
        }
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
