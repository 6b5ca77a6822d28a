/*
 * Renders one event as a card and serves as an ItemHolder by passing tracking calls on to an
 * EventTracker. setData, which data binding also calls for app:event, binds the event to the
 * tracker, loads the card image with Glide and fills the location, title, summary and rating
 * views. The tracker is switched with the image: loading a new URL clears the visible URL and
 * turns it off, and Glide's ready callback turns it back on. Rating views, the count and the
 * overlay are hidden for Japanese hospitals unless RemoteConfigStore.showEvaluation is on.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.hospital.EventHospital
import app.analytics2.RemoteConfigStore
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Locale

/**
 * Maps the app:event layout attribute to setData, so a binding expression can pass an Event
 * straight to this view.
 */
@BindingMethods(BindingMethod(type = EventCardItemView::class, attribute = "app:event", method = "setData"))
class EventCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ItemHolder {

    init {
        LayoutInflater.from(context).inflate(R.layout.event_card_item, this, true)
    }

    private fun bindData(event: Event) {
        // The event is bound to the tracker before the image load starts, so the ready callback
        // activates tracking for this event.
        setEvent(event = event)
        val image = event.getCardImage()
        loadCardImage(image)
        // The location format depends on the signed-in user's country, while the rating rules
        // below use the hospital's country.
        setLocationText(event.hospitalInfo, MemberManager.user.getCountry())
        setTitleText(event.title)
        setSummaryText(event.summary)
        setRatingText(
                event.rating,
                event.ratingCount,
                event.hospitalInfo.country,
                RemoteConfigStore.showEvaluation)
        setRatingOverlay(
                event.ratingShow,
                event.hospitalInfo.country,
                RemoteConfigStore.showEvaluation)
    }

    /**
     * URL of the image that has finished loading into the card; null while no image for the
     * current URL has finished loading.
     */
    private var visibleImageUrl: String? = null

    private fun setVisibleImageUrl(url: String?) {
        // setCollectorVisible is only called on a change, so setting the same value twice does not
        // switch the tracker again.
        if (visibleImageUrl != url) {
            visibleImageUrl = url
            setCollectorVisible(url != null)
        }
    }

    private fun loadCardImage(image: Image) {
        val url = image.originImageUrl
        // Rebinding the same URL keeps the current state. A different URL sets it to null, which
        // turns tracking off until the new image is ready.
        setVisibleImageUrl(if (url == visibleImageUrl) visibleImageUrl else null)

        Glide.with(context)
                .load(url).centerCrop()
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide still put the drawable into the ImageView; the
                    // also block only records the URL as visible.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false.also {
                        setVisibleImageUrl(url)
                    }

                    // On failure the visible URL stays null, so the tracker stays off for this
                    // card.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false
                }).into(findViewById<ImageView>(ViewIds.eventImg))
    }

    private fun setLocationText(hospital: EventHospital, country: String?) {
        // Locale.JAPAN.country is the ISO country code, so country must be given in that form to
        // match.
        findViewById<TextView>(ViewIds.locationAndHospitalTxt).text = if (country == Locale.JAPAN.country) {
            hospital.getLocationWithHospitalName()
        } else {
            hospital.getLocationWithSubwayAndHospitalName()
        }
    }

    private fun setRatingText(rating: Float, ratingCount: Long, country: String?, ratingShowAll: Boolean) {
        val isJapan = if (country == Locale.JAPAN.country) true else false
        // Japan without showEvaluation hides all three rating views; every other case shows the
        // star and the rating value.
        if (isJapan && !ratingShowAll) {
            findViewById<ImageView>(ViewIds.ratingImg).visibility = GONE
            findViewById<TextView>(ViewIds.ratingTxt).visibility = GONE
            findViewById<TextView>(ViewIds.ratingCountTxt).visibility = GONE
        } else {
            findViewById<ImageView>(ViewIds.ratingImg).visibility = VISIBLE
            findViewById<TextView>(ViewIds.ratingTxt).visibility = VISIBLE
        }
        // The text is set even while hidden. String.format uses the default locale, so 3.96 shows
        // as "4.0" or "4,0" depending on the locale.
        findViewById<TextView>(ViewIds.ratingTxt).text = String.format("%.1f", rating)
        // Count visibility here depends on abShowRatingCount, unless the rating views are hidden above.
        if (RemoteConfigStore.abShowRatingCount && !(isJapan && !ratingShowAll)) {
            findViewById<TextView>(ViewIds.ratingCountTxt).visibility = VISIBLE
        } else {
            findViewById<TextView>(ViewIds.ratingCountTxt).visibility = GONE
        }
        // The count is written whether it is shown or not, using the number_bracket format string.
        findViewById<TextView>(ViewIds.ratingCountTxt).text = String.format(Resource.getString(R.string.number_bracket), ratingCount)
    }

    /**
     * Example: ratingShow true with a JP hospital and showEvaluation false gives null; with
     * showEvaluation true, true is passed on unchanged.
     */
    private fun setRatingOverlay(ratingShow: Boolean?, country: String?, ratingShowAll: Boolean) {
        var ratingShowSwitch: Boolean? = ratingShow
        val isJapan = if (country == Locale.JAPAN.country) true else false
        if (isJapan && !ratingShowAll) {
            ratingShowSwitch = null
        }

        findViewById<RatingOverlayLayout>(ViewIds.ratingOverlay).setRatingShow(ratingShowSwitch)
    }

    private fun setSummaryText(summary: String?) {
        findViewById<TextView>(ViewIds.summaryTxt).text = summary
    }

    private fun setTitleText(title: String?) {
        findViewById<TextView>(ViewIds.titleTxt).text = title
    }

    /**
     * ------------------------------------------------------------------------
     * @ Methods for setter
     * ------------------------------------------------------------------------
     */
    fun setData(event: Event) {
        bindData(event = event)
    }

    /**
     * ------------------------------------------------------------------------
     * @ Methods for collecting events
     * ------------------------------------------------------------------------
     */
    private val collector = EventTracker()

    /**
     * This member and the ones below pass ItemHolder calls on to the same EventTracker instance.
     */
    override fun makeEvent(eventType: Int, sequence: Int, position: Int, eventPlacement: EventPlacement) =
            collector.makeEvent(eventType, sequence, position, eventPlacement)

    override fun formatPageKey(pageName: String?, pageNumber: Int?, pageCount: Int?) =
            collector.formatPageKey(pageName, pageNumber, pageCount)

    override val eventName get() =
            collector.eventName

    fun setEvent(event: Event) {
        collector.bindEvent(event)
    }

    override val isTracked get() =
            collector.isTracked

    /**
     * Called by setVisibleImageUrl when the image state changes; a direct call is overridden at
     * the next change of the visible URL.
     */
    fun setCollectorVisible(visible: Boolean) {
        collector.setActive(visible)
    }
}
