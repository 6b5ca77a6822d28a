package com.kotlin.model

import android.os.Parcelable

/**
 * The tokens a social login hands back, sent along with a sign-in or sign-up request.
 */
interface SnsOAuthPayload : Parcelable {
    val accessToken: String?
    val refreshToken: String?
    val snsEmail: String?
}
