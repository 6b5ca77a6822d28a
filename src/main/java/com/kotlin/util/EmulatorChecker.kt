/*
 * Checks whether the fixed launcher package is present, using EmulatorDetector on the application
 * context, and sends the boolean result to reportEmulator. Only a true result triggers a member
 * update on the server, flagging suspectEmulator. Synchronous and asynchronous failures both go to
 * reportError, and nothing is done with a successful response.
 */
package com.kotlin.util

import com.valravo.sister.App
import com.kotlin.http.ApiServices
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import f1.EmulatorDetector

object EmulatorChecker {
    fun checkEmulatorApps() {
        EmulatorDetector.create(App.appContext)
            .check("com.vphone.launcher")
                .subscribe { isEmulator -> reportEmulator(isEmulator) }
    }

    private fun reportEmulator(suspect: Boolean) {
        // A false result sends nothing, so the server only ever receives suspectEmulator set to
        // true.
        if (!suspect) {
            return
        }

        try {
            val params = HashMap<String, Any>()
            params["suspectEmulator"] = suspect

            val oldUserService = ApiServices.instance.oldUserService()
            val user = MemberManager.safeGetUser()

            // With no signed-in user the id falls back to 0L. The call runs on the IO scheduler
            // and its result is delivered on the main thread.
            oldUserService.putMember(
                user?.id ?: 0L,
                params
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onReportSuccess(response) },
                    { error -> logError(error) })
        } catch (any: Exception) {
            any.reportError()
        }
    }

    private fun logError(e: Throwable) {
        e.reportError()
    }

    private fun onReportSuccess(response: ResponseModel<Member>) {

    }
}
