// Stand-in for the Kakao ad tracker SDK's event sending (not served by the registry): an event is written to the
// log once the tracker has a track id; nothing leaves the device.
package com.kakao.ad.tracker

import android.util.Log
import com.kakao.ad.common.json.Event

fun Event.send() {
    if (KakaoAdTracker.isInitialized()) {
        Log.d("KakaoAdTracker", "send " + javaClass.simpleName)
    }
}
