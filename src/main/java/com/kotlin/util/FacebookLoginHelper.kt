/*
 * Runs Facebook login for a host that supplies register, unregister, error and success callbacks,
 * and hooks into activity lifecycle events. onCreate registers the inner LoginCallback on a lazily
 * created CallbackManager. onActivityResult feeds SDK results into that manager, and onDestroy
 * clears disposables and unregisters the same manager. On login success a Graph "me" request asks
 * for id and email. If it returns an email, the success callback gets id and email; otherwise
 * granted permissions are revoked and a string resource id goes to the error callback.
 */
package com.kotlin.util

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valravo.sister.R
import app.category.ActivityLifecycleHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers the login callback in onCreate and unregisters it in onDestroy, sharing one
 * CallbackManager.
 */
class FacebookLoginHelper(
    registerOAuthCallback: Function2<CallbackManager, FacebookCallback<LoginResult>, Unit>,
    unRegisterOAuthCallback: Function1<CallbackManager, Unit>,
    onErrorCallback: Function1<Int, Unit>,
    onSuccess: Function3<String, String, LoginResult, Unit>
) : ActivityLifecycleHandler {
    private val registerCallBack = registerOAuthCallback
    private val unReisterCallBack = unRegisterOAuthCallback
    private val onError = onErrorCallback
    private val onSuccessCallback: Function3<String, String, LoginResult, Unit> = onSuccess
    /**
     * Created on first access, so register, onActivityResult and unregister all share one
     * instance.
     */
    private val callbackManager by lazy(CallbackManagerProvider)
    val disposables = io.reactivex.disposables.CompositeDisposable()
    private val loginCallback = LoginCallback()
    private val tokenRevoker = RevokePermissionsFunction

    override fun onDestroy() {
        disposables.clear()
        unReisterCallBack.invoke(callbackManager)
    }

    override fun signOut() {
        // Clears any Facebook SDK session on every call.
        logOut()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding the SDK never delivers the login outcome to loginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate() {
        registerCallBack.invoke(callbackManager, loginCallback)
    }

    companion object {
        fun logOut() {
            LoginManager.getInstance().logOut()
        }
    }

    private object CallbackManagerProvider : Function0<CallbackManager> {
        override fun invoke(): CallbackManager {
            return CallbackManager.Factory.create()
        }
    }

    inner class LoginCallback : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            // The callback runs when the async request completes. A null or email-less response
            // revokes permissions before reporting, so the next login asks for email again.
            val request = GraphRequest.newMeRequest(result.accessToken) { json, _ ->
                try {
                    if (json == null || !json.has("email")) {
                        tokenRevoker(result.accessToken)
                        // The error callback receives a string resource id, and a null from
                        // getEmailError means no callback.
                        getEmailError(result, json)?.let { error -> onError.invoke(error) }
                    } else {
                        val id = json.getString("id")
                        val email = json.getString("email")

                        onSuccessCallback(id, email, result)
                    }
                } catch (e: JSONException) {
                    // A malformed response is only reported; neither the success nor the error
                    // callback fires.
                    e.reportError()
                }
            }

            val parameters = Bundle()
            parameters.putString("fields", "id,email")
            request.parameters = parameters
            request.executeAsync()
        }

        /**
         * A null json returns email_is_essential. An email permission the user just denied also
         * returns email_is_essential. A missing email field without a denial returns
         * please_auth_facebook_email, and a present email returns null.
         */
        fun getEmailError(result: LoginResult, json: JSONObject?): Int? {
            return if (json != null) {
                if (!result.recentlyDeniedPermissions.contains("email")) {
                    if (!json.has("email")) {
                        R.string.please_auth_facebook_email
                    } else {
                        null
                    }
                } else {
                    R.string.email_is_essential
                }
            } else {
                R.string.email_is_essential
            }
        }

        /**
         * Cancel is ignored, and SDK errors are only reported, never passed to the host's error
         * callback.
         */
        override fun onCancel() {}
        override fun onError(error: FacebookException) {
            error.reportError()
        }
    }

    /**
     * Sends an asynchronous DELETE to /me/permissions with the given token, removing the app's
     * granted permissions.
     */
    private object RevokePermissionsFunction : Function1<AccessToken, GraphRequestAsyncTask> {
        override fun invoke(ac: AccessToken): GraphRequestAsyncTask {
            return GraphRequest(
                ac,
                "/me/permissions",
                null,
                HttpMethod.DELETE
            ).executeAsync()
        }
    }
}
