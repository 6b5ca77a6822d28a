/*
 * Renders one selectable row: text from a Displayable, and a check icon only when the paired
 * Boolean is true. The row implements DataSetter, so generic binding code can fill it through
 * setData without knowing its concrete type.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.category.Displayable
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.DataSetter
import android.view.LayoutInflater

class SimpleStringDataCheckView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<Pair<Displayable, Boolean>> {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.simple_string_data_check_view, this, true)
    }

    override fun setData(data: Pair<Displayable, Boolean>?) {
        // Null data leaves both the text and the icon as they were.
        data?.let {
            findViewById<TextView>(ViewIds.textView).text = data.first.getDisplayString()
            // Resource id 0 sets no drawable, so an unchecked row shows no icon. Rebinding a
            // checked row as unchecked clears the icon.
            findViewById<ImageView>(ViewIds.checkImageView).setImageResource(if (data.second) R.drawable.ic_action_bottomsheet_select else 0)
        }
    }

}
