/*
 * A list card that inflates its layout into itself once when it is built. setData fills it from an
 * Event: a Glide-loaded title image, the title, the discounted price, and then either a rating bar
 * or a "new" badge. A null entry leaves the view as it was.
 */
package com.kotlin.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Event
import com.kotlin.util.DeepLinkHandler

class PageItemVerticalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById calls in setData depend on that.
        LayoutInflater.from(context).inflate(R.layout.page_item_vertical_view, this, true)
    }

    fun setData(entry: Event?) {
        if (entry == null) return
        try {
            Glide.with(context)
                .load(entry.getTitleImage().middleImgUrl)
                .into(findViewById<ImageView>(ViewIds.item_image))
            findViewById<TextView>(ViewIds.page_title).setText(entry.title)
            findViewById<TextView>(ViewIds.price).setText(entry.cost.displayDisCountedCost())
            // A non-null ratingShow chooses the rating bar and hides the badge. The bar shows half
            // of entry.rating, so a rating of 9 shows 4.5, and it shows 0 when hasRating() is
            // false.
            if (entry.ratingShow != null) {
                findViewById<AppCompatRatingBar>(ViewIds.ratingbar).setVisibility(View.VISIBLE)
                findViewById<AppCompatRatingBar>(ViewIds.ratingbar)
                    .setRating(if (entry.hasRating()) entry.rating / 2 else 0f)
                findViewById<ImageView>(ViewIds.new_image).setVisibility(View.GONE)
            } else {
                findViewById<AppCompatRatingBar>(ViewIds.ratingbar).setVisibility(View.GONE)
                // Without a rating bar, the badge is shown only for new events.
                findViewById<ImageView>(ViewIds.new_image)
                    .setVisibility(if (entry.isNew) View.VISIBLE else View.GONE)
            }
        } catch (e: Exception) {
            // Any exception while binding is logged, not rethrown, so the fields set before the
            // failure stay filled.
            DeepLinkHandler.logError(e)
        }
    }

}
