/*
 * Lists the seven dialog kinds that WebDialogController.show dispatches on, each usable as an
 * ActionKey.
 */
package webview.dialog

import app.state2.ActionKey

enum class DialogType: ActionKey {
    CHANNEL_TALK_FINISH_DIALOG,
    JS_ALERT_DIALOG,
    JS_CONFIRM_DIALOG,
    PHOTO_SELECT,
    RATIONAL_FOR_PERMISSION,
    NEVER_ASK_PERMISSION,
    BOTTOM_SHEET_DIALOG,
}
