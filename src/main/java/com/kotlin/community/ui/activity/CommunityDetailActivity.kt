/*
 * Shows one community document with its comment thread: CommunityDetailHeaderView draws the
 * document as the list header, and the inner CommentAdapter draws the comments below it.
 * loadDocument refills both. It runs from onCreate, on swipe refresh, on a retry tap, and in
 * onResume when the companion flag needRefresh is set. Replies are staged in the shared fields
 * mentionNickname, mentionWriterId and replyCommentId: a reply tap sets them, and postComment
 * reads them and strips the "@nickname" prefix before sending. Every Retro call subscribes on the
 * io scheduler, is observed on the main thread and is added to disposables, which onDestroy
 * clears; changes are announced through SubscribeRepository, ReactionRepository and
 * BookmarkRepository events.
 */
package com.kotlin.community.ui.activity

import community.category.EditAction
import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import eventbus.CommentEvent
import eventbus.BookmarkEvent
import eventbus.SubscribeEvent
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.model.PagingModel
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.NoUnderlineClickableSpan
import com.valravo.sister.util.StringUtils2
import com.valravo.sister.view.DocumentCommentChildView
import com.valravo.sister.view.RecyclerViewCustom
import com.valravo.sister.view.SwipeRefreshCustom
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.CommunityDetailHeaderView
import com.kotlin.community.ui.DocumentCommentView
import com.kotlin.dialog.DeleteConfirmDialog
import com.kotlin.dialog.FirstSubscribeOrSaveDialog
import com.kotlin.dialog.ReportDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.extension.subscribePair
import com.kotlin.http.Retro
import com.kotlin.model.Comment
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberFirstRequest
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.KeyboardUtil
import com.kotlin.util.SkipTimeChecker
import com.kotlin.view.CommentBlindChildViewOld
import com.kotlin.view.CommentBlindViewOld
import decoration.DividerItemDecoration
import eventbus.BookmarkRepository
import eventbus.ReactionRepository
import eventbus.SubscribeRepository
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import community.strings.CommunityScreenLabels
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import comment.Comment as CommentRequest
import org.joda.time.DateTime
import app.animation.CenteringSmoothScroller
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import java.util.ArrayList

/**
 * Several handlers take parameters their bodies never read, such as view, di, i and v, so
 * unused-parameter warnings are silenced for the whole class.
 */
@Suppress("UNUSED_PARAMETER")
class CommunityDetailActivity : BaseActivity() {

    /**
     * Comes from the intent extra or the saved state. When it is null or not positive and no
     * community is cached, loadDocument shows a toast and requests nothing.
     */
    private var documentId: Long? = null
    /**
     * Holds the last successfully loaded document and stays null until the first load.
     * showDocument, onMoreClick and several menu branches dereference it with !!, so they depend
     * on a load having finished.
     */
    private var community: Community? = null
    /**
     * Holds the data of a RESULT_OK answer to request code 110. onBackPressed hands it back to the
     * caller, and a later answer of the same kind overwrites it.
     */
    private var resultIntent: Intent? = null
    /**
     * Created eagerly with the activity; onCreate only builds a new one if this is null.
     */
    private var commentAdapter: CommentAdapter? = CommentAdapter()
    /**
     * Every request in this class adds its subscription here. onCreate replaces the container and
     * onDestroy clears it, which disposes all pending subscriptions together.
     */
    private var disposables = CompositeDisposable()
    private var bottomSheetBehavior: BottomSheetBehavior<out View>? = null
    /**
     * The three reply fields are set together by a reply tap. The cancel dialog in
     * focusInputAndMention clears all three, while a successful post clears only the writer id and
     * the reply id.
     */
    private var mentionWriterId: Long? = null
    private var replyCommentId: Long? = null
    private var headerView: CommunityDetailHeaderView? = null
    private var mentionNickname: String? = null

    /**
     * One-shot scroll target: loadComments centres the list on this comment once the comments
     * arrive, then sets it to null. Only positive ids are acted on.
     */
    private var scrollToCommentId: Long? = null
    /**
     * One-shot flag: when true, onCreate resets it to false and opens the comment input.
     */
    private var showKeyboard: Boolean = false
    /**
     * showDocument runs on every load and refresh, so this flag keeps the view_document event to
     * one send per activity instance.
     */
    private var viewLogged = false

