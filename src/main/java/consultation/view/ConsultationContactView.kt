/*
 * Declares what a consultation chat screen must offer its presenter: typed text as a stream and on
 * demand, scroll and notification state queries, and commands for the toolbar, message input,
 * camera and photo buttons, dialogs, permission requests and navigation to reservation, evaluation
 * or image capture.
 */
package consultation.view

import android.net.Uri
import app.view.contract.BaseView
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.chatting.ChattingInfo
import com.kotlin.model.consultation.Consultation
import io.reactivex.Observable

interface ConsultationContactView : BaseView {
    fun setNewMessageData(hospital: String?, profileImage: String?, lastMessage: String?)
    fun scrollToNewest()
    fun showAlarmSettingSheet()
    fun getInputText(): String?
    fun observeInputText(): Observable<String>
    fun setToolbarTitle(hospitalName: String)
    fun showDialogWindow(window: DialogSimpleWindow)
    /**
     * Visibility setters here take an Int rather than a Boolean, so the caller picks the exact
     * visibility value to apply.
     */
    fun setSendButtonVisibility(visibility: Int)
    fun setConsultationResult(consultationId: Long)
    fun isChattingNotificationEnabled(): Boolean
    fun setInfoExpanded(isExpanded: Boolean)
    fun finishScreen()
    fun goVisitReservation(roomId: String, messageId: String, hospitalName: String?)
    fun openNonSurgicalEvaluation(consultation: Consultation)
    fun requestPermission()
    fun openImageCapture(imageUri: Uri)
    fun setCameraButtonVisibility(visibility: Int)
    fun setNewMessageButtonVisibility(visibility: Int)
    fun clearMessageInput()
    fun getFirstVisibleItemPosition(): Int
    fun setPhotoButtonVisibility(visibility: Int)
    fun setChattingInfo(info: ChattingInfo)
    fun showLoading()
    fun canScrollUp(): Boolean
    fun setupViews()
    fun setProfileImage(image: Image)
}
