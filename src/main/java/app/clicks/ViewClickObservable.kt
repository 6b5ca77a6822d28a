/*
 * Emits Unit for each click on one View while subscribed. After the main-thread check, each
 * subscription creates a listener that serves as both the observer's Disposable and the view's
 * click listener. Disposal clears the view's click listener. Unlike the menu-item version, there
 * is no predicate and no error path.
 */
package app.clicks

import android.view.View
import io.reactivex.android.MainThreadDisposable
import io.reactivex.Observable
import io.reactivex.Observer
import app.mainthread.MainThreadChecker

internal class ViewClickObservable(
    private val view: View
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }

        val listener = ViewClickListener(
            view = view,
            observer = observer
        )

        observer.onSubscribe(listener)
        // setOnClickListener replaces any earlier listener, so only the newest subscription on a
        // view receives its clicks.
        view.setOnClickListener(listener)
    }

    private class ViewClickListener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
