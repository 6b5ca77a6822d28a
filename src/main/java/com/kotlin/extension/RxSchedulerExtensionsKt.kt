package com.kotlin.extension

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Adds this disposable to the given container.
 * @param disposables the target container
 */
fun Disposable.addTo(disposables: CompositeDisposable): Disposable {
    // Returns this so the call can end a subscription chain.
    disposables.add(this)
    return this
}

/**
 * Applies a debounce to the subject and observes on the computation scheduler twice.
 * @param debounceTime the debounce window in milliseconds
 */
fun <T> Subject<T>.debounceSearch(debounceTime: Long): Observable<T> =
    debounce(debounceTime, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())

/**
 * Subscribes on a background scheduler and observes on the main thread.
 */
fun <T> Single<T>.subscribeInBackground(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
