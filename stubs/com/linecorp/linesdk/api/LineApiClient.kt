// Stand-in for the LINE SDK's API client (com.linecorp.linesdk, not served by the registry): no LINE session is held
// on this device, so logging out always succeeds with nothing to end.
package com.linecorp.linesdk.api

import android.content.Context
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineApiResponseCode

class LineApiClient internal constructor(val channelId: String) {
    fun logout(): LineApiResponse<*> = LineApiResponse<Unit>(LineApiResponseCode.SUCCESS, null, LineApiError(null))
}

class LineApiClientBuilder(context: Context, private val channelId: String) {
    fun build() = LineApiClient(channelId)
}
