/*
 * Turns clicks on one MenuItem into an Observable of Unit. Each subscription first passes the
 * main-thread check, then builds one listener that serves as both the observer's Disposable and
 * the item's click listener. A click emits Unit only when the handled predicate returns true.
 * Disposing the listener removes it from the item.
 */
package app.clicks

import android.view.MenuItem
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer
import app.mainthread.MainThreadChecker

internal class MenuItemClickObservable(
    private val menuItem: MenuItem,
    private val handled: ((MenuItem) -> Boolean)
) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When checkMainThread rejects the observer, nothing is installed and no events are sent.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }

        val listener = MenuItemClickListener(
            menuItem = menuItem,
            handled = handled,
            observer = observer
        )

        // The observer gets its Disposable before the listener is attached, so it can dispose even
        // before the first click arrives.
        observer.onSubscribe(listener)
        menuItem.setOnMenuItemClickListener(listener)
    }

    private class MenuItemClickListener(
        private val menuItem: MenuItem,
        private val handled: ((MenuItem) -> Boolean),
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), MenuItem.OnMenuItemClickListener {
        override fun onDispose() {
            menuItem.setOnMenuItemClickListener(null)
        }

        override fun onMenuItemClick(item: MenuItem): Boolean {
            if (!isDisposed) {
                try {
                    // The predicate receives the menuItem stored at construction, not the item
                    // argument passed to this call.
                    if (handled.invoke(menuItem)) {
                        observer.onNext(Unit)
                        return true
                    }
                } catch (e: Exception) {
                    // 핸들드가 실패하는 경우
                    observer.onError(e)
                    // If the predicate throws, the stream ends with onError, and dispose detaches
                    // the listener so no later clicks are handled.
                    dispose()
                }
            }
            // Reached when the listener is disposed, the predicate returns false, or the predicate
            // throws, leaving the click unconsumed.
            return false
        }
    }
}
