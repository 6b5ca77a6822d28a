package purchase.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.ui.activity.PurchaseDetailActivity
import com.kotlin.purchase.ui.activity.PurchaseInfoActivity

/**
 * Opens the purchase screens. From an Activity they start for a result under
 * requestPurchaseRequest, so the caller can refresh when a purchase changes.
 */
class PurchaseNavigator(private val context: Context) {
    companion object {
        const val requestPurchaseRequest = 5120
    }

    /**
     * PurchaseInfoActivity reads the status without a fallback, so it must be given.
     */
    fun goPurchaseInfo(purchaseId: Long, status: PurchaseStatus? = null) {
        val intent = Intent(context, PurchaseInfoActivity::class.java)
            .putExtra("PURCHASE_ID", purchaseId)
            .putExtra("purchaseStatus", status)
        start(intent)
    }

    /** One bundle of a hospital, bought bundleAmount times. */
    fun goPurchaseDetail(hospitalId: Long, bundleIds: Long, bundleAmount: Int) {
        openPurchaseDetail(
            PurchaseCreateRequest(hospitalId = hospitalId, items = listOf(PurchaseCreateRequest.Items(bundleIds, bundleAmount)))
        )
    }

    /** Every bundle of an event (a bundle group, the campaign), one of each. */
    fun goPurchaseDetailWithItems(bundleGroupId: Long, hospitalId: Long, bundleIds: List<Long>?) {
        openPurchaseDetail(
            PurchaseCreateRequest(
                hospitalId = hospitalId,
                campaignId = bundleGroupId,
                items = bundleIds.orEmpty().map { PurchaseCreateRequest.Items(it) },
            )
        )
    }

    private fun openPurchaseDetail(request: PurchaseCreateRequest) {
        start(Intent(context, PurchaseDetailActivity::class.java).putExtra("purchaseCreateRequest", request))
    }

    private fun start(intent: Intent) {
        if (context is Activity) {
            context.startActivityForResult(intent, requestPurchaseRequest)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
