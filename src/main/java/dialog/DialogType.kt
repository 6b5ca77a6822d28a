package dialog

import app.state2.ActionKey

/**
 * Dialogs that a screen's view model asks for.
 */
enum class DialogType : ActionKey {
    SOFT_APP_UPDATE,
    FORCE_APP_UPDATE,
    SEARCH_FILTER_DIALOG,
}
