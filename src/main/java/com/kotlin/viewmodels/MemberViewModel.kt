/*
 * Loads blocked members from the message service on an IO thread and publishes the list and a
 * LoadState through LiveData. Calling refresh starts each load, and the nested factory creates
 * instances for ViewModelProvider.
 */
package com.kotlin.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kotlin.base.BaseViewModel
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.util.DeepLinkHandler
import io.reactivex.schedulers.Schedulers

class MemberViewModel : BaseViewModel() {

    val members: MutableLiveData<List<Member>> by lazy { MutableLiveData<List<Member>>() }

    val state: MutableLiveData<LoadState> = MutableLiveData(LoadState.IDLE)

    private fun loadMembers() {
        disposables.add(ApiServices.instance
            .messageService().getBlockedMembers()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                state.postValue(LoadState.LOADING)
            }
            .subscribe({
                if (it.isSucceeded) {
                    members.postValue(it.data)
                    state.postValue(LoadState.IDLE)
                } else {
                    // The reason is stored on the shared SERVER_ERROR constant before it is
                    // posted, so observers read the message from the enum itself.
                    LoadState.SERVER_ERROR.errorMsg = it.reason
                    state.postValue(LoadState.SERVER_ERROR)
                }
            }, {
                // Any error signalled by the stream becomes NETWORK_ERROR, whatever its cause.
                state.postValue(LoadState.NETWORK_ERROR)
                DeepLinkHandler.logError(it)
            }))
    }

    class MemberViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MemberViewModel() as T
        }
    }

    /**
     * Each call adds a new subscription; earlier requests keep running until they finish.
     */
    fun refresh() {
        loadMembers()
    }
}
