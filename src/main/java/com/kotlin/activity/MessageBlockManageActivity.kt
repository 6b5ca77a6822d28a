/*
 * Shows the current user's own "block all messages" switch as a header row, followed by the
 * members they have blocked, and lets them flip that switch or unblock a member. A view model
 * supplies the member list and a load state, and the activity observes both. The list goes into
 * MessageBlockAdapter, which rebuilds its rows on every update. The load state drives the
 * pull-to-refresh spinner. Switch flips and unblock taps each run a request on the IO scheduler,
 * show a progress indicator while it runs, and update the row on the main thread when the reply
 * arrives.
 */
package com.kotlin.activity

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.BaseViewHolder
import app.animation.WeakHeaderFooterList
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.view.BeautyRecyclerView
import com.kotlin.bindActivityView
import com.kotlin.enumeration.MessageBlockType
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.MessageBlockRequest
import com.kotlin.util.AppUtil
import com.kotlin.view.BlockedUserView
import com.kotlin.view.MessageAllBlockHeaderView
import com.kotlin.viewmodels.MemberViewModel as BlockUserListModel
import com.kotlin.viewmodels.LoadState
import decoration.SpacingItemDecoration

class MessageBlockManageActivity : BaseActivity() {

    private val swipeRefreshDelegate = bindActivityView<BeautyRecyclerView>(R.id.beauty_recycler_view)
    private val swipeRefresh : BeautyRecyclerView by swipeRefreshDelegate


    /**
     * Lazy, so innerView is first read when onCreate touches recyclerView, which happens after
     * setContentView.
     */
    private val recyclerViewLazy = lazy {
        swipeRefresh.innerView
    }
    private val headerViewLazy = lazy {
        MessageAllBlockHeaderView(activityContext)
    }
    private val adapterLazy = lazy {
        MessageBlockAdapter()
    }
    /**
     * The factory builds the view model, and ViewModelProviders ties it to this activity's
     * lifecycle.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, BlockUserListModel.MemberViewModelFactory()).get(BlockUserListModel::class.java)
    }

    private val adapter: MessageBlockAdapter
        get() = adapterLazy.value

    private val viewModel: BlockUserListModel
        get() = viewModelLazy.value



    /**
     * Backed by a WeakHeaderFooterList whose first item is always the current user after
     * setMembers. A row's view type comes from comparing member ids, not from its position.
     */
    private inner class MessageBlockAdapter : RecyclerView.Adapter<BaseViewHolder<out View>>() {

        private val members: WeakHeaderFooterList<Member> = WeakHeaderFooterList()
        private val viewTypeHeader: Int = 1
        private val viewTypeBlocked: Int = 2


        /**
         * Rebuilds the whole list on every call. Calling it with a null list still leaves the
         * header row, so getItemCount is at least 1 after the first call.
         */
        fun setMembers(list: List<Member>?) {
            members.clear()
            // The current user's own row serves as the header for blocking all messages
            members.addHeader(MemberManager.getUser()!!, true)
            if (list != null) {
                members.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return members.size
        }

        /**
         * Any row whose id equals the signed-in user's id gets the header type. This holds even if
         * that user also appears in the blocked list.
         */
        override fun getItemViewType(position: Int): Int {
            val member = members[position]
            val isCurrentUser = member.id == MemberManager.getUser()!!.id
            return when (isCurrentUser) {
                true -> viewTypeHeader
                false -> viewTypeBlocked
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<View> {
            return when (viewType) {
                viewTypeHeader -> {
                    BaseViewHolder(MessageAllBlockHeaderView(activityContext))
                }
                else -> {
                    BaseViewHolder(BlockedUserView(activityContext))
                }
            }
        }

        /**
         * Uses holder.adapterPosition instead of the position argument. If that position no longer
         * maps to an item, getOrNull yields null and nothing is bound.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<out View>, position: Int) {
            val member = members.getOrNull(holder.adapterPosition) ?: return
            when (getItemViewType(holder.adapterPosition)) {
                viewTypeHeader -> {
                    val view = holder.view as? MessageAllBlockHeaderView
                    view?.let {
                        // The switch is checked when messages are refused, and a null agreeMsg
                        // counts as agreeing. For example, with agreeMsg true the switch starts
                        // unchecked. Checking it sends agreeMsg=false. On failure the button is
                        // set back to unchecked.
                        it.setData(!(member.agreeMsg ?: true)) { button, checked ->
                            ApiServices.instance.oldUserService()
                                .putMember(MemberManager.getUser()!!.id, mapOf("agreeMsg" to !checked))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe {
                                    showDefaultProgress()
                                }
                                .doAfterTerminate {
                                    hideLoading()
                                }
                                .subscribe({
                                    if (!it.isSucceeded) {
                                        AppUtil.showMessage(it.reason)
                                        button?.isChecked = !checked
                                        return@subscribe
                                    }
                                    // The member object is changed only after the server accepts,
                                    // so later binds show the confirmed value.
                                    member.agreeMsg = !checked
                                }, {
                                    AppUtil.logError(it)
                                    button?.isChecked = !checked
                                })
                        }
                    }
                }
                viewTypeBlocked -> {
                    val view = holder.view as? BlockedUserView
                    view?.let {
                        it.setData(member) {
                            // Sends a MEMBER-type message block request for this member with
                            // false. The row is dropped only when the reply reports success.
                            ApiServices.instance.messageService()
                                .updateMessageBlock(MessageBlockRequest(MessageBlockType.MEMBER, member.id, false))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe {
                                    showDefaultProgress()
                                }
                                .doAfterTerminate {
                                    hideLoading()
                                }
                                .subscribe({
                                    if (!it.isSucceeded) {
                                        AppUtil.showMessage(it.reason)
                                        return@subscribe
                                    }
                                    // Position is looked up by member when the reply arrives, because rows
                                    // may have moved while the request ran.
                                    val index = members.indexOf(member)
                                    if (index >= 0) remove(index)
                                }, {
                                    AppUtil.logError(it)
                                })
                        }
                    }
                }
            }
        }

        /**
         * Removes the item before notifying, so the adapter's count already matches when
         * RecyclerView asks for it.
         */
        private fun remove(position: Int) {
            members.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun updateMembers(activity: MessageBlockManageActivity, members: List<Member>?) {
        activity.adapter.setMembers(members)
    }

    /**
     * Only the LOADING state shows the spinner, and every other state hides it.
     */
    private fun updateRefreshing(activity: MessageBlockManageActivity, state: LoadState) {
        val refreshing = state == LoadState.LOADING
        activity.swipeRefresh.isRefreshing = refreshing
    }

    private fun reloadMembers(activity: MessageBlockManageActivity) {
        activity.viewModel.refresh()
    }

    private val recyclerView by recyclerViewLazy

    /**
     * setContentView has to run before swipeRefresh or recyclerView is touched, because both
     * resolve views from the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar(getString(R.string.message_block_management), true)
        setContentView(R.layout.beauty_recycler_simple)

        val activity = this
        swipeRefresh.setBackgroundResource(R.color.white)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, AppUtil.dp(20)))
        // The observers are attached before the first refresh starts, so its results reach the
        // adapter and the spinner.
        viewModel.members.observe(this, Observer {
            updateMembers(activity, it)
        })
        viewModel.state.observe(this, Observer {
            updateRefreshing(activity, it)
        })
        viewModel.refresh()
        // Pull-to-refresh asks the view model to reload. New data then arrives through the members
        // observer above.
        swipeRefresh.setOnRefreshListener {
            reloadMembers(activity)
        }
    }
}
