/*
 * Loads one purchase by id into LiveData and turns user taps into navigation, dialog, clipboard
 * and refund actions. Construction starts a load at once, and the given status picks which
 * repository call supplies the purchase and its item list. Most actions read the last loaded
 * purchase from purchaseLiveData, so before the first load finishes they either do nothing or
 * fail. A confirmed cancel sends a refund request and then reloads with CANCELED_ALL.
 */
package com.kotlin.purchase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.payment.action.PurchaseAction
import app.purchase.PurchaseRepository
import app.state2.Navigation
import app.state2.PendingAction
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.model.Resource
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import app.purchaserequest.RefundRequest
import com.kotlin.purchase.data.model.response.Purchase
import purchase.state.PurchaseState
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.web.data.model.WebViewParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * status is read only in init, to choose the first load.
 */
class PurchaseInfoViewModel(
    private var status: PurchaseStatus,
    private val purchaseId: Long,
    private val purchaseRepository: PurchaseRepository,
) : BaseViewModel() {

    /**
     * Exposed as read-only LiveData, and written only through updateValue in fetchPurchase.
     */
    private val purchaseLiveData: LiveData<Purchase> = MutableLiveData()
    val purchase: LiveData<Purchase> get() = purchaseLiveData

    private val purchaseItemsLiveData: LiveData<List<PurchaseState.ItemSummary>> =
        MutableLiveData()
    val purchaseItems: LiveData<List<PurchaseState.ItemSummary>> get() = purchaseItemsLiveData

    init {
        fetchPurchase(status)
    }

    /**
     * CANCELED_PARTIAL and CANCELED_ALL load through fetchPurchase, and every other status goes
     * through refundPurchase. The purchase and its items are set from the same response, so the
     * two stay in step.
     */
    private fun fetchPurchase(status: PurchaseStatus) = launch {
        val deferred = when (status) {
            PurchaseStatus.CANCELED_PARTIAL, PurchaseStatus.CANCELED_ALL -> {
                async { purchaseRepository.fetchPurchase(purchaseId) }
            }
            else -> {
                async { purchaseRepository.refundPurchase(purchaseId) }
            }
        }

        handle(deferred) { responseModel ->
            purchaseLiveData.updateValue(responseModel.data)
            purchaseItemsLiveData.updateValue(responseModel.data.toPurchaseItems())
            // Logged on every handled load, including the reload after a refund.
            AmplitudeLogger.trackViewPurchaseDetail(responseModel.data.hasCampaign())
        }
    }

    private fun Purchase.toPurchaseItems(): List<PurchaseState.ItemSummary> {
        return this.purchaseItems.map { PurchaseState.ItemSummary(it) }
    }

    /**
     * Runs verifyPurchase on the IO dispatcher. On its handled result it reloads with
     * CANCELED_ALL, which selects fetchPurchase.
     */
    private fun refundExecute(purchaseId: Long, refundAmount: Long) = launch {
        val deferred = async(Dispatchers.IO) {
            purchaseRepository.verifyPurchase(
                RefundRequest(purchaseId = purchaseId, cancelAmount = refundAmount)
            )
        }

        handle(deferred) {
            fetchPurchase(PurchaseStatus.CANCELED_ALL)
        }
    }

    fun dialHospital() {
        // phone is null when no purchase is loaded, and it is sent anyway.
        val phone = purchaseLiveData.value?.hospital?.phoneNational
        sendNavigation(Navigation(NavigationEvent.GO_PHONE_CALL, phone))
    }

    fun savePurchaseNumber(number: String) {
        ClipboardHelper.copyToClipboard(CopyType.PURCHASE_NUMBER, number)
    }

    fun cancelPurchase() {
        AmplitudeLogger.trackRefundBtnInPurchaseDetail()
        // The refund runs only when the dialog's pending action is invoked. The toast is sent as
        // soon as the refund coroutine is launched, without waiting for its result.
        sendDialog(
            PendingAction(PurchaseAction.CANCEL_PURCHASE) {
                // The full sale price is used as the refund amount, and the !! throws if no
                // purchase is loaded at confirm time.
                refundExecute(purchaseId, purchaseLiveData.value!!.pricing.salePrice)
                sendMessageResId(R.string.purchase_cancellation_completion_toast_msg)
            }
        )
    }

    fun openCancelPolicy() {
        // Returns without navigating when there is no purchase or no cancel policy URL.
        val url = purchaseLiveData.value?.cancelPolicyUrl ?: return
        sendNavigation(
            Navigation(
                NavigationEvent.GO_WEB_VIEW,
                WebViewParam(url = url, title = Resource.getString(R.string.purchase_cancel_policy))
            )
        )
    }

    fun openChannelTalk() {
        sendNavigation(Navigation(NavigationEvent.GO_CHANNEL_TALK_PURCHASE))
    }

    fun openPurchaseDetail() {
        val purchase = purchaseLiveData.value ?: return

        if (purchase.hasCampaign()) {
            // campaign is force-unwrapped here, relying on hasCampaign() having returned true.
            val campaignId = purchase.campaign!!.id
            sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, campaignId))
        } else {
            val hospitalId = purchase.hospital.id
            sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, hospitalId))
        }
    }

}
