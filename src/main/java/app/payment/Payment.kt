package app.payment

import com.google.gson.annotations.Expose

data class Payment(
    @Expose
    private val id: Long,

    @Expose
    private val purchaseId: Long,

    @Expose
    private val status: String?,

    @Expose
    private val paidAt: String?,

    @Expose
    private val paidAmount: Long,

    @Expose
    private val payMethod: SupportPayment,

    @Expose
    private val failReasonMessage: String?
) {
    /** 결제과정 중 오류로 인한 메시지 */
    fun getFailReasonMessage(): String? {
        return failReasonMessage
    }

    /** 결제 상태 - 결제가 완료된 경우 `true` 값 */
    fun isPaid(): Boolean {
        // This is a case-sensitive exact match, so a null status or "paid" returns false.
        return status == "PAID"
    }

    /** 결제 상태 - 결제에 실패한 경우 `true` 값 */
    fun isFailed(): Boolean {
        // A status that is neither PAID nor FAILED makes both checks return false.
        return status == "FAILED"
    }
}
