/*
 * Builds a compound input field from a title, an InputBoxStateEditText, an error message and a
 * right-side validation icon, inflated into this ConstraintLayout. XML attributes set the title,
 * hint, error-state layout and input type at construction. setInputBoxState(state, msg) is the
 * path for showing validation: it updates the message and icon, then forwards the state to the
 * edit box. The other public methods pass straight through to child views, which are looked up by
 * id on every call.
 */
package com.kotlin.view.component.inputset

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valravo.sister.R
import com.valravo.sister.view.InputBoxStateEditText
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.interfaces.InputBoxView
import com.kotlin.util.DeepLinkHandler
import app.animation.MaskedPasswordTransformation

class InputNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), InputBoxView {


    init {
        // This is only the default of match-parent width and wrap-content height. A parent that
        // adds the view with its own layout params replaces it.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the layout's children become direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.input_normal_view, this, true)
        attrs?.let {
            applyAttributes(context, it)
        }
    }

    /**
     * The raw indexes follow the usage below: 0 is the error-state flag, 1 the hint, 2 the title
     * and 3 the input type. They must match the attribute order in the InputNormalView styleable.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) = context.obtainStyledAttributes(attrs, R.styleable.InputNormalView).run {

        setTitle(getString(2) ?: "")
        setHasErrorState(getBoolean(0, false))
        setHint(getString(1) ?: "")
        // 0 is TYPE_NULL, 1 email text, 2 password, 3 decimal number and 4 plain text. Any other
        // value is written directly as InputType bits.
        when (getInt(3, 0)) {
            0 -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).inputType = InputType.TYPE_NULL
            }
            1 -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            }
            2 -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).apply {
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    // This has to come after inputType, because setting a password inputType
                    // installs the platform's own password transformation, which would replace
                    // this one.
                    transformationMethod = MaskedPasswordTransformation()
                    // a password field is one monospace line: its hint (the password rule) wraps onto a second line
                    setHorizontallyScrolling(false)
                    maxLines = 2
                }
            }
            3 -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            4 -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).inputType = InputType.TYPE_CLASS_TEXT
            }
            else -> {
                findViewById<InputBoxStateEditText>(R.id.inputBox).inputType = getInt(3, 0)
            }
        }

        // Must stay last: the TypedArray cannot be read once it has been recycled.
        recycle()
    }

    fun setHint(hint: String) {
        findViewById<InputBoxStateEditText>(R.id.inputBox).hint = hint
    }

    // No-op; the state is shown through setInputBoxState(state, msg).
    override fun setInputBoxState(state: InputBoxView.InputBoxState?) {
    }

    /**
     * Calls the edit box's own InputBoxView implementation, not the empty override on this view.
     */
    private fun applyInputState(inputBox: InputBoxView, state: InputBoxView.InputBoxState?) {
        inputBox.setInputBoxState(state)
    }

    fun setInputBoxState(state: InputBoxView.InputBoxState?, msg: String?) {
        setInputBoxState(state)
        // NORMAL clears the message and the icon, CORRECT clears the message and shows the success
        // icon, and ERROR shows msg with the error icon. A null state leaves both unchanged but is
        // still forwarded to the edit box.
        when(state) {
            InputBoxView.InputBoxState.NORMAL -> {
                findViewById<TextView>(R.id.errorMsg).text = ""
                findViewById<ImageView>(R.id.rightIcon).setImageResource(0)
            }
            InputBoxView.InputBoxState.CORRECT -> {
                findViewById<TextView>(R.id.errorMsg).text = ""
                findViewById<ImageView>(R.id.rightIcon).setImageResource(R.drawable.ic_validation_success)
            }
            InputBoxView.InputBoxState.ERROR -> {
                findViewById<TextView>(R.id.errorMsg).text = msg
                findViewById<ImageView>(R.id.rightIcon).setImageResource(R.drawable.ic_validation_error)
            }
            else -> {}
        }
        applyInputState(findViewById<InputBoxStateEditText>(R.id.inputBox), state)
    }

    fun setErrorMsgVisibility(visibility: Int) {
        findViewById<TextView>(R.id.errorMsg).visibility = visibility
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.inputTitle).text = title
    }

    fun setHasErrorState(hasError: Boolean) {

        // true shows the error message and sets a 16dp end padding on the edit box; false hides
        // the message and sets 52dp. Start, top and bottom padding are kept.
        if (hasError) {
            findViewById<TextView>(R.id.errorMsg).visibility = View.VISIBLE
            findViewById<InputBoxStateEditText>(R.id.inputBox).setPadding(
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingStart,
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingTop,
                DeepLinkHandler.dpToPx(16),
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingBottom)
        } else {
            findViewById<TextView>(R.id.errorMsg).visibility = View.GONE
            findViewById<InputBoxStateEditText>(R.id.inputBox).setPadding(
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingStart,
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingTop,
                DeepLinkHandler.dpToPx(52),
                findViewById<InputBoxStateEditText>(R.id.inputBox).paddingBottom)
        }
    }

    fun setTextFilter(filters: Array<InputFilter>) {
        findViewById<InputBoxStateEditText>(R.id.inputBox).filters = filters
    }

    fun getInputText(): String {
        // A null Editable gives "".
        return findViewById<InputBoxStateEditText>(R.id.inputBox).text?.toString() ?: ""
    }

    /**
     * Emits the current text as soon as it is subscribed, then each change, including changes made
     * through setText.
     */
    fun inputTextChanges(): InitialValueObservable<CharSequence> = findViewById<InputBoxStateEditText>(R.id.inputBox).textChanges()

    fun requestInputFocus() {
        findViewById<InputBoxStateEditText>(R.id.inputBox).requestFocus()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the state on to the edit box, so disabling this container also stops typing into
        // it.
        findViewById<InputBoxStateEditText>(R.id.inputBox).isEnabled = enabled
    }

    fun setText(text: String) {
        // Triggers inputTextChanges subscribers like typed input does.
        findViewById<InputBoxStateEditText>(R.id.inputBox).setText(text)
    }
}
