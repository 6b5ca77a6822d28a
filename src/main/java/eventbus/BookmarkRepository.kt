package eventbus

/**
 * Likes (thumb-ups) of documents, comments, reviews and evaluations.
 */
class BookmarkRepository private constructor() : EventRepository<BookmarkEvent>() {
    companion object {
        private val instance = BookmarkRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
