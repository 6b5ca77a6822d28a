/*
 * Abstract Observable that runs the subclass's emit hook for each subscriber and, on a direct
 * subscription, also pushes initialValue afterwards. asObservable gives a view that only runs the
 * hook.
 */
package app.observable

import io.reactivex.Observable
import io.reactivex.Observer

abstract class BehaviorObservable<T : Any> : Observable<T>() {

    protected abstract val initialValue: T

    protected abstract fun emit(observer: Observer<in T>)

    // Observable that skips the initial value and only forwards later emissions.
    fun asObservable(): Observable<T> = DelegatingObservable()

    override fun subscribeActual(observer: Observer<in T>) {
        emit(observer)
        // initialValue is pushed after emit has returned, so anything emit delivers synchronously
        // reaches the observer before it.
        observer.onNext(initialValue)
    }

    private inner class DelegatingObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            this@BehaviorObservable.emit(observer)
        }
    }
}
