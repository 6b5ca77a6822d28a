package ui.profile

import com.kotlin.util.DateFormats

// Years from the latest joinable birth year down to 1900, newest first
internal fun buildBirthYearList(): List<String> {
    val list = ArrayList<String>()
    // Example: a max year of 2010 gives "2010" down to "1900", 111 entries.
    var year = DateFormats.getMaxJoinableBirthYear()
    val minYear: Int = 1900
    // A max year below 1900 yields an empty list.
    if (minYear <= year) {
        while (true) {
            val next = year - 1
            list.add(year.toString())
            if (minYear > next) {
                break
            } else {
                year = next
            }
        }
    }
    return list
}
