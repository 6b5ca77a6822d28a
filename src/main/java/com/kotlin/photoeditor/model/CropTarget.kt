/*
 * Parcelable crop source string plus any earlier CropResult, so crops can nest and chain.
 */
package com.kotlin.photoeditor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CropTarget(
    val origin: String,
    val previousCrop: CropResult?
) : Parcelable
