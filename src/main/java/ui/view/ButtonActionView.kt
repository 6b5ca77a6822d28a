/*
 * Declares nullable listener setters: button actions report a ChattingButtonActionType with a
 * String, translate a String, resend an Int.
 */
package ui.view

import com.kotlin.enumeration.ChattingButtonActionType

interface ButtonActionView {

    fun setOnButtonActionListener(listener: ((ChattingButtonActionType, String) -> Unit)?)

    fun setOnTranslateClickListener(listener: ((String) -> Unit)?)

    fun setOnResendClickListener(listener: ((Int) -> Unit)?)
}
