/*
 * A single-method callback for one tracked event action, which can be passed as a lambda.
 */
package com.kotlin.event.japan.ui.widget

fun interface OnEventTrackListener {
    fun onEventTracked(
        eventId: Long,
        action: String,
        label: String,
        value: Long,
        groupId: Int,
        extra: String,
        screenName: String,
    )
}
