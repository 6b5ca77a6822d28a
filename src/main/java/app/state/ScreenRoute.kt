/*
 * Describes a screen by title, priority, per-index labels and UI state.
 */
package app.state

interface ScreenRoute {
    fun getLabel(index: Int): String
    fun getState(): UiStateBase
    fun getTitle(): String
    fun withIndex(index: Int): ScreenRoute
    fun getPriority(): Int
}
