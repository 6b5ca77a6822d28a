/*
 * Resolves image dimensions and file locations for content and file URIs. getImageSize decodes
 * only the image bounds and swaps width and height when the EXIF orientation is 90 or 270 degrees.
 * It reads EXIF from a file descriptor on Q and newer, and from a temporary copy made by
 * copyToTempFile before that. getRealPathFromUri dispatches through resolveRealPath, which queries
 * the data column via queryDataColumn for media and downloads providers and builds a storage path
 * for external storage documents. On older releases copyToTempFile relies on that resolved path
 * and only copies when no file exists there.
 */
package com.kotlin.extension

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import com.valravo.sister.App
import com.kotlin.localmodel.Size
import com.kotlin.util.FileStorage
import com.kotlin.util.DeepLinkHandler.copyStream
import com.kotlin.util.reportError

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * With inJustDecodeBounds set, the decode fills only outWidth and outHeight without allocating
 * pixels. A 90 or 270 degree rotation swaps them, so a 4000x3000 image tagged ROTATE_90 reports
 * 3000x4000. Returns null when no positive bounds were decoded.
 */
@Throws(FileNotFoundException::class)
fun Uri.getImageSize(context: Context) : Size? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, options) }

    // Only the rotation element of the EXIF result is used here; the width and height it also
    // carries are ignored.
    readExifOrientationAndSize(context, this)?.let{
        if (it.getOrNull(0) == 90 || it.getOrNull(0)  == 270){
            val temp = options.outWidth
            options.outWidth = options.outHeight
            options.outHeight = temp
        }
    }

    return if (options.outWidth > 0 && options.outHeight > 0)
        Size(options.outWidth, options.outHeight)
    else
        null
}

/**
 * Returns [rotation degrees, EXIF width, EXIF height]. Rotation is 0 for normal, mirrored or
 * unknown orientations, and 1 is the default for a missing width or length tag. Returns null when
 * the EXIF source cannot be opened.
 */
private fun readExifOrientationAndSize(context: Context, uri: Uri): IntArray? {
    val exif = try {
        // Before Q the EXIF data is read from a temporary copy of the content. From Q on it is
        // read from a read-only descriptor, which is closed once the ExifInterface has been built.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ExifInterface(uri.copyToTempFile()?.absolutePath ?: "")
        } else {
            context.contentResolver.openFileDescriptor(uri, "r")?.use{
                ExifInterface(it.fileDescriptor)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } ?: return null

    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    return intArrayOf(
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        },
        exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1),
        exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1)
    )
}

/**
 * Never throws: any exception from resolution is reported and turned into an empty string, and a
 * null result also becomes an empty string.
 */
fun getRealPathFromUri(uri: Uri): String {
    return try {
        resolveRealPath(App.getContext(), uri) ?: ""
    } catch (ex: Exception) {
        reportError(ex)
        ""
    }
}

/**
 * Reads the path column from the first row matching the selection. Returns an empty string when
 * there is no cursor, no row, or no such column.
 */
private fun queryDataColumn(resolver: ContentResolver, uri: Uri, selection: String?): String {
    var result = ""
    val cursor = resolver.query(uri, null, selection, null, null)
    if (cursor != null && cursor.moveToFirst()) {
        val column = when (uri) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI -> MediaStore.MediaColumns.DATA
            else -> "_data"
        }
        val columnIndex = cursor.getColumnIndex(column)
        result = if (columnIndex >= 0) cursor.getString(columnIndex) else ""
    }
    cursor?.close()
    return result
}

/**
 * Checks URI kinds in a fixed order: content URIs that are not documents, then file URIs, then
 * document URIs by provider authority. Anything unmatched, including a null context or URI, falls
 * through to an empty string.
 */
