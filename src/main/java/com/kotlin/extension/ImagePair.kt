/*
 * Holds a pair of image strings plus icon drawable resources for off and on states.
 */
package com.kotlin.extension

import com.valravo.sister.R

data class ImagePair(
    val normalImage : String? = null,
    val selectedImage : String? = null,
    val notSelectedIconResId: Int = R.drawable.ic_parts_none_off,
    val selectIconResId: Int = R.drawable.ic_parts_none_on
)
