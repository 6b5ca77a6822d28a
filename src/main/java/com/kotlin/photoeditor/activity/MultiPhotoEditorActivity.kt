/*
 * Hosts a paged editor over photo paths received through the launching intent and hands the edited
 * list back to its caller. The view model is built from that list, Glide and a PelveniaManager,
 * and drives the screen through events. A close event asks for confirmation, a crop event opens
 * the crop screen for the visible page and feeds its result back, and posted results finish with
 * RESULT_OK. Pager page changes are forwarded to the view model.
 */
package com.kotlin.photoeditor.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.photoeditor.util.PelveniaManager
import com.kotlin.photoeditor.util.MultiPhotoSelectContract
import com.kotlin.photoeditor.util.PhotoCropContract
import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel
import app.databinding.MultiPhotoEditorBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MultiPhotoEditorActivity : BaseActivity<MultiPhotoEditorBinding>() {
    private lateinit var vm: MultiPhotoEditorViewModel
    override val layoutResId: Int get() = R.layout.multi_photo_editor_activity
    override val activityType: ActivityType get() = ActivityType.PHOTO_EDITOR

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without photo paths in the intent there is nothing to edit, so the activity finishes
        // before any view model is created.
        val photoList = MultiPhotoSelectContract.getPhotoPaths(getIntent()) ?: return finish()

        // activity-scoped view model, created with the photo list, Glide and PelveniaManager as parameters
        vm = getViewModel(
            parameters = { parametersOf(photoList, Glide.with(this), PelveniaManager(this)) }
        )

        with(binding) {
            this.viewModel = this@MultiPhotoEditorActivity.vm
        }

        // Registered during onCreate, before the activity starts, as result launchers must be; a
        // null crop result is ignored.
        val photoCropLauncher = registerForActivityResult(PhotoCropContract()) { cropResult ->
            cropResult?.run(vm::onCropResult)
        }

        with(vm) {
            observeFinishActivity(this@MultiPhotoEditorActivity)
            getCloseEvent().observe(this@MultiPhotoEditorActivity) {
                showSaveConfirm()
            }
            getCropClickEvent().observe(this@MultiPhotoEditorActivity) {
                // The crop target is chosen by the pager's current item, so the page on screen is
                // the one that gets cropped.
                photoCropLauncher.launch(getCropTarget(binding.viewPager.currentItem))
            }
            getPostResults().observe(this@MultiPhotoEditorActivity) {
                it.take()?.run(::returnPhotoList)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                vm.onPageSelected(position)
            }
        })

        //화면 터치 불가
        binding.touchView.setOnTouchListener { _, _ -> true }
    }

    private fun returnPhotoList(photoList: ArrayList<String>) {
        setResult(RESULT_OK, MultiPhotoSelectContract.buildIntent(photoList))

        finish()
    }

    /**
     * Yes closes the editor without setting a result; No only dismisses the dialog.
     */
    private fun showSaveConfirm() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.review_info_save_confirm)
            setPositiveButton(R.string.yes) { _, _ -> this@MultiPhotoEditorActivity.finish() }
            setNegativeButton(R.string.no, null)
        }.show()
    }
}
