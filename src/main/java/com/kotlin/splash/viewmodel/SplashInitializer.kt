/*
 * Declares a class that takes a Context and has no members.
 */
package com.kotlin.splash.viewmodel

import android.content.Context

class SplashInitializer(context: Context)
