/*
 * Declares the contract for choosing a preferred contact time: four time-slot options each have a
 * selection setter and a click stream, the choice is read back as a ContactTime, and safe-number,
 * consent, consult-button and dialog calls complete the flow ending in finishWithConsultationId.
 */
package consultation.view

import com.kotlin.consultation.model.enumeration.ContactTime
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.member.MemberMarketingConsentRequest
import app.view.contract.SnsView
import io.reactivex.Observable

interface ContactTimeView : SnsView {
    fun setConsentHospitalName(name: String?)
    fun isContactTimeSelected(): Boolean
    /**
     * Each slot has its own setter, so the caller decides which other slots to deselect when one
     * is picked.
     */
    fun setFifteenToNineteenSelected(isSelected: Boolean)
    fun setAnyTimeSelected(isSelected: Boolean)
    fun setSafeNumberChecked(isChecked: Boolean)
    fun setTenToTwelveSelected(isSelected: Boolean)
    fun setTwelveToFifteenSelected(isSelected: Boolean)
    fun setConsultEnabled(isEnabled: Boolean)
    /**
     * The slot click streams emit String values rather than Unit, unlike the consent stream below.
     */
    fun observeTwelveToFifteenClicks(): Observable<String>
    fun observeFifteenToNineteenClicks(): Observable<String>
    fun observeAnyTimeClicks(): Observable<String>
    fun observeTenToTwelveClicks(): Observable<String>
    fun getContactTime(): ContactTime
    fun bindClickListeners()
    fun isSafeNumberChecked(): Boolean
    fun setSafeNumberLayoutVisibility(visibility: Int)
    fun clearContactTimeSelection()
    fun isConsentAccepted(): Boolean
    fun getMemberConsentRequest(): MemberMarketingConsentRequest?
    fun observeConsentChanges(): Observable<Unit>
    fun finishWithConsultationId(consultationId: Long)
    fun showDialogWindow(window: DialogSimpleWindow)
}
