/*
 * A nickname entry form built from an EditText, a clear button, a continue button and an error
 * text, all driven by data-bound setters. The TextWatcher added in init keeps the continue
 * button's selected state and the clear button's visibility matched to the text after every edit,
 * with focusedInputType gating the clear button. A submit can come from an IME action, Enter or
 * the continue button, and each passes the current text to one EditorListener. Separately, typed
 * text reaches a TextSubmitListener after 300 ms of quiet through an Rx subscription that is
 * cleared on detach and rebuilt on attach from the stored listener.
 */
package com.kotlin.profile.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.ui.callbacks.EditorListener
import app.ui.callbacks.FocusChangeListener
import app.ui.callbacks.TextSubmitListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.interfaces.InputBoxView
import app.animation.SequenceTransformFilter
import signup.SignUpField
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@BindingMethods(
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:focusedInputType",
        method = "setFocusedInputType"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:nickname",
        method = "setNickname"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:inputState",
        method = "setInputState"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:showContinueBtn",
        method = "setContinueBtnVisibility"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:onFocusChanged",
        method = "setOnFocusChangedListener"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:onTextChanged",
        method = "setOnTextChanged"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:onClearBtnClick",
        method = "setOnClearBtnClick"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:onCompleteClick",
        method = "setOnCompleteClick"
    ),
    BindingMethod(
        type = JapanProfileSettingNicknameInputView::class,
        attribute = "app:onInputClick",
        method = "setOnInputClick"
    )
)
class JapanProfileSettingNicknameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Holds only the debounced text subscription; it is cleared before each resubscribe and on
    // detach.
    private val disposables = CompositeDisposable()

    // Stored so onAttachedToWindow can rebuild the subscription after a detach has cleared it.
    private var onTextChangedListener: TextSubmitListener? = null

    private val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)
    private val regularTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_regular_hestia)
    private val selectedColor: Int = ContextCompat.getColor(context, R.color.black)
    private val unselectedColor: Int = ContextCompat.getColor(context, R.color.ash_old)

    // Updated by setFocusedInputType, so the watcher below shows the clear button for non-blank
    // text only while the nickname field is the focused input.
    private var focusedInputType = SignUpField.NICKNAME

    // The watcher added below fires for typed text and for setText from setNickname alike, so both
    // paths keep the buttons in line.
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.profile_setting_nickname_input_view, this)

        // Assigning filters replaces any set on the field in XML; the 10-character cap comes first
        // in the array, ahead of SequenceTransformFilter.
        findViewById<EditText>(ViewIds.nicknameInput).also { editText ->
            editText.filters = arrayOf(
                InputFilter.LengthFilter(10),
                SequenceTransformFilter()
            )
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as blank, so "  " leaves the continue button
                    // unselected.
                    setContinueButtonSelected(s.toString().isNotBlank())
                    updateClearButtonVisibility(s.toString(), focusedInputType)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun setOnEditorEnterActionListener(listener: EditorListener?) {
        if (listener == null) {
            findViewById<EditText>(ViewIds.nicknameInput).setOnEditorActionListener(null)
            return
        }

        // Returning true consumes the action; false lets the default IME handling go on.
        findViewById<EditText>(ViewIds.nicknameInput).setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO ||
                (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
            ) {
                // The text is passed as typed, without trimming.
                listener.onSubmitted(view.editableText.toString())
                true
            } else {
                false
            }
        }
    }

    private fun updateClearButtonVisibility(text: String, inputType: SignUpField){
        // Example: "abc" while focusedInputType is GENDER gives GONE; the same text with NICKNAME
        // gives VISIBLE.
        val visibility = if(text.isNotBlank() && inputType == SignUpField.NICKNAME) View.VISIBLE else View.GONE
        findViewById<ImageButton>(ViewIds.nicknameClearBtn).visibility = visibility
    }

    private fun setContinueButtonSelected(isSelected: Boolean) {
        // Only the look changes; the click handler stays attached, so an unselected continue
        // button still submits.
        findViewById<Button>(ViewIds.continueBtn).isSelected = isSelected
    }

    private fun requestFocusFor(field: SignUpField) {
        if (field == SignUpField.NICKNAME && !hasFocus()) requestFocus()
    }

    private fun setContinueClickListener(listener: EditorListener?) {
        if (listener == null) {
            findViewById<Button>(ViewIds.continueBtn).setOnClickListener(null)
        } else {
            findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
                // Reads the text at click time, not the last debounced value.
                val text = findViewById<EditText>(ViewIds.nicknameInput).text.toString()
                listener.onSubmitted(text)
            }
        }
    }

    // region DataBinding methods

    fun setContinueBtnVisibility(visible: Boolean) {
        findViewById<Button>(ViewIds.continueBtn).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFocusedInputType(inputType: SignUpField) {
        // Stored first so later watcher callbacks use the new field when deciding the clear
        // button's visibility.
        focusedInputType = inputType
        requestFocusFor(inputType)
        updateClearButtonVisibility(findViewById<EditText>(ViewIds.nicknameInput).text.toString(), inputType)
    }

    fun setInputState(inputState: InputBoxView.InputBoxState) {
        // The continue button is unselected here, but the next edit's watcher selects it again for
        // non-blank text.
        if(inputState == InputBoxView.InputBoxState.ERROR){
            // Unselect continue button
            setContinueButtonSelected(false)
            // Open error message
            findViewById<TextView>(ViewIds.nicknameErrorTxt).visibility = View.VISIBLE
            findViewById<EditText>(ViewIds.nicknameInput).background = ContextCompat.getDrawable(context, R.drawable.rect_poppy_red_5_border_radius6)
        } else {
            // Close error message
            findViewById<TextView>(ViewIds.nicknameErrorTxt).visibility = View.GONE
            findViewById<EditText>(ViewIds.nicknameInput).background = ContextCompat.getDrawable(context, R.drawable.selector_input)
        }
    }

    fun setNickname(nickname: String) {
        val editText = findViewById<EditText>(ViewIds.nicknameInput)
        // Skipping identical text avoids re-firing the watcher and the debounced stream, and
        // leaves the cursor where it is.
        if (editText.text.toString() == nickname) return
        editText.setText(nickname)
        // After a real replacement the cursor moves to the end, e.g. after "tom" it sits at index
        // 3.
        editText.setSelection(editText.text.length)
    }

    fun setOnClearBtnClick(listener: OnClickListener?) {
        // The handler is set even for a null listener, so the button stays clickable but does
        // nothing.
        findViewById<ImageButton>(ViewIds.nicknameClearBtn).setOnClickListener { listener?.onClick(it) }
    }

    fun setOnCompleteClick(listener: EditorListener?) {
        // One listener serves both the keyboard and the continue-button path.
        setOnEditorEnterActionListener(listener)
        setContinueClickListener(listener)
    }

    fun setOnFocusChangedListener(listener: FocusChangeListener?) {
        if (listener == null) {
            findViewById<EditText>(ViewIds.nicknameInput).setOnFocusChangeListener(null)
            return
        }

        findViewById<EditText>(ViewIds.nicknameInput).setOnFocusChangeListener { _, hasFocus ->
            findViewById<TextView>(ViewIds.nicknameCallView).also { title ->
                title.typeface = if (hasFocus) boldTypeface else regularTypeface
                title.setTextColor(if (hasFocus) selectedColor else unselectedColor)
            }
            listener.onFocusChanged(hasFocus)
        }
    }

    fun setOnInputClick(listener: OnClickListener?) {
        findViewById<EditText>(ViewIds.nicknameInput).setOnClickListener { listener?.onClick(it) }
    }

    fun setOnTextChanged(listener: TextSubmitListener?) {
        onTextChangedListener = listener
        // Clearing first drops the previous subscription, so only one stream delivers text at a
        // time.
        disposables.clear()
        val editText = findViewById<EditText>(ViewIds.nicknameInput)
        // RxBinding's textChanges emits the current text on subscribe, so existing text is also
        // delivered after 300 ms, including after each reattach; debounce passes on only the last
        // value of a burst, e.g. "a", "ab", "abc" typed within 300 ms delivers just "abc".
        val disposable = editText.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The debounce timer runs off the main thread, which is why observeOn moves
                // delivery back to it first.
                listener?.onTextSubmitted(it.toString())
            }
        disposable.addTo(disposables)
    }

    // endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach cleared the subscription, so it is rebuilt here; nothing happens if no listener
        // was ever set.
        onTextChangedListener?.let { setOnTextChanged(it) }
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose keeps the composite usable, so setOnTextChanged can add to it
        // again after reattach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

}
