/*
 * View-side callbacks for progress visibility and dialog results, implemented by BaseViewModel.
 */
package com.kotlin.base

import app.state2.PendingAction

interface ViewEventSink {
  fun setProgressVisible(isVisible: Boolean)
  fun setDialogResult(dialog: PendingAction)
}
