/*
 * Declares the form screen contract for booking a visit: date and time are set and read back as
 * strings, edits arrive as CharSequence streams, pickers open at caller-given values, and the
 * presenter controls consent and the reservation button.
 */
package consultation.view

import app.view.contract.BaseView
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable

interface ConsultationFormView : BaseView {
    fun isConsentAccepted(): Boolean
    fun getMemberConsentRequest(): MemberMarketingConsentRequest?
    fun observeConsentChanges(): Observable<Unit>
    fun setVisitingDate(visitingDate: String)
    fun setVisitingTime(visitingTime: String)
    fun getVisitingTime(): String
    fun getVisitingDate(): String
    fun setConsentHospitalName(name: String?)
    fun setReservationEnabled(isEnabled: Boolean)
    fun showTimePicker(hour: Int, minute: Int)
    /**
     * The date arrives as separate year, month and day values, so the caller splits the date
     * before opening the picker.
     */
    fun showDatePicker(year: Int, month: Int, dayOfMonth: Int)
    fun observeVisitingDate(): Observable<CharSequence>
    fun observeVisitingTime(): Observable<CharSequence>
    fun bindClickListeners()
}
