/*
 * Shows a one-to-one message thread between the signed-in member and a recipient, and sends text
 * and image messages into it. onCreate checks the intent, derives the room id from both member ids
 * and wires up the list, input and buttons. It then loads the recipient and signs in to Firebase
 * with a custom token; only after that are listeners attached for the first page, new messages,
 * read times, member metadata, mute state and block state. A sent message is shown at once as a
 * local copy; the server result either marks it failed by uid or arrives through the new-message
 * listener and replaces it. MessageAdapter keeps entries newest first with date headers, and the
 * reversed layout draws the newest at the bottom.
 */
package com.kotlin.activity

import app.analytics2.FirebaseTracker
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.AbsImageChooseActivity
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseError
import com.kotlin.bindActivityView
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.enumeration.MessageType
import com.kotlin.extension.addAtIndexNonNull
import com.kotlin.extension.addNonNull
import com.kotlin.extension.addTo
import com.kotlin.extension.copyToTempFile
import com.kotlin.extension.getImageSize
import com.kotlin.extension.hide
import com.kotlin.extension.isGreater
import com.kotlin.extension.isLessOrEqual
import com.kotlin.extension.isLessOrEqualLong
import com.kotlin.extension.show
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.ImageMessageRequest
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.Message
import com.kotlin.model.MessageProfileRefreshRequest
import com.kotlin.model.MessageReadRequest
import com.kotlin.model.MessageRequest
import com.kotlin.model.TextMessageRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.util.ActivityTracker
import com.kotlin.util.AppUtil
import com.kotlin.util.DateFormats
import com.kotlin.util.FbMessageDatabase
import com.kotlin.util.Hashing
import com.kotlin.util.LimitedList
import com.kotlin.util.MessageUserImages
import com.kotlin.view.MessageMineView
import com.kotlin.view.MessageRecipientView
import com.kotlin.view.NewMessageFloatingButton
import com.kotlin.viewmodels.ImageUploadViewModel
import app.event.MessageDeleteEvent
import app.event.TargetedEvent
import app.event.TargetedEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import app.animation.BaseViewHolder
import app.animation.WeakHeaderFooterList
import watcher.SimpleTextWatcher

/**
 * The onImageReady and onImagesSelected overrides below turn images delivered by the base class
 * into image messages, and the camera and photo buttons start those flows.
 */
class MessageDetailActivity : AbsImageChooseActivity() {

    /**
     * Read from the intent in onCreate and replaced by the id of the parcelled member when one is
     * passed; a value of 0 or less with no member makes onCreate finish.
     */
    var recipientMemberId: Long? = null
    var recipientMember: Member? = null
    /**
     * Cursor for the next older page: the createTime of the oldest message in the last full page,
     * or null once a page came back short, which stops loadOlderMessages.
     */
    var nextLoadTime: Long? = null
    private var isBlocked = false
    /**
     * Set from observeDeletedTime and passed to every fetchMessages call; it is also the start
     * time for listenNewMessages when the first page is empty.
     */
    var oldestMessageKey: Long? = null
    /**
     * Newest message received from the recipient, kept so onResume can send a read receipt for
     * messages that arrived while the screen was in the background.
     */
    private var latestMessage: Message? = null

    private val editText by bindActivityView<EditText>(R.id.message_edit_text)
    private val recyclerView by bindActivityView<RecyclerView>(R.id.recycler_view)
    private val send by bindActivityView<View>(R.id.send)
    private val emptyMsg by bindActivityView<TextView>(R.id.empty_text)
    private val scrollToBottom by bindActivityView<NewMessageFloatingButton>(R.id.scroll_to_bottom)
    private val cameraBtn by bindActivityView<View>(R.id.camera_btn)
    private val photoBtn by bindActivityView<View>(R.id.photo_btn)

    val messageAdapter = MessageAdapter()
    /**
     * Derived in onCreate from both member ids; sendMessage refuses to send while it is still
     * blank.
     */
    private var chatRoomId :String = ""
    /**
     * Passed to every recipient row and to the new-message button; loadRecipientMember replaces it
     * with the loaded member's image.
     */
    var recipientProfileImage: String? = ""

    /**
     * Holds a mixed list, newest first: Message rows, Long date headers and a String header for
     * the blocked notice. A date header sits after the messages of its day in the list, and the
     * reversed layout draws it above them. Each mutation notifies the affected range and then
     * calls MessageUserImages.updateUserImageVisibility on the list.
     */
    inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = WeakHeaderFooterList<Any>()
        /**
         * Counts only Message entries, so date and notice headers are left out; it filters the
         * whole list on every read.
         */
        val messageCount: Int
        get() {
            return items.filterIsInstance<Message>().size
        }

        private val VIEW_TYPE_MINE = 1
        private val VIEW_TYPE_RECIPIENT = 2
        private val VIEW_TYPE_DATE = 3
        private val VIEW_TYPE_NOTICE = 4
        /**
         * Set by setBlocked; while true, addMessage drops every message, both sent and received.
         */
        private var isInputBlocked = false

