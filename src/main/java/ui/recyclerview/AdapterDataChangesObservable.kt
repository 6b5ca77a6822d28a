/*
 * Backs dataChanges(). It supplies the adapter as BehaviorObservable's initialValue and, for each
 * subscriber, registers an AdapterDataObserver that re-emits the adapter on onChanged. Disposing
 * goes through MainThreadDisposable, which unregisters that observer.
 */
package ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

import app.mainthread.MainThreadChecker

import app.observable.BehaviorObservable

import io.reactivex.android.MainThreadDisposable

import io.reactivex.Observer

internal class AdapterDataChangesObservable<T: RecyclerView.Adapter<out RecyclerView.ViewHolder>>(private val adapter: T):
    BehaviorObservable<T>() {

    override val initialValue: T get() = adapter

    override fun emit(observer: Observer<in T>) {
        // Returns without registering anything when checkMainThread reports false.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return
        }

        val disposable = DataChangesDisposable(adapter, observer)
        // onSubscribe runs before registration, so the observer already holds the disposable when
        // any onChanged can reach it.
        observer.onSubscribe(disposable)
        adapter.registerAdapterDataObserver(disposable.dataObserver)
    }

    class DataChangesDisposable<T: RecyclerView.Adapter<out RecyclerView.ViewHolder>>(
        private val adapter: T,
        observer: Observer<in T>
    ): MainThreadDisposable() {

        val dataObserver = object: RecyclerView.AdapterDataObserver(){
            // Only onChanged is overridden, so range notifications such as notifyItemInserted emit
            // nothing.
            override fun onChanged() {
                // Guards against changes that arrive after dispose but before onDispose has
                // unregistered the observer.
                if (!isDisposed) {
                    observer.onNext(adapter)
                }
            }
        }

        override fun onDispose() {
            adapter.unregisterAdapterDataObserver(dataObserver)
        }
    }
}
