/*
 * Registers a listener for price input as a String and one for Treatment selection with an Int.
 */
package ui.view

import com.kotlin.model.treatment.Treatment

interface TreatmentSelectView {

    fun setOnPriceInputListener(onPriceInput: (String) -> Unit)

    fun setOnTreatmentSelectListener(onSelect: (Treatment, Int) -> Unit)
}
