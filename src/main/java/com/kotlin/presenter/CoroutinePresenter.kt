package com.kotlin.presenter

import com.kotlin.base.coroutine.exceptionHandler
import dj.a_2
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.d1_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.q2_2

abstract class CoroutinePresenter {

  protected val job: b0_2 = q2_2.b()

  /**
   * Built on first access, combining job and exceptionHandler into one context.
   */
  private val scopeLazy = lazy {
    p0_2.a(
        d1_2.c().t()
            .plus(job)
            .plus(exceptionHandler)
    )
  }

  protected val disposables = a_2()

  protected val scope: o0_2
    get() = scopeLazy.value
}
