package com.valravo.sister.localmodel

/**
 * The comment a new comment replies to: whom it calls out and the comment it hangs under.
 */
data class CommentReplyData(
    val calleeId: Long,
    val calleeNickName: String?,
    val parentCommentId: Long,
)