    /**
     * Only a RESULT_OK answer to request code 110 is kept; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            resultIntent = data
        }
    }

    /**
     * While the comment action sheet is expanded, back only collapses it. Otherwise the stored
     * result, if any, is set before the activity finishes.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            if (resultIntent != null) {
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh container ensures subscriptions made during this creation are not mixed into one
        // that was already cleared.
        disposables = CompositeDisposable()
        setContentView(R.layout.activity_document_detail)
        setupActionBar(getString(R.string.community), true)
        // Intent extras are read first and saved-state values second, so on recreation the saved
        // values win. The -1 and 0 defaults are never used because each read is guarded by a
        // presence check.
        if (intent != null) {
            if (intent.hasExtra("KEY_DOCUMENT_ID")) {
                documentId = intent.getLongExtra("KEY_DOCUMENT_ID", -1L)
            }
            if (intent.hasExtra("KEY_SCROLL_TO_COMMENT_ID")) {
                scrollToCommentId = intent.getLongExtra("KEY_SCROLL_TO_COMMENT_ID", 0L)
            }
            if (intent.hasExtra("KEY_SHOW_KEYBOARD")) {
                showKeyboard = intent.getBooleanExtra("KEY_SHOW_KEYBOARD", false)
            }
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("KEY_DOCUMENT_ID")) {
                documentId = savedInstanceState.getLong("KEY_DOCUMENT_ID", -1)
            }
            if (savedInstanceState.containsKey("KEY_SCROLL_TO_COMMENT_ID")) {
                scrollToCommentId = savedInstanceState.getLong("KEY_SCROLL_TO_COMMENT_ID", 0L)
            }
            if (savedInstanceState.containsKey("KEY_SHOW_KEYBOARD")) {
                showKeyboard = savedInstanceState.getBoolean("KEY_SHOW_KEYBOARD", false)
            }
        }
        // The bottom sheet holds the delete, like, reply and report buttons. onBindViewHolder
        // rewires them to a comment each time a comment row is tapped.
        val sentLayout = findViewById<LinearLayout>(R.id.bottom_sheet)
        bottomSheetBehavior = BottomSheetBehavior.from(sentLayout)
        // The header view is built once and reused; showDocument later binds the loaded document
        // into it.
        if (headerView == null) {
            headerView = CommunityDetailHeaderView(this)
        }
        // Reset the header views before adding the header
        findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).run {
            removeAllHeaderViews()
            addHeaderView(headerView!!)
        }

        // The comment field grows from one line up to five lines before it scrolls.
        findViewById<EditText>(R.id.input).apply {
            minLines = 1
            maxLines = 5
        }
        findViewById<TextView>(R.id.confirm).apply {
            setOnClickListener { onConfirmCommentClick(this@CommunityDetailActivity, it) }
        }
        // Guards against a missing adapter so the setup below always attaches a non-null adapter.
        if (commentAdapter == null) {
            commentAdapter = CommentAdapter()
        }
        // The same recycler is looked up both as RecyclerView and as RecyclerViewCustom; the
        // custom type is needed for header handling and headerCount.
        findViewById<RecyclerView>(R.id.comment_recycler_view).apply {
            layoutManager = LinearLayoutManager(
                this@CommunityDetailActivity, RecyclerView.VERTICAL, false
            )
        }
        findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).adapter = commentAdapter
        findViewById<RecyclerView>(R.id.comment_recycler_view).addItemDecoration(
            DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_ea))
        )
        // The flag is cleared before use. showCommentInput delays the focus by 100 ms, so the
        // input opens after the rest of this setup has queued its work.
        if (showKeyboard) {
            showKeyboard = false
            showCommentInput()
        }
        // A pull-to-refresh goes through onRefresh to loadDocument, which reloads both the
        // document and its comments.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).run {
            setOnRefreshListener { onRefresh(this@CommunityDetailActivity) }
        }
        loadDocument()
        setupToolbar()
        setTrackedScreen(ActivityType.DOCUMENT_DETAIL)
        // The member-first request is sent only when SkipTimeChecker reports it is due. The
        // request postpones the next check itself, whether it succeeds or fails.
        if (SkipTimeChecker.isTimeToShow(SkipTimeType.MEMBER_FIRST_COMMUNITY_DETAIL)) {
            requestMemberFirst()
        }
    }

    /**
     * Trims every character up to and including the space, which covers spaces, tabs and newlines;
     * for example "  hi\n" becomes "hi". An empty result puts an error on the field and sends
     * nothing. While keyboardVisible is true, the field is refocused and
     * KeyboardUtil.toggleKeyboard is called before submitComment.
     */
    private fun onConfirmCommentClick(activity: CommunityDetailActivity, view: View) {
        val content = findViewById<EditText>(R.id.input).text.toString().trim { it <= ' ' }
        if (content.isEmpty()) {
            findViewById<EditText>(R.id.input).error = getString(R.string.please_input)
        } else {
            if (keyboardVisible) {
                findViewById<EditText>(R.id.input).requestFocus()
                KeyboardUtil.toggleKeyboard(findViewById<EditText>(R.id.input))
            }
            activity.submitComment(content)
        }
    }


    /**
     * Clearing disposes every pending request, so no callback that touches views or dialogs runs
     * after the activity is gone.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * On the first resume community is usually still null, so the initial view is logged by
     * onDocumentLoaded instead. Later resumes log the view again here.
     */
    override fun onResume() {
        super.onResume()
        this.community?.run {
            AmplitudeLogger.trackViewDocument(this.createUiModel().getCommunity())
        }

        // needRefresh lives in the companion, so it is shared by every instance. The first
        // instance to resume consumes it and reloads.
        if (needRefresh) {
            needRefresh = false
            loadDocument()
        }

        Analytics.trackScreen(CommunityMiscLabels.chatDetail)
        Analytics.sendEvent(
            CommunityEventLabels.chatPost, ClickEventLabels.entry, CommunityScreenLabels.entry
        )
    }

    /**
     * Only the id and the loaded document are written here. onCreate reads back the id and then
     * reloads the document from the server.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (documentId != null) {
            outState.putLong("KEY_DOCUMENT_ID", documentId!!)
        }
        if (community != null) {
            outState.putParcelable("KEY_DOCUMENT_DATA", community)
        }
    }

    /**
     * Handles both outcomes of a subscribe request. On success, the flag and the subscriber count
     * are updated in place without a reload. A SubscribeEvent with true is then posted so other
     * screens can update. On failure, the server's reason is shown as a toast.
     */
    private fun onSubscribeSucceeded(activity: CommunityDetailActivity, result: ResultModel) {
        if (result.isSucceeded) {
            activity.community?.run {
                hasSubscribed = true
                subscriberCount++
            }
            SubscribeRepository.getInstance().post(SubscribeEvent(activity.documentId, true))
            // The subscribe toast is skipped when FirstSubscribeOrSaveDialog.showIfFirst returns
            // true.
            if (!FirstSubscribeOrSaveDialog.showIfFirst(activity, false)) {
                DeepLinkHandler.showToast(R.string.document_subscribe_toast)
            }
        } else {
            DeepLinkHandler.showToast(result.reason)
        }
    }

    /**
     * A failed subscribe request is only logged; the user sees no message.
     */
    private fun onSubscribeError(e: Throwable) {
        DeepLinkHandler.logError(e)
    }

