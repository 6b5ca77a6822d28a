/*
 * Pairs a locale with a mutable flag that marks whether it is selected.
 */
package com.kotlin.model

import java.util.Locale

data class Nationality(val locale: Locale,
                       var isSelected: Boolean = false)
