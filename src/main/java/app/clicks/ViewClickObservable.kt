package app.clicks

import android.view.View
import aj.a_2
import io.reactivex.Observable
import io.reactivex.Observer
import app.mainthread.b_2

internal class ViewClickObservable(
    private val view: View
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!b_2.a(observer)) {
            return
        }

        val listener = ViewClickListener(
            view = view,
            observer = observer
        )

        observer.onSubscribe(listener)
        // A view has one click listener slot, so only the latest subscriber receives clicks.
        view.setOnClickListener(listener)
    }

    private class ViewClickListener(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : a_2(), View.OnClickListener {
        override fun a() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Clicks that come after disposal emit nothing.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
