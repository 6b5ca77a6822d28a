// Stand-in for the Kakao SDK's OAuth token (com.kakao.sdk:v2-auth, not served by the registry).
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String,
    val refreshToken: String
)
