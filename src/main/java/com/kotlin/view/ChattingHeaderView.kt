/*
 * Inflates a fixed chat header layout with no data binding, sized to the full width of its parent
 * and the height of its content.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R

class ChattingHeaderView(context: Context) : ConstraintLayout(context) {
    
    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_header, this, true)
        
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
    }
    
}