    /**
     * Sends the delete request with a progress dialog that is hidden once the request terminates.
     * On success, the deleted document and EditAction.DELETE are returned as the activity result
     * before finishing, so the caller can drop the item. A failed response shows the server
     * reason; a network error shows a generic message and is logged.
     */
    private fun onDeleteConfirmed(
        activity: CommunityDetailActivity, di: DialogInterface, i: Int
    ) {
        val d = Retro.communityService.deleteCommunity(activity.documentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { it: Disposable ->
                activity.showProgress(activity.getString(R.string.on_deleting))
            }.doAfterTerminate {
                activity.hideLoading()
            }
            .subscribe({
                if (it.isSucceeded) {
                    DeepLinkHandler.showToast(R.string.deleted)
                    val data = Intent().apply {
                        putExtra("document", activity.community)
                        putExtra(
                            "documentType", EditAction.DELETE
                        )
                    }
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else {
                    DeepLinkHandler.showToast(it.reason)

                }
            }, {
                DeepLinkHandler.showToast(R.string.network_error_message)
                DeepLinkHandler.logError(it)
            })
        // Tying the subscription to disposables means leaving the screen cancels a delete still in
        // flight.
        d.addTo(activity.disposables)
    }

    /**
     * Posts the focus step to the input view's queue with a 100 ms delay, so it runs after work
     * already queued on the UI thread, such as a bottom-sheet collapse.
     */
    private fun showCommentInput() {
        findViewById<EditText>(R.id.input).postDelayed({
            this.focusInputAndMention(this)
        }, 100)
    }

    private fun focusInputAndMention(a: CommunityDetailActivity) {
        findViewById<EditText>(R.id.input).requestFocus()

        KeyboardUtil.toggleKeyboard(a.findViewById<EditText>(R.id.input))

        if (a.mentionNickname != null) {
            Logger2.debug(a.mentionNickname)
            val highlight = "@${a.mentionNickname}"
            val ssb = SpannableStringBuilder(highlight)

            // A ClickableSpan only receives taps when the field uses LinkMovementMethod, which is
            // set just below.
            ssb.setSpan(object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    AlertDialog.Builder(a, R.style.AlertDialogCustom)
                        .setMessage(a.resources.getString(R.string.do_you_want_cancel_summon_writer))
                        .setPositiveButton(a.resources.getString(R.string.yes)) { _, _ ->
                            a.mentionNickname = null
                            a.mentionWriterId = null
                            a.replyCommentId = null
                            a.findViewById<EditText>(R.id.input).setText(
                                a.findViewById<EditText>(R.id.input).text.toString()
                                    .replace(highlight, "")
                            )
                        }.setNegativeButton(a.resources.getString(R.string.no), null).show()
                }
            }, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            a.findViewById<EditText>(R.id.input).movementMethod = LinkMovementMethod.getInstance()
            ssb.setSpan(
                ForegroundColorSpan(
                    a.resources.getColor(R.color.old_purple)
                ), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Clearing before setText means any text the user had already typed is replaced by the
            // mention.
            a.findViewById<EditText>(R.id.input).text.clear()
            a.findViewById<EditText>(R.id.input).setText(ssb)
            a.findViewById<EditText>(R.id.input).text.append("  ")
            a.findViewById<EditText>(R.id.input).setSelection(
                a.findViewById<EditText>(R.id.input).text.length,
                a.findViewById<EditText>(R.id.input).text.length
            )
        }
    }

    /**
     * Requests the best comments and the regular comments in parallel, combined with Single.zip,
     * so the list updates only when both succeed. Best comments come first, then regular ones.
     * doOnSubscribe runs when the request starts, and doAfter runs after the new list is in the
     * adapter. postComment relies on that order to create its comment against a freshly loaded
     * list.
     */
    private fun loadComments(doOnSubscribe: Runnable?, doAfter: Runnable?) {
        val bestFlowable = Retro.commentService.getBestComments(
            EntityType.DOCUMENT.name.lowercase(),
            documentId,
            PagingModel(0, -1, arrayOf("createTime"), intArrayOf(1)).toMap()
        )

        val flowable = Retro.commentService.getComments(
            EntityType.DOCUMENT.name.lowercase(),
            documentId,
            null,
            PagingModel(0, -1, arrayOf("createTime"), intArrayOf(1)).toMap()
        )

        // The zipped pair keeps best results as first and regular results as second; the
        // subscriber concatenates them in that order.
        Single.zip(bestFlowable, flowable) { best, normal ->
            best to normal
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The disposable is captured here, at subscription time, because the value
                // returned by subscribePair is not kept.
                disposables.add(it)
                doOnSubscribe?.run()
            }.subscribePair { result ->
                val data = ArrayList<Comment>()
                data.addAll(result.first.data)
                data.addAll(result.second.data)
                commentAdapter?.setComments(data)
                // Only a positive pending target triggers a scroll. findPosition returns 0 for an
                // id it cannot find, which would scroll to the header. The id is cleared
                // afterwards so later reloads keep the user's scroll position.
                if (commentAdapter != null && scrollToCommentId != null && scrollToCommentId!! > 0) {
                    if (findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).layoutManager != null) {
                        val layoutManager =
                            findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).layoutManager
                        val pos = commentAdapter!!.findPosition(scrollToCommentId)
                        layoutManager?.startSmoothScroll(
                            CenteringSmoothScroller(
                                pos, 3f
                            )
                        )
                        scrollToCommentId = null
                    }
                }
                doAfter?.run()
            }
    }

    /**
     * Pull-to-refresh reloads the document, which also reloads the comments.
     */
    private fun onRefresh(activity: CommunityDetailActivity) {
        activity.loadDocument()
    }

