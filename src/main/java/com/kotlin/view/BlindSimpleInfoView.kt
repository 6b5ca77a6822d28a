/*
 * A view that shows one line of text about a blinded item: who requested it, when it was
 * requested, and the deadline for restoring it. Both timestamps are formatted as dates and
 * inserted into a string resource.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.BlindInfo
import com.kotlin.util.DateFormats
import java.util.Date

class BlindSimpleInfoView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.blind_simple_info_view, this, true)
    }

    fun setData(blindInfo: BlindInfo?) {
        // A null value leaves the earlier text in place.
        if (blindInfo == null) return

        // Both times are wrapped in `Date`, so they are treated as epoch milliseconds, and both
        // use the same year-month-date format.
        findViewById<TextView>(ViewIds.blindSimpleInfo).text = context.getString(R.string.blind_simple_info_format,
                    blindInfo.requesterName,
                    DateFormats.getYearMonthDateFormat().format(Date(blindInfo.blindReqTime)),
                    DateFormats.getYearMonthDateFormat().format(Date(blindInfo.restoreDeadlineTime)))

    }
}
