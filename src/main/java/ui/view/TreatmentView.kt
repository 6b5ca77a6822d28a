/*
 * Holds treatments plus a filtered set and search text, with lookups by id or by position.
 */
package ui.view

import com.kotlin.model.treatment.Treatment

interface TreatmentView {

    fun addTreatment(treatment: Treatment)

    /**
     * Both the id argument and the returned Treatment may be null.
     */
    fun getTreatmentById(item: Long?): Treatment?

    fun notifyDataSetChanged()

    fun setSearchText(keyword: String)

    fun clearFilteredTreatments()

    fun clearTreatments()

    fun getData(position: Int): Treatment?
}
