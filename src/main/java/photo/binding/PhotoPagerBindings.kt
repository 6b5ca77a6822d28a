/*
 * Data-binding adapter that puts a PhotoAdapter on a ViewPager2 the first time the pager is bound.
 * It then pushes the overriddenPhotos map into that adapter on every binding.
 */
package photo.binding

import android.content.Context
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.photo.grid.PhotoAdapter
import com.bumptech.glide.Glide
import com.kotlin.photoeditor.util.PelveniaManager
import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel
import com.kotlin.util.DeepLinkHandler
import java.util.HashMap

object PhotoPagerBindings {

    /**
     * The adapter pages through viewModel.originSource and gets a PelveniaManager and a Glide
     * request manager for the pager's context.
     */
    private fun createAdapter(context: Context, viewModel: MultiPhotoEditorViewModel): PhotoAdapter {
        val originUrlList = viewModel.originSource
        val pelveniaManager = PelveniaManager(context)
        val glide = Glide.with(context)

        return PhotoAdapter(
            sources = originUrlList,
            recognizer = pelveniaManager,
            glide = glide,
            viewModel = viewModel
        )
    }

    @JvmStatic
    @BindingAdapter(
        "binding:multiPhotoEditorViewModel",
        "binding:overriddenPhotos"
    )
    fun bindPhotoPager(
        pager: ViewPager2,
        multiPhotoEditorViewModel: MultiPhotoEditorViewModel,
        overriddenPhotos: HashMap<String, String>,
    ) {
        // An existing PhotoAdapter is reused, so a later binding's view model is not passed to a
        // new adapter. The 16dp margin transformer is set only when the adapter is created.
        val adapter = pager.adapter as? PhotoAdapter ?: createAdapter(pager.context, multiPhotoEditorViewModel).also {
            pager.adapter = it
            pager.setPageTransformer(MarginPageTransformer(DeepLinkHandler.dpToPx(16)))
        }
        // Labels are refreshed on every binding, including the first.
        adapter.setLabels(
            value = overriddenPhotos,
        )
    }
}
