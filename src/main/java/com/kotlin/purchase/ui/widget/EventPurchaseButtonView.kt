/*
 * A purchase button widget that inflates its own layout into this FrameLayout and exposes setters
 * that data binding calls for the consultationCount, purchasePrice and onClickPurchase attributes.
 * Each setter writes straight into the inflated child views. The count and price setters ignore
 * null, so those views keep whatever they showed before.
 */
package com.kotlin.purchase.ui.widget

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.kotlin.enumeration.CostType
import com.kotlin.extension.toSpannedHtml
import com.kotlin.model.Resource
import com.kotlin.model.event.Cost
import app.databinding.EventPurchaseButtonViewBinding

@BindingMethods(
    BindingMethod(
        attribute = "app:consultationCount",
        method = "setConsultationCount",
        type = EventPurchaseButtonView::class),
    BindingMethod(
        attribute = "app:purchasePrice",
        method = "setPrice",
        type = EventPurchaseButtonView::class),
    BindingMethod(
        attribute = "app:onClickPurchase",
        method = "setOnClickPurchaseBtn",
        type = EventPurchaseButtonView::class))
class EventPurchaseButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this view during
     * construction.
     */
    private val binding = EventPurchaseButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun getConsultationText(consultationCount: Int): Spanned {
        return Resource.getString(R.string.consultation_cnt_txt, consultationCount).toSpannedHtml()
    }

    /**
     * The title is hidden for a count of 0 or less, but its text is set either way. For example, 3
     * shows the formatted count, while 0 hides the title.
     */
    fun setConsultationCount(consultationCount: Int?) {
        consultationCount ?: return
        binding.titleText.run {
            visibility = if (consultationCount > 0) View.VISIBLE else View.GONE
            text = getConsultationText(consultationCount)
        }
    }

    fun setOnClickPurchaseBtn(listener: View.OnClickListener?) {
        // The purchase click is taken by unitText rather than by the whole widget.
        binding.unitText.setOnClickListener(listener)
    }

    /**
     * A discountedRate of 20 is shown as 20%. For CostType.NORMAL, the rate and strike price views
     * are hidden, so only the discounted price remains.
     */
    fun setPrice(price: Cost?) {
        price ?: return
        binding.discountText.text = price.displayDiscountedCostFull()
        binding.priceText.text = "${price.discountedRate}%"
        binding.strikePriceText.text = price.displayCostFull()

        if (price.costType == CostType.NORMAL) {
            binding.priceText.visibility = View.GONE
            binding.strikePriceText.visibility = View.GONE
        }
    }
}
