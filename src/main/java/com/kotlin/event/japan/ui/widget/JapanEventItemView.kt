/*
 * Shows one event as a list item: its image, hospital location, title with the search keyword
 * highlighted, rating, price, discount label and two badges. setData first binds the event to an
 * EventTracker, which all ItemHolder members delegate to. It then fills each part in turn from the
 * event and remote config flags. The tracker is switched on only after Glide reports the current
 * image as ready, using currentImageUrl. A hospital whose country equals Locale.JAPAN's code also
 * follows the showEvaluation flag for both the title's line count and the rating row.
 */
package com.kotlin.event.japan.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.GlideException
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.CostType
import com.kotlin.event.normal.data.model.EventBadge
import com.kotlin.event.normal.data.model.EventBadgeType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.highlightMatches
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.event.Cost
import com.kotlin.util.ScreenUtil
import app.analytics2.RemoteConfigStore
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Locale

class JapanEventItemView @JvmOverloads constructor(context : Context , attrs : AttributeSet? =null , defStyleAttr : Int =0) : ConstraintLayout(context , attrs, defStyleAttr) , ItemHolder{

    /**
     * Inflates the layout into this view with attachToRoot true, then sets full width and
     * wrap-content height.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.japan_event_item_view , this, true)
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 112dp is converted to pixels on the first image load and used as Glide's target size in both
     * directions.
     */
    private val imageSize by lazy { ScreenUtil.dpToPx(112) }
    /**
     * Holds the bound event and the active flag that the ItemHolder overrides read.
     */
    private val collector = EventTracker()
    /**
     * Holds the url of the image last reported ready. It is null while a different image loads,
     * which keeps the collector off.
     */
    private var currentImageUrl : String? = null

    fun setData(event : Event) {
        setData(event, "")
    }

    fun setData(event : Event , keyword: String) {
        // The event is bound before loadImage can switch the collector on or off, so the state
        // always refers to this event.
        bindEvent(event)

        loadImage(event.getTitleImage())
        //locationAndHospitalTxt
        bindLocation(event.hospitalInfo.getLocationWithHospitalName())
        //titleTxt
        bindTitle(event.title, event.rating, event.hospitalInfo.country ,keyword,RemoteConfigStore.showEvaluation)
        //evaluate- ratingTxt , ratingCountTxt
        bindRating(event.rating, event.ratingCount,event.hospitalInfo.country, RemoteConfigStore.showEvaluation)
        //discountPercentTxt
        bindCost(event.getCostWithMoney())
        //priceTxt
        bindPrice(event.getCostWithMoney())
        //reserveEnableTxt , eventDownTimeTxt
        bindBadges(event.badgeList)
    }

    fun bindEvent(event : Event)
    {
        collector.bindEvent(event)
    }
    fun setCollectorEnabled(enabled : Boolean)
    {
        collector.setActive(enabled)
    }
    override val isTracked: Boolean
        get() = collector.isTracked

    override val eventName: String?
        get() = collector.eventName

    override fun makeEvent(groupId : Int, index : Int, position : Int, eventPlacement: EventPlacement): ApplicationEvent? {
        return collector.makeEvent(groupId, index, position, eventPlacement)
    }

    override fun formatPageKey(template : String?, index : Int? , position : Int? ): String?{
        return collector.formatPageKey(template, index, position )
    }

