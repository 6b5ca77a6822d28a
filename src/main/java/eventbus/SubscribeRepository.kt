package eventbus

/**
 * Subscriptions (saves) of a document or review.
 */
class SubscribeRepository private constructor() : EventRepository<SubscribeEvent>() {
    companion object {
        private val instance = SubscribeRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
