/*
 * Offers a camera-or-gallery list dialog and forwards the choice to PhotoSupply, choosing the
 * gallery launcher by selectionLimit. Rows 0 and 1 correspond to the takePictureIndex and
 * galleryIndex fields.
 */
package com.kotlin.dialog

import android.content.Context
import com.valravo.sister.R
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.Resource
import com.kotlin.photoeditor.util.PhotoSupply

class PhotoSourceChooser(
    private val context: Context,
    private val photoSupply: PhotoSupply,
    private val selectionLimit: Int
) {

    private val itemClickListener = object: OnItemClickListener {
        override fun onItemClick(pos: Int) {
            if (pos == takePictureIndex) {
                photoSupply.launchCamera()
            } else if (pos == galleryIndex) {
                // A limit above 1 opens the multi-photo picker and passes it on, e.g. 5 goes
                // through as 5; a limit of 1, 0 or any negative value falls back to the single
                // picker.
                if (selectionLimit > 1) {
                    photoSupply.launchMultiPhotoPicker(selectionLimit)
                } else {
                    photoSupply.launchSinglePhotoPicker()
                }
            }
        }
    }

    private fun buildListWindow(): DialogSimpleListWindow {
        val items = arrayListOf(
            Resource.getString(R.string.take_picture),
            Resource.getString(R.string.from_gallery)
        )

        return DialogSimpleListWindow(list=items, itemClickListener = itemClickListener)
    }

    private var takePictureIndex: Int = 0
    private val galleryIndex: Int = 1

    fun show() {
        val dialog = SimpleListDialog(context, buildListWindow())
        dialog.show()
    }
}
