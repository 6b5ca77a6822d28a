/*
 * Declares the contract a presenter drives for starting a chat consultation. The view reports
 * visit date/time and consent changes as signal streams and exposes the entered values, while the
 * presenter enables the consult button, shows dialogs and navigates.
 */
package consultation.view

import com.kotlin.enumeration.MeansType
import com.kotlin.model.member.MemberMarketingConsentRequest
import app.view.contract.SnsView
import io.reactivex.Observable

interface ChattingConsultationView : SnsView {
    fun setConsultButtonText(meansType: MeansType)
    fun setToolbarTitle(meansType: MeansType)
    fun observeVisitDateTimeChanges(): Observable<Unit>
    fun setVisitDateTimeVisibility(visibility: Int)
    fun setConsultEnabled(enabled: Boolean)
    fun showChecklistDialog()
    fun getVisitDateTime(): String
    fun isVisitDateTimeEntered(): Boolean
    fun observeConsentChanges(): Observable<Unit>
    fun getMemberConsentRequest(): MemberMarketingConsentRequest?
    fun isConsentAccepted(): Boolean
    /**
     * visitDateTime defaults to null, so callers may navigate with only the consultation id.
     */
    fun goChattingConsultation(consultationId: Long, visitDateTime: String? = null)
    fun bindClickListener()
    fun finishWithConsultationId(consultationId: Long)
    fun setConsentHospitalName(name: String?)
}
