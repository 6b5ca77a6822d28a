/*
 * Extends the picture chooser with a default-image option that opens a DefaultImagePickerDialog
 * and closes this one. It uses a layout that holds all the base buttons plus take_default.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.dialog.DefaultImagePickerDialog

/**
 * Class ProfilePictureSelectionDialog
 *
 * It represents a dialog that provides the options for choosing the profile picture.
 */
class ProfilePictureSelectionDialog(context: Context,
                                    requestCodeGallery: Int,
                                    requestCodeCamera: Int) : PictureSelectionDialog(context, requestCodeGallery, requestCodeCamera)
{

    private fun onTakeDefaultClick(view: View?)
    {
        val defaultImagePickerDialog = DefaultImagePickerDialog(context)
        defaultImagePickerDialog.show()
        // dismiss() here, unlike the base options' cancel(), so no cancel listener fires.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate, which sets the content view from the overridden
        // layoutId.
        val takeDefaultView = findViewById<TextView>(ViewIds.take_default)!!
        takeDefaultView.setOnClickListener { view: View? -> onTakeDefaultClick(view) }
    }

    override val layoutId: Int
        get() = R.layout.dialog_picture_selection_with_profile
}
