/*
 * Exception with no message or cause, for a failed translation.
 */
package com.kotlin.model.locale

class TranslationFailException : Exception()
