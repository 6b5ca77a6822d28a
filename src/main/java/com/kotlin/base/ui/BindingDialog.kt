/*
 * Base dialog that inflates a data-binding layout chosen by the subclass, makes it the content
 * view and sizes and dims its window from DialogWindowParams, all during construction. Properties
 * are set up in declaration order: binding, disposables and the cancel flag first, then the init
 * block, then navi. A flag checked in onBackPressed lets callers turn off back-press cancelling,
 * and the CompositeDisposable is disposed when the dialog leaves its window.
 */
package com.kotlin.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valravo.sister.util.AppRouter
import com.kotlin.extension.isInRange
import com.kotlin.util.ScreenUtil
import app.state2.DialogWindowParams
import io.reactivex.disposables.CompositeDisposable

abstract class BindingDialog<T : ViewDataBinding>(
    context: Context,
    params: DialogWindowParams = DialogWindowParams(
        widthRatio = 0.86f,
        dimAmount = 0.6f,
    ),
    @StyleRes themeResId: Int = 0,
) : Dialog(context, themeResId) {

    abstract
    @LayoutRes fun getLayoutResId(): Int
    /**
     * Built while the base class is being constructed, so getLayoutResId runs before any subclass
     * property is set and must not read one.
     */
    protected val binding: T = DataBindingUtil
        .inflate(LayoutInflater.from(context), getLayoutResId(), null, false)

    private val disposables = CompositeDisposable()
    private var cancelable = true

    /**
     * Runs after binding exists but before navi is created, so nothing called from here can use
     * navi.
     */
    init {
        setContentView(binding.getRoot())
        applyWindowParams(params)
    }

    protected val navi = AppRouter(context)

    fun makeBackgroundTransparent() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setBackPressEnabled(on: Boolean) {
        cancelable = on
    }

    fun setTouchOutsideCancelable(enabled: Boolean) {
        setCanceledOnTouchOutside(enabled)
    }

    /**
     * Applies @param windowParams passed from activity or fragment to the dialog window.
     * Width and height ratios are applied only when their value is in the range 0.0f ~ 1.0f.
     */
    private fun applyWindowParams(windowParams: DialogWindowParams?) {
        val window = this.window
        val params = window?.attributes

        if (windowParams != null) {
            // Width comes from the full screen width; for example a ratio of 0.86 on a 1080 px
            // screen gives 928 px, because toInt truncates 928.8.
            if (windowParams.widthRatio.isInRange(0L, 1L, false, true) && params != null) {
                params.width = (ScreenUtil.screenWidth * windowParams.widthRatio).toInt()
            }
            // Height is measured against ScreenUtil.contentHeight, not the screen height.
            if (windowParams.heightRatio.isInRange(0L, 1L, false, true) && params != null) {
                params.height = (ScreenUtil.contentHeight * windowParams.heightRatio).toInt()
            }
            // A negative dimAmount leaves the window's existing dim value unchanged.
            if (windowParams.dimAmount >= 0f) {
                params?.dimAmount = windowParams.dimAmount
            }
        }
    }

    override fun onBackPressed() {
        // When the flag is false the back press is swallowed; touch-outside cancelling is
        // controlled separately by setTouchOutsideCancelable.
        if (cancelable) {
            super.onBackPressed()
        }
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
