/*
 * Routes navigation events: only GO_PHOTO_VIEW opens the photo viewer, and every other type is
 * ignored.
 */
package com.kotlin.community.viewmodel

import android.content.Context
import com.valravo.sister.util.AppRouter
import app.analytics3.NavigationEvent
import app.state2.Navigation
import java.util.ArrayList

class PhotoViewNavigator(
    private val context: Context,
) {
    /**
     * Argument order is swapped: the pair's second value (the image list) is passed before its
     * first.
     */
    private fun openPhotoViewer(pair: Pair<String, ArrayList<String>>) =
        AppRouter.openPhotoViewerList(context, pair.second, pair.first) // 상단 : 이미지 리스트 pair 값

    fun handleNavigation(navi: Navigation) {
        when (navi.type) {
            NavigationEvent.GO_PHOTO_VIEW -> openPhotoViewer(navi.data as Pair<String, ArrayList<String>>)
            else -> {}
        }
    }
}
