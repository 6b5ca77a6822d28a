/*
 * Shows a text badge that is hidden when there is no text, and the data-binding attribute app:type
 * sets it through setData.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.ViewIds

@BindingMethods(
        BindingMethod(
                type = ConsultationBadgeView::class,
                attribute = "app:type",
                method = "setData"
        ))
class ConsultationBadgeView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.consultation_badge, this, true)
    }

    /**
     * Null or blank input hides the whole view; any other value shows it and sets it as the badge
     * text.
     */
    fun setData(badge: String?) {
        badge?.let {
            if (badge.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.badgeTxt).text = badge
            }
        } ?: run {
            visibility = View.GONE
        }
    }
}
