package com.kotlin.event.japan.viewmodel.dialog

import app.state2.ActionKey

/**
 * Dialog kinds that JapanEventDialogManager.showDialog switches on, usable as ActionKeys.
 */
enum class JapanEventDialogType : ActionKey {
    CALL_DIALOG,
    SHARE_TO_KAKAO_DIALOG,
    SHARE_DIALOG,
    ACCESS_DENIED
}
