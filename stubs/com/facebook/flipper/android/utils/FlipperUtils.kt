// Stand-in for Flipper's utilities (com.facebook.flipper:flipper, not served by the registry): Flipper is enabled
// for a debuggable app only.
package com.facebook.flipper.android.utils

import android.content.Context
import android.content.pm.ApplicationInfo

object FlipperUtils {
    @JvmStatic
    fun shouldEnableFlipper(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
