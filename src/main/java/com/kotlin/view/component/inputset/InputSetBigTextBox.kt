/*
 * Wraps a multi-line text field with a title, a required marker and a character counter, all
 * inflated into this frame. Data binding sets these through the annotated setters and reads
 * inputText back for two-way binding. Each edit first reapplies the length limit and refreshes the
 * counter. After 300 ms without typing, it reports the text to the listener on the main thread. A
 * touch listener lets the field scroll its own text while focused, and hides the keyboard while it
 * is not.
 */
package com.kotlin.view.component.inputset

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Resource
import logging.Logger2
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.callbacks.TextSubmitListener
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
@BindingMethods(
  BindingMethod(
    attribute = "app:title",
    method = "setTitle",
    type = InputSetBigTextBox::class
  ),
  BindingMethod(
    attribute = "app:required",
    method = "setRequired",
    type = InputSetBigTextBox::class
  ),
  BindingMethod(
    attribute = "app:maxLength",
    method = "setMaxLength",
    type = InputSetBigTextBox::class
  ),
  BindingMethod(
    attribute = "app:hint",
    method = "setHint",
    type = InputSetBigTextBox::class
  ),
  BindingMethod(
    attribute = "app:inputText",
    method = "setInputText",
    type = InputSetBigTextBox::class
  ),
  BindingMethod(
    attribute = "app:onTextChanged",
    method = "setOnTextChangedListener",
    type = InputSetBigTextBox::class
  )
)
@InverseBindingMethods(
  InverseBindingMethod(
    attribute = "app:inputText",
    method = "getInputText",
    type = InputSetBigTextBox::class
  )
)
class InputSetBigTextBox : FrameLayout {
  private val inputMethodManager: InputMethodManager

  /**
   * Zero means no limit is set, so applyMaxLength leaves the filters and the counter untouched.
   */
  private var maxLength: Int = 0
  private var textChangedListener: TextSubmitListener? = null

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    LayoutInflater.from(context).inflate(R.layout.input_set_big_text_box, this, true)

    inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    setupTextWatcher()
    setupTouchListener()
  }

  private fun setupTouchListener() {
    findViewById<EditText>(ViewIds.input).setOnTouchListener { view: View, motionEvent: MotionEvent -> onEditTextTouch(view, motionEvent) }
  }

  /**
   * Returning false lets the EditText still handle the touch, so typing and cursor placement keep
   * working. True is returned only for a scroll action while focused.
   */
  private fun onEditTextTouch(view: View, motionEvent: MotionEvent): Boolean {
    if (findViewById<EditText>(ViewIds.input).hasFocus()) {
      // While focused, the scrolling parent is told not to take the gesture, so dragging scrolls
      // the text inside the field instead of the page.
      view.parent.requestDisallowInterceptTouchEvent(true)

      if((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
        view.parent.requestDisallowInterceptTouchEvent(false)

        return true
      }
    } else {
      inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(ViewIds.input).windowToken, 0)
    }

    return false
  }

  private fun setupTextWatcher() {
    val inputEditText = findViewById<EditText>(ViewIds.input)

    // textChanges emits the current text on subscribe and on every edit. debounce holds each value
    // until 300 ms pass with no newer one, so typing "abc" quickly delivers only "abc". Debounce
    // emits off the main thread, hence observeOn before calling the listener.
    inputEditText.textChanges()
      .doOnNext(this::applyMaxLength)
      .debounce(300, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::notifyTextChanged, this::logError)
  }

  /**
   * Calls setMaxLength again so the counter shows the new length. This runs before the debounce,
   * so the counter updates on every keystroke.
   */
  private fun applyMaxLength(sequence: CharSequence?) {
    if (maxLength > 0) {
      this.setMaxLength(maxLength)
    }
  }

  private fun notifyTextChanged(sequence: CharSequence?) {
    textChangedListener?.onTextSubmitted(sequence.toString())
  }

  private fun logError(throwable: Throwable) {
    Logger2.error(throwable)
  }

  fun setHint(text: String?) {
    findViewById<EditText>(ViewIds.input).hint = text
  }

  fun setInputText(text: String?) {
    val inputEditText = findViewById<EditText>(ViewIds.input)

    // Skipping an equal value avoids moving the cursor and avoids a new change event when binding
    // pushes back the text this view just reported.
    if (inputEditText.text?.toString() != text) {
      inputEditText.setText(text)
    }
  }

  fun setMaxLength(maxLength: Int) {
    this.maxLength = maxLength
    // Replaces any existing filters with this single length filter.
    findViewById<EditText>(ViewIds.input).filters = arrayOf(InputFilter.LengthFilter(maxLength))

    // Passes the current length and the limit to the format; for example, 12 characters with a
    // limit of 200 pass 12 and 200.
    findViewById<TextView>(ViewIds.countTxt).text = Resource.getString(R.string.min_max_length_format, findViewById<EditText>(ViewIds.input).text.count(), maxLength)
  }

  fun setOnTextChangedListener(textSubmitListener: TextSubmitListener) {
    textChangedListener = textSubmitListener
  }

  /**
   * True hides the required marker and false shows it.
   */
  fun setRequired(hidden: Boolean) {
    findViewById<TextView>(ViewIds.isRequireTxt).isGone = hidden
  }

  fun setTitle(title: String) {
    findViewById<TextView>(ViewIds.titleTxt).text = title
  }
}
