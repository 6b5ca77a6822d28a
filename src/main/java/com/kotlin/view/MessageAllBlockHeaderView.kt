/*
 * Inflates the all-block header layout into itself and exposes one toggle, whose state and change
 * listener are set together through setData.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.valravo.sister.R
import com.valravo.sister.view.HealingToggleButton
import com.kotlin.bindViewView

class MessageAllBlockHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot true makes the inflated views children of this layout, where blockSwitch is
        // looked up.
        LayoutInflater.from(context).inflate(R.layout.message_all_block_header_view, this, true)
    }

    private val blockSwitch by bindViewView<HealingToggleButton>(R.id.block_switch)

    fun setData(isAllBlock: Boolean, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        blockSwitch.isChecked = isAllBlock
        // The listener is attached only after the checked state has been applied.
        blockSwitch.setOnCheckChangedListener(onCheckedChangeListener)
    }
}
