/*
 * Fetches the device's Firebase instance-ID token and registers it with the server for the
 * signed-in member. fetchToken passes any received token to sendPushToken. sendPushToken calls the
 * API only when the required permissions are granted and a user is present, then refreshes member
 * data once the call succeeds.
 */
package com.kotlin.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.valravo.sister.App
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.PushInfoRequest
import com.kotlin.util.PermissionChecker
import io.reactivex.schedulers.Schedulers
import logging.Logger2

object PushTokenRegistrar {
    fun fetchToken() {
        // A failed task or a null token is ignored, and nothing is sent.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task: Task<InstanceIdResult> ->
                if (task.isSuccessful) {
                    task.result?.token?.apply {
                        Logger2.additude("firebase token received")
                        sendPushToken(this)
                    }
                }
            }
    }
    
    fun sendPushToken(pushToken: String) {
        val permisson = PermissionChecker(App.instance).hasRequiredPermissions()
        // Both conditions must hold; otherwise the token is dropped without any retry.
        if (permisson && MemberManager.safeGetUser() != null) {
            ApiServices.userService.registerPushInfo(PushInfoRequest(pushToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeSuccess({
                        Logger2.additude("updated push info")
                        MemberManager.refreshMemberData()
                    }

                    )
        }
    }
}
