/*
 * Forwards conversion events to Braze, logging a sign-up success only for COMPLETE_SIGN_UP; data
 * is ignored and every other event does nothing.
 */
package com.kotlin.profile.ui.activity

import analytics.BrazeTracker
import app.analytics3.ConversionEvent

class BrazeDelegate {
    fun handleEvent(eventType: ConversionEvent, data: Any?) {
        when (eventType) {
            ConversionEvent.COMPLETE_SIGN_UP -> {
                trackCompleteSignUp()
            }

            else -> {

            }
        }
    }

    private fun trackCompleteSignUp() = BrazeTracker.logSignUpSuccess()
}
