/*
 * Builds RecyclerView item decorations: a plain transparent spacer, and a conditional decoration
 * for purchase lists that puts section dividers around certain view types and row dividers between
 * item summaries. Both drawables are loaded once, when the object is first accessed, and every
 * decoration built here shares them.
 */
package ui.decoration

import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.model.Resource
import com.kotlin.util.ScreenUtil
import com.kotlin.viewutil.ConditionalDividerDecoration
import divider.RecyclerDivider
import app.purchase.ui.PurchaseItemAdapter
import app.animation.RecyclerUtils

object ListDividers {

    /**
     * If either drawable resolves to null, the !! throws during object initialization, so the
     * first use of ListDividers fails.
     */
    private val sectionDivider = Resource.getDrawable(R.drawable.divider_section_10dp)!!
    private val rowDivider = Resource.getDrawable(R.drawable.divider_gray400_margin_left16_right16)!!

    /**
     * The color is transparent, so this divider only adds ScreenUtil.dp8 of space between items
     * without drawing a visible line.
     */
    fun buildDivider(): RecyclerView.ItemDecoration {
        return RecyclerDivider.Builder(App.getContext())
            .size(ScreenUtil.dp8)
            .color(Resource.getColor(R.color.transparent))
            .build()
    }

    /**
     * The lambdas receive the RecyclerView, a position and a view type. Pay-method rows get
     * section dividers above and below, while campaign rows get one only below. For rows
     * itemSummary, itemSummary, totalPrice, the first row gets a row divider, the second gets
     * none, and totalPrice gets a section divider on top.
     */
    fun buildSectionDivider(): RecyclerView.ItemDecoration {
        return ConditionalDividerDecoration.newBuilder()
            .addTopDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.totalPriceViewType }
            .addTopDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.buyerInfoViewType }
            .addTopDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.optionViewType}
            .addTopDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.payMethodViewType}
            .addBottomDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.payMethodViewType}
            .addBottomDivider(sectionDivider) { _, _, viewType -> viewType == PurchaseItemAdapter.campaignViewType }
            // Row divider only between two consecutive item rows
            .addBottomDivider(rowDivider) { rc, vh, viewType ->
                viewType == PurchaseItemAdapter.itemSummaryViewType && RecyclerUtils.getItemViewType(rc, vh + 1) == PurchaseItemAdapter.itemSummaryViewType
            }
            .build()
    }
}
