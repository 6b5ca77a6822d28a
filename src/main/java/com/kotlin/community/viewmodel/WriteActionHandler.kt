/*
 * Reacts to write-screen actions by showing a dialog: CANCEL_WRITE asks for confirmation before
 * closing the screen, SELECT_PHOTO opens a chooser for the upload source, and other keys do
 * nothing.
 */
package com.kotlin.community.viewmodel

import android.app.Activity
import android.content.Context
import com.valravo.sister.R
import com.kotlin.dialog.FileUploadSourceChooser
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.util.PhotoManager
import com.kotlin.web.data.manager.FileUploadManager
import app.state2.ActionKey
import write.WriteAction

class WriteActionHandler(
    private val context: Context,
    private val photoManager: PhotoManager,
    private val fileUploadManager: FileUploadManager,
) {
    fun handleAction(type: ActionKey) {
        when (type) {
            WriteAction.CANCEL_WRITE -> showCancelConfirmDialog()
            WriteAction.SELECT_PHOTO -> openPhotoPicker()
            else -> {}
        }
    }

    private fun showCancelConfirmDialog() {
        SimpleMessageDialog(
            context,
            DialogSimpleWindow(
                description = Resource.getString(R.string.write_cancel_confirm),
                positiveTxt = Resource.getString(R.string.confirm),
                positiveClickListener = { (context as Activity).finish() },
                cancelTxt = Resource.getString(R.string.cancel),
                cancelable = false
            )
        ).show()
    }

    private fun openPhotoPicker() {
        // Each call builds a new chooser that shares the injected photo and upload managers.
        FileUploadSourceChooser(
            context,
            photoManager,
            fileUploadManager
        ).show()
    }
}
