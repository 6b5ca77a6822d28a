package app.view.contract

/**
 * Separate from BaseView, so any class can take load-more and reload calls without the other view
 * methods.
 */
interface ViewLifecycle {
    fun loadMore()
    fun reload()
}
