/*
 * Displays one selectable country entry: a flag emoji, the country name from displayCountry and
 * the locale's country code, both styled bold salmon when selected and regular black otherwise.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Nationality
import com.kotlin.util.LocaleUtils

class NationalitySelectionItemView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.nationality_selection_item, this, true)
        // Only the code constructor exists, and it sets full-width, content-height layout params,
        // so items are created in code rather than inflated from XML with attributes.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setEmojiText(emoji: String) {
        findViewById<TextView>(ViewIds.emojiTxt).text = emoji
    }
    private fun setCountryName(name: String) {
        findViewById<TextView>(ViewIds.countryNameTxt).text = name
    }
    private fun setLocaleName(name: String) {
        findViewById<TextView>(ViewIds.localeNameTxt).text = name
    }
    private fun setSelectedState(isSelected: Boolean) {
        rootView.isSelected = isSelected
    }
    private fun setCountryTextAppearance(resId: Int) {
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.countryNameTxt), resId)
    }
    private fun setLocaleTextAppearance(resId: Int) {
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.localeNameTxt), resId)
    }

    fun setData(data: Nationality) {
        // One style is chosen and applied to both text views, so the two names always change
        // together with the selection state.
        val textStyle = if (data.isSelected) R.style.T03Body14BoldLeftSalmon else R.style.T03Body14RegularLeftBlack
        setSelectedState(data.isSelected)
        setEmojiText(LocaleUtils.toFlagEmoji(data.locale))
        setCountryName(data.locale.displayCountry)
        setCountryTextAppearance(textStyle)
        // country is the locale's country code, shown beside the name from displayCountry.
        setLocaleName(data.locale.country)
        setLocaleTextAppearance(textStyle)
    }
}
