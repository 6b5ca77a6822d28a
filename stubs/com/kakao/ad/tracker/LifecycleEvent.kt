// Stand-in for the Kakao ad SDK's lifecycle subscription handle (not served by the registry): what an observer
// of the app's lifecycle or network state gets back, to stop the callbacks.
package com.kakao.ad.tracker

interface LifecycleEvent {
    val isDisposed: Boolean

    fun dispose()
}
