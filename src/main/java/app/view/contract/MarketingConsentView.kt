/*
 * Consent form contract on InputFormView. It adds an auth button, an agreement check, a consent
 * stream and a nullable consent request.
 */
package app.view.contract

import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable

interface MarketingConsentView : InputFormView {
    fun setAuthButtonSelected(selected: Boolean)
    fun isAgreed(): Boolean
    fun setAuthButtonListener()
    fun getConsentRequest(): MemberMarketingConsentRequest?
    fun observeConsent(): Observable<Unit>
}
