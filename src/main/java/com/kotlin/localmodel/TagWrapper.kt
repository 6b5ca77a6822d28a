/*
 * Pairs a Tag with mutable selection and expansion flags.
 */
package com.kotlin.localmodel

import com.kotlin.model.treatment.Tag

data class TagWrapper(val tag: Tag) {
    /**
     * These are body properties, so equals, hashCode and copy ignore both flags.
     */
    var isSelected: Boolean = false
    var isExpanded: Boolean = false

    constructor(tag: Tag, isSelected: Boolean, isExpanded: Boolean) : this(tag) {
        this.isSelected = isSelected
        this.isExpanded = isExpanded
    }
}
