/*
 * Keeps a flat list of chat messages together with the date dividers, author-change spacers and
 * header placed between them, and shows it in a RecyclerView with one view type per marker kind
 * and per message author. appendChatting builds the list. It adds spacers and hides profile images
 * directly, then pushes each message into two Rx subjects. Their subscribers, set up in init,
 * insert date dividers when the day changes and mark which messages show their time.
 * prependChatting rebuilds everything by replaying messages through appendChatting. The other
 * ChattingView methods find messages by UUID or index and change their display flags in place;
 * only resetTranslationStatus notifies the adapter itself.
 */
package com.kotlin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.ChattingAuthType
import com.kotlin.enumeration.ChattingButtonActionType
import com.kotlin.enumeration.LanguageType
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.model.chatting.Chatting
import com.kotlin.model.chatting.ChattingBubbleSpace
import com.kotlin.model.chatting.ChattingDate
import com.kotlin.model.chatting.ChattingHeader
import com.kotlin.model.chatting.ChattingModel
import com.kotlin.util.dpToPx
import com.kotlin.view.ChattingAdminView
import com.kotlin.view.ChattingDateView
import com.kotlin.view.ChattingHeaderView
import com.kotlin.view.ChattingMineView
import com.kotlin.view.ChattingOpponentView
import ui.view.ButtonActionView
import ui.view.ChattingView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.collections.IndexedValue
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every list edit goes through itemList, which getItemCount, getItemViewType and onBindViewHolder
 * read directly by position.
 */
class ChattingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChattingView, ButtonActionView {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private val headerViewType = 100
    private val dateViewType = 200
    private val opponentViewType = 300
    private val mineViewType = 400
    private val adminViewType = 500
    private val spacerViewType = 1000
    /**
     * Returned for any model that is none of the known kinds; onCreateViewHolder turns it into a
     * blank UnknownViewHolder.
     */
    private var otherViewType = 0

    /**
     * These callbacks are read when a holder is created, so a callback set after holders exist
     * does not reach those holders.
     */
    private var buttonClickCallback : ((ChattingButtonActionType, String) -> Unit)? = null
    private var positionClickCallback : ((Int) -> Unit)? = null
    private var translateClickCallback : ((String) -> Unit)? = null
    /**
     * Mixes Chatting messages with ChattingHeader, ChattingDate and ChattingBubbleSpace markers;
     * indices here are adapter positions.
     */
    private val itemList = arrayListOf<ChattingModel>()

    /**
     * Carries the last message before an append paired with the appended one; the first is null
     * when the list held no message yet.
     */
    private val pairSubject = PublishSubject.create<Pair<Chatting?, Chatting>>()
    /**
     * Receives only messages that are neither sending nor failed, so those never decide time
     * visibility.
     */
    private val messageSubject = PublishSubject.create<Chatting>()

    /**
     * Shared by both subject subscriptions, every MineViewHolder click subscription and every
     * opponent view.
     */
    private val disposables : CompositeDisposable = CompositeDisposable()

    //<editor-fold desc="Valuable Data">
    //메세지 아이템 간 패딩 값 커스텀을 위한 빈 아이템들 생성
    private val spacerHeight : Int by lazy {
        dpToPx(8)
    }

