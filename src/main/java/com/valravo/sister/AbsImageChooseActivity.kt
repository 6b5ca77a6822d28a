/*
 * Gets images from the camera or a gallery picker and hands them to subclasses. openCamera inserts
 * an empty MediaStore row, keeps its uri in tempImageUri and starts capture with request 1001.
 * openGallery asks for one or more images with request 1002. onActivityResult drops cancelled
 * results and reports other non-OK results as an error; 1002 results go to handleGetContentResult,
 * which calls onImagesSelected, and other codes are resolved to a single uri for onImageReady.
 * tempImageUri is saved in onSaveInstanceState and restored in onCreate, so a capture result that
 * reaches a recreated activity still finds its target.
 */
package com.valravo.sister

import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.kotlin.dialog.PermissionSettingDialog
import com.kotlin.extension.copyToTempFile
import com.kotlin.extension.logIfDebuggable
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ImageUtils
import logging.Logger2
import permissions.dispatcher.PermissionRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

abstract class AbsImageChooseActivity : BaseActivity() {

    companion object {

        /**
         * Request code for camera capture; onActivityResult falls back to tempImageUri for it when
         * the result intent has no data.
         */
        private const val REQUEST_SELECT = 1001
    }


    /**
     * Set in onActivityResult to a file uri for the local copy of the chosen image, or for the
     * source file itself when the cache copy fails.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Capture target created by openCamera; it is kept in the saved state so a result delivered to
     * a new instance can still fall back to it.
     */
    protected var tempImageUri: Uri? = null
    /**
     * Cache copies made in onActivityResult are collected here.
     */
    private val tempFiles: MutableCollection<File> = ArrayList(10)



    /**
     * Handles a gallery (1002) result. A single pick arrives in intent.data and several arrive in
     * clipData; data is checked first, so clipData is used only when data is null. With neither,
     * no callback runs, and any throwable is logged instead of rethrown.
     */
    private fun handleGetContentResult(
        intent: Intent?
    ) {
        try {
            // The MediaStore DATA column holds a file path; it is queried for each picked uri.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            // Filled only in the multi-pick branch.
            val imagePaths: MutableList<String> = ArrayList()

            // CASE 1 : single image
            val fileUri = intent?.data
            val clipData = intent?.clipData
            if (fileUri != null) {
                // The path is only looked up. A provider whose query returns null (!! throws) or
                // fails is logged, and the image is still passed on.
                try {
                    val cursor = contentResolver.query(
                        fileUri, filePathColumn, null, null, null
                    )!!
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(
                        filePathColumn[0]
                    )
                    @Suppress("UNUSED_VARIABLE") val imagePath = cursor.getString(
                        columnIndex
                    )
                    cursor.close()
                } catch (e: Exception) {
                    e.logIfDebuggable()
                }
                val uris = mutableListOf<Uri>()
                uris.add(fileUri)
                onImagesSelected(uris)
            } else if (clipData != null) {
                val it = clipData
                // CASE 2 : multiple images
                val count = it.itemCount
                val uris = mutableListOf<Uri>()
                val index = 0
                var i = index
                // The loop visits indexes 0 to count-1: with count 3 it adds items 0, 1 and 2,
                // then breaks. With count 0 it is skipped and onImagesSelected gets an empty list.
                if (count > i) {
                    while (true) {
                        val uri = it.getItemAt(i).uri
                        uris.add(uri)
                        // As above, a failed path lookup is logged and the image is kept.
                        try {
                            val cursor = contentResolver.query(
                                uri, filePathColumn, null, null, null
                            )!!
                            // The finally block closes the cursor even when getString throws, for
                            // example on column index -1 when the provider has no DATA column.
                            try {
                                cursor.moveToFirst()
                                val columnIndex = cursor.getColumnIndex(
                                    filePathColumn[0]
                                )
                                imagePaths.add(cursor.getString(columnIndex))
                            } finally {
                                cursor.close()
                            }
                        } catch (e: Exception) {
                            e.logIfDebuggable()
                        }
                        ++i
                        if (i >= count) {
                            break
                        }
                    }
                }
                onImagesSelected(uris)
            }
        }catch(ignored: Throwable){
            ignored.logIfDebuggable()
        }
    }

    /**
     * The MediaStore row is created before capture, and its uri is stored in tempImageUri, so
     * onActivityResult can use it when the camera returns no data.
     */
    private fun openCamera(): Unit {

        val fileName = "ExampleStudio_" + System.currentTimeMillis() + ".jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 90)
        tempImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
        intent.putExtra("android.intent.extra.screenOrientation", Configuration.ORIENTATION_PORTRAIT);
        startActivityForResult(intent, REQUEST_SELECT)
    }

    @Throws(FileNotFoundException::class)
    protected abstract fun onImageReady(uri: Uri)

