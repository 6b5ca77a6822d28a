/*
 * Shows one image per source path and, once a bitmap finishes loading, runs face and body
 * recognition on it and reports the results to the view model. labels maps a source path to
 * another file path to load in its place. setLabels replaces that map and rebinds every row.
 */
package app.photo.grid

import ai.pelvenia.see.face.Result
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.kotlin.photoeditor.util.PelveniaManager
import com.kotlin.photoeditor.util.ScreenScaleResolver
import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel
import java.io.File
import java.util.ArrayList

class PhotoAdapter(
    private val sources: ArrayList<String>,
    private val recognizer: PelveniaManager,
    private val glide: RequestManager,
    private val viewModel: MultiPhotoEditorViewModel
) : RecyclerView.Adapter<ImageViewHolder>() {

    private var labels: Map<String, String> = emptyMap()

    override fun getItemCount(): Int = sources.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder = ImageViewHolder(parent)
    
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val source: String = sources[position]
        // A source with no entry in labels is loaded from its own path.
        val label: String = labels[source] ?: source
        glide
            .asBitmap()
            .load(File(label))
            .downsample(ScreenScaleResolver())
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resource?.let {
                        // Recognition and publishing happen only while the view model reports this
                        // source and label pair as pending. The result is published under both
                        // keys, together with the bitmap.
                        if (viewModel.isTargetPending(source, label)) {
                            val (faceResult: Result, bodyResult: ai.pelvenia.see.body.Result) = recognizer.detect(it)
                            viewModel.publishResult(source, label, faceResult, bodyResult, it)
                        }
                    }
                    // Returning false in both callbacks lets Glide go on to set the bitmap, or
                    // handle the failure, in the ImageView itself.
                    return false
                }
            })
            .into(holder.imageView)
    }

    fun setLabels(value: Map<String, String>) {
        labels = value
        notifyDataSetChanged()
    }
}
