package consultation.view

import app.view.contract.BaseView
import com.kotlin.model.member.MemberMarketingConsentRequest
import io.reactivex.Observable

interface ConsultationFormView : BaseView {
    override fun showMessage(message: String)

    fun goBack()

    fun setAgreed(isAgreed: Boolean)

    /**
     * Unlike the other views, these streams emit CharSequence, so convert before comparing as
     * strings.
     */
    fun observeName(): Observable<CharSequence>
    fun setName(name: String?)
    /**
     * May return null even after setName.
     */
    fun getName(): String?

    fun observeEmail(): Observable<CharSequence>
    fun setEmail(email: String?)
    fun getEmail(): String?

    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)

    fun observeConsultationEventList(): Observable<Unit>

    fun isMemberLogin(): Boolean
    fun getMemberInfoRequest(): MemberMarketingConsentRequest?
}
