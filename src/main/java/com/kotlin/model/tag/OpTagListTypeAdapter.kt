package com.kotlin.model.tag

import com.kotlin.enumeration.TagType

/**
 * Reads and writes a member's list of body-part tags.
 */
class OpTagListTypeAdapter : AbsTagListTypeAdapter() {
    override val tagType: TagType = TagType.OP_TAG
}
