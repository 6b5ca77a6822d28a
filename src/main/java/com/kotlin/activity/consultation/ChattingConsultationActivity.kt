/*
 * Runs a chat screen for a consultation. onCreate builds a ChattingAdapter, an ImageUploader and a
 * PhotoManager, and passes them, together with three intent extras, to
 * ConsultationChattingPresenter before calling initView. From then on the presenter drives the
 * screen through the ConsultationContactView methods below: it sets views, reads input, toggles
 * visibility and navigates, while this class forwards lifecycle events, back presses, activity and
 * permission results, and button clicks back to it. The presenter must be assigned before
 * setupViews runs, because that method reads the presenter's scroll and layout listeners. The
 * presenter is released in onDestroy.
 */
package com.kotlin.activity.consultation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.adapter.ChattingAdapter
import com.kotlin.dialog.AlarmSettingSheet
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.NotificationType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.chatting.ChattingInfo
import com.kotlin.model.consultation.Consultation
import com.kotlin.presenter.consultation.ConsultationChattingPresenter
import com.kotlin.util.ImageUploader
import com.kotlin.util.NotificationChannelHelper
import com.kotlin.util.PhotoManager
import com.kotlin.view.ChattingInfoItemView
import com.kotlin.view.ChattingToolbar
import com.kotlin.view.NewMessageFloatingButton
import consultation.view.ConsultationContactView
import io.reactivex.Observable
import permissions.dispatcher.PermissionRequest

// UI 담당
class ChattingConsultationActivity: BaseActivity(), ConsultationContactView {

    private var alarmSettingSheet: AlarmSettingSheet? = null

