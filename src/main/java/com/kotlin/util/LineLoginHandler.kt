/*
 * Bridges the LINE login activity result to two callbacks and runs LINE sign-out on a background
 * thread. The host forwards onActivityResult; a successful result becomes the profile user id, a
 * resolved id and a LinePayload, and unexpected failures pass a string resource id to
 * onErrorCallback. Logout sits in the companion, so it needs no handler instance.
 */
package com.kotlin.util

import android.content.Intent
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.model.LinePayload
import com.kotlin.model.Resource
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.internal.LoginHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.category.ActivityLifecycleHandler
import com.linecorp.linesdk.LineApiResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Turns the LINE login activity result into success or error callbacks, and signs out of LINE on
 * every signOut call.
 */
class LineLoginHandler(
    private val onErrorCallback: (Int) -> Unit,
    private val onSuccessCallback: (String, String, LinePayload) -> Unit
    ) : ActivityLifecycleHandler {

    val disposables = CompositeDisposable()

    override fun onCreate() {}

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun signOut() {
        // Runs on every call, not only the first, so each login result or failure triggers another
        // logout call.
        logout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != LoginHandler.REQUEST_CODE) return

        val loginResult: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)

        when (loginResult.responseCode) {
            // On success the profile and id token are dereferenced with !!, so both must be
            // present; resolveUserId runs twice, once here and once inside buildPayload.
            LineApiResponseCode.SUCCESS -> onSuccessCallback(
                loginResult.lineProfile!!.userId,
                resolveUserId(loginResult),
                buildPayload(loginResult))
            // User cancellation and authentication agent errors end silently, with neither
            // callback nor logging.
            LineApiResponseCode.CANCEL -> { }
            LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> { }
            else -> {
                onErrorCallback(R.string.unknown_exception)
                AppUtil.logException(Exception(loginResult.errorData.toString()))
            }
        }
    }

    // Falls back to the profile's user id when the id token carries none
    private fun resolveUserId(loginResult: LineLoginResult): String {
        // The id token's email is preferred; the profile's user id is returned only when that
        // email is null or blank.
        val idTokenUserId = loginResult.lineIdToken!!.email
        return if (!idTokenUserId.isNullOrBlank()) idTokenUserId else loginResult.lineProfile!!.userId
    }

    /**
     * The second field is always null; token times become epoch milliseconds through Date.time,
     * and a missing credential or id token leaves those fields null.
     */
    private fun buildPayload(loginResult: LineLoginResult) = LinePayload(
        loginResult.lineCredential?.accessToken?.tokenString,
        null,
        resolveUserId(loginResult),
        loginResult.lineIdToken?.issuer,
        loginResult.lineIdToken?.subject,
        loginResult.lineIdToken?.audience,
        loginResult.lineIdToken?.expiresAt?.time,
        loginResult.lineIdToken?.issuedAt?.time,
        loginResult.lineIdToken?.authTime?.time,
        loginResult.lineIdToken?.nonce
    )

    companion object {
        // Builds a new API client on each call, with the channel id read from resources, and calls
        // its synchronous logout().
        private fun createLogoutSingle() = LineApiClientBuilder(App.getContext(), Resource.getString(R.string.LINE_OAUTH_CHANNEL_ID)).build().logout()

        private fun onLogoutComplete(it: LineApiResponse<*>) {}

        private fun logError(it: Throwable) {
            AppUtil.logException(it)
        }

        fun logout() {
            // fromCallable runs the client build and logout on the IO scheduler; the response is
            // ignored on the main thread, and only thrown exceptions reach logError.
            Single.fromCallable { createLogoutSingle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLogoutComplete(it) }, { logError(it) })
        }
    }
}
