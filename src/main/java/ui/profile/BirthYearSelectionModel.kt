/*
 * Holds birth year options, newest first, and the chosen year, initially none.
 */
package ui.profile

data class BirthYearSelectionModel(
    val birthYearList: List<String> = buildBirthYearList(),
    val selectedBirthYear: String? = null,
)
