package eventbus

/**
 * Comments added to or removed from a document or review.
 */
class ReactionRepository private constructor() : EventRepository<CommentEvent>() {
    companion object {
        private val instance = ReactionRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
