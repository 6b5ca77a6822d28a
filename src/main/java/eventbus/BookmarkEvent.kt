/*
 * A like or unlike of targetId, posted through BookmarkRepository.
 */
package eventbus

data class BookmarkEvent(val targetId: Long?, val isLike: Boolean)
