/*
 * Reports whether a whole path matches a regular expression, compiling the pattern anew on each
 * call.
 */
package com.valravo.sister.util

object PathMatcher {
    @JvmStatic
    fun matches(input: String, pattern: String): Boolean {
        return matchesPattern(input, pattern)
    }

    private fun matchesPattern(input: String, pattern: String): Boolean {
        return Regex(pattern).matches(input)
    }
}
