package com.kotlin.presenter

import dj.a_2

/**
 * Each presenter instance gets its own disposables, created at construction.
 */
abstract class BasePresenter {
  protected val disposables = a_2()
}
