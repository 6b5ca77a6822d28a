/*
 * Routes each logging call to android.util.Log under one fixed tag, choosing the level from the
 * priority code; codes other than 32, 16, 8, 4 and 2 are dropped.
 */
package com.kakao.ad.e

import android.util.Log

class b_2 : a_2 {

    private val a = "KakaoAdTracker"

    override fun a(priority: Int, message: String, throwable: Throwable?) {
        when (priority) {
            32 -> Log.v(a, message, throwable)
            16 -> Log.d(a, message, throwable)
            8 -> Log.i(a, message, throwable)
            4 -> Log.w(a, message, throwable)
            2 -> Log.e(a, message, throwable)
        }
    }
}
