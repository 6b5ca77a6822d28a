/*
 * Lets the user crop and rotate one image described by a crop target from the launching intent,
 * and returns the cropped file as the activity result. The view model supplies the image path,
 * rotation and reset and complete events, and the activity applies them to the cropper view.
 * Crop-window changes go back to the view model. On completion the crop is written asynchronously
 * to a temp file, and only the cropper's completion callback sets RESULT_OK and finishes.
 */
package com.kotlin.photoeditor.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageView
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.photoeditor.util.PhotoCropContract
import com.kotlin.photoeditor.util.PhotoSupply
import com.kotlin.photoeditor.util.ScreenScaleResolver
import com.kotlin.photoeditor.viewmodel.CropViewModel
import app.databinding.CropImageBinding
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class PhotoCropActivity : BaseActivity<CropImageBinding>() {
    private lateinit var vm: CropViewModel
    override val layoutResId: Int get() = R.layout.photo_crop_activity
    override val activityType: ActivityType get() = ActivityType.PHOTO_CROP

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a crop target in the intent the activity closes at once.
        val cropTarget = PhotoCropContract.getCropTarget(intent) ?: return finish()

        // activity-scoped view model, created with the crop target as parameter
        vm = getViewModel(
            parameters = { parametersOf(cropTarget) }
        )

        binding.setViewModel(vm)

        with(vm) {
            observeFinishActivity(this@PhotoCropActivity)

            resetEvent.observe(this@PhotoCropActivity) {
                with(binding.cropImageView) {
                    // The crop window is first set to the whole image, then the cropper resets its
                    // own crop state.
                    cropRect = wholeImageRect
                    resetCropRect()
                }
            }

            completeEvent.observe(this@PhotoCropActivity) {
                it.take()?.run {
                    // Created before cropping so the same path serves as the cropper's output URI
                    // and goes into the result intent.
                    val imageFile = PhotoSupply.createTempImageFile()

                    // The listener is attached before croppedImageAsync starts, so the completion
                    // callback is never missed.
                    binding.cropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
                        override fun onCropImageComplete(view: CropImageView, cropResult: CropImageView.CropResult) {
                            setResult(RESULT_OK, PhotoCropContract.buildResultIntent(cropTarget, cropResult, imageFile.absolutePath))

                            this@PhotoCropActivity.finish()
                        }
                    })

                    // 95 is the compression quality used when saving the crop into the temp file.
                    binding.cropImageView.croppedImageAsync(saveCompressQuality = 95, customOutputUri = Uri.fromFile(imageFile))
                }
            }

            rotation.observe(this@PhotoCropActivity) {
                binding.cropImageView.rotatedDegrees = it
            }
            title.observe(this@PhotoCropActivity) {
                Glide.with(this@PhotoCropActivity).asBitmap().load(File(it))
                    .downsample(ScreenScaleResolver())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            with(binding.cropImageView) {
                                setImageBitmap(bitmap)

                                // A previous crop is restored only after the bitmap is set,
                                // because its window and rotation refer to the loaded image;
                                // auto-zoom is turned off so the restored window is applied as
                                // given.
                                cropTarget.previousCrop?.run {
                                    cropRect?.run {
                                        isAutoZoomEnabled = false
                                        this@with.cropRect = this
                                        isAutoZoomEnabled = false
                                    }
                                    rotation?.run {
                                        rotatedDegrees = toInt()
                                    }
                                }
                            }
                        }
                    })
            }
        }

        // Every crop-window change sends the view's current rectangle to the view model.
        binding.cropImageView.setOnCropWindowChangedListener(object : CropImageView.OnSetCropWindowChangeListener {
            override fun onCropWindowChanged() {
                vm.onCropRectChanged(binding.cropImageView.cropRect)
            }
        })
    }
}
