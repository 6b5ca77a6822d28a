/*
 * Shows a four-column grid of selectable images whose URLs come from the MEMBER_PROFILE codes in
 * CodeRepository. onCreate inflates the layout, wires the close button, builds ImageAdapter and
 * the grid, then fills the adapter from the codes. With no codes it shows a toast and dismisses.
 * Tapping an image posts a ButtonHolder on TargetedEventBus, carrying the MyPageSettingActivity
 * class's simple name and the URL, then closes the dialog.
 */
package com.kotlin.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResizableDialog
import event.ButtonHolder
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.CodeType
import com.kotlin.member.ui.activity.MyPageSettingActivity
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler
import app.event.TargetedEventBus

/**
 * 이미지를 선택하는 다이얼로그이다.
 */
class DefaultImagePickerDialog(
    context: Context
) : ResizableDialog(context) {

    /**
     * Created in onCreate and null before then, so setImages can only be reached after onCreate
     * has run.
     */
    private var adapter: ImageAdapter? = null

    private fun onCloseClicked(dialog: DefaultImagePickerDialog, view: View) {
        dialog.dismiss()
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        setContentView(R.layout.dialog_user_default_images)
        findViewById<ImageView>(ViewIds.close).setOnClickListener {
            onCloseClicked(this@DefaultImagePickerDialog, it)
        }

        adapter = ImageAdapter()

        val recyclerView = findViewById<RecyclerView>(ViewIds.image_recycler_view)
        recyclerView.adapter = adapter

        val columnCount = 4
        // Vertical grid with 4 items per row, not reversed; for example, 10 images fill rows of 4,
        // 4 and 2.
        recyclerView.layoutManager = GridLayoutManager(context, columnCount, GridLayoutManager.VERTICAL, false)
        // Adds only bottom spacing under each cell; see ImageSpacingDecoration.
        recyclerView.addItemDecoration(ImageSpacingDecoration())

        // image url loading
        val codes = CodeRepository.getCodesByType(CodeType.MEMBER_PROFILE)
        // An empty list means there are no images to offer, so the user is told and the dialog is
        // dismissed.
        if (codes.size == 0) {
            DeepLinkHandler.showToast(R.string.cant_load_default_image)
            dismiss()
        }

        val images = ArrayList<String>()
        for (code in codes) {
            // A null fourth component is stored as an empty string, so every code keeps a cell and
            // positions follow the codes' order.
            images.add(code.component4() ?: "")
        }
        // Non-null here because it was assigned earlier in this same method.
        adapter!!.setImages(images)
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        private val images = ArrayList<String>()
        /**
         * Pixel value from dpToPx(55), used for both the width and the height of each cell, so
         * every cell is square.
         */
        private val imageSize = DeepLinkHandler.dpToPx(55)

        inner class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * A null list is ignored and the current images stay. Otherwise the contents are replaced
         * wholesale and the whole grid is redrawn.
         */
        fun setImages(images: List<String>?) {
            if (images == null) return
            this.images.clear()
            this.images.addAll(images)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)  // 이미지 크기 설정
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
            }

            return ImageViewHolder(imageView)

        }

        override fun getItemCount() = images.size

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Positions outside the list are skipped.
            if (position in 0 until images.size) {
                val url = images[position]

                Glide.with(context)
                    .load(url)
                    .into(holder.imageView)

                // The listener is set on every bind, so a recycled view always reports the URL for
                // its current position.
                holder.imageView.setOnClickListener {
                    onImageClicked(url, this@DefaultImagePickerDialog, it)
                }
            }
        }

        private fun onImageClicked(url: String, dialog: DefaultImagePickerDialog, view: View) {
            // Pairs the URL with MyPageSettingActivity's simple class name. The event is posted
            // before the dialog closes.
            TargetedEventBus.post(ButtonHolder(MyPageSettingActivity::class.java.simpleName, url))
            dialog.dismiss()
        }
    }

    class ImageSpacingDecoration: RecyclerView.ItemDecoration() {
        private val spacing = DeepLinkHandler.dpToPx(12)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the bottom edge is offset, so every item, including those in the last row, gets
            // this spacing below it.
            outRect.bottom = spacing
        }
    }
}