        /**
         * Appends a page, given oldest first, to the older end of the list and adds a date header
         * whenever the day changes. fromBottom means the page reaches the start of the history, so
         * its oldest message also gets a header. Example: empty list, page A(day 1), B(day 1),
         * C(day 2), fromBottom true gives [C, C's time, B, A, A's time].
         */
        private fun mergeMessages(messages: List<Message>?, fromBottom: Boolean) {
            // An empty final page adds no messages, but the oldest listed message still needs the
            // header for its day, which is its own createTime.
            if (messages.isNullOrEmpty() && fromBottom && items.isNotEmpty() && items.lastOrNull() is Message) {
                val message = items.lastOrNull() as? Message
                items.addNonNull(message?.createTime)
                return
            }
            if (messages == null) return
            val messageOnlyList = items.filterIsInstance<Message>()
            // Starts from the oldest message already listed, so the first day change is checked
            // against it; 0 turns the comparison off.
            var lastTime: Long = messageOnlyList.lastOrNull()?.createTime ?: 0L
            // Items are kept newest first, so the page is walked from its newest message
            for ((i, message) in messages.reversed().withIndex()) {
                // After reversal, the last index is the oldest message of the page.
                val isLastMessage = i == messages.lastIndex
                if (fromBottom && isLastMessage) {
                    val messageTime =  message.createTime?: lastTime
                    if (lastTime > 0 && !DateFormats.isSameDay(lastTime, messageTime)) {
                        items.addNonNull(lastTime)
                    }
                    items.add(message)
                    items.addNonNull(message.createTime)
                } else {
                    // lastTime, not the current message's time, becomes the header: it closes off
                    // the newer day after that day's last entry, and the current message then
                    // opens its own day.
                    if (lastTime > 0 && !DateFormats.isSameDay(
                            lastTime,
                            message.createTime ?: lastTime
                        )
                    ) {
                        items.addNonNull(lastTime)
                        items.add(message)
                    } else {
                        items.add(message)
                    }
                }
                // A message without createTime resets lastTime to 0, so the next message adds no
                // header.
                lastTime = message.createTime ?: 0
            }
        }

        /**
         * Notifies only the positions that updateUserImageVisibility returns as changed.
         */
        private fun notifyChangedIndexes() {
            for (idx in MessageUserImages.updateUserImageVisibility(items)) {
                notifyItemChanged(idx)
            }
        }

        /**
         * Removes a message and, when it was the only one of its day, also the date header that
         * follows it.
         */
        fun removeMessage(message: Message?) {
            message?: return
            val i = items.indexOf(message)
            if (i < 0) return
            // The next entry is this day's header and the previous entry is no message of the same
            // day (a header, or nothing at index -1). Removing i+1 first keeps index i valid.
            if (items.getOrNull(i + 1) is Long && items.getOrNull(i - 1) !is Message) {
                remove(i + 1)
                remove(i)
            } else {
                remove(i)
            }
            notifyChangedIndexes()
        }

