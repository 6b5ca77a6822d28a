/*
 * A section header that shows a secondary title and a result count as the primary title, both
 * pushed into a data-binding layout.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchTabTitleBinding
import java.text.NumberFormat

class SearchAllTabTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SearchTabTitleBinding

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = SearchTabTitleBinding.inflate(LayoutInflater.from(context), this, true)
        binding.lifecycleOwner = context as LifecycleOwner
    }

    fun setData(title: String, count: Int) {
        binding.setSecondaryTitle(title)
        binding.setPrimaryTitle(
            if (count in 1..9999) {
                NumberFormat.getInstance().format(count)
            } else if (count >= 10000) {
                NumberFormat.getInstance().format(9999) + "+"
            } else {
                ""
            })
    }
}
