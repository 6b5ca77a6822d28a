/*
 * An EditText whose drawable state reflects an InputBoxState. setInputBoxState stores the state
 * and requests a refresh, and the platform then calls onCreateDrawableState. That method adds the
 * correct or error state set, so a state-list drawable can style the box.
 */
package com.valravo.sister.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred

import com.kotlin.interfaces.InputBoxView
import com.kotlin.interfaces.InputBoxView.InputBoxState

@StabilityInferred(parameters = 0)
class InputBoxStateEditText : AppCompatEditText, InputBoxView {

    private var state: InputBoxState? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getInputBoxState(): InputBoxState? {
        return state
    }

    override fun setInputBoxState(value: InputBoxState?) {
        // This is a reference check on the state value, and an unchanged state skips the drawable
        // refresh.
        if (this.state !== value) {
            this.state = value
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        var drawableStates = super.onCreateDrawableState(extraSpace)
        // Reserve a trailing slot for the state merged below.
        if (getInputBoxState() != InputBoxState.NORMAL) {
            // mergeDrawableStates copies states after the last non-zero entry, so the base array
            // needs a free zero slot. A null state also gets this slot, which then stays zero.
            drawableStates = intArrayOf(*drawableStates, 0)
        }
        // NORMAL and null merge nothing, so the platform states are returned as they are.
        when (getInputBoxState()) {
            InputBoxState.CORRECT -> drawableStates =
                EditText.mergeDrawableStates(drawableStates, InputBoxView.StateDrawables.getCorrectStateSet(this))

            InputBoxState.ERROR -> drawableStates =
                EditText.mergeDrawableStates(drawableStates, InputBoxView.StateDrawables.getErrorStateSet(this))

            else -> {}
        }
        return drawableStates
    }
}
