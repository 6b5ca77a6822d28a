/*
 * Runs one purchase through payment. On creation it either completes at once when points cover the
 * sale price, or requests payment data from the repository and passes it to IamportManager. The
 * gateway's answer comes back through PaymentResultCallback, which on success polls the receipt by
 * the stored paymentId until it reads paid or failed, or the attempts run out. completePayment
 * saves the pay method, switches the two LiveData fields to the processing state and logs purchase
 * analytics. Navigation and closing the screen are sent as events through the BaseViewModel send
 * methods.
 */
package com.kotlin.payment.normal.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.iamport.sdk.data.sdk.IamPortResponse
import com.iamport.sdk.data.sdk.PayMethod
import com.iamport.sdk.domain.core.ICallbackPaymentResult
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PrefType
import com.kotlin.facebook.FacebookTracker
import com.kotlin.payment.iamport.util.IamportManager
import com.kotlin.purchase.data.model.response.Purchase
import com.kotlin.util.PrefsStore
import app.analytics2.CrashReporter
import app.analytics2.EventLogger
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.payment.provider.PaymentProvider
import app.payment.repository.PaymentRepository
import app.payment.request.PaymentInitRequest
import app.state2.Navigation
import analytics.BrazeEventKey
import analytics.BrazeTracker
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentHostViewModel(
    val purchase: Purchase,
    private val payMethodCode: String,
    private val usedPoint: Int,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel() {

    /**
     * Both are set from the init response before the gateway is called; pollPaymentSuccess reads
     * paymentId to fetch the receipt.
     */
    private var paymentId = 0L
    private var impUid = ""

    /**
     * These start hidden and not processing; only completePayment changes them, to VISIBLE and
     * true.
     */
    val progressVisibility: LiveData<Int> = MutableLiveData(View.GONE)
    val isProcessing: LiveData<Boolean> = MutableLiveData(false)

    // The two above under the names the payment binding (PaymentNormalBinding2, Java) reads: its
    // loading box takes progressVisibility, its button state isProcessing.
    fun getPrice(): LiveData<Int> = progressVisibility

    fun getFlag(): LiveData<Boolean> = isProcessing

    init {
        // Payment begins as soon as the view model is built, so each new instance starts a new
        // payment request.
        initPayment()
    }

    private fun initPayment() = launch {
        // True when the points used equal the sale price, e.g. a price of 30000 with 30000 points;
        // then no gateway call is made.
        val isFreeTrialOTE = (purchase.pricing.salePrice.toInt() == usedPoint)
        if (isFreeTrialOTE) {
            completePayment()
            return@launch
        }

        setLoading3(true)

        handle(async {
            paymentRepository.cancelPayment(
                PaymentInitRequest(
                    purchase.id,
                    PaymentProvider.IAMPORT,
                    payMethodCode,
                    usedPoint,
                )
            )
        }, { data ->
            setLoading3(false)

            data.data.iamport.let {
                paymentId = data.data.paymentId
                // A null impUid is stored as an empty string.
                impUid = it.impUid ?: ""
                IamportManager.payment(it.userCode, it.request, paymentCallback)
            }
        }, { error ->
            setLoading3(false)
            // On error it is only recorded; the screen stays open with loading turned off.
            CrashReporter.recordException(error)
        })
    }

    private val paymentCallback = PaymentResultCallback()

    inner class PaymentResultCallback : ICallbackPaymentResult {
        override fun result(res: IamPortResponse?) {
            // This counts as failure unless success or imp_success is true, so a null response
            // also closes the screen; a toast appears only for a non-blank error message.
            if (res?.success != true && res?.imp_success != true) {
                if (!res?.error_msg.isNullOrBlank()) {
                    sendToastMessage(res!!.error_msg!!)
                }
                sendFinishActivity(ActivityType.PAYMENT_HOST)
            } else {
                pollPaymentSuccess()
            }
        }
    }

    private fun completePayment() {
        (PayMethod.values().firstOrNull { it.name == payMethodCode.lowercase() } ?: PayMethod.card)
            .run {
                PrefsStore.putStringByType(PrefType.PAYMENT_METHOD, name)
            }

        setLoading3(false)
        progressVisibility.updateValue(View.VISIBLE)
        isProcessing.updateValue(true)

        val isCampaign = purchase.hasCampaign()
        val targetId = purchase.getTargetId()
        val hospitalId = purchase.hospital.id
        // The amount actually charged, e.g. a sale price of 50000 minus 10000 points gives 40000.
        val paidPrice = purchase.pricing.salePrice - usedPoint
        AmplitudeLogger.trackCompletePurchase(isCampaign, targetId, hospitalId, paidPrice)
        EventLogger.logPaymentComplete(purchase.campaign?.id, hospitalId)

        // braze
        BrazeTracker.logEvent(BrazeEventKey.purchase_now_event)
        AmplitudeLogger.track(BrazeEventKey.purchase_now_event.name)

        if (isCampaign) {
            // FB analytics
            targetId.let {
                FacebookTracker.logNonsurgicalPurchase(it, paidPrice)
            }
        }
    }

    private fun pollPaymentSuccess() = launch {
        setLoading3(true)
        // Three attempts (2, 3 and 4), each followed by a 2 second wait, so about six seconds pass
        // before the timeout path.
        val loopTimes = (2..4)

        loopTimes.forEach { _ ->
            runCatching {
                val paymentInfo = paymentRepository.fetchReceipt(paymentId).data

                if (paymentInfo.isPaid()) {
                    completePayment()
                    return@launch
                }

                // 결제 실패: 실패 메시지 토스트 + 결제 화면 닫기
                if (paymentInfo.isFailed()) {
                    // If the message is null, the !! throws, runCatching catches it, and polling
                    // goes on.
                    sendToastMessage(paymentInfo.getFailReasonMessage()!!)
                    setLoading3(false)
                    sendFinishActivity(ActivityType.PAYMENT_HOST)
                    return@launch
                }
            }
            delay(2000)
        }

        // 타임아웃: 구매 정보 화면으로 이동 후 결제 화면 종료
        setLoading3(false)
        // Reached when no attempt read paid or failed; the user is sent to the purchase info
        // screen for this purchase.
        sendNavigation(Navigation(NavigationEvent.GO_PURCHASE_INFO, purchase.id))
        sendFinishActivity(ActivityType.PAYMENT_HOST)
    }

    fun goPurchaseAfterPayment() {
        AmplitudeLogger.trackPurchaseDetailInSuccess()
        // The home deep link is sent before the purchase info navigation.
        sendNavigation(Navigation(type = NavigationEvent.GO_MAIN_WITH_DEEP_LINK, data = "/home"))
        sendNavigation(Navigation(type = NavigationEvent.GO_PURCHASE_INFO, data = purchase.id))
    }

    fun goHomeAfterFailure() {
        AmplitudeLogger.trackDiscoveryOthers()
        // Only the home deep link is sent; no purchase screen follows.
        sendNavigation(Navigation(type = NavigationEvent.GO_MAIN_WITH_DEEP_LINK, data = "/home"))
    }
}