    /**
     * For example, with no cached community and a documentId of -1, the guard shows a toast and
     * stops. With a cached community, it is shown at once while the comments and the document
     * reload in parallel. doOnSubscribe sits below subscribeOn, so showRefreshing runs on the
     * calling main thread; doFinally runs after observeOn, so hideRefreshing also runs on the main
     * thread.
     */
    private fun loadDocument() {
        if (community == null && (documentId == null || documentId!! <= 0)) {
            DeepLinkHandler.showToast(R.string.wrong_state_please_restart)
            return
        }
        if (community != null) showDocument()
        loadComments(null, null)
        val d = Retro.communityService.getCommunityRx(documentId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                showRefreshing(this)
            }
            .doFinally {
                hideRefreshing(this)
            }
            .subscribe({
                onDocumentLoaded(this, it)
            }, {
                onDocumentLoadError(this, it)
            })

        disposables.add(d)
    }

    /**
     * A failed response shows a dialog with the server's reason, or the default loading message
     * when the reason is blank. Retry calls loadDocument again; cancel, or dismissing the dialog,
     * finishes the activity. On success, the view is logged only for the first load (community
     * still null), then the document is stored and drawn.
     */
    private fun onDocumentLoaded(
        activity: CommunityDetailActivity, result: ResponseModel<Community>
    ) {
        if (!result.isSucceeded) {
            var loadingErrorMessage = result.reason
            if (StringUtils2.isBlank(loadingErrorMessage)) {
                loadingErrorMessage = resources.getString(R.string.loading_error_message)
            }
            AlertDialog.Builder(activity, R.style.AlertDialogCustom).setMessage(
                loadingErrorMessage
            ).setPositiveButton(R.string.retry) { di, i ->
                activity.loadDocument()
            }.setNegativeButton(R.string.cancel) { di, _ ->
                activity.finish()
            }.setOnCancelListener {
                activity.finish()
            }.setCancelable(true).show()
        } else {
            if (activity.community == null) {
                AmplitudeLogger.trackViewDocument(result.data.createUiModel().getCommunity())
            }
            activity.community = result.data
            activity.showDocument()
        }
    }

    /**
     * A transport error gets the same retry-or-finish dialog, always with the generic loading
     * message.
     */
    private fun onDocumentLoadError(activity: CommunityDetailActivity, e: Throwable) {
        AlertDialog.Builder(activity, R.style.AlertDialogCustom).setMessage(
            resources.getString(R.string.loading_error_message)
        ).setPositiveButton(R.string.retry) { _, _ ->
            activity.loadDocument()
        }.setNegativeButton(R.string.cancel) { di, i ->
            activity.finish()
        }.setOnCancelListener {
            activity.finish()
        }.setCancelable(true).show()
    }

    /**
     * A safe call is used on the refresh layout, so a missing view is skipped.
     */
    private fun showRefreshing(activity: CommunityDetailActivity) {
        val refreshLayout =
            activity.findViewById<SwipeRefreshCustom>(R.id.swipe_refresh_layout)
        refreshLayout?.isRefreshing = true
    }

    private fun hideRefreshing(activity: CommunityDetailActivity) {
        val refreshLayout =
            activity.findViewById<SwipeRefreshCustom>(R.id.swipe_refresh_layout)
        refreshLayout?.isRefreshing = false
    }

    /**
     * Sends a MemberFirstRequest carrying the current time in milliseconds for the current user's
     * id. doFinally postpones the next check whether the call succeeds or fails. The response is
     * only logged.
     */
    private fun requestMemberFirst() {
        val request = MemberFirstRequest(null, DateTime.now().millis)
        disposables.add(
            Retro.userService.putMemberFirstRx(
                request, MemberManager.getUser()!!.id
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).doFinally {
                SkipTimeChecker.postpone(SkipTimeType.MEMBER_FIRST_COMMUNITY_DETAIL)
            }.subscribe({
                Logger2.info("result: $it")
            }, {
                DeepLinkHandler.logError(it)
            })
        )
    }


    private fun postComment(content: String) {
        var finalContent = content
        val nicknameSearchPattern = "@$mentionNickname"
        if (mentionNickname != null) {
            if (content.contains(nicknameSearchPattern)) {
                finalContent = content.replace(nicknameSearchPattern, "").trim { it <= ' ' }
            } else {
                mentionNickname = null
                mentionWriterId = null
                replyCommentId = null
            }
        }
        if (StringUtils2.isBlank(finalContent)) {
            DeepLinkHandler.showToast(R.string.please_input)
            return
        }
        val activity = this
        // The comment list is reloaded first, with a progress dialog shown at subscription. Only
        // after the fresh list is applied is the comment created, so the new comment is inserted
        // into current data.
        loadComments({
            activity.showProgress(getString(R.string.on_posting_comment))
        }) {
            val d = Retro.commentService.createComment(
                EntityType.DOCUMENT.name.lowercase(),
                activity.documentId!!,
                finalContent,
                activity.replyCommentId,
                activity.mentionWriterId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                activity.showProgress(getString(R.string.on_posting_comment))
            }.doFinally {
                activity.hideLoading()
            }.subscribe({
                if (!it.isSucceeded) {
                    DeepLinkHandler.showToast(it.reason)
                } else {
                    // On success, the reply target is cleared and the field emptied. The returned
                    // comment is then inserted by addReplyComment, which returns its adapter
                    // position including headers, and that position is used for the scroll.
                    if (it.isSucceeded) {
                        activity.mentionWriterId = null
                        activity.replyCommentId = null
                        activity.findViewById<EditText>(R.id.input).text.clear()
                        DeepLinkHandler.showToast(R.string.comment_post_finished)
                        activity.commentAdapter?.let { adapter ->
                            val addToPosition = adapter.addReplyComment(it.data)
                            if (activity.community != null) {
                                // The local comment count is incremented and a CommentEvent
                                // carrying the new count is posted, so other screens can update
                                // without reloading.
                                activity.community?.let { c ->
                                    c.commentCount++
                                    c.hasComment = true
                                    ReactionRepository.getInstance().post(
                                        CommentEvent(c.id, true, it.data, c.commentCount)
                                    )
                                }
                            }
                            activity.findViewById<RecyclerViewCustom>(R.id.comment_recycler_view)
                                .scrollToPosition(addToPosition)
                        }
                    }
                }
            }, {
                DeepLinkHandler.logError(it)
                DeepLinkHandler.showToast(R.string.network_error_message)
            })
            activity.disposables.add(d)
        }
        // These analytics calls run as soon as the reload is started, before it is known whether
        // the comment is created.
        Analytics.sendEvent(
            CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.commentSend
        )
        logPostCommentEvent()
        logCommentWrite()
    }


