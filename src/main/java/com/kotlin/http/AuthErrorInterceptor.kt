/*
 * Checks each HTTP response for a lost login and, when it finds one, ends the user session and
 * sends the app back to its main screen. The whole body is buffered, and a copy of that buffer is
 * parsed as JSON, so later stages can still read the original body. A msgCode of AUTH_EXPIRED or
 * NO_LOGIN_INFO logs out, shows the matching toast and returns at once. Otherwise a 401 or 412
 * status logs out and restarts the app without a message. logOut runs on the calling thread and
 * the screen changes go through MainThread2.post. The response itself is returned unchanged on
 * every path.
 */
package com.kotlin.http

import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.MainThread2
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.kotlin.enumeration.ServerExceptionCode
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.UserSessionManager
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class AuthErrorInterceptor : Interceptor {
    /**
     * Used as the charset when the response has no content type, or when its content type names no
     * charset.
     */
    private val utf8 = Charset.forName("UTF-8")

    private fun restartApp() {
        AppRouter.openMainClearTask(App.appContext)
    }

    /**
     * Despite its name, this only posts the navigation and toast. Callers run
     * UserSessionManager.logOut() themselves before calling it.
     */
    private fun showMessageAndLogout(messageResId: Int) {
        MainThread2.post {
            logoutWithMessage(messageResId)
        }
    }

    private fun logoutWithMessage(messageResId: Int) {
        AppRouter.openMainClearTask(App.appContext)
        DeepLinkHandler.showToast(App.appContext.getString(messageResId))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        // 응답 본문의 msgCode로 인증 오류를 확인한다.
        try {
            val responseBody = response.body
            if (responseBody != null) {
                val source = responseBody.source()
                // Requesting Long.MAX_VALUE bytes makes Okio pull the whole body into the source's
                // buffer, so the buffer read below holds the complete payload.
                source.request(Long.MAX_VALUE)
                var charset = utf8
                val contentType = responseBody.contentType()

                if (contentType != null) {
                    charset = contentType.charset(utf8)
                }

                val buffer = source.buffer
                // contentLength() is -1 when the length is unknown, so those bodies are still
                // parsed; only a body declared empty is skipped.
                if (responseBody.contentLength() != 0L) {
                    // Reading from a clone leaves the original buffer untouched, so the body stays
                    // readable further down the chain.
                    val rawStringBuilder = buffer.clone()
                    val readString = rawStringBuilder.readString(charset)

                    val root = GsonSingleTon.fromJson(
                        readString, JsonObject::class.java
                    )
                    val codeElement = root.get("msgCode")

                    if (codeElement != null && !codeElement.isJsonNull) {
                        val code = codeElement.asString
                        if (code == ServerExceptionCode.AUTH_EXPIRED.code) {
                            UserSessionManager.logOut()
                            showMessageAndLogout(R.string.auth_token_expired)
                            // Returning here skips the status-code check below, so a matched
                            // msgCode never also triggers the restart path.
                            return response
                        } else if (code == ServerExceptionCode.NO_LOGIN_INFO.code) {
                            UserSessionManager.logOut()
                            showMessageAndLogout(R.string.no_login_info)
                            return response
                        }
                    }
                }
            }
        } catch (jsonEx: JsonSyntaxException) {
            // json 문법 오류는 무시한다.

        } catch (e: Throwable) {
            DeepLinkHandler.logException(e)
        }

        // 401, 412 응답이면 세션을 정리하고 앱을 재시작한다.
        try {
            val code = response.code

            // These two statuses are handled the same way whatever the body holds, but only when
            // no auth msgCode matched above.
            if (code == 401 || code == 412) {
                UserSessionManager.logOut()
                MainThread2.post {
                    restartApp()
                }
            }
        } catch (jsonEx: JsonSyntaxException) {
            // json 문법 오류는 무시한다.

        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }
        return response
    }
}
