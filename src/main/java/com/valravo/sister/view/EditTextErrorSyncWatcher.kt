package com.valravo.sister.view

import android.text.Editable
import watcher.SimpleTextWatcher

class EditTextErrorSyncWatcher() : SimpleTextWatcher() {
    /**
     * Must be assigned before the watched text first changes, or afterTextChanged throws.
     */
    lateinit var view: EditTextErrorTextView

    // Hides the error text as soon as the watched text changes.
    override fun afterTextChanged(s: Editable?) {
        EditTextErrorTextView.setErrorVisible(view, false)
    }
}
