package app.purchaserequest

import com.google.gson.annotations.Expose
import com.kotlin.purchase.data.model.response.PurchaseMember
import com.kotlin.purchase.data.model.response.PurchaseOption

/**
 * What the order sheet sends before payment: the options, the buyer and the pay method (null when points pay
 * the whole price).
 */
data class PurchaseRequest(
    @Expose val options: List<PurchaseOption>,
    @Expose val purchaser: PurchaseMember,
    @Expose val payMethod: String?,
)
