/*
 * Shows a notice and a request button for asking a hospital to join, with Japan-specific strings.
 * The country code is read once from the first styleable attribute during init and decides the
 * notice text at once. It also decides the button wording each time setEnabled runs. The
 * @BindingMethods mapping links the app:enabled attribute to setEnabled and app:requestButtonClick
 * to setOnRequestButtonClickListener, so data binding can drive both.
 */
package com.kotlin.view.hospital

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.kotlin.extension.getStringRes
import java.util.Locale

/**
 * 업체 입점 요청하기
 */
@BindingMethods(
    BindingMethod(
        type = HospitalEnterRequestView::class, attribute = "app:enabled",
        method = "setEnabled"
    ),
    BindingMethod(
        type = HospitalEnterRequestView::class, attribute = "app:requestButtonClick",
        method = "setOnRequestButtonClickListener"
    )
)
class HospitalEnterRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
)
    :
        FrameLayout(context, attrs) {

    /**
     * Defaults to KR and is replaced only by a non-blank attribute value; it is never changed
     * after init.
     */
    private var countryCode = Locale.KOREA.country

    init {
        // Gives itself full width and wrap-content height, then inflates the layout before reading
        // attributes, because applyStyleAttrs writes into the inflated TextView.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.hospital_enter_request_view, this, true)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs, Styleables.HospitalEnterRequestView
        ).let {
            applyStyleAttrs(it)
        }
    }

    /**
     * Selected and enabled always move together, so the button style and its ability to be clicked
     * cannot disagree.
     */
    private fun setRequestButtonState(activated: Boolean) = findViewById<Button>(ViewIds.hospitalEnterRequestBtn).run {
        isSelected = activated; isEnabled = activated
    }

    private fun setRequestButtonText(text: String) {
        findViewById<Button>(ViewIds.hospitalEnterRequestBtn).text = text
    }

    private fun setRequestText(country: String?) {
        val resId =
            if (country == Locale.JAPAN.country) R.string.hospital_consultation_preparing_for_japan
            else R.string.hospital_consultation_preparing_for_regular

        findViewById<TextView>(ViewIds.hospitalEnterRequestTxt).text = context.getString(resId)
    }

    private fun invokeListener(listener: () -> Unit, v: View)  = listener.invoke()

    private fun applyStyleAttrs(a: TypedArray) {

        // Index 0 is the first attribute in the styleable. A missing or blank value keeps KR, and
        // uppercasing with Locale.US lets "jp" match Locale.JAPAN.country ("JP").
        countryCode =
            a.getString(0)?.takeIf { it.isBlank().not() }?.uppercase(Locale.US) ?: countryCode
        setRequestText(countryCode)

        // The TypedArray is recycled only after all reads, as obtainStyledAttributes requires.
        a.recycle()
    }

    /**
     * Here "enabled" means the request is still open. True shows the request label on an active
     * button; false shows the finished label and turns the button off. Each label comes in a Japan
     * variant chosen from countryCode.
     */
    override fun setEnabled(activate: Boolean) {
        val resId =
            if (countryCode == Locale.JAPAN.country) R.string.hospital_enter_request_for_japan
            else R.string.hospital_enter_request

        val finishedResId =
            if (countryCode == Locale.JAPAN.country) R.string.hospital_enter_request_finished_for_japan
            else R.string.hospital_enter_request_finished

        if (activate) {
            setRequestButtonText(getStringRes(resId))
            setRequestButtonState(activated = true)
        } else {
            setRequestButtonText(getStringRes(finishedResId))
            setRequestButtonState(activated = false)
        }
    }

    fun setOnRequestButtonClickListener(listener: () -> Unit) {
        // The clicked View is passed to invokeListener, but only the no-argument listener runs.
        findViewById<Button>(ViewIds.hospitalEnterRequestBtn).setOnClickListener { invokeListener(listener, it) }
    }
}
