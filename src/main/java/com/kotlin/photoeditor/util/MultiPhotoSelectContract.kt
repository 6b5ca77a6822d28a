/*
 * Starts MultiPhotoEditorActivity with a list of photo absolute paths and reads a path list back,
 * using one extra key in both directions. The editor side can read its input with getPhotoPaths
 * and build its reply with buildIntent, so both ends share the same key.
 */
package com.kotlin.photoeditor.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.kotlin.photoeditor.activity.MultiPhotoEditorActivity

class MultiPhotoSelectContract : ActivityResultContract<ArrayList<String>?, ArrayList<String>>() {
    companion object {
        private const val ARG_PHOTO_ABSOLUTE_PATH_LIST = "photoAbsolutePathList"

        fun buildIntent(input: ArrayList<String>): Intent {
            return Intent().apply {
                putStringArrayListExtra(ARG_PHOTO_ABSOLUTE_PATH_LIST, input)
            }
        }

        fun getPhotoPaths(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(ARG_PHOTO_ABSOLUTE_PATH_LIST)
        }
    }

    override fun createIntent(context: Context, input: ArrayList<String>?): Intent {
        return Intent(context, MultiPhotoEditorActivity::class.java).apply {
            putStringArrayListExtra(ARG_PHOTO_ABSOLUTE_PATH_LIST, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String> {
        // resultCode is not checked, and a missing intent or missing extra gives an empty list
        // rather than null.
        return intent?.let(::getPhotoPaths) ?: arrayListOf()
    }
}
