/*
 * Pairs a sign-up step with an optional count.
 */
package ui.profile

import signup.SignUpStep

data class ProfileSettingFocusAmplitudeModel(
    val type: SignUpStep,
    val count: Int?,
)
