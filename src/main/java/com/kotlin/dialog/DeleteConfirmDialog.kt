/*
 * Shows a two-button confirmation dialog whose title, padding and confirm action are set through
 * chained setters that each return the dialog. Title and padding are read only in onCreate, so
 * they must be set before the dialog is first shown. The confirm listener is read at tap time, so
 * it can be set later.
 */
package com.kotlin.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.dialog.ResizableDialog
import com.valravo.sister.R
import com.kotlin.localmodel.Quadruple
import com.kotlin.util.DeepLinkHandler
import logging.Logger2

class DeleteConfirmDialog(ctx: Context) : ResizableDialog(ctx) {

    private var confirmListener: DialogInterface.OnClickListener? = null

    private fun onCancelClick(view: View) {
        cancel()
    }

    private fun onConfirmClick(view: View) {
        try {
            // If the listener throws, cancel is skipped, so the dialog stays open and only the
            // message is logged.
            confirmListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            cancel()
        } catch (e: Exception) {
            Logger2.d("confirm onClick", e.message)
        }
    }

    private var titleRes: Int? = null

    fun setTitleRes(@StringRes title: Int) = this.apply { titleRes = title }

    private var paddings: Quadruple<Int?, Int?, Int?, Int?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            setContentView(R.layout.dialog_delete)

            findViewById<TextView>(R.id.cancel_btn)!!.setOnClickListener { onCancelClick(it) }

            findViewById<TextView>(R.id.confirm_btn)!!.setOnClickListener { onConfirmClick(it) }

            // A null side keeps the layout's own padding. For example, setPaddings(16, null, 16,
            // null) changes only left and right.
            paddings?.also {
                val left = it.first ?: findViewById<LinearLayout>(R.id.top_layout)!!.paddingLeft
                val top = it.second ?: findViewById<LinearLayout>(R.id.top_layout)!!.paddingTop
                val right = it.third ?: findViewById<LinearLayout>(R.id.top_layout)!!.paddingRight
                val bottom = it.fourth ?: findViewById<LinearLayout>(R.id.top_layout)!!.paddingBottom
                findViewById<LinearLayout>(R.id.top_layout)!!.setPadding(left, top, right, bottom)
            }

            titleRes?.also {
                findViewById<TextView>(R.id.title)!!.setText(it)
            }
        } catch (e: Exception) {
            // Any failure skips the remaining steps and is logged instead of crashing. For
            // example, a missing top_layout leaves the title unset.
            DeepLinkHandler.logException(e)
        }

    }

    fun setConfirmListener(listener: DialogInterface.OnClickListener) = this.apply { confirmListener = listener }

    fun setPaddings(l: Int?, t: Int?, r: Int?, b: Int?) = this.apply { paddings = Quadruple(l, t, r, b) }

}