    /**
     * The click handler goes through this method, so every comment submission reaches postComment.
     */
    private fun submitComment(content: String) {
        postComment(content)
    }

    /**
     * Records a completed comment only when the document and its writer are loaded. The request
     * carries documentId, EntityType.DOCUMENT and the document writer's type; documentId must be
     * set because it is read with !!.
     */
    private fun logCommentWrite() {
        community?.let { c ->
            c.takeIf { it.writer != null }?.let {
                AmplitudeLogger.trackCompleteWriteComment(
                    CommentRequest(
                        documentId!!, EntityType.DOCUMENT, it.writer!!.type
                    )
                )
            }
        }
    }

    /**
     * Re-adds the header if the list lost it (headerCount is 0), binds the document into it, and
     * wires the blind-info and comment buttons. view_document is sent once per instance. Any
     * exception here, including a null community hitting !!, is caught and logged, so the method
     * then ends without drawing.
     */
    private fun showDocument() {
        try {
            if (headerView == null) {
                headerView = CommunityDetailHeaderView(this)
            }
            if (findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount == 0) {
                findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).addHeaderView(headerView!!)
            }
            headerView!!.setData(community!!)
            headerView?.setOnClickBlindInfoListener {
                AnalyticsEvents.logButtonClick(
                    "BLIND", "BLIND_INFO_BOX"
                )
                AppRouter.openBlindGuide(
                    this@CommunityDetailActivity,
                    community!!.writerId,
                    community?.blindRequestDTO
                )
            }
            headerView?.setOnClickDoCommentBtn {
                if (findViewById<EditText>(R.id.input) != null) {
                    findViewById<EditText>(R.id.input).requestFocus()
                    KeyboardUtil.toggleKeyboard(findViewById<EditText>(R.id.input))
                }
            }
            if (!viewLogged) {
                FirebaseTracker.newEvent("view_document")
                    .putLong("item_id", community!!.id).putString(
                        "item_category", community!!.category?.let {
                            community!!.category!!.name
                        }
                    ).putLong("item_member_id", community!!.writerId).send()
                viewLogged = true
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }
    }

    /**
     * The event needs both a loaded document and a signed-in member.
     */
    private fun logPostCommentEvent() {
        // document id 가 없는 상황에서는 analytics 로그를 안 남긴다.
        if (community != null && MemberManager.getUser() != null) {
            FirebaseTracker.newEvent("post_document_comment")
                .putLong("member_id", MemberManager.getUser()!!.id).putLong(
                    "item_parent_id", community!!.id
                ).send()
        }
    }

    /**
     * Sent only for a non-null document and a signed-in member, at the moment the subscribe
     * request is started.
     */
    private fun logSubscribeEvent(document: Community?) {
        if (document != null && MemberManager.getUser() != null) {
            FirebaseTracker.newEvent("subscribe_document")
                .putLong("member_id", MemberManager.getUser()!!.id).putLong(
                    "item_id", document.id
                ).send()
        }
    }

    /**
     * When rightMenuButton is present, it shows the more icon and opens the popup, and backLayout
     * routes taps through onBackPressed so a stored result is still returned.
     */
    private fun setupToolbar() {
        if (rightMenuButton != null) {
            backLayout.setOnClickListener { onBackPressed() }
            rightMenuButton.setImageResource(R.drawable.ic_toolbar_more)
            rightMenuButton.visibility = View.VISIBLE
            rightMenuButton.setOnClickListener { v ->
                onMoreClick(this@CommunityDetailActivity, v)
            }
        }
    }

    /**
     * Menu titles reflect the current state: liked shows cancel-like, subscribed shows
     * cancel-save. Edit and delete are visible only when the document's writer id equals the
     * current member's id. If the document is not loaded yet, community!! throws; the catch logs
     * it and no menu appears.
     */
    private fun onMoreClick(activity: CommunityDetailActivity, v: View) {
        try {
            val p = PopupMenu(activity, rightMenuButton)
            p.menuInflater.inflate(R.menu.menu_document_detail, p.menu)
            val likeMenuItem = p.menu.findItem(R.id.like)
            val subscribeMenuItem = p.menu.findItem(R.id.subscribe)
            val editMenuItem = p.menu.findItem(R.id.edit)
            val deleteMenuItem = p.menu.findItem(R.id.delete)

            likeMenuItem.setTitle(
                if (community!!.hasThumbUp) getString(R.string.cancel_like)
                else getString(R.string.like_it)
            )
            subscribeMenuItem.setTitle(
                if (community!!.hasSubscribed) getString(R.string.cancel_save)
                else getString(R.string.do_save)
            )
            editMenuItem.isVisible = community!!.writerId == MemberManager.getUser()!!.id
            deleteMenuItem.isVisible = community!!.writerId == MemberManager.getUser()!!.id
            p.show()
            p.setOnMenuItemClickListener { item ->
                onMenuItemClick(activity, item)
            }
        } catch (e: Exception) {
            DeepLinkHandler.logError(e)
        }
    }

