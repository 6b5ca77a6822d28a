/*
 * Shows one treatment item as a row of text views: the init block inflates the row layout into
 * this FrameLayout, and setData copies fields of a TreatmentItemModel into those views. Each
 * private setter looks up its TextView by id on every call and writes one field. Appliance and
 * quantity show "-" when their text is null or blank, and the count shows "-" when isNullOrZero
 * holds.
 */
package com.kotlin.hospital.treatmentmenu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.isNullOrZero
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemModel
import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix

class TreatmentItemInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Makes the row fill its parent's width and wrap its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // With attachToRoot set to true, the inflated views become children of this view, so the
        // later findViewById calls on this view find them.
        LayoutInflater.from(context)
            .inflate(R.layout.treatment_item_info_view, this, true)
    }

    private fun setItemName(itemName: String?) {
        findViewById<TextView>(ViewIds.itemNameTxt).text = itemName
    }

    private fun setItemPrice(price: AlvoNix) {
        findViewById<TextView>(ViewIds.itemPriceTxt).text = price.displayPrice
    }

    private fun setApplianceText(applianceText: String?) {
        // Null, empty or whitespace-only text shows "-" instead of an empty cell.
        findViewById<TextView>(ViewIds.applianceTxt).text = if (applianceText.isNullOrBlank()) "-" else applianceText
    }

    private fun setQuantityText(quantityText: String?) {
        findViewById<TextView>(ViewIds.quantityTxt).text = if (quantityText.isNullOrBlank()) "-" else quantityText
    }

    private fun setCountText(count: Long?) {
        // For example, a count of 3 shows "3" followed by the R.string.count text with no space
        // between them.
        findViewById<TextView>(ViewIds.countTxt).text =
            if (count.isNullOrZero()) "-" else count.toString() + context.getString(R.string.count)
    }

    fun setData(data: TreatmentItemModel) {
        setItemName(data.name)
        setItemPrice(data.price)

        // info may be null, and the safe calls then pass null to the setters, so the appliance and
        // quantity fields show "-".
        val itemInfo = data.info
        setApplianceText(itemInfo?.material?.name)
        setQuantityText(itemInfo?.material?.volumeText)
        setCountText(itemInfo?.recommendedTimes)
    }
}
