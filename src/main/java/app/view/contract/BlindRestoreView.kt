/*
 * Restore-request form contract on top of InputFormView. The view exposes reason, address, email
 * and registration number input as getters and as Observables, along with consent and checkbox
 * streams. The caller sets submit state, the reason length label and the requester nickname.
 */
package app.view.contract

import com.kotlin.enumeration.BlindRestoreReason
import io.reactivex.Observable

interface BlindRestoreView : InputFormView {
    fun getAddress(): CharSequence
    fun setSubmitButtonSelected(z: Boolean)
    fun getReason(): CharSequence
    /**
     * Submit clicks arrive only as Unit signals, so the values must be read through the getters.
     */
    fun observeSubmitClicks(): Observable<Unit>
    fun openPrivacyPolicy()
    fun setReasonLengthText(countStr: CharSequence)
    fun observePrivacyConsent(): Observable<Boolean>
    fun observeCheck(): Observable<Boolean>
    fun observeReason(): Observable<CharSequence>
    fun observePrivacyDetailClicks(): Observable<Unit>
    fun getRestoreReasons(): List<BlindRestoreReason>
    fun observeReasonNoCopy(): Observable<Boolean>
    fun observeInput(): Observable<CharSequence>
    fun getEmail(): CharSequence
    fun isPrivacyConsentChecked(): Boolean
    fun observeReasonNoInsult(): Observable<Boolean>
    fun observeResidentRegiNumber(): Observable<CharSequence>
    fun finishWithResultOk()
    /**
     * Returns the registration number as two CharSequence parts.
     */
    fun getResidentRegiNumber(): Pair<CharSequence, CharSequence>
    fun observeReasonFact(): Observable<Boolean>
    fun observeReasonPublicProfit(): Observable<Boolean>
    fun observeText(): Observable<CharSequence>
    fun setRequesterNickname(title: String)
}
