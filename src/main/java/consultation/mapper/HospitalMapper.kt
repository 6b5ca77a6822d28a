/*
 * Maps one hospital response into analytics objects: the Braze home-widget model, or a
 * start-consultation payload tagged with the origin's enum name.
 */
package consultation.mapper

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.hospital.v2.data.model.response.Hospital

class HospitalMapper(
    private val hospital: Hospital
) {
    // Qualified to use the analytics model instead of the imported response type
    fun toHomeWidget() = consultation.mapper.Hospital(
        id = hospital.id,
        name = hospital.name
    )
    /**
     * The positional 0L and null fill the two parameters declared after hospitalCountry, so the
     * named arguments before them must stay in declaration order.
     */
    fun toRequest(origin: ConsultationOrigin) = StartConsultationAnalytics(
        hospitalId = hospital.id,
        hospitalName = hospital.name,
        hospitalCountry = hospital.country,
        0L,
        null,
        consultationOrigin = origin.name
    )
}
