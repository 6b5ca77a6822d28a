/*
 * Builds two-level filter maps from a hospital list, keyed by category or region, each holding
 * sorted, de-duplicated child items. groupBy keeps the order in which keys are first seen, so the
 * sort before it fixes parent order.
 */
package app.hospital.filter

import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem

fun groupByCategory(list: List<EnterRequestHospital>) =
    list.sortedBy { it.category }
        .groupBy { it.category }
        .mapKeys { EnterRequestHospitalFilterParentItem(it.key) }
        .mapValues {
            // distinctBy keeps only the first hospital per subCategory, so repeated subcategories
            // give a single child item before the names are sorted.
            it.value.distinctBy { it.subCategory }
                .map { EnterRequestHospitalFilterItem(it.subCategory) }
                .sortedBy { it.name }
        }

/**
 * Parents follow the region enum order, and regions sharing a title merge into one parent.
 */
fun groupByRegion(list: List<EnterRequestHospital>) =
    list.sortedBy { it.region.ordinal }
        .groupBy { it.region.title }
        .mapKeys { EnterRequestHospitalFilterParentItem(it.key) }
        .mapValues {
            it.value
                .distinctBy { it.subRegion }
                .map { EnterRequestHospitalFilterItem(it.subRegion) }
                .sortedBy { it.name }
        }
