package app.view.contract

/**
 * Separate from BaseView, so any class can take start and stop calls without the other view
 * methods.
 */
interface ViewLifecycle {
    fun loadMore()
    fun onStop()
}
