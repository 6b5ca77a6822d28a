/*
 * A layout that pairs a radio button with an edit text and forwards their events to
 * caller-supplied listeners. The init block inflates the layout and wires the inner views once.
 * Because each event reads the listener field at the moment it fires, callers may set listeners at
 * any time. setChecked drives both children from outside and enables the edit text only while the
 * button is checked.
 */
package com.valravo.sister.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.valravo.sister.R
import com.valravo.sister.ViewIds

import watcher.SimpleTextWatcher

@StabilityInferred(parameters = 0)
class EtcRadioButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These stay null until set, and the safe calls drop any event that arrives before then.
     */
    private var checkedChangeListener: ((Boolean) -> Unit)? = null
    private var editTextChangeListener: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.etc_radio_button, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupListeners(
            findViewById<AppCompatRadioButton>(ViewIds.etcRadioButton),
            findViewById<EditText>(ViewIds.etcEditText)
        )
    }

    private fun setupListeners(radioButton: RadioButton, editText: EditText) {
        // This fires only on clicks and reports isChecked after the click has toggled it;
        // setChecked does not reach this listener.
        radioButton.setOnClickListener {
            checkedChangeListener?.invoke(radioButton.isChecked)
        }

        editText.let { editView ->
            editView.filters = arrayOf(InputFilter.LengthFilter(20))
            editView.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is reported as an empty string, so listeners always receive
                    // a non-null value.
                    editTextChangeListener?.invoke(s?.toString().orEmpty())
                }
            })
        }
    }

    fun setChecked(isChecked: Boolean) {
        findViewById<AppCompatRadioButton>(ViewIds.etcRadioButton).isChecked = isChecked
        findViewById<EditText>(ViewIds.etcEditText).apply {
            isEnabled = isChecked
            // Unchecking clears the text, which runs the watcher above, so the edit listener hears
            // an empty string.
            if (!isChecked) {
                setText("")
            }
        }
    }

    /**
     * This sets the radio button's label, not the content of the edit text.
     */
    fun setText(text: String?) {
        findViewById<AppCompatRadioButton>(ViewIds.etcRadioButton).text = text
    }

    fun setOnCheckedChangeListener(isCheckedListener: (Boolean) -> Unit) {
        this.checkedChangeListener = isCheckedListener
    }

    fun setOnEditTextChangeListener(listener: (String) -> Unit) {
        this.editTextChangeListener = listener
    }
}
