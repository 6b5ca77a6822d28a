package dialog

import android.content.Context
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow

/**
 * Builds a confirm dialog (a SimpleMessageDialog) with a title, a message, a positive and a negative button.
 * The negative button only closes it.
 */
class ConfirmDialogBuilder(private val context: Context) {
    private val window = DialogSimpleWindow()

    fun title(title: String) = apply { window.title = title }

    fun message(message: String) = apply { window.description = message }

    fun positiveButton(text: String) = apply { window.positiveTxt = text }

    fun negativeButton(text: String) = apply { window.cancelTxt = text }

    fun onPositiveClick(action: () -> Unit) = apply { window.positiveClickListener = android.view.View.OnClickListener { action() } }

    fun show() = SimpleMessageDialog(context, window).show()
}
