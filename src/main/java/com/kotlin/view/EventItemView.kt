/*
 * Renders one Event as a list card. setData fills the generated binding with title, rating, price,
 * location and like state, starts a Glide thumbnail load, and binds the event to an EventTracker.
 * The tracker is told the item is active only once the current event's image has loaded, and the
 * ItemHolder members answer from that same tracker. A like tap is throttled and then hands the
 * last bound event to likeClickCallback, which receives null until setData has run. The CCTV icon
 * needs both the flag set through data binding and a matching hospital badge on the bound event.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.valravo.sister.R
import com.valravo.sister.util.DataSetter
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.highlightMatches
import com.kotlin.extension.addForegroundColorSpan
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.util.DeepLinkHandler
import app.analytics2.RemoteConfigStore
import app.databinding.EventItemBinding10
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo

@BindingMethods(
        BindingMethod(type = EventItemView::class, attribute = "app:showCCTVIcon", method = "setCCTVIconVisible"),
        BindingMethod(type = EventItemView::class, attribute = "app:useVatBadge", method = "setUseVatBadge")
)
open class EventItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<Event>, ItemHolder {

        /**
         * Invoked with the last event given to setData, or null if none has been bound yet; it is
         * read at click time, so it may be assigned after construction.
         */
        var likeClickCallback: ((Event?) -> Unit)? = null
        /**
         * Only read inside setData, so a change takes effect on the next bind.
         */
        var showLikeButton = false
        /**
         * Combined with the event's badge list in updateCctvVisibility; it is still false when
         * init passes it to the binding.
         */
        private var cctvVisible = false
        private var event: Event? = null
        /**
         * URL of the image last reported as loaded; null means the current event's image is not
         * yet shown.
         */
        private var imageUrl: String? = null

        private val collector = EventTracker()
        /**
         * Holds the like-button subscription made in init; clearing or replacing it stops click
         * delivery until bindLikeButton runs again.
         */
        var compositeDisposable = CompositeDisposable()
        /**
         * Square target edge in pixels for Glide, computed on the first image load.
         */
        private val imageSize by lazy { DeepLinkHandler.dpToPx(112) }
        private val binding: EventItemBinding10

        init {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EventItemView, 0, 0)
            // Reads the first attribute of the EventItemView styleable; expanded defaults to true
            // when that attribute is absent.
            val expanded = if (typedArray.hasValue(0)) typedArray.getBoolean(0, true) else true
            // The TypedArray is recycled right after this single read, so it must not be used
            // afterwards.
            typedArray.recycle()

            // Inflates with attachToRoot true, so the layout's views become children of this
            // ConstraintLayout.
            binding = EventItemBinding10.inflate(LayoutInflater.from(context), this@EventItemView, true).apply {
                setBookmarked(cctvVisible)
                setExpanded(expanded)
            }

            // Gives the view match-parent width and wrap-content height as its starting layout
            // params.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            bindLikeButton()
        }

        fun bindLikeButton() {
                // throttleFirst passes the first tap and drops any others within 500 ms, so taps
                // at 0, 200 and 600 ms invoke the callback at 0 and 600. Each call to this method
                // adds another subscription.
                val disposable = binding.likeBtn.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            likeClickCallback?.invoke(event)
                        }
                disposable.addTo(compositeDisposable)
        }

        private fun setLikeSelected(selected: Boolean, visible: Boolean) {
                binding.likeBtn.isSelected = selected
                setLikeButtonVisible(visible)
        }

        private fun setLikeButtonVisible(visible: Boolean) {
                binding.likeBtn.visibility = if (visible) View.VISIBLE else View.GONE
        }

        private fun setDrawableUrl(url: Image) {
                // If the new URL equals the one already shown, the state stays as it is; any other
                // URL resets imageUrl to null, so the tracker is marked inactive until this load
                // succeeds.
                url.middleImgUrl.also { downloadUrl ->
                        updateImageUrl(if (downloadUrl == imageUrl) imageUrl else null)
                        with(Glide.with(context)) {
                                // Decodes to an imageSize square and center-crops to fill it.
                                load(downloadUrl)
                                        .override(imageSize, imageSize)
                                        .centerCrop()
                                        .listener(object : RequestListener<Drawable> {
                                                // Returning false leaves failure handling to Glide;
                                                // imageUrl stays null, so the item is not reported
                                                // active.
                                                override fun onLoadFailed(
                                                        e: GlideException?,
                                                        model: Any?,
                                                        target: Target<Drawable>?,
                                                        isFirstResource: Boolean
                                                ): Boolean = false

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                        model: Any,
                                                    target: Target<Drawable>?,
                                                        dataSource: com.bumptech.glide.load.DataSource,
                                                        isFirstResource: Boolean): Boolean {
                                                        // Marks the URL as shown, which reports the item
                                                        // active if the URL changed. Returning false lets
                                                        // Glide still set the drawable into badgeIcon.
                                                        updateImageUrl(downloadUrl)
                                                        return false
                                                }
                                        })
                                        .into(binding.badgeIcon)
                        }
                }
        }

        // Reports to the collector whether an image is currently shown.
        private fun updateImageUrl(url: String?) {
                // Reports only on a change, so rebinding the same loaded URL does not call
                // setImageLoaded again.
                if (imageUrl != url) {
                        imageUrl = url
                        setImageLoaded(url != null)
                }
        }

        /**
         * CCTV 아이콘 노출 여부를 정한다.
         */
        fun setCCTVIconVisible(cctvVisible: Boolean) {
                this.cctvVisible = cctvVisible
                // The binding receives the flag, while the icon itself also depends on the bound
                // event.
                binding.setBookmarked(this.cctvVisible)
                updateCctvVisibility()
        }

        override fun setData(event: Event) {
            // Delegates with an empty keyword and the remote-config default for the rating count.
            setData(event, "")
        }

        /**
         * 리스트 데이터 처리
         */
        fun setData(event: Event, keyword: String, showRatingCount: Boolean = RemoteConfigStore.abShowRatingCount) {
            // The event is bound to the tracker before the image load starts, so the load callback
            // reports for this event.
            trackEvent(event)
            this.event = event

            binding.setEvent(event)
            setDrawableUrl(event.getTitleImage())
            binding.locationText.showLocation(event.hospitalInfo.getLocationWithSubwayAndHospitalName())

            val spannableString = SpannableStringBuilder(event.title).highlightMatches(keyword,
                    R.color.confident_orange)
            binding.titleText.text = spannableString
            binding.countText.text = event.summary
            // The default argument reads RemoteConfigStore on each call. With the count, rating
            // 4.56 and count 1234 show as "4.6 (1,234)" in an English locale; without it, only
            // "4.6" is shown.
            if (showRatingCount) binding.ratingText.showRatingWithRatingCount(event.rating, event.ratingCount)
            else binding.ratingText.showRating(event.rating)
            binding.ratingLayout.setRatingShow(event.ratingShow)

            // The rate text and the original price both show only when discountedRate is above
            // zero: 30 shows "30%" plus the original price, and 0 hides both.
            binding.discountRateText.showDiscountRate(event.cost.discountedRate)
            binding.discountedCostText.showDisCountedCost(event.cost.displayDisCountedCost())
            // Sets the original price visibility again by the same rule, so the two calls agree.
            binding.originalPriceText.showOriginalPrice(event.cost.discountedRate, event.cost.displayCost())

            // Uses showLikeButton as it is now; a later change is not applied until the next
            // setData.
            setLikeSelected(event.hasWishEvent, showLikeButton)

            // Re-evaluated here because the icon depends on the newly bound event's badges.
            updateCctvVisibility()
        }

        private fun updateCctvVisibility() {
            // Visible only when the flag is set and the hospital's badge list contains "HB01"; a
            // null hospital info or badge list hides the icon.
            binding.cctvIcon.visibility =
                if (cctvVisible == true && event?.hospitalInfo?.badgeCodeList?.contains("HB01") == true) View.VISIBLE
                else View.GONE
        }

        private fun setOriginalPriceVisibility(visibility: Int) {
            binding.originalPriceText.visibility = visibility
        }

        private fun TextView.showDiscountRate(discountedRate : Int) {
            val visibility = if (discountedRate > 0) View.VISIBLE else View.GONE

            setVisibility(visibility)
            setOriginalPriceVisibility(visibility)

            // The text is set even when the view is hidden.
            text = StringBuilder(discountedRate.toString()).append("%")
        }

        private fun TextView.showOriginalPrice(discountedRate : Int, txt : String) {
            setOriginalPriceVisibility((if (discountedRate > 0) View.VISIBLE else View.GONE))
            text = txt
        }

        private fun TextView.showDisCountedCost(cost: String) {
            text = cost
        }

        private fun TextView.showRatingWithRatingCount(rating: Float, ratingCount: Long) {
            val ratingStr = String.format("%.1f", rating)
            val spannableStringBuilder = SpannableStringBuilder(ratingStr)
            // start marks the end of the rating digits, so the gray span covers the space and the
            // bracketed count; for "4.6 (1,234)" it runs from index 3 to 11.
            val start = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append("(${NumberFormat.getInstance().format(ratingCount)})")
            spannableStringBuilder.addForegroundColorSpan(start, spannableStringBuilder.length, ContextCompat.getColor(this@EventItemView.context, R.color.cell_color_gray_800))
            text = spannableStringBuilder
        }

        private fun TextView.showRating(rating: Float) {
            val ratingStr = String.format("%.1f", rating)
            text = ratingStr
        }

        private fun TextView.showLocation(hospitalLocation: String) {
            text = hospitalLocation
        }

        /**
         * Open so subclasses can change how the event reaches the tracker; setData calls it before
         * anything else.
         */
        open fun trackEvent(event: Event) {
                collector.bindEvent(event)
        }

        /**
         * Called from updateImageUrl each time the shown state flips.
         */
        open fun setImageLoaded(loaded: Boolean) {
                collector.setActive(loaded)
        }

        /**
         * All ItemHolder members answer from the same tracker, so their results follow the last
         * trackEvent and setImageLoaded calls.
         */
        override fun makeEvent(
            position: Int,
            offset: Int,
            count: Int,
            placement: EventPlacement
        ): ApplicationEvent? {
                return collector.makeEvent(position, offset, count, placement)
        }

        override fun formatPageKey(
            pageKey: String?,
            offset: Int?,
            count: Int?
        ): String? {
                return collector.formatPageKey(pageKey, offset, count)
        }

        override val eventName: String? get() {
                return collector.eventName
        }

        override val isTracked: Boolean get() {
                return collector.isTracked
        }
}
