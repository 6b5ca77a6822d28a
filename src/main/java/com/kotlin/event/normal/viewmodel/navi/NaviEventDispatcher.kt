/*
 * Sends a NavigationEvent and an untyped parameter to the matching navigator. Deep links go to
 * AppRouter, event details to either EventNavigator2 or the Japan EventNavigator, and total search
 * to SearchNavigator. The caller must pass exactly the type each case casts to.
 */
package com.kotlin.event.normal.viewmodel.navi

import android.content.Context
import app.hospital.navigation.EventNavigator
import app.navigation.SearchNavigator
import app.analytics3.NavigationEvent
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.EventType
import com.kotlin.search.model.SearchIntentParam

class NaviEventDispatcher(private val context: Context) {

    private val eventNavigator: EventNavigator2 = EventNavigator2(context)
    private val japanEventNavigator = EventNavigator(context)
    private val searchNavigator = SearchNavigator(context)


    private fun goEventDetail(eventInfo: Pair<EventType, Long>) {
        eventNavigator.goEventDetail(eventInfo.first, eventInfo.second)
    }

    private fun goJapanEventDetail(eventInfo: Pair<EventType, Long>) {
        japanEventNavigator.openEventDetail(eventInfo.first, eventInfo.second)
    }

    private fun goMainWithDeepLink(deepLink: String) {
        AppRouter.openDeepLink(context, deepLink)
    }

    private fun goTotalSearch(param: SearchIntentParam) {
        searchNavigator.goTotalSearch(param)
    }

    /**
     * Each branch casts param without checking it, so a wrong object throws ClassCastException.
     * For the Pair cases only Pair itself is checked at runtime, so wrong element types fail
     * later. Event types not listed are silently ignored.
     */
    fun navigate(type: NavigationEvent, param: Any?) {
        when (type) {
            NavigationEvent.GO_MAIN_WITH_DEEP_LINK -> goMainWithDeepLink(param as String)
            NavigationEvent.GO_EVENT_DETAIL -> goEventDetail(param as Pair<EventType, Long>)
            NavigationEvent.GO_JAPAN_EVENT_DETAIL -> goJapanEventDetail(param as Pair<EventType, Long>)
            NavigationEvent.GO_TOTAL_SEARCH -> goTotalSearch(param as SearchIntentParam)
            else -> {}
        }
    }


}
