/*
 * Action key for the one sort event that SortDialogDelegate handles.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import app.state2.ActionKey

enum class SortEventType : ActionKey {
    SORT_DIALOG,
}
