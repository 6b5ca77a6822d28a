/*
 * Binds an Event into a vertical item layout and acts as an ItemHolder by forwarding the tracking
 * members to an EventTracker it owns. setData fills the title, location, optional rank, rating or
 * count, and price fields, and starts a Glide image load. The tracker is marked active only once
 * the image for the current URL has loaded, which imageUrl and updateImageUrl coordinate.
 * bindEvent hands the same Event to the tracker on each bind.
 */
package com.kotlin.view

import app.analytics2.RemoteConfigStore
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.model.Event
import app.databinding.PageVerticalBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PageVerticalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ItemHolder {
    private val binding: PageVerticalBinding

    private var imageUrl: String? = null

    /**
     * A positive rate shows the percent label and the struck-through original cost, so 30 gives
     * "30%". Zero or less hides both, although the text is still set.
     */
    private fun setDiscountPercent(value: Int) {
        val visibility = if (value > 0) View.VISIBLE else View.GONE
        setDiscountPercentVisibility(visibility)
        setOriginalCostVisibility(visibility)
        binding.titleView.text = StringBuilder(value.toString()).append("%")
    }

    private fun setDiscountPercentVisibility(visibility: Int) {
        binding.titleView.visibility = visibility
    }

    private fun setDiscountedCost(value: String) {
        binding.subtitleView.text = value
    }

    private fun setRatingVisibility(visibility: Int) {
        binding.infoLayout.visibility = visibility
    }

    /**
     * setHasImage is called only when the stored URL changes, so setting the same URL twice leaves
     * the tracker's active state alone.
     */
    private fun updateImageUrl(url: String?) {
        if (imageUrl != url) {
            imageUrl = url
            setHasImage(url != null)
        }
    }

    private fun setLocation(value: String) {
        binding.startLabel.text = value
    }

    private fun setCountVisibility(visibility: Int) {
        binding.endLabel.visibility = visibility
    }

    private fun setOriginalCost(discountedRate: Int, value: String) {
        val visibility = if (discountedRate > 0) View.VISIBLE else View.GONE
        setOriginalCostVisibility(visibility)
        binding.strikeLabel.text = value
    }

    private fun setOriginalCostVisibility(visibility: Int) {
        binding.strikeLabel.visibility = visibility
    }

    init {
        binding = PageVerticalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(page: Event?, position: Int, hasRank: Boolean?) {
        page ?: return
        bindEvent(page)
        binding.setEvent(page)
        val url = page.getTitleImage().originImageUrl
        // If this view already showed this URL, for example when it is rebound with the same
        // event, imageUrl is kept. Otherwise it is reset to null, which deactivates the tracker
        // until the load below succeeds.
        updateImageUrl(if (url == imageUrl) imageUrl else null)
        Glide.with(context).load(ImageScaleType.medium.toScaledUrl(url))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning false lets Glide still put the drawable into iconView, and
                    // updateImageUrl(url) then marks the tracker active.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        updateImageUrl(url)
                        return false
                    }
                })
                .into(binding.iconView)
        binding.priceLabel.text = page.title
        setLocation(page.hospitalInfo.getLocationWithSubwayAndHospitalName())
        // The rank label is changed only when the remote flag is on. Position 0 shows "1", and the
        // label is visible only when hasRank is true, so null hides it.
        if (RemoteConfigStore.abWidgetRank) {
            binding.footerLabel.text = (position + 1).toString()
            binding.footerLabel.visibility = if (hasRank == true) View.VISIBLE else View.GONE
        }
        // A zero rating hides the rating layout and shows endLabel instead. Any other value is
        // shown as it is, so 4.5f appears as "4.5".
        if (page.rating != 0f) {
            binding.countLabel.text = page.rating.toString()
            setRatingVisibility(View.VISIBLE)
            setCountVisibility(View.GONE)
        } else {
            setRatingVisibility(View.GONE)
            setCountVisibility(View.VISIBLE)
        }
        setDiscountPercent(page.cost.discountedRate)
        setDiscountedCost(page.cost.displayDisCountedCost())
        setOriginalCost(page.cost.discountedRate, page.cost.displayCost())
    }

    /**
     * The ItemHolder members below delegate to this tracker, and setData feeds it through
     * bindEvent and setHasImage.
     */
    private val eventCollectorDelegate = EventTracker()
    fun bindEvent(event: Event) {
        eventCollectorDelegate.bindEvent(event)
    }

    fun setHasImage(hasImage: Boolean) {
        eventCollectorDelegate.setActive(hasImage)
    }

    override fun makeEvent(
            hospitalId: Int,
            page: Int,
            index: Int,
            eventPlacement: EventPlacement
    ): ApplicationEvent? =
            eventCollectorDelegate.makeEvent(
                    hospitalId,
                    page,
                    index,
                    eventPlacement
            )

    override val eventName: String?
        get() = eventCollectorDelegate.eventName

    override val isTracked: Boolean
        get() = eventCollectorDelegate.isTracked

    override fun formatPageKey(pageName: String?, hospitalId: Int?, page: Int?): String? =
            eventCollectorDelegate.formatPageKey(pageName, hospitalId, page)
}
