// Stand-in for the LINE SDK's API results and their codes (com.linecorp.linesdk, not served by the registry).
package com.linecorp.linesdk

/**
 * The LINE SDK also has SERVER_ERROR and NETWORK_ERROR; this stub lacks them.
 */
enum class LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    INTERNAL_ERROR
}

data class LineApiError(val message: String?)

class LineApiResponse<R> internal constructor(
    val responseCode: LineApiResponseCode,
    val responseData: R?,
    val errorData: LineApiError
) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS
}

data class LineProfile(val userId: String, val displayName: String?)

data class LineAccessToken(val tokenString: String)

data class LineCredential(val accessToken: LineAccessToken)

data class LineIdToken(
    val issuer: String?,
    val subject: String?,
    val audience: String?,
    val expiresAt: java.util.Date?,
    val issuedAt: java.util.Date?,
    val authTime: java.util.Date?,
    val nonce: String?,
    val email: String?
)
