/*
 * Shows a consultation card in chat, with a badge, a 48dp event image and a title, that either
 * navigates or expands when tapped. setData binds a ChattingInfo and installs a click listener
 * that reads the expanded flag at click time. When the card is expanded, an EVENT opens the event
 * detail, a TENDER logs a hospital analytics event and then opens the hospital detail, and any
 * other type does nothing. When the card is collapsed, a tap only expands it through setExpanded,
 * which also controls the content, the arrow and the width of the event row.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.AmplitudeLogger
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.amplitude.hospital.AmplitudeHospitalService
import com.kotlin.enumeration.ConsultationType
import com.kotlin.model.Image
import com.kotlin.model.chatting.ChattingInfo
import com.kotlin.util.dp

class ChattingInfoItemView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    
    /**
     * Used as both width and height in Glide's override, so the event image is loaded at a 48dp
     * square and then center-cropped.
     */
    private val imageSize: Int by lazy { 48.dp() }
    
    /**
     * Starts as true, so an item that never gets setExpanded(false) navigates on its first tap.
     */
    private var expanded = true
    
    private fun setBadgeType(consultationType: ConsultationType) {
        findViewById<ConsultationBadgeView>(ViewIds.badgeView).setData(consultationType.typeName)
    }
    
    private fun setEventLayoutWide(isWide: Boolean) {
        val ll = findViewById<LinearLayout>(ViewIds.eventLayout)
        val lp = ll.layoutParams
        lp.width = if (isWide) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        ll.layoutParams = lp
    }
    
    private fun loadEventImage(image: Image) {
        Glide.with(context)
            .load(image.middleImgUrl)
            .override(imageSize, imageSize)
            .centerCrop()
            .into(findViewById<ImageView>(ViewIds.eventImg))
    }
    
    private fun setTitle(title: String?) {
        findViewById<TextView>(ViewIds.titleTxt).text = title
    }
    
    fun setData(chattingInfo: ChattingInfo) {
        setBadgeType(chattingInfo.consultationType)
        loadEventImage(chattingInfo.eventImage)
        setTitle(chattingInfo.title)
        // Replaces any earlier listener, so a reused view acts on the latest ChattingInfo.
        setOnClickListener { clickListener(chattingInfo) }
    }
    
    private val services = AppRouter(context)

    // A collapsed item expands on click instead of navigating
    private val clickListener: (ChattingInfo) -> Unit = { info ->
        when (expanded) {
            true -> {
                when (info.consultationType) {
                    ConsultationType.EVENT -> {
                        // The consultation type is converted into the event type that the event
                        // navigator needs, and the info id is passed as the target.
                        services.eventNavigator2.goEventDetail(info.consultationType.convertToEventType(), info.id)
                    }
                    
                    ConsultationType.TENDER -> {
                        AmplitudeLogger.trackHospitalOnList(
                            AmplitudeHospitalService.createById(info.id)
                        )
                        services.hospitalDetailNavigator.goHospitalDetail(info.id)
                    }
                    
                    else -> {}
                }
            }
            
            false -> {
                setExpanded(true)
            }
        }
    }
    
    /**
     * Example: setExpanded(false) hides the content and the arrow and shrinks the event row to
     * wrap its content; the next tap calls setExpanded(true), which shows both again and widens
     * the row to match its parent.
     */
    fun setExpanded(expand: Boolean) {
        expanded = expand
        
        val visibility = if (expand) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(ViewIds.contentLayout).visibility = visibility
        findViewById<ImageView>(ViewIds.arrowImg).visibility = visibility
        
        setEventLayoutWide(expand)
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.chatting_info_item, this, true)
        
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
    }
    
}
