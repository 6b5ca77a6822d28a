/*
 * Offers camera, gallery and close choices, and starts the matching external activity for a result
 * under the request codes given at construction. Each launch goes through the owner fragment while
 * its weak reference is still alive, and otherwise through the owner activity, so the result
 * reaches whichever of them started it. If neither exists, nothing starts. Before a camera launch,
 * an ImageUriListener, when one is set, receives a new MediaStore image URI that the camera is
 * told to write into. Subclasses change the layout through layoutId but keep the same button ids.
 */
package app.dialogs

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.util.AppUtil
import app.dialog.ResizableDialog
import java.lang.ref.WeakReference

/**
 * Class PictureSelectionDialog
 *
 * It represents a dialog that provides the picture choosing options.
 */
open class PictureSelectionDialog(
        context: Context,
        private var requestCodeGallery: Int,
        private var requestCodeCamera: Int) : ResizableDialog(context)
{
    /**
     * Held weakly so the dialog does not keep a destroyed fragment alive; it is set through
     * setOwnerFragment.
     */
    private var ownerFragment: WeakReference<Fragment>? = null
    /**
     * When this is null, the camera is started without an output URI.
     */
    private var imageUriListener: ImageUriListener? = null

    private fun onCloseClick(view: View)
    {
        cancel()
    }

    private fun onTakePictureClick(view: View?)
    {
        launchCameraCapture()
        // cancel() is used rather than dismiss() so any cancel listener also fires after the
        // launch.
        cancel()
    }

    private fun onPickFromGalleryClick(view: View?)
    {
        launchGalleryPicker()
        cancel()
    }

    private fun launchGalleryPicker()
    {
        try
        {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
            // Restricts the picker to images stored on the device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

            if (ownerFragment != null && ownerFragment!!.get() != null)
            {
                val fragment = ownerFragment!!.get()
                fragment!!.startActivityForResult(intent, requestCodeGallery)
            }
            else if (ownerActivity != null)
            {
                ownerActivity!!.startActivityForResult(intent, requestCodeGallery)
            }
        }
        catch (e: Exception)
        {
            AppUtil.logException(e)
        }
    }

    private fun launchCameraCapture()
    {
        var imageUri: Uri? = null
        try
        {
            if (imageUriListener != null)
            {
                // A millisecond timestamp gives each capture its own title, in the form
                // SampleApp_<millis>.jpg.
                val title = "SampleApp_" + System.currentTimeMillis() + ".jpg"
                val mediaContentValues = ContentValues()
                mediaContentValues.put(MediaStore.Images.Media.TITLE, title)
                mediaContentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
                mediaContentValues.put(MediaStore.Images.Media.ORIENTATION, 90)

                // insert can return null; the listener then receives null and no EXTRA_OUTPUT is
                // added.
                imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaContentValues)
                // The URI is handed over before the launch so the caller can keep it and read the
                // photo when the result comes back.
                imageUriListener!!.onImageUriReady(imageUri)
            }

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET

            if (imageUri != null)
            {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }

            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

            if (ownerFragment != null && ownerFragment!!.get() != null)
            {
                val fragment = ownerFragment!!.get()
                fragment!!.startActivityForResult(intent, requestCodeCamera)
            }
            else if (ownerActivity != null)
            {
                ownerActivity!!.startActivityForResult(intent, requestCodeCamera)
            }
        }
        catch (e: Exception)
        {
            AppUtil.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        try
        {
            // layoutId is read here, so a subclass override takes effect. Every layout must
            // contain the three ids looked up below, or the !! throws and the rest of the setup is
            // skipped.
            setContentView(layoutId)

            val confirmView = findViewById<TextView>(ViewIds.confirm_btn)!!
            confirmView.setOnClickListener { view: View -> this.onCloseClick(view) }

            val takePictureView = findViewById<TextView>(ViewIds.take_picture)!!
            takePictureView.setOnClickListener { view: View? -> this.onTakePictureClick(view) }

            val pickFromGalleryView = findViewById<TextView>(ViewIds.pick_from_gallery)!!
            pickFromGalleryView.setOnClickListener { view: View? -> this.onPickFromGalleryClick(view) }

            // Permission is not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                // Camera permission is requested once, when the dialog is created, through the
                // owner activity with request code 0, not when the camera button is tapped.
                ownerActivity!!.requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
            }
        }
        catch (e: Exception)
        {
            AppUtil.reportException(e)
        }
    }

    open val layoutId: Int
        get() = R.layout.dialog_picture_selection

    fun setOwnerFragment(fragment: Fragment): PictureSelectionDialog
    {
        ownerFragment = WeakReference(fragment)
        return this
    }

    fun setImageUriListener(imageUriListener: ImageUriListener?): PictureSelectionDialog
    {
        this.imageUriListener = imageUriListener
        return this
    }

    interface ImageUriListener
    {
        fun onImageUriReady(imageUri: Uri?)
    }
}
