/*
 * Bottom-sheet dialog that, once shown, sets the sheet's peek height to the height of a given
 * content view, so the sheet opens showing that whole view.
 */
package com.kotlin.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class PeekHeightBottomSheetDialog(
    context: Context,
    theme: Int = 0
) : BottomSheetDialog(context, theme) {

    /**
     * show 되기 전에 호출 해야 한다.
     */
    protected fun attachPeekHeightAdjuster(target: View) {
        // Replaces any earlier show listener. The height is read when the dialog shows, not when
        // this method is called.
        setOnShowListener {
            adjustPeekHeight(target, it)
        }
    }

    private fun adjustPeekHeight(target: View, dialog: DialogInterface) {
        // The target's parent must carry a BottomSheetBehavior, otherwise BottomSheetBehavior.from
        // throws.
        val bottomSheetBehavior = BottomSheetBehavior.from(target.parent as View)
        bottomSheetBehavior.peekHeight = target.height
    }
}
