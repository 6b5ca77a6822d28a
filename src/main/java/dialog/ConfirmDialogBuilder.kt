package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds a two-button confirmation dialog. The confirm listener runs on the positive button only;
 * the negative button just closes the dialog.
 */
class ConfirmDialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var onConfirm: (() -> Unit)? = null

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setPositiveText(text: String) = apply { positiveText = text }

    fun setNegativeText(text: String) = apply { negativeText = text }

    fun setOnConfirmClickListener(listener: () -> Unit) = apply { onConfirm = listener }

    fun show(): AlertDialog = builder
        .setPositiveButton(positiveText) { _, _ -> onConfirm?.invoke() }
        .setNegativeButton(negativeText, null)
        .show()
}
