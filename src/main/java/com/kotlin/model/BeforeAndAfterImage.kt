/*
 * Pairs a before bitmap and an after bitmap as one value.
 */
package com.kotlin.model

import android.graphics.Bitmap

data class BeforeAndAfterImage(val beforeImgBitmap: Bitmap, val afterImgBitmap: Bitmap)
