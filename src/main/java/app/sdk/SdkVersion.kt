/*
 * Reports whether the running device's SDK_INT is at least Q, Oreo or Jelly Bean MR2.
 */
package app.sdk

import android.os.Build

object SdkVersion {
    fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isJellyBeanMr2OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
    }
}
