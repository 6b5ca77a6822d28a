/*
 * Shows the options screen for a chat room with one other member: avatar, nickname, a notification
 * switch, a block switch, report and leave. onCreate reads the member ID and room ID from the
 * intent and finishes at once if either is invalid. Otherwise it wires the listeners and starts
 * observing room state from FbMessageDatabase and the member profile from MemberProfileViewModel.
 * Each switch toggle sends a request on the IO scheduler and disables the switch until the call
 * ends. It flips the switch back if the server refuses or the call fails. Leaving the room shows
 * progress, finishes on success and posts a MessageDeleteEvent.
 */
package com.kotlin.activity

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.StringUtils2
import com.valravo.sister.view.HealingToggleButton
import com.kotlin.bindActivityView
import com.kotlin.dialog.ReportDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.enumeration.MessageBlockType
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MessageBlockRequest
import com.kotlin.model.MessageBlockSingleResultModel
import com.kotlin.model.MessagePushRequest
import com.kotlin.model.MessageRoomDeleteRequest
import com.kotlin.util.FbMessageDatabase
import com.kotlin.util.logError
import com.kotlin.util.showToast
import com.kotlin.viewmodels.MemberProfileViewModel
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.Disposable
import app.event.MessageDeleteEvent
import app.event.TargetedEventBus
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import community.strings.CommunityScreenLabels

class UserMessageInfoActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra keys read in onCreate; the caller must pass a non-blank room ID and a
         * positive member ID or the screen closes at once.
         */
        val EXTRA_MESSAGE_ROOM_ID = "EXTRA_MESSAGE_ROOM_ID"
        val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
    }
    private val alarmSwitch by bindActivityView<HealingToggleButton>(R.id.alarm_switch)
    private val blockSwitch by bindActivityView<HealingToggleButton>(R.id.block_switch)
    private val reportBtn by bindActivityView<View>(R.id.report_title)
    private val exitBtn by bindActivityView<View>(R.id.exit_btn)
    private val userImage by bindActivityView<CircleImageView>(R.id.user_image)
    private val userNickname by bindActivityView<TextView>(R.id.user_nickname)
    /**
     * -1 means "not supplied"; onCreate finishes for any value of 0 or less before anything reads
     * the view model.
     */
    private var memberId = -1L
    private var messageRoomId = ""
    /**
     * Lazy so the factory gets memberId after onCreate has read it from the intent; building it at
     * construction would capture -1.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, MemberProfileViewModel.MemberProfileViewModelFactory(memberId))
                .get(MemberProfileViewModel::class.java)
    }
    private val viewModel: MemberProfileViewModel get() = viewModelLazy.value
    private fun bindMessageState() {
        FbMessageDatabase.observeBlockedStatus(messageRoomId) {
            blockSwitch.isChecked = it
        }
        FbMessageDatabase.observeAlarmSwitch(messageRoomId) {
            // The switch shows the negation of the observed value, which matches
            // onAlarmSwitchChanged sending isChecked.not() to the server.
            alarmSwitch.isChecked = it.not()
        }
        viewModel.memberData.observe(this) {
            bindMemberProfile(it)
        }
    }
    /**
     * Does nothing when memberData is null. Otherwise it loads the medium-scaled image, with the
     * unscaled profile image URL as a thumbnail request, and shows the nickname.
     */
    private fun bindMemberProfile(memberData: Member?) = memberData?.run {
        Glide.with(this@UserMessageInfoActivity)
                .load(ImageScaleType.medium.toScaledUrl(profileImage))
                .thumbnail(Glide.with(activityContext).load(profileImage))
                .into(userImage)
        userNickname.text = getNickName()
    }
    private fun onDeleteRoomSubscribe(disposable: Disposable) {
        showDefaultProgress()
    }
    private fun onDeleteRoomTerminate() {
        hideLoading()
    }
    /**
     * A false succeeded shows the server's reason and keeps the screen open; any other value
     * closes the screen and notifies listeners through TargetedEventBus.
     */
    private fun onDeleteRoomResult(data: ResultModel) {
        when(data.succeeded) {
            false -> showToast(data.reason)
            else -> {
                finish()
                TargetedEventBus.post(MessageDeleteEvent())
            }
        }
    }
    private fun onDeleteRoomError(e: Throwable) {
        logError(e)
    }
    /**
     * The request carries isChecked.not(), so checking the switch sends false and unchecking sends
     * true. The analytics label is release when checked and use when unchecked.
     */
    private fun onAlarmSwitchChanged(button: CompoundButton?, isChecked: Boolean) {
        ApiServices.instance.messageService()
                .pushMessage(MessagePushRequest(memberId, isChecked.not()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onAlarmSubscribe(button, it) }
                .doAfterTerminate { onAlarmTerminate(button) }
                .subscribe({
                    onAlarmResult(button, isChecked, it)
                }, {
                    onAlarmError(button, isChecked, it)
                })
        Analytics.sendEvent(CommunityEventLabels.chatRoomOption,
                ClickEventLabels.notificationRelease,
                if (isChecked) CommunityScreenLabels.release else CommunityScreenLabels.use
        )
    }
    /**
     * The switch stays disabled from subscription until doAfterTerminate re-enables it on success
     * or error, so a second toggle cannot start a parallel request.
     */
    private fun onAlarmSubscribe(button: CompoundButton?, disposable: Disposable) {
        button?.isEnabled = false
    }
    private fun onAlarmTerminate(button: CompoundButton?) {
        button?.isEnabled = true
    }
    /**
     * On refusal the switch is set back to its state before the toggle and the reason is shown;
     * success leaves it as the user set it.
     */
    private fun onAlarmResult(button: CompoundButton?, isChecked: Boolean, data: ResultModel) {
        when(data.succeeded) {
            false -> {
                button?.isChecked = isChecked.not()
                showToast(data.reason)
            }
            true -> Unit
        }
    }
    private fun onAlarmError(button: CompoundButton?, isChecked: Boolean, e: Throwable) {
        button?.isChecked = isChecked.not()
        logError(e)
    }
    /**
     * Unlike the alarm switch, this sends isChecked unchanged, together with
     * MessageBlockType.MEMBER and memberId; a refusal or error reverts the switch the same way.
     */
    private fun onBlockSwitchChanged(button: CompoundButton?, isChecked: Boolean) {
        ApiServices.instance.messageService()
                .updateMessageBlock(MessageBlockRequest(MessageBlockType.MEMBER, memberId, isChecked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onBlockSubscribe(button, it) }
                .doAfterTerminate { onBlockTerminate(button) }
                .subscribe({
                    onBlockResult(button, isChecked, it)
                }, {
                    onBlockError(button, isChecked, it)
                })
        Analytics.sendEvent(CommunityEventLabels.chatRoomOption,
                ClickEventLabels.block,
                if (isChecked) CommunityScreenLabels.blockItem else CommunityScreenLabels.allow
        )
    }
    private fun onBlockSubscribe(button: CompoundButton?, disposable: Disposable) {
        button?.isEnabled = false
    }
    private fun onBlockTerminate(button: CompoundButton?) {
        button?.isEnabled = true
    }
    private fun onBlockResult(button: CompoundButton?, isChecked: Boolean, data: MessageBlockSingleResultModel) {
        if (data.succeeded.not()) {
            showToast(data.reason)
            button?.isChecked = isChecked.not()
        }
    }
    private fun onBlockError(button: CompoundButton?, isChecked: Boolean, e: Throwable) {
        button?.isChecked = isChecked.not()
        logError(e)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(getString(R.string.detail_section_title), true)
        setContentView(R.layout.activity_user_message_info)
        memberId = intent.getLongExtra(EXTRA_MEMBER_ID, -1L)
        messageRoomId = intent.getStringExtra(EXTRA_MESSAGE_ROOM_ID) ?: ""
        // Both checks must pass; on failure the activity closes before any listener or observer is
        // attached, so the view model is never built with an invalid ID.
        if(memberId <= 0 || StringUtils2.isBlank(messageRoomId)) {
            finish()
            return
        }
        // The activity itself is the click listener; onClick dispatches by view identity.
        reportBtn.setOnClickListener(this)
        userImage.setOnClickListener(this)
        exitBtn.setOnClickListener(this)
        alarmSwitch.setOnCheckChangedListener(::onAlarmSwitchChanged)
        blockSwitch.setOnCheckChangedListener(::onBlockSwitchChanged)
        bindMessageState()
    }
    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            // Falls back to an empty URL when the profile has not loaded yet.
            userImage -> AppRouter.openPhotoViewerUrl(this, viewModel.memberData.value?.profileImage ?: "")
            reportBtn -> {
                // A non-numeric room ID becomes 0. The member ID and nickname are null until the
                // profile has loaded.
                val reportDialog = ReportDialog(this, EntityType.MSG, messageRoomId.toLongOrNull()?: 0L, viewModel.memberData.value?.id, viewModel.memberData.value?.getNickName())
                reportDialog.show()
            }
            exitBtn -> {
                // The delete request is keyed by memberId, not by messageRoomId.
                ApiServices.instance.messageService()
                        .deleteChatRoom(MessageRoomDeleteRequest(memberId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { onDeleteRoomSubscribe(it) }
                        .doAfterTerminate { onDeleteRoomTerminate() }
                        .subscribe({
                            onDeleteRoomResult(it)
                        }, {
                            onDeleteRoomError(it)
                        })
                Analytics.sendEvent(CommunityEventLabels.chatRoomOption,
                        ClickEventLabels.chatRoomLeave, null)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(CommunityMiscLabels.memoChatRoomOption)
    }
}