    private fun loadImage(image : Image)
    {
        val mImage = image.middleImgUrl
        // The collector stays enabled only while the shown image belongs to the current url
        updateImageUrl  (if(mImage == currentImageUrl) currentImageUrl else null)
        com.bumptech.glide.Glide.with(context).load(mImage).override(imageSize,imageSize).centerCrop().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide apply its own failure handling. currentImageUrl stays
                // null, so tracking remains off after a failed load.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Records this url as shown, which turns the collector on.
                updateImageUrl(mImage)
                // Returning false lets Glide put the drawable into the ImageView as usual.
                return false
            }

        }).into(findViewById(ViewIds.eventImg))
    }

    private fun updateImageUrl(mImage : String?)
    {
        // Only a change of url toggles the collector, so repeated calls with the same value leave
        // its state alone.
        if(mImage != currentImageUrl) {
            currentImageUrl = mImage
            setCollectorEnabled(currentImageUrl != null)
        }
    }
    private fun bindLocation(location: String)
    {
        findViewById<TextView>(ViewIds.locationAndHospitalTxt).text = location
    }
    private fun bindTitle(title: String? , rating: Float, country : String? ,keyword: String, show : Boolean)
    {
        // A null country or any other code takes the non-Japan path.
        if(country == Locale.JAPAN.country)
            bindTitleJapan(title, rating, keyword,show)
        else
            bindTitleOther(title, rating, keyword)
    }

    private fun bindTitleOther(title: String? , rating: Float, keyword: String)
    {
        // Without a rating the rating row is hidden, so the title may use two lines. For example,
        // a rating of 0f gives 2 lines and 4.5f gives 1.
        findViewById<TextView>(ViewIds.titleTxt).maxLines = if(rating == 0f) 2 else 1
        findViewById<TextView>(ViewIds.titleTxt).text = SpannableStringBuilder(title).highlightMatches(keyword,R.color.confident_orange)
    }
    private fun bindTitleJapan(title: String? , rating: Float, keyword: String , show : Boolean)
    {
        // The title also gets two lines when the evaluation flag is off, because bindRatingJapan
        // hides the rating row in that case too.
        findViewById<TextView>(ViewIds.titleTxt).maxLines = if((rating == 0f || !show)) 2 else 1
        findViewById<TextView>(ViewIds.titleTxt).text = SpannableStringBuilder(title).highlightMatches(keyword,R.color.confident_orange)
    }

    private fun bindRating(rating: Float, ratingCount : Long,country : String?, show : Boolean)
    {
        if( country == Locale.JAPAN.country)
            bindRatingJapan(rating, ratingCount,show)
        else
            bindRatingOther(rating, ratingCount)
    }

    private fun bindRatingOther(rating : Float, ratingCount: Long)
    {
        // A zero rating hides the text, the count and the icon together.
        if(rating == 0f)
        {
            findViewById<TextView>(ViewIds.ratingTxt).visibility = View.GONE
            findViewById<TextView>(ViewIds.ratingCountTxt).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ratingImage).visibility = View.GONE
        }
        else {
            findViewById<TextView>(ViewIds.ratingTxt).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ratingImage).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.ratingTxt).text = rating.toString()
            // The count appears only when this flag is set. When the flag is off, this method does
            // not change the count view's visibility, so it keeps its previous state.
            if (RemoteConfigStore.abShowRatingCount) {
                findViewById<TextView>(ViewIds.ratingCountTxt).visibility = View.VISIBLE
                // Fills the number_bracket string resource with the count. For example, a count of
                // 12 is placed into that template.
                findViewById<TextView>(ViewIds.ratingCountTxt).text =
                    java.lang.String.format(Resource.getString(R.string.number_bracket), ratingCount)
            }
        }
    }

    private fun bindRatingJapan(rating: Float, ratingCount: Long,showHospitalEvaluation : Boolean)
    {
        // The row is hidden when the rating is zero or the remote showEvaluation flag is off.
        if(rating == 0f || !showHospitalEvaluation)
        {
            findViewById<TextView>(ViewIds.ratingTxt).visibility = View.GONE
            findViewById<TextView>(ViewIds.ratingCountTxt).visibility = View.GONE
            findViewById<ImageView>(ViewIds.ratingImage).visibility = View.GONE
        }
        else {
            findViewById<TextView>(ViewIds.ratingTxt).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.ratingImage).visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.ratingTxt).text = rating.toString()
            if (RemoteConfigStore.abShowRatingCount) {
                findViewById<TextView>(ViewIds.ratingCountTxt).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.ratingCountTxt).text =
                    java.lang.String.format(Resource.getString(R.string.number_bracket), ratingCount)
            }
        }
    }
    private fun bindPrice(cost: Cost) {
        // A NORMAL cost shows the plain value, and every other cost type shows the discounted
        // amount.
        findViewById<TextView>(ViewIds.priceTxt).text = if (cost.costType == CostType.NORMAL)
            cost.getDisplayValue()
        else cost.displayDisCountedCost()
    }

    private fun bindCost(cost: Cost) {
        // The discount label is visible for every cost type except NORMAL.
        setDiscountVisibility(if (cost.costType != CostType.NORMAL)
            View.VISIBLE else View.GONE)
        // DISCOUNT shows its rate and every other type shows the special_discount_price string.
        // For NORMAL the text is still set, but the label is hidden.
        findViewById<TextView>(ViewIds.discountPercentTxt).text =if(cost.costType == CostType.DISCOUNT) cost.displayDiscountedRate() else Resource.getString(R.string.special_discount_price)
    }

    private fun setDiscountVisibility(visibility : Int)
    {
        findViewById<TextView>(ViewIds.discountPercentTxt).visibility = visibility
    }

    private fun bindBadges(badges : ArrayList<EventBadge>?) {

        // Takes the first down-time badge and removes a fixed label from its value. A null list or
        // no matching badge gives null.
        val downTime  = badges?.firstOrNull{it.badgeType == EventBadgeType.DOWN_TIME}?.value?.replace("(ダウンタイム)","")
        // Only the badge's presence matters here. Its value is not used.
        val isEnabled = badges?.firstOrNull{it.badgeType == EventBadgeType.SAME_DAY_SURGEON_RESERVE}
        findViewById<TextView>(ViewIds.reserveEnableTxt).visibility = if(isEnabled == null) View.GONE else View.VISIBLE
        // INVISIBLE keeps the down-time slot's space when the value is null or blank, whereas GONE
        // would collapse it.
        findViewById<TextView>(ViewIds.eventDownTimeTxt).visibility = if(downTime.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        findViewById<TextView>(ViewIds.eventDownTimeTxt).text = downTime

    }
}
