/*
 * Binds one Event into a compact card with a square thumbnail, location, title, rating and price
 * fields. The constructor creates the view binding. setData then pushes the event into the binding
 * and fills each child view through small private setters. The binding ids differ from what they
 * show: dateText holds the location, titleText the discount rate, subtitleText the discounted
 * cost, metaText the title and infoText the rating.
 */
package com.kotlin.view.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.util.ScreenUtil
import app.databinding.ReviewEventBinding

class ReviewEventView : ConstraintLayout {

    /**
     * Computed on first use and then used as both width and height of the Glide request, so
     * thumbnails are decoded at 150dp square before centerCrop.
     */
    private val imageSize : Int by lazy{ScreenUtil.dpToPx(150)}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        binding = ReviewEventBinding.inflate(LayoutInflater.from(context), this, true)

    }

    private val binding: ReviewEventBinding

    fun setData(event: Event) {

        binding.setEvent(event)

        loadImage(event.getTitleImage())
        setLocation(event.hospitalInfo.getLocationWithSubwayAndHospitalName())
        setTitle(event.title)
        setRating(event.rating)
        setRatingShow(event.ratingShow)
        // setDiscountRate and setCost both set strikeText visibility from the same rate > 0 test,
        // so their order does not change the outcome.
        setDiscountRate(event.cost.discountedRate)
        setDiscountedCost(event.cost.displayDisCountedCost())
        setCost(event.cost.discountedRate, event.cost.displayCost())
    }

    private fun loadImage(image: Image) {
        Glide.with(context)
                .load(image.middleImgUrl)
                .override(imageSize, imageSize)
                .centerCrop()
                .into(binding.thumbnail)
    }

    private fun setLocation(location: String) {
        binding.dateText.text = location
    }

    private fun setCost(discountRate: Int, cost: String) {
        setCostVisibility(if (discountRate > 0) View.VISIBLE else View.GONE)
        binding.strikeText.text = cost

    }

    private fun setDiscountRate(discountRate: Int) {
        val visibility = when {
            discountRate > 0 -> View.VISIBLE
            else -> View.GONE
        }
        setDiscountRateVisibility(visibility)
        setCostVisibility(visibility)
        // The text is set even when the view is hidden: a rate of 20 shows "20%", while a rate of
        // 0 hides a view that holds "0%".
        binding.titleText.text = "$discountRate" + "%"
    }

    private fun setDiscountedCost(discountedCost: String) {
        binding.subtitleText.text = discountedCost
    }

    private fun setCostVisibility(visibility: Int) {
        binding.strikeText.visibility = visibility
    }

    private fun setDiscountRateVisibility(visibility: Int) {
        binding.titleText.visibility = visibility
    }

    private fun setTitle(title: String) {
        binding.metaText.text = title
    }



    private fun setRatingShow(isRatingShow: Boolean?) {
        binding.ratingOverlay.setRatingShow(isRatingShow)
    }

    private fun setRating(rating: Float) {
        // Rounds to one decimal using the default locale, so 3.96 becomes 4.0, and some locales
        // print a comma instead of a point.
        val info = "%.1f".format(rating)
        binding.infoText.text = info
    }
}
