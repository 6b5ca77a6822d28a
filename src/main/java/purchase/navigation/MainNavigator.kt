package purchase.navigation

import android.content.Context
import android.content.Intent
import app.analytics3.NavigationEvent
import app.navigation.HospitalDetailNavigator
import app.navigation.WebViewLauncher
import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.payment.normal.ui.activity.PaymentHostActivity
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.purchase.data.model.response.Purchase
import com.kotlin.web.data.model.WebViewParam
import com.valravo.sister.util.AppRouter

/**
 * Opens the screens that the purchase and payment screens ask for. Each event needs its own payload type; other
 * events do nothing.
 */
class MainNavigator(private val context: Context) {
    private val purchaseNavigator = PurchaseNavigator(context)
    private val hospitalNavigator = HospitalDetailNavigator(context)
    private val eventNavigator = EventNavigator2(context)
    private val webViewLauncher = WebViewLauncher(context)

    fun dispatch(type: NavigationEvent, data: Any?) {
        when (type) {
            NavigationEvent.GO_PAYMENT_HOST -> openPaymentHost(data as Triple<Purchase, String, Int>)
            // the payment screen's purchase, just paid or being paid: not cancelled, so it loads as a purchase
            NavigationEvent.GO_PURCHASE_INFO -> purchaseNavigator.goPurchaseInfo(data as Long, PurchaseStatus.PURCHASED)
            NavigationEvent.GO_MAIN_WITH_DEEP_LINK -> AppRouter.openDeepLink(context, data as String)
            NavigationEvent.GO_WEB_VIEW -> webViewLauncher.launch(data as WebViewParam)
            NavigationEvent.GO_CHANNEL_TALK_PURCHASE -> webViewLauncher.openChannelTalkPurchase()
            NavigationEvent.GO_PHONE_CALL -> AppRouter.dialPhone(context, data as String)
            NavigationEvent.GO_EVENT_DETAIL -> eventNavigator.goEventDetail(EventType.EVENT, data as Long)
            NavigationEvent.GO_HOSPITAL_DETAIL -> hospitalNavigator.goHospitalDetail(data as Long)
            else -> {}
        }
    }

    /**
     * The purchase, the pay method code and the points to use, under the extras PaymentHostActivity reads.
     */
    private fun openPaymentHost(data: Triple<Purchase, String, Int>) {
        context.startActivity(
            Intent(context, PaymentHostActivity::class.java)
                .putExtra("PURCHASE", data.first)
                .putExtra("PAY_METHOD_CODE", data.second)
                .putExtra("POINT", data.third)
        )
    }
}
