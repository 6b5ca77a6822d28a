/*
 * Shows a survey prompt whose title and yes/no button labels come from a FeatureSurvey's template,
 * and forwards button taps to callbacks supplied by the caller. The init block inflates the layout
 * into this view, and every later findViewById lookup depends on that. After that, setData and the
 * two listener setters can be called in any order, because they touch separate properties.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.util.DeepLinkHandler

class SearchSurveyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 48dp in pixels
    private val topPadding by lazy { DeepLinkHandler.dpToPx(48) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(0, topPadding, 0, 0)
        LayoutInflater.from(context).inflate(R.layout.search_survey_view, this, true)
    }

    fun setData(data: FeatureSurvey?) {
        // A null survey changes nothing, so any earlier or layout-defined texts remain on screen.
        if (data == null) return
        setTitle(data.surveyTemplate.title)
        bindPositiveAction(data)
        bindNegativeAction(data)
    }

    private fun setTitle(title: String?) {
        findViewById<TextView>(ViewIds.surveyTitle).text = title
    }


    private fun bindPositiveAction(data: FeatureSurvey) {
        // If the template has no positive action, the button keeps its earlier or layout-defined
        // label. The button is still shown.
        data.surveyTemplate.positiveAction?.let { positiveAction ->
            findViewById<Button>(ViewIds.yesBtn).text = positiveAction.display
        }
    }

    private fun bindNegativeAction(data: FeatureSurvey) {
        data.surveyTemplate.negativeAction?.let { negativeAction ->
            findViewById<Button>(ViewIds.noBtn).text = negativeAction.display
        }
    }

    fun setOnClickNoListener(l: () -> Unit) {
        // A Button holds a single OnClickListener, so calling this again replaces the previous
        // callback.
        findViewById<Button>(ViewIds.noBtn).setOnClickListener { onNoClick(l, it) }
    }

    fun setOnClickYesListener(l: () -> Unit) {
        findViewById<Button>(ViewIds.yesBtn).setOnClickListener { onYesClick(l, it) }
    }


    private fun onNoClick(l: () -> Unit, view: View) {
        l.invoke()
    }

    private fun onYesClick(l: () -> Unit, view: View) {
        l.invoke()
    }


}
