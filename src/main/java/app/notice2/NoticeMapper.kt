/*
 * Turns a notice into a popup payload, taking the event id from a path such as /event/42.
 */
package app.notice2

import com.kotlin.notice.data.model.response.Notice

class NoticeMapper(private val notice: Notice) {
    /**
     * Any other path leaves eventId null.
     */
    fun toPopUp() = PopUp(
        notice.id,
        notice.title,
        notice.uri?.toString(),
        notice.uri?.path.orEmpty()
            .takeIf { Regex("/event/[^/^?]+").matches(it) }
            ?.let { notice.uri?.pathSegments?.get(1)?.toLong() }
    )
}
