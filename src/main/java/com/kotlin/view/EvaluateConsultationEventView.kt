/*
 * Row showing the event an evaluation refers to. setEvent loads the event image with Glide and
 * fills in the event title and hospital name. setEventLayoutClickListener forwards taps on the
 * event area to the owner.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.EventEval
import com.kotlin.util.DeepLinkHandler

class EvaluateConsultationEventView(context: Context) : FrameLayout(context) {
    private val eventImg: ImageView
        get() = findViewById(ViewIds.eventImg)

    private val eventNameTxt: TextView
        get() = findViewById(ViewIds.eventNameTxt)

    private val hospitalNameTxt: TextView
        get() = findViewById(ViewIds.hospitalNameTxt)

    private val eventLayout: ConstraintLayout
        get() = findViewById(ViewIds.eventLayout)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.evaluate_surgical_consultation_event_item, this, true)
    }

    private fun loadEventImage(url: String?) {
        // Converted to pixels so the requested image is a 40dp square, center-cropped to fill it.
        val size = DeepLinkHandler.dpToPx(40)
        Glide.with(context)
                .load(url)
                .override(size, size)
                .centerCrop()
                .into(eventImg)
    }

    private fun setEventTitle(title: String?) {
        eventNameTxt.text = title
    }

    private fun setHospitalName(name: String) {
        hospitalNameTxt.text = name
    }

    fun setEvent(eventEval: EventEval) {
        loadEventImage(eventEval.eventImg)
        setEventTitle(eventEval.eventTitle)
        setHospitalName(eventEval.hospitalName)
    }

    fun setEventLayoutClickListener(click: (View) -> Unit) {
        eventLayout.setOnClickListener {
            // Passes the tapped eventLayout to the caller, not this row.
            click.invoke(it)
        }
    }
}
