package consultation.view

import android.net.Uri
import app.view.contract.BaseView
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.chatting.ChattingInfo
import com.kotlin.model.consultation.Consultation
import io.reactivex.Observable

interface ConsultationContactView : BaseView {
    fun refresh()
    override fun showMessage(message: String)
    /**
     * This overload takes a string resource id instead of literal text.
     */
    override fun showMessage(messageResId: Int)
    fun showContactDialog(title: String, message: String, btnTitle: String)
    fun showConfirmDialog(title: String, message: String, btnTitle: String)
    fun openUri(uri: Uri)
    fun isSubmitEnabled(): Boolean

    fun goChatting(chattingInfo: ChattingInfo)
    fun clearInput()
    fun focusInput()
    fun openConsultation(id: Long) : Unit
    fun showConsultation(consultation: Consultation)
    fun getInputText(): String

    /**
     * Receives only a length, not the text itself. getInputText returns the text.
     */
    fun countInput(length: Int)

    fun clearSelectedOption()
    fun getSelectedOption(): Int
    fun setSelectedOption(option: Int)
    fun completeAgree()
    fun isAgreed(): Boolean
    fun setAgreed(enable: Boolean)
    fun setVisibility(visibility: Int)
    fun showDialogWindow(dialog: DialogSimpleWindow)
    fun goBack()

    fun showOptionPreview(image: Image)

    /**
     * Emits the input text as a stream. getInputText reads it once.
     */
    fun observeInputText(): Observable<String>
}
