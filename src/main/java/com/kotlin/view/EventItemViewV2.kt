/*
 * A second card layout for an Event that mirrors EventItemView but hands more work to its
 * generated binding. The like callback becomes the binding's event handler, showLikeButton drives
 * the binding's rating visibility, and the CCTV flag goes to its strike variable. setData binds
 * the event to an EventTracker, sets the highlighted title and loads the thumbnail through Glide.
 * The tracker is marked active only after that image loads, and the ItemHolder members read from
 * the same tracker.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.kotlin.model.Event
import com.kotlin.util.DeepLinkHandler
import app.databinding.EventItemBinding11
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.disposables.CompositeDisposable

@BindingMethods(
    BindingMethod(type = EventItemViewV2::class, attribute = "app:showCCTVIcon", method = "setCCTVIconVisible")
)
class EventItemViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<Event>, ItemHolder {

    private var likeClickCallback: ((Event) -> Unit)? = null
    private var showLikeButton = false
    private var imageUrl: String? = null

    private val collector = EventTracker()
    var compositeDisposable = CompositeDisposable()
    private val imageSize by lazy { DeepLinkHandler.dpToPx(112) }
    private val binding: EventItemBinding11

    /**
     * The binding gets the callback directly, so click wiring for the item lives in the layout.
     */
    fun setLikeClickCallback(value: ((item: Event) -> Unit)?) {
        likeClickCallback = value
        binding.setEventHandler(value)
    }

    fun setShowLikeButton(value: Boolean) {
        showLikeButton = value
        // The flag is stored and pushed to the binding's rating visibility; setData pushes it
        // again on each bind.
        binding.setRatingVisible(value)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        binding = EventItemBinding11.inflate(LayoutInflater.from(context), this@EventItemViewV2, true)
    }

    /**
     * CCTV 아이콘 노출 여부를 정한다.
     */
    fun setCCTVIconVisible(cctvVisible: Boolean) {
        // The flag only reaches the binding's strike variable; no badge check happens in this
        // class.
        binding.setStrikeVisible(cctvVisible)
    }

    override fun setData(event: Event) {
        // Delegates with an empty keyword.
        setData(event, "")
    }

    /**
     * 리스트 데이터 처리
     */
    fun setData(event: Event, keyword: String) {
        // Binds the event to the tracker before the image load can report it active.
        trackEvent(event)
        binding.setEvent(event)
        with(binding) {
            // The keyword-highlighted title goes into the binding's priceText variable.
            setPriceText(SpannableStringBuilder(event.title).highlightMatches(keyword,
                R.color.confident_orange))
            setRatingVisible(showLikeButton)

            // If the URL matches the one last shown, the active state is kept; a new URL resets it
            // to null, so the item counts as inactive until Glide delivers the image.
            event.getTitleImage().middleImgUrl.also { downloadUrl ->
                updateImageUrl(if (downloadUrl == imageUrl) imageUrl else null)
                with(Glide.with(context)) {
                    load(downloadUrl)
                        .override(imageSize, imageSize)
                        .centerCrop()
                        .listener(object : RequestListener<Drawable> {
                            // On failure nothing is reported, so the item stays inactive.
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
                                isFirstResource: Boolean
                            ): Boolean {
                                // Reports active once the image is ready; returning false lets
                                // Glide still display it in the thumbnail.
                                updateImageUrl(downloadUrl)
                                return false
                            }
                        })
                        .into(binding.thumbnail)
                }
            }
        }
    }

    // Reports to the collector whether an image is currently shown.
    private fun updateImageUrl(url: String?) {
        // Only a change reaches the tracker, so rebinding the same URL sends nothing.
        if (imageUrl != url) {
            imageUrl = url
            setImageLoaded(url != null)
        }
    }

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

    fun trackEvent(event: Event) {
        collector.bindEvent(event)
    }

    fun setImageLoaded(loaded: Boolean) {
        collector.setActive(loaded)
    }
}
