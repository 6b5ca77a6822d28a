/*
 * Inflates its layout in init and watches the year field so the clear button shows only for
 * non-blank text while BIRTH_YEAR is the active field. The binding then drives it through the
 * setters: setProfileSettingInputType and setFocusedInputType report which field is active, and
 * setInputState switches the error look. Debounced text changes go through one Rx subscription.
 * Detaching clears that subscription and attaching rebuilds it from the stored listener, so the
 * listener survives leaving and re-entering the window. fadeIn plays at most once.
 */
package com.kotlin.profile.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.callbacks.EditorListener
import app.ui.callbacks.FocusChangeListener
import app.ui.callbacks.TextSubmitListener
import com.jakewharton.rxbinding3.widget.textChanges
import com.kotlin.interfaces.InputBoxView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import signup.SignUpField
import java.util.concurrent.TimeUnit

/**
 * The birth year step of the profile form: a year input with a clear button and an error line, driven by the
 * profile setting binding like the nickname, gender and nationality inputs.
 */
class JapanProfileSettingBirthYearInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val disposables = CompositeDisposable()
    private var onTextChangedListener: TextSubmitListener? = null
    /**
     * Set by fadeIn so the fade runs at most once per view instance.
     */
    private var animated = false
    /**
     * The form's active field. It starts as NICKNAME, so the clear button stays hidden until the
     * form makes this step active.
     */
    private var inputType = SignUpField.NICKNAME

    private val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    private val regularTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    private val selectedColor: Int = ContextCompat.getColor(context, R.color.black)
    private val unselectedColor: Int = ContextCompat.getColor(context, R.color.ash_old)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.profile_setting_birth_year_input_view, this)
        findViewById<EditText>(ViewIds.birthYearInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateClearButtonVisibility()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateClearButtonVisibility() {
        val text = findViewById<EditText>(ViewIds.birthYearInput).text.toString()
        // Visible only for non-blank text while BIRTH_YEAR is active; for example, "1990" while
        // NICKNAME is active stays GONE.
        findViewById<ImageButton>(ViewIds.birthYearClearBtn).visibility =
            if (text.isNotBlank() && inputType == SignUpField.BIRTH_YEAR) View.VISIBLE else View.GONE
    }

    fun setBirthYear(birthYear: String?) {
        val editText = findViewById<EditText>(ViewIds.birthYearInput)
        // Null counts as empty. Skipping a matching value keeps the binding echoing the typed text
        // from resetting the cursor or firing the watchers again.
        if (editText.text.toString() == (birthYear ?: "")) return
        editText.setText(birthYear)
        editText.setSelection(editText.text.length)
    }

    fun setFocusedInputType(inputType: SignUpField) {
        // Only the birth year type moves focus, and only when neither this view nor a child
        // already has it; other types leave focus alone.
        if (inputType == SignUpField.BIRTH_YEAR && !hasFocus()) findViewById<EditText>(ViewIds.birthYearInput).requestFocus()
    }

    fun setProfileSettingInputType(inputType: SignUpField) {
        this.inputType = inputType
        // Re-checked here because the active field decides the clear button as much as the text
        // does.
        updateClearButtonVisibility()
    }

    fun setInputState(inputState: InputBoxView.InputBoxState) {
        // Any state other than ERROR hides the error line and restores the normal selector
        // background.
        val isError = inputState == InputBoxView.InputBoxState.ERROR
        findViewById<TextView>(ViewIds.birthYearErrorTxt).visibility = if (isError) View.VISIBLE else View.GONE
        findViewById<EditText>(ViewIds.birthYearInput).background = ContextCompat.getDrawable(
            context,
            if (isError) R.drawable.rect_poppy_red_5_border_radius6 else R.drawable.selector_input
        )
    }

    fun setOnClearBtnClick(listener: OnClickListener?) {
        // Wrapped in a lambda, so a null listener leaves the button clickable but doing nothing.
        findViewById<ImageButton>(ViewIds.birthYearClearBtn).setOnClickListener { listener?.onClick(it) }
    }

    fun setOnEditorEnterActionListener(listener: EditorListener?) {
        // A null listener removes any earlier editor action listener.
        findViewById<EditText>(ViewIds.birthYearInput).setOnEditorActionListener(listener?.let {
            TextView.OnEditorActionListener { view, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
                ) {
                    // Done, or Enter on key down, submits the current text and consumes the event.
                    // Enter's key up and other actions return false, so default handling runs.
                    it.onSubmitted(view.text.toString())
                    true
                } else {
                    false
                }
            }
        })
    }

    fun setOnFocusChangedListener(listener: FocusChangeListener?) {
        // A null listener also removes the title styling, since both live in the same focus
        // listener.
        findViewById<EditText>(ViewIds.birthYearInput).onFocusChangeListener = listener?.let {
            OnFocusChangeListener { _, hasFocus ->
                findViewById<TextView>(ViewIds.birthYearTitleTxt).also { title ->
                    title.typeface = if (hasFocus) boldTypeface else regularTypeface
                    title.setTextColor(if (hasFocus) selectedColor else unselectedColor)
                }
                it.onFocusChanged(hasFocus)
            }
        }
    }

    fun setOnInputClick(listener: OnClickListener?) {
        findViewById<EditText>(ViewIds.birthYearInput).setOnClickListener { listener?.onClick(it) }
    }

    /** A tap anywhere on the view (taps on the year field itself go to [setOnInputClick]'s listener). */
    fun setOnInputViewClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Typed text reaches the listener once typing pauses for 300 ms, as the nickname input does; the text the
     * field starts with is not a change.
     */
    fun setOnTextChanged(listener: TextSubmitListener?) {
        onTextChangedListener = listener
        // Drops the previous subscription so only the newest listener is fed.
        disposables.clear()
        // Observed on the main thread because debounce emits on RxJava's computation scheduler.
        findViewById<EditText>(ViewIds.birthYearInput).textChanges()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listener?.onTextSubmitted(it.toString()) }
            .addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the subscription that detaching cleared; skipInitialValue keeps the text
        // already in the field from being sent again.
        onTextChangedListener?.let { setOnTextChanged(it) }
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose keeps the composite usable for the next attach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun fadeIn() {
        // A view that is not visible skips the fade without using it up, so a later call can still
        // fade it in.
        if (!animated && visibility == View.VISIBLE) {
            startAnimation(AlphaAnimation(0F, 1F).apply {
                startOffset = 200
                duration = 200
                // Keeps full opacity after the 200 ms fade ends, which starts 200 ms after the
                // call.
                fillAfter = true
            })
            animated = true
        }
    }
}
