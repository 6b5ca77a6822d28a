// Stand-in for the LINE SDK's login API and its result (com.linecorp.linesdk, not served by the registry). No LINE
// sign-in service is reached: a login result is a cancel when no data came back, an error otherwise.
package com.linecorp.linesdk.auth

import android.content.Intent
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.LineProfile

class LineLoginResult internal constructor(
    val responseCode: LineApiResponseCode,
    val errorData: LineApiError,
    val lineProfile: LineProfile? = null,
    val lineIdToken: LineIdToken? = null,
    val lineCredential: LineCredential? = null
)

object LineLoginApi {
    @JvmStatic
    fun getLoginResultFromIntent(data: Intent?): LineLoginResult =
        if (data == null) LineLoginResult(LineApiResponseCode.CANCEL, LineApiError("no login result"))
        else LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, LineApiError("LINE login is not available"))
}
