/*
 * Wraps a birth year and, through Joda-Time's current date, builds the list of birth years a user
 * may pick.
 */
package com.kotlin.model.member

import org.joda.time.DateTime

data class Age(
    private val birthYear: Int
) {
    companion object {
        private const val MINIMUM_AGE = 15

        private const val MAXIMUM_AGE = 100

        // Birth years from (currentYear - MAXIMUM_AGE + 1) to (currentYear - MINIMUM_AGE), oldest first
        fun getAvailableAgeList(): ArrayList<String> {
            val today = DateTime.now()
            val currentYear = today.year
            // For any current year, this range holds 85 entries, running from 99 years back
            // through 15 years back, oldest first.
            val minimumYear = currentYear - MAXIMUM_AGE + 1
            val maximumYear = currentYear - MINIMUM_AGE
            return (minimumYear..maximumYear).map {it.toString()}.toList().toCollection(
                ArrayList()
            )
        }
    }

    fun getBirthYearText(): String? {
        // Zero or negative birth years yield null instead of text.
        return birthYear.takeIf { it > 0 }?.toString()
    }
}
