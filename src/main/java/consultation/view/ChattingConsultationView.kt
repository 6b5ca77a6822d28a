package consultation.view

import com.kotlin.enumeration.MeansType
import com.kotlin.model.member.MemberMarketingConsentRequest
import app.view.contract.SnsView
import io.reactivex.Observable

interface ChattingConsultationView : SnsView {
    fun refresh()
    override fun showMessage(message: String)
    fun goBack()
    /**
     * uuid defaults to null, so a room can be opened by id alone.
     */
    fun goChattingConsultation(roomId: Long, uuid: String? = null) : Unit

    fun setMeansType(meansType: MeansType)
    fun setVisibility(visibility: Int)

    fun isMemberLogin(): Boolean

    fun isChattingAvailable(): Boolean
    fun getInputText(): String

    /**
     * May return null, so callers must handle a missing request.
     */
    fun getMemberInfoRequest(): MemberMarketingConsentRequest?
    fun observeConsultationEventList(): Observable<Unit>
    /**
     * Emits Unit values rather than data.
     */
    fun observeChattingRoomList(): Observable<Unit>

    fun showMeansType(meansType: MeansType)
    fun setChatAvailable(isAvailable: Boolean)

    fun setConsultationId(consultationId: Long)

}