    @Throws(FileNotFoundException::class)
    protected open fun onImagesSelected(uris: List<Uri>) {}

    /**
     * Copies originFile in 1024-byte chunks into a new cache file named after the current
     * millisecond. Returns null if opening, reading or writing fails; FileNotFoundException is
     * caught first because it is a subtype of IOException.
     */
    private fun copyToCacheFile(originFile: File) : File? =
         try {
            val file = File(cacheDir,
                "exampleapp_" + System.currentTimeMillis())
             file.createNewFile()
            FileInputStream(originFile).use { inStream ->
                FileOutputStream(file).use { outStream ->
                    val buffer = ByteArray(1024)
                    var length = 0
                    // read returns -1 at end of stream, which ends the loop. A 2500-byte file is
                    // written as 1024, 1024 and 452 bytes.
                    while (inStream.read(buffer).also { length = it } > 0) {
                        outStream.write(buffer, 0, length)
                    }
                }
            }
            file


        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

    /**
     * The dialog is built with the camera as its only option.
     */
    fun showImageSourceDialog() {
        val options = arrayOf(getString(R.string.camera))
        PermissionSettingDialog(this, *options).show()
    }

    fun startCameraCapture() {
        openCamera()
    }

    /**
     * Continues the permissions.dispatcher request without showing a rationale.
     */
    fun handlePermissionRequest(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Allows several local images. If no app handles GET_CONTENT, nothing is started and no result
     * arrives.
     */
    protected fun openGallery(): Unit {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(Intent.createChooser(intent, "Select Pictures"), 1002);
        }
    }

    protected fun checkStoragePermission(): Unit {
        // Asks for the camera permission.
        requestCameraPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Logger2.debug("onActivityResult $requestCode $resultCode $intent")
        // A cancelled result returns without a message; any other non-OK code shows
        // error_photo_loading.
        if (resultCode == RESULT_CANCELED) {
            return
        } else if (resultCode != RESULT_OK) {
            DeepLinkHandler.showMessageRes(R.string.error_photo_loading)
            return
        }
        // Gallery results skip the single-uri handling below.
        if (requestCode == 1002) {
            handleGetContentResult(intent)
            return
        }
        try {
            var file: File?
            val fileUri = intent?.data
            Logger2.debug("data:$intent uri:$fileUri requestCode:$requestCode tempImageUri:$tempImageUri")
            //Uri 처리
            var uri: Uri? = when (requestCode) {
                // Request 1000 and the camera request prefer intent data and fall back to
                // tempImageUri; any other code uses intent data only.
                1000 -> {
                    Logger2.debugValues("uri :", fileUri)
                    fileUri ?: tempImageUri
                }
                REQUEST_SELECT -> fileUri ?: tempImageUri
                else -> fileUri
            }
            if (uri == null) {
                return
            }
            // The uri path is treated as a file path; for a file uri this is the real file, and a
            // missing path gives an empty string.
            val path: String = uri.path?: ""
            file = File(path)
            // When the path is an existing file it is copied to the cache, but onImageReady still
            // receives the original uri, not the copy.
            if (file.exists()) {
                val cacheCopy = copyToCacheFile(file)
                if (cacheCopy != null && cacheCopy.exists()) {
                    tempFiles.add(cacheCopy)
                    selectedImageUri = Uri.fromFile(cacheCopy)
                    Logger2.info("uri :$uri")
                    onImageReady(uri)
                } else {
                    selectedImageUri = Uri.fromFile(file)
                    Logger2.info("uri :$uri")
                    onImageReady(uri)
                }
            } else {
                // Otherwise a path is looked up through ImageUtils. If one is found, the original
                // uri is passed on; if not, the content is copied to a temp file and that file's
                // uri is passed instead. If the copy fails, onImageReady is not called.
                val imagePath = ImageUtils.getPathFromUri(uri)
                Logger2.error("path:$imagePath")
                if (imagePath != null) {
                    Logger2.info("uri :$uri")
                    onImageReady(uri)
                } else {
                    val tempCopy = uri.copyToTempFile()
                    if (tempCopy != null && tempCopy.exists()) {
                        val newUri = Uri.fromFile(tempCopy)
                        selectedImageUri = newUri
                        onImageReady(newUri)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions, including FileNotFoundException thrown by onImageReady, are printed
            // rather than rethrown.
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tempImageUri is restored only when the saved state contains the key.
        if (savedInstanceState == null || !savedInstanceState.containsKey("tempImageUri")) {
        } else {
            tempImageUri = savedInstanceState.getParcelable<Uri>("tempImageUri")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results to the two-argument
        // onRequestPermissionsResult.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Stored even when null, so a restore can set tempImageUri back to null.
        outState.putParcelable(
            "tempImageUri",
            tempImageUri
        )
        super.onSaveInstanceState(outState)
    }
}
