/*
 * A bottom sheet in the rounded transparent style that shows two images, where tapping the left
 * image closes the sheet.
 */
package com.kotlin.event.normal.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.extension.onClickThrottleWithView
import app.databinding.DualImageBinding

@StabilityInferred(parameters = 0)
class CustomerVerifiedBottomSheet(context: Context) :
    BaseBottomSheetDialog<DualImageBinding>(context, R.style.BottomSheetTransparentRounded) {

    override val layoutResId: Int get() = R.layout.customer_verified_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is attached after super.onCreate. Clicks go through the throttling helper,
        // which passes the tapped view on; onCloseClicked ignores it.
        binding.leftImage.onClickThrottleWithView(::onCloseClicked)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }
}
