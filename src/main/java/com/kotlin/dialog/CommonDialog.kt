/*
 * Builds a one-button dialog with an image, a title, a description and a button label, set through
 * chained setters that return the dialog. Each setter stores its value and calls updateViews,
 * which writes to the views only after onCreate has inflated them, so setters work before or after
 * show. The dialog cannot be cancelled: only the button closes it, after calling clickListener.
 */
package com.kotlin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valravo.sister.R

class CommonDialog(
    context: Context
) : Dialog(context) {

    private lateinit var descView: TextView
    private lateinit var buttonView: TextView
    private lateinit var titleView: TextView
    private lateinit var imageView: ImageView

    /**
     * Defaults stay in place until a setter runs; an image id of 0 leaves the ImageView without an
     * image.
     */
    private var imageRes: Int = 0
    private var titleText: String = ""
    private var descText: String = ""
    private var buttonText: String = ""

    /**
     * Receives buttonView as the clicked view.
     */
    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = LayoutInflater.from(context)
            .inflate(R.layout.kotlin_dialog, null)
        setContentView(root)
        // Back presses and outside touches do not close it, so the button is the only way out.
        setCancelable(false)
        // Removing the window background lets the inflated layout's own background show.
        window?.setBackgroundDrawable(null)

        imageView = root.findViewById(R.id.image_view)
        titleView = root.findViewById(R.id.title_view)
        descView = root.findViewById(R.id.desc_view)
        buttonView = root.findViewById(R.id.button_view)

        updateViews()
    }

    // Views exist only after onCreate; before that the values are just stored
    private fun updateViews() {
        // Before onCreate the views are unset; the stored values are applied once onCreate calls
        // this method.
        if (!::imageView.isInitialized) return

        imageView.setImageResource(imageRes)
        titleView.text = titleText
        descView.text = descText
        buttonView.text = buttonText

        // Setting the listener again on each update simply replaces the earlier one.
        buttonView.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        // The listener runs before dismiss, while the dialog is still showing.
        clickListener?.onClick(buttonView)
        dismiss()
    }

    fun setButtonText(resId: Int): CommonDialog {
        // The string resolves at call time; an unknown id throws Resources.NotFoundException.
        buttonText = context.getString(resId)
        updateViews()
        return this
    }

    fun setDescText(resId: Int): CommonDialog {
        descText = context.getString(resId)
        updateViews()
        return this
    }

    fun setImageRes(drawableRes: Int): CommonDialog {
        imageRes = drawableRes
        updateViews()
        return this
    }

    fun setTitleText(resId: Int): CommonDialog {
        titleText = context.getString(resId)
        updateViews()
        return this
    }

}
