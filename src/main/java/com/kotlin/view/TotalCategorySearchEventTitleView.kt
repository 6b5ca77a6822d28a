/*
 * Shows an event section title whose text, and whether a sponsor marker appears, depend on whether
 * the section is recommended. Tapping the marker shows a short info popup below it. setData picks
 * the title string, shows or hides the marker and attaches the tap handler. showPopup keeps one
 * PopupWindow for the view's lifetime, toggles it on each tap and closes it on its own 500 ms
 * after showing.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.getStringRes
import com.kotlin.util.DeepLinkHandler

class TotalCategorySearchEventTitleView : RelativeLayout {
    /**
     * Each constructor inflates the same layout into this view so that setData can find the title
     * and the marker.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.total_category_search_event_title, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.total_category_search_event_title, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(this.context)
            .inflate(R.layout.total_category_search_event_title, this, true)
    }

    /**
     * Created on the first tap and reused after that; only its content view is rebuilt.
     */
    private var popupWindow: PopupWindow? = null

    private fun showPopup(anchorView: View) {
        if (popupWindow == null) {
            popupWindow = PopupWindow(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        popupWindow?.let { popup: PopupWindow ->
            if (popup.isShowing) {
                popup.dismiss()
                return
            }

            // A new text view is built on every show, so the text, font, colour and padding are
            // applied again each time.
            val view = TextView(context)
            view.setBackgroundResource(R.drawable.rect_white_border_9390ff)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            view.setTextColor(ContextCompat.getColor(context, R.color.black))
            view.typeface = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
            view.setPadding(
                DeepLinkHandler.dpToPx(10),
                DeepLinkHandler.dpToPx(15),
                DeepLinkHandler.dpToPx(10),
                DeepLinkHandler.dpToPx(10)
            )
            view.text = this.getStringRes(R.string.gnsister_rcmd_event_popup)

            popup.isOutsideTouchable = true
            popup.contentView = view
            // Animation style 0 turns off the show and hide animations.
            popup.animationStyle = 0
            // Places the popup at the anchor's bottom-left corner, moved left by half the anchor's
            // width and down by one more anchor height. For a 40 by 30 px anchor, it starts 20 px
            // left of the anchor and 30 px below its bottom edge.
            popup.showAsDropDown(anchorView, -anchorView.width / 2, anchorView.height)

            // Closes the popup 500 ms after it appears, if it is still open.
            postDelayed({
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }, 500)
        }
    }

    /**
     * true shows the recommended title and the sponsor marker; false shows the on-air title and
     * hides the marker, so the marker cannot be tapped.
     */
    fun setData(isRecommend: Boolean) {
        if (isRecommend) {
            findViewById<TextView>(ViewIds.title).text = this.getStringRes(R.string.gnsister_rcmd_event)
            findViewById<TextView>(ViewIds.sponsorImage).visibility = VISIBLE
        } else {
            findViewById<TextView>(ViewIds.title).text = this.getStringRes(R.string.gnsister_onair_event)
            findViewById<TextView>(ViewIds.sponsorImage).visibility = GONE
        }

        // Set on every call, replacing the earlier listener on the same view.
        findViewById<TextView>(ViewIds.sponsorImage).setOnClickListener { view: View ->
            showPopup(view)
        }
    }
}
