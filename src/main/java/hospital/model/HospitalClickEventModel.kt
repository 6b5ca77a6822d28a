package hospital.model

import com.kotlin.hospital.v2.data.model.response.Hospital
import java.util.Locale

/**
 * Pairs a clicked hospital with its index and an associated locale.
 */
data class HospitalClickEventModel(
    val hospital: Hospital,
    val clickedIndex: Int,
    val hospitalLocale: Locale
)
