/*
 * Holds nationality choices with the current locale first, the selection, and first-input
 * visibility.
 */
package ui.profile

import java.util.Locale

data class NationalitySelectionModel(
    val nationalityList: List<Locale> = buildNationalityList(),
    val selectedNationality: Locale,
    val isFirstNationalityInputVisible: Boolean,
)
