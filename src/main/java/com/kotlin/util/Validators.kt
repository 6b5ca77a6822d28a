package com.kotlin.util

import android.util.Patterns

/**
 * Checks for what members type into the sign-up and sign-in forms.
 */
object Validators {
    fun interface Validator {
        fun isValid(text: String?): Boolean
    }

    /**
     * An e-mail address as Android's address pattern reads one.
     */
    val email = Validator { text -> text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches() }

    /**
     * 8 to 16 characters, with at least one letter and one digit.
     */
    val password = Validator { text -> text != null && Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,16}$").matches(text) }
}
