/*
 * Shows a bottom sheet that reminds the user to enter an accurate procedure price. The header's
 * close button and subtitle are hidden and its title and body text are filled in, so the check
 * button, which only dismisses, is the visible way to close it.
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

class PriceInputReminderDialog (context: Context) :
    PeekHeightBottomSheetDialog(context, R.style.BottomSheetTransparent) {

    init {
        // The content view must be set before the findViewById calls below, because they look up
        // views inside it.
        val view = layoutInflater.inflate(R.layout.review_remind_price_input_bottom_sheet, null)
        attachPeekHeightAdjuster(view)
        setContentView(view)

        setupHeader()

        val checkBtn = findViewById<Button>(ViewIds.checkBtn)!!
        checkBtn.setOnClickListener { onCheckClick() }
    }

    /**
     * This is declared after init, but init's click listener reads it only when the button is
     * tapped, and by then it has been assigned.
     */
    private val onCheckClick: () -> Unit = {
        dismiss()
    }

    private fun setupHeader() {
        val headerView = findViewById<BottomSheetHeaderSubtitle>(ViewIds.headerView)!!

        // With the close icon hidden, the check button is the only on-screen control that
        // dismisses the sheet.
        headerView.findViewById<ImageView>(ViewIds.closeBtn).visibility = View.GONE
        headerView.findViewById<TextView>(ViewIds.subtitleTxt).visibility = View.GONE

        headerView.setTitle(Resource.getString(R.string.please_input_accurate_operation_price))
        headerView.setContent(Resource.getString(R.string.review_remind_accurate_price_input_message))
    }
}
