package com.kotlin.enumeration

/**
 * NORMAL chips stand for a known item with an id; FREE_TAG chips hold free text only.
 */
enum class ChipType {
    NORMAL,
    FREE_TAG,
}
