/*
 * Single ActionKey naming the sort-type dialog.
 */
package com.kotlin.event.normal.viewmodel.dialog

import app.state2.ActionKey

enum class SortDialogType : ActionKey {
    SORT_TYPE,
}
