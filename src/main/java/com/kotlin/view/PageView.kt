/*
 * Binds an Event into an item card and lets the user toggle a wish state through the thumbnail.
 * setData fills the image, the texts and the discount fields, and it wires the thumbnail click to
 * requestWish. requestWish calls a delete or post endpoint depending on hasWishEvent, then updates
 * the page and the thumbnail from the response. The single subscription is disposed before each
 * new request and when the view leaves the window.
 */
package com.kotlin.view

import app.analytics2.FirebaseTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.extension.hide
import com.kotlin.extension.show
import com.kotlin.http.ApiServices
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import app.databinding.EventItemBinding6
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DataSetter<Event> {
    private val binding: EventItemBinding6

    /**
     * Holds the in-flight wish request. Only one is kept, so a new tap cancels any unfinished
     * request.
     */
    private var subscription: Disposable? = null

    private fun requestWish(page: Event) {
        subscription?.dispose()
        // An event that is already wished gets removed; otherwise it gets added.
        val observable = if (page.hasWishEvent) {
            ApiServices.instance.zzimService().oldDeleteZzimPage(page.id)
        } else {
            ApiServices.instance.zzimService().oldPostZzimPage(page.id)
        }

        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (!response.isSucceeded) {
                        DeepLinkHandler.showMessage(response.reason)
                        return@subscribe
                    }
                    // The server's value, not a local toggle, decides the new state and the
                    // thumbnail's selected look.
                    page.hasWishEvent = (response.data as Event).hasWishEvent
                    binding.thumbnail.isSelected = page.hasWishEvent
                    // The confirmation message appears only while the IS_FIRST_ZZIM preference is
                    // still true and the item has just become wished. After that the flag is
                    // stored as false, so the message is not shown again.
                    if (PrefsStore.getBoolean2("IS_FIRST_ZZIM", true)) {
                        if (page.hasWishEvent) {
                            PrefsStore.putBoolean2("IS_FIRST_ZZIM", false)
                            DeepLinkHandler.showMessageRes(R.string.zzim_finished)
                        }
                    }
                }) {
                    DeepLinkHandler.showMessageRes(R.string.network_error_message)
                }
        // This check runs before the response arrives, because the result is delivered later on
        // the main thread. hasWishEvent therefore still holds the value from before the request,
        // and the analytics event is sent only for adds.
        if (!page.hasWishEvent)
            FirebaseTracker.newEvent("zzim_page")
                    .putLong("member_id", MemberManager.user?.id)
                    .putLong("item_id", page.id)
                    .send()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    init {
        binding = EventItemBinding6.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.cardLayout.setOnClickListener(listener)
    }

    override fun setData(page: Event?) {
        page ?: return
        binding.setEvent(page)
        // A second request for the unscaled URL serves as Glide's thumbnail, which is shown until
        // the medium-scaled image is ready.
        Glide.with(context).load(ImageScaleType.medium.toScaledUrl(page.getTitleImage().originImageUrl))
                .thumbnail(Glide.with(context).load(page.getTitleImage().originImageUrl))
                .into(binding.pageImageView)
        binding.priceText.text = page.hospitalInfo.getLocationWithSubwayAndHospitalName()
        binding.reviewText.text = page.title
        binding.ratingText.text = page.summary
        binding.dateText.text = String.format("%.1f", page.rating)
        binding.ratingOverlay.setRatingShow(page.ratingShow)
        binding.subtitleText.text = page.cost.displayDisCountedCost()
        val discountedRate = page.cost.discountedRate
        // A rate of 20, for example, shows "20%" and the original cost. Zero or less hides the
        // percent and clears the struck price.
        if (discountedRate > 0) {
            binding.titleText.show()
            binding.titleText.text = StringBuilder(discountedRate.toString()).append("%").toString()
            binding.strikePriceText.text = page.cost.displayCost()
        } else {
            binding.titleText.hide()
            binding.strikePriceText.text = ""
        }
        binding.thumbnail.isSelected = page.hasWishEvent
        binding.thumbnail.setOnClickListener {
            requestWish(page)
        }
    }

}
