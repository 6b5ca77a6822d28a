/*
 * Shows the signed-in member's message conversations as a list and keeps it in step with a
 * Firebase database listener. When the view is created it signs in to Firebase with the stored
 * custom token. On success it attaches listeners that feed added, changed and deleted users into
 * the adapter. On a first failure it fetches member info again through the user service and
 * retries sign-in once. The refresh spinner turns on before sign-in and is turned off by the
 * listener callbacks and the failure paths, while the empty image and text appear whenever the
 * adapter holds no rows.
 */
package com.kotlin.fragment

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.fragment.BaseFragment
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.BeautyRecyclerView
import com.kotlin.bindFragmentView
import com.kotlin.dialog.MessageLongClickDialog
import com.kotlin.extension.asBaseActivity
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.MessageUser
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberInfo
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.FbMessageDatabase
import com.kotlin.view.MessageUserView
import decoration.DividerItemDecoration
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import app.animation.BaseViewHolder

class MessageListFragment: BaseFragment(){

    /**
     * Used only as the loading spinner through setRefreshing; pulling to refresh is turned off in
     * onViewCreated.
     */
    private val swipeRefresh: BeautyRecyclerView by bindFragmentView(R.id.beauty_recycler_view)
    /**
     * Looks up the same recycler view and takes its innerView; view!! means the first access must
     * come after onCreateView has returned a view.
     */
    private val recyclerView by lazy {
        view!!.findViewById<BeautyRecyclerView>(ViewIds.beauty_recycler_view).innerView
    }
    private val emptyImage: ImageView by bindFragmentView(R.id.empty_image_view)
    private val emptyText: TextView by bindFragmentView(R.id.empty_text_view)
    private val adapter = MessageAdapter()

    /**
     * Both empty views switch together based on the adapter's row count, so every adapter change
     * below is followed by this call.
     */
    private fun updateEmptyState() {

        if(adapter.itemCount == 0){
            emptyImage.visibility = View.VISIBLE
            emptyText.visibility = View.VISIBLE
        } else {
            emptyImage.visibility = View.GONE
            emptyText.visibility = View.GONE
        }
    }
    /**
     * When refresh is true, one sign-in failure triggers a member info refetch and a single retry
     * with refresh set to false. With no stored token nothing is requested, and the spinner stops.
     */
    private fun requestFirebaseToken(refresh: Boolean) {
        // If asBaseActivity yields null, the comparison is false and the request still goes ahead.
        if(context?.asBaseActivity()?.isFinishing == true) return

        swipeRefresh.setRefreshing(true)

        val customToken = MemberManager.firebaseToken

        // signInWithCustomToken(...).addOnCompleteListener returns a Task, so the trailing elvis
        // only runs when no token is stored.
        customToken?.let{
            FirebaseAuth.getInstance().signInWithCustomToken(it)
                .addOnCompleteListener(OnCompleteListener { task ->
                    if(!isAdded||context==null)return@OnCompleteListener

                    if (task.isSuccessful) {
                        loadMessages()
                    }else {
                        // Only the first call from onViewCreated passes true, and
                        // handleUserResponse retries with false, so there is at most one retry.
                        if (refresh) {
                            //토큰인증 실패이면 member정보 다시 받고 다시 시도한다.
                            val user_ = ApiServices.userService.getMyInfo()

                            user_
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe({ result :ResponseModel<MemberInfo>? ->
                                    handleUserResponse(result)
                                }, { throwable: Throwable -> handleError(throwable) })
                        } else {
                            // This is the second failure: the task's message is logged, wrapped in
                            // a new Exception, and a load error toast is shown.
                            swipeRefresh.setRefreshing(false)
                            task.exception?.let {
                                DeepLinkHandler.logError(Exception(it.message))
                            }
                            DeepLinkHandler.showToastResource(R.string.toast_message_load_error)
                        }
                    }
                })
        } ?: swipeRefresh.setRefreshing(false)
    }

    private fun loadMessages() {
        // The first listener is tied to the fragment lifecycle; every callback stops the spinner,
        // since any event means loading is done.
        FbMessageDatabase.listenMsgUserOrderByLastMessageTime(
            lifecycle,
            onCancelMovedRemoved = {swipeRefresh.setRefreshing(false)} ,//단순이 로딩완료를 알린다
            onChildChanged = { user ->
                swipeRefresh.setRefreshing(false)
                user?.let {
                    // Only an explicit true removes the row; a null or false flag counts as not
                    // deleted.
                    if(user.deleted == true){
                        adapter.removeUser(user)
                    }else{
                        adapter.addOrUpdateUser(user)
                    }
                    updateEmptyState()
                }
            },
            onChildAdded = { user ->
                swipeRefresh.setRefreshing(false)
                user?.let {
                    // An added user not flagged deleted is added or updated. Rows leave the list
                    // only through onChildChanged with deleted == true.
                    if(user.deleted != true) {
                        adapter.addOrUpdateUser(user)
                    }
                    updateEmptyState()
                }
            }
        )

        // When no data exists only the spinner stops; a cancel also refreshes the empty views.
        FbMessageDatabase.observeUserHasMessages(
            onDataNotExist = { swipeRefresh.setRefreshing(false) },
            onCancel =  {
                swipeRefresh.setRefreshing(false)
                updateEmptyState()
            }
        )
    }

