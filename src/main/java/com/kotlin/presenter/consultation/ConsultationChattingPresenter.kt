/*
 * Runs a consultation chat screen. It loads the consultation over the API, takes the chat room id
 * from it, and pages chat history from a ChattingListener bound to that room. Only after the first
 * page arrives, requested with a null query, does it subscribe to live room updates and live
 * chattings. Each incoming chatting is sent by authType to the hospital, member or admin handler,
 * which prepends, replaces or removes items in the shared adapter. Outgoing text and images are
 * prepended as sending items, posted (images after upload), and marked failed on error so the
 * resend dialog can retry them. chatRoomId, chattingDataSource, chattingRoom and pagingCursor are
 * set by earlier steps and read by later ones, so paging and sending depend on showConsultation
 * having run.
 */
package com.kotlin.presenter.consultation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics2.AnalyticsEvents
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valravo.sister.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.Query
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ChattingAuthType
import com.kotlin.enumeration.ChattingButtonActionType
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.enumeration.LanguageType
import com.kotlin.enumeration.MessageType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.firebase.ChattingListener
import com.kotlin.http.ApiServices
import com.kotlin.http.HttpErrorCode
import com.kotlin.http.HttpException
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.model.chatting.Chatting
import com.kotlin.model.chatting.ChattingInfo
import com.kotlin.model.chatting.ChattingReadRequest
import com.kotlin.model.chatting.ChattingRejectRequest
import com.kotlin.model.chatting.ChattingRequest
import com.kotlin.model.chatting.ChattingRoom
import com.kotlin.model.consultation.Consultation
import com.kotlin.presenter.ImageUploadView
import com.kotlin.presenter.PaginatedScrollPresenter
import com.kotlin.util.ActivityTracker
import com.kotlin.util.ImageUploader
import com.kotlin.util.NetworkUtil
import com.kotlin.util.PhotoManager
import com.kotlin.util.SkipTimeChecker
import consultation.view.ConsultationContactView
import io.reactivex.Observable
import logging.Logger2
import consultation.navigation.ConsultationNavigator
import permissions.dispatcher.PermissionRequest
import ui.view.ButtonActionView
import ui.view.ChattingView
import java.util.concurrent.TimeUnit

/**
 * fromReservation and reservationInfo decide whether a reservation message is posted on load and
 * whether back press reports a consultation result.
 */
