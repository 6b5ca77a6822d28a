/*
 * One cell that shows either a photo or an upload placeholder, switching the two views' visibility
 * so only one of them shows. setImage loads the image with Glide at a 156dp square size and
 * center-crops it. setUploadLayout hides the photo view and shows the placeholder instead.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Image
import com.kotlin.util.DeepLinkHandler

class PhotoReviewItemView(context: Context) : FrameLayout(context) {

    /**
     * Converted once on first load and reused for every later image.
     */
    private val thumbnailSizeLazy = lazy {
        DeepLinkHandler.dpToPx(156)
    }

    private val thumbnailSize: Int get() = thumbnailSizeLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_review_item, this, true)
    }

    fun setImage(image: Image) {
        findViewById<ImageView>(ViewIds.photoImg).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.uploadLayout).visibility = View.GONE

        // Falls back to path when originImageUrl is null.
        val imageUrl = image.originImageUrl ?: image.path
        Glide.with(context).load(imageUrl).override(thumbnailSize, thumbnailSize).centerCrop().into(findViewById<ImageView>(ViewIds.photoImg))
    }

    fun setUploadLayout() {
        findViewById<ConstraintLayout>(ViewIds.uploadLayout).visibility = View.VISIBLE

        findViewById<ImageView>(ViewIds.photoImg).visibility = View.GONE
    }
}