    private fun handleUserResponse(result: ResponseModel<MemberInfo>?) {
        if(!isAdded || context==null) return

        // The !! throws if the service emits a null result.
        if (result!!.isSucceeded) {

            // The member info is stored before the retry, which reads MemberManager.firebaseToken
            // again.
            MemberManager.setMemberInfo(result.data as MemberInfo?)

            requestFirebaseToken(false) //2번째에서는 더 시도하지 않은다.
        } else {
            swipeRefresh.setRefreshing(false)
            DeepLinkHandler.showToast(result.reason)
        }
    }

    /**
     * The view check is needed because swipeRefresh is bound to a view that may already be gone.
     */
    private fun handleError(throwable: Throwable) {
        // The member info refetch failed, so no retry follows and the spinner stops.
        if (view != null) swipeRefresh.setRefreshing(false)
        DeepLinkHandler.logError(throwable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, layout_* attributes on the layout's root are not applied.
        return LayoutInflater.from(context)
            .inflate(R.layout.beauty_recycler_simple_with_empty, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.isEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        context?.let {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(it, R.drawable.divider_db)
                )
            )
        }


        recyclerView.adapter = adapter

        emptyImage.setImageResource(R.drawable.ic_gu_nodata)
        emptyText.text = getString(R.string.empty_message)

        // true allows the single sign-in retry described above.
        requestFirebaseToken(true)
    }

    /**
     * An inner class, so the click handlers can reach the fragment's context.
     */
    inner class MessageAdapter : RecyclerView.Adapter<BaseViewHolder<out View>>() {

        /**
         * Kept newest first, because every add or update inserts at position 0.
         */
        private val messages = ArrayList<MessageUser>()
        /**
         * Removes, in place through the iterator, every row for which checkEqual matches the given
         * user.
         */
        fun removeUser(user: MessageUser?) {
            user?.let{
                val iterator = messages.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val existingUser = iterator.next()
                    if(existingUser.checkEqual(user)){
                        iterator.remove()
                        notifyItemRemoved(index)
                    }
                    index++
                }
            }
        }

        override fun getItemCount(): Int = messages.size

        /**
         * Matches rows by parentKey. If only pushFlag differs, the flag is copied and the row is
         * redrawn where it is. Otherwise the old row is removed and the new user goes to the top.
         * For example, with [A, B, C] and a new message for C, C is removed at index 2 and
         * reinserted at 0, giving [C, A, B]. A row whose parentKey is null never matches.
         */
        fun addOrUpdateUser(user: MessageUser?) {

            user?.let{
                val iterator = messages.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val existingUser = iterator.next()
                    if(existingUser.parentKey?.equals(user.parentKey) == true){

                        //푸시 플래그만 차이날 때 결과값 그대로 만들기
                        if(existingUser.checkOnlyPushFlagDifferent(user)){
                            existingUser.pushFlag = user.pushFlag
                            notifyItemChanged(index)
                            return
                        }
                        //같을 때 지운다.
                        iterator.remove()
                        notifyItemRemoved(index)
                    }
                    index++
                }
                messages.add(0, user)
                notifyItemInserted(0)
            }

        }

        override fun onBindViewHolder(holder: BaseViewHolder<out View>, position: Int) {
            // Reads holder.adapterPosition rather than position; getOrNull gives null for
            // NO_POSITION (-1), and setData then gets null.
            val item = messages.getOrNull(holder.adapterPosition)
            (holder.view as MessageUserView).setData(item)

            holder.view.setOnLongClickListener { v: View ->
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // The listeners capture the item as it was at bind time.
                MessageLongClickDialog.show(context, item?.recipientMemberId, item?.title, item?.pushFlag)
                Analytics.sendEvent(CommunityEventLabels.memoTab,ClickEventLabels.chatRoomAddAction, null)

                true
            }
            holder.view.setOnClickListener { view:View ->
                item?.let {
                    // A null recipientMemberId falls back to 0L.
                    AppRouter.openMessageDetail(view.context, item.recipientMemberId ?: 0L, null)
                    Analytics.sendEvent(CommunityEventLabels.memoTab,ClickEventLabels.chatRoomClick, null)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out View> {
            return BaseViewHolder(MessageUserView(parent.context))
        }
    }
}
