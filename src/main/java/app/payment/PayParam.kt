package app.payment

import com.google.gson.annotations.Expose
import com.iamport.sdk.data.sdk.IamPortRequest

/**
 * Pay Parameter
 * 결제 정보 값
 */
data class PayParam(
    /**
     * 상점 Id 값
     */
    @Expose private val store_id: String,
    /**
     * PG 사
     */
    @Expose private val pg: String,
    /**
     * 결제수단
     */
    @Expose private val pay_method: String,
    /**
     * 주문번호
     */
    @Expose private val merchant_uid: String,
    /**
     * 주문명
     */
    @Expose private val name: String?,
    /**
     * 결제금액
     */
    @Expose private val amount: Long,
    @Expose private val buyer_name: String?,
    @Expose private val buyer_tel: String?,
    @Expose private val m_redirect_url: String?,
    @Expose private val escrow: Boolean?,
    @Expose private val custom_data: String?,
    /**
     * 면세
     */
    @Expose private val tax_free: Float?,
    /**
     * 화폐단위
     */
    @Expose private val currency: String?,
    /**
     * 언어 설정
     */
    @Expose private val language: String?,
    /**
     * 구매자 Email
     */
    @Expose private val buyer_email: String?,
    /**
     * 결제자 주소지
     */
    @Expose private val buyer_addr: String?,
    /**
     * 결제자 우편번호
     */
    @Expose private val buyer_postcode: String?,
    /**
     * 결제상태 Notification을 받을 URL
     */
    @Expose private val notice_url: List<String>?,
    @Expose private val digital: Boolean?,
    /**
     * 가상계좌 입금기한
     */
    @Expose private val vbank_due: String?,
    @Expose private val app_scheme: String?,
    /**
     * 사업자등록번호
     */
    @Expose private val biz_num: String?,
    @Expose private val popup: Boolean?,
    /**
     * 네이버페이만 사용
     */
    @Expose private val naverPopupMode: Boolean?,
    /**
     * 네이버페이만 사용
     */
    @Expose private val naverUseCfm: String?,
    /**
     * NICE PG 모바일V2 결제 사용 여부 / 모바일v2(true), 모바일v1(false)
     */
    @Expose private val niceMobileV2: Boolean?
) {
    /** PG(가맹점) 결제 완료시 결제 정보를 받을 URL 주소 */
    fun getMRedirectUrl(): String? {
        // m_redirect_url is not carried into toIamPortRequest, so callers read it through this
        // getter; it may be null.
        return m_redirect_url
    }

    /** 가맹점 상점 ID */
    fun getStoreId(): String {
        // store_id is also left out of toIamPortRequest. That conversion fills a null niceMobileV2
        // with true (mobile V2) and turns amount into a decimal string, e.g. 15000 becomes
        // "15000". Every other field passes through unchanged, and nulls stay null.
        return store_id
    }

    // IamportSDK 위해 필요한 타입변경 & 누락값 기본값 추가
    fun toIamPortRequest(): IamPortRequest = IamPortRequest(
        pg = pg,
        pay_method = pay_method,
        escrow = escrow,
        merchant_uid = merchant_uid,
        name = name,
        custom_data = custom_data,
        tax_free = tax_free,
        currency = currency,
        language = language,
        buyer_name = buyer_name,
        buyer_tel = buyer_tel,
        buyer_email = buyer_email,
        buyer_addr = buyer_addr,
        buyer_postcode = buyer_postcode,
        notice_url = notice_url,
        digital = digital,
        vbank_due = vbank_due,
        app_scheme = app_scheme,
        biz_num = biz_num,
        popup = popup,
        niceMobileV2 = niceMobileV2 ?: true,
        naverPopupMode = naverPopupMode,
        naverUseCfm = naverUseCfm,
        amount = this@PayParam.amount.toString()
    )
}
