/*
 * Defines two ActionKey values, CALL and ACCESS_DENIED, as an enum.
 */
package com.kotlin.hospital.v2.data.model.enumeration

import app.state2.ActionKey

enum class CallAccessType: ActionKey {
    CALL,
    ACCESS_DENIED
}
