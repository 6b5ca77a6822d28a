/*
 * Binds an Event into an inflated layout: the title gets the ranking number, the thumbnail loads
 * through Glide, and the discount label's text, end drawable and visibility are chosen by the
 * member's isJapanese flag and the event's cost. Each bound event is also forwarded to the
 * EventTracker, which also backs the ItemHolder interface. boundImageUrl records which image URL
 * has finished loading. Changes to it are reported to the tracker through setPlaceholderVisible.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import app.databinding.FavoriteTreatmentEventBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valravo.sister.R
import com.kotlin.enumeration.CostType
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.event.Cost

/**
 * 찜 많은 시술 이벤트
 */
@BindingMethods(
    BindingMethod(
        type = FavoriteTreatmentEventView::class,
        attribute = "app:data",
        method = "setData"
    ),
    BindingMethod(
        type = FavoriteTreatmentEventView::class,
        attribute = "app:ranking",
        method = "setRanking"
    ),
)
/**
 * The private constructor takes the tracker so one EventTracker instance is both the ItemHolder
 * delegate and the collector field; the public constructors always create a new one.
 */
class FavoriteTreatmentEventView private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val collector: EventTracker,
) : FrameLayout(context, attrs, defStyleAttr),
    ItemHolder by collector {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : this(context, attrs, defStyleAttr, EventTracker())

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child at
     * construction.
     */
    private val binding: FavoriteTreatmentEventBinding = FavoriteTreatmentEventBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * A null event is ignored and leaves the previous binding in place.
     */
    fun setData(event: Event?) {
        event ?: return
        bindEvent(event)
    }

    /**
     * The ranking number becomes the title text, for example 3 becomes "3"; null is ignored.
     */
    fun setRanking(ranking: Int?) {
        ranking ?: return
        binding.setTitle(ranking.toString())
    }

    fun collectEvent(event: Event) {
        collector.bindEvent(event)
    }

    fun setPlaceholderVisible(visible: Boolean) {
        collector.setActive(visible)
    }

    private fun bindEvent(event: Event) {
        binding.setEvent(event)
        collectEvent(event)
        val middleImgUrl = event.getTitleImage().middleImgUrl
        // When the URL differs from the one already loaded, boundImageUrl is cleared to null
        // first. If it was set, the tracker is switched off until the new image is ready. A rebind
        // with the same URL changes nothing.
        updateImageUrl(if (middleImgUrl == boundImageUrl) boundImageUrl else null)
        bindDiscountText(event.getCostWithMoney())
        bindDiscountVisibility(event.getCostWithMoney())
        Glide.with(context)
            .load(middleImgUrl)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure as usual; boundImageUrl stays
                    // as it is.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Only a loaded image records its URL, which turns the tracker on again.
                    // Returning false still lets Glide put the drawable into the thumbnail view.
                    updateImageUrl(middleImgUrl)
                    return false
                }
            }).into(binding.thumbnailView)
    }

    /**
     * For Japanese users, a DISCOUNT cost shows "rate%" with the arrow. Any other cost type shows
     * the special-price string, and drawable 0 means no end drawable. For all other users the text
     * is always "rate%" with the arrow.
     */
    private fun bindDiscountText(costWithMoney: Cost) {
        if (MemberManager.user.isJapanese) {
            var drawable = R.drawable.event_discount_percent_arrow
            val text = when (costWithMoney.costType == CostType.DISCOUNT) {
                true -> {
                    "${costWithMoney.discountedRate}%"
                }

                false -> {
                    drawable = 0
                    Resource.getString(R.string.special_discount_price)
                }
            }

            binding.dateView.text = text
            binding.dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawable,
                0
            )
        } else {
            binding.dateView.text = "${costWithMoney.discountedRate}%"
            binding.dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.event_discount_percent_arrow,
                0
            )
        }
    }

    private fun bindDiscountVisibility(costWithMoney: Cost) {
        if (MemberManager.user.isJapanese) {
            // For Japanese users the label is hidden only for NORMAL cost types, whatever the
            // rate.
            binding.dateView.isVisible = costWithMoney.costType != CostType.NORMAL
        } else {
            // For other users the label shows only for a positive rate, so a rate of 0 hides it.
            binding.dateView.isVisible = costWithMoney.discountedRate > 0
        }
    }

    private var boundImageUrl: String? = null

    private fun updateImageUrl(imageUrl: String?) {
        if (boundImageUrl != imageUrl) {
            boundImageUrl = imageUrl
            setPlaceholderVisible(imageUrl != null)
        }
    }
}
