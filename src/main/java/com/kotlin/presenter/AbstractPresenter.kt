/*
 * Base presenter that clears the inherited disposables and gives empty lifecycle hooks that
 * subclasses may override.
 */
package com.kotlin.presenter

abstract class AbstractPresenter : ModelPresenter() {

    open fun clearSubscriptions() {
        disposables.clear()
    }

    abstract fun setUserVisibleHint(isVisibleToUser: Boolean)

    open fun onViewCreated() {

    }

    open fun onResume() {

    }

}
