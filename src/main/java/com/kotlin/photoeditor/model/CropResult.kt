/*
 * Parcelable record of one crop: its target, optional rectangle and rotation, and resulting file
 * path.
 */
package com.kotlin.photoeditor.model

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CropResult(
    val cropTarget: CropTarget,
    val cropRect: Rect?,
    val rotation: Int?,
    val absolutePath: String
) : Parcelable
