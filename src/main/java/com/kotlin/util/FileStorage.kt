/*
 * Builds cache and app-file paths, and reads or writes private text files through App.instance,
 * logging failures instead of throwing them.
 */
package com.kotlin.util

import android.content.Context
import android.graphics.Bitmap.CompressFormat
import com.valravo.sister.App
import logging.Logger2
import java.io.File
import java.io.OutputStreamWriter

object FileStorage {

    @JvmStatic
    fun getTempDirPath(context: Context): String {
        return "${context.cacheDir}${File.separator}temp"
    }

    fun clearTempDir(context: Context) {
        val dir = File(getTempDirPath(context))
        if (dir.exists() && dir.isDirectory) {
            // Deletes each entry listed directly under the temp folder, and ignores whether each
            // delete succeeded.
            dir.list()!!.forEach { File(dir, it).delete() }
        }
    }

    fun getShareImagePath(format: CompressFormat): String {
        val extension = when (format) {
            CompressFormat.JPEG -> "jpg"
            CompressFormat.PNG -> "png"
            else -> "webp"
        }
        // The millisecond timestamp gives each call a new name, for example
        // share_image_<millis>.png for PNG; any format other than JPEG or PNG becomes webp.
        return "${App.instance.filesDir.path}/share_image_${System.currentTimeMillis()}.$extension"
    }

    fun readFile(fileName: String): String {
        // A missing file or a read error is logged and returns an empty string, so callers cannot
        // tell it apart from an empty file.
        return runCatching {
            App.instance.openFileInput(fileName)
                .bufferedReader()
                .use { it.readText() }
        }.onFailure {
            Logger2.logError(it.message)
        }.getOrDefault("")
    }

    fun writeFile(fileName: String, data: String) {
        runCatching {
            // MODE_PRIVATE replaces any existing content of the file.
            OutputStreamWriter(App.instance.openFileOutput(fileName, Context.MODE_PRIVATE)).use {
                it.write(data)
            }
        }.onFailure {
            Logger2.logError(it.message)
        }
    }
}
