/*
 * Hands each message to the object returned by com.kakao.ad.f.a_2.c(), appending the throwable's
 * stack trace on a new line when a throwable is given.
 */
package com.kakao.ad.e

import android.util.Log

class c : a_2 {

    private val a = com.kakao.ad.f.a_2.c()

    override fun a(priority: Int, message: String, throwable: Throwable?) {
        if (throwable == null) {
            a.a(message)
        } else {
            a.a(message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
