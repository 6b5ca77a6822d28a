package com.kotlin.model.treatment

import com.kotlin.enumeration.TagType

/**
 * What treatments and treatment category tags have in common.
 */
interface ITreatment {
    val id: Long
    val label: String
    val name: String
    val tagMeta: TagMeta?
    var isSelected: Boolean
    var tagType: TagType
}