    /**
     * lateinit and assigned in onCreate, so reaching any override that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ConsultationChattingPresenter

    /**
     * One instance backs the RecyclerView in setupViews and is also handed to the presenter, so
     * the presenter's changes show up in the list.
     */
    private lateinit var adapter: ChattingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.chatting_consultation_activity)

        // Built before the presenter because the presenter receives it, twice over, in its
        // constructor.
        adapter = ChattingAdapter()

        val uploader = ImageUploader(this)
        val picker = PhotoManager()

        // A missing extra gives 0 for the id and false for the first-apply flag; neither default
        // is rejected here.
        val consultationId = getConsultationId()
        val isFirstApply = isFirstApply()

        presenter = ConsultationChattingPresenter(
            this,
            uploader,
            picker,
            adapter,
            adapter,
            consultationId,
            isFirstApply,
            getVisitDateTime()
        )

        // Runs only after presenter is assigned, since view callbacks reached from here may read
        // it.
        presenter.initView()
    }

    private fun scrollToBottom() {

        // With reverseLayout set in setupViews, position 0 sits at the bottom edge, so this
        // scrolls to the bottom of the list.
        findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(0)
    }

    override fun onBackPressed() {

        presenter.onBackPressed()
    }

    override fun onDestroy() {


        // Released before super.onDestroy while the views the presenter may touch still exist.
        presenter.release()
        super.onDestroy()
    }

    override fun onResume() {

        super.onResume()
        // Called on every return to the foreground, including the first one after onCreate.
        presenter.onForeground()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result after the framework's handling, so the presenter also sees the
        // capture started by openImageCapture.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setNewMessageData(
        hospital: String?,
        profileImage: String?,
        lastMessage: String?,
    ) {
        findViewById<NewMessageFloatingButton>(ViewIds.newMessageFab).setData(hospital, profileImage, lastMessage)
    }

    /**
     * Returns 0 when the extra is absent.
     */
    private fun getConsultationId(): Long = intent.getLongExtra("consultationId", 0)

    private fun isFirstApply(): Boolean = intent.getBooleanExtra("firstApply", false)

    /**
     * Returns null when the extra is absent; it is passed to the presenter unchanged.
     */
    private fun getVisitDateTime(): String? = intent.getStringExtra("visitDateTime")

    override fun scrollToNewest() {

        // post delays the scroll until after the main thread has finished its current work, such
        // as a pending adapter update.
        findViewById<RecyclerView>(ViewIds.recyclerView).post { scrollToBottom() }
    }

    override fun showAlarmSettingSheet() {
        // alarmSettingSheet is never cleared, so the sheet shows at most once per activity instance.
        if (alarmSettingSheet == null){
            alarmSettingSheet = AlarmSettingSheet(this, NotificationType.CHATTING).apply { show() }
        }
    }

    override fun getInputText(): String? {

        // Returns null only if the EditText has no Editable; otherwise it returns a copy of the
        // current text.
        return findViewById<EditText>(ViewIds.messageInput).text?.toString()
    }

    override fun observeInputText(): Observable<String> {
        // RxBinding's textChanges emits the current text on subscribe and then every edit. Each
        // value is turned into a String so subscribers don't hold the live Editable.
        return findViewById<EditText>(ViewIds.messageInput).textChanges().map { it.toString() }
    }

    override fun setToolbarTitle(hospitalName: String) {
        findViewById<ChattingToolbar>(ViewIds.toolbar).setTitle(hospitalName)
    }

    override fun showDialogWindow(window: DialogSimpleWindow) {

        SimpleMessageDialog(this, window).show()
    }

    override fun setSendButtonVisibility(visibility: Int) {

        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        findViewById<TextView>(ViewIds.sendBtn).setVisibility(visibility)
    }

    override fun setConsultationResult(consultationId: Long) {

        // Sets the result but doesn't finish, so the caller receives the id whenever the screen
        // later closes.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {

                putExtra("consultationId", consultationId)
            }
        )
    }

    override fun isChattingNotificationEnabled(): Boolean {
        // Checks the chatting notification channel, the same channel type the alarm setting sheet
        // is opened for.
        return NotificationChannelHelper.isNotificationEnabled(this, NotificationType.CHATTING.channelId)
    }

    override fun setInfoExpanded(isExpanded: Boolean) {

        findViewById<ChattingInfoItemView>(ViewIds.infoItemView).setExpanded(isExpanded)
    }

    override fun finishScreen() {

        finish()
    }

    override fun goVisitReservation(roomId: String, messageId: String, hospitalName: String?) {

        navigator.consultationNavigator.goVisitReservation(roomId, messageId, hospitalName)
    }

    override fun openNonSurgicalEvaluation(consultation: Consultation) {

        navigator.evaluationNavigator.openNonSurgicalEvaluationForConsultation(consultation)
    }

    override fun requestPermission() {

        requestCameraPermission()
    }

    override fun openImageCapture(imageUri: Uri) {

        AppRouter.openImageCapture(this, imageUri)
    }

    override fun setCameraButtonVisibility(visibility: Int) {
        findViewById<ImageView>(ViewIds.cameraBtn).setVisibility(visibility)
    }

    override fun setNewMessageButtonVisibility(visibility: Int) {

        findViewById<NewMessageFloatingButton>(ViewIds.newMessageFab).setVisibility(visibility)
    }

    override fun clearMessageInput() {

        // Setting null empties the field, which makes observeInputText emit an empty string.
        findViewById<EditText>(ViewIds.messageInput).text = null
    }

    override fun getFirstVisibleItemPosition(): Int {

        // Fails if called before setupViews installs the LinearLayoutManager. Returns
        // NO_POSITION (-1) when no item is visible.
        return (findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun setPhotoButtonVisibility(visibility: Int) {

        findViewById<ImageView>(ViewIds.photoBtn).setVisibility(visibility)
    }

    override fun setChattingInfo(info: ChattingInfo) {

        findViewById<ChattingInfoItemView>(ViewIds.infoItemView).setData(info)
    }

    override fun showLoading() {
        showDefaultProgress()
    }

    override fun canScrollUp(): Boolean {

        // Direction -1 asks whether the list can move toward its top edge; the result is false
        // once that edge is reached.
        return findViewById<RecyclerView>(ViewIds.recyclerView).canScrollVertically(-1)
    }

    override fun setupViews() {
        with (findViewById<RecyclerView>(ViewIds.recyclerView)) {
            adapter = this@ChattingConsultationActivity.adapter
            // reverseLayout puts position 0 at the bottom, which is why scrollToNewest scrolls to
            // index 0.
            layoutManager = LinearLayoutManager(this@ChattingConsultationActivity).apply {
                reverseLayout = true
                stackFromEnd = true
            }
            // A null itemAnimator turns off insert, change and remove animations, so items appear
            // at once.
            itemAnimator = null
            // Both listeners belong to the presenter, so it sees scroll and layout changes
            // directly.
            addOnScrollListener(presenter.scrollListener)
            addOnLayoutChangeListener(presenter.layoutChangeListener)
        }
        // Each button delegates to a private handler that only invokes the matching presenter
        // lambda.
        findViewById<NewMessageFloatingButton>(ViewIds.newMessageFab).setOnClickListener(::onNewMessageClicked)
        findViewById<ImageView>(ViewIds.cameraBtn).setOnClickListener(::onCameraClicked)
        findViewById<ImageView>(ViewIds.photoBtn).setOnClickListener(::onPhotoClicked)
        findViewById<TextView>(ViewIds.sendBtn).setOnClickListener(::onSendClicked)
    }

    /**
     * Passes a permanent camera-permission denial on to the presenter.
     */
    fun onCameraPermissionNeverAskAgain() {
        presenter.onPermissionNeverAskAgain()
    }

    fun onCameraPermissionGranted() {
        presenter.onPermissionGranted()
    }

    private fun onNewMessageClicked(view: View) {
        presenter.onNewMessageClick.invoke()
    }

    /**
     * Hands the PermissionRequest to the presenter, which can then proceed with it or cancel it.
     */
    fun showCameraPermissionRationale(request: PermissionRequest) {
        presenter.onPermissionRationale(request)
    }

    private fun onSendClicked(view: View) {
        presenter.onSendClick.invoke()
    }

    private fun onPhotoClicked(view: View) {
        presenter.onPhotoClick.invoke()
    }

    override fun setProfileImage(image: Image) {

        findViewById<ChattingToolbar>(ViewIds.toolbar).setProfileImg(image)
    }

    private fun onCameraClicked(view: View) {
        presenter.onCameraClick.invoke()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results to onCameraPermissionResult after the
        // framework's handling.
        onCameraPermissionResult(requestCode, grantResults)
    }
}
