/*
 * Keeps the signed-in member, their property snapshot and a token string as process-wide state,
 * filled either by network refreshes or by callers handing values in. refreshMemberData fetches on
 * the io scheduler and applies the result on the main thread through setMemberInternal and
 * setToken. refreshMemberProperty zips two requests, folds the unread count into the property,
 * then publishes it. memberStateFlow stays null until the first non-null member arrives. Reading
 * user before a member is set throws.
 */
package com.kotlin.model

import android.annotation.SuppressLint
import com.kotlin.exception.data.model.MemberNotExistException
import com.kotlin.extension.subscribePair
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.member.MemberInfo
import com.kotlin.model.member.MemberProperty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.schedulers.Schedulers
import logging.Logger2

object MemberManager {

    private var member: Member? = null

    val propertySubject = BehaviorSubject.create<MemberProperty>()

    @get:JvmStatic
    var property: MemberProperty? = null
        internal set

    var memberStateFlow: StateFlow<Member?>? = null

    @get:JvmStatic
    var firebaseToken: String? = null
        private set

    /**
     * Java callers see this getter as requireUser(); it throws MemberNotExistException instead of
     * returning null.
     */
    @get:JvmStatic
    @get:JvmName("requireUser")
    @get:Throws(MemberNotExistException::class)
    val user: Member
        get() {
            val user = member
            if (user != null) {
                return user
            } else {
                throw MemberNotExistException()
            }
        }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun refreshMemberData() {
        ApiServices.userService.getMyInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess {
                val data = it.data
                setMemberInternal(data.member)
                setToken(data.firebaseToken)
            }
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun refreshMemberProperty() {
        // Both requests must succeed for the pair to arrive; if either fails, nothing here is
        // updated.
        Singles
            .zip(
                ApiServices.userService.getRecentMemberProperty(),
                ApiServices.messageService.getUnreadCount(),
                { r1, r2 ->
                    r1 to r2
                })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribePair { (friend, messageCnt) ->
                val itrProperty = friend.data
                itrProperty.setMessageCnt(messageCnt.data)
                // Subscribers are notified before property is reassigned, so reading property
                // inside onNext still gives the previous value.
                propertySubject.onNext(itrProperty)
                property = itrProperty
            }
    }

    @JvmStatic
    fun safeGetUser() = member

    /**
     * The signed-in member, or null; unlike user, this never throws.
     */
    @JvmStatic
    fun getUser(): Member? = member

    @JvmStatic
    fun setMemberInfo(info: MemberInfo?) {
        setMemberInternal(info?.member)
        setToken(info?.firebaseToken)
    }

    fun setMember(member: Member?) {
        setMemberInternal(member)
        setToken(member?.firebaseToken)
    }

    /**
     * Passing null clears member but leaves the flow holding its last non-null value. A flow that
     * is not a MutableStateFlow is never updated.
     */
    internal fun setMemberInternal(member: Member?) {
        this.member = member
        // push new value to flow if it is already there
        if (member != null) {
            memberStateFlow?.also {
                (it as? MutableStateFlow<Member?>)?.also {
                    it.value = member
                }
            } ?: also {
                memberStateFlow = MutableStateFlow(member)
            }
        }
        Logger2.d("set member dto: $member")
    }

    internal fun setToken(firebaseToken: String?) {
        // The raw value is logged only when it is null or blank; otherwise it is masked.
        Logger2.d("firebaseToken: ${if (firebaseToken.isNullOrBlank()) firebaseToken else "***"}")
        // A null or blank token is ignored, so the previously stored token survives.
        if (!firebaseToken.isNullOrBlank()) {
            this.firebaseToken = firebaseToken
        }
    }

}
