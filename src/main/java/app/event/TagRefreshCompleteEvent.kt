/*
 * Flag telling whether a tag refresh has completed, posted through TagRefreshCompleteEventBus.
 */
package app.event

data class TagRefreshCompleteEvent(val isRefreshCompleted: Boolean)