class ConsultationChattingPresenter(
    private val chattingView: ConsultationContactView,
    private val uploadManager: ImageUploader,
    override val imageIntentHelper: PhotoManager,
    private val chattingListView: ButtonActionView,
    val chattingAdapter: ChattingView,
    val consultationId: Long,
    private val fromReservation: Boolean,
    private val reservationInfo: String?,
) : PaginatedScrollPresenter(), ImageUploadView {

    /**
     * Position treated as the newest item. It is compared with the first visible position to
     * choose between scrolling to the newest item and showing the new-message button.
     */
    private var newestItemPosition: Int = 0
    override var imageUri: Uri? = null
    private var consultation: Consultation? = null
    /**
     * Cursor returned with each history page and passed back to requestChatting by loadMore. A
     * null query asks for the first page.
     */
    private var pagingCursor: Query? = null
    /**
     * Latest room snapshot from the room stream, read by markReadIfNeeded and by each page load to
     * place the read mark.
     */
    private var chattingRoom: ChattingRoom? = null
    private var chatRoomId: String? = null
    /**
     * Created in showConsultation only when the consultation has a room id. subscribeChatting,
     * subscribeRoom and loadChattingPage dereference it with !!, so they must run only after it is
     * set.
     */
    private var chattingDataSource: ChattingListener? = null
    private var hospitalProfileImage: String? = null
    private var hospitalName: String? = null
    /**
     * Set when a page shorter than its limit arrives. onPaginationSettled reads it to decide
     * whether the info item expands.
     */
    private var reachedEnd = false
    /**
     * Guards scrollToNewestOnce so the first automatic jump to the newest message happens a single
     * time.
     */
    private var firstLoad = true
    /**
     * This bag is exposed as uploadDisposables and is separate from the inherited disposables.
     */
    private val imageUploadDisposables = CompositeDisposable()

    /**
     * These overrides fill the ImageUploadView members from constructor arguments and the
     * upload-only disposable bag.
     */
    override val view: ConsultationContactView
        get() = chattingView

    override val uploadDisposables: CompositeDisposable
        get() = imageUploadDisposables

    override val imageRepository: ImageUploader
        get() = uploadManager

    //관리자 채팅
    private fun addAdminChatting(chatting: Chatting) {
        // Admin chattings are prepended whatever their change type, and the list always jumps to
        // the newest item. No new-message button is shown for them.
        chattingAdapter.prependChatting(chatting)
        chattingAdapter.notifyDataSetChanged()
        chattingView.scrollToNewest()
        resetScrollState()
    }

    //병원관계자 메시지
    private fun handleHospitalMessage(chatting: Chatting) {
        // The image is stamped before the branch, so added and replaced hospital chattings both
        // carry the hospital profile image.
        chatting.profileImageUrl = hospitalProfileImage
        // Only ADDED changes prepend the item and may show the new-message button or scroll.
        // MODIFIED and REMOVED changes go through replaceChattingByUuid with no button.
        if (chatting.documentChangeType == DocumentChange.Type.ADDED) {
            chattingAdapter.prependChatting(chatting)
            chattingAdapter.notifyDataSetChanged()
            // newestItemPosition is never reassigned in this class, so this compares the first
            // visible position against 0.
            if (chattingView.getFirstVisibleItemPosition() != newestItemPosition) {
                // The user has scrolled away from the newest item, so the list does not jump. A
                // preview with the hospital name, image and message text is shown instead.
                chattingView.setNewMessageButtonVisibility(View.VISIBLE)
                chattingView.setNewMessageData(hospitalName, hospitalProfileImage, chatting.message)
            } else {
                chattingView.scrollToNewest()
                resetScrollState()
            }
        } else {
            chattingAdapter.replaceChattingByUuid(chatting)
            chattingAdapter.notifyDataSetChanged()
        }
    }

    // 이미지 전송
    private fun sendImageMessage(filePath: String?) {
        // Null or blank paths are ignored. The item is shown as sending before the upload starts
        // so it appears at once, and uploadChattingImage then scrolls and uploads it.
        if (!filePath.isNullOrBlank()) {
            val chatting = Chatting(type = MessageType.IMAGE)
            chatting.imagePath = filePath
            chatting.isOnSending = true
            chattingAdapter.prependChatting(chatting)
            chattingAdapter.notifyDataSetChanged()
            uploadChattingImage(chatting)
        }
    }

    //메시지 전송
    private fun sendTextMessage(message: String?) {
        // Null or blank input sends nothing, for example a message of only spaces.
        if (!message.isNullOrBlank()) {
            val chatting = Chatting(message = message)
            chatting.isOnSending = true
            chattingAdapter.prependChatting(chatting)
            chattingAdapter.notifyDataSetChanged()
            postChatting(chatting)
            // The input is cleared as soon as the request is started, not on success. A failed
            // text then survives only as a failed item in the list.
            chattingView.clearMessageInput()
        }
    }

    //회원 메시지
    private fun handleMemberMessage(chatting: Chatting) {
        if(chatting.documentChangeType == DocumentChange.Type.ADDED) {
            // removeChatting runs before prependChatting so the same chatting is not held twice
            // after a member message is added.
            chattingAdapter.removeChatting(chatting)
            chattingAdapter.prependChatting(chatting)
        } else {
            chattingAdapter.replaceChattingByUuid(chatting)
        }

        // A single notify covers both the add branch and the replace branch.
        chattingAdapter.notifyDataSetChanged()
    }

    //네트워크 상태 체크
    private fun checkNetwork() {
        // Used only after a failed translation. It shows a message when there is no network and
        // does not retry.
        if (!NetworkUtil.isNetworkAvailable()) {
            chattingView.showMessageRes(R.string.network_error_message)
        }
    }

    private fun onChattingReceived(chatting: Chatting) {
        // Any other authType, including null, is ignored.
        when (chatting.authType) {
            ChattingAuthType.HOSPITAL -> handleHospitalMessage(chatting) //병원관계자 채팅
            ChattingAuthType.MEMBER -> handleMemberMessage(chatting) //회원 채팅
            ChattingAuthType.ADMIN -> addAdminChatting(chatting) //관리자 채팅
            else -> {}
        }
    }

    private fun subscribeChatting(unixId: Long) {
        // Unlike subscribeRoom, no observeOn is applied, so the handlers run on whatever thread
        // observeChatting emits on. Errors are only logged, and by the Rx contract the stream ends
        // after one, so no more live chattings arrive.
        disposables.add(chattingDataSource!!.observeChatting(unixId)
            .subscribe({ chatting ->
                onChattingReceived(chatting)
            }, { e ->
                logError(e)
            }))

    }

    private fun logError(error: Throwable) {
        Logger2.error(error)
    }

    private fun onRoomUpdated(room: ChattingRoom) {
        // The snapshot is stored first because markReadIfNeeded, called at the end, reads
        // chattingRoom.
        chattingRoom = room
        // The read mark is moved to hospitalReadTime both here and after each page load. This
        // way it is right whether the room update or the page arrives last.
        chattingAdapter.updateReadMark(room.hospitalReadTime)
        chattingAdapter.setLanguage(LanguageType.getType(room.lang))
        scrollToNewestOnce()
        chattingAdapter.notifyDataSetChanged()
        // Each room update may trigger a read request when the room still has unread chattings.
        markReadIfNeeded()
    }

    private fun subscribeRoom() {
        // debounce collapses bursts of room updates. For example, three updates 30 ms apart
        // produce one onRoomUpdated 100 ms after the third. Debounce emits on a background
        // scheduler, so observeOn moves the result to the main thread before the adapter is
        // touched.
        disposables.add(chattingDataSource!!.observeChattingRoom()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                onRoomUpdated(room)
            }, { e ->
                logError(e)
            }))
    }

    private fun subscribeInputText(observable: Observable<String>) {
        disposables.add(observable.subscribe { s ->
            onTextChanged(s)
        })
    }

    // 입력값이 비어 있으면 첨부 영역을, 아니면 전송 버튼을 보여준다
    private fun onTextChanged(s: String) {
        // isBlank treats whitespace-only text as empty, so "  " shows the photo and camera buttons
        // rather than send.
        if (s.isBlank()) {
            showAttachButtons()
        } else {
            showSendButton()
        }
    }

    private fun markReadIfNeeded() {
        // A read request is sent only when a room is known, it reports unread chattings and
        // ActivityTracker says the activity is ready. The read time sent is the room's
        // lastMessageTime.
        if(chattingRoom != null && chattingRoom?.notReadChatting() == true && ActivityTracker.isActivityReady()) {
            markChattingRead(chattingRoom!!.lastMessageTime)
        }
    }

    private fun uploadChattingImage(chatting: Chatting) {
        // Used both for the first send and for a resend from the dialog, so the list scrolls to
        // the newest item each time.
        chattingView.scrollToNewest()
        resetScrollState()
        // The chatting's single image is wrapped in a list, and the chatting itself is passed as
        // the item that onUploadSuccess and onUploadFailed cast back to Chatting.
        uploadImages(chatting, ImageUploadType.MSG, arrayListOf(chatting.getImage()))
    }

    private fun showSendButton() {
        chattingView.setPhotoButtonVisibility(View.GONE)
        chattingView.setCameraButtonVisibility(View.GONE)
        chattingView.setSendButtonVisibility(View.VISIBLE)
    }

    // 전송 실패 메시지 재전송/삭제 다이얼로그
    private fun createResendDialog(position: Int): DialogSimpleWindow {
        // The position is captured when the dialog is built. The listeners read the adapter at
        // that position only when clicked, so a list that shifted in between acts on whatever item
        // is now there.
        return DialogSimpleWindow(
            description = Resource.getString(R.string.send_fail_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_resend),
            positiveClickListener = { _ ->
                val chatting = chattingAdapter.getChattingAt(position)
                if (chatting != null) {
                    // TEXT items are posted again and IMAGE items are uploaded again. Other types,
                    // or a null item at the position, do nothing.
                    if (chatting.type == MessageType.TEXT) {
                        postChatting(chatting)
                    } else if (chatting.type == MessageType.IMAGE) {
                        uploadChattingImage(chatting)
                    }
                }
            },
            cancelTxt = Resource.getString(R.string.dialog_delete),
            cancelClickListener = { _ ->
                chattingAdapter.removeChattingAt(position)
                chattingAdapter.notifyDataSetChanged()
            })
    }

    private fun showAttachButtons() {
        chattingView.setPhotoButtonVisibility(View.VISIBLE)
        chattingView.setCameraButtonVisibility(View.VISIBLE)
        chattingView.setSendButtonVisibility(View.GONE)
    }

    private fun postChatting(chatting: Chatting) {
        // Without a room id the request is dropped silently. Nothing is marked failed, so it
        // cannot be resent from the list.
        if (!chatRoomId.isNullOrEmpty()) {
            Logger2.debug("post chatting: $chatting")
            // The request carries the chatting's UUID and type, plus the message for TEXT or the
            // uploaded imageUrl for IMAGE. getUUID must be non-null here.
            val chattingRequest = ChattingRequest(chatting.getUUID()!!, chatting.type)
            if (chatting.type == MessageType.TEXT) {
                chattingRequest.message = chatting.message
            } else if (chatting.type == MessageType.IMAGE) {
                chattingRequest.imageUrl = chatting.imageUrl
            }
            val deepLService = ApiServices.chattingService
            // The request runs on the io scheduler and delivers on the main thread, so the error
            // handler can touch the adapter.
            val observable = deepLService.sendMessage(chatRoomId!!, chattingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // On success only a log line and an analytics event are written, and nothing in the
            // list changes here. On error the item is marked failed so the resend dialog can act
            // on it.
            disposables.add(observable.subscribeSuccessOrElse(
                onSuccess = {
                    Logger2.debug("success")
                    AnalyticsEvents.logSendChatMessage(chatting.type)
                },
                onError = {
                    chattingAdapter.markSendFailed(chatting)
                    chattingAdapter.notifyDataSetChanged()
                },
            ),
            )
        }
    }

    private fun sendReservationMessage() {
        // A reservation message needs fromReservation, non-blank reservationInfo and a room id. It
        // goes straight to postChatting without being prepended to the adapter.
        if (fromReservation && reservationInfo != null && !reservationInfo.isNullOrBlank()) {
            if (!chatRoomId.isNullOrEmpty()) {
                // The resource string is used as a format pattern with reservationInfo as its
                // argument.
                val message: String = String.format(
                    Resource.getString(R.string.chatting_consultation_reservation_message),
                    reservationInfo,
                )
                val chatting = Chatting(message = message)
                chatting.isOnSending = true
                postChatting(chatting)
            }
        }
    }

    private fun loadChattingPage(nextQuery: Query?) {
        // A null nextQuery means the first page. Success sets IDLE before the page is handled, and
        // failure hides loading, sets ERROR and passes the error to handleLoadError.
        disposables.add(
            chattingDataSource!!.requestChatting(nextQuery)
                .subscribe(
                    { pair ->
                        setPaginationStatus(PaginationStatus.IDLE)
                        onChattingPageResult(pair, nextQuery)
                    },
                    { throwable ->
                        chattingView.hideLoading()
                        setPaginationStatus(PaginationStatus.ERROR)
                        handleLoadError(throwable)
                    },
                ),
        )
    }

    /**
     * Hides the new-message preview and jumps to the newest item.
     */
    val onNewMessageClick: () -> Unit = {
        chattingView.setNewMessageButtonVisibility(View.GONE)
        chattingView.scrollToNewest()
        resetScrollState()
    }

    /**
     * Camera click only finishes the screen and photo click only shows loading. Neither starts
     * capture or picking here.
     */
    val onCameraClick: () -> Unit = { chattingView.finishScreen() }

    val onPhotoClick: () -> Unit = { chattingView.showLoading() }

    /**
     * The input is read before scrolling. The list scrolls even when the text is blank and
     * sendTextMessage then drops it.
     */
    val onSendClick: () -> Unit = {
        val message = chattingView.getInputText()
        chattingView.scrollToNewest()
        resetScrollState()
        sendTextMessage(message)
    }

    /**
     * Receives the adapter position of the tapped failed item and opens the resend or delete
     * dialog for it.
     */
    private val onResendOrDelete: (Int) -> Unit = { position ->
        chattingView.showDialogWindow(createResendDialog(position))
    }

    /**
     * EVAL_CHAT acts only once a consultation is loaded, and VISIT only once a room id is known.
     * REJECT calls rejectChatting, which itself needs a room id. Any other action is ignored.
     */
    private val onButtonClick: (ChattingButtonActionType, String) -> Unit = { action, messageId ->
        when (action) {
            ChattingButtonActionType.EVAL_CHAT -> consultation?.also {
                chattingView.openNonSurgicalEvaluation(it)
            }

            ChattingButtonActionType.REJECT -> rejectChatting(messageId)
            ChattingButtonActionType.VISIT -> chatRoomId?.let {
                chattingView.goVisitReservation(it, messageId, hospitalName)
            }

            else -> {
                /**
                 * do nothing
                 */
            }
        }
    }

    private val onTranslateClick: (String) -> Unit = { messageId -> translateChatting(messageId) }

    /**
     * The consultation result is reported only when the screen was opened from a reservation, and
     * the screen closes either way.
     */
    fun onBackPressed() {
        if (fromReservation) {
            chattingView.setConsultationResult(consultationId)
        }
        chattingView.closeScreen()
    }

    /**
     * After the base class settles, the new-message button is hidden once the first visible item
     * is back at the newest position.
     */
    override fun onPaginationSettled() {
        super.onPaginationSettled()
        // The info item expands only once the list cannot scroll up and all history is loaded.
        chattingView.setInfoExpanded(!chattingView.canScrollUp() && reachedEnd)
        if (chattingView.getFirstVisibleItemPosition() == newestItemPosition) {
            chattingView.setNewMessageButtonVisibility(View.GONE)
        }
    }

    private fun translateChatting(chatId: String) {
        // Needs chatRoomId to be set already. The !! fails if no consultation with a room id has
        // loaded.
        val id = chatRoomId!!
        val deepLService = ApiServices.chattingService
        val observable = deepLService.translateMessage(id, chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On error the network is checked and the message's translation status is reset so the
        // translate action can be used again.
        disposables.add(observable.subscribeSuccessOrElse(
            onSuccess = {
                Logger2.debug("success")
            },
            onError = {
                checkNetwork()
                chattingAdapter.resetTranslationStatus(chatId)
            },
        ),
        )
    }

    private fun loadConsultation(consultationId: Long) {
        // Shows progress, then loads the consultation. showConsultation continues the chain on
        // success.
        chattingView.showProgress(Resource.getString(R.string.chatting_progress_message))
        val observable = ApiServices.consultationService.getConsultationRx(consultationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribeSuccess { result ->
                showConsultation(result.data)
            },
        )
    }

    private fun markChattingRead(time: Long) {
        if (!chatRoomId.isNullOrEmpty()) {
            val deepLService = ApiServices.chattingService
            val chattingReadRequst = ChattingReadRequest(time)
            val observable = deepLService.markChattingRead(chatRoomId!!, chattingReadRequst)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            disposables.add(
                observable.subscribeSuccess {
                    Logger2.debug("success")
                },
            )
        }
    }

    private fun rejectChatting(messageId: String) {
        if (!chatRoomId.isNullOrEmpty()) {
            val deepLService = ApiServices.chattingService
            val chattingReject = ChattingRejectRequest(messageId)
            // doFinally runs after success, error or disposal, so the consultation result is
            // reported whether or not the reject request succeeds.
            val observable = deepLService.rejectChatting(chatRoomId!!, chattingReject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { chattingView.setConsultationResult(consultationId) }

            disposables.add(observable.subscribeSuccess { Logger2.debug("success") })
        }
    }

    private fun onChattingPageResult(
        result: Pair<ArrayList<Chatting>, Query>,
        nextQuery: Query?,
    ) {
        // The expected page size is derived from the query that was used, so it can be compared
        // with the number of items returned.
        val page = ChattingListener.getRoomLimit(nextQuery)
        val items = result.first
        // The cursor is replaced with each page, so loadMore always continues from the last page
        // received.
        pagingCursor = result.second

        Logger2.debug("chatting: $items, nextQuery: $nextQuery")
        Logger2.debug("item list size: ${items.size}, limit size: $page")

        // History pages go through appendChatting, while live and outgoing chattings use
        // prependChatting.
        items.forEach { chatting ->
            chatting.profileImageUrl = hospitalProfileImage
            chattingAdapter.appendChatting(chatting)
        }

        // Fewer items than the limit means history is exhausted. For example, 7 items against a
        // limit of 20 sets reachedEnd and adds the header; exactly 20 leaves paging open.
        if (items.size < page) {
            reachedEnd = true
            chattingAdapter.addHeader()
        }

        // A local copy allows a smart cast. The read mark is placed at hospitalReadTime when a
        // room is already known.
        val room = chattingRoom
        if (room != null) {
            chattingAdapter.updateReadMark(room.hospitalReadTime)
        }

        // 첫 페이지를 받은 뒤에 실시간 수신을 시작한다
        if (nextQuery == null) {
            subscribeRoom()
            // The live chatting stream starts from the createTime of the first item on the first
            // page, or from 0 when that page holds no chatting. The room stream is
            // also subscribed here, and only for a null query.
            subscribeChatting(items.firstOrNull()?.createTime ?: 0L)
        } else {
            // For later pages the language and the notify happen here. For the first page they
            // come from onRoomUpdated once the room stream delivers.
            val rm = chattingRoom
            if (rm != null) {
                chattingAdapter.setLanguage(LanguageType.getType(rm.lang))
            }
            chattingAdapter.notifyDataSetChanged()
        }

        // Loading is hidden for every successful page, whether first or later.
        chattingView.hideLoading()
    }

    private fun showConsultation(consultation: Consultation) {
        this.consultation = consultation
        // Without a room id, chattingDataSource stays null and the refresh at the end is skipped,
        // so no history or live stream starts.
        val roomId = consultation.chatRoomId
        if (roomId != null) {
            chatRoomId = roomId
            chattingDataSource = ChattingListener(roomId)
        }

        // TENDER consultations identify the info item by hospitalId, and all other types by
        // originId.
        if (consultation.consultationType == ConsultationType.TENDER) {
            chattingView.setChattingInfo(ChattingInfo(consultation.hospitalId, consultation.consultationType, consultation.image, consultation.eventTitle))
        } else {
            chattingView.setChattingInfo(ChattingInfo(consultation.originId, consultation.consultationType, consultation.image, consultation.eventTitle))
        }
        consultation.hospitalInfo.also { hospitalInfo ->
            hospitalProfileImage = hospitalInfo.profileImage
            hospitalName = hospitalInfo.name
            chattingView.setProfileImage(hospitalInfo.profileImg)
            chattingView.setToolbarTitle(hospitalInfo.name)
        }

        // The reservation message is posted before the first history page is requested.
        sendReservationMessage()

        if (!chatRoomId.isNullOrEmpty()) {
            refresh()
        }
    }

    /**
     * Every load error is logged. Only an HttpException whose message equals the UNAUTHORIZED name
     * shows the access-denied dialog.
     */
    private fun handleLoadError(throwable: Throwable) {
        Logger2.error(throwable)
        if (throwable is HttpException) {
            if (throwable.message == HttpErrorCode.UNAUTHORIZED.name) {
                chattingView.showAccessDeniedDialog()
            }
        }
    }

    private fun scrollToNewestOnce() {
        // The initial scroll to the newest message and scroll reset happen only once per presenter,
        // on the first room update.
        if (firstLoad) {
            chattingView.scrollToNewest()
            resetScrollState()
            firstLoad = false
        }
    }

    /**
     * One message is posted per returned URL, each a copy of the chatting carrying that imageUrl.
     * A null list posts nothing.
     */
    override fun <T> onUploadSuccess(item: T, imageUrls: ArrayList<String>?) {
        val chatting = item as Chatting
        imageUrls?.forEach { imageUrl ->
            postChatting(chatting.copy(imageUrl = imageUrl))
        }
    }

    override fun <T> onUploadFailed(t: T) {
        val chatting = t as Chatting
        // Failed uploads are marked failed so the resend dialog can retry them as IMAGE.
        chattingAdapter.markSendFailed(chatting)
        chattingAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reports the consultation result only when the status detail screen returns RESULT_OK.
        if (requestCode == ConsultationNavigator.REQUEST_STATUS_DETAIL && resultCode == Activity.RESULT_OK) {
            chattingView.setConsultationResult(consultationId)
        }
    }

    /**
     * Both a captured file path and a picked image, in onImageSelected below, go through
     * sendImageMessage after the base handling.
     */
    override fun onFilePath(filePath: String?) {
        super.onFilePath(filePath)
        sendImageMessage(filePath)
    }

    /**
     * The order matters: list listeners and the input stream are wired first, and loadConsultation
     * then starts the chain of consultation, first page, then live streams.
     */
    fun initView() {
        chattingView.setupViews()
        chattingView.setTrackedScreen(ActivityType.CHATTING_CONSULTATION)
        chattingListView.setOnResendClickListener(this.onResendOrDelete)
        chattingListView.setOnButtonActionListener(this.onButtonClick)
        chattingListView.setOnTranslateClickListener(this.onTranslateClick)

        val observable = chattingView.observeInputText()
        subscribeInputText(observable)

        loadConsultation(consultationId)
    }

    fun release() {
        // Signs out of FirebaseAuth, then stops the listener before disposing both disposable
        // bags.
        FirebaseAuth.getInstance().signOut()
        // Listening stops before the bags are disposed. uploadDisposables is backed by imageUploadDisposables,
        // which is separate from the inherited disposables, so both are disposed.
        chattingDataSource?.stopListening()
        uploadDisposables.dispose()
        disposables.dispose()
    }

    /**
     * Marks loading-more and asks for the page after the stored cursor.
     */
    override fun loadMore() {
        setPaginationStatus(PaginationStatus.LOADING_MORE)
        loadChattingPage(pagingCursor)
    }

    fun onForeground() {
        // A read request is attempted each time the screen returns to the foreground.
        markReadIfNeeded()
        // The alarm setting sheet shows only when chatting notifications are off and the skip
        // timer for the chatting alarm allows it.
        if (!chattingView.isChattingNotificationEnabled() && SkipTimeChecker.isTimeToShow(SkipTimeType.CHATTING_ALARM)) {
            chattingView.showAlarmSettingSheet()
        }
    }

    fun onPermissionGranted() {
        Logger2.debug("permission granted")
        // When getCameraUri returns null, no capture screen is opened.
        getCameraUri()?.also { cameraUri ->
            chattingView.openImageCapture(cameraUri)
        }
    }

    override fun onImageSelected(filePath: String?) {
        super.onImageSelected(filePath)
        sendImageMessage(filePath)
    }

    /**
     * Requests the first page with a null query. onChattingPageResult then also subscribes to the
     * room and live chatting streams.
     */
    fun refresh() {
        setPaginationStatus(PaginationStatus.REFRESHING)
        loadChattingPage(null)
    }

    fun onPermissionRationale(permissionRequest: PermissionRequest) {
        Logger2.debug("rationale for permission: $permissionRequest")
        chattingView.showDialogWindow(createRationaleDialog(permissionRequest))
    }

    fun onPermissionNeverAskAgain() {
        Logger2.debug("never ask for permission")
        // Passes the literal camera label to the permission dialog.
        chattingView.showDialogWindow(createPermissionDialog("카메라"))
    }
}
