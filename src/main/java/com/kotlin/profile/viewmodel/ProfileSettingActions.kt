/*
 * Contract for moving between sign-up fields, recomputing whether the form may proceed, and
 * reacting to a field's focus changes.
 */
package com.kotlin.profile.viewmodel

import signup.SignUpField

interface ProfileSettingActions {

    fun requestStep(step: SignUpField)

    fun updateCanProceed()

    fun moveToNextStep(step: SignUpField)

    fun onFocusChanged(hasFocus: Boolean, step: SignUpField)
}
