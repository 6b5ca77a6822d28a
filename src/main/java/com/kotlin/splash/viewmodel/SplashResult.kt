/*
 * Startup outcomes: SUCCESS closes the splash, and FAIL offers only exiting.
 */
package com.kotlin.splash.viewmodel

enum class SplashResult {

    SUCCESS,

    FAIL
}
