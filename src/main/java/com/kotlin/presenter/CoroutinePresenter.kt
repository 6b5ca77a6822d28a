/*
 * Gives subclasses a coroutine scope on the main dispatcher, built lazily on first access and tied
 * to a shared job, plus a CompositeDisposable for Rx work.
 */
package com.kotlin.presenter

import com.kotlin.base.coroutine.getExceptionHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class CoroutinePresenter {

  /**
   * A supervisor job, so one failing child coroutine does not cancel its siblings or the scope.
   */
  protected val job: CompletableJob = SupervisorJob()

  private val scopeLazy = lazy {
    CoroutineScope(
        Dispatchers.Main.immediate
            .plus(job)
            .plus(getExceptionHandler())
    )
  }

  protected val disposables = CompositeDisposable()

  protected val scope: CoroutineScope
    get() = scopeLazy.value
}
