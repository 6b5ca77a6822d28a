/*
 * Two actions a write flow dispatches as action keys.
 */
package write

import app.state2.ActionKey

enum class WriteAction: ActionKey {
    SELECT_PHOTO,
    CANCEL_WRITE;
}
