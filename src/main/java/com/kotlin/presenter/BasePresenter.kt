/*
 * Gives subclasses one shared CompositeDisposable to collect their Rx subscriptions.
 */
package com.kotlin.presenter

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter {
  protected val disposables = CompositeDisposable()
}
