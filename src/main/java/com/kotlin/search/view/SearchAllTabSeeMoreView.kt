/*
 * A "see more" row built on data binding. Init inflates the layout into this view. setData fills
 * the binding's text by putting the title into a format string resource. setOnButtonClickListener
 * runs the given function on each tap of the button.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.databinding.SearchSeeMoreBinding
import com.valravo.sister.R
import com.kotlin.model.Resource

class SearchAllTabSeeMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SearchSeeMoreBinding

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = SearchSeeMoreBinding.inflate(LayoutInflater.from(context), this, true)
        // The cast throws if the view is created with a context that is not a LifecycleOwner, such
        // as the application context.
        binding.lifecycleOwner = context as LifecycleOwner
    }

    fun setData(title: String) {
        binding.setText(String.format(Resource.getString(R.string.see_more_format), title))
    }

    fun setOnButtonClickListener(function: () -> Unit) {
        binding.button.setOnClickListener { function() }
    }
}