    /**
     * Taps are ignored until the document is loaded. Returning true in every case marks each menu
     * click as handled.
     */
    private fun onMenuItemClick(activity: CommunityDetailActivity, item: MenuItem): Boolean {
        if (activity.community == null) return true
        when (item.itemId) {
            R.id.comment -> {
                showCommentInput()
                Analytics.sendEvent(
                    CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.comment
                )
            }
            // The delete request runs only after the confirm dialog's confirm listener fires.
            R.id.delete -> {
                DeleteConfirmDialog(activity).setConfirmListener { di, i ->
                    activity.onDeleteConfirmed(activity, di, i)
                }.show()
                Analytics.sendEvent(
                    CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuDelete
                )
            }
            // Edit opens the write screen for documentId, and only when the loaded document has a
            // positive id.
            R.id.edit -> {
                if (community != null && community!!.id > 0) {
                    activity.navigator.communityNavigator
                        .openWrite(activity.documentId)
                }
                Analytics.sendEvent(
                    CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuEdit
                )
            }
            // The analytics label is chosen from the state before the request. After a success,
            // the server's like flag and count replace the local ones, and a BookmarkEvent for the
            // document is posted with false. The comment-like path in the adapter posts true
            // instead.
            R.id.like -> {
                if (community!!.hasThumbUp) {
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuLikeCancel
                    )
                } else {
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuLike
                    )
                }
                val d = Retro.communityService.thumbUpCommunity(activity.documentId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSucceeded) {
                            activity.community?.hasThumbUp = it.data.hasThumbUp
                            activity.community?.thumbUpCount = it.data.thumbUpCount
                            BookmarkRepository.getInstance().post(
                                BookmarkEvent(
                                    activity.documentId, false
                                )
                            )
                        } else {
                            DeepLinkHandler.showToast(it.reason)
                        }
                    }, {
                        DeepLinkHandler.logError(it)
                    })
                activity.disposables.add(d)
            }
            // Reports the document with 0 as its id when documentId is null, along with the
            // writer's id and nickname when they are known.
            R.id.report -> {
                ReportDialog(activity,
                    EntityType.DOCUMENT,
                    activity.documentId ?: 0L,
                    activity.community?.writerId,
                    activity.community?.writerNickName
                ).show()
                Analytics.sendEvent(
                    CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuReport
                )
            }
            // Branches on the current subscribed flag: unsubscribe when set, subscribe otherwise.
            // logSubscribeEvent runs only for subscribing, right after the request is started.
            R.id.subscribe -> {
                if (community!!.hasSubscribed) {
                    activity.disposables.add(
                        Retro.communityService.unsubscribeCommunity(activity.documentId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ result ->
                                onCancelSubscribeResult(activity, result)
                            }, { e ->
                                onCancelSubscribeError(e)
                            })
                    )
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuSaveCancel
                    )
                } else {
                    activity.disposables.add(
                        Retro.communityService.subscribeCommunity(activity.documentId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ result ->
                                onSubscribeSucceeded(activity, result)
                            }, { e ->
                                onSubscribeError(e)
                            })
                    )
                    Analytics.sendEvent(
                        CommunityEventLabels.chatPost, ClickEventLabels.buttonPressed, CommunityScreenLabels.save
                    )
                    logSubscribeEvent(activity.community)
                }
            }
        }
        return true
    }

    /**
     * A failed unsubscribe is only logged; the user sees no message.
     */
    private fun onCancelSubscribeError(e: Throwable) {
        DeepLinkHandler.logError(e)
    }

    /**
     * On success, the flag is cleared and the subscriber count lowered in place, then a
     * SubscribeEvent with false is posted. On failure, the server's reason is shown.
     */
    private fun onCancelSubscribeResult(activity: CommunityDetailActivity, result: ResultModel) {
        if (result.isSucceeded) {
            activity.community?.run {
                hasSubscribed = false
                subscriberCount--
            }
            SubscribeRepository.getInstance().post(SubscribeEvent(activity.documentId, false))
        } else {
            DeepLinkHandler.showToast(result.reason)
        }
    }

    /**
     * Keeps comments as one flat list, with each top-level comment followed directly by its
     * children. Every notification adds the recycler's headerCount to the list index, and
     * onBindViewHolder subtracts it again. Adapter positions are therefore treated as list index
     * plus headerCount throughout.
     */
    inner class CommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val comments = ArrayList<Comment>()
        /**
         * The four view types are normal, normal child, blinded and blinded child; getItemViewType
         * picks among them and onCreateViewHolder maps them to views.
         */
        private val TYPE_DOCUMENT = 1
        private val TYPE_DOCUMENT_CHILD = 2
        private val TYPE_BLIND = 3
        private val TYPE_BLIND_CHILD = 4

        /**
         * Converts a list index to an adapter position by adding headerCount. Errors are logged
         * instead of thrown.
         */
        private fun refreshItem(i: Int) {
            try {
                notifyItemChanged(i + findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount)
            } catch (e: Exception) {
                DeepLinkHandler.logError(e)
            }
        }

        /**
         * Returns null, and logs, for an index outside the list, so callers can skip binding.
         */
        private fun getCommentAt(i: Int): Comment? {
            return try {
                comments[i]
            } catch (e: Exception) {
                DeepLinkHandler.logError(e)
                return null
            }
        }

        /**
         * For example, with 5 comments and 1 header, removing index 2 notifies removal at 3. The 2
         * remaining rows from adapter position 3 are then marked changed so they rebind. The
         * header count falls back to 0 if the recycler is missing.
         */
        private fun remove(i: Int) {
            try {
                val count = findViewById<RecyclerViewCustom>(R.id.comment_recycler_view)?.headerCount
                    ?: 0
                comments.removeAt(i)
                notifyItemRemoved(count + i)
                if (comments.size > i) {
                    notifyItemRangeChanged(count + i, comments.size - i)
                }
            } catch (e: Exception) {
                DeepLinkHandler.logError(e)
            }
        }

        /**
         * For a reply, the new row is placed after the parent and its existing children: parent
         * index + childCount + 1. For example, a parent at index 2 with childCount 2 puts the
         * reply at 5 and returns 6 with one header. A reply whose parent is not listed, or a
         * top-level comment, is appended. The returned value always includes the header count.
         */
        fun addReplyComment(data: Comment): Int {
            var index: Int
            (
                if (data.replyCommentId != null && data.replyCommentId!! > 0) {
                    for (i in 0..comments.size - 1) {
                        val current = comments[i]
                        if (current.id == data.replyCommentId) {
                            index = i + current.childCount + 1
                            // The new comment is marked as a child and added to the parent before
                            // insertion, so childCount grows for the next reply.
                            data.isChild = true
                            current.addChild(data)
                            comments.add(index, data)
                            notifyItemInserted(index + findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount)
                            return index + findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount
                        }
                    }
                    index = comments.size + findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount
                    comments.add(data)
                    notifyItemInserted(index)
                } else {
                    index = comments.size + (findViewById<RecyclerViewCustom>(R.id.comment_recycler_view)?.headerCount
                        ?: 0)
                    comments.add(data)
                    notifyItemInserted(index)
                }
            )
            return index
        }

        /**
         * Flattens the top-level comments and their children into the list; null data leaves the
         * list empty. The whole list is redrawn with notifyDataSetChanged.
         */
        fun setComments(data: List<Comment>?) {
            comments.clear()
            if (data != null) {
                for (i in data) {
                    comments.add(i)
                    if (i.children != null) {
                        comments.addAll(i.children!!)
                    }
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Returns the adapter position, including headers, of the comment with this id. A null id,
         * an id that is not listed, or an error gives 0.
         */
        fun findPosition(commentId: Long?): Int {
            if (commentId == null) return 0
            try {
                for (i in 0..comments.size - 1) {
                    val comment = comments[i]
                    if (comment.id == commentId) return comment.let {
                        i + findViewById<RecyclerViewCustom>(R.id.comment_recycler_view).headerCount
                    }
                }
            } catch (e: Exception) {
                DeepLinkHandler.logError(e)
            }
            return 0
        }

        inner class DocumentCommentViewHolder(v: DocumentCommentView) : RecyclerView.ViewHolder(v)

        /**
         * The init block casts the passed view to DocumentCommentChildView, so building this
         * holder with any other view throws.
         */
        inner class DocumentChildViewHolder(itemView: DocumentCommentView) :
            RecyclerView.ViewHolder(itemView) {
            init {
                itemView as DocumentCommentChildView
            }
        }

        internal inner class BlindViewHolder(v: CommentBlindViewOld) : RecyclerView.ViewHolder(v)

        internal inner class BlindChildViewHolder(v: CommentBlindChildViewOld) : RecyclerView.ViewHolder(v)

        override fun getItemCount(): Int {
            return comments.size
        }

        /**
         * isMine is checked before isBlinded, so the user's own blinded comments still show as
         * normal rows. An index outside the list gives -1, which onCreateViewHolder maps to a
         * normal comment view.
         */
        override fun getItemViewType(position: Int): Int {
            val comment = getCommentAt(position) ?: return -1
            return when {
                comment.isMine -> {
                    if (comment.isChild) TYPE_DOCUMENT_CHILD else TYPE_DOCUMENT
                }
                comment.isBlinded -> {
                    if (comment.isChild) TYPE_BLIND_CHILD else TYPE_BLIND
                }
                else -> if (comment.isChild) TYPE_DOCUMENT_CHILD else TYPE_DOCUMENT
            }
        }

        /**
         * The row index is taken from holder.adapterPosition minus the header count, not from p.
         * Every listener set here captures the bound comment object rather than its index.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
            val adapterPosition = holder.adapterPosition
            val position =
                adapterPosition - (findViewById<RecyclerViewCustom>(R.id.comment_recycler_view)?.headerCount
                    ?: 0)
            val comment = getCommentAt(position) ?: return
            when (getItemViewType(position)) {
                TYPE_DOCUMENT, TYPE_DOCUMENT_CHILD -> {
                    (holder.itemView as DocumentCommentView).setData(comment)
                    (holder.itemView as DocumentCommentView).setOnClickBlindInfo {
                        AnalyticsEvents.logButtonClick(
                            "BLIND", "BLIND_INFO_BOX"
                        )
                        AppRouter.openBlindGuide(
                            this@CommunityDetailActivity, comment.writerId, comment.blindRequestDTO
                        )
                    }
                    (holder.itemView as DocumentCommentView).setOnClickLikeAddition { isFromList ->
                        if (isFromList != null) {
                            Analytics.sendEvent(
                                CommunityEventLabels.chatComment,
                                ClickEventLabels.buttonPressed,
                                if (isFromList == true) CommunityScreenLabels.like else CommunityScreenLabels.likeCancel
                            )
                        }
                    }
                    (holder.itemView as DocumentCommentView).setOnClickReplyButton {
                        replyDocumentComment(
                            this@CommunityDetailActivity, comment, it
                        )
                    }
                    (holder.itemView as DocumentCommentView).setOnRootClickListener {
                        // Deleted comments ignore root taps. Otherwise the shared bottom sheet's
                        // buttons are rewired to this comment, replacing the previous comment's
                        // listeners, and the sheet is toggled. Delete is shown only when the
                        // comment's writer is the current member.
                        if (comment.isDeleted) return@setOnRootClickListener
                        if (bottomSheetBehavior != null) {
                            try {
                                findViewById<TextView>(R.id.sheet_delete)?.visibility =
                                    if (MemberManager.getUser()!!.id == comment.writerId) View.VISIBLE else View.GONE
                                findViewById<TextView>(R.id.sheet_delete)?.setOnClickListener {
                                    SimpleMessageDialog(
                                        this@CommunityDetailActivity,
                                        DialogSimpleWindow(
                                            description = Resource.getString(R.string.delete_comment_confirm),
                                            positiveTxt = Resource.getString(R.string.dialog_yes),
                                            positiveClickListener = View.OnClickListener {
                                                disposables.add(
                                                    Retro.commentService.deleteComment(
                                                        EntityType.DOCUMENT.name.lowercase(),
                                                        community!!.id,
                                                        comment.id
                                                    ).subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                                                            showProgress(getString(R.string.on_deleting))
                                                        }.doFinally {
                                                            hideLoading()
                                                        }.subscribe({
                                                            if (it.isSucceeded) {
                                                                // A comment with children stays in place, marked
                                                                // deleted and showing the deleted-comment text, so
                                                                // its replies keep their parent. A comment without
                                                                // children is removed from the list. The index is
                                                                // looked up again at response time because rows may
                                                                // have moved.
                                                                if (comment.childCount > 0) {
                                                                    comment.setStateDeleted()
                                                                    comment.contents =
                                                                        getString(R.string.deleted_comment_msg)
                                                                    refreshItem(comments.indexOf(comment))
                                                                } else {
                                                                    remove(comments.indexOf(comment))
                                                                }
                                                            } else {
                                                                DeepLinkHandler.showToast(it.reason)

                                                            }
                                                        }, {
                                                            DeepLinkHandler.logError(it)
                                                        })
                                                )
                                            },
                                            cancelTxt = Resource.getString(R.string.dialog_no)
                                        )
                                    ).show()
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                    Analytics.sendEvent(
                                        CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuDelete
                                    )
                                }
                                // After a successful like, the server's count and flag are copied
                                // onto the comment object and a BookmarkEvent for the comment is
                                // posted with true. The sheet collapses as soon as the request is
                                // started.
                                findViewById<TextView>(R.id.sheet_like).setOnClickListener {
                                    disposables.add(
                                        Retro.commentService.likeComment(
                                            comment.id, EntityType.DOCU_COMMENT
                                        ).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                                if (it.isSucceeded) {
                                                    comment.thumbUpCount = it.data.thumbUpCount
                                                    comment.hasThumbUp = it.data.hasThumbUp
                                                    BookmarkRepository.getInstance().post(
                                                        BookmarkEvent(comment.id, true)
                                                    )
                                                } else {
                                                    DeepLinkHandler.showToast(it.reason)

                                                }
                                            }, {
                                                DeepLinkHandler.logError(it)
                                            })
                                    )
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                    Analytics.sendEvent(
                                        CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuLike
                                    )
                                }
                                findViewById<TextView>(R.id.sheet_reply).setOnClickListener {
                                    mentionWriterId = comment.writerId
                                    mentionNickname = comment.writerNickName
                                    // A reply to a child is attached to that child's parent, so
                                    // threads stay one level deep. For example, child 42 with
                                    // replyCommentId 7 gives 7, and top-level comment 7 also gives
                                    // 7.
                                    replyCommentId =
                                        if (comment.replyCommentId != null && comment.replyCommentId!! > 0) {
                                            comment.replyCommentId
                                        } else comment.id
                                    showCommentInput()
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                    Analytics.sendEvent(
                                        CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuReply
                                    )
                                }
                                findViewById<TextView>(R.id.sheet_report)?.setOnClickListener {
                                    ReportDialog(
                                        this@CommunityDetailActivity,
                                        EntityType.DOCU_COMMENT,
                                        comment.id,
                                        comment.writerId,
                                        comment.writerNickName
                                    ).show()
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                    Analytics.sendEvent(
                                        CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.menuReport
                                    )
                                }
                                // Tapping a row toggles the sheet: it collapses when already
                                // expanded and expands otherwise.
                                if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                                } else {
                                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            } catch (e: java.lang.Exception) {
                                DeepLinkHandler.logError(e)
                            }
                        }
                    }
                }
                // Blinded rows only bind the comment and open the blind guide for its writer when
                // tapped.
                TYPE_BLIND, TYPE_BLIND_CHILD -> {
                    (holder.itemView as CommentBlindViewOld).setData(comment)
                    holder.itemView.setOnClickListener {
                        AnalyticsEvents.logButtonClick(
                            "BLIND", "OTHERS_BLINDED_COMMENT"
                        )
                        AppRouter.openBlindGuide(
                            holder.itemView.context,
                            comment.writerId,
                            comment.blindRequestDTO
                        )
                    }
                }
            }
        }

        /**
         * Each type gets its own view class. An unknown type, including the -1 from an
         * out-of-range index, falls back to a normal comment view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return when (i) {
                TYPE_DOCUMENT -> {
                    DocumentCommentViewHolder(DocumentCommentView(parent.context))
                }
                TYPE_DOCUMENT_CHILD -> {
                    DocumentChildViewHolder(
                        DocumentCommentChildView(parent.context)
                    )
                }
                TYPE_BLIND -> {
                    BlindViewHolder(CommentBlindViewOld(parent.context))
                }
                TYPE_BLIND_CHILD -> {
                    BlindChildViewHolder(CommentBlindChildViewOld(parent.context))
                }
                else -> DocumentCommentViewHolder(DocumentCommentView(parent.context))
            }
        }

        /**
         * Stages the same reply state as the sheet's reply button, including moving a reply to a
         * child onto its parent. It then opens the input with the mention, collapses the sheet and
         * logs the tap.
         */
        private fun replyDocumentComment(
            activity: CommunityDetailActivity, data: Comment, v: View
        ) {
            activity.mentionWriterId = data.writerId
            activity.mentionNickname = data.writerNickName
            activity.replyCommentId = if (data.replyCommentId != null && data.replyCommentId!! > 0) {
                data.replyCommentId
            } else data.id
            activity.showCommentInput()
            activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            Analytics.sendEvent(
                CommunityEventLabels.chatComment, ClickEventLabels.buttonPressed, CommunityScreenLabels.reply
            )
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity; the first instance to reach onResume with it
         * set reloads and resets it to false.
         */
        var needRefresh = false
    }

}
