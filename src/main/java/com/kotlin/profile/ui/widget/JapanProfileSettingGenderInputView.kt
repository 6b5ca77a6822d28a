/*
 * A ConstraintLayout that inflates a two-button gender picker and exposes setters that data
 * binding calls through the mapping below. Clicking either button first requests focus for the
 * whole view, then marks only that button selected and reports the chosen Gender to the bound
 * GenderListener. When the layout gains or loses focus, the title is restyled bold and black or
 * regular and grey before the state is passed to the bound FocusChangeListener. fadeIn plays a
 * delayed fade once per instance, guarded by the animated flag.
 */
package com.kotlin.profile.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.ui.callbacks.FocusChangeListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.Gender
import com.kotlin.profile.viewmodel.GenderListener
import signup.SignUpField

/**
 * Lets binding expressions for these three app: attributes reach the public setters below by name.
 */
@BindingMethods(
    BindingMethod(
        type = JapanProfileSettingGenderInputView::class,
        attribute = "app:focusedInputType",
        method = "setFocusedInputType"
    ),
    BindingMethod(
        type = JapanProfileSettingGenderInputView::class,
        attribute = "app:onFocusChanged",
        method = "setOnFocusChangedListener"
    ),
    BindingMethod(
        type = JapanProfileSettingGenderInputView::class,
        attribute = "app:onGenderBtnClick",
        method = "setOnGenderBtnClickListener"
    )
)

class JapanProfileSettingGenderInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once fadeIn has started the animation and never reset, so the fade plays at most once
     * per instance.
     */
    private var animated = false

    /**
     * getFont returns a nullable Typeface; a null one assigned to the title falls back to the
     * default typeface.
     */
    private val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    private val regularTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    private val selectedColor: Int = ContextCompat.getColor(context, R.color.black)
    private val unselectedColor: Int = ContextCompat.getColor(context, R.color.ash_old)

    init {
        // Default size for a view built in code; a parent that adds it with its own params
        // replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.profile_setting_gender_input_view, this)
    }

    /**
     * For FEMALE or MALE exactly one button ends selected; any other Gender value deselects both.
     */
    private fun updateSelection(gender: Gender) {
        findViewById<Button>(ViewIds.femaleBtn).isSelected = gender == Gender.FEMALE
        findViewById<Button>(ViewIds.maleBtn).isSelected = gender == Gender.MALE
    }

    private fun requestFocusFor(field: SignUpField) {
        // Reacts only when the requested field is GENDER; the hasFocus check skips a request when
        // this view or a child already holds focus.
        if (field == SignUpField.GENDER && !hasFocus()) requestFocus()
    }

    // region DataBinding methods

    fun setFocusedInputType(inputType: SignUpField) = requestFocusFor(inputType)

    fun setOnFocusChangedListener(listener: FocusChangeListener?) {
        if (listener == null) {
            onFocusChangeListener = null
            return
        }

        // Attached to the layout itself, not the buttons, so it fires when the layout's own focus
        // changes, for example after requestFocus in the click handlers.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            findViewById<TextView>(ViewIds.genderTitleTxt).also { title ->
                title.typeface = if (hasFocus) boldTypeface else regularTypeface
                title.setTextColor(if (hasFocus) selectedColor else unselectedColor)
            }
            // Forwarded after restyling, so the listener sees the title already updated.
            listener.onFocusChanged(hasFocus)
        }
    }

    fun setOnGenderBtnClickListener(listener: GenderListener?) {
        if (listener == null) {
            findViewById<Button>(ViewIds.femaleBtn).setOnClickListener(null)
            findViewById<Button>(ViewIds.maleBtn).setOnClickListener(null)
            return
        }

        findViewById<Button>(ViewIds.femaleBtn).setOnClickListener {
            // Focus is requested before the selection is reported, so the focus callback and its
            // title restyle can run first.
            requestFocus()
            val selected = Gender.FEMALE
            updateSelection(selected)
            listener.onGenderSelected(selected)
        }

        findViewById<Button>(ViewIds.maleBtn).setOnClickListener {
            requestFocus()
            val selected = Gender.MALE
            updateSelection(selected)
            listener.onGenderSelected(selected)
        }
    }

    // endregion

    fun fadeIn() {
        // Calling this while the view is hidden does nothing and does not set the flag, so a later
        // call after it becomes visible still fades.
        if (!animated && visibility == View.VISIBLE) {
            val fadeIn = AlphaAnimation(0F, 1F).apply {
                // 200 ms delay plus a 200 ms fade leaves the view fully opaque about 400 ms after
                // the call; fillAfter keeps the end alpha.
                startOffset = 200
                duration = 200
                fillAfter = true
            }
            startAnimation(fadeIn)
            animated = true
        }
    }

}
