/*
 * Reports a like toggle and the new like count for a target.
 */
package app.event

data class LikeEvent(val targetId: Long, val isLike: Boolean, val likeCount: Long) : Event2()
