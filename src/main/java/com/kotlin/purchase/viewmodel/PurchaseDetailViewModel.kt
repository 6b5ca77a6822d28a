/*
 * Drives a purchase detail screen. On construction it creates a purchase and fetches the supported
 * payment methods and the member's point balance in parallel, then builds the PurchaseState rows
 * the screen renders. The buyer name and phone LiveData are handed to the BuyerInfo row and read
 * back at payment time. Point redemption state is kept here and written into purchase.pricing
 * before the list and the pay button text are rebuilt. onPayClicked updates the purchase with the
 * chosen options, buyer and method, then navigates onward to payment.
 */
package com.kotlin.purchase.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.AmplitudeLogger
import com.valravo.sister.R
import com.iamport.sdk.data.sdk.PayMethod
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.handleTriple
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PrefType
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.data.model.response.Purchase
import com.kotlin.purchase.data.model.response.PurchaseMember
import com.kotlin.purchase.data.model.response.PurchaseOption
import com.kotlin.util.PrefsStore
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import app.tags.Pair2
import app.analytics2.CrashReporter
import app.state2.Navigation
import app.analytics3.NavigationEvent
import app.payment.repository.PaymentRepository
import app.payment.SupportPayment as LabelText
import app.payment.request.PointInitRequest
import app.purchase.PurchaseRepository
import app.purchaserequest.PurchaseRequest
import purchase.state.PurchaseState
import java.text.NumberFormat
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PurchaseDetailViewModel(
    private val request: PurchaseCreateRequest?,
    private val purchaseRepository: PurchaseRepository,
    private val paymentRepository: PaymentRepository,
    private val memberRepository: MemberRepository,
) : BaseViewModel() {
    /**
     * Member point balance. It is set once the balance response arrives and stays 0 until then,
     * and while it is 0 toggleRedeemPoint does nothing.
     */
    var availablePoint = 0
    /**
     * Each pair holds a selected flag and a label. The flag is mutable and is rewritten in place
     * by onPayMethodSelected through the PaymentMethods row.
     */
    private var paymentMethods = listOf<Pair2<Boolean, LabelText>>()
    val purchaseItems: LiveData<List<PurchaseState>> = MutableLiveData()
    private val buyerName = MutableLiveData<String>()
    private val buyerPhone = MutableLiveData<String>()
    /**
     * Points to redeem, kept as a decimal string. The value "0" means none, and
     * updateRedeemButtonText compares it as text.
     */
    val redeemPoint = MutableLiveData("0")
    val redeemPointSelected = MutableLiveData(false)
    val redeemButtonText = MutableLiveData(Resource.getString(R.string.all_use))
    val payButtonText: LiveData<String> = MutableLiveData()
    /**
     * Gray when there is no balance, black while redemption is selected, and orange otherwise.
     */
    val redeemPointColor: Int
        get() = if (availablePoint == 0) {
            Resource.getColor(R.color.cell_color_gray_700)
        } else if (redeemPointSelected.value!!) {
            Resource.getColor(R.color.black)
        } else {
            Resource.getColor(R.color.confident_orange)
        }

    private var purchase: Purchase? = null
    /**
     * Recomputed whenever either buyer field emits. MediatorLiveData only watches its sources
     * while it is observed, and it has no value before the first emission.
     */
    val purchasable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(buyerName) { value = isInputValid() }
        addSource(buyerPhone) { value = isInputValid() }
    }

    /**
     * The name needs at least 2 characters and the phone 10 or 11, with null counting as length 0.
     * For example, "Ki" with "01012345678" passes, while a 9-character phone fails.
     */
    private fun isInputValid(): Boolean {
        val nameLength = buyerName.value?.length ?: 0
        val phoneLength = buyerPhone.value?.length ?: 0
        return nameLength >= 2 && phoneLength in 10..11
    }

    /**
     * The requests start as soon as the view model is constructed, before any view observes it.
     */
    init {
        createPurchase()
    }

    private fun createPurchase() = launch {
        // Without a request there is nothing to create, so the user is asked to restart and the
        // screen is closed.
        if (request == null) {
            sendMessageResId(R.string.wrong_state_please_restart)
            sendFinishActivity(ActivityType.PURCHASE_DETAIL)
            return@launch
        }
        // The three calls run concurrently. The first lambda below receives all three responses,
        // and the second receives the failure, which it records.
        val purchaseDefer = async { purchaseRepository.createPurchase(request) }
        val payMethodDefer = async { paymentRepository.fetchStatus() }
        val memberPointDefer = async { memberRepository.fetchMemberBalance() }
        setLoading3(true)
        handleTriple(purchaseDefer, payMethodDefer, memberPointDefer, { purchaseResponse, paymentResponse, pointResponse ->
            setLoading3(false)
            purchase = purchaseResponse.data
            // A saved name that matches a PayMethod preselects the label mapping to it. If no
            // valid name is saved, the first label is selected. If the saved method is valid but
            // not in the supported list, no pair is selected.
            val savedPayMethodName = PrefsStore.getStringByType(PrefType.PAYMENT_METHOD, null)
            val savedPayMethod = PayMethod.values().firstOrNull { it.name == savedPayMethodName }
            paymentMethods =
                paymentResponse.data.getSupportPayMethodList().mapIndexed { index: Int, label: LabelText ->
                    Pair2(if (savedPayMethod != null) label.toPayMethod() == savedPayMethod else index == 0, label)
                }
            val member = purchaseResponse.data.purchaser
            buyerName.updateValue(member?.name)
            buyerPhone.updateValue(member?.phoneNumberWithZero)
            availablePoint = pointResponse.data.balance
            // With a zero balance, redemption starts marked selected and stays that way, because
            // toggleRedeemPoint ignores taps at zero.
            redeemPointSelected.value = availablePoint == 0
            // buildItems reads paymentMethods and availablePoint, so both must be assigned above
            // before this call.
            purchaseItems.updateValue(buildItems(purchaseResponse.data))
            updatePayButtonText(purchaseResponse.data)
            AmplitudeLogger.trackStartPurchase(
                purchaseResponse.data.hasCampaign(),
                purchaseResponse.data.hospital.id,
                pointResponse.data.balance > 0
            )
        }, {
            setLoading3(false)
            CrashReporter.recordException(it)
        })
    }

    /**
     * Row order is fixed: notice, one summary per purchase item, buyer info, options, payment
     * methods, points, price, then a trailing Idle row. A null options list yields an empty
     * OptionList.
     */
    private fun buildItems(purchase: Purchase): List<PurchaseState> {
        val purchaseItems = mutableListOf<PurchaseState>()
        purchaseItems += PurchaseState.Notice2(
            purchase.getHospitalOrProductName(),
            purchase.getDisplayName(),
            purchase.getThumbnailUrl(),
            !purchase.hasCampaign()
        )
        purchaseItems += purchase.purchaseItems.map { PurchaseState.ItemSummary(it) }
        // The row receives the LiveData objects themselves, so preparePayment reads their current
        // values back through findBuyerItem.
        purchaseItems += PurchaseState.BuyerInfo(buyerName, buyerPhone)
        purchaseItems += PurchaseState.OptionList(purchase.options ?: listOf())
        purchaseItems += PurchaseState.PaymentMethods(paymentMethods)
        purchaseItems += PurchaseState.PointModel(availablePoint)
        purchaseItems += PurchaseState.PriceState(purchase.pricing)
        purchaseItems += PurchaseState.Idle()
        return purchaseItems
    }

    /**
     * Flips the checked flag of the option at position and ignores out-of-range positions. It then
     * re-emits the same list so observers redraw; nothing is rebuilt.
     */
    val onOptionToggled: (Int) -> Unit = { position ->
        findOptionItem()?.options?.getOrNull(position)?.let {
            it.checked = !it.checked
        }
        purchaseItems.updateValue(purchaseItems.value!!)
    }

    private fun updateRedeemButtonText() {
        redeemButtonText.value =
            if (redeemPoint.value == "0") Resource.getString(R.string.all_use)
            else if (redeemPoint.value != "0") {
                if (redeemPointSelected.value!!) {
                    Resource.getString(R.string.cancel_use)
                } else {
                    Resource.getString(R.string.use)
                }
            } else {
                Resource.getString(R.string.use)
            }
    }

    /**
     * The amount shown is salePrice minus redeemPoint, grouped by the default locale's
     * NumberFormat. For example, salePrice 30000 with redeemPoint "5000" puts 25000 into the won
     * and button templates.
     */
    private fun updatePayButtonText(purchase: Purchase) {
        val price = purchase.pricing.salePrice
        val changedValue =
            "${Resource.getString(R.string.won_format, NumberFormat.getInstance().format(price - redeemPoint.value!!.toLong()))}"
        payButtonText.updateValue("${Resource.getString(R.string.do_purchase_btn_format, changedValue)}")
    }

    /**
     * Caps redemption at the sale price. A balance of 5000 on a 3000 sale gives "3000", and a
     * balance of 2000 gives "2000". Requires purchase to be set.
     */
    private fun clampedRedeemPoint() = purchase.let {
        if (availablePoint > it!!.pricing.salePrice) {
            it.pricing.salePrice.toString()
        } else {
            availablePoint.toString()
        }
    }

    fun toggleRedeemPoint() {
        // 현재 가용 포인트가 0보다 클 때만 선택이 가능하다
        if (availablePoint > 0) {
            // 포인트 사용 유무를 결정한다
            redeemPointSelected.value = !redeemPointSelected.value!!
            // Selecting keeps an amount already typed, or otherwise fills in the capped maximum.
            // Deselecting clears it to "0".
            if (redeemPointSelected.value!!) {
                if (redeemPoint.value == "0") redeemPoint.value = clampedRedeemPoint()
            } else {
                redeemPoint.value = "0"
            }
            // 사용할 포인트의 양을 가격 정보에 반영하고
            purchase!!.pricing.point = redeemPoint.value!!.toInt()
            // 리스트를 업데이트한다
            purchaseItems.updateValue(buildItems(purchase!!))
            // 결제하기 버튼에 뿌려질 문구를 설정하고
            updatePayButtonText(purchase!!)
            // 포인트 사용 버튼에 뿌려질 문구를 설정한다
            updateRedeemButtonText()
        }
    }

    /**
     * Marks only the pair at position as selected and all others unselected, then re-emits the
     * list.
     */
    val onPayMethodSelected: (Int) -> Unit = { position ->
        findPaymentItem()?.methods?.forEachIndexed { index, pair ->
            pair.first = position == index
        }
        purchaseItems.updateValue(purchaseItems.value!!)
    }

    /**
     * Blank input counts as 0. An amount above either the sale price or the balance resets to "0",
     * so 7000 against a 5000 sale becomes "0". Unlike toggleRedeemPoint, this does not touch
     * pricing.point or the pay button text.
     */
    fun onRedeemPointInput(editable: Editable?) {
        val point = editable?.toString()?.takeIf { it.isNotBlank() }?.toInt() ?: 0
        // 사용할 포인트가 가격보다 작거나 같고, 포인트 가용량보다 작거나 같으면 그대로 아니면 0
        redeemPoint.value = if (
            point <= purchase!!.pricing.salePrice &&
            point <= availablePoint
        ) {
            point.toString()
        } else {
            "0"
        }

        updateRedeemButtonText()
    }

    /**
     * Reached when points cover the full price. It calls refundPayment with a PointInitRequest for
     * the purchase id. On success it navigates to the payment host with the purchase, the selected
     * method code and the point amount.
     */
    private fun payForPoint(
        purchaseId: Long,
        point: Int
    ) = launch {
        val payMethodCode = findPaymentItem()?.findSelected()?.getPayMethodCode()!!
        val refundWithPointCall = async {
            paymentRepository.refundPayment(PointInitRequest(purchaseId))
        }
        handle(refundWithPointCall, {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_PAYMENT_HOST,
                    Triple(purchase, payMethodCode, point)
                )
            )
        })
    }

    /**
     * Each lookup returns the first row of its type in the current list, or null before the list
     * exists.
     */
    private fun findBuyerItem(): PurchaseState.BuyerInfo? {
        return purchaseItems.value?.filterIsInstance<PurchaseState.BuyerInfo>()?.firstOrNull()
    }

    private fun findOptionItem(): PurchaseState.OptionList? {
        return purchaseItems.value?.filterIsInstance<PurchaseState.OptionList>()?.firstOrNull()
    }

    private fun findPaymentItem(): PurchaseState.PaymentMethods? {
        return purchaseItems.value?.filterIsInstance<PurchaseState.PaymentMethods>()?.firstOrNull()
    }

    private fun preparePayment(point: Int) = launch {
        // True only when the points equal the whole sale price, in which case the request below
        // carries no pay method.
        val payForPoint = point == purchase!!.pricing.salePrice.toInt()
        if (purchase == null) {
            return@launch
        }
        val options = findOptionItem()?.options
        val buyer = findBuyerItem()
        val payMethodCode = findPaymentItem()?.findSelected()?.getPayMethodCode()!!
        // The phone number is sent with country code "82". A missing name or phone becomes an
        // empty string.
        val purchaser = PurchaseMember(
            MemberManager.user.id,
            buyer!!.buyerName.value ?: "",
            "82",
            buyer.buyerPhoneNumber.value ?: ""
        )
        val requestedPayMethod = if (payForPoint) null else payMethodCode
        val request = PurchaseRequest(
            options ?: listOf(),
            purchaser,
            requestedPayMethod
        )
        setLoading3(true)
        val purchaseCall = async { purchaseRepository.updatePurchase(purchase!!.id, request) }
        handle(
            purchaseCall,
            { purchaseResponse ->
                setLoading3(false)
                // The last argument is true for a full-point payment, false when some points are
                // used, and null when none are.
                AmplitudeLogger.trackPayment(
                    purchaseResponse.data.hasCampaign(),
                    purchaseResponse.data.getTargetId(),
                    purchaseResponse.data.hospital.id,
                    purchaseResponse.data.pricing.salePrice,
                    if (payForPoint) true else {
                        if (point > 0) false else null
                    }
                )
                if (payForPoint) {
                    payForPoint(purchase!!.id, point)
                } else {
                    sendNavigation(
                        Navigation(
                            NavigationEvent.GO_PAYMENT_HOST,
                            Triple(purchase, payMethodCode, point)
                        )
                    )
                }

            },
            {
                setLoading3(false)
                CrashReporter.recordException(it)
            }
        )
    }

    fun onPayClicked() {
        val selectedOptionIds = findOptionItem()?.options?.filter(PurchaseOption::checked)?.map(PurchaseOption::id)
        AmplitudeLogger.trackSubmitInformHospital(selectedOptionIds)
        // Entered points count only while redemption is selected; otherwise payment uses 0.
        val point = if (redeemPointSelected.value!!) {
            redeemPoint.value!!.toInt()
        } else {
            0
        }
        // The option analytics are logged on every tap, but payment starts only when name and
        // phone pass isInputValid.
        if (isInputValid()) {
            preparePayment(point)
        }
    }

    /**
     * A missing purchase or policy URL opens the web view with an empty address.
     */
    fun showCancelPolicy() {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_WEB_VIEW,
                WebViewParam(
                    purchase?.cancelPolicyUrl ?: "",
                    WebViewType.NORMAL,
                    Resource.getString(R.string.purchase_cancel_policy),
                    false
                )
            )
        )
    }

}
