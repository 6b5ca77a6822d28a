/*
 * Hosts the screen for writing a new community post or editing an existing one. onCreate builds
 * the photo, dialog, navigation and permission helpers before initViewModel, because the view
 * model is created with the permission helper and its observers call the other two. Camera and
 * album results are turned into file paths and added to the view model. When the view model asks
 * to finish, the edited post and whether it was an add or an edit go back to the caller as the
 * result.
 */
package com.kotlin.community.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeDialog
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import community.category.EditAction
import com.kotlin.community.viewmodel.CommunityWriteViewModel
import com.kotlin.community.viewmodel.PhotoViewNavigator
import com.kotlin.community.viewmodel.WriteActionHandler
import com.kotlin.enumeration.ActivityType
import com.kotlin.permission.DefaultPermissionDelegate
import com.kotlin.permission.PermissionDelegate
import com.kotlin.util.PhotoManager
import com.kotlin.web.data.manager.FileUploadManager
import app.databinding.CommunityListBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CommunityWriteActivity : BaseActivity<CommunityListBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_community_write

    override val activityType: ActivityType
        get() = ActivityType.COMMUNITY_WRITE

    private lateinit var photoManager: PhotoManager
    private lateinit var dialogDelegate: WriteActionHandler
    private lateinit var navigationDelegate: PhotoViewNavigator
    private lateinit var permissionDelegate: PermissionDelegate

    /**
     * Returns 0 when the launching intent carries no id, and that value still reaches the view
     * model at creation.
     */
    private val communityIdForEdit: Long
        get() = intent.getLongExtra(KEY_COMMUNITY_ID_FOR_EDIT, 0L)

    /**
     * ViewModel 초기화 및 LiveData 관찰
     */
    private fun initViewModel() {
        // ViewModel 초기화
        val viewModel = getViewModel<CommunityWriteViewModel> {
            // Both values reach the view model through Koin, so permissionDelegate must already be
            // assigned, which onCreate does first.
            parametersOf(communityIdForEdit, permissionDelegate)
        }

        // ViewModel LiveData 관찰 설정
        viewModel.observeToast(this)
        // Only the event type is forwarded, and the dialog helper picks what to show from it.
        viewModel.observeDialog(this) { event -> dialogDelegate.handleAction(event.type) }
        viewModel.observeNavigation(this) { event ->
            navigationDelegate.handleNavigation(event)
        }
        viewModel.observeFinishActivity(this) {
            // A result is set only when editingCommunity is non-null. Otherwise the activity finishes
            // with the default RESULT_CANCELED.
            viewModel.editingCommunity?.also { document ->
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        // These keys hold the same strings that the community list reads back in
                        // its own result handler.
                        putExtra(KEY_DOCUMENT, document)
                        putExtra(
                            KEY_DOCUMENT_TYPE,
                            if (!viewModel.isEditMode) {
                                EditAction.ADD
                            } else {
                                // Only edits raise the detail screen's shared static refresh flag,
                                // and adds leave it as it was.
                                CommunityDetailActivity.needRefresh = true
                                EditAction.EDIT
                            }
                        )
                    }
                )
            }
            finish()
        }

        viewModel.loadIfEditMode()
        // Bound last. onBackPressed treats a null view model on the binding as not ready and falls
        // back to default back handling.
        binding.viewModel = viewModel
    }

    /**
     * 이미지 등록
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only OK and CANCELED are handled, and any other result code does nothing.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // The photo path is resolved from the returned intent together with the stored
                    // camera output URI.
                    RC_CAMERA_IMAGE_CAPTURE -> {
                        // Inside the same activity this returns the instance that initViewModel
                        // created, so the photo lands on the bound view model.
                        getViewModel<CommunityWriteViewModel>().addPhoto(
                            path = photoManager.resolveFilePath(
                                data = intent,
                                uri = photoManager.cameraOutputUri
                            )
                        )
                    }

                    // intent?.data is null when no intent came back, and it is passed on
                    // unchecked.
                    RC_ALBUM_SELECT -> {
                        getViewModel<CommunityWriteViewModel>().also { viewModel ->
                            viewModel.addPhoto(
                                path = photoManager.getPathFromUri(
                                    intent?.data,
                                )
                            )
                        }
                    }
                }
            }

            RESULT_CANCELED -> {
                // Runs on any cancel, including a cancelled album pick, not only a cancelled
                // camera capture.
                photoManager.deleteCameraOutputUri()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.viewModel == null) {
            super.onBackPressed()
        } else {
            // With a view model bound, back does not close the screen directly, and closing is
            // left to the view model's cancel handling.
            binding.viewModel?.onCancelClick()
        }
    }

    /**
     * Activity 생성
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoManager = PhotoManager()
        val fileUploadManager = FileUploadManager(this)
        dialogDelegate =
            WriteActionHandler(this, photoManager, fileUploadManager)
        navigationDelegate =
            PhotoViewNavigator(this)
        permissionDelegate = DefaultPermissionDelegate(this)

        initViewModel()
    }

    companion object {
        const val KEY_COMMUNITY_ID_FOR_EDIT = "KEY_COMMUNITY_ID_FOR_EDIT"
        const val KEY_DOCUMENT = "document"
        const val KEY_DOCUMENT_TYPE = "documentType"
        /**
         * These request codes choose the branch in onActivityResult.
         */
        const val RC_CAMERA_IMAGE_CAPTURE = 1941
        const val RC_ALBUM_SELECT = 9834
    }
}
