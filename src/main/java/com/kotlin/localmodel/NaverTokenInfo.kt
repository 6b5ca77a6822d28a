/*
 * Holds Naver OAuth access and refresh tokens, expiry, and the last error.
 */
package com.kotlin.localmodel

import com.nhn.android.naverlogin.data.OAuthErrorCode

data class NaverTokenInfo(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpire: Long,
    val lastErrorCode: OAuthErrorCode?,
    val lastErrorDesc: String?
)
