/*
 * Groups one parent Tag with the list of its child Tags.
 */
package com.kotlin.model.tag

import com.kotlin.model.treatment.Tag

data class ParentChildrenTagPair(
    val parentTag: Tag,
    val childrenTags: List<Tag>
)
