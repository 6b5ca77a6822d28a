/*
 * A two-tab bar for evaluations and reviews that is shown only when the remote-config search state
 * is variant A. When the order group is also A, the tabs are re-added with the evaluation tab
 * first. Callers mark one tab selected and attach click handlers for each tab.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valravo.sister.R
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.model.Resource
import app.analytics2.RemoteConfigStore
import app.databinding.SearchReviewSubTabBinding

class SearchReviewSubTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SearchReviewSubTabBinding

    init {
        binding = SearchReviewSubTabBinding.inflate(LayoutInflater.from(context), this, true)

        updateTabs()
    }

    private fun updateTabs() {
        // Hidden for every variant other than A.
        visibility = if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A) View.VISIBLE else View.GONE
        // Otherwise the tabs keep the order they have in the inflated layout.
        if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A && RemoteConfigStore.evaluationSearchOrderGroup == MultiWayAbVariant.A) {
            binding.container.removeAllViews()
            binding.container.addView(binding.evalTab)
            binding.container.addView(binding.reviewTab)
        }
    }

    /**
     * Marks one tab selected and bold. Neither branch resets the other tab, and the eval branch
     * styles evalText while the review branch styles reviewTab itself.
     */
    fun setIsEvalTab(isEvalTab: Boolean) {
        if (isEvalTab) {
            binding.evalText.isSelected = true
            binding.evalText.typeface = Resource.getFont(R.font.notosans_bold_hestia)
        } else {
            binding.reviewTab.isSelected = true
            binding.reviewTab.typeface = Resource.getFont(R.font.notosans_bold_hestia)
        }
    }

    fun setOnEvalTabClick(onClick: () -> Unit) {
        binding.evalTab.setOnClickListener {
            onClick()
        }
    }

    fun setOnReviewTabClick(onClick: () -> Unit) {
        binding.reviewTab.setOnClickListener {
            onClick()
        }
    }
}
