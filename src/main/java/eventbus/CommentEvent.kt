package eventbus

import com.kotlin.model.Comment

/**
 * count is the target's comment count after the change; comment is the one added, when known.
 */
data class CommentEvent(val targetId: Long?, val isAdd: Boolean, val comment: Comment? = null, val count: Int = 0)
