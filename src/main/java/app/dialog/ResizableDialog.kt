/*
 * A base dialog that removes the title bar, makes the window background transparent, uses the
 * standard dialog animation and adopts the Activity found behind its context as owner. Callers
 * configure it through chained setters that return the dialog itself. Size ratios and dim amount
 * are only stored by those setters and take effect when a setContentView overload runs, so they
 * must be set before the content is. Exceptions from window setup, sizing and dismissal are logged
 * and swallowed instead of being thrown.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import logging.Logger2
import com.kotlin.util.DeepLinkHandler

abstract class ResizableDialog protected constructor(context: Context) : Dialog(context) {
    private var dimAmount: Float? = null
    private var widthRatio: Float? = null
    private var heightRatio: Float? = null
    private var finishOwnerOnDismiss = false
    private var backPressEnabled = true

    /**
     * Runs during construction, before any content exists, because requestWindowFeature must be
     * called before setContentView.
     */
    init {
        setupWindow(context)
    }

    private fun setupWindow(context: Context) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setWindowAnimations(android.R.style.Animation_Dialog)
            }
            findActivity(context)?.also {
                setOwnerActivity(it)
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }
    }

    /**
     * Recurses through each ContextWrapper's baseContext until it reaches an Activity; a chain
     * that ends in any other context, such as the application context, yields null.
     */
    private fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        return if (context is ContextWrapper) findActivity(context.baseContext) else null
    }

    /**
     * The owner Activity is finished only after super.dismiss succeeds; any exception from either
     * call is logged at debug level and not rethrown.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            if (finishOwnerOnDismiss) ownerActivity?.finish()
        } catch (e: Exception) {
            Logger2.debug("dismiss", e.message)
        }
    }

    fun setBackPressEnabled(enabled: Boolean): ResizableDialog {
        backPressEnabled = enabled
        return this
    }

    fun setTouchOutsideCancelable(cancelable: Boolean): ResizableDialog {
        setCanceledOnTouchOutside(cancelable)
        return this
    }

    fun setDimAmount(dimAmount: Float?): ResizableDialog {
        this.dimAmount = dimAmount
        return this
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?): ResizableDialog {
        super.setOnDismissListener(listener)
        return this
    }

    fun setSizeRatios(w: Float?, h: Float?): ResizableDialog {
        widthRatio = w
        heightRatio = h
        return this
    }

    /**
     * When disabled, the back key is ignored entirely, so it neither cancels nor dismisses the
     * dialog.
     */
    override fun onBackPressed() {
        if (backPressEnabled) super.onBackPressed()
    }

    /**
     * Each overload sets the content first and then resizes, so the window attributes reflect
     * whatever ratios and dim amount were stored beforehand.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        prepareContent()
        super.setContentView(view, params)
        applyWindowSize()
    }

    override fun setContentView(layoutResID: Int) {
        prepareContent()
        super.setContentView(layoutResID)
        applyWindowSize()
    }

    override fun setContentView(view: View) {
        prepareContent()
        super.setContentView(view)
        applyWindowSize()
    }

    private fun prepareContent() {}

    // Ratios are fractions of the screen size and only applied when in (0, 1].
    private fun applyWindowSize() {
        // For example, a width ratio of 0.8 on a 1080 px wide screen gives 864 px, while 0, a
        // negative value or 1.5 leaves that dimension untouched; the dim amount is copied without
        // any range check.
        try {
            val w = widthRatio
            val h = heightRatio
            window?.attributes?.also {
                if (w != null && w > 0f && w <= 1f) it.width = (DeepLinkHandler.screenWidth(context) * w).toInt()
                if (h != null && h > 0f && h <= 1f) it.height = (DeepLinkHandler.screenHeight(context) * h).toInt()
                if (dimAmount != null) it.dimAmount = dimAmount!!
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }
    }
}
