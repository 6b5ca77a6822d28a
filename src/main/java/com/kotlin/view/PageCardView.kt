/*
 * Shows one Event as a card. It inflates its layout into itself through view binding, and setData
 * fills the Glide-loaded image, location, title, summary, rating text, rating overlay and a badge
 * shown only when a flag is set. Click listeners set on this view are passed to the inner card
 * layout instead.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Event
import app.databinding.PageCardViewBinding

class PageCardView : RelativeLayout, DataSetter<Event> {
    private val binding: PageCardViewBinding

    /**
     * Every constructor must assign binding because it is a val with no initializer; inflating
     * with attachToParent true adds the layout as this view's child.
     */
    constructor(context: Context?) : super(context) {
        binding = PageCardViewBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = PageCardViewBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = PageCardViewBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    private fun setLocation(location: String) {
        binding.locationText.text = location
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.cardLayout.setOnClickListener(listener)
    }

    override fun setData(page: Event?) {
        page ?: return
        Glide.with(context).load(page.getCardImage().originImageUrl).into(binding.cardImage)
        setLocation(page.hospitalInfo.getLocationWithSubwayAndHospitalName())
        binding.titleText.text = page.title
        binding.summaryText.text = page.summary
        // The rating shows one decimal place, so 4f appears as "4.0". A null page returns at the
        // top of this method and leaves the previous contents in place.
        binding.ratingText.text = String.format("%.1f", page.rating)
        binding.ratingOverlay.setRatingShow(page.ratingShow)
        binding.vatIcon.visibility = if (page.showVatBadge) View.VISIBLE else View.GONE
    }
}
