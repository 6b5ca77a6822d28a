package com.kotlin.extension

import dj.b_2
import gj.c
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.a_2
import java.util.concurrent.TimeUnit

/**
 * Adds this disposable to the given container.
 * @param disposables the target container
 */
fun b_2.addTo(disposables: c): b_2 {
    // Returns this so the call can end a subscription chain.
    disposables.a(this)
    return this
}

/**
 * Applies a debounce to the subject and observes on the computation scheduler twice.
 * @param debounceTime the debounce window in milliseconds
 */
fun <T> a_2<T>.debounceSearch(debounceTime: Long): Observable<T> =
    debounce(debounceTime, TimeUnit.MILLISECONDS)
        .observeOn(nj.a_2.a())
        .observeOn(nj.a_2.a())

/**
 * Subscribes on a background scheduler and observes on the main thread.
 */
fun <T> Single<T>.subscribeInBackground(): Single<T> =
    z(nj.a_2.b())
        .t(cj.a_2.a())
