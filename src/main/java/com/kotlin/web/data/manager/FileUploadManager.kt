/*
 * Bridges a WebView file-chooser request to the system content picker and returns the chosen URIs
 * to the page. onShowFileChooser stores the page's callback and launches a chooser for any file
 * type. The hosting Activity must then pass the result Intent to onReceiveValue, or a single URI
 * to onReceiveValueFromUri. Either method delivers the result and clears the stored callback, so
 * at most one callback is pending at a time.
 */
package com.kotlin.web.data.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

class FileUploadManager(val context: Context) {

    var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * The hosting Activity must match this request code to route the picker result here.
         */
        val FILE_CHOOSER_REQUEST_CODE = 3360
    }

    fun onShowFileChooser(valueCallback: ValueCallback<Array<Uri>>, allowMultiple: Boolean) {
        // Answers any callback still pending with null, so an earlier chooser request is not left
        // open.
        fileUploadCallback?.onReceiveValue(null)
        fileUploadCallback = valueCallback
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"

        if (allowMultiple) {
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        (context as Activity).startActivityForResult(Intent.createChooser(i, ""), FILE_CHOOSER_REQUEST_CODE)
    }

    private fun getDataUrisFrom(intent: Intent): List<Uri> {
        val results = mutableListOf<Uri>()
        try {
            // dataString is checked first, so clipData, which holds multiple picks, is read only
            // when dataString is null or blank.
            if (intent.dataString?.isNotBlank() == true) {
                val dataStringUri = Uri.parse(intent.dataString)
                results.add(dataStringUri)
            } else if (intent.clipData != null) {
                val clipDataCount = intent.clipData?.itemCount ?: 0
                if (clipDataCount > 0) {
                    for (i in 0 until clipDataCount) {
                        // Reading stops at the first item without a URI, so any later items are
                        // not returned.
                        val clipDataUri = intent.clipData?.getItemAt(i)?.uri ?: break
                        results.add(clipDataUri)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return results
    }

    fun onReceiveValue(resultIntent: Intent?) {
        if (resultIntent != null) {
            fileUploadCallback?.onReceiveValue(getDataUrisFrom(resultIntent).toTypedArray())
        }
        if (resultIntent == null) {
            fileUploadCallback?.onReceiveValue(null)
        }
        // The callback is cleared on both paths, so it fires only once.
        fileUploadCallback = null
    }

    fun onReceiveValueFromUri(uri: Uri?) {
        if (uri != null) {
            fileUploadCallback?.onReceiveValue(arrayOf(uri))
            fileUploadCallback = null
        }
    }
}