private fun resolveRealPath(context: Context?, uri: Uri?): String? {
    if (context != null && uri != null) {
        if (isContentUri(uri) && !isDocumentUri(context, uri)) {
            // For this photos authority the last path segment is returned as the result instead of
            // querying a column.
            return if (isGooglePhotosAuthority(uri.authority))
                uri.lastPathSegment
            else
                queryDataColumn(context.contentResolver, uri, null)
        }
        if (isFileUri(uri)) {
            return uri.path
        }
        if (isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val authority = uri.authority

            if (isMediaAuthority(authority)) {
                // Media document ids have the form type:id, so "image:42" splits into "image" and
                // "42". The id then selects a row in the matching MediaStore table, and unknown
                // types fall back to images.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size == 2) {
                    val type = split[0]
                    val id = split[1]

                    val contentUri =
                        if ("image" == type) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        else if ("video" == type) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else if ("audio" == type) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                    return queryDataColumn(context.contentResolver, contentUri, "_id = $id")
                }
            } else if (isDownloadsAuthority(authority)) {
                // A downloads document id is parsed as a number and appended to the public
                // downloads URI before querying its data column.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId))
                return queryDataColumn(context.contentResolver, contentUri, null)
            } else if (isExternalStorageAuthority(authority)) {
                // An id such as "primary:DCIM/a.jpg" maps to the external storage directory plus
                // "/DCIM/a.jpg"; volumes other than primary resolve to an empty string.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size == 2) {
                    val type = split[0]
                    val path = split[1]

                    if ("primary".equals(type, ignoreCase = true))
                        return "${Environment.getExternalStorageDirectory()}/$path"
                }
            }
        }
    }
    return ""
}

private fun isContentUri(uri: Uri?) = uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.scheme!!, ignoreCase = true)
private fun isFileUri(uri: Uri?) = uri != null && ContentResolver.SCHEME_FILE.equals(uri.scheme!!, ignoreCase = true)
private fun isDocumentUri(context: Context?, uri: Uri?) = context != null && uri != null && DocumentsContract.isDocumentUri(context, uri)
private fun isExternalStorageAuthority(authority: String?) = "com.android.externalstorage.documents" == authority
private fun isDownloadsAuthority(authority: String?) = "com.android.providers.downloads.documents" == authority
private fun isMediaAuthority(authority: String?) = "com.android.providers.media.documents" == authority
private fun isGooglePhotosAuthority(authority: String?) = "com.google.android.apps.photos.content" == authority

/**
 * Copies the content into a new file in the app temp directory, named from the current time in
 * milliseconds followed by "temp", and returns it, or null when nothing was copied. On Q and newer
 * it always copies through a read-only descriptor. On older releases an existing file at the
 * resolved real path is returned directly, without a copy.
 */
fun Uri.copyToTempFile(): File? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            App.getContext().contentResolver.openFileDescriptor(this, "r")?.let {
                val input = ParcelFileDescriptor.AutoCloseInputStream(it)
                val tempDirPath = FileStorage.getTempDirPath(App.getContext())
                val tempFileName = "${System.currentTimeMillis()}temp"
                val newImgDir = File(tempDirPath)

                // mkdir creates only the last directory level, so the temp directory's parent must
                // already exist.
                if (!newImgDir.exists()) {
                    newImgDir.mkdir()
                }

                val file = File(newImgDir, tempFileName)
                // The nested use blocks close the output and then the input even if copying
                // throws; any exception is logged and the method falls through to return null.
                input.use {
                    val output = FileOutputStream(file)
                    output.use {
                        copyStream(input, output)

                        output.flush()
                    }
                }

                return file
            }

        } catch (e: FileNotFoundException) {
            e.logIfDebuggable()
        } catch (e: IOException) {
            e.logIfDebuggable()
        } catch (e: Throwable) {
            e.logIfDebuggable()
        }
    } else {
        val file = File(getRealPathFromUri(this))
        if (file.exists()) return file

        // The query only gates the copy: when the resolver returns no cursor nothing is copied,
        // and the requested columns are never read.
        val declaredFields = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        App.getContext().contentResolver.query(this, declaredFields, null, null, null)?.let {
            it.moveToFirst()
            try {
                val input = App.getContext().contentResolver.openInputStream(this)!!
                val tempDirPath = FileStorage.getTempDirPath(App.getContext())
                val tempFileName = "${System.currentTimeMillis()}temp"
                val newImgDir = File(tempDirPath)
                if (!newImgDir.exists()) {
                    newImgDir.mkdir()
                }
                val tempFile = File(newImgDir, tempFileName)
                input.use {
                    val output = FileOutputStream(tempFile)
                    output.use {
                        copyStream(input, output)
                        output.flush()
                    }
                }
                // The cursor is closed here on success, and after the catch blocks when copying
                // fails.
                it.close()
                return tempFile
            } catch (e: FileNotFoundException) {
                e.logIfDebuggable()
            } catch (e: IOException) {
                e.logIfDebuggable()
            }
            it.close()
        }
    }

    return null
}
