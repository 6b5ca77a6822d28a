/*
 * A ConstraintLayout that shows a country name in a text field and forwards focus and click events
 * to data-bound listeners. setNationality writes the Locale's country display name into the field.
 * Focus handling is attached to that inner text view rather than the layout, so the title is
 * restyled only when the field itself gains or loses focus. Clicks on the layout and on the field
 * both reach the same listener. fadeIn plays a delayed fade once per instance.
 */
package com.kotlin.profile.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.ui.callbacks.FocusChangeListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import signup.SignUpField
import java.util.Locale

@BindingMethods(
    BindingMethod(
        type = JapanProfileSettingNationalityInputView::class,
        attribute = "app:focusedInputType",
        method = "setFocusedInputType"
    ),
    BindingMethod(
        type = JapanProfileSettingNationalityInputView::class,
        attribute = "app:onFocusChanged",
        method = "setOnFocusChangedListener"
    ),
    BindingMethod(
        type = JapanProfileSettingNationalityInputView::class,
        attribute = "app:onInputViewClick",
        method = "setOnInputViewClickListener"
    ),
    BindingMethod(
        type = JapanProfileSettingNationalityInputView::class,
        attribute = "app:nationality",
        method = "setNationality"
    )
)
class JapanProfileSettingNationalityInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once fadeIn has started the animation and never reset, so the fade plays at most once.
     */
    private var animated = false

    private val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    private val regularTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    private val selectedColor: Int = ContextCompat.getColor(context, R.color.black)
    private val unselectedColor: Int = ContextCompat.getColor(context, R.color.ash_old)

    init {
        // Default size for a view built in code; a parent that adds it with its own params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.profile_setting_nationality_input_view, this)
    }

    private fun requestFocusFor(field: SignUpField) {
        // Reacts only to NATIONALITY; requestFocus here targets the layout, while the focus
        // listener watches the inner text view.
        if (field == SignUpField.NATIONALITY && !hasFocus()) requestFocus()
    }

    // region DataBinding methods

    fun setFocusedInputType(inputType: SignUpField) = requestFocusFor(inputType)

    fun setNationality(nationality: Locale) {
        // displayCountry is localized to the default locale, so a Locale with country JP reads
        // "Japan" under an English default and "日本" under a Japanese one; a Locale without a
        // country gives empty text.
        findViewById<TextView>(ViewIds.nationalityInput).text = nationality.displayCountry
    }

    fun setOnFocusChangedListener(listener: FocusChangeListener?) {
        if (listener == null) {
            // Null clears the field's focus handler, so the title keeps whatever style it last
            // had.
            findViewById<TextView>(ViewIds.nationalityInput).onFocusChangeListener = null
            return
        }

        findViewById<TextView>(ViewIds.nationalityInput).onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            findViewById<TextView>(ViewIds.nationalityTitleTxt).also { title ->
                title.typeface = if (hasFocus) boldTypeface else regularTypeface
                // Bold and black while focused, regular and grey otherwise.
                title.setTextColor(if (hasFocus) selectedColor else unselectedColor)
            }
            listener.onFocusChanged(hasFocus)
        }
    }

    fun setOnInputViewClickListener(listener: View.OnClickListener?) {
        if (listener == null) {
            setOnClickListener(null)
            findViewById<TextView>(ViewIds.nationalityInput).setOnClickListener(null)
            return
        }

        // Both handlers wrap the listener and pass along the clicked view, so the receiver can
        // tell the layout from the field.
        setOnClickListener { listener.onClick(it) }
        findViewById<TextView>(ViewIds.nationalityInput).setOnClickListener { listener.onClick(it) }
    }

    // endregion

    fun fadeIn() {
        // A call while hidden leaves the flag unset, so a later call after the view becomes
        // visible can still fade.
        if (!animated && visibility == View.VISIBLE) {
            val fadeIn = AlphaAnimation(0F, 1F).apply {
                startOffset = 200
                // Fully opaque about 400 ms after the call, counting the 200 ms offset; fillAfter
                // holds the final alpha.
                duration = 200
                fillAfter = true
            }
            startAnimation(fadeIn)
            animated = true
        }
    }

}
