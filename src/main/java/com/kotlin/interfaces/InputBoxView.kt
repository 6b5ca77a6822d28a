/*
 * Describes a view that accepts a possibly null input box state. Helpers return single-attribute
 * drawable state arrays for the error and correct states; NORMAL has none.
 */
package com.kotlin.interfaces

import com.valravo.sister.R

interface InputBoxView {
    fun setInputBoxState(state: InputBoxState?)

    enum class InputBoxState {
        NORMAL,
        CORRECT,
        ERROR,
    }

    object StateDrawables {
        @JvmStatic
        fun getErrorStateSet(view: InputBoxView): IntArray =
            intArrayOf(R.attr.state_error)

        @JvmStatic
        fun getCorrectStateSet(view: InputBoxView): IntArray =
            intArrayOf(R.attr.state_correct)
    }
}
