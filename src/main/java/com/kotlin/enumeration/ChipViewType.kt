/*
 * How a chip is drawn: either as a tag or as a badge.
 */
package com.kotlin.enumeration

enum class ChipViewType {
    TAG,
    BADGE,
}
