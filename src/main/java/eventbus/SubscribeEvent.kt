/*
 * A save or unsave of targetId, posted through SubscribeRepository.
 */
package eventbus

data class SubscribeEvent(val targetId: Long?, val isSubscribed: Boolean) {
    /**
     * Never true while targetId is null.
     */
    fun matches(id: Long) = targetId == id
}
