package consultation.view

import com.kotlin.consultation.model.enumeration.ContactTime
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.member.MemberMarketingConsentRequest
import app.view.contract.SnsView
import io.reactivex.Observable

interface ContactTimeView : SnsView {
    override fun showMessage(message: String)
    fun showDialogWindow(dialog: DialogSimpleWindow)
    fun goBack()

    fun showRestrictHoliday(isRestrict: Boolean)
    fun getContactTime(): ContactTime
    /**
     * Selects a contact time by index. isTimeSelected reports whether one is chosen.
     */
    fun setContactTimeIndex(index: Int)
    fun isTimeSelected(): Boolean
    /**
     * Each observe method streams the text of one input as a String.
     */
    fun observeName() : Observable<String>
    fun observePhone() : Observable<String>
    fun observeAge(): Observable<String>
    fun observeMemo(): Observable<String>

    fun completeSubmit()

    fun setConsultationId(consultationId: Long)

    fun isMemberLogin(): Boolean
    /**
     * May return null, so callers must handle a missing request.
     */
    fun getMemberInfoRequest(): MemberMarketingConsentRequest?

    fun setAgreed(isAgreed: Boolean)
    fun setInfoAgreed(isAgreed: Boolean)
    fun setSbMarketingAgreed(isAgreed: Boolean)
    fun isSubmitEnabled(): Boolean
    override fun setSubmitEnabled(enabled: Boolean)
    /**
     * Emits Unit values rather than data.
     */
    fun observeConsultationEventList(): Observable<Unit>
    fun setLoading(isLoading: Boolean)


}
