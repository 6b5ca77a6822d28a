package com.kotlin.model

/**
 * Something that can be shown as a chip: an id and a label.
 */
interface Chip {
    fun getChipId(): Long
    fun getChipName(): String
}