    /**
     * An empty view whose full width and spacerHeight height alone make the gap between bubbles.
     */
    private fun createSpacerView(context: Context): View {
        return View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                spacerHeight)
            }
    }

    /**
     * A null previous differs from any authType, so a first message after only a header or dates
     * still gets a spacer. Example: MEMBER then HOSPITAL adds a spacer before the HOSPITAL
     * message.
     */
    private fun insertBubbleSpaceIfAuthChanged(previousChatting: Chatting?, currentChatting: Chatting) {
        if (previousChatting?.authType != currentChatting.authType) {
            itemList.add(ChattingBubbleSpace())
        }
    }
    //</editor-fold>

    //<editor-fold desc="Init">
    init {
        // Must stay below the disposables declaration, because Kotlin runs initializers and init
        // blocks in order. A PublishSubject drops items sent before anyone subscribes, so both
        // subscriptions must exist before the first append.
        pairSubject.observeDistinctPairs()
        messageSubject.observeDateTimes()
    }
    //</editor-fold>

    //<editor-fold desc="Logic">
    //날짜구분선 모델 추가
    private fun insertDateBefore(data: Chatting) {
        // Finds the first item equal to data and returns silently if there is none.
        val (index, _) = itemList
            .withIndex()
            .find { it.value == data } ?: return

        // The new message was already added after data, so index + 1 exists. When it is the
        // author-change spacer, the divider takes its place instead of sitting beside it.
        if (itemList[index + 1] is ChattingBubbleSpace) {
            itemList.removeAt(index + 1)
        }

        // The divider carries data's createTime, which belongs to the earlier message of the pair,
        // not the new one.
        itemList.add(index + 1, ChattingDate(data.createTime))
    }

    private fun markShowChatTime(data: Chatting) {
        val (foundIndex, _) = itemList
                .withIndex()
                .firstOrNull { it.value == data } ?: return

        // Mutates the found object and writes it back at the same index; the adapter is not
        // notified.
        val newData = itemList[foundIndex] as Chatting
        newData.showChatTime = true
        itemList[foundIndex] = newData
    }

    private fun hideLastProfileImg(chatting: Chatting) {
        // appendChatting calls this only when an earlier message exists, so last() does not throw.
        // After an author change the last item is the new spacer and this returns, so passing the
        // check means the author is the same.
        val previous = itemList.last()
        if (previous !is Chatting) {
            return
        }

        // For consecutive opponent messages with equal time keys, the earlier one loses its
        // profile image, leaving one picture per run.
        if (
                previous.authType == ChattingAuthType.HOSPITAL &&
                previous.getTimeHashCode() == chatting.getTimeHashCode()
        ) {
            previous.showProfileImg = false
            itemList[itemList.lastIndex] = previous
        }
    }

    /**
     * Only the index of indexedChatting is used; the item is read again from itemList and must be
     * a Chatting.
     */
    private fun setShowReadMark(indexedChatting: IndexedValue<ChattingModel>, showReadMark: Boolean) {
        val chatting = itemList[indexedChatting.index] as Chatting
        chatting.showReadMark = showReadMark
        itemList[indexedChatting.index] = chatting
    }

    private fun setShowTranslateButton(indexedChatting: IndexedValue<ChattingModel>, showTranslateButton: Boolean) {
        val chatting = itemList[indexedChatting.index] as Chatting
        chatting.showTranslateButton = showTranslateButton
        itemList[indexedChatting.index] = chatting
    }

    /**
     * As an expression, the when must cover every ChattingAuthType, so a new constant will not
     * compile until it gets a view type.
     */
    private fun getViewTypeFor(authType: ChattingAuthType): Int {
        return when (authType) {
            ChattingAuthType.HOSPITAL -> opponentViewType
            ChattingAuthType.ADMIN -> adminViewType
            ChattingAuthType.MEMBER -> mineViewType
        }
    }
    //</editor-fold>

    //<editor-fold desc="Observer">
    private fun PublishSubject<Pair<Chatting?, Chatting>>.observeDistinctPairs() {
        // Emits only when the day key differs from the last one. skip(1) drops the very first
        // message, which has no earlier day to divide from. Example: days A, A, B emit for the B
        // message with the second A as previous, putting a divider right after that A message.
        disposables.add(distinctUntilChanged { (_, chatting) ->
            chatting.getDateHashCode().hashCode()
        }.skip(1)
                .subscribe({ (previousChatting, _) ->
                    previousChatting?.let {
                        insertDateBefore(it)
                    }

                }, {
                    Logger2.error(it)
                }))
    }

    /**
     * The key joins the time hash and the authType, so the first message of each run with equal
     * time keys and the same author gets showChatTime. Example: MEMBER, MEMBER, HOSPITAL with
     * equal time keys marks the first and third.
     */
    private fun PublishSubject<Chatting>.observeDateTimes() {
        disposables.add(
                distinctUntilChanged { data ->
                    "${data.getTimeHashCode()}${data.authType}"

                }.subscribe({ data ->
            markShowChatTime(data)
        }, {
            Logger2.error(it)
        }))
    }
    //</editor-fold>

    //<editor-fold desc="Public Callbacks">
    override fun setOnResendClickListener(callback: ((Int) -> Unit)?) {
        // Invoked by MineViewHolder with the adapter position of the tapped send-fail area.
        positionClickCallback = callback
    }

    override fun setOnTranslateClickListener(callback: ((String) -> Unit)?) {
        translateClickCallback = callback
    }

    override fun setOnButtonActionListener(callback: ((ChattingButtonActionType, String) -> Unit)?) {
        buttonClickCallback = callback
    }
    //</editor-fold>

    //<editor-fold desc="ChattingView">
    override fun appendChatting(data: Chatting) {
        // The last message, skipping any trailing dates, spacers or header.
        val recentChatting = itemList.lastOrNull { it is Chatting } as? Chatting

        // An empty list gets no leading spacer.
        if (!itemList.isEmpty()) {
            insertBubbleSpaceIfAuthChanged(recentChatting, data)
        }

        // Runs after the spacer step, so hideLastProfileImg sees the spacer when the author
        // changed.
        recentChatting?.let {
            hideLastProfileImg(data)
        }

        itemList.add(data)

        // Sending and failed messages are left out of time marks but still go to pairSubject
        // below.
        if (!data.isOnSending && !data.isSendFailed) {
            messageSubject.onNext(data)
        }

        //날짜 사이에 구분자를 넣어야 해서 Date에 대해서 merge 한다.
        //중간에 추가된 메시지와 최신 메시지를 머지해서 구분선 추가할 때 사용
        pairSubject.onNext(recentChatting to data)
    }

    override fun resetTranslationStatus(messageId: String) {
        itemList
            .withIndex()
            .filter { (_, chatting) -> chatting is Chatting }
            .filter { (_, chatting) -> (chatting as Chatting).getUUID() == messageId }
            .forEach { (index, data) ->
                val copied = data as Chatting
                Logger2.debug("failed data : " + copied.toString())
                copied.translationStatus = TranslationStatus.ORIGINAL
                // Notifying before the write-back still shows the change, since the same object
                // was mutated.
                notifyItemChanged(index)
                itemList[index] = copied
            }
    }

    override fun removeChattingAt(index: Int) {
        // Removes only that row; neighbouring dates and spacers stay, and nothing is notified.
        itemList.removeAt(index)
    }

    override fun setLanguage(language: LanguageType) {
        // Only non-MEMBER messages change: the button is shown when the language is JAPANESE and
        // cleared for any other language.
        itemList
                .withIndex()
                .filter { (_, chatting) -> chatting is Chatting }
                .filter { (_, chatting) -> (chatting as Chatting).authType != ChattingAuthType.MEMBER }
                .forEach { (index, data) ->
                    setShowTranslateButton(IndexedValue(index, data), language == LanguageType.JAPANESE)
                }
    }

    override fun prependChatting(recentData: Chatting) {
        // Only Chatting items survive. Dates, spacers and time marks are rebuilt by replaying them
        // through appendChatting, with recentData first.
        val chattings = itemList.filterIsInstance<Chatting>()
        // Read before the clear so the header can be appended again after the replay.
        val hasHeader = itemList.any { it is ChattingHeader } 

        itemList.clear()
        // recentData goes first, so its day and time keys are compared with the state left by the
        // last message before the clear.
        appendChatting(recentData)

        chattings.forEach {
            // Cleared so that only the time-mark subscriber sets it again during the replay.
            it.showChatTime = false
            appendChatting(it)
        }

        if (hasHeader) addHeader()
    }

    override fun addHeader() {
        // When the last item is already a date, no header is appended at all.
        if (itemList.lastOrNull() is ChattingDate) {
            return
        }

        val recentChatting = itemList.lastOrNull { it is Chatting } as? Chatting
        recentChatting?.let {
            // The divider for the last message goes before the header, just as insertDateBefore
            // puts a divider after its day's messages.
            itemList.add(ChattingDate(recentChatting.createTime))
        }
        itemList.add(ChattingHeader())
    }

    override fun getChattingAt(position: Int): Chatting? {
        // Returns null for marker rows; an out-of-range position throws.
        return itemList[position] as? Chatting
    }

    override fun markSendFailed(tempMessage: Chatting) {
        // Flags every row with the same UUID; the adapter is not notified.
        itemList
                .withIndex()
                .filter { (_, chatting) -> chatting is Chatting }
                .filter { (_, chatting) -> (chatting as Chatting).getUUID() == tempMessage.getUUID() }
                .forEach {(index, data) ->
                    val item = data as Chatting
                    item.isSendFailed = true
                    item.isOnSending = false
                    itemList[index] = item
                }
    }

    override fun replaceChattingByUuid(modifiedData: Chatting) {
        itemList
                .withIndex()
                .filter { (_, chatting) -> chatting is Chatting }
                .filter { (_, chatting) -> (chatting as Chatting).getUUID() == modifiedData.getUUID() }
                .forEach { (index, data) ->
                    Logger2.debug("modify data : " + modifiedData.toString())
                    // TRANSLATED when translatedMessage is non-null, otherwise ORIGINAL, replacing
                    // whatever status modifiedData carried.
                    modifiedData.translationStatus =
                        if (modifiedData.translatedMessage != null) TranslationStatus.TRANSLATED else TranslationStatus.ORIGINAL

                    // Keeps the layout flags worked out during append; other flags such as
                    // showReadMark come from modifiedData as given.
                    modifiedData.showChatTime = (data as Chatting).showChatTime
                    modifiedData.showProfileImg = data.showProfileImg

                    // The same modifiedData instance goes to every matching index.
                    itemList[index] = modifiedData
                }
    }

    override fun removeChatting(chatting: Chatting) {
        // The first lambda's chatting shadows the parameter; the second names its item so chatting
        // there is the parameter. Matches are removed from the highest index down: for hits at 2
        // and 5, removing 5 first keeps 2 pointing at its row.
        itemList
                .withIndex()
                .filter { (_, chatting) -> chatting is Chatting }
                .filter { (_, item) -> (item as Chatting).getUUID() == chatting.getUUID() }
                .reversed()
                .forEach { (index, _) ->
                        itemList.removeAt(index)
                }
    }

    override fun updateReadMark(time: Long) {
        // joda DateTime(long) reads time as epoch milliseconds.
        Logger2.debug("hospital read time: " + org.joda.time.DateTime(time))
        // Zero leaves all read marks as they are.
        if (time == 0L) {
            return
        }

        // Clears only the first MEMBER message currently showing the mark.
        itemList
                .withIndex()
                .filter { (_, chatting) -> chatting is Chatting }
                .filter { (_, chatting) -> (chatting as Chatting).authType == ChattingAuthType.MEMBER }
                .find { (_, chatting) -> (chatting as Chatting).showReadMark}
                ?.let {
                    setShowReadMark(it, false)
                }

        // Marks the first MEMBER message in list order with createTime at or before time. Example:
        // times 300, 200, 100 in list order with time 250 mark the 200 one.
        itemList
            .withIndex()
            .filter { (_, chatting) -> chatting is Chatting }
            .filter { (_, chatting) -> (chatting as Chatting).authType == ChattingAuthType.MEMBER }
            .find { (_, chatting) -> (chatting as Chatting).createTime <= time }
            ?.let {
                setShowReadMark(it, true)
            }
    }
    //</editor-fold>

    //<editor-fold desc="RecyclerView.ViewHolder">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when(viewType) {
            headerViewType -> {
                HeaderViewHolder(ChattingHeaderView(context))
            }
            dateViewType -> {
                DateViewHolder(ChattingDateView(context))
            }
            opponentViewType -> {
                // Callbacks current at creation and the shared disposables are handed to the
                // opponent view.
                OpponentViewHolder(ChattingOpponentView(context), buttonClickCallback, translateClickCallback, disposables)
            }
            mineViewType -> {
                MineViewHolder(ChattingMineView(context), positionClickCallback, disposables)
            }
            adminViewType -> {
                AdminViewHolder(ChattingAdminView(context))
            }
			//메세지 아이템 구분자용
            spacerViewType -> {
                SpacerViewHolder(createSpacerView(context))
            }
            else -> {
                UnknownViewHolder(View(context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, spacer and unknown holders get no data; each cast relies on getItemViewType
        // having chosen the holder for this same position.
        when(holder) {
            is DateViewHolder -> {
                holder.dateView.setData(itemList[position] as ChattingDate)
            }

            is OpponentViewHolder -> {
                holder.opponentView.setData(itemList[position] as Chatting)
            }

            is MineViewHolder -> {
                holder.mineView.setData(itemList[position] as Chatting)
            }

            is AdminViewHolder -> {
                holder.adminView.setData(itemList[position] as Chatting)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = itemList[position]
        // Checks run in order and the first match wins.
        return run container@{

            if(data is ChattingHeader) {
                return@container headerViewType
            }

            if (data is ChattingDate) {
                return@container dateViewType
            }

            if (data is Chatting) {
                return@container getViewTypeFor(data.authType)
            }

            if(data is ChattingBubbleSpace) {
                return@container spacerViewType
            }

            return@container otherViewType
        }
    }
    //</editor-fold>

    //<editor-fold desc="ViewHolder">
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The cast keeps no result; it throws at creation if the view is not a
            // ChattingHeaderView.
            itemView as ChattingHeaderView
        }
    }

    private class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView : ChattingDateView = itemView as ChattingDateView
    }

    private class OpponentViewHolder(itemView: View, clickCallback: ((ChattingButtonActionType, String) -> Unit)?, translateClickCallback: ((String) -> Unit)?, disposable: CompositeDisposable) : RecyclerView.ViewHolder(itemView) {
        val opponentView : ChattingOpponentView = itemView as ChattingOpponentView

        init {
            opponentView.clickCallback = clickCallback
            opponentView.translateClickCallback = translateClickCallback
            opponentView.disposable = disposable
        }
    }

    private class MineViewHolder(itemView: View, positionClickCallback: ((Int) -> Unit)?, disposable: CompositeDisposable) : RecyclerView.ViewHolder(itemView) {
        val mineView : ChattingMineView = itemView as ChattingMineView

        init {
            // debounce emits only after 300 ms with no further click, on a background scheduler,
            // so observeOn returns to the main thread. adapterPosition is read then and can be
            // RecyclerView.NO_POSITION if the row is gone.
            disposable.add(mineView.findViewById<LinearLayout>(ViewIds.sendFailLayout)
                    .clicks()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        positionClickCallback?.invoke(adapterPosition)
                    })
        }
    }


    private class AdminViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adminView : ChattingAdminView = itemView as ChattingAdminView
    }

    //메세지 아이템 간 패딩 값을 커스텀 하기 위한 viewHolder
    private class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holds the blank view that onCreateViewHolder makes for any unmatched view type.
     */
    private class UnknownViewHolder(view: View) : RecyclerView.ViewHolder(view)
    //</editor-fold>
}
