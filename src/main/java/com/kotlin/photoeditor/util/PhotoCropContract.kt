/*
 * Starts PhotoCropActivity with a CropTarget and reads a CropResult back from the reply intent.
 * The activity reads its input with getCropTarget and packs its reply with buildResultIntent, and
 * both use the same key constants.
 */
package com.kotlin.photoeditor.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImageView
import com.kotlin.photoeditor.activity.PhotoCropActivity
import com.kotlin.photoeditor.model.CropResult
import com.kotlin.photoeditor.model.CropTarget

class PhotoCropContract : ActivityResultContract<CropTarget, CropResult?>() {

    companion object {
        const val ARG_CROP_TARGET = "cropTarget"
        const val ARG_CROP_RESULT = "cropResult"

        fun getCropTarget(intent: Intent) = intent.getParcelableExtra<CropTarget>(ARG_CROP_TARGET)

        /**
         * The crop rectangle is stored as null when it equals the whole image rect, so a result
         * without a real crop carries only the target, rotation and path.
         */
        fun buildResultIntent(
            cropTarget: CropTarget, result: CropImageView.CropResult, absolutePath: String
        ) = Intent().putExtra(
            ARG_CROP_RESULT,
            CropResult(
                cropTarget,
                if (result.cropRect != result.wholeImageRect) result.cropRect else null,
                result.rotation,
                absolutePath
            )
        )
    }

    override fun createIntent(context: Context, input: CropTarget): Intent = Intent(context, PhotoCropActivity::class.java).apply {
        putExtra(ARG_CROP_TARGET, input)
    }

    /**
     * resultCode is ignored, and a null intent or a missing extra gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CropResult? = intent?.getParcelableExtra(ARG_CROP_RESULT)
}
