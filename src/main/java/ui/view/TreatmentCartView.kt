/*
 * Keeps selected treatments as Treatment-to-Long pairs, which can be added, replaced by position
 * or cleared, with a Currency setting and an explicit redraw call.
 */
package ui.view

import com.kotlin.enumeration.Currency
import com.kotlin.model.treatment.Treatment
import kotlin.Pair

interface TreatmentCartView {

    fun addTreatment(treatment: Pair<Treatment, Long>)

    fun getSelectedTreatments(): ArrayList<Pair<Treatment, Long>>

    fun setCurrency(currency: Currency)

    fun clearTreatments()

    fun notifyDataSetChanged()

    fun setTreatment(position: Int, item: Pair<Treatment, Long>)
}
