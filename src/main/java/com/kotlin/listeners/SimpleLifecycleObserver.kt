/*
 * Maps up to six optional lambdas onto lifecycle events. Once the observer is added to a
 * Lifecycle, the annotated method for each event runs its lambda if one was given.
 */
package com.kotlin.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SimpleLifecycleObserver(
    private val doOnCreate: (() -> Unit)? = null,
    private val doOnStart: (() -> Unit)? = null,
    private val doOnResume: (() -> Unit)? = null,
    private val doOnPause: (() -> Unit)? = null,
    private val doOnStop: (() -> Unit)? = null,
    private val doOnDestroy: (() -> Unit)? = null
) : LifecycleObserver {

    companion object {
        /**
         * Shortcut for an observer that reacts only to ON_RESUME; all other events do nothing.
         */
        fun createOnResume(onResume: (() -> Unit)?): SimpleLifecycleObserver {
            return SimpleLifecycleObserver(
                doOnResume = onResume
            )
        }
    }

    /**
     * Each handler returns null when no lambda was supplied, and the lambda's Unit result after
     * running it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun doOnResume(): Unit? {
        return doOnResume?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun doOnStart(): Unit? {
        return doOnStart?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun doOnPause(): Unit? {
        return doOnPause?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doOnStop(): Unit? {
        return doOnStop?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun doOnCreate(): Unit? {
        return doOnCreate?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun doOnDestroy(): Unit? {
        return doOnDestroy?.invoke()
    }
}
