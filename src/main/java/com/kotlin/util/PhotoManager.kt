/*
 * Turns camera captures and gallery picks into file paths the app can read. createCameraOutputUri
 * inserts a MediaStore row for the camera to write into and keeps it in cameraOutputUri until
 * deleteCameraOutputUri removes it. resolveFilePath tries three sources in order: the real path
 * copied into the cache, an ImageUtils path copied into the cache, and a stream copy of the
 * content into the temp directory. It returns the first that works. Multi-select results go
 * through getPathsFromClipData, which reads each item's DATA column.
 */
package com.kotlin.util

import android.content.ClipData
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.valravo.sister.App
import com.kotlin.extension.copyToTempFile
import com.kotlin.extension.getRealPathFromUri
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PhotoManager {
    /**
     * Set only by createCameraOutputUri and cleared by deleteCameraOutputUri. It stays null when
     * the MediaStore insert fails.
     */
    var cameraOutputUri: Uri? = null
        private set
    val tempFileName = "tempImage.jpg"

    /**
     * Copies the file in 1 KB chunks into a cache file named with the current millisecond
     * timestamp. Returns null when the source cannot be opened or an I/O error occurs.
     */
    private fun copyToCache(file: File): File? {
        val outputFile = File(App.appContext.cacheDir, "sampleapp_" + System.currentTimeMillis())
        try {
            outputFile.createNewFile()
            FileInputStream(file).use { input ->
                FileOutputStream(outputFile).use { out ->
                    val buf = ByteArray(1024)
                    var len = input.read(buf)
                    // Stops at end of stream, where read returns -1.
                    while (len > 0) {
                        out.write(buf, 0, len)
                        len = input.read(buf)
                    }
                }
            }
            return outputFile
        } catch (e: FileNotFoundException) {
            Logger2.error(e)
        } catch (e: IOException) {
            Logger2.error(e)
        }
        return null
    }

    fun createCameraOutputUri(): Uri? {
        val resolver = App.appContext.contentResolver
        val contentUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, tempFileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
        // Each call inserts a new row named tempImage.jpg and replaces the stored URI. A rejected
        // insert returns null, which clears the field.
        cameraOutputUri = resolver.insert(contentUri, values)
        return cameraOutputUri
    }

    fun resolveFilePath(data: Intent?, uri: Uri?): String? {
        if (uri != null) {
            // Every successful branch returns a path to a copy, never to the original file.
            val filePath = getRealPathFromUri(uri)
            val realPathCopy = copyToCache(File(filePath))
            if (realPathCopy != null && realPathCopy.exists()) {
                return realPathCopy.path
            }
            var imagePath = ImageUtils.getPathFromUri(uri)
            Logger2.info("path: $imagePath")
            // A null path or a failed copy falls through to the content-resolver approach.
            val imagePathCopy = imagePath?.let(::File)?.let(::copyToCache)
            if (imagePathCopy != null) {
                return imagePathCopy.path
            }
            // The Intent's data URI takes precedence over uri for both the query and the stream.
            val galleryUri: Uri = data?.data ?: uri
            val filePathColumn = arrayOf(
                MediaStore.Images.Media.DATA,
                OpenableColumns.DISPLAY_NAME
            )

            // Get the cursor
            val cursor: Cursor? = App.appContext.contentResolver
                .query(galleryUri, filePathColumn, null, null, null)
            // A null cursor skips the stream copy, and the method returns null.
            if (cursor != null) {
                // Move to first row
                cursor.moveToFirst()

                try {
                    val inputStream = App.appContext.contentResolver.openInputStream(galleryUri)
                    if (inputStream != null) {
                        // use closes the input stream once the copy finishes, and the lambda's
                        // File becomes outputFile.
                        val outputFile = inputStream.use {
                            val fileDir = FileStorage.getTempDirPath(App.appContext)
                            // Gives a name such as "1700000000000temp": the timestamp followed by
                            // "temp", with no extension.
                            val fileName: String = System.currentTimeMillis().toString() + "temp"
                            Logger2.info("$fileDir,$fileName")
                            val file = File(fileDir)
                            if (!file.exists()) {
                                // mkdir creates only the last directory level.
                                file.mkdir()
                            }
                            val outputFile = File(file, fileName)
                            FileOutputStream(outputFile).use { fileOutputStream ->
                                DeepLinkHandler.copyStream(inputStream, fileOutputStream)
                                fileOutputStream.flush()
                            }
                            outputFile
                        }

                        cursor.close()
                        return Uri.fromFile(outputFile).path
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                // Reached when the stream is null or an exception was caught, so the cursor is
                // closed on those paths too.
                cursor.close()
            }
        }
        return null
    }

    fun deleteCameraOutputUri() {
        Logger2.debug("delete cameraOutputMediaFileUri")
        // Deletes the MediaStore row along with any image the camera wrote into it. A second call
        // does nothing because the field is then null.
        cameraOutputUri?.let { App.appContext.contentResolver.delete(it, null, null) }
        cameraOutputUri = null
    }

    fun getPathsFromClipData(clipData: ClipData?): ArrayList<String> {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        var pathList = arrayListOf<String>()
        val imageUriList = arrayListOf<Uri>()
        if (clipData != null) {
            val clipItemCount = clipData.itemCount
            if (clipItemCount > 0) {
                // Reads item 0 before checking the count and breaks once itemIndex reaches
                // itemCount. Example: with 3 items, indices 0, 1 and 2 are read, then itemIndex 3
                // >= 3 ends the loop.
                var itemIndex = 0
                while (true) {
                    val imageUri = clipData.getItemAt(itemIndex ++).uri
                    imageUriList.add(imageUri)
                    // Get the cursor
                    val cursor: Cursor = App.appContext.contentResolver
                        .query(imageUri, filePathColumn, null, null, null)!!
                    // Move to first row
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                    pathList.add(cursor.getString(columnIndex))
                    cursor.close()
                    if (itemIndex >= clipItemCount) {
                        break
                    }
                }
            }
        }
        return pathList
    }

    fun getPathFromUri(uri: Uri?): String? {
        // Copies through copyToTempFile and returns its absolute path. A null uri or a null file
        // gives null.
        return uri?.let {
            val file = it.copyToTempFile()
            file?.absolutePath
        }
    }
}
