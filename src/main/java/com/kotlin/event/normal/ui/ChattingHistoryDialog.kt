/*
 * Shows a bottom sheet of buttons through data binding and wires everything in init, so the sheet
 * is ready once constructed. Choosing a button hands its int id to the caller's callback and
 * closes the sheet; the exit button only closes it.
 */
package com.kotlin.event.normal.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BaseBottomSheetDialog
import app.databinding.ButtonStackBinding
import app.ui.item.ButtonItem

@StabilityInferred(parameters = 0)
class ChattingHistoryDialog(
    context: Context,
    id: Long,
    buttonClickCallback: (Int) -> Unit,
) : BaseBottomSheetDialog<ButtonStackBinding>(context, R.style.BottomSheetTransparent) {

    override val layoutResId get() = R.layout.dialog_event_chatting_history

    init {
        applyPeekHeightOnShow(binding.root)

        binding.setId(id)
        binding.setItem(object : ButtonItem {
            override fun onSelected(id: Int) {
                // The callback runs before dismiss(), so it still sees the dialog open.
                buttonClickCallback.invoke(id)
                dismiss()
            }
        })

        findViewById<ImageView>(ViewIds.exitBtn)!!.setOnClickListener(::onExitClicked)
    }

    private fun onExitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
