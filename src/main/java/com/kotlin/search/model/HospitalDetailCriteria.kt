/*
 * Hospital id with an optional default tab and first-shown product id, both null by default.
 */
package com.kotlin.search.model

import com.kotlin.hospital.enums.HospitalTab

data class HospitalDetailCriteria(
    val id: Long,
    val defaultTab: HospitalTab? = null,
    val firstShowProductId: Long? = null
)
