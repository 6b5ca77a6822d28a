/*
 * Gets photos from the gallery, one or many, or from the camera, turns them into local file paths,
 * and passes those paths to an edit step whose returned paths go to the caller's handler.
 * Instances come only from create, which adds the object as a lifecycle observer. Its onCreate
 * then registers all four result launchers, so the launch methods work only after that has run.
 * Picked content is copied with copyToTempFile, while the camera writes into a new temp file
 * shared through a FileProvider URI. The camera's path is kept in the saved state registry.
 */
package com.kotlin.photoeditor.util

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.dialog.PhotoSourceChooser
import com.kotlin.extension.copyToTempFile
import com.kotlin.extension.logIfDebuggable
import com.kotlin.util.DeepLinkHandler
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The constructor is private so that every instance goes through create, which adds the observer
 * that sets up the launchers.
 */
class PhotoSupply private constructor(
    private val activity: FragmentActivity,
    private val uriHandler: (List<String>) -> Unit
) : DefaultLifecycleObserver {
    companion object {
        // Must be called while the fragment is attached, e.g. from its onCreate.
        fun create(fragment: Fragment, uriHandler: (List<String>) -> Unit): PhotoSupply {
            // requireActivity throws IllegalStateException when the fragment is not attached; it
            // is logged and rethrown.
            return try {
                PhotoSupply(fragment.requireActivity(), uriHandler).also {
                    fragment.lifecycle.addObserver(it)
                }
            } catch (e: IllegalStateException) {
                e.logIfDebuggable()
                Logger.error("Call this in Fragment's OnCreate function")
                throw e
            }
        }

        // Key of the camera's file path in the activity's saved state.
        private const val CURRENT_PATH_KEY = "PhotoSupply.currentPath"

        /**
         * Read on each access and may be null, in which case createTempFile uses the default temp
         * directory.
         */
        private val externalPhotoDirectory
            get() = App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        fun createTempImageFile(): File {
            // createTempFile adds its own unique part to the name, so two calls in the same
            // millisecond still get different files.
            val timeStamp = System.currentTimeMillis().toString()
            return File.createTempFile("JPEG_${timeStamp}_", ".jpg", externalPhotoDirectory).apply {
                deleteOnExit()
            }
        }

        fun saveBitmapToFile(bitmap: Bitmap): String {
            val file = createTempImageFile()
            FileOutputStream(file).use {
                // Quality 100 is the highest JPEG quality; use closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            return file.absolutePath
        }
    }

    private lateinit var pickMultiPhoto: ActivityResultLauncher<String>
    private lateinit var pickSinglePhoto: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var editPhotos: ActivityResultLauncher<ArrayList<String>?>

    /**
     * Set only by launchMultiPhotoPicker; null means no cap, so the limit applies when it is null
     * or larger.
     */
    private var maxSelectCount: Int? = null

    /**
     * An empty list, as after a cancel, does nothing. Files that fail to copy are dropped before
     * the cap is checked. For example, with max 3 and 5 copied, a toast shows and only the first 3
     * are sent.
     */
    private fun onPhotosPicked(uris: List<Uri>) = uris.takeIf { it.isNotEmpty() }?.run {
        val max = maxSelectCount
        val paths = map { it.copyToTempFile() }.mapNotNull { it?.absolutePath }
        when {
            max == null || paths.size <= max -> editPhotos.launch(ArrayList(paths))
            else -> {
                DeepLinkHandler.showToast(App.instance.getString(R.string.max_selectable_toast_format, max))
                editPhotos.launch(ArrayList(paths.subList(0, max)))
            }
        }
    }

    /**
     * A null uri means nothing was picked; a failed copy also skips the edit step.
     */
    private fun onPhotoPicked(uri: Uri?) = uri?.run {
        copyToTempFile()?.run {
            editPhotos.launch(arrayListOf(absolutePath))
        }
    }

    /**
     * Set by createImageFile before the camera launches, and read when its result returns. It is
     * kept in the activity's saved state, so a result that returns to a recreated activity or a
     * restored process still finds it.
     */
    private lateinit var currentPath: String
    /**
     * isSaved is false when the camera is cancelled or fails, and the empty temp file is then left
     * unused.
     */
    private fun onPictureTaken(isSaved: Boolean) {
        if (isSaved) editPhotos.launch(arrayListOf(currentPath))
    }

    /**
     * Paths returned by the edit step are passed straight to the caller's handler.
     */
    private fun onCropResult(paths: java.util.ArrayList<String>) = uriHandler.invoke(paths)

    private fun createImageFile() = createTempImageFile().apply {
        currentPath = absolutePath
    }

    /**
     * The launcher is lateinit, so this throws if called before onCreate.
     */
    fun launchSinglePhotoPicker() = pickSinglePhoto.launch("image/*")

    fun launchMultiPhotoPicker(maxLimit: Int) {
        maxSelectCount = maxLimit
        pickMultiPhoto.launch("image/*")
    }

    /**
     * An IOException while creating the file cancels the launch without notice.
     */
    fun launchCamera() {
        val photoFile = try {
            createImageFile()
        } catch (e: IOException) {
            null
        }

        photoFile?.also {
            // The authority must match a FileProvider declared for the app; the camera writes the
            // photo through this content URI.
            val photoUri = FileProvider.getUriForFile(
                activity,
                "com.valravo.sister.provider",
                it
            )
            takePicture.launch(photoUri)
        }
    }

    fun showMaxSelectDialog(maxCount: Int) {
        PhotoSourceChooser(activity, this, maxCount).show()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Restores the camera path before the launchers are registered, so a result delivered
        // after recreation can read it; a saved null leaves it unset.
        activity.savedStateRegistry.consumeRestoredStateForKey(CURRENT_PATH_KEY)?.getString(CURRENT_PATH_KEY)?.let { currentPath = it }
        // Saves null rather than reading currentPath when the camera was never launched, since
        // reading an unset lateinit would throw.
        activity.savedStateRegistry.registerSavedStateProvider(CURRENT_PATH_KEY) {
            bundleOf(CURRENT_PATH_KEY to if (::currentPath.isInitialized) currentPath else null)
        }
        // The ActivityResult API accepts registration only before the activity is STARTED, which
        // is why create must run early.
        pickMultiPhoto = activity.registerForActivityResult(
            ActivityResultContracts.GetMultipleContents(),
            ::onPhotosPicked
        )
        pickSinglePhoto = activity.registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ::onPhotoPicked
        )
        takePicture = activity.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            ::onPictureTaken
        )
        // The edit step takes a list of paths and returns a list of paths.
        editPhotos = activity.registerForActivityResult(
            MultiPhotoSelectContract(),
            ::onCropResult
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Registering the same key twice throws, so it is removed to let a later instance register
        // it again.
        activity.savedStateRegistry.unregisterSavedStateProvider(CURRENT_PATH_KEY)
    }
}
