/*
 * Holds a treatment's id, name, optional label and its list of special-offer events.
 */
package home.widget2

import com.google.gson.annotations.Expose
import com.kotlin.model.Event

data class TreatmentPageRelation(@Expose val treatmentId: Long, @Expose val treatmentName: String, @Expose val treatmentLabel: String?, @Expose val specialOfferList: List<Event>)
