/*
 * Displays a guide card with an image and an underlined title, and when guide text exists, tapping
 * the card opens it in a simple message dialog. setGuide drives all three bind steps from one
 * ExtraInfo.
 */
package com.kotlin.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.extension.addUnderLineSpan
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.ExtraInfo
import com.kotlin.model.Image

class ConsultationGuideView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.consultation_guide, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The title is wrapped in a SpannableStringBuilder so it can carry an underline span. When
     * text is null, this call sets no click listener.
     */
    fun setGuide(extraInfo: ExtraInfo) {
        bindImage(extraInfo.image)
        bindTitle(SpannableStringBuilder(extraInfo.title).addUnderLineSpan())
        extraInfo.text?.let { guideText ->
            bindGuideClick(guideText)
        }
    }

    private fun bindImage(data: Image) {
        Glide.with(context)
            .load(data.originImageUrl)
            .into(findViewById<ImageView>(ViewIds.imageView))
    }

    private fun bindTitle(title: SpannableStringBuilder) {
        findViewById<TextView>(ViewIds.textView).text = title
    }

    private fun bindGuideClick(guideText: String) {
        this.setOnClickListener {
            // A new dialog is built on each tap using the guide text captured when the listener
            // was set.
            SimpleMessageDialog(context, DialogSimpleWindow(description = guideText)).show()
        }
    }
}
