/*
 * Data-binding adapters for EditText: an editor-action submit hook, a text watcher without
 * debounce, and a two-way "debouncedText" attribute. For the two-way attribute, setDebouncedText
 * pushes model text into the view, the watcher from setDebouncedTextAttrChanged tells the binding
 * once typing pauses, and the binding then reads the value back through getDebouncedText.
 */
@file:JvmName("EditTextBindings")
package com.kotlin.base.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import app.ui.callbacks.EditorListener
import app.ui.callbacks.TextSubmitListener
import com.valravo.sister.R

@InverseBindingAdapter(attribute = "app:debouncedText",
                       event = "app:debouncedTextAttrChanged")
/**
 * Read side of app:debouncedText; the binding calls it after the debounced InverseBindingListener
 * fires.
 */
fun EditText.getDebouncedText() = text.toString()

@BindingAdapter("onEditorAction")
fun EditText.setOnEditorAction(listener: EditorListener?) {
  // A null listener clears any editor-action listener, since let yields null. Otherwise GO, SEND
  // or DONE, or an Enter key-down, submits the current text and consumes the event; any other
  // action returns false so default handling continues.
  setOnEditorActionListener(
      listener?.let {
        TextView.OnEditorActionListener { v, actionId, event ->
          if ((actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE) || ((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN))) {
            listener.onSubmitted(v.editableText.toString())
            true
          } else false
        }
      })
}

@BindingAdapter("onTextChanged")
fun EditText.setOnTextChanged(listener: TextSubmitListener?) {
  // Fires on every change with the full text, with no debounce. The watcher of an earlier binding
  // is removed first, so one watcher reports each change.
  ListenerUtil.getListener<TextWatcher>(this, R.id.textWatcher)?.let(::removeTextChangedListener)
  addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(edt: Editable?) {
      listener?.onTextSubmitted(edt.toString())
    }

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int) = Unit

    override fun onTextChanged(s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int) = Unit
  }.also { ListenerUtil.trackListener(this, it, R.id.textWatcher) })
}

@BindingAdapter("app:debouncedText")
fun EditText.setDebouncedText(text: String) {
  // Skipping equal text avoids a setText that would fire the text watchers again and loop the
  // two-way binding back on itself.
  if (this.text.toString() == text) return
  setText(text)
}

@BindingAdapter(value = ["app:debouncedTextAttrChanged"],
                requireAll = false)
fun EditText.setDebouncedTextAttrChanged(listener: InverseBindingListener?) {
  addTextChangedListener(object : TextWatcher {
    // Notifies the binding only after typing has paused for 300 ms
    override fun afterTextChanged(edt: Editable?) {
      // Each edit cancels the pending runnable and reposts it, so for edits at 0, 100 and 250 ms
      // onChange runs once, at 550 ms.
      removeCallbacks(runnable)
      postDelayed(runnable,
                  300L)
    }

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int) = Unit

    override fun onTextChanged(s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int) = Unit

    private val runnable = Runnable {
      listener?.onChange()
    }
  })
}
