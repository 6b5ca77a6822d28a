/*
 * Shows one review photo with an optional border frame. setData loads the photo only when it has a
 * URL, preferring the local Uri when one is present. The border's visibility follows photo.title.
 */
package com.kotlin.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.Photo

class ReviewPhotoImageView(context: Context) : ConstraintLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.review_photo_image_view, this, true)
    }

    private fun setBorderVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the frame's space in the layout when hidden.
        findViewById<View>(ViewIds.borderFrame).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun loadPhoto(photoUri: Uri?, photoUrl: String) {
        if (photoUri == null) {
            Glide.with(context).load(photoUrl).into(findViewById<ImageView>(ViewIds.reviewImg))
        } else {
            Glide.with(context).load(photoUri).into(findViewById<ImageView>(ViewIds.reviewImg))
        }
    }

    fun setData(photo: Photo) {
        // With no URL, nothing is loaded, and whatever image was there before stays.
        photo.url?.let { photoUrl ->
            loadPhoto(photo.uri, photoUrl)
        }
        setBorderVisible(photo.title)
    }
}
