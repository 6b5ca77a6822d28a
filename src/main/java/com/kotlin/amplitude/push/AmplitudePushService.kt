/*
 * Copies a NormalPush's log id, title, scheme-less URI, push type and event id into a push log
 * record.
 */
package com.kotlin.amplitude.push

import com.kotlin.model.NormalPush
import push.Push as PushMessage

class AmplitudePushService(private val push: NormalPush) {
    fun createPushLog() = PushMessage(
        push.pushLogId,
        push.title,
        push.getUriStringWithoutScheme(),
        push.pushType,
        push.eventId
    )
}