        /**
         * Ignores indexes outside the list, so removeMessage can pass i+1 without checking bounds.
         */
        private fun remove(i :Int) {
            if(i in 0 until items.size){
                items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        /**
         * idx is a newest-first position; idx equal to the size appends at the oldest end.
         */
        private fun insertMessageAt(message: Message, idx: Int) {
            if (idx < 0 || idx > items.size) return
            // The first message always gets a header: inserting the time and then the message at
            // the same idx leaves [message, header].
            if (messageCount == 0) {
                items.addAtIndexNonNull(idx,message.createTime)
                items.add(idx, message)
                notifyItemRangeInserted(idx, 2)
                notifyChangedIndexes()
                return
            }
            // A non-message at idx, such as a header, gives no time, so the message is inserted
            // alone.
            val currentMessage = items.getOrNull(idx) as? Message
            val currentTime = currentMessage?.createTime
            val messageTime = message.createTime
            // When the day differs from the message at idx, the new message gets its own date
            // header right after it.
            if (currentTime != null && messageTime != null && !DateFormats.isSameDay(
                    currentTime,
                    messageTime
                )
            ) {
                items.addAtIndexNonNull(idx,message.createTime)
                items.add(idx, message)
                notifyItemRangeInserted(idx, 2)
                notifyChangedIndexes()
            } else {
                items.add(idx, message)
                notifyItemInserted(idx)
                notifyChangedIndexes()
            }
        }

        /**
         * Replaces the whole list with one page; used for the first page, which listenMessages
         * loads again when the deleted time changes.
         */
        fun setMessages(messages: List<Message>?, fromBottom: Boolean) {
            this.items.clearData()
            mergeMessages(messages, fromBottom)
            // The changed indexes are not notified one by one because notifyDataSetChanged redraws
            // every row.
            MessageUserImages.updateUserImageVisibility(items)
            notifyDataSetChanged()
        }

        /**
         * Moves the single read mark to the newest of the current member's uploaded messages
         * created at or before lastReadTime. All shown marks are cleared first, and because the
         * list is newest first the second loop stops at the newest match. A null time leaves the
         * marks as they are.
         */
        fun markReadUpTo(lastReadTime: Long?) {
            lastReadTime ?: return
            for ((i, item) in items.withIndex()) {
                if (item is Message && item.isReadMarkVisible) {
                    item.isReadMarkVisible = false
                    notifyItemChanged(i)
                }
            }
            for ((i, item) in items.withIndex()) {
                if (item !is Message) continue

                val createTime = item.createTime ?: continue
                // The !! relies on onCreate having finished the activity when no user was signed
                // in.
                if (item.memberId != null && item.memberId == MemberManager.getUser()!!
                        .id && item.isUploadedOnServer() && createTime <= lastReadTime
                ) {
                    item.isReadMarkVisible = true
                    notifyItemChanged(i)
                    break
                }
            }
        }


        override fun getItemCount(): Int = items.size

        /**
         * Own and recipient messages get different views by comparing memberId with the current
         * user; Long entries are date headers and String entries are the blocked notice.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items.getOrNull(position)
            if (item is Message) {
                return if (item.memberId != null && item.memberId == MemberManager.getUser()!!
                        .id
                ) VIEW_TYPE_MINE else VIEW_TYPE_RECIPIENT

            } else if (item is Long) {
                return VIEW_TYPE_DATE
            } else if (item is String) {
                return VIEW_TYPE_NOTICE
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Reads the holder's current position instead of the bound one and derives the view
            // type again from it.
            val curPosition = holder.adapterPosition
            val item = items.getOrNull(curPosition)
            val viewType = getItemViewType(curPosition)
            if (viewType == VIEW_TYPE_MINE) {
                val message = item as? Message
                (holder.itemView as? MessageMineView)?.setData(message)
            } else if (viewType == VIEW_TYPE_RECIPIENT) {
                val message = item as? Message
                (holder.itemView as? MessageRecipientView)?.setData(message, recipientProfileImage)
            } else if (viewType == VIEW_TYPE_DATE && item is Long) {
                (holder.itemView as? TextView)?.text =
                    DateFormats.formatYearMonthDate(item)
            }
            // Binding any of the last five positions, which are the oldest rows at the top of the
            // reversed list, requests the next older page. Example: with 30 items, positions 25 to
            // 29. loadOlderMessages ignores the call while a load is running or when no page is
            // left.
            if (itemCount > 0 && curPosition >= itemCount - 5) {
                loadOlderMessages()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Own rows get retry and delete actions. Both lambdas look up the message by
            // adapterPosition at click time, not at creation, so they act on whatever row the
            // holder shows then.
            return if (viewType == VIEW_TYPE_MINE) {
                val mineHolder = MineViewHolder(MessageMineView(activityContext))
                // Retry removes the failed copy and sends its content again under a new random
                // uid, matching the type by enum name; a type matching no enum value is only
                // removed.
                mineHolder.bindRetryDelete({
                    val m =
                        items.getOrNull(mineHolder.adapterPosition) as? Message
                    removeMessage(m)
                    when (MessageType.values().firstOrNull { it.name == m?.type }) {
                        MessageType.TEXT -> {
                            sendMessage(
                                TextMessageRequest(
                                    UUID.randomUUID().toString(),
                                    m?.message,
                                    recipientMemberId
                                )
                            )
                        }
                        MessageType.IMAGE -> {
                            sendMessage(
                                ImageMessageRequest(
                                    UUID.randomUUID().toString(),
                                    recipientMemberId,
                                    null,
                                    m?.uploadingImageUri
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }, {
                    // Delete only removes the local row; nothing is sent to the server.
                    val m = items.getOrNull(mineHolder.adapterPosition) as? Message
                    removeMessage(m)
                })
            } else if (viewType == VIEW_TYPE_RECIPIENT) {
                val recipientView = MessageRecipientView(activityContext)
                BaseViewHolder(recipientView)
            } else if (viewType == VIEW_TYPE_DATE) {
                val dateView = TextView(activityContext)
                dateView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dateView.typeface =
                    ResourcesCompat.getFont(activityContext, R.font.notosans_regular_hestia)
                dateView.setPadding(0, AppUtil.dpToPx(14), 0, AppUtil.dpToPx(14))
                dateView.maxLines = 1
                dateView.gravity = Gravity.CENTER_HORIZONTAL
                dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                dateView.setTextColor(ContextCompat.getColor(activityContext, R.color.color_888888))
                BaseViewHolder(dateView)
            } else if (viewType == VIEW_TYPE_NOTICE) {
                val dateView = TextView(activityContext)
                dateView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dateView.setPadding(0, AppUtil.dpToPx(25), 0, 0)
                dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                dateView.typeface =
                    ResourcesCompat.getFont(activityContext, R.font.notosans_regular_hestia)
                dateView.gravity = Gravity.CENTER_HORIZONTAL
                dateView.setTextColor(ContextCompat.getColor(activityContext, R.color.salmon))
                // The notice text comes from a string resource; the String stored in the list only
                // selects this row type.
                dateView.text = getString(R.string.recipient_blocked_message)
                BaseViewHolder(dateView)
            } else {
                // Any other view type gets an empty placeholder view.
                BaseViewHolder(View(activityContext))
            }
        }

        /**
         * Appends an older page at the end and notifies only the added range, including any
         * headers mergeMessages added.
         */
        fun appendMessages(messages: List<Message>?, fromBottom: Boolean) {
            val curItemCount = items.size
            mergeMessages(messages, fromBottom)
            MessageUserImages.updateUserImageVisibility(items)
            if (items.size > curItemCount) {
                notifyItemRangeInserted(curItemCount, items.size - curItemCount)
            }
        }

        /**
         * Inserts one message. With groupWithHistory it goes before the first listed message that
         * is not newer, so messages arriving out of order stay sorted; otherwise it goes at
         * position 0, the bottom. onAdded runs afterwards.
         */
        fun addMessage(message: Message?, groupWithHistory: Boolean, onAdded: (() -> Unit)?) {
            message?: return
            if (isInputBlocked) return

            val messageTime = message.createTime

            if (groupWithHistory && messageTime != null && messageCount > 0) {
                val size = items.size

                if (size > 0) {
                    var i: Int = 0
                    do {
                        val item = items.getOrNull(i)
                        if (item is Message) {
                            val currentTime = item.createTime
                            // Example: listed times 12:05 then 12:00 and a new message at 12:03.
                            // Index 0 is newer, index 1 is not, so the message is inserted at 1,
                            // giving 12:05, 12:03, 12:00.
                            if ((currentTime != null && currentTime.isLessOrEqualLong(messageTime)) || i == items.size - 1) {
                                insertMessageAt(message, i)
                                break
                            }
                        }
                    } while (++i < size)
                }
            } else
                insertMessageAt(message, 0)

            onAdded?.invoke()
        }

         /**
          * Adds the notice header only once; unblocking redraws everything because clearHeaders
          * removes it.
          */
         fun setBlocked(blocked: Boolean) {
             isInputBlocked = blocked
             if (blocked) {
                 if (items.headerCount() == 0) {
                     items.addHeader("차단", true)
                     notifyItemInserted(0)
                 }
             } else {
                 items.clearHeaders()
                 notifyDataSetChanged()
             }
        }

         /**
          * Flags the first message with this uid so that its row is redrawn as failed.
          */
         fun markSendFailed(uid: String?) {
             uid?: return
            for ((i, item) in items.withIndex()) {
                if (item is Message && item.uid == uid) {
                    item.isSendFailed = true
                    notifyItemChanged(i)
                    break
                }
            }
        }

         /**
          * Runs when the server copy of one of the current member's messages arrives: the matching
          * local copy is removed and the server copy is inserted in time order. The break right
          * after stops iterating over the changed list.
          */
         fun onSendFinished(sendFinishedMessage: Message) {
            if(items.isEmpty()) return
            for (item in items) {
                if (item is Message && item.checkEqual(sendFinishedMessage)) {
                    removeMessage(item)
                    addMessage(sendFinishedMessage, true, null)
                    break
                }
            }

        }

    }

    /**
     * Keeps the own-message view so the adapter can attach retry and delete callbacks;
     * bindRetryDelete returns the holder so onCreateViewHolder can return it directly.
     */
    private class MineViewHolder(private val mineView: MessageMineView) : RecyclerView.ViewHolder(mineView) {
        fun bindRetryDelete(
            onClickRetry: () -> Unit,
            onClickDelete: () -> Unit
        ): MineViewHolder {
            mineView.setOnClickRetryDeleteListener(onClickRetry, onClickDelete)
            return this
        }

    }

    /**
     * Stops a second older-page fetch from starting while one is running; both callbacks clear it.
     */
    private var isLoadingOlder = false

    /**
     * Fetches up to 40 messages before nextLoadTime. A page of fewer than 40 ends paging:
     * nextLoadTime becomes null, and the page is merged with fromBottom so its oldest message gets
     * a date header. Example: 40 returned sets the cursor to the first, oldest, entry's time; 12
     * returned stops further loads.
     */
    private fun loadOlderMessages() {
        if (isLoadingOlder) return
        val nextLoadTime = nextLoadTime ?: return
        isLoadingOlder = true
        FbMessageDatabase
            .fetchMessages(chatRoomId, oldestMessageKey, nextLoadTime, 40, { error: DatabaseError? ->
                isLoadingOlder = false
                AppUtil.logException(Exception(error?.message))
                AppUtil.showToast("쪽지를 불러오는대 실패하였습니다.")
            }, {
                isLoadingOlder = false
                this.nextLoadTime = if (it.size < 40) null else it[0].createTime
                messageAdapter.appendMessages(it, it.size < 40)
            })

    }

    /**
     * Loads the recipient even when it came in the intent, and moves on to Firebase sign-in only
     * on success; the progress shown here is hidden on failure or later by the message listeners.
     */
    private fun loadRecipientMember() {
        showProgress(getString(R.string.loading_chat_message))
        ApiServices.instance.oldUserService().getMemberById(recipientMemberId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!it.isSucceeded){
                AppUtil.showToastRes(R.string.network_error_message)
                hideLoading()
            }
            else{
                recipientMember = it.data as Member
                recipientProfileImage = recipientMember!!.profileImage
                setupActionBar(recipientMember!!.getNickName(), true)
                setupHeaderButton()
                refreshAuthToken(true)
            }
        }, {
            AppUtil.logException(it)
            hideLoading()
        })
    }


    /**
     * Set when the first page arrives, so the read-mark observer and the new-message listener are
     * attached only once, even though the first page can load again.
     */
    private var isListeningNewMessages = false

    /**
     * Loads a first page of 20 messages each time observeDeletedTime reports; it receives
     * loadFirstPage directly, plus a time callback that first stores the time in oldestMessageKey.
     * The page handler resets the list, sends a read receipt for the newest message and, on its
     * first run, starts the read-mark observer and the new-message listener from that message's
     * time. Separately, if the stored nickname or image differs from the loaded recipient, the
     * server is asked to refresh the message profile.
     */
    private fun listenMessages() {
        val errorHandler: (DatabaseError?) -> Unit = {
            hideLoading()
            AppUtil.logException(Exception(it?.message))
            AppUtil.showToast("쪽지를 불러오는대 실패하였습니다.")
        }
        // A full page of 20 means older messages may exist, so the oldest entry's time becomes the
        // cursor; a shorter page means the start of the history was reached. Example: 7 messages
        // give nextLoadTime null and fromBottom true.
        val messagesHandler: (List<Message>) -> Unit = {
            hideLoading()
            nextLoadTime = if (it.size < 20) null else it[0].createTime
            messageAdapter.setMessages(it, it.size < 20)
            if (!isListeningNewMessages) observeReadMarks()
            sendReadReceipt(it.lastOrNull()?.createTime)
            val fromTime = it.lastOrNull()?.createTime ?: oldestMessageKey ?: 0
            if (!isListeningNewMessages) {
                isListeningNewMessages = true
                listenNewMessages(fromTime)
            }
        }
        val loadFirstPage = {
            FbMessageDatabase
                .fetchMessages(chatRoomId, oldestMessageKey, null, 20, errorHandler, messagesHandler)
        }
        FbMessageDatabase.observeDeletedTime(chatRoomId, loadFirstPage) {
            oldestMessageKey = it
            loadFirstPage.invoke()
        }

        FbMessageDatabase.observeMessageUser(chatRoomId) {
            // Profile checks wait until the recipient has loaded; reports that come before are
            // dropped.
            val member = recipientMember ?: return@observeMessageUser
            if (it.checkNicknameThumbnailDifferent(
                    member.getNickName(),
                    member.profileImage ?: ""
                )
            ) {
                ApiServices.instance.messageService().refreshMessageProfile(
                    MessageProfileRefreshRequest(member.id)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!it.succeeded) {
                            AppUtil.showToast(it.reason)
                        }
                    }, {
                        AppUtil.logException(it)
                    })

            }
        }
    }

    /**
     * Receives messages from fromTime on, for the lifetime of the activity's lifecycle. Own
     * messages only replace their local copies. Recipient messages are inserted in order; the list
     * follows them to the bottom when the first visible position is 0 or 1 and otherwise shows
     * them on the floating button. They are then marked read if the app is in the foreground.
     */
    private fun listenNewMessages(fromTime: Long) {
        FbMessageDatabase.listenMessage(lifecycle, chatRoomId,
            fromTime) {
            if (MemberManager.getUser()?.id == it.memberId) {
                messageAdapter.onSendFinished(it)
            } else {
                messageAdapter.addMessage(it, true) {
                    val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    if (firstVisibleItem != null && firstVisibleItem.isLessOrEqual(1)) {
                        recyclerView.scrollToPosition(0)
                    } else {
                        scrollToBottom.setData(
                            recipientMember?.getNickName(),
                            recipientProfileImage,
                            it.message
                        )
                        scrollToBottom.visibility = View.VISIBLE
                    }

                }
                latestMessage = it
                markLatestMessageRead()
            }
        }
    }

    /**
     * Sends a read receipt for the latest recipient message, but only while ActivityTracker
     * reports the app in the foreground; onResume calls it again for messages received while away.
     */
    private fun markLatestMessageRead() {
        latestMessage?.let {
            if (ActivityTracker.foreground) {
                sendReadReceipt(it.createTime)
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.send -> {
                val content: String = editText.text.toString()
                if(content.isEmpty()) return
                // The input is cleared through onSendSuccess, which sendMessage runs only after
                // its guards pass, so text refused by the room, validity or rate checks stays in
                // the box.
                sendMessage(
                    TextMessageRequest(
                        UUID.randomUUID().toString(),
                        content,
                        recipientMemberId
                    )
                ) {
                    editText.setText("")
                }

            }
            R.id.scroll_to_bottom -> {
                recyclerView.scrollToPosition(0)
            }
            R.id.camera_btn -> {
                checkStoragePermission()
                Analytics.sendEvent(CommunityEventLabels.memoChatRoom, ClickEventLabels.photoCaptureButton, null)
            }
            R.id.photo_btn->{
                openGallery()
                Analytics.sendEvent(CommunityEventLabels.memoChatRoom, ClickEventLabels.photoSelectButton, null)
            }
        }
    }

    /**
     * Logs the send with both member ids and a type label: one label for images, another for every
     * other type.
     */
    private fun logSendEvent(request: MessageRequest) {
        FirebaseTracker.newEvent("send_message")
            .putLong("send_member_id", MemberManager.getUser()?.id)
            .putLong("recieve_member_id", request.recipientMemberId)
            .putString("type", if (request.type == MessageType.IMAGE) "이미지" else "글")
            .send()
    }

    /**
     * Shows the message at once as a local copy, then sends it: text goes straight to postMessage,
     * and images are uploaded first. The copy carries the current member's id, the current time
     * and isOnSending, and is inserted at the bottom without sorting; later it is replaced by the
     * server copy or marked failed by uid. onSendSuccess runs once the request is dispatched, not
     * when the server answers.
     */
    fun sendMessage(request: MessageRequest, onSendSuccess: (() -> Unit)?=null) {
        if (chatRoomId.isBlank()) return
        if (!request.isValid()) {
            AppUtil.showToast("쪽지를 전송할 수 없습니다.")
            return
        }
        // Example: sends at 0, 300, 600, 900 and 1200 ms; a sixth at 1500 ms comes 1500 ms after
        // the fifth latest and is refused, while one at 2100 ms passes. With fewer than five
        // recorded sends, the comparison is against 0 and passes.
        val now = System.currentTimeMillis()
        // Refuse a sixth message within two seconds of the fifth latest one
        if (now - (if (recentSendTimes.lastIndex >= 4) recentSendTimes[4] else 0L) < 2000) {
            AppUtil.showToast(getString(R.string.message_send_time_limit_toast))
            return
        }
        // Only accepted sends are recorded, newest first, so index 4 is the fifth latest.
        recentSendTimes.add(0, now)

        val message = request.toMessage()
        message.memberId = MemberManager.getUser()!!.id
        message.createTime = now
        message.isOnSending = true
        messageAdapter.addMessage(message, false) {
            recyclerView.scrollToPosition(0)
        }
        when (request.type) {
            MessageType.TEXT -> {
                sendMessageRequest(request)

            }
            MessageType.IMAGE -> {
                uploadImage((request as ImageMessageRequest))
            }
            else -> {
            }
        }

        logSendEvent(request)
        onSendSuccess?.invoke()
        // The analytics event with the text length is sent only for requests that carry text.
        val text = request.message
        if (text != null && text.length.isGreater(0)) {
            Analytics.sendEvent(
                    CommunityEventLabels.memoChatRoom,
                    ClickEventLabels.memoSend,
                    (request.message?.length ?: 0).toString()
            )
        }
    }

    /**
     * Send times, newest first, for the rate check in sendMessage; created with a limit of 5.
     */
    private val recentSendTimes = LimitedList<Long>(5)
    /**
     * Tells the server that the recipient's messages up to this time were read; a null time sends
     * nothing, and the success handler does nothing.
     */
    private fun sendReadReceipt(time: Long?) {
        time?: return
        ApiServices.instance.messageService().markMessageRead(
            MessageReadRequest(recipientMemberId, time)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeSuccess { }
    }

    /**
     * Holds only the image upload subscriptions, which onDestroy disposes.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private val messageViewModel: ImageUploadViewModel by viewModels()

    /**
     * Posts a text request, or an image request whose imageUrl is set. A refusal or an error marks
     * the local copy failed by uid; success changes nothing here, because the confirmed message
     * arrives through listenNewMessages.
     */
    private fun sendMessageRequest(
        request: MessageRequest
    ) {
        ApiServices.instance.messageService().postMessage(
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!it.succeeded) {
                AppUtil.showToast(it.reason)
                messageAdapter.markSendFailed(request.uid)
           }
        }, {
            messageAdapter.markSendFailed(request.uid)
            AppUtil.logException(it)
        })
    }

    /**
     * Copies the picked image to a temporary file, uploads it as a message image and posts the
     * message with the first returned URL; a failed or empty upload marks the local copy failed.
     */
    private fun uploadImage(request: ImageMessageRequest) {
        request.tempImageUri?.copyToTempFile()?.let { file ->
            messageViewModel.uploadFiles(this, ImageUploadType.MSG, file).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe({
                if(it.isSucceeded&&it.data.isNotEmpty()) {
                    request.imageUrl = it.data[0]
                    sendMessageRequest(request)
                }
                else  messageAdapter.markSendFailed(request.uid)

            }, {
                AppUtil.logException(it)
                messageAdapter.markSendFailed(request.uid)
            }).addTo(disposables)

        }
    }

    /**
     * Sends one image as a single message, with its size read from the Uri.
     */
    override fun onImageReady(uri: Uri) {
        uri?: return
        sendMessage(
            ImageMessageRequest(
                UUID.randomUUID().toString(),
                recipientMemberId,
                null,
                uri
            ).apply {
                this.tempImageSize = uri.getImageSize(this@MessageDetailActivity)
            }
        )
        Analytics.sendEvent(CommunityEventLabels.memoChatRoom, ClickEventLabels.photoSend, null)
    }

    /**
     * Rejects the whole selection when more than five images are picked. Otherwise each image
     * becomes its own message and goes through the rate check on its own, so some can be refused
     * if other messages were sent within the last two seconds.
     */
    override fun onImagesSelected(uris: List<Uri>) {
        super.onImagesSelected(uris)
        if (uris == null || uris.isEmpty()) return
        if (uris.size > 5) {
            AppUtil.showToast(getString(R.string.max_photo_size_limit, 5))
            return
        }
        for (uri in uris) {
            sendMessage(
                ImageMessageRequest(
                    UUID.randomUUID().toString(),
                    recipientMemberId,
                    null,
                    uri
                ).apply {
                    this.tempImageSize = uri.getImageSize(this@MessageDetailActivity)
                }
            )
        }
        Analytics.sendEvent(CommunityEventLabels.memoChatRoom, ClickEventLabels.photoSend, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        // Defaults to 0 when the extra is missing; a parcelled member passed below takes
        // precedence.
        recipientMemberId =
            intent.getLongExtra("extraKeyRecipientMemberId", 0)
        recipientMember =
            intent.getParcelableExtra("extraKeyrecipientMemberModel")
        if (recipientMember != null) {
            recipientMemberId = recipientMember!!.id
            setupActionBar(recipientMember!!.getNickName(), true)
            setupHeaderButton()
        }
        // Leaves with a toast when no member is signed in, or when neither a positive recipient id
        // nor a member was passed.
        if (MemberManager.getUser() == null || (recipientMemberId?.isLessOrEqualLong(0) == true && recipientMember == null)) {
            AppUtil.showToast("잘못된 접근입니다")
            finish()
            return
        }
        // The room id is derived only from the two member ids, so it is the same on every visit to
        // this conversation.
        chatRoomId =
            Hashing.pairNumber(MemberManager.getUser()!!.id, recipientMemberId!!).toString()
        send.setOnClickListener(this)
        scrollToBottom.setOnClickListener(this)
        cameraBtn.setOnClickListener(this)
        photoBtn.setOnClickListener(this)

        // reverseLayout is true: position 0, the newest item, is drawn at the bottom and the list
        // starts there.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = AppUtil.dpToPx(5)
            }
        })
        // Hides the new-message button once the user scrolls back to the bottom row.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollToBottom.visibility != View.VISIBLE) return
                val firstVisibleItem =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                if (firstVisibleItem != null && firstVisibleItem.isLessOrEqual(0)
                ) scrollToBottom.visibility = View.GONE
            }
        })
        // Shows the empty text whenever a full refresh, insertion or removal leaves no Message
        // entries; headers alone count as empty.
        messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                emptyMsg.visibility =
                    if (messageAdapter.messageCount > 0) View.GONE else View.VISIBLE
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                emptyMsg.visibility =
                    if (messageAdapter.messageCount > 0) View.GONE else View.VISIBLE
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                emptyMsg.visibility =
                    if (messageAdapter.messageCount > 0) View.GONE else View.VISIBLE
            }
        })
        recyclerView.adapter = messageAdapter
        // Caps input at 500 characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(500))
        // Shows the send button in place of the camera and photo buttons while the box has text;
        // INVISIBLE keeps the send button's space in the layout.
        editText.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (editable != null && editable.isNotEmpty()) {
                    send.visibility = View.VISIBLE
                    photoBtn.hide()
                    cameraBtn.hide()
                } else {
                    send.visibility = View.INVISIBLE
                    photoBtn.show()
                    cameraBtn.show()
                }
            }
        })
        // A MessageDeleteEvent targeted at this activity closes it.
        TargetedEventBus.getObservable(this, MessageDeleteEvent::class.java.simpleName)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                onMessageDeleted(it)
            }
        // Starts the load chain; the message listeners attach only after the recipient loads and
        // Firebase sign-in succeeds.
        loadRecipientMember()
        setTrackedScreen(ActivityType.MESSAGE_DETAIL)
    }

    private fun onMessageDeleted(event: TargetedEvent<*>) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * cachedRoomId holds this room only between onResume and onPause.
     */
    override fun onPause() {
        FbMessageDatabase.cachedRoomId = ""
        super.onPause()
    }

    /**
     * The button starts hidden and is shown by observeMemberMeta once both members' metadata has
     * arrived; it opens the room info screen.
     */
    private fun setupHeaderButton() {
        rightMenuButton?.run {
            visibility = View.GONE
            setImageResource(R.drawable.ic_toolbar_more)
            setOnClickListener {
                AppRouter.openUserMessageInfo(
                    this@MessageDetailActivity,
                    recipientMemberId,
                    chatRoomId
                )
                Analytics.sendEvent(CommunityEventLabels.memoChatRoom, ClickEventLabels.moreView, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FbMessageDatabase.cachedRoomId = chatRoomId
        markLatestMessageRead()
        Analytics.trackScreen(CommunityMiscLabels.memoChatRoom)
    }

    /**
     * Reacts to both members' metadata: input is blocked when either side has blocked, and the
     * read mark follows the recipient's lastReadTime. Updates where either side is missing are
     * ignored.
     */
    private fun observeMemberMeta() {
        recipientMemberId?.let {
            FbMessageDatabase.listenMsgMetaMembers(
                    lifecycle,
                    chatRoomId,
                    it
            ) { meMeta, youMeta ->
                if (meMeta != null && youMeta != null) {
                    isBlocked = youMeta.block == true || meMeta.block == true
                    // setInputEnabled blocks input when passed true, so passing isBlocked disables
                    // input while blocked.
                    setInputEnabled(isBlocked)
                    messageAdapter.markReadUpTo(youMeta.lastReadTime)
                    rightMenuButton?.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * A true switch clears the title's end icon; false shows the mute icon after the title.
     */
    private fun observeMuteState() {

        FbMessageDatabase.observeAlarmSwitch(chatRoomId) {
            backTitle?.compoundDrawablePadding = AppUtil.dpToPx(5)
            if(it) {
                backTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                backTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_message_mute_icon, 0)
            }
        }

    }

    /**
     * Blocks input when the recipient does not accept messages and no room exists yet; this path
     * never enables input again.
     */
    private fun observeBlockState() {
        FbMessageDatabase.observeRoomExists(chatRoomId) { roomExists ->
            if (recipientMember?.agreeMsg == false && !roomExists)
                setInputEnabled(true)
        }
    }

    /**
     * True disables the box, clears its text, adds the notice row and scrolls to the bottom where
     * the notice sits; false enables input and removes the notice. Both hide the loading
     * indicator.
     */
    private fun setInputEnabled(blocked: Boolean) {
        hideLoading()
        if (blocked) {
            editText.setText("")
            editText.isEnabled = false
            editText.hint = getString(R.string.state_can_not_send_message)
            messageAdapter.setBlocked(true)
            recyclerView.scrollToPosition(0)
        } else {
            editText.isEnabled = true
            editText.hint = getString(R.string.write_message)
            messageAdapter.setBlocked(false)
        }
    }

    /**
     * Signs in to Firebase with the stored custom token and, on success, attaches all of the room
     * listeners. On the first attempt, a missing token or a failed sign-in triggers one refetch of
     * the member info; on the second attempt it ends with an error toast, so at most two sign-ins
     * are tried.
     */
    private fun refreshAuthToken(isFirstAttempt: Boolean) {
        if (isFinishing) return
        val firebaseToken = MemberManager.firebaseToken
        val authTask = if (firebaseToken != null) FirebaseAuth.getInstance()
            .signInWithCustomToken(firebaseToken) else {
            if (isFirstAttempt) getFirebaseAuthToken() else {
                hideLoading()
                AppUtil.showToast("쪽지를 불러오는 중 오류가 발생했어요!")
            }
            // Returns from refreshAuthToken itself, since there is no task to listen to.
            return
        }
        authTask.addOnCompleteListener {
            if (it.isSuccessful) {
                listenMessages()
                observeBlockState()
                observeMemberMeta()
                observeMuteState()
            } else if (isFirstAttempt) getFirebaseAuthToken()
            else {
                hideLoading()
                it.exception?.let { exception -> AppUtil.logException(Exception(exception.message)) }
                AppUtil.showToast("쪽지를 불러오는 중 오류가 발생했어요!")
            }
        }
    }

    /**
     * Refetches the member info, stores it through setMemberInfo and retries sign-in as the last
     * attempt; a refusal or an error stops with a toast.
     */
    private fun getFirebaseAuthToken() {
        ApiServices.userService.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSucceeded) {
                        hideLoading()
                        AppUtil.showToast(it.reason)
                        return@subscribe
                    }
                    MemberManager.setMemberInfo(it.data as MemberInfo)
                    refreshAuthToken(false)
                }, {
                    AppUtil.logException(it)
                    hideLoading()
                    AppUtil.showToast("쪽지를 불러오는 중 오류가 발생했어요!")
                })
    }

    /**
     * Follows the recipient's last read time for the read mark; the !! relies on onCreate having
     * set the id before any listener starts.
     */
    private fun observeReadMarks() {
        FbMessageDatabase.observeLastReadTime(chatRoomId, recipientMemberId!!)
        { messageAdapter.markReadUpTo(it) }
    }

}
