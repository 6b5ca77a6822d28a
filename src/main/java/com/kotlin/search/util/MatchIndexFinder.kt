package com.kotlin.search.util

import com.kotlin.model.featuresurvey.FeatureSurvey

object MatchIndexFinder {
    private val targetMatch = 2

    /**
     * @param [otherData] Data in which the [targetMatch]th counted item is searched
     * @param [list] Can be null
     * @param [countFilter] Condition to count items for. Any item that returns true is counted
     * @return Position right after the item of [otherData] at which [countFilter] has matched [targetMatch] times,
     * or the size of [otherData] if that never happens. Null if [list] is null or empty, or if [otherData] is empty
     */
    fun findNthMatchIndex(
        otherData: List<*>,
        list: List<FeatureSurvey>?,
        countFilter: (Any?) -> Boolean,
    ): Int? {
        var countMatch = 0
        // Counts matches while walking and stops at the item that makes the count reach
        // targetMatch. For example, matches at indices 1 and 3 give 3 + 1 = 4.
        val matchIndex = otherData.indexOfFirst {
            if (countFilter(it)) {
                countMatch++
            }

            countMatch == targetMatch
        }.takeIf { it != -1 }?.plus(1)

        // list is only checked, never searched. An empty list or otherData gives null even if a
        // match was found.
        return if (list.isNullOrEmpty() || otherData.isEmpty()) {
            null
        } else matchIndex ?: otherData.size
    }
}
