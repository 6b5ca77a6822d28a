/*
 * Shows one video as a card with its thumbnail, title, a summary line of play count and age, and
 * duration, with a white ripple drawn over it. Each of the three constructors inflates the same
 * layout into this view before setData fills it.
 */
package com.kotlin.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.extension.formatCount
import com.kotlin.extension.formatDuration
import com.kotlin.extension.getStringRes
import com.kotlin.model.VideoModel
import com.kotlin.util.DateFormats

class GangUnTVView : RelativeLayout {

    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.gangun_tv_view, this, true)
        // The ripple is set only from API 23, where every View supports a foreground drawable, so
        // older devices show the card without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = AppCompatResources.getDrawable(context, R.drawable.ripple_white)
        }
    }


    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.gangun_tv_view, this, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = AppCompatResources.getDrawable(context, R.drawable.ripple_white)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.gangun_tv_view, this, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = AppCompatResources.getDrawable(context, R.drawable.ripple_white)
        }
    }

    fun setData(model: VideoModel?) {
        // A null model leaves whatever the card showed before.
        model ?: return
        Glide.with(context).load(model.thumbnailImage).into(findViewById<ImageView>(R.id.thumbnailImg))
        findViewById<TextView>(R.id.titleTxt).text = model.title
        // The summary joins the view-count label, the formatted count and its unit with no spaces.
        // Then comes a separator character built from its code point, then the relative time text.
        findViewById<TextView>(R.id.summaryTxt).text = "${getStringRes(R.string.view_count)}${model.playCount.formatCount()}${getStringRes(R.string.count)} ${0x00B7.toChar()} ${DateFormats.getTimeAgoText(model.createTime)}"
        findViewById<TextView>(R.id.playTimeTxt).text = formatDuration(model.playSec)
    }
}
