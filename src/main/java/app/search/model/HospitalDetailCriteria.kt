/*
 * Identifies a hospital to open, with an optional default tab and first-shown product id.
 */
package app.search.model

import com.kotlin.hospital.enums.HospitalTab

data class HospitalDetailCriteria(
    val id: Long,
    val defaultTab: HospitalTab? = null,
    val firstShowProductId: Long? = null,
)
