/*
 * Keys for each dialog that EventDialogController.showDialog can be asked to show, usable as
 * ActionKey values.
 */
package com.kotlin.event.normal.viewmodel.dialog

import app.state2.ActionKey

enum class EventDialogType : ActionKey {
    SHARE_TO_KAKAO_DIALOG,
    SHARE_DIALOG,
    CALL_DIALOG,
    CHECK_USER_AUTH_AND_REAL_MODEL_DIALOG,
    REAL_MODEL_DIALOG,
    EVENT_RECOMMEND_DIALOG,
    ACCESS_DENIED,
    CUSTOM_CERTIFIED,
}
