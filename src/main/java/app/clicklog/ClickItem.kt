/*
 * Carries ids, names, categories and indexes for an item and for its parent, each nullable and
 * defaulting to null so any subset can be passed by name.
 */
package app.clicklog

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ClickItem(
    val itemId: Long? = null,
    val itemName: String? = null,
    val itemCategory: String? = null,
    val itemHospitalId: Long? = null,
    val itemIndex: Int? = null,
    val itemMemberId: Long? = null,
    val parentCategory: String? = null,
    val parentId: Long? = null,
    val parentIndex: Int? = null,
    val parentName: String? = null,
)
