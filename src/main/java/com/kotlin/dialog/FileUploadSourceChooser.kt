/*
 * Offers a two-row list dialog for choosing where an upload's image comes from, then hands off to
 * the camera or gallery through AppRouter. The order of the rows and the two index fields must
 * agree: row 0 is the take-picture string and row 1 the gallery string, and onItemClick compares
 * the clicked position against those indices.
 */
package com.kotlin.dialog

import android.content.Context
import com.valravo.sister.util.AppRouter
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.Resource
import com.kotlin.util.PhotoManager
import com.kotlin.web.data.manager.FileUploadManager
import com.valravo.sister.R

class FileUploadSourceChooser(
  private val context: Context,
  private val photoManager: PhotoManager,
  private val fileUploadManager: FileUploadManager? = null,
) {

  private val itemClickListener = object: OnItemClickListener {

    override fun onItemClick(pos: Int) {

      // The camera opens only when PhotoManager returns an output URI; when it returns null, the
      // click opens nothing.
      if (pos == takePictureIndex) {
        val photoUri = photoManager.createCameraOutputUri()
        if (photoUri != null) {
          AppRouter.openImageCapture(context, photoUri)
        }
      } else if (pos == galleryIndex) {
        AppRouter.pickImageFromGallery(context)
      }
    }
  }

  private fun buildListWindow(): DialogSimpleListWindow {
    val items = arrayListOf(
      Resource.getString(R.string.take_picture),
      Resource.getString(R.string.from_gallery)
    )

    // Closing the list passes null to the upload manager. Without a manager, closing does nothing
    // extra.
    return DialogSimpleListWindow(
      list = items,
      itemClickListener = itemClickListener,
      closeClickListener = {
        fileUploadManager?.onReceiveValue(null)
      }
    )
  }

  private var takePictureIndex: Int = 0
  private val galleryIndex: Int = 1

  fun show() {
    val dialog = SimpleListDialog(context, buildListWindow())
    dialog.show()
  }
}
